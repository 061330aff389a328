/*
 * Holds a recharge-card row's root and six child views found by id. inflate inflates without
 * attaching and adds the root to the parent only when asked, then calls bind. bind checks the six
 * ids in a fixed order and throws a NullPointerException naming the first one missing. The root
 * has to be a RelativeLayout, since bind casts it to one.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * Binding for item_recurrence_recharge_card_layout, one 648 recharge card of the first gift.
 */
public final class ItemRecurrenceRechargeCardLayoutBinding implements ViewBinding {
    /**
     * The root is cast to RelativeLayout in bind, so the layout's top view must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvGameType;

    @NonNull
    public final CheckBox cbSelectRechargeCard;

    /**
     * It is kept as a plain View, so any view type with this id binds.
     */
    @NonNull
    public final View ivCover;

    /**
     * Like ivCover, it is a plain View despite its name, so no TextView cast is made and any view
     * with this id is accepted.
     */
    @NonNull
    public final View tvRechargeCardName;

    private ItemRecurrenceRechargeCardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvGameName, @NonNull TextView tvGameType, @NonNull CheckBox cbSelectRechargeCard,
            @NonNull View ivCover, @NonNull View tvRechargeCardName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvGameName = tvGameName;
        this.tvGameType = tvGameType;
        this.cbSelectRechargeCard = cbSelectRechargeCard;
        this.ivCover = ivCover;
        this.tvRechargeCardName = tvRechargeCardName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecurrenceRechargeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false the returned root is the row itself, and it is added to the
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recurrence_recharge_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecurrenceRechargeCardLayoutBinding bind(@NonNull View rootView) {
        // Holds the name of the first view not found, and it is used only for the exception
        // message.
        String missingId;
        // The order of lookups is icon, game name, game type, checkbox, cover, card name, and only
        // the first missing one is reported.
        ImageView ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
        if (ivIcon != null) {
            TextView tvGameName = (TextView) rootView.findViewById(R.id.tv_game_name);
            if (tvGameName != null) {
                TextView tvGameType = (TextView) rootView.findViewById(R.id.tv_game_type);
                if (tvGameType != null) {
                    // The cast needs the view with this id to be a CheckBox, or a subclass of one.
                    CheckBox cbSelectRechargeCard = (CheckBox) rootView.findViewById(R.id.cb_select_recharge_card);
                    if (cbSelectRechargeCard != null) {
                        View ivCover = rootView.findViewById(R.id.iv_cover);
                        if (ivCover != null) {
                            View tvRechargeCardName = rootView.findViewById(R.id.tv_recharge_card_name);
                            if (tvRechargeCardName != null) {
                                // Reached only when all six views were found. The casts done above
                                // decide the field types.
                                return new ItemRecurrenceRechargeCardLayoutBinding((RelativeLayout) rootView, ivIcon,
                                        tvGameName, tvGameType, cbSelectRechargeCard, ivCover, tvRechargeCardName);
                            }
                            missingId = "tvRechargeCardName";
                        } else {
                            missingId = "ivCover";
                        }
                    } else {
                        missingId = "cbSelectRechargeCard";
                    }
                } else {
                    missingId = "tvGameType";
                }
            } else {
                missingId = "tvGameName";
            }
        } else {
            missingId = "ivIcon";
        }
        // This throw is reached only when a view is missing. If the cover is absent, for example,
        // the message ends with ivCover.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
