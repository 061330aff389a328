/*
 * Builds and keeps current the personal-center screen, which shows the profile, VIP and month-card
 * state, balances, counters and badges, and opens the screen behind each entry. When the view is
 * created lazily, the fragment inflates its layout, registers on EventBus, wires extra views, and
 * starts the SDK init, the user-detail request and the message-count request. A successful
 * user-detail response fills the fragment's fields, redraws the header through updateUserInfo, and
 * only then requests the center counters. Clicks fall into two groups: one group opens screens at
 * once, and the other first asks the server through checkLoginThenNavigate and dispatches in
 * handleLoggedInClick only on success. updateUserInfo writes VIP, month-card, nickname and
 * portrait state into SdkConstant statics, and the month-card entry reads that state back.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.ui.FootprintListActivity;
import com.quasanex.app.huov7.comment.ui.MyAnswerAndQuestionActivity;
import com.quasanex.app.huov7.comment.ui.MyCommentListActivity;
import com.quasanex.app.huov7.coupon.ui.CouponActivity;
import com.quasanex.app.huov7.feedback.model.FeedBackListRequestBean;
import com.quasanex.app.huov7.feedback.model.FeedListResultBean;
import com.quasanex.app.huov7.feedback.ui.FeedBackApplyActivity;
import com.quasanex.app.huov7.feedback.ui.FeedBackListActivity;
import com.quasanex.app.huov7.game_activites.ui.Apply_list_Activity;
import com.quasanex.app.huov7.honor_vip.model.UserDataUpdateEvent;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipCenterActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.luckybuy.ui.LuckyBuyActivity;
import com.quasanex.app.huov7.model.CenterUserInfoResultBean;
import com.quasanex.app.huov7.model.CheckUpdateEvent;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.model.MessageCountBean;
import com.quasanex.app.huov7.model.MessageCountUpdateEvent;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;
import com.quasanex.app.huov7.model.ScoreExchangeEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.monthcard.model.ExtentionMonthCardInfo;
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.share.ui.ShareUserListActivity;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSmallAccountEvent;
import com.quasanex.app.huov7.smallaccountrecycle.ui.SmallAccountRecycleActivity;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureMainActivity;
import com.quasanex.app.huov7.task.model.MyScoreBean;
import com.quasanex.app.huov7.task.model.UpdateScoreEvent;
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.Benefit_redemption_Activity;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.CustomerServiceWebActivity;
import com.quasanex.app.huov7.ui.IncomeAndSpendDetailActivity;
import com.quasanex.app.huov7.ui.MessageNewActivity;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.quasanex.app.huov7.ui.MyFavoriteActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.SigninNewActivity;
import com.quasanex.app.huov7.ui.StartServerNewActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.VipIconSetUtil;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;
import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.liang530.log.SP;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.qijin189.zyxsp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户中心
 */
public class UserCenterFragment extends AutoLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.riv_head_img)
    RoundedImageView riv_head_img;   //头像

    @BindView(R.id.tv_nickName)
    TextView tv_nickName;            //昵称

    @BindView(R.id.tv_vip_status)
    TextView tv_vip_status;           //会员等级框

    @BindView(R.id.vip_label_bg)
    View vip_label_bg;

    @BindView(R.id.iv_current_vip_level)
    ImageView iv_current_vip_level;   //当前等级icon

    @BindView(R.id.tv_vip_expiration_time)
    TextView tv_vip_expiration_time;       //到期时间

    @BindView(R.id.tv_year_vip)
    TextView tv_year_vip;

    @BindView(R.id.tv_monthcard_status)
    TextView tv_monthcard_status;    //省钱卡状态

    @BindView(R.id.tv_monthcard_expiration_time)
    TextView tv_monthcard_expiration_time;    //省钱卡到期时间

    @BindView(R.id.iv_monthcard_tip)
    ImageView iv_monthcard_tip;

    @BindView(R.id.tv_account)
    TextView tv_account;            //账号

    @BindView(R.id.tv_mobile)
    TextView tv_mobile;             //手机号

    @BindView(R.id.tv_coin_amount)
    TextView tv_coin_amount;       //平台币额度

    @BindView(R.id.tv_footprint_amount)
    TextView tv_footprint_amount;   //足迹数量

    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;          //消息数量

    @BindView(R.id.tv_coupon_count)
    TextView tv_coupon_count;       //优惠券数量

    @BindView(R.id.iv_have_feedback)
    ImageView iv_have_feedback;   //是否有反馈新消息

    @BindView(R.id.tv_comment_amount)
    TextView tv_comment_amount;     //评论数量

    @BindView(R.id.tv_answer_amount)
    TextView tv_answer_amount;      //回答数量

    @BindView(R.id.tv_thumbs_up_amount)
    TextView tv_thumbs_up_amount;   //我获赞数量

    @BindView(R.id.tv_my_score)
    TextView tv_my_score;            //我的积分

    @BindView(R.id.tv_verify_status)
    TextView tv_verify_status;      //实名认证状态

    @BindView(R.id.iv_task_status)
    View iv_task_status;       //任务状态标记

    @BindView(R.id.nsv_user_center)
    NestedScrollView nsv_user_center;                   //ScrollView

    @BindView(R.id.swiperefresh_user_center)
    SwipeRefreshLayout swiperefresh_user_center;       //下拉刷新

    @BindView(R.id.ll_honor_vip_container)
    LinearLayout ll_honor_vip_container;          //荣耀VIP中心入口
    @BindView(R.id.ll_vip_container)
    LinearLayout ll_vip_container;                //VIP中心入口

    @BindView(R.id.ll_basic_data_container)
    LinearLayout ll_basic_data_container;             //基础资料

    /**
     * Taps here and on tv_umeng_devicetoken both feed devInfoClickCount, which drives the hidden
     * toggle in onClickNoLogin.
     */
    @BindView(R.id.ll_device_info_container)
    LinearLayout ll_device_info_container;

    @BindView(R.id.ll_snatch_treasure_container)
    LinearLayout ll_snatch_treasure_container;    //我的夺宝
    @BindView(R.id.view_space_fill)
    View view_space_fill;

    /**
     * Holds the media channel name set in initViews, and is shown or hidden by the ten-tap toggle.
     */
    @BindView(R.id.tv_umeng_devicetoken)
    TextView tv_umeng_devicetoken;

    @BindView(R.id.rl_msg_container)
    RelativeLayout rl_msg_container;    //消息中心

    @BindView(R.id.rl_setting_container)
    RelativeLayout rl_setting_container;    //设置中心

    /**
     * Counts taps on the two device-info views together and is reset to 0 each time the tenth tap
     * flips the text's visibility.
     */
    private int devInfoClickCount = 0;

    /**
     * Copied from each successful user-detail response before updateUserInfo runs.
     */
    private int victoryCountToday, victoryCount, victoryRate, lowScore, highScore, couponCount;
    /**
     * Set in requestUserInfo just before updateUserInfo, which reads this field rather than the
     * response to show or hide the feedback dot, so the assignment must come first.
     */
    private boolean hasFeedbackNews;
    /**
     * Copied from each successful user-detail response.
     */
    private String playerId, sessionId;
    /**
     * Filled in initViews with one MediaResource built from SdkConstant.videoUrl.
     */
    private ArrayList mediaResources;
    private LinearLayout applyActivityContainer;
    /**
     * Found in initViews and wired there, and its click opens the redemption screen with no login
     * check.
     */
    private LinearLayout benefitRedemptionContainer;

    /**
     * Activity badge, found by id and shown only when the center counters report a non-zero
     * activity flag.
     */
    RoundedImageView activeStatusIcon;
    /**
     * Rebate badge, shown only when the center counters report a non-zero rebate flag, and hidden
     * on failure and for guests.
     */
    RoundedImageView backMoneyStatusIcon;
    /**
     * Mirrors the last updateUserInfo call and is read only when the footprint list is opened.
     */
    private boolean vipExpired;

    /**
     * Copied from each successful user-detail response.
     */
    private int leastMember;

    /**
     * Relies on setContentView having run first, because it calls getView() and uses the
     * ButterKnife-bound fields such as tv_umeng_devicetoken and swiperefresh_user_center.
     */
    private void initViews() {
        backMoneyStatusIcon =getView().findViewById(R.id.iv_backmoney_status);
        activeStatusIcon =getView().findViewById(R.id.iv_active_status);
        //申请活动入口
        applyActivityContainer = getView().findViewById(R.id.ll_apply_activity);
        // The apply-activity entry is not in either @OnClick list, so it is wired here, and
        // handleLoggedInClick has a case for its id.
        applyActivityContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkLoginThenNavigate(v);
            }
        });
        //福利兑换入口
        benefitRedemptionContainer = getView().findViewById(R.id.ll_zyx_benefit_redemption);
        LinearLayout contactServiceContainer = getView().findViewById(R.id.ll_contact_service_container);

        // Selectable text lets the reported channel name be copied once the hidden toggle has
        // shown it.
        tv_umeng_devicetoken.setText("上报的媒体渠道为：" + BaseAppUtil.getMediaInfo(context).getMediaName());
        tv_umeng_devicetoken.setTextIsSelectable(true);

        // The pull-to-refresh spinner cycles through these four colours while a refresh is
        // running.
        swiperefresh_user_center.setColorSchemeResources(R.color.bg_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A pull calls onRefresh, and the spinner is stopped by the request callbacks, not here.
        swiperefresh_user_center.setOnRefreshListener(this);

        // Opens directly with no server login check, unlike the apply-activity entry above.
        benefitRedemptionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Benefit_redemption_Activity.start(context);
            }
        });

        // The entry shows only when the flag equals 1, and any other value hides it.
        if (SdkConstant.isShowSnatchTreasure != 1) {
            ll_snatch_treasure_container.setVisibility(View.GONE);
        } else {
            ll_snatch_treasure_container.setVisibility(View.VISIBLE);
        }

        // The list built here has exactly one element.
        MediaResource mediaResource = new MediaResource(SdkConstant.videoUrl, 2);
        mediaResources = new ArrayList();
        mediaResources.add(mediaResource);

    }

    /**
     * Shared refresh path for the first load, the personal-center, small-account and
     * score-exchange events, and pull-to-refresh.
     */
    private void initSdk() {
        HuosdkManager.getInstance().initSdk(context, new OnInitSdkListener() {

            @Override
            public void initSuccess(String code, String msg) {
                // On successful init, other subscribers are asked to check for an update.
                EventBus.getDefault().post(new CheckUpdateEvent()); //检测更新
            }

            // An init error is not handled here, and the user-info request below runs either way.
            @Override
            public void initError(String code, String msg) {
            }
        });
        // Called straight after initSdk returns, not from initSuccess, so the profile reload does
        // not wait on init or depend on it.
        requestUserInfo();
    }

    /**
     * Every id here needs a signed-in session: the click is held until user/isLogin succeeds, and
     * then handleLoggedInClick picks the screen by id.
     */
    @OnClick({R.id.rl_msg_container, R.id.ll_basic_data_container, R.id.ll_feedback_container,
            R.id.ll_footprint_container, R.id.ll_comment_container, R.id.ll_recharge_record_container,
            R.id.tv_recharge, R.id.tv_daily_singin, R.id.ll_trumpet_recycle_container,
            R.id.ll_invitation_container, R.id.ll_gift_bag_container, R.id.riv_head_img,
            R.id.ll_coupon_center_container, R.id.ll_answer_container, R.id.ll_favorite_container})
    public void onClick(View v) {
        // The view is passed on so its id can be read inside the async success callback.
        checkLoginThenNavigate(v);
    }

    /**
     * Entries that open at once without asking the server, except ll_rebate_container, which is
     * sent to the login check below.
     */
    @OnClick({R.id.ll_lucky_buy_container, R.id.ll_task_hall_container, R.id.ll_open_server_container,
            R.id.ll_snatch_treasure_container, R.id.ll_activity_center_container, R.id.ll_use_guide_container,
            R.id.ll_contact_service_container, R.id.ll_monthcard_container, R.id.ll_earn_coin_container,
            R.id.ll_score_container, R.id.tv_score_mall, R.id.ll_rebate_container,
            R.id.ll_honor_vip_container, R.id.ll_vip_container, R.id.rl_setting_container,
            R.id.ll_device_info_container, R.id.tv_umeng_devicetoken})
    public void onClickNoLogin(View v) {
        // Each listed id has a case, so every click here either opens a screen, feeds the
        // device-info counter or goes to the login check.
        switch (v.getId()) {
            case R.id.ll_lucky_buy_container:
                LuckyBuyActivity.start(context);
                break;
            case R.id.ll_open_server_container:
                StartServerNewActivity.start(context);
                break;
            case R.id.ll_activity_center_container:
                CommentFragmentActivity.start(context, 2, null);
                break;
            case R.id.ll_task_hall_container:
                TaskHallMainActivity.start(context);
                break;
            case R.id.ll_use_guide_container:
                // Both web entries build their URL from a relative path through AppApi.getUrl.
                WebViewActivity.start(context, "使用指南", AppApi.getUrl("explain/app"));
                break;

            case R.id.ll_contact_service_container:
                CustomerServiceWebActivity.start(context, AppApi.getUrl("system/helpInfoH5"));
                break;

            case R.id.ll_snatch_treasure_container:
                SnatchTreasureMainActivity.start(context);
                break;
            case R.id.ll_monthcard_container:
                // Reads the month card stored by the last updateUserInfo. After logout, or before
                // any user detail arrives, it is null, so the screen opens with status 0.
                ExtentionMonthCardInfo monthlycardInfo = SdkConstant.monthlycardInfo;
                if (monthlycardInfo != null) {
                    MonthCardActivity.start(context, monthlycardInfo.getStatus());
                } else {
                    MonthCardActivity.start(context, 0);
                }
                break;
            case R.id.ll_earn_coin_container:
                MakeMoneyActivity.start(context);
                break;
            // The score row and the score-mall text open the same screen.
            case R.id.ll_score_container:
            case R.id.tv_score_mall:
                ScoreMallNewActivity.start(context);
                break;
            // The two device-info views share one counter, so for example seven taps on one and
            // three on the other make the tenth tap that flips visibility.
            case R.id.ll_device_info_container:
            case R.id.tv_umeng_devicetoken:

                ++devInfoClickCount;
                // Each run of ten taps flips the text once, so ten taps show it and ten more hide
                // it.
                if (devInfoClickCount >= 10) {

                    if (tv_umeng_devicetoken.getVisibility() == View.GONE) {
                        tv_umeng_devicetoken.setVisibility(View.VISIBLE);
                    } else {
                        tv_umeng_devicetoken.setVisibility(View.GONE);
                    }

                    // The reset starts the next run of ten taps from zero.
                    devInfoClickCount = 0;
                }

                break;
            case R.id.ll_honor_vip_container:
                HonorVipCenterActivity.start(context);
                break;

            case R.id.ll_vip_container:
                VipCenterNewActivity.start(context);
                break;

            case R.id.rl_setting_container:
                SettingActivity.start(context);
                break;
            // Rebate stays in the no-login list but still goes through the server check, and on
            // success it reaches the RebateActivity case in handleLoggedInClick.
            case R.id.ll_rebate_container:
                checkLoginThenNavigate(v);
                break;

        }
    }

    /**
     * 登录注销
     *
     * @param logoutEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        // Passing null takes the guest branch, which blanks every counter and badge and clears the
        // SdkConstant profile statics.
        updateUserInfo(null);
    }

    /**
     * Receives counts posted by any sender, including this fragment's own post in
     * requestMessageCount, which applies the same text a second time. For example, 150 shows
     * "99+", 7 shows "7", and 0 hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountUpdateEvent(MessageCountUpdateEvent event) {
        int sysMsgCount = event.getSysMsgCount();
        if (sysMsgCount > 0) {
            tv_msg_count.setVisibility(View.VISIBLE);
            if (sysMsgCount <= 99) {
                tv_msg_count.setText(String.valueOf(sysMsgCount));
            } else {
                tv_msg_count.setText("99+");
            }
        } else {
            tv_msg_count.setVisibility(View.GONE);
        }
    }


    /**
     * A full reload through initSdk, which re-requests the user detail and then the center
     * counters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalCenterUpdateEvent(PersonalCenterUpdateEvent event) {
        initSdk();

    }

    /**
     * After a small-account recycle, the profile and counters are reloaded the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleSmallAccountEvent(RecycleSmallAccountEvent event) {
        initSdk();

    }

    /**
     * Runs the same pair as the first load: initSdk (user detail, then counters) and the message
     * count. Whichever callback arrives stops the spinner.
     */
    @Override
    public void onRefresh() {
        initSdk();
        requestMessageCount();
    }

    /**
     * Refreshes only the score text, leaving the profile and counters as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateScoreEvent(UpdateScoreEvent event) {
        requestMyScore();
    }

    /**
     * Re-requests the user detail without initialising the SDK again. The counters still follow on
     * success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDataUpdateEvent(UserDataUpdateEvent event) {
        requestUserInfo();
    }

    /**
     * 兑换成功回调
     *
     * @param scoreExchangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scoreExchangeEvent(ScoreExchangeEvent scoreExchangeEvent) {
        //积分兑换成功刷新用户数据
        initSdk();
    }

    /**
     * Sends an empty BaseRequestBean serialised to JSON, and the callback is given the builder's
     * auth key to decode the response.
     */
    private void requestMessageCount() {
        BaseRequestBean requestBean = new BaseRequestBean();
        String neededEncodeParam = GsonUtil.getGson().toJson(requestBean);
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(neededEncodeParam);
        HttpCallbackDecode<MessageCountBean> httpCallback = new HttpCallbackDecode<MessageCountBean>(context,
                httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(MessageCountBean data) {
                // The spinner stops as soon as any success arrives, whether or not data is
                // present.
                swiperefresh_user_center.setRefreshing(false);

                if (data != null) {
                    int allCount = data.getAllCount();
                    int systemMessageCount = data.getSystemMessageCount();
                    // Only a positive system count shows the badge and is broadcast. Zero or a
                    // null body hides the badge and posts nothing.
                    if (systemMessageCount > 0) {
                        tv_msg_count.setVisibility(View.VISIBLE);
                        if (systemMessageCount <= 99) {
                            tv_msg_count.setText(String.valueOf(systemMessageCount));
                        } else {
                            tv_msg_count.setText("99+");
                        }
                        // Broadcasts the total count and the system count to other subscribers,
                        // and this fragment receives the post too.
                        EventBus.getDefault().post(new MessageCountUpdateEvent(false, allCount, systemMessageCount));
                    } else {
                        tv_msg_count.setVisibility(View.GONE);
                    }
                } else {
                    tv_msg_count.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                L.log(logTag, errorNo + " " + strMsg);
                // These views are null-checked because the callback can arrive when they are not
                // bound.
                if (null != tv_msg_count) {
                    tv_msg_count.setVisibility(View.GONE);
                }

                if (null != swiperefresh_user_center) {
                    swiperefresh_user_center.setRefreshing(false);
                }
            }

            // The three-argument success path runs the base handling and then also stops the
            // spinner.
            @Override
            public void onDataSuccess(MessageCountBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                if (null != swiperefresh_user_center) {
                    swiperefresh_user_center.setRefreshing(false);
                }
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        RxVolley.post(AppApi.getUrl("user/msg/count"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Shows score_remain from amount/userAmountInfo, and falls back to "0" on a null body or a
     * failure.
     */
    private void requestMyScore() {

        BaseRequestBean requestBean = new BaseRequestBean();
        String neededEncodeParam = GsonUtil.getGson().toJson(requestBean);
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(neededEncodeParam);
        HttpCallbackDecode<MyScoreBean> httpCallback = new HttpCallbackDecode<MyScoreBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyScoreBean data) {
                if (null != data) {
                    tv_my_score.setText(String.valueOf(data.getScore_remain()));
                } else {
                    tv_my_score.setText("0");
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                L.log(logTag, "code = " + errorNo + "  msg = " + strMsg);
                tv_my_score.setText("0");
            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        RxVolley.post(AppApi.getUrl("amount/userAmountInfo"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Uses the no-login callback type with the host activity. A successful response sets fragment
     * state, redraws the header, marks SdkConstant.isLogin and then chains the counters request.
     */
    private void requestUserInfo() {
        BaseRequestBean requestBean = new BaseRequestBean();
        String neededEncodeParam = GsonUtil.getGson().toJson(requestBean);
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(neededEncodeParam);
        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallback = new HttpNoLoginCallbackDecode<UserInfoResultBean>
                (getActivity(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // The spinner stops on every success, even when data is null and nothing else
                // changes.
                swiperefresh_user_center.setRefreshing(false);
                if (data != null) {
                    playerId = data.getPlayerId();
                    sessionId = data.getSessionId();
                    victoryCountToday = data.getVictoryCountInToday();
                    victoryCount = data.getVictoryCount();
                    victoryRate = data.getVictoryRate();
                    lowScore = data.getLowScore();
                    highScore = data.getHighScore();
                    leastMember = data.getLeastMember();

                    couponCount = data.getCouponCount();

                    // Must be set before updateUserInfo below, which reads this field to decide
                    // the feedback dot.
                    hasFeedbackNews = data.isHasFeedbackNews();

                    updateUserInfo(data);
                    // The login flag is set only after the header has been redrawn from this
                    // response.
                    SdkConstant.isLogin = true;

                    // The counters are requested only after a non-null user detail, so a null body
                    // or a failure leaves them as they were.
                    requestCenterUserInfo();

                }

            }

            @Override
            public void onFailure(String errno, String strMsg) {
                // Only errno "1002" resets the screen to the guest state. Other errors stop the
                // spinner and keep the last shown profile. When the refresh view is null, both
                // steps are skipped.
                if (swiperefresh_user_center != null) {
                    swiperefresh_user_center.setRefreshing(false);
                    if ("1002".equals(errno)) {
                        updateUserInfo(null);
                    }
                }
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Decides which feedback screen to open: a non-empty list opens the list screen, while a null
     * body, an empty list or a failure opens the apply screen.
     */
    private void requestFeedbackList() {
        FeedBackListRequestBean requestBean = new FeedBackListRequestBean(0, 1);
        String neededEncodeParam = GsonUtil.getGson().toJson(requestBean);
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(neededEncodeParam);
        HttpCallbackDecode<FeedListResultBean> httpCallback = new
                HttpCallbackDecode<FeedListResultBean>(context, httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(FeedListResultBean data) {
                        Log.e(logTag, "反馈列表: " + (data == null ? "" : data.toString()));
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            FeedBackListActivity.start(context);
                        } else {
                            FeedBackApplyActivity.start(context);
                        }
                    }

                    @Override
                    public void onFailure(String errorNo, String strMsg) {
                        // The base failure handling runs first, then the apply screen opens as the
                        // fallback.
                        super.onFailure(errorNo, strMsg);
                        FeedBackApplyActivity.start(context);
                    }
                };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        // No loading indicator is shown, because this request only decides which screen opens
        // next.
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("feedback/list"), httpParamsBuild.getHttpParams(), httpCallback);
    }


    /**
     * Reached only from the success callback of checkLoginThenNavigate, so every case here runs
     * after the server accepted the session.
     */
    private void handleLoggedInClick(int viewId) {
        switch (viewId) {
            case R.id.ll_apply_activity:    //申请活动
                Apply_list_Activity.start(context);
                break;
            case R.id.ll_basic_data_container: //基础资料
            case R.id.riv_head_img:
                // The launch is skipped when CommonUtil.isFastClick reports true, so the avatar
                // and the basic-data row share one guard.
                if (!CommonUtil.isFastClick())
                    AccountManageActivity.start(context);
                break;
            case R.id.rl_msg_container:   //消息中心
                MessageNewActivity.start(context);
                break;

            case R.id.ll_coupon_center_container:   //我的优惠券
                CouponActivity.start(context);
                break;

            case R.id.ll_trumpet_recycle_container:   //我的小号
                SmallAccountRecycleActivity.start(context);
                break;

            case R.id.ll_footprint_container:   //我的足迹
                // Passes the VIP-expired flag from the last updateUserInfo. After logout it is
                // false.
                FootprintListActivity.start(context, vipExpired);
                break;

            case R.id.ll_comment_container:   //我的评论
                MyCommentListActivity.start(context);
                break;

            case R.id.ll_invitation_container:   //邀请好友
                ShareUserListActivity.start(context);
                break;

            case R.id.ll_answer_container:     // 我的提问和回答
                MyAnswerAndQuestionActivity.start(context);
                break;

            case R.id.ll_recharge_record_container:   //充值记录
                IncomeAndSpendDetailActivity.start(context, 0);
                break;

            case R.id.ll_gift_bag_container:   //礼包码
                MineGiftCouponListActivityNew.start(context, 0, "礼包");
                break;

            case R.id.tv_recharge:   //平台币充值
                ChargeActivityForWap.start(context, AppApi.getUrl("user/ptb/add"), "平台币充值", null);
                break;

            case R.id.tv_daily_singin:   //签到
                SigninNewActivity.start(context);
                break;

            // Starts a network request instead of a screen, and the screen is chosen in
            // requestFeedbackList's callback.
            case R.id.ll_feedback_container:
                //反馈中心
                requestFeedbackList();
                break;

            case R.id.ll_rebate_container:

                //返利
                RebateActivity.start(context);
                break;

            case R.id.ll_favorite_container:
                MyFavoriteActivity.start(context, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Called only from a successful user-detail response. It fills the four counters and the task,
     * rebate and activity badges from user/userCenterInfo.
     */
    private void requestCenterUserInfo() {

        BaseRequestBean requestBean = new BaseRequestBean();
        String neededEncodeParam = GsonUtil.getGson().toJson(requestBean);
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(neededEncodeParam);
        HttpCallbackDecode<CenterUserInfoResultBean> httpCallback = new
                HttpCallbackDecode<CenterUserInfoResultBean>(context, httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(CenterUserInfoResultBean data) {

                        L.log(logTag, "个人中心数据集合： " + (data == null ? "" : data.toString()));

                        // A null body or a missing inner object zeroes the counters and hides all
                        // three badges, as the guest state does.
                        if (data == null || data.getUserCenterInfo() == null) {
                            tv_footprint_amount.setText("0");
                            tv_comment_amount.setText("0");
                            tv_answer_amount.setText("0");
                            tv_thumbs_up_amount.setText("0");
                            iv_task_status.setVisibility(View.GONE);
                            activeStatusIcon.setVisibility(View.GONE);
                            backMoneyStatusIcon.setVisibility(View.GONE);

                        } else {
                            CenterUserInfoResultBean.CenterUserInfo userCenterInfo = data.getUserCenterInfo();

                            //赋值
                            tv_footprint_amount.setText(String.valueOf(userCenterInfo.getGameNum()));
                            tv_comment_amount.setText(String.valueOf(userCenterInfo.getCommentCount()));
                            tv_answer_amount.setText(String.valueOf(userCenterInfo.getAnswerCount()));
                            tv_thumbs_up_amount.setText(String.valueOf(userCenterInfo.getCommentLikeCount()));
                            // The task dot shows while the task is not completed and hides once it
                            // is.
                            boolean taskCompleted = userCenterInfo.isTaskIsCompleted();
                            if (taskCompleted) {
                                iv_task_status.setVisibility(View.GONE);
                            } else {
                                iv_task_status.setVisibility(View.VISIBLE);
                            }

                            int hasGameRebate = userCenterInfo.getHasGameRebate(); //返利
                            // Each flag hides its badge at 0 and shows it for any other value, so
                            // for example both 1 and 2 show it.
                            if (hasGameRebate == 0) {
                                backMoneyStatusIcon.setVisibility(View.GONE);
                            } else {
                                backMoneyStatusIcon.setVisibility(View.VISIBLE);
                            }

                            int hasGameActivity = userCenterInfo.getHasGameActivity(); //活动
                            if (hasGameActivity == 0) {
                                activeStatusIcon.setVisibility(View.GONE);
                            } else {
                                activeStatusIcon.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                    @Override
                    public void onFailure(String errorNo, String strMsg) {
                        // Everything below depends on swiperefresh_user_center being non-null.
                        // When it is, the spinner stops, the message badge hides too, and the
                        // counters fall back to zero.
                        L.log(logTag, errorNo + " " + strMsg);

                        if (swiperefresh_user_center != null) {
                            swiperefresh_user_center.setRefreshing(false);
                            tv_msg_count.setVisibility(View.GONE);

                            iv_task_status.setVisibility(View.GONE);
                            backMoneyStatusIcon.setVisibility(View.GONE);
                            activeStatusIcon.setVisibility(View.GONE);

                            tv_footprint_amount.setText("0");
                            tv_comment_amount.setText("0");
                            tv_answer_amount.setText("0");
                            tv_thumbs_up_amount.setText("0");
                        }
                    }

                    // Adds nothing to the base class beyond the call.
                    @Override
                    public void onDataSuccess(CenterUserInfoResultBean data, String code, String msg) {
                        super.onDataSuccess(data, code, msg);
                    }
                };

        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);

        RxVolley.post(AppApi.getUrl("user/userCenterInfo"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    /**
     * Unregisters only when registered, pairing with the register in onCreateViewLazy so events
     * stop reaching views that are gone.
     */
    @Override
    protected void onDestroyViewLazy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    /**
     * setContentView must come before initViews, which looks views up with getView() and uses the
     * bound fields. The fragment registers on EventBus before any request starts, and
     * onDestroyViewLazy undoes this.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_user_center);
        EventBus.getDefault().register(this);
        initViews();
        // Starts the user-detail request, which on success chains the counters request.
        initSdk();

        // The message count loads in parallel with the user detail, and onRefresh repeats the same
        // pair.
        requestMessageCount();

    }


    /**
     * Handles both states: non-null data draws the signed-in header and stores shared statics,
     * while null draws the guest header and clears those statics.
     */
    @SuppressLint("SetTextI18n")
    private void updateUserInfo(UserInfoResultBean data) {
        // Set again below only for an expired VIP (status 1); the footprint list is told this flag.
        vipExpired = false;
        if (data != null) {
            //会员状态显示
            if (data.getVipInfo() != null) {

                // Only statuses 0, 1 and 2 change the texts. Any other value keeps the previous
                // VIP texts, but vipInfo is still stored below.
                switch (data.getVipInfo().getVipStatus()) {
                    case 0://未开通
                        tv_nickName.setTextColor(getResources().getColor(R.color.text_main_black));
                        tv_vip_status.setText("开通VIP会员");
                        tv_vip_expiration_time.setText("积分翻倍，最高300%>");
                        break;
                    case 1:
                        tv_nickName.setTextColor(getResources().getColor(R.color.text_main_black));
                        VipIconSetUtil.setVipIcon(data.getVipInfo().getVipLevel(), iv_current_vip_level);
                        tv_vip_status.setText("我的VIP会员");
                        tv_vip_expiration_time.setText("已到期>");
                        vipExpired = true;
                        break;
                    case 2:
                        // The expiry is in seconds and is widened to milliseconds. The long
                        // literal keeps the product from overflowing int, because 1700000000 ×
                        // 1000 is far above 2147483647.
                        String countTimeToDate = DateUtil.formatDate(data.getVipInfo().getExpireTime() * 1000L,
                                "yyyy.MM.dd");
                        tv_vip_status.setText("我的VIP会员");
                        tv_vip_expiration_time.setText(countTimeToDate + "到期>");
                        break;
                }

                // Shared through SdkConstant, and the guest branch sets it back to null.
                SdkConstant.vipInfo = data.getVipInfo();
            } else {
                tv_nickName.setTextColor(getResources().getColor(R.color.text_main_black));
                tv_vip_status.setText("开通VIP会员");
                tv_vip_expiration_time.setText("积分翻倍，最高300%>");
                SdkConstant.vipInfo = null;
            }

            //包月省钱卡
            ExtentionMonthCardInfo monthlycard = data.getMonthlycard();
            // Stored before the status check, and read by the month-card click in onClickNoLogin.
            SdkConstant.monthlycardInfo = monthlycard;
            SdkConstant.nickName = data.getNickname();
            SdkConstant.portrait = data.getPortrait();

            // Only statuses 0, 1 and 2 set the texts. The tip icon is visible only for status 1,
            // the one that shows an expiry date.
            if (monthlycard.getStatus() == 0) {
                iv_monthcard_tip.setVisibility(View.INVISIBLE);
                tv_monthcard_status.setText("开通省钱卡");
                tv_monthcard_expiration_time.setText("每天免费领平台币>");
            } else if (monthlycard.getStatus() == 1) {
                iv_monthcard_tip.setVisibility(View.VISIBLE);
                tv_monthcard_status.setText("我的省钱卡");

                // Seconds are converted to milliseconds in the same way as the VIP expiry above.
                String countTimeToDate = DateUtil.formatDate(monthlycard.getExprietime() * 1000L, "yyyy.MM.dd");
                tv_monthcard_expiration_time.setText(countTimeToDate + "到期>");
            } else if (monthlycard.getStatus() == 2) {
                iv_monthcard_tip.setVisibility(View.INVISIBLE);
                tv_monthcard_status.setText("我的省钱卡");
                tv_monthcard_expiration_time.setText("已到期>");
            }

            // While signed in, the nickname does not react to taps. The guest branch turns both
            // properties back on.
            tv_nickName.setClickable(false);
            tv_nickName.setEnabled(false);

            // Reads the field set in requestUserInfo, not a value from data.
            if (hasFeedbackNews) {//是否显示未读的反馈消息提醒

                iv_have_feedback.setVisibility(View.VISIBLE);
            } else {
                iv_have_feedback.setVisibility(View.GONE);
            }

            // The full nickname is saved to SP before it is shortened for display.
            String nickname = data.getNickname();
            /**保存昵称到sp*/
            SP.put("nickName", nickname);
            String ellipsizeStr = "...";
            int maxLenth = 15;
            // Names longer than 15 by CommonUtil.getTextLength are cut to 15 and get "...". A
            // 20-unit name shows its first 15 units plus "...", while a 15-unit name shows
            // unchanged.
            if (CommonUtil.getTextLength(nickname) > maxLenth) {
                String subStr = CommonUtil.truncate(nickname, maxLenth);
                tv_nickName.setText(subStr + ellipsizeStr);
            } else {
                tv_nickName.setText(nickname);
            }
            tv_account.setText("账号：" + data.getUsername());
            String mobile = data.getMobile();
            if (TextUtils.isEmpty(mobile)) {
                tv_mobile.setText("手机：未绑定");
            } else {
                // Masks the middle four digits of a 3-4-4 digit run. For example, 13812345678
                // becomes 138****5678, and a number without such a run is shown unchanged.
                String maskedMobile = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                tv_mobile.setText("手机：" + maskedMobile);
            }

            int realNameStatus = data.getRealNameStatus();
            // Only 1, 2 and 3 set the text. Other values leave whatever was shown before.
            if (realNameStatus == 1) {
                tv_verify_status.setText("实名认证：未认证");
            } else if (realNameStatus == 2) {
                tv_verify_status.setText("实名认证：认证中");
            } else if (realNameStatus == 3) {
                tv_verify_status.setText("实名认证：已认证");
            }

            tv_coin_amount.setText(String.valueOf(data.getPtbcnt()));
            tv_my_score.setText(data.getMyintegral());
            // For example, a coupon count of 3 becomes "3张可用".
            tv_coupon_count.setText(String.valueOf(data.getCouponCount()) + "张可用");

            GlideUtils.loadImage(riv_head_img, data.getPortrait(), R.mipmap.default_portrait_icon);
            // The whole response is saved as JSON through LoginControl.
            LoginControl.saveUserInfo(GsonUtil.getGson().toJson(data));
            // Posted sticky, so a subscriber that registers later still receives the latest
            // new-message value.
            EventBus.getDefault().postSticky(new MessageEvent(data.getNewmsg()));
        } else {
            // The guest state resets every view that the signed-in path and requestCenterUserInfo
            // fill, and makes the nickname tappable again.
            tv_nickName.setText(getString(R.string.default_login_hint));
            tv_nickName.setTextColor(getResources().getColor(R.color.text_main_black));
            tv_nickName.setClickable(true);
            tv_nickName.setEnabled(true);
            tv_account.setText("账号：游客");
            tv_mobile.setText("手机：未绑定");
            tv_verify_status.setText("实名认证：未认证");
            tv_coin_amount.setText("0.0");
            tv_my_score.setText("0");
            tv_coupon_count.setText("0");

            GlideUtils.loadImage(riv_head_img, null, R.mipmap.default_portrait_icon);
            tv_msg_count.setVisibility(View.GONE);
            tv_footprint_amount.setText("0");
            tv_comment_amount.setText("0");
            tv_answer_amount.setText("0");
            tv_thumbs_up_amount.setText("0");
            iv_task_status.setVisibility(View.GONE);
            activeStatusIcon.setVisibility(View.GONE);
            backMoneyStatusIcon.setVisibility(View.GONE);
            iv_monthcard_tip.setVisibility(View.INVISIBLE);

            tv_vip_status.setText("开通VIP会员");
            tv_vip_expiration_time.setText("积分翻倍，最高300%>");

            tv_monthcard_status.setText("开通省钱卡");
            tv_monthcard_expiration_time.setText("每天免费领平台币>");

            iv_have_feedback.setVisibility(View.GONE);

            // Clearing these statics makes the month-card click fall back to status 0 after
            // logout.
            SdkConstant.vipInfo = null;
            SdkConstant.monthlycardInfo = null;
            SdkConstant.nickName = null;
            SdkConstant.portrait = null;
        }

    }

    /**
     * Posts a CommPageRequstBean to user/isLogin. Success dispatches on the clicked view's id, and
     * failure only logs, showing a toast with the server message when errno is "500".
     */
    private void checkLoginThenNavigate(final View v) {

        CommPageRequstBean requestBean = new CommPageRequstBean();
        String neededEncodeParam = GsonUtil.getGson().toJson(requestBean);
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(neededEncodeParam);
        HttpCallbackDecode<Object> httpCallback = new HttpCallbackDecode<Object>(getActivity(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                handleLoggedInClick(v.getId());
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                L.log(logTag, errorNo + " " + strMsg);
                // Other error codes show no toast here, and the click is dropped.
                if (errorNo.equals("500")) {
                    T.showToast(context, strMsg);

                }
            }

            @Override
            public void onDataSuccess(Object data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
            }
        };

        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        // No loading indicator appears during the check, so the screen opens straight after the
        // response.
        httpCallback.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("user/isLogin"), httpParamsBuild.getHttpParams(), httpCallback);
    }
}
