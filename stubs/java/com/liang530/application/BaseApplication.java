// Stand-in for the liang530 base library's application class (not served by a registry): the app's
// Application, reachable from anywhere through getInstance().
package com.liang530.application;

import android.app.Application;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
