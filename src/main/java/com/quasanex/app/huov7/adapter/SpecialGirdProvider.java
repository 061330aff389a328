/*
 * Draws a grid topic in one vertical column: the topic's title first, then one horizontal row for
 * each inner list of cells. The holder is reused across items, so each bind clears the column and
 * builds the rows again from the bean. A null cell still adds a blank game cell, so the cells
 * after it keep their places in the row.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.model.SpecialChildGirdCellBean;
import com.quasanex.app.huov7.model.SpecialGirdGameBean;
import com.quasanex.app.huov7.provider.HomeRows;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/** A grid topic: its title and games in rows of three, null cells left empty. */
public class SpecialGirdProvider extends ItemViewProvider<SpecialGirdGameBean, HomeRows.Holder> {
    @NonNull
    @Override
    protected HomeRows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The holder wraps a column view built in code, so no layout file is inflated.
        return new HomeRows.Holder(HomeRows.column(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeRows.Holder holder, @NonNull SpecialGirdGameBean item) {
        Context context = holder.root.getContext();
        // Recycled holders still hold an earlier topic's rows, so the column is cleared before
        // this item is added.
        holder.root.removeAllViews();
        holder.root.addView(HomeRows.text(context, item.getTitle()));
        for (List<SpecialChildGirdCellBean> cells : item.getSpecialGirdGameBean()) {
            LinearLayout row = HomeRows.row(context);
            for (SpecialChildGirdCellBean cell : cells) {
                // A null cell gives a cell with no icon or name. With cells [A, null, C], C stays
                // third in its row.
                row.addView(cell == null ? HomeRows.gameCell(context, null, null)
                        : HomeRows.gameCell(context, cell.getIcon(), cell.getGamename()));
            }
            holder.root.addView(row);
        }
    }
}
