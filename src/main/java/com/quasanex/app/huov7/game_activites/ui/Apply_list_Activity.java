/*
 * start() opens this apply screen with a plain explicit intent that carries no extras.
 */
package com.quasanex.app.huov7.game_activites.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The screen for applying for game activities. */
public class Apply_list_Activity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, Apply_list_Activity.class));
    }
}
