/*
 * Builds a plain-text ACTION_SEND intent whose subject is the share data's title and whose text is
 * its content and URL joined by a space. It then starts that intent through a chooser titled the
 * same.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.model.ShareResultBean;

/** Shares a video's link through the system's share sheet. */
public class ShareVideoUtil {

    public void share(Context context, View anchor, ShareResultBean.DataBean data, String videoId, TextView shareCountText) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, data.getTitle())
                .putExtra(Intent.EXTRA_TEXT, data.getContent() + " " + data.getUrl());
        context.startActivity(Intent.createChooser(send, data.getTitle()));
    }
}
