package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The start page after the launch gate: opens the main screen on the tab the launch link names. */
public class StartActivity extends ImmerseActivity {

    public static void start(Context context, int launchFlag) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra("flag", launchFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.start(this, getIntent().getIntExtra("flag", 0));
        finish();
    }
}
