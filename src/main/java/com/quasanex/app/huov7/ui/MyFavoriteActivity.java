/*
 * Builds a ViewPager of two MyFavoriteFragment pages, made with types 1 and 2 and titled 商品 and
 * 游戏, and ties a SlidingTabLayout to it. start() passes the index of the page to show first.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.MyFavoriteFragment;

import java.util.Arrays;
import java.util.List;

/** My favourites: two tabs, the goods (type 1) and the games (type 2); position picks the tab it opens on. */
public class MyFavoriteActivity extends ImmerseActivity {
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, MyFavoriteActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        // List order fixes the page index: position 0 is type 1 and position 1 is type 2, matching
        // the title array.
        List<Fragment> fragments = Arrays.asList(MyFavoriteFragment.newInstance(1), MyFavoriteFragment.newInstance(2));
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, new String[]{"商品", "游戏"}));
        // A missing extra opens page 0. ViewPager clamps any value outside 0–1 to the nearest
        // page.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        ((SlidingTabLayout) findViewById(R.id.tablayout)).setViewPager(viewPager);
    }
}
