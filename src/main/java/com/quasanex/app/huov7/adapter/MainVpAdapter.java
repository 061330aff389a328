/*
 * Holds the main screen's five pages in a fixed array and builds each page the first time the
 * pager asks for it. The array's length is the page count, so the pager always shows five pages.
 * getItem fills a slot only while it is empty, and later calls return that same instance. The
 * choice for slot 3 reads SdkConstant.isHideDeal when that page is created.
 */
package com.quasanex.app.huov7.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.shop.ui.fragment.MyTransactionFragment;
import com.quasanex.app.huov7.ui.fragment.CustomerServiceWebFragment;
import com.quasanex.app.huov7.ui.fragment.GameCategoryFragment;
import com.quasanex.app.huov7.ui.fragment.HomeFragment;
import com.quasanex.app.huov7.ui.fragment.UserCenterFragment;
import com.quasanex.app.huov7.video.ui.fragment.GameVideoFragment;

/**
 * The main screen's five pages: home, server list, video feed, trading (or customer service when
 * trading is hidden) and mine. Each page is made once, so getItem returns the attached instance.
 */
public class MainVpAdapter extends FragmentPagerAdapter {
    /**
     * The array's length fixes both the page count and the highest position getItem accepts (4).
     */
    private final Fragment[] pages = new Fragment[5];

    public MainVpAdapter(FragmentManager fm) {
        // With this behaviour the pager resumes only the page on screen and keeps the other pages
        // no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A page is built only once, so later calls for that position return the cached fragment.
        if (pages[position] == null) {
            switch (position) {
                case 0:
                    pages[0] = new HomeFragment();
                    break;
                case 1:
                    pages[1] = new GameCategoryFragment();
                    break;
                case 2:
                    pages[2] = new GameVideoFragment();
                    break;
                case 3:
                    // The flag is read only when this slot is first filled, so a later change to
                    // it does not swap an existing page.
                    pages[3] = SdkConstant.isHideDeal ? new CustomerServiceWebFragment() : new MyTransactionFragment();
                    break;
                // Position 4 is the only one that reaches this branch, since the array check above
                // rejects positions past 4.
                default:
                    pages[4] = new UserCenterFragment();
                    break;
            }
        }
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
