/*
 * Opens a screen built from a fixed layout whose title is the game name passed in the start
 * intent.
 */
package com.quasanex.app.huov7.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/** The goods of one game on sale; titled with the game's name. */
public class RelatedGoodsActivity extends ImmerseActivity {
    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void start(Context context, String gameId, String gameName) {
        Intent intent = new Intent(context, RelatedGoodsActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_goods);
        TextView title = findViewById(R.id.tv_title);
        // A missing gameName extra yields null, which TextView shows as empty text.
        title.setText(getIntent().getStringExtra("gameName"));
    }
}
