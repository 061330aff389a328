/*
 * Rebuilds its HomeRows column on each bind. The column is cleared first, then gets a header line
 * from the home_future_servers string and then one text line per server game.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.FutureOpenServerBean;
import com.quasanex.app.huov7.model.StartServerGameList;

import me.drakeet.multitype.ItemViewProvider;

/** The servers about to open: game, server and time, one line each. */
public class FutureOpenServerProvider extends ItemViewProvider<FutureOpenServerBean, HomeRows.Holder> {
    @NonNull
    @Override
    protected HomeRows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeRows.Holder(HomeRows.column(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeRows.Holder holder, @NonNull FutureOpenServerBean item) {
        holder.root.removeAllViews();
        holder.root.addView(HomeRows.text(holder.root.getContext(), holder.root.getContext().getString(R.string.home_future_servers)));
        // Fields are joined by two spaces, so a game A with server S1 and start time T shows as "A
        // S1  T". With no games, only the header is shown.
        for (StartServerGameList.ServerGame game : item.getGames()) {
            holder.root.addView(HomeRows.text(holder.root.getContext(),
                    game.getGamename() + "  " + game.getSername() + "  " + game.getStarttime()));
        }
    }
}
