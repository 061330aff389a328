/*
 * Shows one new game's card from assistData: icon, name, score, categories, player count, launch
 * date and a horizontal row of coupons. Taking a coupon runs a chain of requests. checkLogin posts
 * "user/isLogin". Its success calls checkVerified, which posts "user/isFullVerify". Status 0 or 1
 * opens a verify-or-bind dialog, and status 2, 3 or 4 calls takeCoupon to post "game/coupon/took".
 * The coupon tap stores selectedCoupon and coupons before the chain starts, and takeCoupon reads
 * them after the replies arrive. Tapping the card opens GameDetailActivity with the game's id.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.WelfareCouponAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewGameAssistDataBean;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.model.TookCouponRequestBean;
import com.quasanex.app.huov7.model.WelfareCouponBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.snatchtreasure.view.TreasureVerifyOrBindDialogUtil;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import per.wsj.library.AndRatingBar;

public class NewGameAssistFragment extends AutoLazyFragment{


    @BindView(R.id.iv_game_icon)
    ImageView iv_game_icon;
    @BindView(com.qijin189.zyxsp.R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_game_type)
    TextView tv_game_type;
    @BindView(com.qijin189.zyxsp.R.id.tv_graded)
    TextView tv_graded;
    @BindView(com.qijin189.zyxsp.R.id.tv_played_count)
    TextView tv_played_count;
    @BindView(com.qijin189.zyxsp.R.id.rating_score)
    AndRatingBar rating_score;
    @BindView(R.id.tv_online_date)
    TextView tv_online_date;
    @BindView(R.id.rlv_coupons)
    RecyclerView rlv_coupons;
    @BindView(R.id.fl_container)
    View fl_container;

    /**
     * Must be set before onCreateViewLazy runs; initView reads it with no null check.
     */
    private NewGameAssistDataBean assistData;

    /**
     * Created in initView over the coupon list. takeCoupon redraws it after a successful take.
     */
    private WelfareCouponAdapter couponAdapter;

    /**
     * Replaced on every coupon tap. takeCoupon reads whichever coupon was tapped last when its
     * request is built.
     */
    private WelfareCouponBean selectedCoupon;

    /**
     * The same list the adapter shows. It is walked to mark every entry matching a taken coupon.
     */
    private List<WelfareCouponBean> coupons;

    /**
     * Status 0 or 1 shows the verify-or-bind dialog instead of taking the coupon. Status 2 to 4
     * goes on to takeCoupon. Any other status does nothing.
     */
    private void checkVerified() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<OptStatusBean> callbackDecode = new HttpCallbackDecode<OptStatusBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                int status = data.getStatus();
                if (status == 0 || status == 1) {
                    new TreasureVerifyOrBindDialogUtil().show(mContext);
                } else if (status == 2 || status == 3 || status == 4) {
                    takeCoupon();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.e(TAG, "code = " + code + "\n  msg = " + msg);
            }
        };
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);
        // Uses the one-argument success callback, unlike the other requests in this file, which
        // use the three-argument one.
        RxVolley.post(AppApi.getUrl("user/isFullVerify"), httpParamsBuild.getHttpParams(), callbackDecode);
    }

    /**
     * Any decoded success moves on to checkVerified. A failure is only logged, so the chain stops
     * there.
     */
    private void checkLogin() {
        CommPageRequstBean requestBean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(
                getContext(), httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(Object data) {
                checkVerified();
            }

            @Override
            public void onFailure(String code, String msg) {
                L.e(TAG, code + " " + msg);
            }

            @Override
            public void onDataSuccess(Object data, String code, String desc) {
                super.onDataSuccess(data, code, desc);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/isLogin"), httpParamsBuild.getHttpParams(), callback);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mContext);
        layoutManager.setOrientation(MyLinearLayoutManager.HORIZONTAL);
        rlv_coupons.setLayoutManager(layoutManager);
        // Puts 13dp on the right of every coupon and also on the left of the first. With three
        // coupons that gives 13dp at both ends and 13dp between neighbours.
        rlv_coupons.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int space = BaseAppUtil.dip2px(mContext, 13);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = space;
                }
                outRect.right = space;
            }
        });
        GlideUtils.loadImage(iv_game_icon,assistData.getIcon(), R.mipmap.default_icon_2);
        tv_game_name.setText(assistData.getName());
        // The score is a string on a 10-point scale shown on a half-size bar. For example, "8.6"
        // sets 4.3 stars, and the label shows "8.6" as received.
        if(assistData.getScore()!=null && Float.valueOf(assistData.getScore())>0){
            float rating = Float.valueOf(assistData.getScore())/2;
            rating_score.setRating(rating);
            tv_graded.setText(assistData.getScore());
        }else{
            // A null or non-positive score shows an empty bar and "0.0".
            rating_score.setRating(0);
            tv_graded.setText("0.0");
        }
        List<String> typeList = assistData.getGameClassifyList();
        if (typeList != null && !typeList.isEmpty()) {
            tv_game_type.setVisibility(View.VISIBLE);
            // At most two categories are shown. For example, ["RPG", "Card"] becomes "RPG·Card"
            // and any further entries are ignored.
            if (typeList.size()==1) {
                tv_game_type.setText(typeList.get(0));
            } else {
                tv_game_type.setText(typeList.get(0) + "·" +typeList.get(1));
            }
        } else {
            tv_game_type.setVisibility(View.GONE);
        }

        // Appends "人在玩" (people playing) to the formatted player count.
        tv_played_count.setText(CommonUtil.formatCount(assistData.getPlayerCount()) + "人在玩");

        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        // The launch time is in seconds, so it is scaled to milliseconds. The 1000L keeps the
        // product in long, so 1,700,000,000 seconds becomes 1,700,000,000,000 ms without int
        // overflow. The pattern prints month and day in the device's default time zone.
        String onlineDate = format.format(new Date(assistData.getGameOnlineTime() * 1000L));
        tv_online_date.setText(onlineDate + "上线");

        couponAdapter = new WelfareCouponAdapter(assistData.getCouponList());
        rlv_coupons.setAdapter(couponAdapter);
        couponAdapter.setOnTookListener(new WelfareCouponAdapter.OnTookListener() {
            @Override
            public void onTook( @NotNull WelfareCouponBean item, WelfareCouponAdapter adapter) {
                // Both values are stored before the async chain, because takeCoupon uses them only
                // after the login and verify replies have come back.
                selectedCoupon = item;

                coupons = assistData.getCouponList();
                checkLogin();
            }
        });

        fl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game id is converted to a string for GameDetailActivity.start.
                GameDetailActivity.start(mContext, String.valueOf(assistData.getId()));
            }
        });
    }

    /**
     * Sends the selected coupon's id and batch code.
     */
    private void takeCoupon() {
        TookCouponRequestBean bean = new TookCouponRequestBean();
        bean.setCouponId(selectedCoupon.getCouponId());
        bean.setCouponBatchCode(selectedCoupon.getCouponBatchCode());
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));

        HttpCallbackDecode<OptStatusBean> callbackDecode = new HttpCallbackDecode<OptStatusBean>(getContext(), params.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data, String code, String desc) {
                // Status 1 is the only success. The selected coupon and each list entry with the
                // same couponId and an equal batch code are marked as taken, so copies in the list
                // show the new state.
                if(data.getStatus()==1){
                    T.show(mContext,"领取成功");
                    selectedCoupon.setTook(true);

                    for (int i=0;i<coupons.size();i++){
                        WelfareCouponBean welfareCouponBean = coupons.get(i);
                        if (selectedCoupon.getCouponId() == welfareCouponBean.getCouponId()
                                && selectedCoupon.getCouponBatchCode().equals(welfareCouponBean.getCouponBatchCode())) {
                            welfareCouponBean.setTook(true);
                        }
                    }
                    // Redraws the whole coupon row so every marked entry updates.
                    couponAdapter.notifyDataSetChanged();
                } else {
                    T.show(mContext,"领取失败");
                }

            }

            @Override
            public void onDataSuccess(OptStatusBean data) {

            }

            @Override
            public void onFailure(String code, String msg) {
                L.e(TAG, code + " " + msg);
                // On failure, the server's message is shown to the user as it is.
                T.show(mContext, msg);
            }
        };
        callbackDecode.setLoadingCancel(false);
        callbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("game/coupon/took"), params.getHttpParams(), callbackDecode);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initView must follow setContentView because it reads the views in this layout.
        setContentView(R.layout.item_newgame_assist_layout);
        initView();
    }
}
