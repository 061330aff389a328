/*
 * Each bind clears the recycled column and adds one image per notice in the bean's list. The outer
 * bean's own fields other than the list are not drawn, and an empty list leaves the column empty.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.model.HuodongNoticeBean;

import me.drakeet.multitype.ItemViewProvider;

/** The activity notices: one image each. */
public class HolidayNoticeProvider extends ItemViewProvider<HuodongNoticeBean, HomeRows.Holder> {
    @NonNull
    @Override
    protected HomeRows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeRows.Holder(HomeRows.column(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeRows.Holder holder, @NonNull HuodongNoticeBean item) {
        holder.root.removeAllViews();
        for (HuodongNoticeBean notice : item.getList()) {
            holder.root.addView(HomeRows.image(holder.root.getContext(), notice.getImage(), 80));
        }
    }
}
