package com.quasanex.app.huov7.util;

import android.widget.ImageView;

import com.quasanex.app.huov7.R;

/** Shows the icon of a VIP level. */
public class VipIconSetUtil {
    public static void setVipIcon(int vipLevel, ImageView imageView) {
        imageView.setImageResource(R.drawable.vip_level_icon);
        imageView.setImageLevel(vipLevel);
    }
}
