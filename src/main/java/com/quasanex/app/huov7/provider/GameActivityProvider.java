/*
 * Inflates item_game_activity for each row and shows the bean's title in it. The holder finds the
 * title view once, so each bind only sets text. The enterTrailer flag is fixed when the provider
 * is built.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameActivityBean;

import me.drakeet.multitype.ItemViewProvider;

/** A row of a game's activity list: its title. */
public class GameActivityProvider extends ItemViewProvider<GameActivityBean, GameActivityProvider.ViewHolder> {
    /** The page was opened for a game not released yet. */
    private final boolean enterTrailer;

    public GameActivityProvider(boolean enterTrailer) {
        this.enterTrailer = enterTrailer;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_game_activity, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameActivityBean item) {
        // Only the title is bound; the rest of the row keeps what the layout defines.
        holder.tv_activity_title.setText(item.getTitle());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_activity_title;

        ViewHolder(View itemView) {
            super(itemView);
            tv_activity_title = itemView.findViewById(R.id.tv_activity_title);
        }
    }
}
