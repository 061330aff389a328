package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.WebPageActivity;
import com.quasanex.app.huov7.http.AppApi;

/**
 * Event web page: loads the URL, POSTing the body when one is given. Titled with the shortcut
 * tile's title when a tile set {@link AppApi#webTitle} for this start, else with the page's own.
 */
public class HuodongWebActivity extends WebPageActivity {

    /**
     * @param loginRequired true when the notice needs a login (login_require 2)
     * @param fullUrl       true when the URL was given in full (target type "1")
     * @param postData      form body to POST, or null/empty to GET
     * @param id            the event's id
     */
    public static void start(Context context, boolean loginRequired, boolean fullUrl, String url,
                             String postData, String id) {
        Intent intent = new Intent(context, HuodongWebActivity.class);
        intent.putExtra("loginRequired", loginRequired);
        intent.putExtra("fullUrl", fullUrl);
        intent.putExtra("url", url);
        intent.putExtra("postData", postData);
        intent.putExtra("id", id);
        // Taken once, so a later start that sets no title does not show this one.
        intent.putExtra("title", AppApi.webTitle);
        AppApi.webTitle = null;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = openPage();
        if (getIntent().getStringExtra("title") == null) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    ((TextView) findViewById(R.id.tv_title)).setText(title);
                }
            });
        }
        String url = getIntent().getStringExtra("url");
        String postData = getIntent().getStringExtra("postData");
        if (TextUtils.isEmpty(postData)) {
            webView.loadUrl(url);
        } else {
            webView.postUrl(url, postData.getBytes());
        }
    }
}
