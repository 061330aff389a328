/*
 * Shows the task hall layout; start launches it with no extras, and onCreate sets that layout
 * after the base class runs.
 */
package com.quasanex.app.huov7.task.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/** Task hall. */
public class TaskHallMainActivity extends ImmerseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskHallMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_hall_main);
    }
}
