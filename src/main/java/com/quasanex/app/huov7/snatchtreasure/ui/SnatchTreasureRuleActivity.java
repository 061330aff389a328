/*
 * Opens a page that shows the title from the start intent above a WebView, which loads the URL
 * from the same intent.
 */
package com.quasanex.app.huov7.snatchtreasure.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/** Rule or agreement page: its title and the web page at the URL. */
public class SnatchTreasureRuleActivity extends ImmerseActivity {

    /**
     * onCreate reads both extras back under the same keys.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, SnatchTreasureRuleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // Setting a WebViewClient keeps link navigation inside this WebView; without one, WebView
        // hands new URLs to other apps such as a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
