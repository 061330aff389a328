/*
 * Gives typed access to the copy button, the go-to-game button and the card-number text of the
 * recharge-card success layout. Both inflate overloads funnel into bind(), which resolves the
 * three views in a fixed order before it builds the binding. The one-argument inflate leaves the
 * root without a parent, so the caller decides where it goes. A binding exists only when all three
 * views were found.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * Typed handles to the views of layout_get_recharge_card_success_dialog, with a LinearLayout root.
 */
public final class LayoutGetRechargeCardSuccessDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCopy;

    @NonNull
    public final TextView btnGoToGame;

    @NonNull
    public final TextView tvCardNum;

    private LayoutGetRechargeCardSuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCopy,
            @NonNull TextView btnGoToGame, @NonNull TextView tvCardNum) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnGoToGame = btnGoToGame;
        this.tvCardNum = tvCardNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGetRechargeCardSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and no attach means the root gets no layout params from a container,
        // and the caller must place it, for example as a dialog's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGetRechargeCardSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout's own root; the optional addView
        // then attaches that root. bind() always works on the root itself.
        View root = inflater.inflate(R.layout.layout_get_recharge_card_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the name of the first view the layout lacks. */
    @NonNull
    public static LayoutGetRechargeCardSuccessDialogBinding bind(@NonNull View rootView) {
        String missingId;
        // The lookup order is copy button, go-to-game button, then card number, so a layout that
        // lacks both of the last two reports btnGoToGame.
        TextView btnCopy = rootView.findViewById(R.id.btn_copy);
        if (btnCopy != null) {
            TextView btnGoToGame = rootView.findViewById(R.id.btn_go_to_game);
            if (btnGoToGame != null) {
                TextView tvCardNum = rootView.findViewById(R.id.tv_card_num);
                if (tvCardNum != null) {
                    // The root is cast to LinearLayout, so the layout's top view must be one or
                    // this throws ClassCastException.
                    return new LayoutGetRechargeCardSuccessDialogBinding((LinearLayout) rootView, btnCopy, btnGoToGame, tvCardNum);
                }
                missingId = "tvCardNum";
            } else {
                missingId = "btnGoToGame";
            }
        } else {
            missingId = "btnCopy";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
