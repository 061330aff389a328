/*
 * Fills the screen with a WebView created in code and loads the URL from the start intent.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The customer service web page. */
public class CustomerServiceWebActivity extends ImmerseActivity {
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CustomerServiceWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No WebViewClient is set, so links that the page follows may be handed to another app
        // such as a browser.
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
