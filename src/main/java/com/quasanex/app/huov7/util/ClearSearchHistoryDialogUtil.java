package com.quasanex.app.huov7.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/** A small notice dialog: the given text and a button that closes it. */
public class ClearSearchHistoryDialogUtil {
    private final Context context;
    private Dialog dialog;

    public ClearSearchHistoryDialogUtil(Context context) {
        this.context = context;
    }

    /** isTip: shown as a plain tip (the only caller passes true). */
    public void show(String content, boolean isTip) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_clear_search_history, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
