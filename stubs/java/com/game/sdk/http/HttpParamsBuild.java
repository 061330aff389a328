// Stand-in for the game SDK's parameter builder: each top-level field of the request bean's JSON
// becomes a plain form field (no encryption).
package com.game.sdk.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.Map;

public class HttpParamsBuild {
    private final HttpParams httpParams = new HttpParams();

    public HttpParamsBuild(String json) {
        JsonElement root = json == null ? null : JsonParser.parseString(json);
        if (root != null && root.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) {
                    httpParams.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
    }

    /** Plain replies need no key; the decoder is handed this empty one. */
    public String getAuthkey() {
        return "";
    }

    public HttpParams getHttpParams() {
        return httpParams;
    }
}
