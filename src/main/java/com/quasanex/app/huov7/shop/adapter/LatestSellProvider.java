/*
 * Binds goods to cells inflated from item_latest_sell, showing the image, title and total price. A
 * tap opens GoodsDetailNewActivity with the goods' deal id. Views are looked up once per holder
 * and refilled on each bind.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.GoodsModelNew;
import com.quasanex.app.huov7.shop.ui.GoodsDetailNewActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import me.drakeet.multitype.ItemViewBinder;

/** A related goods cell: image, title and price; a tap opens the goods' detail. */
public class LatestSellProvider extends ItemViewBinder<GoodsModelNew, LatestSellProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_latest_sell, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GoodsModelNew item) {
        GlideUtils.loadImage(holder.iv_goods_image, item.getImage(), R.mipmap.default_icon_3);
        holder.tv_goods_title.setText(item.getTitle());
        holder.tv_price.setText(item.getTotal_price());
        // Setting a new listener on every bind makes a recycled cell open its current goods rather
        // than the goods it showed before.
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
        final TextView tv_price;

        /**
         * findViewById runs only once here, so binds avoid searching the view tree.
         */
        ViewHolder(View itemView) {
            super(itemView);
            iv_goods_image = itemView.findViewById(R.id.iv_goods_image);
            tv_goods_title = itemView.findViewById(R.id.tv_goods_title);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
