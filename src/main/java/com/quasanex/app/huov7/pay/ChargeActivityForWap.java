/*
 * Both start overloads put the URL, the title and the optional ids into the Intent. onCreate reads
 * them back and loads the page with a GET or a POST, depending on whether an id extra is present.
 */
package com.quasanex.app.huov7.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.base.WebPageActivity;

/**
 * Pay web page: loads the pay URL; with an account id (and an order id to resume) it POSTs them.
 * The payment itself happens in the page.
 */
public class ChargeActivityForWap extends WebPageActivity {

    public static void start(Context context, String url, String title, Integer id) {
        start(context, url, title, id, null);
    }

    public static void start(Context context, String url, String title, Integer id, String orderId) {
        Intent intent = new Intent(context, ChargeActivityForWap.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // A null id leaves no id extra, which onCreate reads as a plain page load.
        if (id != null) {
            intent.putExtra("id", id.intValue());
        }
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = openPage();
        String url = getIntent().getStringExtra("url");
        // For example, start(ctx, url, title, 7, "A1") posts id 7 and order_id A1, while
        // start(ctx, url, title, null) just loads url.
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
        // The body is the parameter text from HttpParams, turned into bytes with the default
        // charset.
        webView.postUrl(url, params.getUrlParams().toString().getBytes());
    }
}
