/*
 * Sends params to url through NetRequest, passing null to with, and hands the reply to callback.
 */
package com.quasanex.app.huov7.util;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

public class RxVolleyUtil {
    public static <T> void request(String url, HttpParams params, HttpJsonCallBackDialog<T> callback) {
        NetRequest.with(null).setParams(params).send(url, callback);
    }
}
