/*
 * Inflates fragment_customer_service_web and loads the AppApi address for system/helpInfoH5 into
 * its WebView.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;

/** Tab 3 when trading is hidden: the customer service page. */
public class CustomerServiceWebFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_service_web, container, false);
        WebView webView = view.findViewById(com.qijin189.zyxsp.R.id.webView);
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // passing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AppApi.getUrl("system/helpInfoH5"));
        return view;
    }
}
