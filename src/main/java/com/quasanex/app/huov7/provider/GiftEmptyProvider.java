/*
 * Inflates item_gift_empty, then on each bind sets the bean's text, an optional background and the
 * click listener given to the constructor.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.EmptyBean;

import me.drakeet.multitype.ItemViewProvider;

/** The notice row of an empty list, on the bean's background colour; a tap goes to the listener. */
public class GiftEmptyProvider extends ItemViewProvider<EmptyBean, GiftEmptyProvider.ViewHolder> {
    private final View.OnClickListener listener;

    public GiftEmptyProvider(View.OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_gift_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmptyBean item) {
        holder.tv_empty.setText(item.getText());
        // 0 means no colour, so the layout's background stays. Any other value is read as a colour
        // resource id, not a colour value, and resolved with ContextCompat.
        if (item.getBgColor() != 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), item.getBgColor()));
        }
        // The same listener is set on every row; a null one leaves taps with no handler.
        holder.itemView.setOnClickListener(listener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_empty;

        ViewHolder(View itemView) {
            super(itemView);
            tv_empty = itemView.findViewById(R.id.tv_empty);
        }
    }
}
