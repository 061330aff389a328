/*
 * Shows a two-button dialog from a layout: cancel just closes it, while confirm opens the web page
 * at the identify path built by AppApi and then closes it.
 */
package com.quasanex.app.huov7.snatchtreasure.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.http.AppApi;

/** Asks the user to verify their identity or bind a phone; confirm opens the verify page. */
public class TreasureVerifyOrBindDialogUtil {
    private Dialog dialog;

    /**
     * context must stay usable after show returns, because the confirm handler uses it later to
     * start the web page.
     */
    public void show(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_treasure_verify_or_bind, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is started before dismiss, so the dialog closes only after the launch
                // has been requested.
                WebViewActivity.start(context, AppApi.getUrl("web/indentify/appindex_new"));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
