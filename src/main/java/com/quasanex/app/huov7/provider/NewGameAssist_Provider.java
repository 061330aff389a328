/*
 * A multitype item provider that shows one game at a time from a list, with its icon, categories,
 * rating, player count, launch date and a horizontal row of coupons. The current index, current
 * game, coupon list, coupon adapter and selected coupon are fields of the provider rather than of
 * the holder, so the click listeners and network callbacks read whatever was bound last. Tapping
 * the switch label moves the index forward in a loop, spins the refresh icon, and rebinds once the
 * spin ends. Taking a coupon chains three POST requests: a login check, a phone-binding check,
 * then the claim, each started from the previous one's success callback.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.WelfareCouponAdapter;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewGameAssistDataBean;
import com.quasanex.app.huov7.model.NewGameAssistProviderBean;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.model.TookCouponRequestBean;
import com.quasanex.app.huov7.model.WelfareCouponBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.snatchtreasure.view.TreasureVerifyOrBindDialogUtil;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.view.AssistCouponRecyclerView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.text.SimpleDateFormat;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

import org.jetbrains.annotations.NotNull;

import per.wsj.library.AndRatingBar;

public class NewGameAssist_Provider extends ItemViewProvider<NewGameAssistProviderBean, NewGameAssist_Provider.ViewHolder> {
    /**
     * @param inflater    to create the item views
    * @param parent      to create the item view with the proper LayoutParams which is specified by the ViewBinder.
     * @return new item view
     */
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the view to the RecyclerView; parent only
        // supplies the LayoutParams.
        View root = inflater.inflate(R.layout.item_newgame_assist_pro, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewGameAssistProviderBean item) {
       // The index is kept, so a rebind shows the game the user last switched to, not the first
       // one, unless the new list no longer has that game.
       providerBean = item;
       // The game count is cached so the switch handler can wrap the index without reading the
       // bean again.
       gameCount = item.getDataList().size();
       // For example, an index of 3 with a new list of 3 games is out of range, so it resets to 0.
       if (currentIndex >= gameCount) {
           currentIndex = 0;
       }
       bindGameItem(holder);
    }

    private NewGameAssistDataBean currentGame;
   WelfareCouponAdapter couponAdapter;
   List<WelfareCouponBean> couponList = null;
    private void bindGameItem(@NonNull ViewHolder holder) {
       // This relies on providerBean and currentIndex having been set by onBindViewHolder, and it
       // is also called again from the animation callback after a switch.
       currentGame =providerBean.getDataList().get(currentIndex);
       L.log("下标：","当前下标"+currentIndex);
       L.log("下标：","全部下标"+gameCount);
        GlideUtils.loadImage(holder.gameIcon, currentGame.getIcon(),R.mipmap.default_icon_2);
        holder.gameName.setText(currentGame.getName());
        List<String> types = currentGame.getGameClassifyList();
        if (types != null && !types.isEmpty()) {
            holder.gameType.setVisibility(View.VISIBLE);
            // At most the first two categories are shown, joined by a space; any further entries
            // are ignored.
            if (types.size() == 1) {
                holder.gameType.setText(types.get(0));
            } else {
                holder.gameType.setText(types.get(0) + " " + types.get(1));
            }
        } else {
            holder.gameType.setVisibility(View.GONE);
        }
        if (currentGame.getScore() != null && Float.valueOf(currentGame.getScore()) > 0) {
            holder.ratingBar.setVisibility(View.VISIBLE);
            // The score string is halved for the star bar while the text keeps the raw value, so
            // "8.6" gives 4.3 on the bar and shows 8.6.
            float score = Float.parseFloat(currentGame.getScore()) / 2;
            holder.ratingBar.setRating(score);
            holder.gradedText.setText(currentGame.getScore());
        } else {
            // The rating is reset explicitly because a recycled holder may still hold a previous
            // game's stars.
            holder.ratingBar.setVisibility(View.GONE);
            holder.ratingBar.setRating(0);
            holder.gradedText.setText("暂无评分");
        }
        holder.playedCount.setText(CommonUtil.formatCount(currentGame.getPlayerCount()));

        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        // The online time is in seconds, and SimpleDateFormat expects milliseconds. The long
        // literal keeps the multiplication in long arithmetic, and formatting uses the device's
        // default time zone.
        long millis = currentGame.getGameOnlineTime() * 1000L;
        String date = sdf.format(millis);
        holder.onlineDate.setText(date + "上线");

        //设置优惠券
        couponList = currentGame.getCouponList();
        // A new adapter is built on every bind and switch, and the couponList and couponAdapter
        // fields are replaced with it. A claim that completes later updates whichever game's list
        // is current at that moment.
        couponAdapter = new WelfareCouponAdapter(couponList);
        holder.couponRecyclerView.setAdapter(couponAdapter);
        couponAdapter.notifyDataSetChanged();
        couponAdapter.setOnTookListener(new WelfareCouponAdapter.OnTookListener() {
            @Override
            public void onTook(@NotNull WelfareCouponBean data, @NotNull WelfareCouponAdapter adapter) {
                L.log("领取优惠券", "点击领取");
                // The tapped coupon is kept in a field because takeCoupon reads it only after two
                // network round trips.
                selectedCoupon = data;
                checkLogin(holder.itemView.getContext());
            }
        });

        //跳转到游戏详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // currentGame is read at click time, so after a switch the tap opens the game now
                // shown. Appending "" turns the id into the String the activity takes.
                GameDetailActivity.start(holder.itemView.getContext(), currentGame.getId() + "");
            }
        });
        //交换游戏
        holder.exchangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index advances cyclically; with 3 games it runs 0, 1, 2, 0.
                currentIndex = currentIndex + 1;
                if(currentIndex >=gameCount){
                    currentIndex=0;
                }
                // The icon rotates 180 degrees about its centre. With one repeat it plays twice at
                // 200 ms each, about 400 ms in total, and fillAfter keeps the final angle.
                RotateAnimation rotate = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotate.setFillAfter(true);
                rotate.setDuration(200);
                rotate.setRepeatCount(1);
                rotate.setInterpolator(new LinearInterpolator());
                rotate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        L.log("zmx", "re==logtest===onAnimationStart==");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        L.log("zmx", "re==logtest===onAnimationEnd==");
                        // The index was already advanced before the animation started, so the next
                        // game appears only when the spin finishes.
                        bindGameItem(holder);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        L.log("zmx", "re==logtest===onAnimationRepeat==");
                    }
                });
                holder.refreshIcon.startAnimation(rotate);


            }
        });


    }


    /**
     * Holds the views of one item and sets up the coupon list's horizontal layout once per holder
     * rather than on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        AssistCouponRecyclerView couponRecyclerView;//优惠券
        ImageView gameIcon;//游戏缩略图
        TextView gameName, gradedText;//游戏名，评分
        AndRatingBar ratingBar;//评分条
        TextView gameType;//游戏类型
        TextView playedCount;//游玩人数
        TextView onlineDate;//上线时间

        ImageView refreshIcon;//刷新动画
        TextView exchangeText;//切换游戏


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            couponRecyclerView = itemView.findViewById(R.id.rlv_coupons);
            gameIcon = itemView.findViewById(R.id.iv_game_icon);
            gameName = itemView.findViewById(com.qijin189.zyxsp.R.id.tv_game_name);
            gradedText = itemView.findViewById(com.qijin189.zyxsp.R.id.tv_graded);
            ratingBar = itemView.findViewById(com.qijin189.zyxsp.R.id.rating_score);
            gameType = itemView.findViewById(R.id.tv_game_type);
            playedCount = itemView.findViewById(com.qijin189.zyxsp.R.id.tv_played_count);
            onlineDate = itemView.findViewById(R.id.tv_online_date);

            // The coupon row scrolls horizontally.
            LinearLayoutManager layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            couponRecyclerView.setLayoutManager(layoutManager);

            refreshIcon = itemView.findViewById(com.qijin189.zyxsp.R.id.iv_refresh);
            exchangeText = itemView.findViewById(R.id.tv_exchange);

        }
    }

    /**
     * Set by the coupon tap listener and read by takeCoupon and its callback to find which coupon
     * to claim and mark.
     */
    WelfareCouponBean selectedCoupon;

    private NewGameAssistProviderBean providerBean;
    int gameCount = 0;
    /**
     * The index survives rebinds; onBindViewHolder resets it only when it falls outside the new
     * list.
     */
    int currentIndex = 0;


    /**
     * 校验登录
     */
    private void checkLogin(final Context context) {
        CommPageRequstBean baseRequestBean = new CommPageRequstBean();
        // The request bean is serialized to JSON for the body, and the builder's auth key is
        // passed to the callback so it can decode the response.
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<Object> httpCallback = new HttpCallbackDecode<Object>(context, builder.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                L.log("领取优惠券", "检查登录状态");
                // Only a successful login check moves on to the phone check. On failure the chain
                // stops after logging, and no coupon is claimed.
                checkPhoneBinding(context);
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log("领取优惠券", "检查登录失败" + code + "  " + msg);
            }
        };
        // This is the only request in the chain that turns setShowTs on; all three turn off the
        // loading indicator.
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/isLogin"), builder.getHttpParams(), httpCallback);

    }

    private void checkPhoneBinding(final Context context) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<OptStatusBean> httpCallback = new HttpCallbackDecode<OptStatusBean>(context, builder.getAuthkey()) {

            @Override
            public void onDataSuccess(OptStatusBean data) {
                L.log("领取优惠券", "检查绑定手机状态 " + data.getStatus());
                // Status 0 or 1 opens the verify-or-bind dialog instead of claiming, so the user
                // has to tap the coupon again afterwards. Status 2, 3 or 4 goes on to the claim,
                // and any other value does nothing.
                if (data.getStatus() == 0 || data.getStatus() == 1) {
                    new TreasureVerifyOrBindDialogUtil().show(context);
                } else if (data.getStatus() == 2 || data.getStatus() == 3 || data.getStatus() == 4) {
                    takeCoupon(context);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log("领取优惠券", "检查手机号失败" + code + "  " + msg);
            }
        };
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/isFullVerify"), builder.getHttpParams(), httpCallback);
    }

    /**
     * 领取优惠券
     */
    private void takeCoupon(final Context context) {
        TookCouponRequestBean requestBean = new TookCouponRequestBean();
        // The coupon is identified to the server by both its id and its batch code.
        requestBean.setCouponId(selectedCoupon.getCouponId());
        requestBean.setCouponBatchCode(selectedCoupon.getCouponBatchCode());

        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<OptStatusBean> httpCallback = new HttpCallbackDecode<OptStatusBean>(context, builder.getAuthkey()) {

            @Override
            public void onDataSuccess(OptStatusBean data) {
                int status = data.getStatus();
                L.log("领取优惠券", "领取完成 " + status);
                // Only status 1 counts as a successful claim; every other status shows the failure
                // toast.
                if (status == 1) {
                    T.show(context, "领取成功");
                    selectedCoupon.setTook(true);//设置已经领取
                    // Every entry in the current list whose id and batch code match the claimed
                    // coupon is marked as taken, not only the instance that was tapped.
                    for (int i = 0; i < couponList.size(); i++) {
                        WelfareCouponBean coupon = couponList.get(i);
                        if (coupon.getCouponId() == selectedCoupon.getCouponId()
                                && coupon.getCouponBatchCode().equals(selectedCoupon.getCouponBatchCode())) {
                            coupon.setTook(true);
                        }
                    }
                    // Redraws the rows so that the claim buttons reflect the new taken state.
                    couponAdapter.notifyDataSetChanged();  //刷新领取按钮
                } else {
                    T.show(context, "领取失败");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // A transport or decode failure is only logged, and the coupon stays unclaimed in
                // the list.
                L.log("领取优惠券", "领取失败" + code + "  " + msg);
            }
        };
        httpCallback.setLoadingCancel(false);
        httpCallback.setLoadingCancel(false);
        RxVolley.post(AppApi.getUrl("game/coupon/took"), builder.getHttpParams(), httpCallback);


    }
}
