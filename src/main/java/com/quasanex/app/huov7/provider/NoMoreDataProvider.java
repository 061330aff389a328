/*
 * Builds the list footer as a centred TextView that shows the no-more-data string, with its height
 * taken from setHeight.
 */
package com.quasanex.app.huov7.provider;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NoMoreDataBean;

import me.drakeet.multitype.ItemViewProvider;

/** The footer: a "no more data" line of the given height. */
public class NoMoreDataProvider extends ItemViewProvider<NoMoreDataBean, RecyclerView.ViewHolder> {
    /**
     * Applied when a holder is created, so later changes reach only new holders.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public void setHeight(int height) {
        this.height = height;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.home_no_more_data);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) { };
    }

    /**
     * Nothing to bind, because the text is fixed at creation.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull NoMoreDataBean item) {
    }
}
