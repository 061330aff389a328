/*
 * Shows a game's welfare page: two paged gift lists, a horizontal row of coupons, a list of the
 * game's activities and a rebate card. Creating the view reads the game id, name and trailer flag
 * from the arguments, builds the gift pager and both lists, then requests activities and coupons;
 * each response fills or hides its own section. Taking a coupon runs a chain of posts: a login
 * check, then a verification check, then the take request, which reloads the coupons on success.
 * The rebate card is refreshed on each resume from a static info bean, and a posted gift event
 * shows or hides the gift tabs. displayedItems is the live backing list of the activity adapter,
 * so each change to it is followed by notifyDataSetChanged.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.WelfareCouponAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.feedback.ui.FeedBackApplyActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommonGiftEvent;
import com.quasanex.app.huov7.model.GameActivityBean;
import com.quasanex.app.huov7.model.GameActivityResultBean;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.model.TookCouponRequestBean;
import com.quasanex.app.huov7.model.WelfareCouponBean;
import com.quasanex.app.huov7.model.WelfareCouponResultBean;
import com.quasanex.app.huov7.provider.GameActivityProvider;
import com.quasanex.app.huov7.provider.GiftEmptyProvider;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.snatchtreasure.view.TreasureVerifyOrBindDialogUtil;
import com.quasanex.app.huov7.ui.GameActivityPage;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.view.CustomViewPagerNew;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameWelfareFragment extends AutoLazyFragment {

    @BindView(R.id.tv_tab_common_gift)
    TextView tv_tab_common_gift;
    @BindView(R.id.tv_tab_timelimit_gift)
    TextView tv_tab_timelimit_gift;
    @BindView(R.id.vp_gift)
    CustomViewPagerNew vp_gift;
    @BindView(R.id.rlv_coupons)
    RecyclerView rlv_coupons;
    @BindView(R.id.expand_text_rebate)
    ExpandableTextView expandTextRebate;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    @BindView(R.id.rlv_game_activities)
    RecyclerView rlv_game_activities;
    @BindView(R.id.iv_rebate_tip)
    ImageView iv_rebate_tip;
    @BindView(R.id.cv_activities_container)
    CardView cv_activities_container;
    @BindView(R.id.cv_rebate_container)
    CardView cv_rebate_container;
    @BindView(R.id.ll_rebate_container)
    View ll_rebate_container;
    @BindView(R.id.ll_gift_title_container)
    LinearLayout ll_gift_title_container;
    @BindView(R.id.rl_activity_title)
    View rl_activity_title;
    @BindView(R.id.iv_see_all)
    ImageView iv_see_all;
    @BindView(R.id.ll_see_history_activity)
    View ll_see_history_activity;

    /**
     * Looked up by id in initData rather than bound; a tap runs performAction(2), the login check
     * that opens the user's gift list.
     */
    LinearLayout myGiftListView;

    /**
     * Pages of the gift pager, refilled in initData; MPagerAdapter reads its count and its pages
     * from this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String gameId = null;
    private String gameName = null;
    /**
     * Read from the isEnterTrailer argument; when true the gift tab bar stays hidden, the activity
     * provider is built with it, and it is passed on to the history page.
     */
    private boolean enterTrailer = false;
    private WelfareCouponAdapter couponAdapter;
    MultiTypeAdapter activityAdapter;
    /**
     * Backing list of activityAdapter, shared by reference: loadActivities and the see-all toggle
     * change it in place and then call notifyDataSetChanged.
     */
    Items displayedItems = new Items();
    /**
     * Full activity list from the last response, sorted by valid type; displayedItems holds either
     * all of it or its first three.
     */
    List<GameActivityBean> activities;
    /**
     * True while all activities are shown; it starts false, matching the collapsed first-three
     * view that loadActivities sets up.
     */
    private boolean expanded;
    private List<WelfareCouponBean> coupons;
    /**
     * Coupon whose take button was tapped; set before performAction(1) and read by takeCoupon at
     * the end of the request chain.
     */
    private WelfareCouponBean selectedCoupon;

    @OnClick({
            R.id.tv_tab_common_gift,
            R.id.tv_tab_timelimit_gift,
            R.id.ll_see_history_activity,
            R.id.iv_see_all,
            R.id.ll_all_rebate_container,
            R.id.tv_rebate_apply,
            R.id.iv_rebate_apply,
            R.id.tv_click_feedback
    })
    public void onClick(View v) {
        // One handler for every id listed in @OnClick; an id not handled below falls to default
        // and does nothing.
        switch (v.getId()) {
            case R.id.ll_see_history_activity://历史活动
                GameActivityPage.start(mContext, gameId, enterTrailer);
                break;
            case R.id.iv_see_all:
                // Toggles between the first three activities and the full list. Example with five
                // activities: collapsed shows items 0 to 2; a tap shows all five with the pack-up
                // icon and sets expanded; the next tap goes back to three.
                displayedItems.clear();
                if (expanded) {
                    iv_see_all.setImageDrawable(getResources().getDrawable(R.mipmap.look_at_all_icon));
                    if (activities != null && activities.size() > 3) {

                        displayedItems.add(activities.get(0));
                        displayedItems.add(activities.get(1));
                        displayedItems.add(activities.get(2));

                    }
                } else {
                    iv_see_all.setImageDrawable(getResources().getDrawable(R.mipmap.pack_up_icon));
                    if (activities != null && activities.size() > 3) {
                        displayedItems.addAll(activities);
                    }
                }
                expanded = !expanded;
                activityAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_click_feedback://点击前往反馈
                // Feedback needs a login: with one, the feedback page opens with the game name and
                // id, null values sent as empty strings; without one, the auth login screen starts
                // instead.
                AuthLoginUtil.getInstance().checkLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        //登录成功
                        FeedBackApplyActivity.start(mContext, gameName == null ? "" : gameName,
                                gameId != null ? gameId : "");
                    }

                    @Override
                    public void onLoginFailure(String error) {
                        AuthLoginUtil.getInstance().startAuthLogin(mContext, false);
                    }
                });

                break;
            case R.id.tv_tab_common_gift:
                // A tab click updates the tab state and the pager together; the pager's page
                // listener then calls setTabSelected again with the same index.
                setTabSelected(0);
                vp_gift.setCurrentItem(0);
                break;
            case R.id.tv_tab_timelimit_gift:
                setTabSelected(1);
                vp_gift.setCurrentItem(1);
                break;
            case R.id.ll_all_rebate_container:
                // Forwards the click, so a tap anywhere in the rebate container acts like a tap on
                // the expandable text itself.
                expandTextRebate.onClick(v);
                break;
            case R.id.tv_rebate_apply:
            case R.id.iv_rebate_apply:
                RebateActivity.start(mContext);
                break;
            default:

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonGiftEvent(CommonGiftEvent event) {
        // The gift tab bar shows only when the event reports gifts and the page is not in trailer
        // mode; every other case hides it.
        if (event.getHasGift() && !enterTrailer) {
            ll_gift_title_container.setVisibility(View.VISIBLE);
        } else {
            ll_gift_title_container.setVisibility(View.GONE);
        }
    }


    /**
     * Runs an action after the login endpoint reports success: 1 starts the coupon-taking chain
     * with checkFullVerify, 2 opens the user's gift list. On failure it only logs, so neither
     * action runs. The body is a newly made page request bean with no fields set, used to carry
     * the auth key.
     */
    private void performAction(final int action) {
        CommPageRequstBean commPageRequstBean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));
        HttpCallbackDecode<Object> callBack = new HttpCallbackDecode<Object>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                if (action == 1) {
                    checkFullVerify();
                } else if (action == 2) {
                    MineGiftCouponListActivityNew.start(mContext, 0, "礼包");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(TAG, code + " " + msg);
            }
        };
        callBack.setShowTs(true);
        callBack.setLoadingCancel(false);
        callBack.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/isLogin"), httpParamsBuild.getHttpParams(), callBack);
    }

    /**
     * Requests the coupons for gameId. A non-empty list gets a new adapter over the fresh list
     * with its take button wired; an empty or missing list hides the row. It runs again after each
     * successful take, which rebuilds the adapter the same way.
     */
    private void loadCoupons() {
        HttpParams params = AppApi.getCommonHttpParams("game/coupon/list");
        params.put("gameId", gameId);
        NetRequest request = NetRequest.with(this);
        request.setParams(params);
        request.send(AppApi.getUrl("game/coupon/list"), new HttpJsonCallBackDialog<WelfareCouponResultBean>() {
            @Override
            public void onDataSuccess(WelfareCouponResultBean data) {
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    coupons = data.getData();
                    couponAdapter = new WelfareCouponAdapter(coupons);
                    rlv_coupons.setAdapter(couponAdapter);
                    // The tapped coupon is stored first because the take request only runs after
                    // two more server round trips.
                    couponAdapter.setOnTookListener((bean, adapter) -> {
                        selectedCoupon = bean;
                        performAction(1);
                        //领取赠券
                    });
                } else {
                    rlv_coupons.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests activities of type 1 for gameId and appends them to displayedItems, which initData
     * has cleared just before.
     */
    private void loadActivities() {
        HttpParams params = AppApi.getCommonHttpParams("game/gameActivityList");
        params.put("gameId", gameId);
        params.put("type", 1);
        NetRequest request = NetRequest.with(this);
        request.setParams(params);
        request.send(AppApi.getUrl("game/gameActivityList"), new HttpJsonCallBackDialog<GameActivityResultBean>() {
            @Override
            public void onDataSuccess(GameActivityResultBean data) {
                // A missing response or data object hides the activity title, card and see-all
                // button; an empty or missing list ends the same way below.
                if (data != null && data.getData() != null) {
                    cv_activities_container.setVisibility(View.VISIBLE);
                    // Any non-empty list shows the history link, even before the list is split
                    // into shown items below; a missing list counts as empty.
                    int size = data.getData().getList() != null ? data.getData().getList().size() : 0;
                    if (size > 0) {
                        ll_see_history_activity.setVisibility(View.VISIBLE);
                    } else {
                        ll_see_history_activity.setVisibility(View.GONE);
                    }
                    if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                        activities = data.getData().getList();
                        // Sorts ascending by valid type, so valid types 2, 1, 3 come out as 1, 2,
                        // 3, and the three shown when collapsed are those with the lowest values.
                        Collections.sort(activities, (o1, o2) ->
                                o1.getValidType() - o2.getValidType());
                        // Three or fewer activities are all shown and need no see-all button; with
                        // more, only the first three show until the button is tapped.
                        if (activities.size() <= 3) {
                            displayedItems.addAll(activities);
                            iv_see_all.setVisibility(View.GONE);
                        } else {
                            displayedItems.add(activities.get(0));
                            displayedItems.add(activities.get(1));
                            displayedItems.add(activities.get(2));
                            iv_see_all.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (size > 0) {
                            EmptyBean emptyBean = new EmptyBean("目前暂无进行中的活动");
                            emptyBean.setBgColor(R.color.white);
                            displayedItems.add(emptyBean);
                        } else {
                            rl_activity_title.setVisibility(View.GONE);
                            cv_activities_container.setVisibility(View.GONE);
                            iv_see_all.setVisibility(View.GONE);
                        }
                    }
                } else {
                    rl_activity_title.setVisibility(View.GONE);
                    cv_activities_container.setVisibility(View.GONE);
                    iv_see_all.setVisibility(View.GONE);
                }
                // Runs after every branch, so the list redraws even when the response only hid
                // views.
                activityAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Asks the server for the user's verification state. Status 0 or 1 shows the verify-or-bind
     * dialog and stops the chain; 2, 3 or 4 go on to takeCoupon; any other status does nothing,
     * and a failure only logs.
     */
    private void checkFullVerify() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                int status = data.getStatus();
                if (status == 0 || status == 1) {
                    //未实名认证/未绑定手机号
                    new TreasureVerifyOrBindDialogUtil().show(mContext);
                } else if (status == 2 || status == 3 || status == 4) {
                    takeCoupon();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(TAG, "code = " + code + "\n  msg = " + msg);
            }
        };

        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/isFullVerify"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Sets up the view in order: arguments first, since the gift pages and both requests use
     * gameId; then the pager, coupon row and activity list; the two requests last, after the
     * adapters they fill exist.
     */
    private void initData() {
        Bundle arg = getArguments();
        if (arg != null) {
            // Missing arguments leave gameId and gameName null and enterTrailer false; the gift
            // pages and both requests are still built with a null id.
            gameId = arg.getString("gameId", null);
            gameName = arg.getString("gameName", null);
            enterTrailer = arg.getBoolean("isEnterTrailer", false);
        }
        CommonGiftFragment commonGiftFragment = CommonGiftFragment.newInstance(gameId);
        TimeLimitGiftFragment timeLimitGiftFragment = TimeLimitGiftFragment.newInstance(gameId);

        myGiftListView = (LinearLayout) findViewById(R.id.ll_my_gift_list);
        myGiftListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performAction(2);
            }
        });

        // List order fixes the page indices: 0 is common gifts, 1 is time-limited gifts.
        // setTabSelected() and the tab clicks rely on this order. A recreated view starts anew.
        fragments.clear();
        fragments.add(commonGiftFragment);
        fragments.add(timeLimitGiftFragment);
        vp_gift.setAdapter(new MPagerAdapter(getChildFragmentManager()));
        vp_gift.setCanScroll(true);
        // A limit of 2 covers both pages, so neither gift page is torn down while the other is
        // shown.
        vp_gift.setOffscreenPageLimit(2);
        setTabSelected(0);

        vp_gift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab state in step with swipes; setCurrentItem here targets the page
                // that is already selected.
                setTabSelected(position);
                vp_gift.setCurrentItem(position);
                vp_gift.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rlv_coupons.setVisibility(View.VISIBLE);
        rlv_coupons.setLayoutManager(new MyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rlv_coupons.setNestedScrollingEnabled(false);
        // Spacing of 13 dp: the first coupon gets it on both sides and each later one only on its
        // right, so the gaps between coupons and at both ends are equal.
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

        rlv_game_activities.setLayoutManager(new MyLinearLayoutManager(mContext));
        displayedItems.clear();
        activityAdapter = new MultiTypeAdapter(displayedItems);
        // Two item types share the list: activity beans, rendered with the trailer flag, and empty
        // beans for the no-activity message.
        activityAdapter.register(GameActivityBean.class, new GameActivityProvider(enterTrailer));
        activityAdapter.register(EmptyBean.class, new GiftEmptyProvider(null));
        rlv_game_activities.setAdapter(activityAdapter);

        loadActivities();
        loadCoupons();
    }


    /**
     * Sends the stored coupon's id and batch code to the take endpoint, so selectedCoupon must
     * already be set by the coupon take listener. Status 1 toasts success and reloads the coupons;
     * any other status toasts failure; a failed request toasts the server message.
     */
    private void takeCoupon() {
        TookCouponRequestBean requestBean = new TookCouponRequestBean();
        requestBean.setCouponId(selectedCoupon.getCouponId());
        requestBean.setCouponBatchCode(selectedCoupon.getCouponBatchCode());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(getContext(), httpParamsBuild.getAuthkey()) {

            // The result is handled in this three-argument overload; the one-argument overload
            // below is left empty.
            @Override
            public void onDataSuccess(OptStatusBean data, String code, String msg) {
                if (data.getStatus() == 1) {
                    T.show(mContext, "领取成功");
                    loadCoupons();
                } else {
                    T.show(mContext, "领取失败");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(TAG, code + " " + msg);
                T.show(mContext, msg);
            }

            @Override
            public void onDataSuccess(OptStatusBean data) {

            }
        };
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("game/coupon/took"), httpParamsBuild.getHttpParams(), callback);

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before initData, which looks up views in it; the EventBus
        // registration here is undone in onDestroyViewLazy.
        setContentView(R.layout.fragment_game_welfare);
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onDestroyViewLazy() {
        EventBus.getDefault().unregister(this);
        // Removes the gift pages, which a recreated view would otherwise look for before its
        // pager exists.
        vp_gift.setAdapter(null);
        super.onDestroyViewLazy();
    }

    /**
     * Marks the chosen tab by disabling it and enables the other one; an index other than 0 or 1
     * changes nothing.
     */
    public void setTabSelected(int position) {
        if (position == 0) {
            tv_tab_common_gift.setEnabled(false);
            tv_tab_timelimit_gift.setEnabled(true);
        } else if (position == 1) {
            tv_tab_common_gift.setEnabled(true);
            tv_tab_timelimit_gift.setEnabled(false);
        }
    }


    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Rebate data comes from the static SdkConstant.rebateInfoBean as it stands at each
        // resume; when it is null the whole rebate card is hidden.
        if (SdkConstant.rebateInfoBean != null) {
            // Each tap on the tip icon makes a new dialog helper.
            iv_rebate_tip.setOnClickListener(view -> new TipDialogUtil().show(mContext));

            // An isRebate() value of 1 is the no-rebate case: the detail row is hidden and both
            // texts say the game has no rebate.
            if (SdkConstant.rebateInfoBean.isRebate() == 1) {
                ll_rebate_container.setVisibility(View.GONE);
                tv_apply.setText("无返利");
                expandTextRebate.setText("此游戏无返利");
            } else {
                tv_apply.setVisibility(View.VISIBLE);
                String rebateDescription = SdkConstant.rebateInfoBean.getRebateDescription();
                if (!TextUtils.isEmpty(rebateDescription)) {
                    expandTextRebate.setText(rebateDescription);
                }
                //1手动申请,其他自动发放
                if (SdkConstant.rebateInfoBean.getRebateGivenType() == 1) {
                    // Only manual rebates show the detail row and make tv_apply open the rebate
                    // page; automatic ones hide the row.
                    tv_apply.setText("手动申请");
                    ll_rebate_container.setVisibility(View.VISIBLE);
                    tv_apply.setOnClickListener(view -> RebateActivity.start(mContext));
                } else {
                    tv_apply.setText("自动发放");
                    ll_rebate_container.setVisibility(View.GONE);
                }
            }
        } else {
            cv_rebate_container.setVisibility(View.GONE);
        }
    }

    /**
     * Argument keys must match the ones initData reads: gameId, gameName and isEnterTrailer.
     */
    public static GameWelfareFragment newInstance(String gameId, String gameName, boolean enterTrailer) {
        GameWelfareFragment gameWelfareFragment = new GameWelfareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        bundle.putString("gameName", gameName);
        bundle.putBoolean("isEnterTrailer", enterTrailer);
        gameWelfareFragment.setArguments(bundle);
        return gameWelfareFragment;
    }

    /**
     * Pages come straight from the fragments list, so page index equals list index; titles are
     * empty and the separate tab TextViews carry the labels.
     */
    private class MPagerAdapter extends FragmentStatePagerAdapter {

        public MPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

    }

    /**
     * Shows the rebate explanation dialog. show() first closes any dialog this helper opened
     * before, so one helper never has two open; the dialog closes from the tv_i_know button or
     * from a touch outside.
     */
    class TipDialogUtil {
        private Dialog dialog;

        public void show(Context context) {
            dismiss();
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_rebate_tip_layout, null);
            dialog = new Dialog(context, R.style.dialog_bg_style);
            dialog.setContentView(view);

            TextView tv_i_know = view.findViewById(R.id.tv_i_know);
            tv_i_know.setOnClickListener(v -> dismiss());

            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is the screen width minus 30 dp, for example 1080 px minus 90 px at 3 px per
            // dp gives 990 px; height wraps the content.
            lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dip2px(context, 30);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            dialog.setCanceledOnTouchOutside(true);

            dialog.show();
        }

        private void dismiss() {
            if (dialog != null) dialog.dismiss();
        }
    }
}
