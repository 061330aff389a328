package com.quasanex.app.huov7.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/** Base of the web page screens: a title over a WebView that runs script and keeps links in itself. */
public class WebPageActivity extends ImmerseActivity {

    /** Shows the page layout with the intent's "title" and returns its WebView, ready to load. */
    protected WebView openPage() {
        setContentView(R.layout.activity_web_page);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }
}
