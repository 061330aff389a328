package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.MyFavoriteFragment;

/** My favourites, opened on one list: position 0 the goods (type 1), 1 the games (type 2). */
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
        if (savedInstanceState == null) {
            int type = getIntent().getIntExtra("position", 0) + 1;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_favorite_container, MyFavoriteFragment.newInstance(type))
                    .commit();
        }
    }
}
