/*
 * Creates a HomeRows column holder and binds nothing into it, so each EditorRecommendGameBean row
 * is shown as that same column whatever the bean holds.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.model.EditorRecommendGameBean;

import me.drakeet.multitype.ItemViewProvider;

/** Registered for EditorRecommendGameBean, which the page never builds: an empty row. */
public class EditorRecommendGameProvider extends ItemViewProvider<EditorRecommendGameBean, HomeRows.Holder> {
    @NonNull
    @Override
    protected HomeRows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeRows.Holder(HomeRows.column(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeRows.Holder holder, @NonNull EditorRecommendGameBean item) {
    }
}
