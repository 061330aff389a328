/*
 * Lists the signed-in user's favorites in a swipe-refresh list, with the kind chosen by the "type"
 * argument that newInstance stores. Type 1 loads goods and type 2 loads games. initViews connects
 * a refresh helper to a multi-type adapter over the shared items list and starts the first load.
 * The helper then calls loadData for each page. Paging follows a lastId cursor that comes from
 * each successful response and is reset on page 1. A delete from a game row posts a removal
 * through removeFavorite and refreshes the list when the server answers "200".
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CollectListRequestBean;
import com.quasanex.app.huov7.model.GameCollectDataBean;
import com.quasanex.app.huov7.model.GoodsDataBean;
import com.quasanex.app.huov7.model.GoodsModel;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.provider.CollectionGameItemProvider;
import com.quasanex.app.huov7.shop.adapter.TranslationListProvider;
import com.quasanex.app.huov7.shop.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.shop.model.ResultBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;
import com.qijin189.zyxsp.R;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MyFavoriteFragment extends AutoLazyFragment implements
        AdvRefreshListener {

    /**
     * Assigned by MyFavoriteFragment_ViewBinding from the inflated layout. Unbind sets both view
     * fields back to null.
     */
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Drives paging. It calls back into loadData through the listener registered in initViews and
     * takes each page's rows through resultLoadData.
     */
    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;

    /**
     * Backing list shared by the adapter and the refresh helper. Every resultLoadData call passes
     * this list as the target.
     */
    Items items = new Items();
    /**
     * 1 selects goods and 2 selects games. loadData sends a request only for these two values.
     */
    private int type = 1;
    /**
     * Server cursor from the last successful page. It is sent with every request and reset to 0
     * when page 1 is loaded.
     */
    private long lastId ;
    /**
     * Sent as the request limit. In the goods branch, a page shorter than this changes what is
     * passed to the refresh helper.
     */
    private int pageSize = 20;

    /**
     * Uses swrefresh and recyclerView, so it can run only after the layout is set. Both providers
     * are registered before the adapter is handed to the helper and before refresh starts loading.
     */
    private void initViews(){
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to 1 when the arguments lack the key.
            type = bundle.getInt("type", 1);
        }

        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);

        CollectionGameItemProvider provider = new CollectionGameItemProvider();
        adapter.register(NewGameModel.class, provider);
        // GoodsBean rows get a provider that also holds the refresh helper. The 3 is passed
        // through as is.
        adapter.register(GoodsBean.class, new TranslationListProvider(mContext, refreshHelper, 3));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load through the listener set on the line above.
        refreshHelper.refresh();
        // A delete on a game row removes that game's favorite by its game id.
        provider.setOnDeleteListener(new CollectionGameItemProvider.OnDeleteListener() {
            @Override
            public void onDelete(NewGameModel data) {
                removeFavorite(data.getGameId());
            }
        });
    }

    /**
     * Putting type into the arguments lets initViews read it back, including when the fragment is
     * recreated from saved state.
     */
    public static MyFavoriteFragment newInstance(int type) {
        MyFavoriteFragment fragment = new MyFavoriteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initViews must follow setContentView because it uses the views in this layout.
        setContentView(com.quasanex.app.huov7.R.layout.fragment_my_favorite_games);
        initViews();
    }

    @Override
    public void loadData(final int page) {

        CollectListRequestBean bean = new CollectListRequestBean();
        // Page 1 means a fresh list, so the cursor restarts at 0 and the server returns from the
        // beginning.
        if (page == 1) {
            lastId = 0;
        }
        bean.setLastId(lastId);
        bean.setLimit(pageSize);
        bean.setType(type);

        if (type == 1) {
            final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
            HttpCallbackDecode<GoodsDataBean> callback = new HttpCallbackDecode<GoodsDataBean>(mContext, httpParamsBuild.getAuthkey()) {
                // Left empty. The three-argument overload below handles the response.
                @Override
                public void onDataSuccess(GoodsDataBean data) {

                }

                @Override
                public void onDataSuccess(GoodsDataBean data, String code, String desc) {
                    super.onDataSuccess(data, code, desc);
                    // A missing or empty list hands the helper an empty list with page - 1; for
                    // example, an empty reply on page 3 passes 2.
                    if (data == null || data.getList() == null
                            || data.getList().size() <= 0) {
                        refreshHelper.resultLoadData(items, new ArrayList<GoodsBean>(), page - 1);
                        return;
                    }
                    // Kept so the next page request continues after this one.
                    lastId = data.getLastId();
                    ArrayList<Object> list = new Items();
                    // Each GoodsModel is copied field by field into a GoodsBean, the class
                    // registered with TranslationListProvider, so the adapter can render it.
                    for (GoodsModel goodsModel : data.getList()) {
                        GoodsBean bean = new GoodsBean();
                        bean.setAccount_deal_id(goodsModel.getAccountDealId());
                        bean.setImage(goodsModel.getImage());
                        bean.setGamename(goodsModel.getGameName());
                        bean.setTitle(goodsModel.getTitle());
                        bean.setUpdate_time(goodsModel.getUpdateTime());
                        bean.setTotal_price(goodsModel.getPrice());
                        list.add(bean);
                    }
                    // With 12 goods and pageSize 20, the helper receives 1. With exactly 20, it
                    // receives Integer.MAX_VALUE.
                    if (list.size() < pageSize){
                        refreshHelper.resultLoadData(items, list,1);
                    }else {
                        refreshHelper.resultLoadData(items, list,Integer.MAX_VALUE);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    L.e(TAG, code + " " + msg);
                    // A failed request passes null for both the rows and the third argument.
                    refreshHelper.resultLoadData(items, null, null);
                }
            };
            // Toasts on, loading dialog off and not cancelable. The type 2 branch and
            // removeFavorite use the same three settings.
            callback.setShowTs(true);
            callback.setLoadingCancel(false);
            callback.setShowLoading(false);
            RxVolley.post(AppApi.getUrl("collect/list"), httpParamsBuild.getHttpParams(), callback);
        }else if (type == 2){
            final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
            HttpCallbackDecode<GameCollectDataBean>  callback = new HttpCallbackDecode<GameCollectDataBean>(mContext, httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(GameCollectDataBean data) {

                }

                @Override
                public void onDataSuccess(GameCollectDataBean data, String code, String desc) {
                    super.onDataSuccess(data, code, desc);
                    if (data == null || data.getList() == null
                            || data.getList().size() <= 0) {
                        // Same empty handling as the goods branch: an empty list and page - 1.
                        refreshHelper.resultLoadData(items, new ArrayList<NewGameModel>(), page - 1);
                        return;
                    }
                    lastId = data.getLastId();
                    ArrayList<Object> list = new Items();
                    list.addAll(data.getList());
                    // Unlike the goods branch, this always passes Integer.MAX_VALUE, whatever the
                    // page size.
                    refreshHelper.resultLoadData(items, list,Integer.MAX_VALUE);
                }

                @Override
                public void onFailure(String code, String msg) {
                    L.e(TAG, code + " " + msg);
                    refreshHelper.resultLoadData(items, null, null);
                }
            };
            callback.setShowTs(true);
            callback.setLoadingCancel(false);
            callback.setShowLoading(false);
            RxVolley.post(AppApi.getUrl("collect/list"), httpParamsBuild.getHttpParams(), callback);
        }


    }

    /**
     * 删除收藏
     */
    public void removeFavorite(String id) {
        // Posts the given id with operation "2" and type 2 to "deal/account/operation_collect".
        // The response only triggers a toast and, on success, a refresh.
        AccountOperationFavorRequestBean bean = new AccountOperationFavorRequestBean();
        bean.setId(id);
        bean.setOperation("2");
        bean.setType(2);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {

            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String desc) {

                // Only the code string "200" counts as success. Any other code shows the failure
                // toast and leaves the list as it is.
                if ("200".equals(code)) {
                    T.show(mContext, "删除收藏成功");
                    // Reloads the list so the removed favorite no longer appears.
                    refreshHelper.refresh();
                } else {
                    T.show(mContext, "删除收藏失败");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.e(TAG, code + " " + msg);
                // A failed request shows the same failure toast as a non-200 reply.
                T.show(mContext, "删除收藏失败");
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/operation_collect"), httpParamsBuild.getHttpParams(), callback);
    }
}
