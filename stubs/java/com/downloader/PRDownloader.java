// Stand-in for the PRDownloader download library; the app only initialises it.
package com.downloader;

import android.content.Context;

public class PRDownloader {
    public static void initialize(Context context) {
    }
}
