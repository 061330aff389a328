package com.quasanex.app.huov7.view.countDown;

import java.util.Locale;

/**
 * The default form of a countdown: HH:mm:ss, led by the whole days when there are any
 * (90061 s reads "1天01:01:01").
 */
public class CountDownDefault {
    public String format(long seconds) {
        long days = seconds / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d",
                seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }
}
