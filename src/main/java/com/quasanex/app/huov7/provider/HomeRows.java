/*
 * Builds the plain views that the recommend-page providers put their rows together from, in code
 * rather than from layout files. A provider's holder wraps a vertical column. On each bind the
 * provider empties that column and refills it with titles, images and horizontal rows of game
 * cells. Each cell has zero width and weight 1, so the cells of a row split its width equally.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.util.GlideUtils;

/** The plain views the recommend page's rows are made of: a column, a title, a game cell. */
public class HomeRows {

    /**
     * Uses RecyclerView.LayoutParams because this column is the item root that a RecyclerView lays
     * out: full width, with a height that fits its children.
     */
    public static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public static LinearLayout row(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }

    public static TextView text(Context context, CharSequence text) {
        TextView view = new TextView(context);
        // The 6dp of padding on every side is converted to pixels for the screen's density.
        int pad = BaseAppUtil.dip2px(context, 6f);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        return view;
    }

    public static ImageView image(Context context, String url, int heightDp) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The height argument is in dp. The width fills the parent, and CENTER_CROP fills that box
        // without distorting the image.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseAppUtil.dip2px(context, heightDp)));
        GlideUtils.loadImage(view, url, R.mipmap.default_icon_2);
        return view;
    }

    /** A game cell: icon above name, a third of the row; an empty cell for null. */
    public static View gameCell(Context context, String icon, String name) {
        LinearLayout cell = column(context);
        // Replaces the column's RecyclerView params because a cell lives inside a LinearLayout
        // row; zero width plus weight 1 gives each of three cells a third of the row.
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // A null name leaves the cell empty whatever the icon is, and providers use such cells to
        // pad short rows.
        if (name != null) {
            ImageView iv = new ImageView(context);
            int size = BaseAppUtil.dip2px(context, 56f);
            iv.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            GlideUtils.loadImage(iv, icon, R.mipmap.default_icon_2);
            cell.addView(iv);
            cell.addView(text(context, name));
        }
        return cell;
    }

    /**
     * Keeps the column so that each bind can clear and refill it when the item is recycled.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final LinearLayout root;

        public Holder(LinearLayout root) {
            super(root);
            this.root = root;
        }
    }
}
