// Stand-in for the game SDK's decoder for requests that may come back "not logged in" (code 1002),
// which then reaches onFailure like any other code.
package com.game.sdk.http;

import android.content.Context;

public abstract class HttpNoLoginCallbackDecode<T> extends HttpCallbackDecode<T> {
    public HttpNoLoginCallbackDecode(Context context, String authkey) {
        super(context, authkey);
    }
}
