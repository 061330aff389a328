/*
 * Only provides the start helper, which opens this screen with an intent carrying no extras.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The benefit redemption screen. */
public class Benefit_redemption_Activity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, Benefit_redemption_Activity.class));
    }
}
