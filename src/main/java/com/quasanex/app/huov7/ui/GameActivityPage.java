/*
 * Only provides the start helper, which passes the game id and the trailer flag as extras.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** All activities of one game, past ones included. */
public class GameActivityPage extends ImmerseActivity {
    public static void start(Context context, String gameId, boolean enterTrailer) {
        Intent intent = new Intent(context, GameActivityPage.class);
        intent.putExtra("gameId", gameId);
        // Stored under isEnterTrailer rather than the parameter's name, so readers must use that
        // key.
        intent.putExtra("isEnterTrailer", enterTrailer);
        context.startActivity(intent);
    }
}
