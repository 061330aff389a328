package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.liang530.manager.AppManager;

/**
 * Base of the app's screens: sets its status bar through {@link #initStatusBar()} on create.
 * The screens name the context, activity and log tag two ways each; both names are kept.
 */
public class ImmerseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Context context;
    protected Activity mActivity;
    protected Activity activity;
    protected String TAG = getClass().getSimpleName();
    protected String tag = TAG;
    protected String logTag = TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = context = this;
        mActivity = activity = this;
        // Kept on the activity stack so a screen can find the one on top (GoodsDetailNewActivity.start).
        AppManager.getInstance().addActivity(this);
        initStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    /** Sets the status bar's colour or transparency; the screens override it. */
    protected void initStatusBar() {
    }
}
