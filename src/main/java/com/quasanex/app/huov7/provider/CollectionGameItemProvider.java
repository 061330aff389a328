/*
 * Binds a NewGameModel into the item_collection_game row and forwards taps on its delete view to
 * an optional OnDeleteListener. What a delete does is left to that listener.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.util.GlideUtils;

import me.drakeet.multitype.ItemViewProvider;

/** A favourite game row: icon, name and a delete button that reports the game to the listener. */
public class CollectionGameItemProvider extends ItemViewProvider<NewGameModel, CollectionGameItemProvider.ViewHolder> {
    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_collection_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final NewGameModel item) {
        GlideUtils.loadImage(holder.iv_game_icon, item.getIcon(), R.mipmap.default_icon_2);
        holder.tv_game_name.setText(item.getName());
        // The click handler is set again on every bind, so a recycled holder reports the game it
        // now shows, not the one it held before.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setting it after rows are bound still
                // works; with none set, a tap does nothing.
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(item);
                }
            }
        });
    }

    public interface OnDeleteListener {
        void onDelete(NewGameModel data);
    }

    /**
     * Looks up the three views once per holder, so each bind only sets their content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_game_icon;
        final TextView tv_game_name;
        final TextView tv_delete;

        ViewHolder(View itemView) {
            super(itemView);
            iv_game_icon = itemView.findViewById(R.id.iv_game_icon);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
