/*
 * Opens a URL in the WebView that WebPageActivity's openPage() returns. start() puts an optional
 * title and the url into the Intent.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.quasanex.app.huov7.base.WebPageActivity;

/** A web page, with a title when one is given. */
public class WebViewActivity extends WebPageActivity {

    public static void start(Context context, String url) {
        // Delegates with a null title, so the title extra is present but null.
        start(context, null, url);
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // openPage() is called after super.onCreate, and the url extra is loaded into the view it
        // returns.
        WebView webView = openPage();
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
