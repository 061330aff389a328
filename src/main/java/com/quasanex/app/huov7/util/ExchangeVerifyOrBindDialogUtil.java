package com.quasanex.app.huov7.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.coupon.ui.WebViewActivity;
import com.quasanex.app.huov7.http.AppApi;

/** Asks the user to verify their identity or bind a phone before a purchase; confirm opens the verify page. */
public class ExchangeVerifyOrBindDialogUtil {
    private static final ExchangeVerifyOrBindDialogUtil INSTANCE = new ExchangeVerifyOrBindDialogUtil();
    private Dialog dialog;

    public static ExchangeVerifyOrBindDialogUtil getInstance() {
        return INSTANCE;
    }

    /** type: the kind of exchange asking (3 from the goods detail). */
    public void show(final Context context, int type) {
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
                WebViewActivity.start(context, AppApi.getUrl("web/indentify/appindex_new"));
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
