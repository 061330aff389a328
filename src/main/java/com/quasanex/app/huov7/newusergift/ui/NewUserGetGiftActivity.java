/*
 * start passes the gift code as the giftCode extra. onCreate reads it back, titles the page with
 * the text MissionListUtils.get_gift_item gives for that code, builds the list over gifts and then
 * calls loadGift. loadGift posts a GetGiftBean holding the code to freshman/checkGift. It appends
 * the returned items to gifts, the same list the NewUserGiftAdapter draws from, and then asks the
 * adapter to redraw.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.newusergift.model.CheckGiftResultBean;
import com.quasanex.app.huov7.newusergift.model.GetGiftBean;
import com.quasanex.app.huov7.newusergift.model.MissionListUtils;
import com.quasanex.app.huov7.newusergift.provider.NewUserGiftAdapter;
import com.quasanex.app.huov7.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/** The page of one taken new-user gift, opened with its gift code: the gift's items. */
public class NewUserGetGiftActivity extends ImmerseActivity {
    /**
     * The adapter holds this same list by reference, so appending to it and notifying is all an
     * update needs.
     */
    private final List<CheckGiftResultBean> gifts = new ArrayList<>();
    private NewUserGiftAdapter giftAdapter;

    public static void start(Context context, String giftCode) {
        Intent intent = new Intent(context, NewUserGetGiftActivity.class);
        intent.putExtra("giftCode", giftCode);
        context.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_get_gift);
        // A missing extra gives null, which then reaches both the title lookup and the request
        // unchanged.
        String giftCode = getIntent().getStringExtra("giftCode");
        TextView titleText = findViewById(com.qijin189.zyxsp.R.id.tv_titleName);
        titleText.setText(MissionListUtils.get_gift_item(giftCode));
        findViewById(com.qijin189.zyxsp.R.id.iv_titleLeft).setOnClickListener(v -> finish());
        RecyclerView listView = findViewById(R.id.rl_list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter exists before loadGift runs, so the reply's callback has it to notify.
        giftAdapter = new NewUserGiftAdapter(gifts);
        listView.setAdapter(giftAdapter);
        loadGift(giftCode);
    }

    private void loadGift(String giftCode) {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new GetGiftBean(giftCode)));
        HttpCallbackDecode<List<CheckGiftResultBean>> callback = new HttpCallbackDecode<List<CheckGiftResultBean>>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(List<CheckGiftResultBean> data) {
                // A null reply leaves the list unchanged and skips the redraw; items are appended,
                // not replaced, so a second load would add to what is shown.
                if (data != null) {
                    gifts.addAll(data);
                    giftAdapter.notifyDataSetChanged();
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("freshman/checkGift"), httpParamsBuild.getHttpParams(), callback);
    }
}
