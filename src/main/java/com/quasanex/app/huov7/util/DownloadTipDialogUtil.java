/*
 * Shows a confirm/cancel dialog that back or outside taps cannot close, so the user has to pick a
 * button. Either button closes the dialog first and then calls the matching listener method.
 */
package com.quasanex.app.huov7.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quasanex.app.huov7.R;

/** Asks before a download goes on over mobile data. */
public class DownloadTipDialogUtil {

    public interface ButtonClickListener {
        void cancel();

        void confirm();
    }

    public void show(Context context, ButtonClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_tip, null);
        Dialog dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        // Without this, a back press could close the dialog without calling either listener
        // method.
        dialog.setCancelable(false);
        view.findViewById(R.id.tv_download_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            listener.confirm();
        });
        view.findViewById(R.id.tv_download_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            listener.cancel();
        });
        dialog.show();
    }
}
