/*
 * Shows each ad's title as its own text line in a recycled column, rebuilt on each bind.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdText;

import me.drakeet.multitype.ItemViewProvider;

/** The text ads (rebate messages), one line each. */
public class TjAdTextViewProvider extends ItemViewProvider<TjAdText, HomeRows.Holder> {
    @NonNull
    @Override
    protected HomeRows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeRows.Holder(HomeRows.column(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeRows.Holder holder, @NonNull TjAdText item) {
        // Removes the lines from a previous item so a recycled holder does not show them twice.
        holder.root.removeAllViews();
        // An empty list leaves the column empty.
        for (AdImage text : item.getAdTextList()) {
            holder.root.addView(HomeRows.text(holder.root.getContext(), text.getTitle()));
        }
    }
}
