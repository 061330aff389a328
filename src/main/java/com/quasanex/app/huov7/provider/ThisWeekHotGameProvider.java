/*
 * Shows a titled block of games, with one row per inner list of the bean, one cell per game and a
 * blank cell for each null entry.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.ThisWeekHotGameBean;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/** A titled game row (week hot, popular, editor): its rows of three, null cells left empty. */
public class ThisWeekHotGameProvider extends ItemViewProvider<ThisWeekHotGameBean, HomeRows.Holder> {
    @NonNull
    @Override
    protected HomeRows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeRows.Holder(HomeRows.column(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeRows.Holder holder, @NonNull ThisWeekHotGameBean item) {
        Context context = holder.root.getContext();
        holder.root.removeAllViews();
        holder.root.addView(HomeRows.text(context, item.getTitle()));
        // Rows come straight from the bean's nested lists and are not padded, so the cells share a
        // row's width according to their count. For example, an inner list of three with one null
        // shows two games and a gap.
        for (List<GameBean> games : item.getWeekHotGameBean()) {
            LinearLayout row = HomeRows.row(context);
            for (GameBean game : games) {
                row.addView(game == null ? HomeRows.gameCell(context, null, null)
                        : HomeRows.gameCell(context, game.getIcon(), game.getGamename()));
            }
            holder.root.addView(row);
        }
    }
}
