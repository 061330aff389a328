// Stand-in for the game SDK's reply decoder (not served by a registry). Replies travel as plain
// JSON {"code":..,"msg":..,"data":..}: code 200 hands the data on (the three-argument onDataSuccess,
// whose default hands on to the one-argument form, null data included); any other code is a failure,
// shown as a toast of msg when setShowTs(true).
package com.game.sdk.http;

import android.content.Context;

import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public abstract class HttpCallbackDecode<T> extends HttpCallback {
    protected final Context context;
    protected final String authkey;
    private boolean showTs;
    private boolean showLoading;
    private boolean loadingCancel;

    public HttpCallbackDecode(Context context, String authkey) {
        this(context, authkey, false);
    }

    public HttpCallbackDecode(Context context, String authkey, boolean showLoading) {
        this.context = context;
        this.authkey = authkey;
        this.showLoading = showLoading;
    }

    public abstract void onDataSuccess(T data);

    public void onDataSuccess(T data, String code, String msg) {
        onDataSuccess(data);
    }

    public void onFailure(String code, String msg) {
    }

    @Override
    public void onSuccess(String t) {
        String code;
        String msg;
        T data = null;
        try {
            JsonObject reply = JsonParser.parseString(t).getAsJsonObject();
            code = reply.has("code") ? reply.get("code").getAsString() : null;
            msg = reply.has("msg") && !reply.get("msg").isJsonNull() ? reply.get("msg").getAsString() : null;
            JsonElement d = reply.get("data");
            if ("200".equals(code) && d != null && !d.isJsonNull()) {
                data = GsonUtil.getGson().fromJson(d, dataType());
            }
        } catch (RuntimeException e) {
            L.e("HttpCallbackDecode", "bad reply: " + e);
            onFailure("-1", "bad reply");
            return;
        }
        if (!"200".equals(code)) {
            if (showTs) {
                com.game.sdk.log.T.show(context, msg);
            }
            onFailure(code, msg);
            return;
        }
        onDataSuccess(data, code, msg);
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        onFailure(String.valueOf(errorNo), strMsg);
    }

    /** The T of the subclass: the first type argument up the superclass chain that is not a variable. */
    private Type dataType() {
        for (Class<?> c = getClass(); c != HttpCallbackDecode.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                Type t = ((ParameterizedType) s).getActualTypeArguments()[0];
                if (!(t instanceof TypeVariable)) {
                    return t;
                }
            }
        }
        return Object.class;
    }

    public boolean isShowTs() {
        return showTs;
    }

    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isLoadingCancel() {
        return loadingCancel;
    }

    public void setLoadingCancel(boolean loadingCancel) {
        this.loadingCancel = loadingCancel;
    }
}
