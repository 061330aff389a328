/*
 * Shows the user's gift records as a pull-to-refresh list that loads 20 records per request.
 * MVCSwipeRefreshHelper is given the refresh layout and the adapter, and it calls back into
 * loadData through AdvRefreshListener. The call to refresh() at the end of initViews starts the
 * first page. Paging is keyed by lastId, which the server returns with each batch and the next
 * request sends back, and empty or failed loads are handed to CommonUtil together with the shared
 * items list.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.newusergift.model.GiftRecordListRequestBean;
import com.quasanex.app.huov7.newusergift.model.GiftRecordListResultBean;
import com.quasanex.app.huov7.newusergift.model.GiftRecordResultBean;
import com.quasanex.app.huov7.newusergift.provider.NewUserRecordProvider;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class NewUserGiftRecordMainActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * This list is shared with the MultiTypeAdapter and passed to the helper or CommonUtil on
     * every result, whether it is data, empty or a failure.
     */
    private Items items = new Items();
    private MVCSwipeRefreshHelper refreshHelper;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ImageView backButton;
    /**
     * Cursor for the next request. A value of 0 starts from the beginning, and each non-empty
     * batch replaces it with the lastId the server returned.
     */
    private long lastId = 0;

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewUserGiftRecordMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_gift_record_main);
        initViews();
    }

    private void initViews() {
        // View ids come from the com.qijin189.zyxsp R class, while the layout comes from
        // com.quasanex.app.huov7.R.
        backButton = findViewById(com.qijin189.zyxsp.R.id.iv_titleLeft);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout = findViewById(com.qijin189.zyxsp.R.id.swrefresh);
        recyclerView = findViewById(com.qijin189.zyxsp.R.id.recyclerView);

        refreshHelper = new MVCSwipeRefreshHelper(refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row gets 10dp below it, and only the first row also gets 10dp above, so
                // the list opens with the same gap that separates its rows.
                outRect.bottom = BaseAppUtil.dip2px(mContext, 10.0F);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = BaseAppUtil.dip2px(mContext, 10.0F);
                }
            }
        });
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // EmptyBean rows are drawn by EmptyProvider, which is given the refresh helper.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        adapter.register(GiftRecordResultBean.class, new NewUserRecordProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Loading starts only after the adapter and the listener have both been handed to the
        // helper.
        refreshHelper.refresh();
    }

    @Override
    public void loadData(final int pageCode) {
        // Page 1 is a fresh load, so the cursor is reset and the records are fetched from the
        // start.
        if (pageCode == 1) {
            lastId = 0;
        }
        GiftRecordListRequestBean requestBean = new GiftRecordListRequestBean(lastId, 20);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<GiftRecordListResultBean> callBack = new HttpCallbackDecode<GiftRecordListResultBean>(mContext, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GiftRecordListResultBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                // A null body, a null list or an empty list all count as empty and go to
                // handleEmptyData with the page code.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    lastId = data.getLastId();
                    // Only a short first page passes 1 as the last argument. For example, 12 rows
                    // on page 1 give 1, and 20 rows on page 1 give Integer.MAX_VALUE. 5 rows on
                    // page 2 also give Integer.MAX_VALUE, because only page 1 is checked.
                    if (pageCode == 1 && data.getList().size() < 20) {
                        refreshHelper.resultLoadData(items, data.getList(), 1);
                    } else {
                        refreshHelper.resultLoadData(items, data.getList(), Integer.MAX_VALUE);
                    }
                } else {
                    CommonUtil.handleEmptyData(pageCode, items, "亲，没有发现任何记录哦", refreshHelper);
                }
            }

            @Override
            public void onDataSuccess(GiftRecordListResultBean giftRecordListResultBean) {

            }

            @Override
            public void onFailure(String msgCode, String msg) {
                // A failure goes to CommonUtil with the page code, so it can treat a failed first
                // page differently from a failed later page.
                CommonUtil.handleLoadFailure(pageCode, items, refreshHelper);
            }
        };
        callBack.setShowTs(true);
        callBack.setLoadingCancel(false);
        callBack.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("freshman/giftTookList"), paramsBuild.getHttpParams(), callBack);
    }
}
