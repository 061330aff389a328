/*
 * A ViewPager that sets its height from one chosen page's content and can have swiping switched
 * off. Pages register their views by position through setObjectForPosition. selectPage picks which
 * registered view sets the height and asks for a new layout. Until the selected position has a
 * view, the pager measures like a plain ViewPager.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A pager as tall as its selected page (pages hand in their views with setObjectForPosition),
 * whose swiping can be turned off.
 */
public class ActivitesViewpager extends ViewPager {
    /**
     * Maps position to page view; a later call for the same position replaces the earlier view.
     */
    private final Map<Integer, View> pageViews = new HashMap<>();
    private int selected;
    private boolean canScroll = true;

    public ActivitesViewpager(Context context) {
        super(context);
    }

    public ActivitesViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    /** Takes the height of the page at position. */
    public void selectPage(int position) {
        selected = position;
        requestLayout();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, touches are neither intercepted nor consumed by the pager, so they
        // go on to other views; setCurrentItem still changes pages.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(selected);
        if (page != null) {
            // An UNSPECIFIED height lets the page report its full content height, which becomes an
            // EXACTLY spec for the pager, e.g. a 900 px page makes the pager 900 px tall.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
