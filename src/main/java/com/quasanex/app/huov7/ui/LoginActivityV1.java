package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-in stand-in: the sign-in services are not rebuilt. Its one 登录 button reports a successful
 * login (posts {@link #LOGIN_SUCCESS}) and closes the screen.
 */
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
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            EventBus.getDefault().post(LOGIN_SUCCESS);
            finish();
        });
    }
}
