package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/** Event web page: loads the URL, POSTing the body when one is given. */
public class HuodongWebActivity extends ImmerseActivity {

    /**
     * @param loginRequired true when the notice needs a login (login_require 2)
     * @param fullUrl       true when the URL was given in full (target type "1")
     * @param postData      form body to POST, or null/empty to GET
     */
    public static void start(Context context, boolean loginRequired, boolean fullUrl, String url,
                             String postData, String title) {
        Intent intent = new Intent(context, HuodongWebActivity.class);
        intent.putExtra("loginRequired", loginRequired);
        intent.putExtra("fullUrl", fullUrl);
        intent.putExtra("url", url);
        intent.putExtra("postData", postData);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // The pages run script; links open in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        String postData = getIntent().getStringExtra("postData");
        if (TextUtils.isEmpty(postData)) {
            webView.loadUrl(url);
        } else {
            webView.postUrl(url, postData.getBytes());
        }
    }
}
