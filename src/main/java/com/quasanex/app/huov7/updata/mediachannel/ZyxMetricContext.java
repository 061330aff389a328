package com.quasanex.app.huov7.updata.mediachannel;

import android.content.Context;

import com.quasanex.app.huov7.model.MediaChannelEnum;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Install metrics for ad media channels. The ad platforms' reporting services are not part of this
 * build: this keeps the set-up chain and the chosen channels, and reports nothing.
 */
public class ZyxMetricContext {
    private static ZyxMetricContext instance;
    private final Context context;
    private final Set<MediaChannelEnum> channels = EnumSet.noneOf(MediaChannelEnum.class);

    private ZyxMetricContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ZyxMetricContext getInstance(Context context) {
        if (instance == null) {
            instance = new ZyxMetricContext(context);
        }
        return instance;
    }

    public ZyxMetricContext initParams() {
        return this;
    }

    public ZyxMetricContext initContext() {
        return this;
    }

    public ZyxMetricContext initChannel(MediaChannelEnum... mediaChannels) {
        channels.addAll(Arrays.asList(mediaChannels));
        return this;
    }
}
