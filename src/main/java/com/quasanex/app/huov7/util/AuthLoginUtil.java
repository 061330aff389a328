/*
 * Holds the login-screen entry point and two server checks behind a lazily created singleton. Both
 * checks build the same request: an empty BaseRequestBean serialised to JSON and wrapped by
 * HttpParamsBuild. That builder's auth key goes to an HttpCallbackDecode, and its params are
 * posted with RxVolley. Results reach callers only through the listener interfaces, as callbacks
 * after the request returns.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.ui.LoginActivityV1;

/** Opens the login screen and asks the server whether the user is logged in or verified. */
public class AuthLoginUtil {
    /**
     * The class holds no other state, so every instance behaves the same.
     */
    private static AuthLoginUtil instance;

    public static AuthLoginUtil getInstance() {
        if (instance == null) {
            instance = new AuthLoginUtil();
        }
        return instance;
    }

    /** Opens the login screen; every caller passes false and the screen takes no option. */
    public void startAuthLogin(Context context, boolean flag) {
        LoginActivityV1.start(context);
    }

    /** user/isLogin: code 200 -> onLoginSuccess, any other code or a failed request -> onLoginFailure(code). */
    public void checkLogin(Context context, final OnLoginListener listener) {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        // The callback is given the auth key of the same params object whose params are posted
        // below.
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
            }

            @Override
            public void onDataSuccess(Object data, String code, String msg) {
                listener.onLoginSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                // The code string is passed on unchanged, so callers can tell failure kinds apart.
                listener.onLoginFailure(code);
            }
        };
        RxVolley.post(AppApi.getUrl("user/isLogin"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * user/isFullVerify: status 0 (nothing bound) -> onUnbound, 1 -> onConflict, 2 -> onFullVerified,
     * 3 -> onBound, 4 -> onBoundOther. Other statuses and failures call nothing.
     */
    public void checkFullVerify(Context context, final OnVerifyListener listener) {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                switch (data.getStatus()) {
                    case 0:
                        listener.onUnbound();
                        break;
                    case 1:
                        listener.onConflict();
                        break;
                    case 2:
                        listener.onFullVerified();
                        break;
                    case 3:
                        listener.onBound();
                        break;
                    case 4:
                        listener.onBoundOther();
                        break;
                }
            }
        };
        RxVolley.post(AppApi.getUrl("user/isFullVerify"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Both methods are reached only from checkLogin's callback: one on success, the other with the
     * failure code.
     */
    public interface OnLoginListener {
        void onLoginSuccess();

        void onLoginFailure(String code);
    }

    /**
     * At most one method is called per checkFullVerify response, chosen by its status number.
     */
    public interface OnVerifyListener {
        void onFullVerified();

        void onConflict();

        void onBound();

        void onUnbound();

        void onBoundOther();
    }
}
