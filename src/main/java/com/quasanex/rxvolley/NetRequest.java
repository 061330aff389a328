/*
 * Posts the held params through RxVolley and parses the whole reply body with the shared Gson into
 * the type the callback's subclass names. A parse error or a null result goes to onDataFailure
 * with -1 and the raw body. A transport error goes to onFailure, with the error number also passed
 * as the code string. The reply's own code is not looked at here.
 */
package com.quasanex.rxvolley;

import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

/** A POST whose JSON reply is parsed whole into the callback's type. */
public class NetRequest {
    private HttpParams params = new HttpParams();

    /** A request made on behalf of an activity or fragment. */
    public static NetRequest with(Object owner) {
        return new NetRequest();
    }

    public NetRequest setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public <T> void send(String url, HttpJsonCallBackDialog<T> callback) {
        RxVolley.post(url, params, new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                T result;
                try {
                    result = GsonUtil.getGson().fromJson(t, callback.resultType());
                } catch (RuntimeException e) {
                    callback.onDataFailure(-1, "bad reply: " + e.getMessage(), t);
                    return;
                }
                // Gson returns null for an empty body, so that case becomes a data failure rather
                // than a null passed on.
                if (result == null) {
                    callback.onDataFailure(-1, "empty reply", t);
                    return;
                }
                callback.onDataSuccess(result);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                callback.onFailure(errorNo, strMsg, String.valueOf(errorNo));
            }
        });
    }
}
