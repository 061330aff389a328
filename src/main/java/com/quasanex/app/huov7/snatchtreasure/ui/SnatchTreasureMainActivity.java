/*
 * Shows a fixed layout; start launches it with no extras, and onCreate sets the layout once the
 * base class has run.
 */
package com.quasanex.app.huov7.snatchtreasure.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/** Snatch-treasure screen. */
public class SnatchTreasureMainActivity extends ImmerseActivity {

    /**
     * No data is passed, so the screen depends only on its layout.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SnatchTreasureMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snatch_treasure_main);
    }
}
