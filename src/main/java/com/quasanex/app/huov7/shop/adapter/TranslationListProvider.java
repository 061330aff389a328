/*
 * Binds a trading-list goods row inflated from item_translation_list, showing the image, title,
 * game name and total price. A tap opens GoodsDetailNewActivity for the goods' deal id.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.shop.ui.GoodsDetailNewActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.ItemViewProvider;

/** A goods row of the trading lists: image, title, game and price. */
public class TranslationListProvider extends ItemViewProvider<GoodsBean, TranslationListProvider.ViewHolder> {
    private final Context context;
    private final BaseRefreshLayout refreshLayout;
    /** Which list the rows belong to. */
    private final int type;

    /**
     * The context, refresh layout and list type are kept for the provider's whole lifetime.
     */
    public TranslationListProvider(Context context, BaseRefreshLayout refreshLayout, int type) {
        this.context = context;
        this.refreshLayout = refreshLayout;
        this.type = type;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_translation_list, parent, false));
    }

    /**
     * item is final so the click listener below can capture it.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GoodsBean item) {
        // Each bind overwrites every field, so nothing from a recycled row's previous goods stays
        // visible.
        GlideUtils.loadImage(holder.iv_goods_image, item.getImage(), R.mipmap.default_icon_2);
        holder.tv_goods_title.setText(item.getTitle());
        holder.tv_game_name.setText(item.getGamename());
        holder.tv_price.setText(item.getTotal_price());
        // A goods row opens the goods' detail; the row carries no image orientation.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailNewActivity.start(v.getContext(), item.getAccount_deal_id(), false);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_goods_image;
        final TextView tv_goods_title;
        final TextView tv_game_name;
        final TextView tv_price;

        /**
         * Looks up each view once, so binds reuse these references instead of searching the row.
         */
        ViewHolder(View itemView) {
            super(itemView);
            iv_goods_image = itemView.findViewById(R.id.iv_goods_image);
            tv_goods_title = itemView.findViewById(R.id.tv_goods_title);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
