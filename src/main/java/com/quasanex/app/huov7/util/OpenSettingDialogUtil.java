/*
 * Shows a dialog built from dialog_open_setting with the given message. A tap on its confirm or
 * cancel view dismisses the dialog and then calls the matching listener method. The listener must
 * not be null, because both handlers call it without a check.
 */
package com.quasanex.app.huov7.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/** Tells that a permission is off and offers to open the app's settings. */
public class OpenSettingDialogUtil {

    public interface OpenSettingListener {
        void onConfirm();

        void cancel();
    }

    public void show(Context context, String message, OpenSettingListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_setting, null);
        Dialog dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        // Back presses and outside taps are ignored, so the dialog closes only through one of its
        // two views.
        dialog.setCancelable(false);
        ((TextView) view.findViewById(R.id.tv_setting_message)).setText(message);
        view.findViewById(R.id.tv_setting_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onConfirm();
        });
        view.findViewById(R.id.tv_setting_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            listener.cancel();
        });
        dialog.show();
    }
}
