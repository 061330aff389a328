/*
 * Builds the home tab as a two-page ViewPager under a row of titles. Each title switches to its
 * page when tapped and shows as selected while its page is current. The static currentIndex is
 * written on every page change and read when the view is next built, so the last chosen sub-page
 * is restored when the view is re-created within the process. It starts at 1, the recommend page.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;

/** Tab 0: two sub-pages, 0 the new games and 1 the recommend page, picked by their titles. */
public class HomeFragment extends Fragment {
    /** The sub-page shown: 0 new games, 1 recommend. */
    public static int currentIndex = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ViewPager pager = view.findViewById(R.id.vp_home);
        TextView[] titles = {view.findViewById(R.id.tv_home_new_game), view.findViewById(R.id.tv_home_recommend)};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible sub-page reaches onResume,
        // so the new-games list waits to load until it is actually shown.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 1 gets the new-games list, so position 0 maps to it.
                return position == 1 ? MainFragment.newInstance() : new NewGameAssistListFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stored in the static field so a later onCreateView opens on this page.
                currentIndex = position;
                for (int i = 0; i < titles.length; i++) {
                    titles[i].setSelected(i == position);
                }
            }
        });
        for (int i = 0; i < titles.length; i++) {
            // Copied into an effectively final local, because the lambda cannot capture the
            // changing loop variable i.
            int page = i;
            titles[i].setOnClickListener(v -> pager.setCurrentItem(page));
            // The titles are marked here because setCurrentItem to the pager's current item (0 on
            // a fresh adapter) fires no onPageSelected.
            titles[i].setSelected(i == currentIndex);
        }
        // Passing false jumps straight to the saved page without a scroll animation.
        pager.setCurrentItem(currentIndex, false);
        return view;
    }
}
