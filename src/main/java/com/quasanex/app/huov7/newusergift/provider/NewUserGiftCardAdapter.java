/*
 * The adapter keeps the caller's list rather than a copy, so changes the caller makes show up once
 * it notifies the adapter. Each row is a ViewHolder over item_new_user_gift_card whose two text
 * views route taps to the single OnClickLisener.
 */
package com.quasanex.app.huov7.newusergift.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.newusergift.model.GiftCardResultBean;

import java.util.List;

/**
 * Rows of the games a recharge card can be taken for: the name opens the game, the button takes
 * the card. Both hand the listener the game id.
 */
public class NewUserGiftCardAdapter extends RecyclerView.Adapter<NewUserGiftCardAdapter.ViewHolder> {
    private final List<GiftCardResultBean> cards;
    /**
     * Must be set before any row is tapped, because both click handlers call it directly.
     */
    private OnClickLisener listener;

    public NewUserGiftCardAdapter(List<GiftCardResultBean> cards) {
        this.cards = cards;
    }

    public void setOnClickListener(OnClickLisener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_user_gift_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Listeners are set again on each bind so a recycled row passes the game id of the card it
        // now shows.
        final GiftCardResultBean card = cards.get(position);
        holder.gameNameView.setText(card.getGameName());
        holder.gameNameView.setOnClickListener(v -> listener.onGameDetail(card.getGameId()));
        holder.claimView.setOnClickListener(v -> listener.onClaim(card.getGameId()));
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return cards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView gameNameView;
        TextView claimView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            gameNameView = itemView.findViewById(R.id.tv_game_name);
            claimView = itemView.findViewById(R.id.tv_get);
        }
    }

    /**
     * Both callbacks receive the card's gameId, not its position.
     */
    public interface OnClickLisener {
        void onClaim(String id);

        void onGameDetail(String id);
    }
}
