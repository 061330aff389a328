package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/** Login screen. */
public class LoginActivityV1 extends ImmerseActivity {
    /** The EventBus message that a login succeeded. */
    public static final String LOGIN_SUCCESS = "login_success";

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivityV1.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v1);
    }
}
