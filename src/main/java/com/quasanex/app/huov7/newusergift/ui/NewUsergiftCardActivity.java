/*
 * Shows new-user recharge cards fetched from the server and lets the user claim one or open a
 * game's detail page. onCreate builds the views and adapter first, then posts the list request.
 * Its success callback refills the cards list the adapter was built on and tells the adapter to
 * redraw. Adapter clicks lead either to claimCard, which posts the card id and closes the screen
 * on success, or to the game detail screen. Both requests go through RxVolley with
 * HttpCallbackDecode callbacks built from the request's auth key.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.newusergift.model.GetCardGameBean;
import com.quasanex.app.huov7.newusergift.model.GiftCardListResultBean;
import com.quasanex.app.huov7.newusergift.model.GiftCardResultBean;
import com.quasanex.app.huov7.newusergift.provider.NewUserGiftCardAdapter;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手充值卡
 */
public class NewUsergiftCardActivity extends ImmerseActivity {

    /**
     * Backing list handed to the adapter; it is only cleared and refilled in place, so the adapter
     * keeps reading this same list object.
     */
    List<GiftCardResultBean> cards = new ArrayList<>();
    NewUserGiftCardAdapter cardAdapter;

    RecyclerView cardListView;
    TextView titleText;
    ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_usergift_card);
        // initViews must run before loadCardList, because the list callback calls cardAdapter,
        // which is only created in initViews.
        initViews();
        loadCardList();
    }

    /**
     * Posts a bare BaseRequestBean; the response replaces the whole contents of cards.
     */
    private void loadCardList() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<GiftCardListResultBean> callback = new HttpCallbackDecode<GiftCardListResultBean>(context, httpParamsBuild.getAuthkey(), true) {

            // Left empty; results are handled in the three-argument overload below.
            @Override
            public void onDataSuccess(GiftCardListResultBean data) {

            }

            @Override
            public void onDataSuccess(GiftCardListResultBean data, String code, String desc) {
                super.onDataSuccess(data, code, desc);
                // Clearing first means a repeated load replaces the cards instead of appending
                // duplicates.
                cards.clear();
                L.log("648游戏列表：" + data);
                if (data != null) {
                    cards.addAll(data.getList());
                    cardAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.logTag(NewUsergiftCardActivity.this.tag, code + " " + msg);
                T.show(NewUsergiftCardActivity.this.context, msg);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        // The list loads without a loading dialog, unlike the claim request.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("freshman/reChargeList"), httpParamsBuild.getHttpParams(), callback);
    }

    private void initViews() {
        titleText = findViewById(com.qijin189.zyxsp.R.id.tv_titleName);
        titleText.setText("648充值卡");
        backButton = findViewById(com.qijin189.zyxsp.R.id.iv_titleLeft);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cardListView = findViewById(R.id.rl_list);
        // This layout manager refuses vertical scrolling, so the list itself never scrolls.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁止列表纵向滑动
                return false;
            }
        };
        cardListView.setLayoutManager(manager);
        cardAdapter = new NewUserGiftCardAdapter(cards);
        cardListView.setAdapter(cardAdapter);
        // The adapter reports an id with each click: claiming sends it to claimCard, and the
        // detail action opens the game screen with it.
        cardAdapter.setOnClickListener(new NewUserGiftCardAdapter.OnClickLisener() {
            @Override
            public void onClaim(String id) {
                claimCard(id);
            }

            @Override
            public void onGameDetail(String id) {
                GameDetailActivity.start(context, id);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    /**
     * Needs no extras; the screen loads everything itself once created.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewUsergiftCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * Claims one card by posting its id wrapped in a GetCardGameBean.
     */
    private void claimCard(String id) {
        GetCardGameBean bean = new GetCardGameBean(id);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<GiftCardListResultBean> callback = new HttpCallbackDecode<GiftCardListResultBean>(context, httpParamsBuild.getAuthkey(), true) {

            @Override
            public void onDataSuccess(GiftCardListResultBean data) {

            }

            @Override
            public void onDataSuccess(GiftCardListResultBean data, String code, String desc) {
                super.onDataSuccess(data, code, desc);
                T.show(NewUsergiftCardActivity.this.context, "领取成功，请去领取记录查看");
                // Closing on success sends the user back and avoids claiming the same card twice
                // from this screen.
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                L.logTag(NewUsergiftCardActivity.this.tag, code + " " + msg);
                // Shows a fixed failure message, while the server's code and msg go only to the
                // log.
                T.show(NewUsergiftCardActivity.this.context, "领取失败");
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        // The claim shows a loading indicator that the user cannot cancel while the request runs.
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getUrl("freshman/getRechargeCard"), httpParamsBuild.getHttpParams(), callback);
    }
}
