/*
 * Opens the VIP centre. start launches it with an explicit intent. onCreate runs the
 * ImmerseActivity setup in super.onCreate, then inflates the layout.
 */
package com.quasanex.app.huov7.vip.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/** VIP centre. */
public class VipCenterNewActivity extends ImmerseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, VipCenterNewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center_new);
    }
}
