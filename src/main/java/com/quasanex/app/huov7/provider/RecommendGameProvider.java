/*
 * Shows a list of games as icon-and-name cells, three to a row, in a recycled column that is
 * rebuilt on each bind.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;

import me.drakeet.multitype.ItemViewProvider;

/** The fine games, in rows of three. */
public class RecommendGameProvider extends ItemViewProvider<GameBeanList.RemdDataBean, HomeRows.Holder> {
    @NonNull
    @Override
    protected HomeRows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeRows.Holder(HomeRows.column(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeRows.Holder holder, @NonNull GameBeanList.RemdDataBean item) {
        Context context = holder.root.getContext();
        holder.root.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < item.getList().size(); i++) {
            // Rows start at indices 0, 3 and 6, so row is set before its first use.
            if (i % 3 == 0) {
                row = HomeRows.row(context);
                holder.root.addView(row);
            }
            GameBean game = item.getList().get(i);
            row.addView(HomeRows.gameCell(context, game.getIcon(), game.getGamename()));
        }
        // Fills the last row up to three cells. For example, 5 games leave one blank cell, while
        // an empty list leaves row null and adds nothing.
        while (row != null && row.getChildCount() < 3) {
            row.addView(HomeRows.gameCell(context, null, null));
        }
    }
}
