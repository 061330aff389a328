/*
 * Shows a list of game type names as text labels, four to a row, inside a recycled vertical
 * column, and rebuilds that grid on every bind.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.MainBottomGameClassifyBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/** The hot game types at the bottom, four a row. */
public class MainGameClassifyProvider extends ItemViewProvider<MainBottomGameClassifyBean, HomeRows.Holder> {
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
    protected void onBindViewHolder(@NonNull HomeRows.Holder holder, @NonNull MainBottomGameClassifyBean item) {
        Context context = holder.root.getContext();
        // The holder may be recycled from another item, so the old rows are dropped before the
        // grid is rebuilt.
        holder.root.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < item.getGameclassifyList().size(); i++) {
            // A new row starts at indices 0, 4 and 8, so row is always set before its first use.
            // With 6 types there are two rows; the last row is not padded, so its two labels each
            // take half the width.
            if (i % 4 == 0) {
                row = HomeRows.row(context);
                holder.root.addView(row);
            }
            row.addView(HomeRows.text(context, item.getGameclassifyList().get(i).getTypename()),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
