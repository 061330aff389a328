/*
 * Only provides the start helper, which launches this screen with a plain intent and no extras.
 */
package com.quasanex.app.huov7.task.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The score mall. */
public class ScoreMallNewActivity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, ScoreMallNewActivity.class));
    }
}
