/*
 * Shows a titled game grid: the bean's title, then its games as icon-and-name cells three to a
 * row, all rebuilt on each bind.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.MainGameGridBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/** A grid of games by type: its title and games in rows of three. */
public class MainGameGridProvider extends ItemViewProvider<MainGameGridBean, HomeRows.Holder> {
    private List<GameClassifyListModel.GameClassify> gameClassifyList = new ArrayList<>();

    public void setGameClassifyList(List<GameClassifyListModel.GameClassify> gameClassifyList) {
        this.gameClassifyList = gameClassifyList;
    }

    @NonNull
    @Override
    protected HomeRows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeRows.Holder(HomeRows.column(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeRows.Holder holder, @NonNull MainGameGridBean item) {
        Context context = holder.root.getContext();
        holder.root.removeAllViews();
        holder.root.addView(HomeRows.text(context, item.getTitle()));
        // A null game list leaves only the title showing.
        if (item.getList() == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < item.getList().size(); i++) {
            // Rows open at indices 0, 3 and 6, so row is assigned before it is used.
            if (i % 3 == 0) {
                row = HomeRows.row(context);
                holder.root.addView(row);
            }
            GameBean game = item.getList().get(i);
            row.addView(HomeRows.gameCell(context, game.getIcon(), game.getGamename()));
        }
        // Pads the last row with empty cells so that every cell stays a third wide. For example, 7
        // games give rows of 3, 3 and 1, and the last row gets two blanks. With no games, row
        // stays null and nothing is added.
        while (row != null && row.getChildCount() < 3) {
            row.addView(HomeRows.gameCell(context, null, null));
        }
    }
}
