/*
 * Loads a web page through an HTTP POST. start() packs the url, a params string and an authkey
 * into the Intent, and onCreate makes a bare WebView the whole content and posts the params to the
 * url.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.quasanex.app.huov7.base.ImmerseActivity;

import java.nio.charset.StandardCharsets;

/**
 * 实名认证网页: posts the request params to the given page and shows it.
 */
public class IdentifyWebActivity extends ImmerseActivity {

    public static void start(Context context, String url, String params, String authkey) {
        Intent intent = new Intent(context, IdentifyWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("params", params);
        intent.putExtra("authkey", authkey);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String params = getIntent().getStringExtra("params");
        // A missing params extra is sent as an empty body instead of reaching getBytes on null.
        // The body is the params string's UTF-8 bytes as given, with no further form encoding.
        webView.postUrl(getIntent().getStringExtra("url"),
                (params == null ? "" : params).getBytes(StandardCharsets.UTF_8));
    }
}
