/*
 * A WebView subclass with only the XML-attribute constructor, adding no behaviour.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The app's WebView, placed in layouts. */
public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
