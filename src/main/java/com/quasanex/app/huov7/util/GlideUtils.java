package com.quasanex.app.huov7.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quasanex.app.huov7.base.BaseAppUtil;

/** Image loading through Glide. */
public class GlideUtils {
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /** placeholder shows while loading and when the url is empty or fails. */
    public static void loadImage(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** A bundled drawable or mipmap. */
    public static void loadImage(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    /** Cropped to the view with corners of radiusDp. */
    public static void loadRoundedImage(ImageView imageView, String url, int placeholder, float radiusDp) {
        int radius = BaseAppUtil.dip2px(imageView.getContext(), radiusDp);
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /** Decoded at sizeMultiplier (0..1) of the view's size. */
    public static void loadScaledImage(ImageView imageView, String url, int placeholder, float sizeMultiplier) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder)
                .sizeMultiplier(sizeMultiplier).into(imageView);
    }

    /** Decoded at width x height pixels (Target.SIZE_ORIGINAL for the image's own size). */
    public static void load(ImageView imageView, String url, int placeholder, int width, int height) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder)
                .override(width, height).into(imageView);
    }
}
