/*
 * Each bind clears the recycled column before adding the item's image, so a reused holder never
 * keeps the previous ad. The column and image views come from HomeRows.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.model.AdImage;

import me.drakeet.multitype.ItemViewProvider;

/** A single ad image row. */
public class AdImageViewProvider extends ItemViewProvider<AdImage, HomeRows.Holder> {
    @NonNull
    @Override
    protected HomeRows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeRows.Holder(HomeRows.column(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeRows.Holder holder, @NonNull AdImage item) {
        holder.root.removeAllViews();
        holder.root.addView(HomeRows.image(holder.root.getContext(), item.getImage(), 100));
    }
}
