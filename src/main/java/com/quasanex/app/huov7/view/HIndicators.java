/*
 * Draws a grey track and an orange thumb. The thumb's width is the visible share of a bound
 * RecyclerView's horizontal content, and its position is the scrolled share. bindRecyclerView
 * recomputes both on each scroll and once after layout.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A bar under a horizontal list whose thumb follows the list's scroll position. */
public class HIndicators extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 1, so before binding the thumb fills the whole track.
     */
    private float ratio = 1f;
    private float progress;

    public HIndicators(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        track.setColor(0xFFE0E0E0);
        thumb.setColor(0xFFFF7A00);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update(rv);
            }
        });
        // post runs after layout, when the scroll range is known.
        recyclerView.post(() -> update(recyclerView));
    }

    private void update(RecyclerView rv) {
        int range = rv.computeHorizontalScrollRange();
        int extent = rv.computeHorizontalScrollExtent();
        int offset = rv.computeHorizontalScrollOffset();
        // Example: range 1000, extent 250 and offset 375 give ratio 0.25 and progress 375/750 =
        // 0.5. On a 200 px bar that is a 50 px thumb starting at 75 px.
        ratio = range > 0 ? Math.min(1f, (float) extent / range) : 1f;
        // Content that fits (range <= extent) gives progress 0, avoiding a division by zero.
        progress = range > extent ? (float) offset / (range - extent) : 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0, 0, w, h, track);
        float thumbWidth = w * ratio;
        float left = (w - thumbWidth) * progress;
        canvas.drawRect(left, 0, left + thumbWidth, h, thumb);
    }
}
