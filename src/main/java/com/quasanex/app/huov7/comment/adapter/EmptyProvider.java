/*
 * Binds an EmptyBean to the empty-list row: it sets the bean's text, sets the background when the
 * bean gives a colour resource, and makes a tap call refresh on the helper passed to the
 * constructor. With a null helper, a tap does nothing.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import me.drakeet.multitype.ItemViewProvider;

/** The row a list shows when it is empty: the bean's text on its colour; a tap refreshes the list when a helper is given. */
public class EmptyProvider extends ItemViewProvider<EmptyBean, EmptyProvider.ViewHolder> {
    /**
     * May be null, and the click handler checks it on every tap.
     */
    private final MVCSwipeRefreshHelper refreshHelper;

    public EmptyProvider(MVCSwipeRefreshHelper refreshHelper) {
        this.refreshHelper = refreshHelper;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_empty_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmptyBean bean) {
        holder.text.setText(bean.getText());
        // A zero colour is no resource id, so the background is set only when the bean supplies a
        // colour.
        if (bean.getBgColor() != 0) {
            holder.itemView.setBackgroundResource(bean.getBgColor());
        }
        // A new listener is set on each bind and replaces the one left from the holder's previous
        // bean.
        holder.itemView.setOnClickListener(v -> {
            if (refreshHelper != null) {
                refreshHelper.refresh();
            }
        });
    }

    /**
     * Looks up the text view once, so each bind can reuse it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_empty_text);
        }
    }
}
