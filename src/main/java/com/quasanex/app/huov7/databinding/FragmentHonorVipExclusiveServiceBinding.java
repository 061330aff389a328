/*
 * Binds the fragment_honor_vip_exclusive_service layout, exposing its service text and a
 * LollipopFixedWebView. inflate inflates the layout without attaching, adds it to parent on
 * request, and passes the root to bind. bind requires iv_top, tv_service and webView in that
 * order, and throws a NullPointerException naming the first one not found, so the layout must
 * contain the top image as well.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LollipopFixedWebView;

public final class FragmentHonorVipExclusiveServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView serviceText;

    @NonNull
    public final LollipopFixedWebView webView;

    private FragmentHonorVipExclusiveServiceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView topImage, @NonNull TextView serviceText,
            @NonNull LollipopFixedWebView webView) {
        this.rootView = rootView;
        this.serviceText = serviceText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHonorVipExclusiveServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params here; attaching happens
        // through addView when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_honor_vip_exclusive_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks iv_top first, then tv_service, then webView, which comes from the other R class. For
     * example, a layout holding only the web view fails with "Missing required view with ID:
     * ivTop". A webView element that is not a LollipopFixedWebView fails at its cast with
     * ClassCastException.
     */
    @NonNull
    public static FragmentHonorVipExclusiveServiceBinding bind(@NonNull View rootView) {
        String missingId;
        ImageView topImage = (ImageView) rootView.findViewById(R.id.iv_top);
        if (topImage != null) {
            TextView serviceText = (TextView) rootView.findViewById(R.id.tv_service);
            if (serviceText != null) {
                LollipopFixedWebView webView = (LollipopFixedWebView) rootView.findViewById(com.qijin189.zyxsp.R.id.webView);
                if (webView != null) {
                    // Reached only when all three lookups succeed; the root is cast to
                    // LinearLayout here, after every ID has been found.
                    return new FragmentHonorVipExclusiveServiceBinding((LinearLayout) rootView, topImage, serviceText, webView);
                }
                missingId = "webView";
            } else {
                missingId = "tvService";
            }
        } else {
            missingId = "ivTop";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
