package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.quasanex.app.huov7.base.WebPageActivity;

/** Event web page: loads the URL, POSTing the body when one is given. */
public class HuodongWebActivity extends WebPageActivity {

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
        WebView webView = openPage();
        String url = getIntent().getStringExtra("url");
        String postData = getIntent().getStringExtra("postData");
        if (TextUtils.isEmpty(postData)) {
            webView.loadUrl(url);
        } else {
            webView.postUrl(url, postData.getBytes());
        }
    }
}
