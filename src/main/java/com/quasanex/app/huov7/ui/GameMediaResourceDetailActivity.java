/*
 * Shows one picture: start puts the list, the position and a type into the intent, and onCreate
 * reads back the list and position and loads that item's URL.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.ArrayList;

/** Media viewer: shows the picture at the given position of the list. */
public class GameMediaResourceDetailActivity extends ImmerseActivity {
    public static void start(Context context, ArrayList<MediaResource> mediaResources, int position, int type) {
        Intent intent = new Intent(context, GameMediaResourceDetailActivity.class);
        // An ArrayList is Serializable, so the list travels as a serializable extra and its
        // MediaResource items must be serializable too.
        intent.putExtra("mediaResources", mediaResources);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_media_resource_detail);
        @SuppressWarnings("unchecked")
        ArrayList<MediaResource> mediaResources = (ArrayList<MediaResource>) getIntent().getSerializableExtra("mediaResources");
        // Defaults to 0 when absent. A missing list, or a position at or past the list's end,
        // leaves the image unset; for example, position 3 with 3 items loads nothing.
        int position = getIntent().getIntExtra("position", 0);
        if (mediaResources != null && position < mediaResources.size()) {
            GlideUtils.loadImage(findViewById(R.id.iv_media), mediaResources.get(position).getUrl());
        }
    }
}
