/*
 * Builds the divider in code rather than from a layout, and binds nothing because the line carries
 * no data.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.DividerLine;

import me.drakeet.multitype.ItemViewProvider;

/** A 1dp line below the text ads. */
public class DividerLineProvider extends ItemViewProvider<DividerLine, RecyclerView.ViewHolder> {
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = new View(parent.getContext());
        // dip2px turns 1dp into pixels for the screen density; RecyclerView.LayoutParams are used
        // because the view sits directly in the list.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseAppUtil.dip2px(parent.getContext(), 1f)));
        view.setBackgroundResource(R.color.home_divider_line);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull DividerLine item) {
    }
}
