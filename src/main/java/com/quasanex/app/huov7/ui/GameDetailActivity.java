/*
 * Opens a game detail screen. The start overloads build one intent with the game id and optional
 * extras, and onCreate shows the id as the title and posts game/detail only on a first creation.
 * The reply, or a failure, first sets the shared static SdkConstant.rebateInfoBean and then adds
 * the welfare fragment, so the static is written before that fragment is created.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameDetailBean;
import com.quasanex.app.huov7.ui.fragment.GameWelfareFragment;

/** Game detail: shows the game id it is opened with and, once game/detail answers, the game's welfare (a game not released yet in trailer mode). */
public class GameDetailActivity extends ImmerseActivity {

    public static void start(Context context, String gameId) {
        context.startActivity(intent(context, gameId));
    }

    public static void start(Context context, String gameId, int type) {
        Intent intent = intent(context, gameId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /** The coupon centre's name for startUnreleased. */
    public static void start(Context context, String gameId, boolean unreleased, long issueTime) {
        startUnreleased(context, gameId, unreleased, issueTime);
    }

    /** A game not released yet, with its issue time in milliseconds. */
    public static void startUnreleased(Context context, String gameId, boolean unreleased, long issueTime) {
        Intent intent = intent(context, gameId);
        intent.putExtra("unreleased", unreleased);
        intent.putExtra("issueTime", issueTime);
        context.startActivity(intent);
    }

    /**
     * Every overload goes through here, so the game id is always stored under gameId.
     */
    private static Intent intent(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameId", gameId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getIntent().getStringExtra("gameId"));
        // On recreation the fragment manager restores the welfare fragment that was already added,
        // so requesting again would add a second one.
        if (savedInstanceState == null) {
            requestGameDetail();
        }
    }

    /** Asks for the game, sets its rebate for the welfare page, then creates that page with the game's name. */
    private void requestGameDetail() {
        HttpParams params = AppApi.getCommonHttpParams("game/detail");
        params.put("gameId", getIntent().getStringExtra("gameId"));
        // The callback runs after onCreate returns, so the welfare area stays empty until the
        // reply or failure arrives.
        RxVolley.post(AppApi.getUrl("game/detail"), params, new HttpCallbackDecode<GameDetailBean>(this, "") {
            @Override
            public void onDataSuccess(GameDetailBean data) {
                // A null body clears the rebate and passes a null name rather than throwing.
                SdkConstant.rebateInfoBean = data == null ? null : data.getRebateInfo();
                showWelfare(data == null ? null : data.getGameName());
            }

            @Override
            public void onFailure(String code, String msg) {
                // Cleared on failure so that a rebate from a game opened earlier is not left for
                // this one.
                SdkConstant.rebateInfoBean = null;
                showWelfare(null);
            }
        });
    }

    private void showWelfare(String gameName) {
        // commitAllowingStateLoss lets the add go through even when the reply arrives after the
        // state is saved, where commit would throw.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_welfare_container, GameWelfareFragment.newInstance(getIntent().getStringExtra("gameId"),
                        gameName, getIntent().getBooleanExtra("unreleased", false)))
                .commitAllowingStateLoss();
    }
}
