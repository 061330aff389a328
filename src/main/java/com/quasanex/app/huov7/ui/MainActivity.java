package com.quasanex.app.huov7.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.downloader.PRDownloader;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainVpAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.BannerStopLoopEvent;
import com.quasanex.app.huov7.model.CheckUpdateEvent;
import com.quasanex.app.huov7.model.ChoiceVideoPauseOrPlayEvent;
import com.quasanex.app.huov7.model.ClearSortDataEvent;
import com.quasanex.app.huov7.model.HuodongNoticeBean;
import com.quasanex.app.huov7.model.HuodongNoticeResultBean;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.MainDealUpdateEvent;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.model.MainVideoEvent;
import com.quasanex.app.huov7.model.MessageCountBean;
import com.quasanex.app.huov7.model.MessageCountUpdateEvent;
import com.quasanex.app.huov7.model.NavIconBean;
import com.quasanex.app.huov7.model.NavIconResultBean;
import com.quasanex.app.huov7.model.NewGameUpdateEvent;
import com.quasanex.app.huov7.model.NewGameVideoEvent;
import com.quasanex.app.huov7.model.ShowNewbieWelfareEvent;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.quasanex.app.huov7.model.SwitchVideoFragmentEvent;
import com.quasanex.app.huov7.model.UpdateKingkongEvent;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.newusergift.model.NewUserMsgBean;
import com.quasanex.app.huov7.newusergift.ui.NewUserGiftActivity;
import com.quasanex.app.huov7.olduser_recurrence.model.IsRecurrenceUserResultBean;
import com.quasanex.app.huov7.olduser_recurrence.model.RecurrenceUserBean;
import com.quasanex.app.huov7.olduser_recurrence.model.ShowRecurrenceUserEvent;
import com.quasanex.app.huov7.olduser_recurrence.view.OldUserRecurrenceDialogUtil;
import com.quasanex.app.huov7.rebate.model.SwitchStatusBarColorEvent;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.shop.model.TransactionClickEvent;
import com.quasanex.app.huov7.shop.ui.fragment.MyTransactionFragment;
import com.quasanex.app.huov7.ui.fragment.CustomerServiceWebFragment;
import com.quasanex.app.huov7.ui.fragment.GameCategoryFragment;
import com.quasanex.app.huov7.ui.fragment.HomeFragment;
import com.quasanex.app.huov7.update.UpdateVersionDialog;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.video.model.CloseVideoCommentDialogEvent;
import com.quasanex.app.huov7.video.model.MainVideoUpdateEvent;
import com.quasanex.app.huov7.video.model.VideoCommentShowEvent;
import com.quasanex.app.huov7.video.model.VideoStopPlayEvent;
import com.quasanex.app.huov7.video.ui.fragment.GameVideoFragment;
import com.quasanex.app.huov7.video.ui.fragment.VideoCommentDialogFragment;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.views.viewpager.SViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen with five bottom tabs (0 home, 1 server list, 2 video, 3 deal or customer service, 4
 * mine) in a pager that cannot be swiped. It also runs the startup sequence that queues dialogs
 * and shows them one at a time.
 */
public class MainActivity extends ImmerseActivity {

    /**
     * Index of the selected tab, 0 to 4. It is static, so other classes can read it and it
     * outlives this instance.
     */
    public static volatile int currentTab = 0;
    private MainVpAdapter mainPagerAdapter;
    private int tabPosition;
    private boolean loggedIn;
    @BindView(R.id.rl_tab_main)
    RelativeLayout rlTabMain;
    @BindView(R.id.rl_tab_server)
    RelativeLayout rlTabServer;
    @BindView(R.id.rl_tab_rebate)
    RelativeLayout rlTabRebate;
    @BindView(R.id.rl_tab_service)
    RelativeLayout rlTabService;
    @BindView(R.id.rl_tab_mine)
    RelativeLayout rlTabMine;

    @BindView(R.id.iv_tab_main)
    ImageView ivTabMain;
    @BindView(R.id.iv_tab_server)
    ImageView ivTabServer;
    @BindView(R.id.iv_quick_nav)
    ImageView ivQuickNav;
    @BindView(R.id.iv_tab_service)
    ImageView ivTabService;
    @BindView(R.id.iv_tab_mine)
    ImageView ivTabMine;

    @BindView(R.id.tv_tab_main)
    TextView tvTabMain;
    @BindView(R.id.tv_tab_server)
    TextView tvTabServer;
    @BindView(R.id.tv_tab_service)
    TextView tvTabService;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;


    @BindView(R.id.main_vp)
    SViewPager mainVp;


    @BindView(com.qijin189.zyxsp.R.id.ll_bottom_container)
    LinearLayout llBottomContainer;

    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;
    private ScheduledExecutorService scheduler;
    /**
     * Holds only the most recently built dialog; each show method reassigns it. Click handlers
     * dismiss whatever it holds at that moment.
     */
    private Dialog dialog;
    /**
     * Dialog types waiting to be shown: 1 is the promotion built from the SdkConstant.Pop_*
     * values, 2 the activity popup from huodongNotice, 3 the new-user welfare dialog, 4 the
     * returning-user dialog. Types 3 and 4 are added before requestPopupActivity runs, so they
     * come ahead of 1 and 2.
     */
    private Queue<Integer> dialogQueue = new LinkedList<Integer>();
    private String navIconUrl;

    /**
     * Cleared after login or once type 4 is queued. While it is true, a returning user with
     * isShowPopup == 1 gets the queued dialog. Otherwise only the entry is shown through
     * ShowRecurrenceUserEvent(true).
     */
    private boolean recurrencePending = true;    // 是否还可以把回归用户弹窗加入队列

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String message) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(message)) {
            loggedIn = true;
            recurrencePending = false;
            // recurrencePending is cleared before the request, so a returning-user result after
            // login shows the entry instead of queueing type 4.
            requestShowControl(2);
        }

    }

    /**
     * 上次按返回键的时间
     */
    private long lastBackPressTime = 0L;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchVideoFragmentEvent(SwitchVideoFragmentEvent event) {
        // Keeps currentTab and the black bottom bar in step with the page, as a click on the video
        // tab would.
        switchTab(2);
        currentTab = 2;
        llBottomContainer.setBackgroundResource(R.color.black);
    }

    /**
     * 点击后退
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        //查找评论fragment
        VideoCommentDialogFragment videoCommentDialogFragment = (VideoCommentDialogFragment)
                getSupportFragmentManager()
                        .findFragmentByTag("videoFragment");

        // The tag must match the one used in onVideoCommentShowEvent. While the comment panel is
        // attached, back is spent on CloseVideoCommentDialogEvent and never exits.
        if (videoCommentDialogFragment != null) {
            EventBus.getDefault().post(new CloseVideoCommentDialogEvent());
        } else {
            if (MainActivity.currentTab == 3) {
                Fragment fragment = mainPagerAdapter.getItem(3);
                if (fragment instanceof CustomerServiceWebFragment) {
                    if (fragment.getView() != null) {
                        WebView webView = fragment.getView
                                ().findViewById(com.qijin189.zyxsp.R.id.webView);
                        // On tab 3 the web view's history is used up first. The exit check runs
                        // only once the web view cannot go back.
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            // Double-press exit: the second press must come within 2000 ms of the
                            // press that showed the toast. Example: toast at 10,000 ms; a press at
                            // 11,500 exits (1,500 ≤ 2000); a press at 12,500 shows the toast again
                            // and restarts the window. lastBackPressTime starts at 0, so the first
                            // press always shows the toast.
                            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                                lastBackPressTime = System.currentTimeMillis();
                                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                            } else {
                                // currentTab is static and survives finish(), so it is put back to
                                // 0 for the next MainActivity.
                                currentTab = 0;
                                finish();
                            }
                        }
                    }
                }
            } else {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis();
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                } else {
                    currentTab = 0;
                    finish();
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckUpdateEvent(CheckUpdateEvent event) {
        // from 2 shows only the update prompt and never starts the startup dialog chain.
        checkAppUpdate(2);
    }

    /**
     * 记录最后一次点击 视频 的时间
     */
    private long lastVideoClickTime = 0L;

    /**
     * 点击事件
     *
     * @param v v
     */
    @OnClick({R.id.rl_tab_main, R.id.rl_tab_server, R.id.rl_tab_rebate, R.id.rl_tab_service,
            R.id.rl_tab_mine})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_tab_main) {
            //首页
            llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
            // Re-selecting the home tab refreshes the home sub-page that HomeFragment.currentIndex
            // points at (0 or 1) instead of switching pages. Other index values refresh nothing.
            if (currentTab == 0) {
                if (HomeFragment.currentIndex == 0) {
                    EventBus.getDefault().post(new NewGameUpdateEvent());
                } else if (HomeFragment.currentIndex == 1) {
                    EventBus.getDefault().post(new MainPageUpdateEvent());
                }
            } else {
                mainVp.setCurrentItem(0, false);
                updateTabStyle(0);
            }
            currentTab = 0;
            SdkConstant.mIsMainVideo = true;
            SdkConstant.mIsTopVideo = false;
            EventBus.getDefault().post(new VideoStopPlayEvent(true));
            if (HomeFragment.currentIndex == 0) {
                EventBus.getDefault().post(new NewGameVideoEvent(false));
            } else if (HomeFragment.currentIndex == 1) {
                EventBus.getDefault().post(new MainVideoEvent(false));
            }
            EventBus.getDefault().post(new BannerStopLoopEvent(false));
            EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
            EventBus.getDefault().post(new ClearSortDataEvent());
        } else if (id == R.id.rl_tab_server) {
            //开服表
            llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
            if (currentTab != 1) {
                mainVp.setCurrentItem(1, false);
                updateTabStyle(1);
            }
            currentTab = 1;
            SdkConstant.mIsMainVideo = false;
            SdkConstant.mIsTopVideo = false;
            EventBus.getDefault().post(new VideoStopPlayEvent(true));
            if (HomeFragment.currentIndex == 0) {
                EventBus.getDefault().post(new NewGameVideoEvent(true));
            } else if (HomeFragment.currentIndex == 1) {
                EventBus.getDefault().post(new MainVideoEvent(true));
            }
            EventBus.getDefault().post(new BannerStopLoopEvent(true));
            // The first value is false only when GameCategoryFragment.selectedIndex is 0. The
            // index itself is passed along with it.
            EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent((GameCategoryFragment.selectedIndex != 0), currentTab,
                    GameCategoryFragment.selectedIndex));
        } else if (id == R.id.rl_tab_rebate) {
            //视频
            if (CommonUtil.isFastClick()) {
                return; // 快速点击防止重复点击
            }
            llBottomContainer.setBackgroundResource(R.color.black);
            if (currentTab == 2) {
                //用于返回顶部
                EventBus.getDefault().post(new MainVideoUpdateEvent(
                        GameVideoFragment.currentPosition));
            } else {
                // isRefreshVideo is used once: the refresh is sent on the first switch to tab 2
                // after the flag is set, then the flag is cleared.
                if (SdkConstant.isRefreshVideo) {
                    EventBus.getDefault().post(new MainVideoUpdateEvent(
                            GameVideoFragment.currentPosition));
                    SdkConstant.isRefreshVideo = false;
                }
                mainVp.setCurrentItem(2, false);
                updateTabStyle(2);
            }
            currentTab = 2;
            EventBus.getDefault().post(new VideoStopPlayEvent(false,
                    GameVideoFragment.currentPosition));
            if (HomeFragment.currentIndex == 0) {
                EventBus.getDefault().post(new NewGameVideoEvent(true));
            } else if (HomeFragment.currentIndex == 1) {
                EventBus.getDefault().post(new MainVideoEvent(true));
            }
            EventBus.getDefault().post(new BannerStopLoopEvent(true));
            EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
            EventBus.getDefault().post(new ClearSortDataEvent());
            //统计视频点击次数（每60秒统计一次）
            long currentTime = System.currentTimeMillis();
            // Counts at most one video-tab click per 60,000 ms, and skipped clicks do not move the
            // window. Example: counted at 100 s, a click at 130 s is skipped, one at 161 s is
            // counted. lastVideoClickTime starts at 0, so the first click is always counted.
            if (currentTime - lastVideoClickTime > DateUtils.MINUTE_IN_MILLIS) {
                Map<String, String> map = new HashMap<>();
                try {
                    map.put("deviceId", PhoneUtil.getDeviceId(BaseApplication.getInstance()));
                } catch (Exception e) {
                    L.log(tag, e.toString());
                    // When reading the device id throws, this fixed value is reported instead, so
                    // the event is still sent.
                    map.put("deviceId", "02:00:00:00:00:00");
                }
                MobclickAgent.onEvent(BaseApplication.getInstance(), "_video_click_count_per_60", map);
                lastVideoClickTime = currentTime;
            }

        } else if (id == R.id.rl_tab_service) {
            //交易
            llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
            if (currentTab == 3) {
                //刷新
                EventBus.getDefault().post(new MainDealUpdateEvent());
            } else {
                mainVp.setCurrentItem(3, false);
                updateTabStyle(3);
            }
            currentTab = 3;
            MyTransactionFragment.needRefresh = false;
            EventBus.getDefault().post(new VideoStopPlayEvent(true));
            EventBus.getDefault().post(new TransactionClickEvent());
            if (HomeFragment.currentIndex == 0) {
                EventBus.getDefault().post(new NewGameVideoEvent(true));
            } else if (HomeFragment.currentIndex == 1) {
                EventBus.getDefault().post(new MainVideoEvent(true));
            }
            EventBus.getDefault().post(new BannerStopLoopEvent(true));
            EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
            EventBus.getDefault().post(new ClearSortDataEvent());
        } else if (id == R.id.rl_tab_mine) {
            //我的
            EventBus.getDefault().post(new VideoStopPlayEvent(true));
            llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
            // Unlike the other tabs, the mine tab switches page and restyles even when it is
            // already current.
            mainVp.setCurrentItem(4, false);
            updateTabStyle(4);
            currentTab = 4;
            EventBus.getDefault().post(new VideoStopPlayEvent(true));
            if (HomeFragment.currentIndex == 0) {
                EventBus.getDefault().post(new NewGameVideoEvent(true));
            } else if (HomeFragment.currentIndex == 1) {
                EventBus.getDefault().post(new MainVideoEvent(true));
            }
            EventBus.getDefault().post(new BannerStopLoopEvent(true));
            EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
            EventBus.getDefault().post(new ClearSortDataEvent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        TasksManager.getInstance().init();
        findViewById(R.id.rl_guide_view_two);
        findViewById(R.id.rl_guide_view_three);
        findViewById(R.id.guide_month_card);

        // from 0 only records loggedIn. The newbie task and the login page are reached only with
        // from 1.
        checkLogin(0);

        loadNavIcons();

        HuosdkManager.getInstance().initSdk(this, new OnInitSdkListener() {
            @Override
            public void initError(String code, String message) {
            }

            @Override
            public void initSuccess(String code, String message) {
            }
        });
        // Only the label of tab 3 changes here. Back handling for tab 3 checks whether that page
        // is a CustomerServiceWebFragment.
        if (SdkConstant.isHideDeal) {
            tvTabService.setText("客服");
        } else {
            tvTabService.setText("交易");
        }
    }

    @Override
    protected void initStatusBar() {
        // Dark status bar text by default; only tab 2 (video) switches it to light in
        // updateTabStyle.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarDarkFont(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops the message-count polling started in onWindowFocusChanged.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
            scheduler = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // 关闭定时更新消息数量
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
            scheduler = null;
        }
        loggedIn = false;
        // Hides the returning-user entry. requestShowControl(2) then works out the newbie entry
        // again for the logged-out state.
        EventBus.getDefault().post(new ShowRecurrenceUserEvent(false));
        requestShowControl(2);//注销后触发
    }

    /**
     * 更新消息数量
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountUpdateEvent(MessageCountUpdateEvent event) {
        int sysMsgCount = event.getSysMsgCount();
        if (sysMsgCount > 0) {
            tv_msg_count.setVisibility(View.VISIBLE);
            // The badge is capped at two digits: 99 shows "99" and 100 shows "99+". Zero or a
            // negative count hides it.
            if (sysMsgCount <= 99) {
                tv_msg_count.setText(String.valueOf(sysMsgCount));
            } else {
                tv_msg_count.setText("99+");
            }

        } else {
            tv_msg_count.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            // The "position" extra picks the tab; without it, tab 0 is used.
            currentTab = tabPosition = intent.getIntExtra("position", 0);
            switchTab(tabPosition);
            // Only the video tab uses the black bottom bar; every other tab uses main_bottom_bg.
            if (tabPosition == 2) {
                llBottomContainer.setBackgroundResource(R.color.black);
            } else {
                llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
            }
        }
        // Only-video mode removes the pager's bottom margin, so the page also fills the space of
        // the hidden tab bar.
        if (SdkConstant.isOnlyShowVideo) {
            ((RelativeLayout.LayoutParams) mainVp.getLayoutParams()).bottomMargin = 0;
            llBottomContainer.setVisibility(View.GONE);
        } else {
            llBottomContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 关闭视频流
        EventBus.getDefault().post(new VideoStopPlayEvent(true));
    }

    /**
     * 页面onResume第一次不会进入，后面都会进入
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume skips this because mainPagerAdapter is still null while the nav icon
        // request is pending. Video resumes only when tab 2 is current.
        if (mainPagerAdapter != null && MainActivity.currentTab == 2) {
            EventBus.getDefault().post(new VideoStopPlayEvent(false,
                    GameVideoFragment.currentPosition));
        }
    }

    /**
     * 切换fragment
     *
     * @param event
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onSwitchFragmentEvent(SwitchFragmentEvent event) {
        // Only events whose activityClassName names this class are handled. positions must hold at
        // least one entry, and index 0 is the tab used here.
        if (MainActivity.class.getName().equals(event.activityClassName)) {
            switchTab(event.positions[0]);
            if (event.positions.length == 1) {
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    /**
     * 切换颜色
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchStatusBarColor(SwitchStatusBarColorEvent event) {
        if (mainVp.getCurrentItem() == 0) {
            if (event.isRun()) {
                StatusBarUtil.setColor(activity, getResources().getColor(R.color.bg_blue), 100);
            } else {
                StatusBarUtil.setColor(activity, getResources().getColor(R.color.bg_blue), 100);
            }
        }
    }

    private String mainTabIconUrl;//主页图标
    private String serverTabIconUrl;//开服表图标
    private String serviceTabIconUrl;//交易图标
    private String mineTabIconUrl;//我的图标
    private String quickNavIconUrl;//快捷图标

    /**
     * 修改tab
     *
     * @param position
     */
    private void updateTabStyle(int position) {
        switch (position) {
            case 0:
                //主页
                StatusBarUtils.setStatusBarDarkFont(this, true);
                tvTabMain.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabServer.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabService.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabMine.setTextColor(getResources().getColor(R.color.color_3f));

                // Server icons are used only when all five URLs are present. If any one is
                // missing, all five fall back to the bundled set, so the bar never mixes sources.
                // The server icons are the same for every position, so only the bundled set marks
                // the selected tab.
                if (!TextUtils.isEmpty(mainTabIconUrl) && !TextUtils.isEmpty(serverTabIconUrl) && !TextUtils.isEmpty(serviceTabIconUrl) && !TextUtils.isEmpty(mineTabIconUrl) && !TextUtils.isEmpty(quickNavIconUrl)) {

                    GlideUtils.loadImage(ivTabMain, mainTabIconUrl);
                    GlideUtils.loadImage(ivTabServer, serverTabIconUrl);
                    GlideUtils.loadImage(ivQuickNav, quickNavIconUrl);
                    GlideUtils.loadImage(ivTabService, serviceTabIconUrl);
                    GlideUtils.loadImage(ivTabMine, mineTabIconUrl);


                } else {

                    ivTabMain.setImageResource(R.mipmap.icon_home_selected);
                    ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal);
                    ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                    ivTabService.setImageResource(R.mipmap.icon_deal_normal);
                    ivTabMine.setImageResource(R.mipmap.icon_wode_normal);

                }


                break;
            case 1:
                //开服表
                StatusBarUtils.setStatusBarDarkFont(this, true);
                tvTabMain.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabServer.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabService.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabMine.setTextColor(getResources().getColor(R.color.color_3f));

                if (!TextUtils.isEmpty(mainTabIconUrl) && !TextUtils.isEmpty(serverTabIconUrl) && !TextUtils.isEmpty(serviceTabIconUrl) && !TextUtils.isEmpty(mineTabIconUrl) && !TextUtils.isEmpty(quickNavIconUrl)) {

                    GlideUtils.loadImage(ivTabMain, mainTabIconUrl);
                    GlideUtils.loadImage(ivTabServer, serverTabIconUrl);
                    GlideUtils.loadImage(ivQuickNav, quickNavIconUrl);
                    GlideUtils.loadImage(ivTabService, serviceTabIconUrl);
                    GlideUtils.loadImage(ivTabMine, mineTabIconUrl);


                } else {
                    ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                    ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_selected);
                    ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                    ivTabService.setImageResource(R.mipmap.icon_deal_normal);
                    ivTabMine.setImageResource(R.mipmap.icon_wode_normal);
                }
                break;
            case 2:
                //视频
                StatusBarUtils.setStatusBarDarkFont(this, false);
                tvTabMain.setTextColor(getResources().getColor(R.color.white));
                tvTabServer.setTextColor(getResources().getColor(R.color.white));
                tvTabService.setTextColor(getResources().getColor(R.color.white));
                tvTabMine.setTextColor(getResources().getColor(R.color.white));

                if (!TextUtils.isEmpty(mainTabIconUrl) && !TextUtils.isEmpty(serverTabIconUrl) && !TextUtils.isEmpty(serviceTabIconUrl) && !TextUtils.isEmpty(mineTabIconUrl) && !TextUtils.isEmpty(quickNavIconUrl)) {

                    GlideUtils.loadImage(ivTabMain, mainTabIconUrl);
                    GlideUtils.loadImage(ivTabServer, serverTabIconUrl);
                    GlideUtils.loadImage(ivQuickNav, quickNavIconUrl);
                    GlideUtils.loadImage(ivTabService, serviceTabIconUrl);
                    GlideUtils.loadImage(ivTabMine, mineTabIconUrl);


                } else {

                    ivTabMain.setImageResource(R.mipmap.icon_home_normal_white);
                    ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal_white);
                    ivQuickNav.setImageResource(R.mipmap.icon_home_video_selected);
                    ivTabService.setImageResource(R.mipmap.icon_deal_normal_white);
                    ivTabMine.setImageResource(R.mipmap.icon_wode_normal_white);

                }
                break;
            case 3:
                //交易
                StatusBarUtils.setStatusBarDarkFont(this, true);
                tvTabMain.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabServer.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabService.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabMine.setTextColor(getResources().getColor(R.color.color_3f));

                if (!TextUtils.isEmpty(mainTabIconUrl) && !TextUtils.isEmpty(serverTabIconUrl) && !TextUtils.isEmpty(serviceTabIconUrl) && !TextUtils.isEmpty(mineTabIconUrl) && !TextUtils.isEmpty(quickNavIconUrl)) {

                    GlideUtils.loadImage(ivTabMain, mainTabIconUrl);
                    GlideUtils.loadImage(ivTabServer, serverTabIconUrl);
                    GlideUtils.loadImage(ivQuickNav, quickNavIconUrl);
                    GlideUtils.loadImage(ivTabService, serviceTabIconUrl);
                    GlideUtils.loadImage(ivTabMine, mineTabIconUrl);


                } else {
                    ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                    ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal);
                    ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                    ivTabService.setImageResource(R.mipmap.icon_deal_selected);
                    ivTabMine.setImageResource(R.mipmap.icon_wode_normal);
                }

                break;
            case 4:
                //我的
                StatusBarUtils.setStatusBarDarkFont(this, true);
                tvTabMain.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabServer.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabService.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabMine.setTextColor(getResources().getColor(R.color.color_3f));

                if (!TextUtils.isEmpty(mainTabIconUrl) && !TextUtils.isEmpty(serverTabIconUrl) && !TextUtils.isEmpty(serviceTabIconUrl) && !TextUtils.isEmpty(mineTabIconUrl) && !TextUtils.isEmpty(quickNavIconUrl)) {

                    GlideUtils.loadImage(ivTabMain, mainTabIconUrl);
                    GlideUtils.loadImage(ivTabServer, serverTabIconUrl);
                    GlideUtils.loadImage(ivQuickNav, quickNavIconUrl);
                    GlideUtils.loadImage(ivTabService, serviceTabIconUrl);
                    GlideUtils.loadImage(ivTabMine, mineTabIconUrl);


                } else {
                    ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                    ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal);
                    ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                    ivTabService.setImageResource(R.mipmap.icon_deal_normal);
                    ivTabMine.setImageResource(R.mipmap.icon_wode_selected);


                }


                break;
        }
    }

    private void switchTab(int position) {
        // Style first, then the page, with no page-change animation; currentTab follows the page.
        currentTab = position;
        updateTabStyle(position);
        mainVp.setCurrentItem(position, false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {

            // While the window has focus, the message count is requested at once and then every 10
            // seconds. Losing focus, logout or destroy stops it. A new scheduler is created on
            // each focus gain.
            scheduler = Executors.newScheduledThreadPool(1);
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    requestMessageCount();
                }
            }, 0, 10, TimeUnit.SECONDS);

        } else {
            if (scheduler != null && !scheduler.isShutdown()) {
                scheduler.shutdown();
                scheduler = null;
            }
        }
    }

    /**
     * Stays 1 until requestPopupActivity has been started. Every caller checks it and then
     * increments it, so the popup request and its dialogs happen at most once per instance, even
     * when login or logout runs requestShowControl(2) again.
     */
    private int popupCheckStage = 1;

    /**
     * 检查回归用户状态
     */
    private void checkRecurrenceUser() {
        // This request uses the secondary base URL, unlike the other requests here.
        HttpParams params = AppApi.getCommonHttpParams("homepage/isReturnUser");
        NetRequest request = NetRequest.with(this);
        request.setParams(params);
        request.send(AppApi.getApiUrl("homepage/isReturnUser"), new HttpJsonCallBackDialog<IsRecurrenceUserResultBean>() {
            @Override
            public void onDataSuccess(IsRecurrenceUserResultBean data) {
                RecurrenceUserBean user = data.getData();
                L.log("获取回归用户礼包信息：" + data.toString());
                if (data.getCode() == 200 && user != null) {
                    // Both flags come from 1/0 fields; any value other than 1 reads as false.
                    SdkConstant.isRecurrenceUser = user.isReturnUser() == 1;
                    SdkConstant.isOpenRedEnvelope = user.isOpen() == 1;
                    if (SdkConstant.isRecurrenceUser){
                        if(recurrencePending){
                            if(user.isShowPopup() == 1){
                                dialogQueue.add(4);
                                recurrencePending = false;
                            }else{
                                EventBus.getDefault().post(new ShowRecurrenceUserEvent(true));
                            }
                        }else{
                            EventBus.getDefault().post(new ShowRecurrenceUserEvent(true));
                        }
                    }

                }
                // Success and failure both go on to requestPopupActivity, guarded so that it
                // starts only once.
                if (popupCheckStage == 1) {
                    requestPopupActivity();
                    popupCheckStage++;
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String code) {
                super.onFailure(errorNo, strMsg, code);
                if (popupCheckStage == 1) {
                    requestPopupActivity();
                    popupCheckStage++;
                }
            }
        });
    }

    private void requestNewbieTask() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(context, httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data){
                AddMobClickUtill.onNewUserTaskStart();
                //开启任务后刷新金刚区入口并隐藏新人福利入口
                EventBus.getDefault().post(new UpdateKingkongEvent(true));
                EventBus.getDefault().post(new ShowNewbieWelfareEvent(false));
                NewUserGiftActivity.start(MainActivity.this.context);
                // dialog is the field, which holds the most recently built dialog. Dismissing it
                // continues the queue. On failure only a toast appears and the dialog stays.
                dialog.dismiss();
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(MainActivity.this.tag, code + " " + msg);
                com.game.sdk.log.T.show(MainActivity.this.context, "开启新人任务失败");
            }
        };
        // This request shows no toast and no loading indicator. Failures are reported only through
        // the toast in onFailure.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.getUrl("freshman/startTask"), httpParamsBuild.getHttpParams(), callback);

    }

    private void initMainPager() {
        if (getIntent() != null) {
            //获取默认切换tab位置
            tabPosition = getIntent().getIntExtra("position", 0);
        }
        if (mainPagerAdapter == null) {
            mainPagerAdapter = new MainVpAdapter(getSupportFragmentManager());
        }
        // There are five pages, so a limit of 5 keeps every page (positions 0 to 4) in memory once
        // created.
        mainVp.setOffscreenPageLimit(5);
        mainVp.setCanScroll(false); // 禁止滑动
        mainVp.setAdapter(mainPagerAdapter);
        // switchTab also applies the tab style, so the initial tab is styled without any click.
        switchTab(tabPosition);

        PRDownloader.initialize(getApplicationContext());

        // Same layout rule as in onNewIntent, applied on first launch.
        if (SdkConstant.isOnlyShowVideo) {
            ((RelativeLayout.LayoutParams) mainVp.getLayoutParams()).bottomMargin = 0;
            llBottomContainer.setVisibility(View.GONE);
        } else {
            llBottomContainer.setVisibility(View.VISIBLE);
        }

        // 检查版本更新
        checkAppUpdate(1);
    }

    /**
     * 显示新人福利弹框
     */
    private void showNewUserDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.newuser_main_dialog, null);
        ImageView ivHuodong = view.findViewById(R.id.iv_huodong);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        // The new-user dialog cannot be closed by back or an outside touch. It closes only through
        // the close button or a successful task start in requestNewbieTask.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showNextQueuedDialog();
            }
        });
        dialog.show();

        ivHuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If logged in, this starts the newbie task, which dismisses the dialog on
                // success. If not, it opens the login page and leaves the dialog up.
                checkLogin(1);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without starting the task keeps the newbie entry visible. The dismissal
                // also moves on to the next queued dialog.
                EventBus.getDefault().post(new ShowNewbieWelfareEvent(true));
                dialog.dismiss();
            }
        });
    }

    /**
     * 依次显示队列中的弹窗
     */
    private void showNextQueuedDialog() {
        // In only-deal or only-video mode nothing is shown, and the queue is left as it is.
        if (SdkConstant.isOnlyShowDeal || SdkConstant.isOnlyShowVideo) {
            return;
        }

        // Shows one entry per call. Dialogs of types 1 to 4 set a dismiss listener that calls this
        // method again, so dismissing one brings up the next until the queue is empty.
        if (!dialogQueue.isEmpty()) {
            int dialogType = dialogQueue.poll();
            L.log("队列类型：", "类型：" + dialogType);
            if (dialogType == 1) {
                HuodongNoticeBean noticeBean = new HuodongNoticeBean();
                noticeBean.setImage(SdkConstant.Pop_image);
                noticeBean.setTarget_url(SdkConstant.Pop_target_url);
                noticeBean.setTarget_url_type(SdkConstant.Pop_target_url_type);
                showHuodongDialog(noticeBean);
            } else if (dialogType == 2) {
                showPopupDialog(huodongNotice);
            } else if (dialogType == 3) {
                showNewUserDialog();
            } else if (dialogType == 4) {
                // 显示回归用户弹窗
                new OldUserRecurrenceDialogUtil().show(context, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showNextQueuedDialog();
                    }
                });
            }
        }
    }

    //活动弹窗数据
    private HuodongNoticeBean huodongNotice;

    /**
     * 显示推广弹窗
     */
    private void showHuodongDialog(HuodongNoticeBean huodongNotice) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.huodong_dialog, null);
        ImageView ivHuodong = view.findViewById(R.id.iv_huodong);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        if (context != null) {
            Glide.with(context).load(huodongNotice.getImage()).into(ivHuodong);
        }
        dialog = new Dialog(this.context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showNextQueuedDialog();
            }
        });

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sized from the screen: on a 1080×2400 screen the window becomes 864 wide and 1680 high.
        lp.height = (int) (BaseAppUtil.getScreenHeight(this.context) * 0.7);
        lp.width = (int) (BaseAppUtil.getScreenWidth(this.context) * 0.8);
        dialog.show();
        ivHuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pop_check_login == 2 requires login. Without it, the auth login flow starts and
                // the dialog stays open so the user can tap again.
                if (SdkConstant.Pop_check_login == 2) {
                    if (loggedIn) {
                        dialog.dismiss();
                        WebRequestBean requestBean = new WebRequestBean();
                        requestBean.setId(String.valueOf(huodongNotice.getId()));
                        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
                        String url = null;
                        String className = null;
                        // target_url_type "1" opens the URL as given, "2" resolves it with
                        // AppApi.getUrl, and "3" treats it as an activity class name in this app's
                        // package. Any other type launches nothing, though the dialog has already
                        // been dismissed.
                        if ("1".equals(huodongNotice.getTarget_url_type())) {
                            url = huodongNotice.getTarget_url();
                        } else if ("2".equals(huodongNotice.getTarget_url_type())) {
                            url = AppApi.getUrl(huodongNotice.getTarget_url());
                        } else if ("3".equals(huodongNotice.getTarget_url_type())) {
                            className = huodongNotice.getTarget_url();
                        }

                        try {
                            if (!TextUtils.isEmpty(url)) {
                                String title = String.valueOf(huodongNotice.getId());
                                // The second argument is true when login_require is 2, the third
                                // when the target is a full URL (type "1").
                                HuodongWebActivity.start(context, huodongNotice.getLogin_require() == 2, huodongNotice.getTarget_url_type().equals
                                        ("1"), url, httpParamsBuild.getHttpParams().getUrlParams().toString(), title);
                            }
                            if (!TextUtils.isEmpty(className)) {
                                Intent intent = new Intent();
                                intent.setClassName(context, className);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            L.log(tag, e.toString());
                        }

                    } else {
                        AuthLoginUtil.getInstance().startAuthLogin(context, false);
                    }
                } else {
                    dialog.dismiss();
                    WebRequestBean requestBean = new WebRequestBean();
                    requestBean.setId(String.valueOf(huodongNotice.getId()));
                    HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
                    String url = null;
                    String className = null;
                    if ("1".equals(huodongNotice.getTarget_url_type())) {
                        url = huodongNotice.getTarget_url();
                    } else if ("2".equals(huodongNotice.getTarget_url_type())) {
                        url = AppApi.getUrl(huodongNotice.getTarget_url());
                    } else if ("3".equals(huodongNotice.getTarget_url_type())) {
                        className = huodongNotice.getTarget_url();
                    }
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            String title = String.valueOf(huodongNotice.getId());
                            HuodongWebActivity.start(context, huodongNotice.getLogin_require() == 2, huodongNotice.getTarget_url_type().equals
                                    ("1"), url, httpParamsBuild.getHttpParams().getUrlParams().toString(), title);
                        }
                        if (!TextUtils.isEmpty(className)) {
                            Intent intent = new Intent();
                            intent.setClassName(context, className);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        L.log(tag, e.toString());
                    }
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.log("点击了关闭活动", "close");
                dialog.dismiss();
            }
        });
    }

    /**
     * 检查更新并提示
     */

    private void checkAppUpdate(int from) {
        StartupResultBean.UpdateInfo updateInfo = EventBus.getDefault().getStickyEvent(StartupResultBean.UpdateInfo.class);
        if (updateInfo != null) {
            boolean isForceUpdate;
            if ("1".equals(updateInfo.getUp_status())) {
                isForceUpdate = false;//不强制更新
            } else if ("2".equals(updateInfo.getUp_status())) {
                isForceUpdate = true;
            } else {
                // Any up_status other than "1" (optional) or "2" (forced) ends here. For from 1
                // this also means no startup dialogs are queued.
                return;
            }
            // Only URLs starting with "http" open the update dialog. Otherwise nothing is shown,
            // and for from 1 no startup dialogs are queued.
            if (!TextUtils.isEmpty(updateInfo.getUrl()) && (updateInfo
                    .getUrl().startsWith("http") || updateInfo.getUrl()
                    .startsWith("https"))) {
                L.log("更新数据：", isForceUpdate + "  " + updateInfo.getContent() + "   " + updateInfo.getVersion() + "  " + updateInfo.getUrl());
                new UpdateVersionDialog().show(this.context, isForceUpdate, updateInfo.getContent(), updateInfo.getVersion(), updateInfo.getUrl(), new UpdateVersionDialog.ConfirmDialogListener() {
                    @Override
                    public void onDownloadFinish(String localPath) {
                        // 更新安装
                        Toast.makeText(context, "apk更新下载完成，正在安装", Toast.LENGTH_SHORT).show();
                        L.log("下载apk链接本地：" + localPath);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        } else {
            if (from == 1) {
                // The startup dialog chain starts only here, for from 1 with no UpdateInfo. When
                // an update prompt is shown instead, the startup dialogs are never queued.
                requestShowControl(1);//启动请求
            }

        }
    }

    private void checkLogin(final int from) {
        CommPageRequstBean requstBean = new CommPageRequstBean();

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(context, httpParamsBuild.getAuthkey(), true) {


            @Override
            public void onDataSuccess(Object data) {
                loggedIn = true;
                if (from == 1) {
                    //点击开启任务
                    requestNewbieTask();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(MainActivity.this.tag, code + " " + msg);
                // Any failure, not only a logged-out answer, counts as not logged in.
                loggedIn = false;
                if (from == 1) {
                    //点击开启任务
                    LoginActivityV1.start(MainActivity.this.context);
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/isLogin"), httpParamsBuild.getHttpParams(), callback);
    }


    /**
     * 获取各个需要改变图标的icon
     */
    private void loadNavIcons() {
        HttpParams params = AppApi.getCommonHttpParams("bootScreenImage/navIcon");

        NetRequest request = NetRequest.with(this);
        request.setParams(params);
        request.send(AppApi.getUrl("bootScreenImage/navIcon"), new HttpJsonCallBackDialog<NavIconResultBean>() {


            @Override
            public void onDataSuccess(NavIconResultBean navIconResultBean) {
                // Icons are taken only for code 200 with a non-empty list. Otherwise the bundled
                // icons stay.
                if (navIconResultBean != null && navIconResultBean.getCode() == 200 && navIconResultBean.getData() != null && navIconResultBean.getData().getList() != null && navIconResultBean.getData().getList().size() > 0) {
                    for (NavIconBean data : navIconResultBean.getData().getList()) {
                        handleNavIcon(data);
                    }
                }
                // The pager is built only after the icon request returns, whether it succeeds or
                // fails, so updateTabStyle already sees any server icon URLs. mainPagerAdapter
                // stays null until then.
                initMainPager();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String code) {
                super.onFailure(errorNo, strMsg, code);
                // On failure the quick-nav slot gets its bundled icon, and the pager is still
                // built.
                ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                initMainPager();
            }

        });
    }

    /**
     * 根据不同的状态，来设置不用的图片
     *
     * @param iconBean
     */
    private void handleNavIcon(NavIconBean iconBean) {
        String imageUrl = iconBean.getIcon();
        // Types not listed here are ignored. A later entry of the same type replaces an earlier
        // one. navIconUrl (type 1) is not read by updateTabStyle.
        switch (iconBean.getType()) {
            case 1:
                navIconUrl = imageUrl;
                break;
            case 2:
                //首页
                mainTabIconUrl = imageUrl;
                break;
            case 4:
                //开服表
                serverTabIconUrl = imageUrl;
                break;
            case 6:
                //快捷
                quickNavIconUrl = imageUrl;
                break;
            case 7:
                //交易
                serviceTabIconUrl = imageUrl;
                break;
            case 9:
                //我的
                mineTabIconUrl = imageUrl;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCommentShowEvent(VideoCommentShowEvent event) {
        // Only requests tagged "RecommendVideoDKFragment" open the comment panel here.
        if (event.getTag().equals("RecommendVideoDKFragment")) {
            //初始化评论fragment
            VideoCommentDialogFragment videoCommentDialogFragment = VideoCommentDialogFragment.newInstance
                    (event.getGameId(), event.getCommentNum());
            // onBackPressed looks up the "videoFragment" tag. commitAllowingStateLoss lets the add
            // go through even after the activity state has been saved; the panel is then lost if
            // that state is restored.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container,
                    videoCommentDialogFragment, "videoFragment")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 打开主页并切换到指定tab
     *
     * @param position
     */
    public static void start(Context context, int position) {
        // initMainPager reads the "position" extra on first launch, and onNewIntent reads it when
        // the activity is reused.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * 请求活动弹窗数据
     */
    private void requestPopupActivity() {
        HttpParams params = AppApi.getCommonHttpParams("activity/popupActivity");
        NetRequest request = NetRequest.with(this);
        request.setParams(params);
        request.send(AppApi.getUrl("activity/popupActivity"), new HttpJsonCallBackDialog<HuodongNoticeResultBean>() {
            @Override
            public void onDataSuccess(HuodongNoticeResultBean data) {
                if (data.getCode() == 200 && data.getData() != null) {
                    huodongNotice = data.getData();

                    L.log("推广弹窗图片onDataSuccess：", "地址:" + SdkConstant.Pop_image);
                    L.log("推广弹窗图片onDataSuccess：", "跳转" + SdkConstant.Pop_target_url);
                    L.log("推广弹窗图片onDataSuccess：", "类型" + SdkConstant.Pop_target_url_type);
                    // Type 1 is queued unless Pop_target_url_type is "0". Type 2 is queued only
                    // for code 200 with data. The chain is started in every branch, including
                    // failure.
                    if (!"0".equals(SdkConstant.Pop_target_url_type)) {
                        dialogQueue.add(1);
                    }
                    dialogQueue.add(2);
                    showNextQueuedDialog();
                } else {
                    L.log("推广弹窗图片else：", "地址:" + SdkConstant.Pop_image);
                    L.log("推广弹窗图片else：", "跳转" + SdkConstant.Pop_target_url);

                    L.log("推广弹窗图片else：", "类型" + SdkConstant.Pop_target_url_type);
                    if (!"0".equals(SdkConstant.Pop_target_url_type)) {
                        dialogQueue.add(1);
                    }
                    showNextQueuedDialog();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String code) {
                super.onFailure(errorNo, strMsg, code);
                L.log("推广弹窗图片onFailure：", "地址:" + SdkConstant.Pop_image);
                L.log("推广弹窗图片onFailure：", "跳转" + SdkConstant.Pop_target_url);

                L.log("推广弹窗图片onFailure：", "类型" + SdkConstant.Pop_target_url_type);
                if (!"0".equals(SdkConstant.Pop_target_url_type)) {

                    dialogQueue.add(1);
                }
                showNextQueuedDialog();
            }

        });
    }

    /**
     * 显示活动弹窗
     */
    private void showPopupDialog(HuodongNoticeBean huodongNotice) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.huodong_dialog, null);
        ImageView ivHuodong = view.findViewById(R.id.iv_huodong);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        if (context != null) {
            Glide.with(context).load(huodongNotice.getImage()).into(ivHuodong);
        }
        dialog = new Dialog(this.context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showNextQueuedDialog();
            }
        });

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Same 80% × 70% sizing as in showHuodongDialog.
        lp.height = (int) (BaseAppUtil.getScreenHeight(this.context) * 0.7);
        lp.width = (int) (BaseAppUtil.getScreenWidth(this.context) * 0.8);
        dialog.show();
        ivHuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMobClickUtill.onPopupActivityClick();

                // Here the login rule comes from the notice's own login_require (2 means
                // required), not from SdkConstant.Pop_check_login.
                if (huodongNotice.getLogin_require() == 2) {
                    if (loggedIn) {
                        dialog.dismiss();
                        WebRequestBean requestBean = new WebRequestBean();
                        requestBean.setId(String.valueOf(huodongNotice.getId()));
                        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
                        String url = null;
                        String className = null;
                        if ("1".equals(huodongNotice.getTarget_url_type())) {
                            url = huodongNotice.getTarget_url();
                        } else if ("2".equals(huodongNotice.getTarget_url_type())) {
                            url = AppApi.getUrl(huodongNotice.getTarget_url());
                        } else if ("3".equals(huodongNotice.getTarget_url_type())) {
                            className = huodongNotice.getTarget_url();
                        }

                        try {
                            if (!TextUtils.isEmpty(url)) {
                                String title = String.valueOf(huodongNotice.getId());
                                HuodongWebActivity.start(context, huodongNotice.getLogin_require() == 2, huodongNotice.getTarget_url_type().equals
                                        ("1"), url, httpParamsBuild.getHttpParams().getUrlParams().toString(), title);
                            }
                            if (!TextUtils.isEmpty(className)) {
                                Intent intent = new Intent();
                                intent.setClassName(context, className);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            L.log(tag, e.toString());
                        }

                    } else {
                        AuthLoginUtil.getInstance().startAuthLogin(context, false);
                    }
                } else {
                    dialog.dismiss();
                    WebRequestBean requestBean = new WebRequestBean();
                    requestBean.setId(String.valueOf(huodongNotice.getId()));
                    HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
                    String url = null;
                    String className = null;
                    if ("1".equals(huodongNotice.getTarget_url_type())) {
                        url = huodongNotice.getTarget_url();
                    } else if ("2".equals(huodongNotice.getTarget_url_type())) {
                        url = AppApi.getUrl(huodongNotice.getTarget_url());
                    } else if ("3".equals(huodongNotice.getTarget_url_type())) {
                        className = huodongNotice.getTarget_url();
                    }
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            String title = String.valueOf(huodongNotice.getId());
                            HuodongWebActivity.start(context, huodongNotice.getLogin_require() == 2, huodongNotice.getTarget_url_type().equals
                                    ("1"), url, httpParamsBuild.getHttpParams().getUrlParams().toString(), title);
                        }
                        if (!TextUtils.isEmpty(className)) {
                            Intent intent = new Intent();
                            intent.setClassName(context, className);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        L.log(tag, e.toString());
                    }
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void requestShowControl(int from) {
        HttpParams params = AppApi.getCommonHttpParams("freshman/showControl");
        RxVolleyUtil.request(AppApi.getUrl("freshman/showControl"), params, new HttpJsonCallBackDialog<NewUserMsgBean>() {
            @Override
            public void onDataSuccess(NewUserMsgBean data) {
                if (data != null) {
                    L.log("获取新用户礼包信息：" + data.toString());
                    SdkConstant.isShowNewUserDialog = data.getData().isTaskPop();
                    SdkConstant.isNewUserAddKingkong = data.getData().isShowAccess();
                    SdkConstant.isOpenNeWUserBigGift = data.getData().getStage();

                    if (data.getData().isTaskPop()) {
                        // from 1 is the startup path and queues the dialog. from 2 follows login
                        // or logout, after the startup queue has already run, so only the entry is
                        // shown.
                        if (from == 1) {
                            //队列
                            dialogQueue.add(3);
                        } else if (from == 2) {
                            //显示新人入口
                            EventBus.getDefault().post(new ShowNewbieWelfareEvent(true));
                        }
                    } else {

                        if (from == 2) {
                            // After login or logout, a user who no longer qualifies has the open
                            // dialog dismissed. The dismissal moves on to the next queued entry.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        //隐藏新人入口
                        EventBus.getDefault().post(new ShowNewbieWelfareEvent(false));
                    }
                    EventBus.getDefault().post(new UpdateKingkongEvent(data.getData().isShowAccess()));
                }

                // With a new-user dialog or entry, the returning-user check is skipped and the
                // popup request runs directly. Otherwise checkRecurrenceUser runs first and starts
                // the popup request from its own callback.
                if (SdkConstant.isShowNewUserDialog || SdkConstant.isNewUserAddKingkong) {
                    if (popupCheckStage == 1) {
                        requestPopupActivity();
                        popupCheckStage++;
                    }
                } else {
                    checkRecurrenceUser();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String code) {
                super.onFailure(errorNo, strMsg, code);
                // A failure still continues to the returning-user check. That check reaches
                // requestPopupActivity from both its success and failure paths, so the startup
                // dialogs do not depend on this request.
                checkRecurrenceUser();

            }
        });

    }

    private void requestMessageCount() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<MessageCountBean> callback = new HttpCallbackDecode<MessageCountBean>(context, httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(MessageCountBean data) {
                // Same badge rule as onMessageCountUpdateEvent. Null data or a failed request
                // hides the badge.
                if (data != null) {
                    int allCount = data.getAllCount();
                    int systemMessageCount = data.getSystemMessageCount();
                    EventBus.getDefault().post(new MessageCountUpdateEvent(false, allCount, systemMessageCount));
                    if (systemMessageCount > 0) {
                        tv_msg_count.setVisibility(View.VISIBLE);
                        if (systemMessageCount <= 99) {
                            tv_msg_count.setText(String.valueOf(systemMessageCount));
                        } else {
                            tv_msg_count.setText("99+");
                        }

                    } else {
                        tv_msg_count.setVisibility(View.GONE);
                    }

                } else {
                    tv_msg_count.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(MainActivity.this.tag, code + " " + msg);
                tv_msg_count.setVisibility(View.GONE);

            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);

        RxVolley.post(AppApi.getUrl("user/msg/count"), httpParamsBuild.getHttpParams(), callback);

    }

}
