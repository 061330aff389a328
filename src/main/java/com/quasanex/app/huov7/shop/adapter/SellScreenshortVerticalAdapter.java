package com.quasanex.app.huov7.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.ArrayList;

/** The goods' screenshots, portrait: one image per cell. */
public class SellScreenshortVerticalAdapter extends RecyclerView.Adapter<SellScreenshortVerticalAdapter.ViewHolder> {
    private final ArrayList<String> images;

    public SellScreenshortVerticalAdapter(ArrayList<String> images) {
        this.images = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sell_screenshort_vertical, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.loadImage(holder.iv_screenshort, images.get(position), R.mipmap.default_icon_5);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_screenshort;

        ViewHolder(View itemView) {
            super(itemView);
            iv_screenshort = itemView.findViewById(R.id.iv_screenshort);
        }
    }
}
