// Stand-in for the game SDK's entry point: init needs no server here, so it succeeds at once.
package com.game.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.game.sdk.listener.OnInitSdkListener;

public class HuosdkManager {
    private static final HuosdkManager INSTANCE = new HuosdkManager();

    public static HuosdkManager getInstance() {
        return INSTANCE;
    }

    /** Calls initSuccess on the main thread (directly when already on it). */
    public void initSdk(Context context, OnInitSdkListener listener) {
        Runnable success = () -> listener.initSuccess("200", "");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            success.run();
        } else {
            new Handler(Looper.getMainLooper()).post(success);
        }
    }
}
