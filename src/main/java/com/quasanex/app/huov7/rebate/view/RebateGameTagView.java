/*
 * Draws a game's tags as a horizontal row of small, rounded, coloured labels. Callers queue tags
 * with addTag and then call showTags, which replaces the row's labels with one label per queued
 * tag. clearTags empties both the queue and the row.
 */
package com.quasanex.app.huov7.rebate.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A row of a game's tags, each a small label in its own text and background colours ("#rrggbb"). */
public class RebateGameTagView extends LinearLayout {
    /**
     * Each entry holds the name, text colour and background colour, in that order.
     */
    private final List<String[]> tags = new ArrayList<>();

    public RebateGameTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void clearTags() {
        tags.clear();
        removeAllViews();
    }

    public void addTag(String name, String fontColor, String bgColor) {
        tags.add(new String[]{name, fontColor, bgColor});
    }

    /** Lays out the added tags. */
    public void showTags() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (String[] tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag[0]);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            view.setTextColor(Color.parseColor(tag[1]));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor(tag[2]));
            bg.setCornerRadius(2 * density);
            view.setBackground(bg);
            // All sizes scale with density. At density 3, a label gets 12px of side padding, 3px
            // top and bottom, a 6px corner radius and a 12px right margin.
            view.setPadding((int) (4 * density), (int) density, (int) (4 * density), (int) density);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (4 * density);
            addView(view, lp);
        }
    }
}
