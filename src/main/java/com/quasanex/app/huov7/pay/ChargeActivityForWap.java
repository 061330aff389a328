package com.quasanex.app.huov7.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * Pay web page: loads the pay URL; with an account id (and an order id to resume) it POSTs them.
 * The payment itself happens in the page.
 */
public class ChargeActivityForWap extends ImmerseActivity {

    public static void start(Context context, String url, String title, Integer id) {
        start(context, url, title, id, null);
    }

    public static void start(Context context, String url, String title, Integer id, String orderId) {
        Intent intent = new Intent(context, ChargeActivityForWap.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (id != null) {
            intent.putExtra("id", id.intValue());
        }
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (!getIntent().hasExtra("id")) {
            webView.loadUrl(url);
            return;
        }
        HttpParams params = new HttpParams();
        params.put("id", getIntent().getIntExtra("id", 0));
        String orderId = getIntent().getStringExtra("order_id");
        if (orderId != null) {
            params.put("order_id", orderId);
        }
        webView.postUrl(url, params.getUrlParams().toString().getBytes());
    }
}
