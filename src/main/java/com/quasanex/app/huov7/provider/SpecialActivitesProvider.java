/*
 * Shows a slot title followed by one text line per activity title, building the lines afresh in a
 * column on each bind.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.SpetialActivitesTitleBean;

import me.drakeet.multitype.ItemViewProvider;

/** A slot title with its activities, one line each. */
public class SpecialActivitesProvider extends ItemViewProvider<SpetialActivitesTitleBean, HomeRows.Holder> {
    /**
     * Views are created with this context rather than the parent's.
     */
    private final Context context;

    public SpecialActivitesProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected HomeRows.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeRows.Holder(HomeRows.column(context));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeRows.Holder holder, @NonNull SpetialActivitesTitleBean item) {
        // Clears the lines a recycled holder showed before adding the new ones.
        holder.root.removeAllViews();
        holder.root.addView(HomeRows.text(context, item.getTitle()));
        // A null list shows the title alone.
        if (item.getList() != null) {
            for (AdImage activity : item.getList()) {
                holder.root.addView(HomeRows.text(context, activity.getTitle()));
            }
        }
    }
}
