/*
 * Opens the server-opening list screen from a Context through start(). The class adds nothing of
 * its own to ImmerseActivity.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The list of game servers opening. */
public class StartServerNewActivity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, StartServerNewActivity.class));
    }
}
