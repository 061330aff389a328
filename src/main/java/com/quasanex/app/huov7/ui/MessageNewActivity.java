/*
 * Lists the user's interactive messages in a pull-to-refresh, load-more RecyclerView. onCreate
 * registers an empty-state row and a message row on a MultiTypeAdapter over the shared items list.
 * It hands the adapter to MVCSwipeRefreshHelper and starts a refresh, and the helper drives
 * loadData(page) through the AdvRefreshListener callback. Each request sends lastId and a page
 * size of 20 to user/msg/interactiveList. Each non-empty reply moves lastId to the returned
 * cursor, so pages depend on being requested in order.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.InteractiveMessage;
import com.quasanex.app.huov7.model.InteractiveMessageListBean;
import com.quasanex.app.huov7.newusergift.model.GiftRecordListRequestBean;
import com.quasanex.app.huov7.provider.InteractiveMsgProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** The message centre: the user's interactive messages (replies, answers, likes), paged by lastId. */
public class MessageNewActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * Backing list shared by the adapter, the refresh helper and CommonUtil.handleEmptyData.
     */
    private final Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;
    /** Cursor for the next page; 0 asks for the first. */
    private long lastId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageNewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_new);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper(findViewById(R.id.swrefresh));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        adapter.register(InteractiveMessage.class, new InteractiveMsgProvider(this));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void loadData(final int page) {
        // Page 1 is a fresh load, so the cursor returns to 0 and the request asks for the first
        // page again.
        if (page == 1) {
            lastId = 0;
        }
        // The body reuses GiftRecordListRequestBean to carry (lastId, 20). The same authkey is
        // handed to the callback that decodes the reply.
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new GiftRecordListRequestBean(lastId, 20)));
        HttpCallbackDecode<InteractiveMessageListBean> callBack = new HttpCallbackDecode<InteractiveMessageListBean>(mContext,
                paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(InteractiveMessageListBean data) {
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    // The cursor moves only on a non-empty page, so an empty reply leaves it where
                    // it was.
                    lastId = data.getLastId();
                    // A short first page is the only page.
                    refreshHelper.resultLoadData(items, data.getList(),
                            page == 1 && data.getList().size() < 20 ? 1 : Integer.MAX_VALUE);
                } else {
                    // A null or empty list takes the same path as a network failure: the page
                    // number goes to CommonUtil.handleEmptyData with the 暂无消息 text.
                    onFailure(null, null);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                CommonUtil.handleEmptyData(page, items, "暂无消息", refreshHelper);
            }
        };
        callBack.setShowTs(true);
        RxVolley.post(AppApi.getUrl("user/msg/interactiveList"), paramsBuild.getHttpParams(), callBack);
    }
}
