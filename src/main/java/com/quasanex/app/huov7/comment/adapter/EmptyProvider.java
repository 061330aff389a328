package com.quasanex.app.huov7.comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.ItemViewProvider;

/** The row shown for an empty list: its notice text; tapping it refreshes the list's helper. */
public class EmptyProvider extends ItemViewProvider<EmptyBean, EmptyProvider.ViewHolder> {
    private final BaseRefreshLayout refreshLayout;

    /** refreshLayout may be null: the row then does nothing when tapped. */
    public EmptyProvider(BaseRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmptyBean item) {
        holder.textView.setText(item.getText());
        if (item.getBgColor() != 0) {
            holder.itemView.setBackgroundResource(item.getBgColor());
        }
        holder.itemView.setOnClickListener(v -> {
            if (refreshLayout != null) {
                refreshLayout.refresh();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_empty);
        }
    }
}
