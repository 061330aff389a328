/*
 * Shows a special topic as a full-width 120dp image above its title, replacing both views on each
 * bind.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.model.SpecialGameBean;

import me.drakeet.multitype.ItemViewProvider;

/** A special topic: its image and title. */
public class SpecialGameBeanProvider extends ItemViewProvider<SpecialGameBean, HomeRows.Holder> {
    @NonNull
    @Override
    protected HomeRows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeRows.Holder(HomeRows.column(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeRows.Holder holder, @NonNull SpecialGameBean item) {
        // The old views come out first because the column may have been showing another topic.
        holder.root.removeAllViews();
        // 120 is in dp; HomeRows.image converts it to pixels.
        holder.root.addView(HomeRows.image(holder.root.getContext(), item.getImage(), 120));
        holder.root.addView(HomeRows.text(holder.root.getContext(), item.getTitle()));
    }
}
