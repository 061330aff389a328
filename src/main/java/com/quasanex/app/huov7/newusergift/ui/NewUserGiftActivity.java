/*
 * Shows the new-player guide tasks as three stage tabs, each page a NewUserGiftFragment, with a
 * top area of two gift buttons for the tab on screen. Stage data arrives as CountTimeFirstDayEvent
 * on the main thread, carrying the remaining seconds and that stage's gift list. Once all three
 * lists are stored, updateTopLayout fills the buttons, codes and claim states that the click
 * handlers read. The third-stage event also starts two CountdownManager timers, kept under keys
 * that onDestroy removes. A GetGiftSuccessEvent(0) is posted after a claim succeeds or fails, when
 * the top timer ends and on restart.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.newusergift.model.CountTimeFirstDayEvent;
import com.quasanex.app.huov7.newusergift.model.GetGiftBean;
import com.quasanex.app.huov7.newusergift.model.GetGiftSuccessEvent;
import com.quasanex.app.huov7.newusergift.model.GiftDataList;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureRuleActivity;
import com.quasanex.app.huov7.util.ActivitesViewpager;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.countDown.AbsCountdownHook;
import com.quasanex.app.huov7.view.countDown.CountDownDefault;
import com.quasanex.app.huov7.view.countDown.CountdownManager;
import com.quasanex.app.huov7.view.countDown.TextViewTimer;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新玩家引导任务界面
 */
public class NewUserGiftActivity extends ImmerseActivity {

    SlidingTabLayout tabLayout;
    ActivitesViewpager viewPager;
    VpAdapter pagerAdapter;
    TextView timeContentText;
    TextView progressLeftText;
    TextView tvProgressRight;
    ProgressBar progressLeft;
    ProgressBar progressRight;
    RelativeLayout progressLeftLayout;
    RelativeLayout progressRightLayout;
    TextView giftButtonOne;
    TextView giftButtonTwo;
    TextViewTimer countDownTimer;
    TextViewTimer countDownTimerTwo;
    LinearLayout recordLayout;
    LinearLayout contentLayout;
    LinearLayout backLayout;
    LinearLayout topTimeLayout;
    LinearLayout bigGiftLayout;
    LinearLayout bigGiftTimeLayout;
    /**
     * Holds the three stage pages in index order 0, 1, 2, matching tabTitles and the stage index
     * each fragment is built with.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Its length drives the loop in selectTab, so it must match the number of tabs the adapter
     * creates.
     */
    private String[] tabTitles = {"第一阶", "第二阶", "第三阶"};
    /**
     * Remaining time in seconds, overwritten by every event whatever its stage; zero means the
     * task period is over, which hides both timers and marks unclaimed gifts as expired.
     */
    long remainingTime = 0;
    /**
     * Gift codes of the first two gifts of the stage last drawn by updateTopLayout, passed on by
     * the two buttons to the claim request or the gift page.
     */
    private String giftCodeOne;
    private String giftCodeTwo;
    /**
     * Claim state copied from isTook: 1 lets the button claim, 2 lets it open the claimed gift;
     * the starting 0 makes both buttons inert until updateTopLayout runs.
     */
    private int takeStateOne = 0;
    private int takeStateTwo = 0;
    /**
     * Each stage list stays null until the event for its position arrives, and the top layout is
     * not drawn until all three are set.
     */
    private ArrayList<GiftDataList> giftListFirst;
    private ArrayList<GiftDataList> giftListSecond;
    private ArrayList<GiftDataList> giftListThird;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_gift);
        // Registering before initViews means no stage event posted from here on is missed while
        // the views are set up.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and removing both countdown keys stops events and timer hooks from
        // touching this activity's views after it is gone.
        EventBus.getDefault().unregister(this);
        CountdownManager.getInstance().remove("count_time_top");
        CountdownManager.getInstance().remove("count_time_big_gift");
    }

    /**
     * MAIN thread mode lets the handler change views directly whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CountTimeFirstDayEvent event) {
        remainingTime = event.getTime();
        // Position 0 and 1 fill the first two lists; any other position is taken as the third
        // stage.
        if (event.getPostion() == 0) {
            giftListFirst = event.getGiftDataList();
        }else if (event.getPostion() == 1){
            giftListSecond = event.getGiftDataList();
        }else {
            giftListThird = event.getGiftDataList();
            // Only the third-stage event decides the timers: with no time left the timer rows are
            // hidden and the big gift entry is shown.
            if (remainingTime == 0) {
                topTimeLayout.setVisibility(View.GONE);
                bigGiftTimeLayout.setVisibility(View.GONE);
                bigGiftLayout.setVisibility(View.VISIBLE);
            } else {
                topTimeLayout.setVisibility(View.VISIBLE);
                bigGiftTimeLayout.setVisibility(View.VISIBLE);
                bigGiftLayout.setVisibility(View.GONE);
                // 剩余秒数超过一天或两天时，顶部只倒计时到下一阶开启
                long remainingTimeFinal = 0;
                // Example: 200000 seconds is more than 172800, so the top timer counts 27200
                // seconds before stage two opens; 100000 seconds gives 13600 before stage three;
                // 50000 counts down in full to the task's close.
                if (remainingTime > 2 * 24 * 60 * 60){
                    remainingTimeFinal = remainingTime - 2 * 24 * 60 * 60;
                    timeContentText.setText("后开启第二阶");
                }else if (remainingTime > 1 * 24 * 60 * 60){
                    remainingTimeFinal = remainingTime - 1 * 24 * 60 * 60;
                    timeContentText.setText("后开启第三阶");
                }else {
                    remainingTimeFinal = remainingTime;
                    timeContentText.setText("后新人引导任务关闭");
                }

                // Counts only the span to the next stage; when it ends it posts the refresh event
                // and drops its own key, so a later event can start it again.
                AbsCountdownHook topHook = new AbsCountdownHook(remainingTimeFinal) {

                    @Override
                    public void onFinish() {
                        EventBus.getDefault().post(new GetGiftSuccessEvent(0));
                        CountdownManager.getInstance().remove("count_time_top");
                    }

                    @Override
                    public TextViewTimer getTimerView() {
                        return countDownTimer;
                    }

                    @Override
                    public boolean isCountdownEnabled() {
                        return true;
                    }
                };
                // Counts the whole remaining time, so the big gift row stays locked until the
                // guide period ends, then swaps to the clickable big gift entry.
                final AbsCountdownHook bigGiftHook = new AbsCountdownHook(remainingTime) {

                    @Override
                    public void onFinish() {
                        //当倒计时结束时自动单位上方会自动隐藏
                        bigGiftTimeLayout.setVisibility(View.GONE);
                        bigGiftLayout.setVisibility(View.VISIBLE);
                        CountdownManager.getInstance().remove("count_time_big_gift");
                    }

                    @Override
                    public TextViewTimer getTimerView() {
                        return countDownTimerTwo;
                    }

                    @Override
                    public boolean isCountdownEnabled() {
                        return true;
                    }
                };
                // Listeners are set on both timer views before the hooks start, so the first tick
                // already has a listener.
                countDownTimerTwo.setListener(new CountDownDefault());
                countDownTimer.setListener(new CountDownDefault());
                CountdownManager.getInstance().start("count_time_top", topHook);
                CountdownManager.getInstance().start("count_time_big_gift", bigGiftHook);
            }
        }

        // The top layout follows whichever tab is showing, not the stage that sent this event. As
        // on a tab tap, it waits until all three stage lists have arrived.
        if (giftListFirst == null || giftListSecond == null || giftListThird == null)return;
        // Uses the tab currently selected, so an event for another stage redraws the visible
        // stage's buttons with the fresh data.
        if (tabLayout.getCurrentTab() == 0) {
            updateTopLayout(giftListFirst);
        } else if (tabLayout.getCurrentTab() == 1) {
            updateTopLayout(giftListSecond);
        }else {
            updateTopLayout(giftListThird);

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from the gift page, posts the same event as
        // after a claim.
        EventBus.getDefault().post(new GetGiftSuccessEvent(0));
    }

    /**
     * 选中一个具体标签
     * @param tabSelect
     */
    private void selectTab(int tabSelect) {
        // Bolds the chosen title at 16sp and resets the others to normal 15sp, then moves the
        // pager; both the tab listener and the page listener call it, so either path keeps titles
        // and page in step.
        for (int i = 0; i < tabTitles.length; i++) {
            TextView tvTab = tabLayout.getTitleView(i);
            if (tabSelect == i) {
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvTab.setTextColor(Color.parseColor("#FF252525"));
            } else {
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvTab.setTextColor(Color.parseColor("#FF555555"));
            }
        }
        viewPager.selectPage(tabSelect);
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        timeContentText = findViewById(R.id.tv_time_content);
        progressLeftText = findViewById(R.id.tv_progress_left);
        progressLeftLayout = findViewById(R.id.rl_progress_left);
        progressLeft = findViewById(R.id.progressbar_left);
        progressRight = findViewById(R.id.progressbar_right);
        progressRightLayout = findViewById(R.id.rl_progress_right);
        tvProgressRight = findViewById(R.id.tv_progress_right);
        countDownTimer = findViewById(R.id.tv_count_down);
        countDownTimerTwo = findViewById(R.id.tv_count_down_two);

        backLayout = findViewById(R.id.ll_back);
        // The back row only closes this screen.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recordLayout = findViewById(R.id.ll_record);
        recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewUserGiftRecordMainActivity.start(mContext);
            }
        });
        contentLayout = findViewById(R.id.ll_content);
        // Opens the rules page titled with the new-user rights notice, using the fixed page
        // address.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SnatchTreasureRuleActivity.start(mContext, "新人权益说明",
                        "https://static.example/public/freshman_agreement.html");
            }
        });
        giftButtonOne = findViewById(R.id.tv_gift_check_one);
        giftButtonTwo = findViewById(R.id.tv_gift_check_two);
        giftButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isFastClick drops rapid repeat taps, so one tap cannot send two claim requests.
                if (!CommonUtil.isFastClick()){
                    // Both the state and the shown text must match; an expired button keeps state
                    // 1 but reads "已过期", so tapping it does nothing.
                    if (takeStateOne == 2 && "查看".equals(giftButtonOne.getText())){
                        NewUserGetGiftActivity.start(mContext, giftCodeOne);
                    }else if (takeStateOne == 1 && "领取".equals(giftButtonOne.getText())){
                        requestGift(giftCodeOne);
                    }
                }
            }
        });
        // Same logic as the first button, using the second gift's state, text and code.
        giftButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()){
                    if (takeStateTwo == 2 && "查看".equals(giftButtonTwo.getText())){
                        NewUserGetGiftActivity.start(mContext, giftCodeTwo);
                    }else if (takeStateTwo == 1 && "领取".equals(giftButtonTwo.getText())){
                        requestGift(giftCodeTwo);
                    }
                }
            }
        });

        topTimeLayout = findViewById(R.id.ll_top_time);
        bigGiftLayout = findViewById(R.id.ll_big_gift);
        bigGiftTimeLayout = findViewById(R.id.ll_big_gift_time);
        // While the big gift is still counting down, tapping its row only shows a "not yet open"
        // toast.
        bigGiftTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.show(mContext,"活动尚未开启");
            }
        });
        bigGiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewUserBigGiftActivity.start(mContext);
            }
        });

        tabLayout = findViewById(com.qijin189.zyxsp.R.id.tablayout);
        viewPager = findViewById(R.id.vp);
        // 1.viewpager 组装的ViewPage显示界面的管理类
        NewUserGiftFragment fragment01 = new NewUserGiftFragment(viewPager, 0);
        NewUserGiftFragment fragment02 = new NewUserGiftFragment(viewPager, 1);
        NewUserGiftFragment fragment03 = new NewUserGiftFragment(viewPager, 2);
        fragments.add(fragment01);
        fragments.add(fragment02);
        fragments.add(fragment03);
        // 2.Adapter
        pagerAdapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // With the limit equal to the page count, all three pages stay created instead of being
        // rebuilt when tabs switch.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The tab layout is bound after the adapter is set, and selectTab(0) runs after binding,
        // because getTitleView needs the tab views that binding creates.
        tabLayout.setViewPager(viewPager);
        selectTab(0);
        // Swiping is turned off, so pages change only through tab taps.
        viewPager.setCanScroll(false);
        // 3.tabLayout
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 选中一个具体的标签
                selectTab(position);
                // A tap before all three stage lists have arrived only switches the page and
                // leaves the top buttons as they were.
                if (giftListFirst == null || giftListSecond == null || giftListThird == null)return;
                if (position == 0){
                    updateTopLayout(giftListFirst);
                }else if (position == 1){
                    updateTopLayout(giftListSecond);
                }else {
                    updateTopLayout(giftListThird);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 选中一个具体的标签
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    /**
     * 启动界面
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewUserGiftActivity.class);
        context.startActivity(intent);
    }

    /**
     * 更新顶部布局内容
     * @param giftDataList
     */
    private void updateTopLayout(ArrayList<GiftDataList> giftDataList) {
        // Only the first two entries of the list are read, so each stage list must hold at least
        // two gifts.
        GiftDataList firstGift = giftDataList.get(0);
        GiftDataList secondGift = giftDataList.get(1);
        // Codes and states are stored before drawing so the click handlers always act on the stage
        // now shown.
        giftCodeOne = firstGift.getGiftCode();
        giftCodeTwo = secondGift.getGiftCode();
        takeStateOne = firstGift.isTook();
        takeStateTwo = secondGift.isTook();
        // All tasks done but not yet claimed: the progress bar gives way to a claim button.
        if (firstGift.getTaskCompletedCount() == firstGift.getTaskTotalCount() && firstGift.isTook() == 1){
            progressLeftLayout.setVisibility(View.GONE);
            giftButtonOne.setVisibility(View.VISIBLE);
            giftButtonOne.setTextColor(Color.WHITE);
            giftButtonOne.setText("领取");
            giftButtonOne.setBackground(getResources().getDrawable(R.drawable.new_user_gift_take_bt));
        }

        // A claimed gift shows a view button whatever its task counts.
        if (firstGift.isTook() == 2){
            progressLeftLayout.setVisibility(View.GONE);
            giftButtonOne.setVisibility(View.VISIBLE);
            giftButtonOne.setTextColor(Color.parseColor("#FF885100"));
            giftButtonOne.setText("查看");
            giftButtonOne.setBackground(getResources().getDrawable(R.drawable.new_user_gift_take_bt));
        }

        // Tasks still open: the button is hidden and the bar shows done over total, such as 2 of
        // 5.
        if (firstGift.getTaskCompletedCount() < firstGift.getTaskTotalCount() && firstGift.isTook() == 1){
            giftButtonOne.setVisibility(View.GONE);
            progressLeftLayout.setVisibility(View.VISIBLE);
            // Max is set before progress because ProgressBar clamps progress to the current max,
            // which could cut a value above the old max.
            progressLeft.setMax(firstGift.getTaskTotalCount());
            progressLeft.setProgress(firstGift.getTaskCompletedCount());
            progressLeftText.setText("完成(" + firstGift.getTaskCompletedCount() + "/" + firstGift.getTaskTotalCount() + ")");
        }

        // A value of isTook that none of the first three checks match, such as 0, only changes the
        // view here, when time has run out; otherwise the previous stage's look for this slot
        // remains.
        if (firstGift.isTook() != 2 && remainingTime == 0){
            progressLeftLayout.setVisibility(View.GONE);
            giftButtonOne.setVisibility(View.VISIBLE);
            giftButtonOne.setTextColor(Color.parseColor("#FF999999"));
            giftButtonOne.setText("已过期");
            giftButtonOne.setBackground(getResources().getDrawable(R.drawable.new_user_gift_untake_bt));
        }

        // The second gift goes through the same four ordered checks against the right-hand bar and
        // button.
        if (secondGift.getTaskCompletedCount() == secondGift.getTaskTotalCount() && secondGift.isTook() == 1){
            progressRightLayout.setVisibility(View.GONE);
            giftButtonTwo.setVisibility(View.VISIBLE);
            giftButtonTwo.setTextColor(Color.WHITE);
            giftButtonTwo.setText("领取");
            giftButtonTwo.setBackground(getResources().getDrawable(R.drawable.new_user_gift_take_bt));
        }

        if (secondGift.isTook() == 2){
            progressRightLayout.setVisibility(View.GONE);
            giftButtonTwo.setVisibility(View.VISIBLE);
            giftButtonTwo.setTextColor(Color.parseColor("#FF885100"));
            giftButtonTwo.setText("查看");
            giftButtonTwo.setBackground(getResources().getDrawable(R.drawable.new_user_gift_take_bt));
        }

        if (secondGift.getTaskCompletedCount() < secondGift.getTaskTotalCount() && secondGift.isTook() == 1){
            giftButtonTwo.setVisibility(View.GONE);
            progressRightLayout.setVisibility(View.VISIBLE);
            progressRight.setMax(secondGift.getTaskTotalCount());
            progressRight.setProgress(secondGift.getTaskCompletedCount());
            tvProgressRight.setText("完成(" + secondGift.getTaskCompletedCount() + "/" + secondGift.getTaskTotalCount() + ")");
        }

        if (secondGift.isTook() != 2 && remainingTime == 0){
            progressRightLayout.setVisibility(View.GONE);
            giftButtonTwo.setVisibility(View.VISIBLE);
            giftButtonTwo.setTextColor(Color.parseColor("#FF999999"));
            giftButtonTwo.setText("已过期");
            giftButtonTwo.setBackground(getResources().getDrawable(R.drawable.new_user_gift_untake_bt));
        }
    }

    /**
     * 请求领取礼包
     * @param giftCode
     */
    private void requestGift(final String giftCode) {
        // The gift code is sent as a JSON body; HttpParamsBuild wraps it and supplies the auth key
        // the callback uses to decode the reply.
        GetGiftBean getGiftBean = new GetGiftBean(giftCode);
        String paramsJson = GsonUtil.getGson().toJson(getGiftBean);
        final HttpParamsBuild params = new HttpParamsBuild(paramsJson);
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(mContext,
                params.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data, String code, String msg) {
                // The base handling runs first, then the server's message is shown and the claimed
                // gift's page opens with the same code.
                super.onDataSuccess(data,code,msg);
                T.show(NewUserGiftActivity.this.mContext,msg);
                NewUserGetGiftActivity.start(NewUserGiftActivity.this.mContext, giftCode);
                // Posting the event after a claim, as also on failure, asks for fresh stage data
                // so the button states change from claimable.
                EventBus.getDefault().post(new GetGiftSuccessEvent(0));
            }

            @Override
            public void onDataSuccess(Object data) {
            }

            @Override
            public void onFailure(String code, String strMsg) {
                // The error code and message are logged before the refresh event and the failure
                // toast.
                L.e(NewUserGiftActivity.this.TAG, code + " " + strMsg);
                EventBus.getDefault().post(new GetGiftSuccessEvent(0));
                T.show(NewUserGiftActivity.this.mContext,"领取失败");
            }
        };
        // The toast and loading view of the callback are turned off; success shows the server's
        // msg and failure shows its own "领取失败" toast.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // Posts to the guide-task gift endpoint; the callback set above handles the result.
        RxVolley.post(AppApi.getUrl("freshman/getGuideTaskGift"),
                params.getHttpParams(), callback);
    }
}
