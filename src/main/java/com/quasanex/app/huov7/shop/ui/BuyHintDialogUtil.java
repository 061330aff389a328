/*
 * Builds and shows a confirmation dialog from a layout, and sends the confirm and cancel taps to
 * the caller's Listener after closing it.
 */
package com.quasanex.app.huov7.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.SellConfBean;

/** The notice shown before buying an account: confirm goes on to pay, cancel closes. */
public class BuyHintDialogUtil {
    private Dialog dialog;

    public interface Listener {
        void onConfirm();

        void cancel();
    }

    public void show(Context context, SellConfBean.DataBean sellConf, final Listener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_hint, null);
        // The dialog_bg_style theme supplies the look of the dialog's window, and the content is
        // the inflated layout.
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener runs with the dialog already
                // closed, so it can open a new screen or dialog.
                dialog.dismiss();
                listener.cancel();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onConfirm();
            }
        });
        dialog.show();
    }
}
