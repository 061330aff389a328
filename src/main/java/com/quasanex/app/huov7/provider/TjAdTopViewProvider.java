/*
 * Shows banners in a ViewPager, each page an image with its title along the bottom, and turns the
 * pages on a main-thread timer. Binding copies the banners into the holder's list, sets the
 * holder's adapter on the pager again and stores that pager in a shared field. setAutoPlay then
 * restarts the loop runnable, which advances one page and re-posts itself every 3 s. The loop
 * reads the shared field, so it drives the most recently bound pager.
 */
package com.quasanex.app.huov7.provider;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdTop;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/** The banner row: a pager of the banner images with their titles, turning every 3 s while autoplay is on. */
public class TjAdTopViewProvider extends ItemViewProvider<TjAdTop, TjAdTopViewProvider.ViewHolder> {
    private static final long LOOP_DELAY = 3000;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean autoPlay = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pager of the last bound holder. It is null until the first bind, and while it is null
     * the loop stops.
     */
    private ViewPager pager;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            // The loop stops re-posting itself when autoplay is off, when there is no pager or
            // adapter, or when there is at most one page; only a call to setAutoPlay starts it
            // again.
            if (autoPlay && pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
                // Wraps around to the first page: with 4 banners, page 3 moves to (3 + 1) % 4 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount());
                handler.postDelayed(this, LOOP_DELAY);
            }
        }
    };

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Removing pending posts first keeps a single loop queued, so repeated calls restart the 3
        // s wait instead of stacking page turns.
        handler.removeCallbacks(loop);
        if (autoPlay) {
            handler.postDelayed(loop, LOOP_DELAY);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewPager viewPager = new ViewPager(parent.getContext());
        // Gives each pager its own generated view id, which Android's view state saving is keyed
        // on.
        viewPager.setId(View.generateViewId());
        viewPager.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new ViewHolder(viewPager);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjAdTop item) {
        pager = holder.pager;
        holder.banners.clear();
        holder.banners.addAll(item.getBannerList());
        // Setting the adapter again makes the pager rebuild its pages from the refreshed list.
        holder.pager.setAdapter(holder.pagerAdapter);
        setAutoPlay(autoPlay);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewPager pager;
        final List<AdImage> banners = new ArrayList<>();
        /**
         * Pages read banners live, so the page count tracks whatever the last bind copied in.
         */
        final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison matches them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                AdImage banner = banners.get(position);
                FrameLayout page = new FrameLayout(container.getContext());
                page.addView(HomeRows.image(container.getContext(), banner.getImage(), 190));
                TextView title = HomeRows.text(container.getContext(), banner.getTitle());
                page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        };

        ViewHolder(ViewPager pager) {
            super(pager);
            this.pager = pager;
        }
    }
}
