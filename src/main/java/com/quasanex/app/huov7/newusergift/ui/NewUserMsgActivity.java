/*
 * Shows a single message with its title and time, all read from the intent extras that start
 * writes. The layout and the title and content ids come from com.quasanex.app.huov7.R, while the
 * time and back-button ids come from the imported com.qijin189.zyxsp.R.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.qijin189.zyxsp.R;

public class NewUserMsgActivity extends ImmerseActivity {
    String content = "";
    String title = "";
    long time = 0;
    TextView timeText;
    TextView titleText;
    ImageView backButton;

    private String formattedTime = "";
    EditText contentEdit;

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    /**
     * The extra keys written here must match the ones initViews reads back.
     */
    public static void start(Context context, String content, String title, long time) {
        Intent intent = new Intent(context, NewUserMsgActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    private void initViews() {
        timeText = findViewById(R.id.tv_time);
        titleText = findViewById(com.quasanex.app.huov7.R.id.tv_title_inside);
        backButton = findViewById(R.id.iv_titleLeft);
        contentEdit = findViewById(com.quasanex.app.huov7.R.id.tv_content);
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        time = getIntent().getLongExtra("time", 0);
        contentEdit.setText(content);
        titleText.setText(title);
        // The time extra is multiplied by 1000 before formatting, so a stored 90 becomes 90000
        // milliseconds. A missing extra reads as 0 and is formatted as 0.
        formattedTime = DateUtil.formatDate(time * 1000, "yyyy-MM-dd HH:mm");
        timeText.setText(formattedTime);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_new_user_msg);
        // initViews must follow setContentView, because every findViewById call in it searches the
        // layout set here.
        initViews();
    }
}
