/*
 * Shows a dialog reporting a recharge card number and lets the user copy that number or open the
 * game's detail page. An instance holds at most one dialog and its view binding, and each show
 * first dismisses the previous one.
 */
package com.quasanex.app.huov7.newbiewelfare.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutGetRechargeCardSuccessDialogBinding;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.game.sdk.log.T;

public class GetRechargeCardSuccessDialogUtil {
    private Dialog dialog;
    private LayoutGetRechargeCardSuccessDialogBinding binding;


    public void showRechargeCardDialog(Context context, String gameId, String cardNum) {
        // Dismissing first keeps repeated calls from stacking dialogs and leaving an earlier one
        // unreachable.
        dismissDialog();

        binding = LayoutGetRechargeCardSuccessDialogBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();


        // Width is the screen width less 44dp in total, and the height follows the content.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dip2px(context, 44f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // 触摸窗口外的不消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Views are filled after show(), and both buttons close the dialog once their action has
        // run.
        binding.tvCardNum.setText(cardNum);
        binding.btnCopy.setOnClickListener(v -> {
            BaseAppUtil.copyToClipboard(context, cardNum);
            T.showToast(context, "复制成功");
            dismissDialog();
        });
        binding.btnGoToGame.setOnClickListener(v -> {
            GameDetailActivity.start(context, gameId, 1);
            dismissDialog();
        });
    }


    /**
     * Clearing both references lets a later show start fresh; with no dialog open this does
     * nothing.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            binding = null;
        }

    }
}
