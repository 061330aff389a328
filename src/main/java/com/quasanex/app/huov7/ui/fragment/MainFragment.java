/*
 * Builds a scrolling home feed from many independent HTTP requests. Each loader stores its section
 * in a field or in a position map, and most then call rebuildItems, which reassembles the whole
 * adapter list in a fixed order from whatever is currently held. On first open the cached section
 * objects kept in SdkConstant are shown. refreshAll then starts fifteen section requests, or,
 * within five minutes of the last full load, re-sends only those whose last reply failed according
 * to loadStatus. EventBus subscribers on the main thread toggle the floating entry icons, banner
 * autoplay and video playback. A visibility helper starts the video row when it scrolls into view
 * and releases it when it leaves.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SpecialGirdProvider;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.AdImageKeyBean;
import com.quasanex.app.huov7.model.BannerStopLoopEvent;
import com.quasanex.app.huov7.model.CheckUpdateEvent;
import com.quasanex.app.huov7.model.ClassifyGameResultBean;
import com.quasanex.app.huov7.model.DividerLine;
import com.quasanex.app.huov7.model.EditorRecommendGameBean;
import com.quasanex.app.huov7.model.FineGameResultBean;
import com.quasanex.app.huov7.model.FutureOpenServerBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.HotClassify;
import com.quasanex.app.huov7.model.HotClassifyResultBean;
import com.quasanex.app.huov7.model.HuodongNoticeBean;
import com.quasanex.app.huov7.model.HuodongNoticeResultBean;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.MainBannerResultBean;
import com.quasanex.app.huov7.model.MainBottomGameClassifyBean;
import com.quasanex.app.huov7.model.MainGameGridBean;
import com.quasanex.app.huov7.model.MainKingKongResultBean;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.model.MainVideoBean;
import com.quasanex.app.huov7.model.MainVideoEvent;
import com.quasanex.app.huov7.model.MainVideoReleaseEvent;
import com.quasanex.app.huov7.model.MainVideoResultBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NewGameTrailerResultBean;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.model.RebateMsgResultBean;
import com.quasanex.app.huov7.model.ShowFirstRechargeEvent;
import com.quasanex.app.huov7.model.ShowNewbieWelfareEvent;
import com.quasanex.app.huov7.model.SpecialActivitesListDataBean;
import com.quasanex.app.huov7.model.SpecialActivitesListResultBean;
import com.quasanex.app.huov7.model.SpecialChildGirdCellBean;
import com.quasanex.app.huov7.model.SpecialGameBean;
import com.quasanex.app.huov7.model.SpecialGirdGameBean;
import com.quasanex.app.huov7.model.SpecialGirdListDataBean;
import com.quasanex.app.huov7.model.SpecialGirdListResultBean;
import com.quasanex.app.huov7.model.SpecialListDataBean;
import com.quasanex.app.huov7.model.SpecialListResultBean;
import com.quasanex.app.huov7.model.Special_gift_detial_bean;
import com.quasanex.app.huov7.model.SpetialActivitesTitleBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.model.ThisWeekHotGameBean;
import com.quasanex.app.huov7.model.ThreegiftsuccessEvent;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.UpdateKingkongEvent;
import com.quasanex.app.huov7.model.WeekRankResultBean;
import com.quasanex.app.huov7.newusergift.ui.NewUserGiftActivity;
import com.quasanex.app.huov7.olduser_recurrence.model.ShowRecurrenceUserEvent;
import com.quasanex.app.huov7.olduser_recurrence.ui.OldUserRecurrenceActivity;
import com.quasanex.app.huov7.provider.AdImageViewProvider;
import com.quasanex.app.huov7.provider.DividerLineProvider;
import com.quasanex.app.huov7.provider.EditorRecommendGameProvider;
import com.quasanex.app.huov7.provider.FutureOpenServerProvider;
import com.quasanex.app.huov7.provider.HolidayNoticeProvider;
import com.quasanex.app.huov7.provider.KingKongProvider;
import com.quasanex.app.huov7.provider.MainGameClassifyProvider;
import com.quasanex.app.huov7.provider.MainGameGridProvider;
import com.quasanex.app.huov7.provider.MainVideoNewProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.provider.RecommendGameProvider;
import com.quasanex.app.huov7.provider.SpecialActivitesProvider;
import com.quasanex.app.huov7.provider.SpecialGameBeanProvider;
import com.quasanex.app.huov7.provider.SplitLineProvider;
import com.quasanex.app.huov7.provider.ThisWeekHotGameProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MessageNewActivity;
import com.quasanex.app.huov7.ui.Specail_Gift_Activity;
import com.quasanex.app.huov7.ui.WealActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.OnItemEnterOrExitVisibleHelper;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class MainFragment extends AutoLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Receives every String posted on the bus and acts only on LoginActivityV1.LOGIN_SUCCESS. The
     * isDestroyed check skips the request when the host activity has already been torn down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String tag) {
        // After a login the gift entry is queried again, so its icon reflects the new session.
        if (LoginActivityV1.LOGIN_SUCCESS.equals(tag) && !getActivity().isDestroyed()) {
            //更新数据
            loadSanyuanGift();
        }
    }
    /**
     * Both ids are bound through ButterKnife to this single handler. The view id selects the
     * target screen.
     */
    @OnClick({R.id.iv_box, R.id.iv_first_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_box:
                TaskHallMainActivity.start(mActivity);
                // The box icon hides itself once the task hall has been opened. The first-recharge
                // icon stays until onShowFirstRechargeEvent or checkLogin changes it.
                iv_box.setVisibility(View.GONE);
                break;
            case R.id.iv_first_recharge:
                // SdkConstant.videoUrl is passed through unchanged to WealActivity.
                WealActivity.start(mActivity,SdkConstant.videoUrl);
                break;
        }
    }
    //轮播页停止滚动
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerStopLoopEvent(BannerStopLoopEvent event){
        // The null check skips events that arrive while no banner provider exists. isStop true
        // stops autoplay and false resumes it.
        if(topAdProvider != null){
            if(event.isStop()){
                topAdProvider.setAutoPlay(false);
            }else{
                topAdProvider.setAutoPlay(true);
            }
        }
    }

    /**
     * On logout the gift entry is re-queried and the recurrence icon is hidden. Only
     * ShowRecurrenceUserEvent with isShow true makes that icon visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        //更新数据
        loadSanyuanGift();
        oldUserIcon.setVisibility(View.GONE);
    }

    //主页广播更新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainPageUpdateEvent(MainPageUpdateEvent event) {
        // Scrolls to the top and shows the spinner before refreshing, so the reload is visible to
        // the user. setStackFromEnd(true) stays set afterwards because no other line here changes
        // it.
        layoutManager.scrollToPositionWithOffset(0, 0);
        layoutManager.setStackFromEnd(true);
        srfMainTj.setRefreshing(true);
        // The flag stays in effect for every later refreshAll, including pull-to-refresh, until
        // another MainPageUpdateEvent overwrites it. While it is true, every refresh reloads all
        // sections.
        isSpecial = event.isSpecial();
        L.info(TAG, "MainPageUpdateEvent isSpecial ===> " + isSpecial);
        refreshAll();
    }

    /**
     * Posted with false by scrollListener 800 ms after the video row comes into view. false starts
     * playback and true pauses it. videoProvider has no null check, so it needs initView to have
     * created it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainVideoEvent(MainVideoEvent event) {
        if (event.isPause()) {
            videoProvider.pauseVideo();
        } else {
            videoProvider.startVideo();
        }
    }

    /**
     * Only a release request acts. The player is paused before it is released. scrollListener
     * posts this when the row at videoPosition leaves the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainVideoReleaseEvent(MainVideoReleaseEvent event) {
        if (event.isRelease()) {
            videoProvider.pauseVideo();
            videoProvider.releaseVideo();
        }
    }

    /**
     * Section fields start null and are set from the SdkConstant cache or from a reply. Most
     * loaders assign only when the reply has content, so a failed or empty reply keeps the last
     * good section on screen.
     */
    private FutureOpenServerBean futureOpenServer;
    private ThisWeekHotGameBean editorRecommend;
    private MainBottomGameClassifyBean bottomGameClassify;
    private MainVideoBean mainVideo;
    /**
     * Each grid entry becomes its own row in rebuildItems. The special positions 8 and 9 are
     * inserted after the first and second entries.
     */
    private List<MainGameGridBean> gameGridList;
    /**
     * These providers are kept as fields because code outside initView still calls them: banner
     * autoplay, the classify lists from loadGameClassify, and video start, pause and release.
     */
    private TjAdTopViewProvider topAdProvider;
    private MainGameClassifyProvider classifyProvider;
    private MainGameGridProvider gameGridProvider;
    private MainVideoNewProvider videoProvider;
    // 为true时刷新忽略时间间隔
    private boolean isSpecial;

    @BindView(R.id.recy_main_tj)
    RecyclerView recyMainTj;
    @BindView(R.id.srf_main_tj)
    SwipeRefreshLayout srfMainTj;
    private TjAdTop topAd;
    /**
     * These three icons are looked up with findViewById in initView rather than bound. The
     * old-user and new-user icons start hidden and the gift icon starts visible.
     */
    ImageView oldUserIcon;
    ImageView newUserIcon;
    ImageView giftIcon;
    KingKongProvider kingKongProvider;
    private MainKingKongResultBean kingKong;
    private TjAdText textAd;
    private HuodongNoticeBean holidayNotice;
    private GameBeanList.RemdDataBean recommendData;
    /**
     * weekHot, popularGame and editorRecommend all hold ThisWeekHotGameBean. All three rows
     * therefore render through ThisWeekHotGameProvider and differ only in source and title.
     */
    private ThisWeekHotGameBean weekHot;
    private ThisWeekHotGameBean popularGame;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter is built on this exact instance. rebuildItems therefore clears and refills it in
     * place and never assigns a new list.
     */
    Items items = new Items();
    @BindView(R.id.iv_newbie_welfare)
    ImageView iv_newbie_welfare;
    @BindView(R.id.iv_box)
    ImageView iv_box;
    @BindView(R.id.iv_first_recharge)
    ImageView iv_first_recharge;


    /**
     * Keys are the server's blowPosition values. rebuildItems reads only keys 1 to 9, each at a
     * fixed slot, so entries under any other key are stored but never shown. loadCachedData may
     * swap in the SdkConstant maps. After that, every loader write goes into those shared maps.
     */
    private Map<Integer, List<SpecialGameBean>> specialGames = new HashMap<>();
    private Map<Integer, List<SpecialGirdGameBean>> specialGirdGames = new HashMap<>();
    private Map<Integer, SpetialActivitesTitleBean> specialTitles = new HashMap<>();

    /**
     * 300000 ms is five minutes. With lastRefreshTime at 0 the first call always takes the
     * full-reload branch, because the current time minus 0 exceeds the interval.
     */
    private long refreshInterval = 300000;
    private long lastRefreshTime = 0;
    /**
     * Maps a section key to whether its last reply failed (true) or succeeded (false). The keys
     * are 1 banner, 2 rebate messages, 3 fine games, 4 notice, 5 week rank, 7 hot recommend, 8
     * start server, 9 editor recommend, 10 video, 11 classify recommend, 12 hot classify, 13
     * special list, 15 king kong, 16 special grid and 17 main topic. A key exists only after its
     * first reply.
     */
    private Map<Integer, Boolean> loadStatus = new HashMap<>();

    /**
     * Holds the adapter position of the video row while it is on screen, and -1 after it has left.
     * Because it is static it is shared by every MainFragment instance. volatile makes writes
     * visible to other threads.
     */
    public static volatile int videoPosition;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be in place before initView looks up views inside it.
        setContentView(R.layout.fragment_main_tj);
        // Registered before initView, while the subscriber methods use views and providers created
        // there. onDestroyViewLazy unregisters.
        EventBus.getDefault().register(this);
        initView();
        // First open: the cached sections are shown, then every section loads.
        refreshAll();
    }


    /**
     * While the page is hidden, banner autoplay stops and the video pauses; onResumeLazy reverses
     * both. Only topAdProvider is null-checked here.
     */
    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        L.info(TAG, "22222===> onPauseLazy");
        if (topAdProvider != null) {
            topAdProvider.setAutoPlay(false);
        }
        videoProvider.pauseVideo();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        L.info(TAG, "22222===>  onResumeLazy");
        if (topAdProvider != null) {
            topAdProvider.setAutoPlay(true);
        }
        videoProvider.startVideo();
    }

    /**
     * isRegistered guards against unregistering when registration never happened. Unregistering
     * comes before super so that no event reaches the subscribers while the views are being torn
     * down.
     */
    @Override
    protected void onDestroyViewLazy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    /**
     * Pull-to-refresh first re-initialises the SDK. refreshAll runs immediately and does not wait
     * for that result. A successful init posts CheckUpdateEvent, and an init error is ignored.
     */
    @Override
    public void onRefresh() {
        //添加初始化逻辑
        HuosdkManager.getInstance().initSdk(mActivity, new OnInitSdkListener() {
            @Override
            public void initSuccess(String code, String msg) {
                EventBus.getDefault().post(new CheckUpdateEvent());
            }

            @Override
            public void initError(String code, String msg) {

            }
        });
        refreshAll();
    }

    /**
     * The list is assembled into tempItems first and then copied into items, so items is never
     * half-built when the adapter is notified. Each present section is followed by a SplitLine;
     * the text ad also gets a DividerLine. Example: with only a banner and a position-1 title
     * cached, the list is topAd, SplitLine, empty king kong bean, title, SplitLine, SplitLine,
     * SplitLine, NoMoreDataBean.
     */
    private void rebuildItems() {
        Items tempItems = new Items();
        // A banner object whose list is empty is skipped entirely, the same way as a null one.
        if (topAd != null && topAd.getBannerList() != null && topAd.getBannerList().size() > 0) {
            tempItems.add(topAd);
            tempItems.add(new SplitLine());
        }
        if (textAd != null && textAd.getAdTextList() != null && textAd.getAdTextList().size() > 0) {
            tempItems.add(textAd);
            tempItems.add(new SplitLine());
            tempItems.add(new DividerLine());
        }
        //没有金刚区数据时放入空数据占位
        if (kingKong != null && kingKong.getData() != null && kingKong.getData().size() > 0) {
            tempItems.add(kingKong);
        } else {
            // This row is always added. Because of that, the rows after it keep their positions
            // when king kong data arrives.
            tempItems.add(new MainKingKongResultBean(new ArrayList<>()));
        }
        if (recommendData != null && recommendData.getList() != null && recommendData.getList().size() > 0) {
            tempItems.add(recommendData);
            tempItems.add(new SplitLine());
        }
        if (holidayNotice != null && holidayNotice.getList() != null && holidayNotice.getList().size() > 0) {
            tempItems.add(holidayNotice);
            tempItems.add(new SplitLine());
        }
        // Every special position adds up to three blocks in this order: title, list games, then
        // grid games. Down the page, the positions sit as follows: 1, week hot, 2, 4, popular, 3,
        // start server, 7, editor recommend, 5, video, 6, then the game grid with 8 and 9, then
        // the bottom classify row.
        if (specialTitles.containsKey(1)) {
            tempItems.add(specialTitles.get(1));
            tempItems.add(new SplitLine());
        }
        if (specialGames.containsKey(1)) {
            tempItems.addAll(specialGames.get(1));
            tempItems.add(new SplitLine());
        }
        if (specialGirdGames.containsKey(1)) {
            tempItems.addAll(specialGirdGames.get(1));
            tempItems.add(new SplitLine());
        }
        if (weekHot != null && weekHot.getWeekHotGameBean() != null && weekHot.getWeekHotGameBean().size() > 0) {
            tempItems.add(weekHot);
            tempItems.add(new SplitLine());
        }
        if (specialTitles.containsKey(2)) {
            tempItems.add(specialTitles.get(2));
            tempItems.add(new SplitLine());
        }
        if (specialGames.containsKey(2)) {
            tempItems.addAll(specialGames.get(2));
            tempItems.add(new SplitLine());
        }
        if (specialGirdGames.containsKey(2)) {
            tempItems.addAll(specialGirdGames.get(2));
            tempItems.add(new SplitLine());
        }

        if (specialTitles.containsKey(4)) {
            tempItems.add(specialTitles.get(4));
            tempItems.add(new SplitLine());
        }
        if (specialGames.containsKey(4)) {
            tempItems.addAll(specialGames.get(4));
            tempItems.add(new SplitLine());
        }
        if (specialGirdGames.containsKey(4)) {
            tempItems.addAll(specialGirdGames.get(4));
            tempItems.add(new SplitLine());
        }

        if (popularGame != null && popularGame.getWeekHotGameBean() != null && popularGame.getWeekHotGameBean().size() > 0) {
            tempItems.add(popularGame);
            tempItems.add(new SplitLine());
        }
        if (specialTitles.containsKey(3)) {
            tempItems.add(specialTitles.get(3));
            tempItems.add(new SplitLine());
        }
        if (specialGames.containsKey(3)) {
            tempItems.addAll(specialGames.get(3));
            tempItems.add(new SplitLine());
        }
        if (specialGirdGames.containsKey(3)) {
            tempItems.addAll(specialGirdGames.get(3));
            tempItems.add(new SplitLine());
        }

        if (futureOpenServer != null && futureOpenServer.getGames() != null && futureOpenServer.getGames().size() > 0) {
            tempItems.add(futureOpenServer);
            tempItems.add(new SplitLine());
        }
        if (specialTitles.containsKey(7)) {
            tempItems.add(specialTitles.get(7));
            tempItems.add(new SplitLine());
        }
        if (specialGames.containsKey(7)) {
            tempItems.addAll(specialGames.get(7));
            tempItems.add(new SplitLine());
        }
        if (specialGirdGames.containsKey(7)) {
            tempItems.addAll(specialGirdGames.get(7));
            tempItems.add(new SplitLine());
        }
        if (editorRecommend != null && editorRecommend.getWeekHotGameBean() != null && editorRecommend.getWeekHotGameBean().size() > 0) {
            tempItems.add(editorRecommend);
            tempItems.add(new SplitLine());
        }
        if (specialTitles.containsKey(5)) {
            tempItems.add(specialTitles.get(5));
            tempItems.add(new SplitLine());
        }
        if (specialGames.containsKey(5)) {
            tempItems.addAll(specialGames.get(5));
            tempItems.add(new SplitLine());
        }
        if (specialGirdGames.containsKey(5)) {
            tempItems.addAll(specialGirdGames.get(5));
            tempItems.add(new SplitLine());
        }
        // The video row is the only section added without a following SplitLine.
        if (mainVideo != null && mainVideo.getVideos().size() > 0) {
            tempItems.add(mainVideo);
        }
        if (specialTitles.containsKey(6)) {
            tempItems.add(specialTitles.get(6));
            tempItems.add(new SplitLine());
        }
        if (specialGames.containsKey(6)) {
            tempItems.addAll(specialGames.get(6));
            tempItems.add(new SplitLine());
        }
        if (specialGirdGames.containsKey(6)) {
            tempItems.addAll(specialGirdGames.get(6));
            tempItems.add(new SplitLine());
        }
        // Example with three grid entries: grid0, SplitLine, position 8 blocks, grid1, SplitLine,
        // position 9 blocks, grid2, SplitLine. With one entry, position 9 never appears, and with
        // none, neither 8 nor 9 does.
        if (gameGridList != null && gameGridList.size() > 0) {
            for (int i = 0; i < gameGridList.size(); i++) {
                tempItems.add(gameGridList.get(i));
                tempItems.add(new SplitLine());
                if (i == 0) {
                    if (specialTitles.containsKey(8)) {
                        tempItems.add(specialTitles.get(8));
                        tempItems.add(new SplitLine());
                    }
                    if (specialGames.containsKey(8)) {
                        tempItems.addAll(specialGames.get(8));
                        tempItems.add(new SplitLine());
                    }
                    if (specialGirdGames.containsKey(8)) {
                        tempItems.addAll(specialGirdGames.get(8));
                        tempItems.add(new SplitLine());
                    }
                }
                if (i == 1) {
                    if (specialTitles.containsKey(9)) {
                        tempItems.add(specialTitles.get(9));
                        tempItems.add(new SplitLine());
                    }
                    if (specialGames.containsKey(9)) {
                        tempItems.addAll(specialGames.get(9));
                        tempItems.add(new SplitLine());
                    }
                    if (specialGirdGames.containsKey(9)) {
                        tempItems.addAll(specialGirdGames.get(9));
                        tempItems.add(new SplitLine());
                    }
                }
            }
        }
        if (bottomGameClassify != null && bottomGameClassify.getGameclassifyList() != null && bottomGameClassify.getGameclassifyList().size() > 0) {
            tempItems.add(bottomGameClassify);
            tempItems.add(new SplitLine());
        }
        // The two trailing split lines and the footer are always present, even when every section
        // is empty.
        tempItems.add(new SplitLine());
        tempItems.add(new SplitLine());
        tempItems.add(new NoMoreDataBean());
        items.clear();
        items.addAll(tempItems);
        // RecyclerView throws IllegalStateException if the adapter is notified during a layout
        // pass. Posting defers the notify until after the current layout.
        if (recyMainTj.isComputingLayout()) {
            recyMainTj.post(() -> adapter.notifyDataSetChanged());
        } else {
            adapter.notifyDataSetChanged();
        }
        // Every rebuild clears the spinner. The first reply to arrive therefore stops it, even
        // while other requests are still pending.
        srfMainTj.setRefreshing(false);
    }

    /**
     * 查询是否显示三元礼包入口
     */
    private void loadSanyuanGift() {
        // This request is not tracked in loadStatus and is not part of refreshAll. It runs from
        // initView, after login and after logout. It uses NetRequest bound to this fragment rather
        // than RxVolleyUtil.
        HttpParams params = AppApi.getCommonHttpParams("homepage/welfare/showSanyuanGift");
        NetRequest request = NetRequest.with(this);
        request.setParams(params);
        request.send(AppApi.getApiUrl("homepage/welfare/showSanyuanGift"),
                new HttpJsonCallBackDialog<Special_gift_detial_bean>() {
                    @Override
                    public void onDataSuccess(Special_gift_detial_bean giftBean) {
                        // A reply without data leaves the icon as it was. Only a present data
                        // object decides between visible and gone.
                        if (giftBean.getData() != null) {
                            Log.e(TAG, "三元礼包信息onDataSuccess: " + giftBean.toString());
                            if (giftBean.getData().isShow()) {
                                giftIcon.setVisibility(View.VISIBLE);
                            } else {
                                giftIcon.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        // On failure the icon is shown rather than hidden, matching its initial
                        // state in initView.
                        giftIcon.setVisibility(View.VISIBLE);
                        Log.e(TAG, "三元礼包信息onFailure: " + strMsg + "  code:" + errorNo);

                    }
                });
    }

    /**
     * The king kong section uses key 15. Besides refreshAll, onUpdateKingkongEvent calls it after
     * SdkConstant.isNewUserAddKingkong changes.
     */
    private void loadKingKong() {
        HttpParams params = AppApi.getCommonHttpParams("homepage/customList");
        RxVolleyUtil.request(AppApi.getApiUrl("homepage/customList"), params,
                new HttpJsonCallBackDialog<MainKingKongResultBean>() {
                    @Override
                    public void onDataSuccess(MainKingKongResultBean obj) {
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null) {
                            Log.e(TAG, "金刚区信息: " + obj.toString());
                            // kingKong may be the very object taken from
                            // SdkConstant.kingkong_icon. Clearing its list then also empties the
                            // list held by that cache before the field moves to the new reply.
                            if (kingKong != null && kingKong.getData() != null) {
                                kingKong.getData().clear();
                            }
                            kingKong = obj;
                        }
                        // The list is rebuilt even when the reply has no data, so the held
                        // sections are redrawn. The success flag is recorded either way.
                        rebuildItems();
                        loadStatus.put(15, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        // Recording the failure lets a refreshAll inside the five-minute window
                        // resend this request.
                        loadStatus.put(15, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        srfMainTj.setRefreshing(false);
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        loadStatus.put(15, true);
                    }
                });
    }


    /**
     * OnItemEnterOrExitVisibleHelper reports adapter positions as rows enter or leave view. This
     * listener uses those reports only for the video row.
     */
    private OnItemEnterOrExitVisibleHelper.OnScrollStatusListener scrollListener =
            new OnItemEnterOrExitVisibleHelper.OnScrollStatusListener() {
                @Override
                public void onSelectExitPosition(int position) {
                    L.debug("xhw", "退出Exit：" + position);
                    View view = layoutManager.findViewByPosition(position);
                    L.debug("xhw", "view is null ==> " + (view == null));
                    // Only the tracked video row triggers a release. Resetting videoPosition to -1
                    // makes later exits of other rows, or of the same position, post nothing until
                    // the row enters again.
                    if (position == videoPosition) {
                        EventBus.getDefault().post(new MainVideoReleaseEvent(true));
                        videoPosition = -1;
                    }

                }

                @Override
                public void onSelectEnterPosition(int position) {
                    L.info("xhw", "进入Enter：" + position);
                    View view = layoutManager.findViewByPosition(position);
                    L.info("xhw", "view is null ==> " + (view == null));
                    // findViewByPosition can return null for a position that has no laid-out view.
                    // In that case nothing is recorded and no playback starts.
                    if (view != null) {
                        RecyclerView.ViewHolder viewHolder =
                                recyMainTj.getChildViewHolder(view);
                        // The row is identified by its holder type rather than by position, so the
                        // check works wherever rebuildItems has placed the video row.
                        if (viewHolder instanceof MainVideoNewProvider.ViewHolder) {
                            videoPosition = position;
                            L.info("xhw", "videoPosition is ==> " + videoPosition);
                            // Playback starts 800 ms after the row enters, through
                            // MainVideoEvent(false), which this fragment's own subscriber turns
                            // into startVideo. mHandler comes from the base fragment.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new MainVideoEvent(false));
                                }
                            }, 800);
                        }
                    }
                }
            };

    /**
     * Order matters here. Views and providers are created and the adapter is attached before
     * loadCachedData. loadCachedData calls rebuildItems, which needs adapter and recyMainTj. The
     * login check and gift query are sent after that.
     */
    private void initView() {
        oldUserIcon = (ImageView) findViewById(R.id.iv_old_user);
        newUserIcon = (ImageView) findViewById(R.id.iv_new_user);
        newUserIcon.setVisibility(View.GONE);
        oldUserIcon.setVisibility(View.GONE);
        giftIcon = (ImageView) findViewById(R.id.iv_gift);
        // The gift icon starts visible with a bundled image. loadSanyuanGift, pay_success or
        // logout handling may hide it later.
        giftIcon.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(giftIcon,R.mipmap.three_gift_pic);
        GlideUtils.loadImage(oldUserIcon, R.mipmap.recurrence_user_main_icon);
        giftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Specail_Gift_Activity.start(mActivity);
            }
        });
        oldUserIcon.setOnClickListener(view -> {
            // isFastClick drops repeated taps, so a burst of clicks sends only one status check.
            if (CommonUtil.isFastClick()) return;
            checkOldUserActivity();
        });
        // Every class that rebuildItems adds needs a registration here. Each registration pairs a
        // bean class with the provider that renders it.
        adapter = new MultiTypeAdapter(items);
        topAdProvider = new TjAdTopViewProvider();
        // The banner height is 190 dp converted to pixels for this device. The video height below
        // is 270 dp and the footer is 120 dp.
        topAdProvider.setHeight(BaseAppUtil.dip2px(mActivity, 190f));
        adapter.register(TjAdTop.class, topAdProvider);
        adapter.register(TjAdText.class, new TjAdTextViewProvider());
        adapter.register(DividerLine.class, new DividerLineProvider());
        adapter.register(SplitLine.class, new SplitLineProvider());
        adapter.register(AdImage.class, new AdImageViewProvider());
        // Fine games go in as a GameBeanList.RemdDataBean built by loadFineGames, so that class is
        // registered rather than a dedicated section type.
        adapter.register(GameBeanList.RemdDataBean.class, new RecommendGameProvider());
        kingKongProvider = new KingKongProvider();
        adapter.register(MainKingKongResultBean.class, kingKongProvider);
        adapter.register(HuodongNoticeBean.class, new HolidayNoticeProvider());
        adapter.register(ThisWeekHotGameBean.class, new ThisWeekHotGameProvider());
        videoProvider = new MainVideoNewProvider(mActivity);
        videoProvider.setHeight(BaseAppUtil.dip2px(mActivity, 270f));
        adapter.register(MainVideoBean.class, videoProvider);
        adapter.register(FutureOpenServerBean.class, new FutureOpenServerProvider());
        adapter.register(EditorRecommendGameBean.class, new EditorRecommendGameProvider());
        gameGridProvider = new MainGameGridProvider();
        adapter.register(MainGameGridBean.class, gameGridProvider);
        adapter.register(SpecialGameBean.class, new SpecialGameBeanProvider());
        adapter.register(SpecialGirdGameBean.class, new SpecialGirdProvider());
        adapter.register(SpetialActivitesTitleBean.class, new SpecialActivitesProvider(mActivity));
        classifyProvider = new MainGameClassifyProvider();
        adapter.register(MainBottomGameClassifyBean.class, classifyProvider);

        //底部没有更多数据
        NoMoreDataProvider noMoreDataProvider = new NoMoreDataProvider();
        noMoreDataProvider.setHeight(BaseAppUtil.dip2px(mActivity, 120f));
        adapter.register(NoMoreDataBean.class, noMoreDataProvider);
        // IndexOutOfBoundsException from a layout pass is printed and swallowed, so that pass ends
        // without crashing the app. This covers the case where items and the laid-out state
        // briefly disagree.
        layoutManager = new LinearLayoutManager(mActivity){
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recyMainTj.setLayoutManager(layoutManager);
        // A custom animator is set in place of the default one.
        recyMainTj.setItemAnimator(new RecyclerViewNoAnimator());
        srfMainTj.setOnRefreshListener(this);
        recyMainTj.setAdapter(adapter);
        // Up to 40 off-screen item views are kept for reuse without rebinding. This covers the
        // many sections of this long page.
        recyMainTj.setItemViewCacheSize(40);
        // Category names load once per view creation and are handed to the classify and grid
        // providers. refreshAll does not repeat this request.
        loadGameClassify();
        // This listener only logs the top offset of the first visible child and changes no state.
        recyMainTj.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View view = recyMainTj.getChildAt(0);
                int childTop = view.getTop();
                L.info(TAG, "recyMainTj.getChildAt(0).getTop() ===>" + childTop);
            }
        });
        // The helper watches recyMainTj and reports enter and exit positions to scrollListener.
        OnItemEnterOrExitVisibleHelper helper = new OnItemEnterOrExitVisibleHelper();
        helper.setRecyclerView(recyMainTj);
        helper.setOnScrollStatusListener(scrollListener);
        //检测登录
        checkLogin(2);
        //预加载缓存数据
        loadCachedData();
        //加载三元礼包数据
        loadSanyuanGift();
        // checkLogin(3) starts the newbie task when the user is logged in and opens the login
        // screen otherwise.
        iv_newbie_welfare.setOnClickListener(v -> checkLogin(3));

    }
    //显示首页大礼包接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFirstRechargeEvent(ShowFirstRechargeEvent event){
        // The box icon is hidden in both branches. The first-recharge icon shows only when
        // SdkConstant.isShowWeal is 1 and the event asks for it; any other isShowWeal value hides
        // both icons.
        if(SdkConstant.isShowWeal==1){
            iv_box.setVisibility(View.GONE);
            if (event.isShow()){
                iv_first_recharge.setVisibility(View.VISIBLE);
            }else {
                iv_first_recharge.setVisibility(View.GONE);
            }
        }else {
            iv_box.setVisibility(View.GONE);
            iv_first_recharge.setVisibility(View.GONE);

        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNewbieWelfareEvent(ShowNewbieWelfareEvent event){
        // startNewUserTask posts this event with false once the newbie task has started.
        if (event.isShow()){
            iv_newbie_welfare.setVisibility(View.VISIBLE);
        }else {
            iv_newbie_welfare.setVisibility(View.GONE);
        }
    }

    //显示老用户召回图标
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowRecurrenceUserEvent(ShowRecurrenceUserEvent event) {
        // checkOldUserActivity posts this event with false when the activity status is no longer
        // 1.
        if (event.isShow()) {
            oldUserIcon.setVisibility(View.VISIBLE);
        } else {
            oldUserIcon.setVisibility(View.GONE);
        }
    }



    // 更新金刚区场景显示新人图标
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateKingkongEvent(UpdateKingkongEvent event) {
        // The flag is stored in SdkConstant before the reload. loadKingKong then fetches the king
        // kong icons again.
        L.log("更新金刚区新人图标：" + event.isShow());
        SdkConstant.isNewUserAddKingkong = event.isShow();
        loadKingKong();
    }


    // 三元礼包购买成功后隐藏入口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pay_success(ThreegiftsuccessEvent event) {
        // After a purchase the gift entry stays hidden until loadSanyuanGift runs again and the
        // server reports it as shown.
        giftIcon.setVisibility(View.GONE);
    }

    /**
     * Starts the newbie task with an empty BaseRequestBean body. On success, two events follow:
     * UpdateKingkongEvent(true) makes this fragment reload king kong, and
     * ShowNewbieWelfareEvent(false) hides the newbie icon. NewUserGiftActivity opens after both.
     */
    private void startNewUserTask() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(getContext(),
                paramsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {
                AddMobClickUtill.onNewUserTaskStart();
                EventBus.getDefault().post(new UpdateKingkongEvent(true));
                EventBus.getDefault().post(new ShowNewbieWelfareEvent(false));
                NewUserGiftActivity.start(mActivity);
            }

            @Override
            public void onFailure(String code, String msg) {
                L.info(TAG, code + " " + msg);
                // On failure the user sees a short toast, and the newbie icon stays visible.
                T.show(mActivity, "开启新人任务失败");
            }

            @Override
            public void onDataSuccess(Object data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("freshman/startTask"),
                paramsBuild.getHttpParams(), callback);
    }
    /**
     * Each cached field is adopted only when non-null, so a missing cache entry never clears data
     * already held. The assignments take the SdkConstant objects by reference. Later in-place
     * changes, such as kingKong's clear or puts into the special maps, therefore also change the
     * cache.
     */
    private void loadCachedData() {
        if (SdkConstant.tjAdTop != null) {
            topAd = SdkConstant.tjAdTop;
        }
        if (SdkConstant.kingkong_icon != null) {
            kingKong = SdkConstant.kingkong_icon;
        }
        if (SdkConstant.tjAdText != null) {
            textAd = SdkConstant.tjAdText;
        }
        if (SdkConstant.holidayNoticeBean != null) {
            holidayNotice = SdkConstant.holidayNoticeBean;
        }
        if (SdkConstant.remdDataBean != null) {
            recommendData = SdkConstant.remdDataBean;
        }
        if (SdkConstant.thisWeekHotGameBean != null) {
            weekHot = SdkConstant.thisWeekHotGameBean;
        }
        if (SdkConstant.thisPopularGameBean != null) {
            popularGame = SdkConstant.thisPopularGameBean;
        }
        if (SdkConstant.futureOpenServerBean != null) {
            futureOpenServer = SdkConstant.futureOpenServerBean;
        }
        if (SdkConstant.editorRecommendGameBean != null) {
            editorRecommend = SdkConstant.editorRecommendGameBean;
        }
        if (SdkConstant.bottomGameClassifyBean != null) {
            bottomGameClassify = SdkConstant.bottomGameClassifyBean;
        }
        if (SdkConstant.mainVideoBean != null) {
            mainVideo = SdkConstant.mainVideoBean;
        }
        if (SdkConstant.mainGameGridBeans != null) {
            gameGridList = SdkConstant.mainGameGridBeans;
        }
        if (SdkConstant.map != null) {
            specialGames = SdkConstant.map;
        }
        if (SdkConstant.map_custom != null) {
            specialGirdGames = SdkConstant.map_custom;
        }
        if (SdkConstant.map_activites != null) {
            specialTitles = SdkConstant.map_activites;
            L.log("三号专题内容mainfragment："+specialTitles.toString());
        }
        // The cached page is drawn at once, before any network reply arrives.
        rebuildItems();
    }
    //检测是否可领取老用户召回活动
    private void checkOldUserActivity() {
        // Checks whether the recurrence activity can still be claimed when the old-user icon is
        // tapped.
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(mActivity,
                paramsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                L.log("老用户检测状态：" + data.toString());
                //status为1时活动有效
                if (data.getStatus() == 1) {
                    // Status 1 opens the activity. Any other status hides the icon through this
                    // fragment's own subscriber and shows a toast instead.
                    OldUserRecurrenceActivity.start(mActivity);
                } else {
                    EventBus.getDefault().post(new ShowRecurrenceUserEvent(false));
                    T.show(mActivity, "活动已失效");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.info(TAG, code + " " + msg);
            }

            @Override
            public void onDataSuccess(OptStatusBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("UserReturn/checkActivityStatus"),
                paramsBuild.getHttpParams(), callback);
    }
    //检测登录状态，type决定登录后的操作
    private void checkLogin(int type) {
        // The type argument selects the follow-up: 1 opens messages, 2 sets the floating icons, 3
        // starts the newbie task. In this class only 2 (from initView) and 3 (from the newbie
        // icon) are passed.
        CommPageRequstBean bean = new CommPageRequstBean();
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(mActivity,
                paramsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {
                if (type == 1) {
                    MessageNewActivity.start(mActivity);
                } else if (type == 2) {
                    // Type 2 gives the same icon result on success and on failure: the box stays
                    // hidden, and the first-recharge icon follows SdkConstant.isShowWeal == 1.
                    iv_box.setVisibility(View.GONE);
                    if (SdkConstant.isShowWeal == 1) {
                        iv_first_recharge.setVisibility(View.VISIBLE);
                    } else {
                        iv_first_recharge.setVisibility(View.GONE);
                    }
                } else if (type == 3) {
                    startNewUserTask();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.info(TAG, code + " " + msg);
                // Type 1 does nothing on failure, and type 3 falls through to the login screen.
                // The failure path also null-checks iv_box, which the success path does not.
                if (type == 2) {
                    if (iv_box != null) {
                        iv_box.setVisibility(View.GONE);
                    }
                    if (SdkConstant.isShowWeal == 1) {
                        iv_first_recharge.setVisibility(View.VISIBLE);
                    } else {
                        iv_first_recharge.setVisibility(View.GONE);
                    }
                } else if (type == 3) {
                    //检测失败跳转登录
                    LoginActivityV1.start(mActivity);
                }
            }

            @Override
            public void onDataSuccess(Object data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/isLogin"),
                paramsBuild.getHttpParams(), callback);
    }
    /**
     * The banner section uses key 1. The reply carries two lists, and both end up in one TjAdTop.
     */
    private void loadBanner() {
        HttpParams params = AppApi.getCommonHttpParams("homepage/bannerList");
        RxVolleyUtil.request(AppApi.getApiUrl("homepage/bannerList"), params,
                new HttpJsonCallBackDialog<MainBannerResultBean>() {
                    @Override
                    public void onDataSuccess(MainBannerResultBean obj) {
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null) {
                            AdImageKeyBean adImageKeyBean = obj.getData().getBannerList();
                            // getBannerList is used without a null check, so the reply is expected
                            // to include it whenever data is present.
                            topAd = new TjAdTop(adImageKeyBean.getList());
                            List<AdImage> activityList = obj.getData().getActivityList();
                            if (activityList != null && activityList.size() > 0) {
                                // Each activity image is tagged with type "100" before merging,
                                // which keeps it distinguishable from an ordinary banner after the
                                // two lists are joined.
                                for (AdImage adImage : activityList) {
                                    adImage.setType("100");
                                }
                                // Activity images go in front. Example: 2 activity images and 3
                                // banners give a five-item carousel whose first two items are the
                                // activity images.
                                topAd.getBannerList().addAll(0, activityList);
                            }
                        }
                        rebuildItems();
                        loadStatus.put(1, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(1, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        srfMainTj.setRefreshing(false);
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        loadStatus.put(1, true);
                    }
                });
    }

    /**
     * The grid rows use key 11. Only a non-empty reply replaces gameGridList, so an empty reply
     * keeps the previous grid.
     */
    private void loadClassifyRecommend() {
        HttpParams params = AppApi.getCommonHttpParams("homepage/classifyRecommend");
        RxVolleyUtil.request(AppApi.getApiUrl("homepage/classifyRecommend"), params,
                new HttpJsonCallBackDialog<ClassifyGameResultBean>() {
                    @Override
                    public void onDataSuccess(ClassifyGameResultBean obj) {
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null && obj.getData().size() > 0) {
                            gameGridList = obj.getData();
                        }
                        rebuildItems();
                        loadStatus.put(11, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(11, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(11, true);
                    }
                });
    }

    /**
     * The editor picks use key 9. Each NewGameModel is copied into a GameBean, and the flat list
     * is cut into rows of three for ThisWeekHotGameProvider.
     */
    private void loadEditorRecommend() {
        HttpParams params = AppApi.getCommonHttpParams("homepage/editorRecList");
        RxVolleyUtil.request(AppApi.getApiUrl("homepage/editorRecList"), params,
                new HttpJsonCallBackDialog<NewGameTrailerResultBean>() {
                    @Override
                    public void onDataSuccess(NewGameTrailerResultBean obj) {
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null && obj.getData().size() > 0) {
                            editorRecommend = new ThisWeekHotGameBean();
                            List<List<GameBean>> weekHotList = new ArrayList<>();
                            List<GameBean> weekHotItemList = new ArrayList<>();
                            for (int i = 0; i < obj.getData().size(); i++) {
                                NewGameModel newGameModel = obj.getData().get(i);
                                GameBean gameBean = new GameBean();
                                gameBean.setGameid(newGameModel.getGameId());
                                gameBean.setIcon(newGameModel.getIcon());
                                gameBean.setGamename(newGameModel.getName());
                                gameBean.setPlayerCount(newGameModel.getPlayerCount());
                                gameBean.setType(newGameModel.getGameLabelList());
                                gameBean.setGameTypeList(newGameModel.getGameClassifyList());
                                gameBean.setSize(newGameModel.getSize());
                                gameBean.setScore(newGameModel.getScore());
                                weekHotItemList.add(gameBean);
                            }
                            // The list is padded with nulls to a multiple of three. 7 games: 7 % 3
                            // = 1, so two nulls make 9, and the last row is [game7, null, null]. 8
                            // games get one null and 9 get none. Rows handed to the provider can
                            // therefore hold null cells.
                            if (weekHotItemList.size() % 3 == 1) {
                                weekHotItemList.add(null);
                                weekHotItemList.add(null);
                            } else if (weekHotItemList.size() % 3 == 2) {
                                weekHotItemList.add(null);
                            }
                            GameBean[] gameBeanAllItem = new GameBean[weekHotItemList.size()];
                            weekHotItemList.toArray(gameBeanAllItem);
                            // After padding, the length divides by three, so length / 3 rows take
                            // every element. itemNum walks the flat array from index 0 in row
                            // order.
                            GameBean[][] gameItems = new GameBean[gameBeanAllItem.length / 3][3];
                            int itemNum = -1;
                            for (int i = 0; i < gameItems.length; i++) {
                                for (int j = 0; j < gameItems[0].length; j++) {
                                    itemNum++;
                                    gameItems[i][j] = gameBeanAllItem[itemNum];
                                }
                            }
                            for (GameBean[] temp : gameItems) {
                                List<GameBean> beanList = new ArrayList<>();
                                for (GameBean gameBean : temp) {
                                    beanList.add(gameBean);
                                }
                                weekHotList.add(beanList);
                            }
                            // The row title is fixed here; the reply does not supply one.
                            editorRecommend.setTitle("小编推荐");
                            editorRecommend.setWeekHotGameBean(weekHotList);
                        }
                        rebuildItems();
                        loadStatus.put(9, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(9, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(9, true);
                    }
                });
    }

    /**
     * The fine games use key 3. The count is set from the reply size, and each model is copied
     * with its VIP label and fine tag rather than the size and score used by the ranked rows.
     */
    private void loadFineGames() {
        HttpParams params = AppApi.getCommonHttpParams("homepage/fineGameList");
        RxVolleyUtil.request(AppApi.getApiUrl("homepage/fineGameList"), params,
                new HttpJsonCallBackDialog<FineGameResultBean>() {
                    @Override
                    public void onDataSuccess(FineGameResultBean obj) {
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null && obj.getData().size() > 0) {
                            recommendData = new GameBeanList.RemdDataBean();
                            recommendData.setCount(obj.getData().size());
                            List<GameBean> beanList = new ArrayList<>();
                            for (NewGameModel newGameModel : obj.getData()) {
                                GameBean gameBean = new GameBean();
                                gameBean.setGameid(newGameModel.getGameId());
                                gameBean.setIcon(newGameModel.getIcon());
                                gameBean.setGamename(newGameModel.getName());
                                gameBean.setGameTypeList(newGameModel.getGameClassifyList());
                                gameBean.setVipLabel(newGameModel.getVipLabel());
                                gameBean.setFinetag(newGameModel.getFineTag());
                                beanList.add(gameBean);
                            }
                            recommendData.setList(beanList);
                        }
                        rebuildItems();
                        loadStatus.put(3, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(3, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(3, true);
                    }
                });
    }

    /** The game/serverList query of this page's server row, which tab 1 sends as well. */
    static HttpParams startServerParams() {
        HttpParams params = AppApi.getCommonHttpParams("game/serverList");
        params.put("page", 1);
        params.put("offset", 10);
        params.put("serverType", 2);
        params.put("showVipLabel", 1);
        return params;
    }

    /**
     * The start-server row uses key 8. It sends the shared startServerParams through NetRequest
     * bound to this fragment.
     */
    private void loadStartServer() {
        NetRequest serverRequest = NetRequest.with(this);
        serverRequest.setParams(startServerParams());
        serverRequest.send(AppApi.getUrl("game/serverList"),
                new HttpJsonCallBackDialog<StartServerGameList>() {
                    @Override
                    public void onDataSuccess(StartServerGameList obj) {
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null) {
                            // futureOpenServer is replaced only when the nested list has entries.
                            // An empty list keeps the previous row.
                            if (obj.getData().getList() != null && obj.getData().getList().size() > 0) {
                                futureOpenServer = new FutureOpenServerBean();
                                futureOpenServer.setGames(obj.getData().getList());
                            }
                        }
                        rebuildItems();
                        loadStatus.put(8, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(8, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(8, true);
                    }
                });
    }

    /**
     * This request is untracked and sets no section field. It only feeds the category list to the
     * two providers, which is why it triggers no rebuild.
     */
    private void loadGameClassify() {
        HttpParams params = AppApi.getCommonHttpParams("game/gametype");
        RxVolleyUtil.request(AppApi.getUrl("game/gametype"), params,
                new HttpJsonCallBackDialog<GameClassifyListModel>() {
                    @Override
                    public void onDataSuccess(GameClassifyListModel obj) {
                        // A count of zero leaves both providers with whatever list they held
                        // before.
                        if (obj != null && obj.getData() != null && obj.getData().getCount() > 0) {
                            classifyProvider.setGameClassifyList(obj.getData().getList());
                            gameGridProvider.setGameClassifyList(obj.getData().getList());
                        }
                    }
                });
    }

    /**
     * The topic grids use key 16. Each reply entry is one page position holding several topics.
     * Each topic's game list is cut into rows of three and wrapped in one SpecialGirdGameBean.
     */
    private void loadSpecialGirdList() {
        HttpParams params = AppApi.getCommonHttpParams("specialTopic/listV2");
        RxVolleyUtil.request(AppApi.getApiUrl("specialTopic/listV2"), params,
                new HttpJsonCallBackDialog<SpecialGirdListResultBean>() {
                    @Override
                    public void onDataSuccess(SpecialGirdListResultBean obj) {
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null && obj.getData().size() > 0) {
                            L.log("新专题接口调试：" + obj.toString());
                            for (SpecialGirdListDataBean dataBean : obj.getData()) {
                                //当前位置的专题游戏
                                List<SpecialGirdGameBean> girdGameBeans = new ArrayList<>();
                                // getList and getGameList are used without null checks. A topic
                                // with 0 games produces 0 rows but still yields a bean with its
                                // title.
                                for (int i = 0; i < dataBean.getList().size(); i++) {
                                    SpecialGirdGameBean singleSpecialBean = new SpecialGirdGameBean();
                                    //单个专题的游戏列表
                                    List<List<SpecialChildGirdCellBean>> weekHotList = new ArrayList<>();
                                    List<SpecialChildGirdCellBean> weekHotItemList = new ArrayList<>();
                                    weekHotItemList.addAll(dataBean.getList().get(i).getGameList());
                                    // Padding and chunking work the same way as in
                                    // loadEditorRecommend. Example: 5 games get one null, making
                                    // 6, which becomes 2 rows of three.
                                    if (weekHotItemList.size() % 3 == 1) {
                                        weekHotItemList.add(null);
                                        weekHotItemList.add(null);
                                    } else if (weekHotItemList.size() % 3 == 2) {
                                        weekHotItemList.add(null);
                                    }
                                    SpecialChildGirdCellBean[] gameBeanAllItem = new SpecialChildGirdCellBean[weekHotItemList.size()];
                                    weekHotItemList.toArray(gameBeanAllItem);
                                    SpecialChildGirdCellBean[][] gameItems = new SpecialChildGirdCellBean[gameBeanAllItem.length / 3][3];
                                    int itemNum = -1;
                                    for (int j = 0; j < gameItems.length; j++) {
                                        for (int k = 0; k < gameItems[0].length; k++) {
                                            itemNum++;
                                            gameItems[j][k] = gameBeanAllItem[itemNum];
                                        }
                                    }
                                    for (SpecialChildGirdCellBean[] temp : gameItems) {
                                        List<SpecialChildGirdCellBean> beanList = new ArrayList<>();
                                        for (SpecialChildGirdCellBean gameBean : temp) {
                                            beanList.add(gameBean);
                                        }
                                        weekHotList.add(beanList);
                                    }
                                    // Concatenating "" turns a null title into the text "null"
                                    // instead of passing null on.
                                    singleSpecialBean.setTitle(dataBean.getList().get(i).getTitle() + "");
                                    singleSpecialBean.setSpecialGirdGameBean(weekHotList);
                                    girdGameBeans.add(singleSpecialBean);
                                }
                                // put overwrites the list for that position. Positions missing
                                // from this reply keep their older lists because this map is never
                                // cleared here. Two entries with the same position leave only the
                                // later one.
                                specialGirdGames.put(dataBean.getBlowPosition(), girdGameBeans);
                            }
                        }
                        rebuildItems();
                        loadStatus.put(16, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(16, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(16, true);
                    }
                });
    }

    /**
     * The notice section uses key 4 and goes through NetRequest bound to this fragment.
     */
    private void loadHuodongNotice() {
        HttpParams params = AppApi.getCommonHttpParams("activity/placeholderActivity");
        NetRequest noticeRequest = NetRequest.with(this);
        noticeRequest.setParams(params);
        noticeRequest.send(AppApi.getUrl("activity/placeholderActivity"),
                new HttpJsonCallBackDialog<HuodongNoticeResultBean>() {
                    @Override
                    public void onDataSuccess(HuodongNoticeResultBean obj) {
                        srfMainTj.setRefreshing(false);
                        // The reply code is checked for 200 here as well. Any other code keeps the
                        // previous notice, yet the section is still marked successful.
                        if (obj.getCode() == 200 && obj.getData() != null) {
                            holidayNotice = obj.getData();
                        }
                        rebuildItems();
                        loadStatus.put(4, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(4, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(4, true);
                    }
                });
    }

    /**
     * The bottom classify row uses key 12. Hot categories are turned into GameClassify entries
     * holding only an id and a name.
     */
    private void loadHotClassify() {
        HttpParams params = AppApi.getCommonHttpParams("classify/hot");
        RxVolleyUtil.request(AppApi.getApiUrl("classify/hot"), params,
                new HttpJsonCallBackDialog<HotClassifyResultBean>() {
                    @Override
                    public void onDataSuccess(HotClassifyResultBean obj) {
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null && obj.getData().size() > 0) {
                            bottomGameClassify = new MainBottomGameClassifyBean();
                            List<GameClassifyListModel.GameClassify> list = new ArrayList<>();
                            for (HotClassify hotClassify : obj.getData()) {
                                GameClassifyListModel.GameClassify temp = new GameClassifyListModel.GameClassify();
                                temp.setTypeid(hotClassify.getId());
                                temp.setTypename(hotClassify.getName());
                                list.add(temp);
                                // The row stops at eight categories. A reply of 12 yields the
                                // first 8 in reply order.
                                if (list.size() >= 8) {
                                    break;
                                }
                            }
                            bottomGameClassify.getGameclassifyList().addAll(list);
                        }
                        rebuildItems();
                        loadStatus.put(12, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(12, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(12, true);
                    }
                });
    }

    /**
     * The popular row uses key 7. It builds rows of three exactly like loadEditorRecommend; only
     * the endpoint and the title differ.
     */
    private void loadHotRecommend() {
        HttpParams params = AppApi.getCommonHttpParams("homepage/hotRecommendList");
        RxVolleyUtil.request(AppApi.getApiUrl("homepage/hotRecommendList"), params,
                new HttpJsonCallBackDialog<NewGameTrailerResultBean>() {
                    @Override
                    public void onDataSuccess(NewGameTrailerResultBean obj) {
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null && obj.getData().size() > 0) {
                            popularGame = new ThisWeekHotGameBean();
                            List<List<GameBean>> weekHotList = new ArrayList<>();
                            List<GameBean> weekHotItemList = new ArrayList<>();
                            for (int i = 0; i < obj.getData().size(); i++) {
                                NewGameModel newGameModel = obj.getData().get(i);
                                GameBean gameBean = new GameBean();
                                gameBean.setGameid(newGameModel.getGameId());
                                gameBean.setIcon(newGameModel.getIcon());
                                gameBean.setGamename(newGameModel.getName());
                                gameBean.setPlayerCount(newGameModel.getPlayerCount());
                                gameBean.setType(newGameModel.getGameLabelList());
                                gameBean.setGameTypeList(newGameModel.getGameClassifyList());
                                gameBean.setSize(newGameModel.getSize());
                                gameBean.setScore(newGameModel.getScore());
                                weekHotItemList.add(gameBean);
                            }
                            if (weekHotItemList.size() % 3 == 1) {
                                weekHotItemList.add(null);
                                weekHotItemList.add(null);
                            } else if (weekHotItemList.size() % 3 == 2) {
                                weekHotItemList.add(null);
                            }
                            GameBean[] gameBeanAllItem = new GameBean[weekHotItemList.size()];
                            weekHotItemList.toArray(gameBeanAllItem);
                            GameBean[][] gameItems = new GameBean[gameBeanAllItem.length / 3][3];
                            int itemNum = -1;
                            for (int i = 0; i < gameItems.length; i++) {
                                for (int j = 0; j < gameItems[0].length; j++) {
                                    itemNum++;
                                    gameItems[i][j] = gameBeanAllItem[itemNum];
                                }
                            }
                            for (GameBean[] temp : gameItems) {
                                List<GameBean> beanList = new ArrayList<>();
                                for (GameBean gameBean : temp) {
                                    beanList.add(gameBean);
                                }
                                weekHotList.add(beanList);
                            }
                            popularGame.setTitle("人气推荐");
                            popularGame.setWeekHotGameBean(weekHotList);
                        }
                        rebuildItems();
                        loadStatus.put(7, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(7, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(7, true);
                    }
                });
    }

    /**
     * The rebate messages use key 2. Their list becomes the text ad row, placed just below the
     * banner.
     */
    private void loadRebateMessage() {
        HttpParams params = AppApi.getCommonHttpParams("homepage/rebateMessageList");
        RxVolleyUtil.request(AppApi.getApiUrl("homepage/rebateMessageList"), params,
                new HttpJsonCallBackDialog<RebateMsgResultBean>() {
                    @Override
                    public void onDataSuccess(RebateMsgResultBean obj) {
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null && obj.getData().getList() != null
                                && obj.getData().getList().size() > 0) {
                            List<AdImage> adList = obj.getData().getList();
                            textAd = new TjAdText(adList);
                        }
                        rebuildItems();
                        loadStatus.put(2, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(2, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(2, true);
                    }
                });
    }

    /**
     * The video section uses key 10. Each model is copied into a GameVideoBean with its video URL,
     * description and cover image.
     */
    private void loadVideoRecommend() {
        HttpParams params = AppApi.getCommonHttpParams("homepage/videoRecommend");
        RxVolleyUtil.request(AppApi.getApiUrl("homepage/videoRecommend"), params,
                new HttpJsonCallBackDialog<MainVideoResultBean>() {
                    @Override
                    public void onDataSuccess(MainVideoResultBean obj) {
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null && obj.getData().size() > 0) {
                            mainVideo = new MainVideoBean();
                            List<GameVideoBean> beanList = new ArrayList<>();
                            for (NewGameModel newGameModel : obj.getData()) {
                                GameVideoBean gameBean = new GameVideoBean();
                                gameBean.setId(newGameModel.getId());
                                gameBean.setGameId(newGameModel.getGameId());
                                gameBean.setIcon(newGameModel.getIcon());
                                gameBean.setGameName(newGameModel.getName());
                                gameBean.setPlayerNum(newGameModel.getPlayerCount());
                                gameBean.setGameClassifyList(newGameModel.getGameClassifyList());
                                gameBean.setGameSize(newGameModel.getSize());
                                gameBean.setScore(newGameModel.getScore());
                                gameBean.setVideoUrl(newGameModel.getVideoUrl());
                                gameBean.setDesc(newGameModel.getVideoDesc());
                                gameBean.setVideoCoverImage(newGameModel.getVideoCoverImage());
                                beanList.add(gameBean);
                            }
                            // The list repeats itself until it holds at least four entries. 1
                            // video becomes 2 and then 4, 2 become 4, 3 become 6. The copies are
                            // the same objects, and the size check above rules out an empty list
                            // that would never grow.
                            while (beanList.size() < 4) {
                                beanList.addAll(beanList);
                            }
                            mainVideo.setVideos(beanList);
                        }
                        rebuildItems();
                        loadStatus.put(10, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(10, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(10, true);
                    }
                });
    }

    /**
     * The topic titles use key 17. Each entry becomes a SpetialActivitesTitleBean stored under its
     * page position, and a later duplicate position replaces the earlier one.
     */
    private void loadMainTopic() {
        HttpParams params = AppApi.getCommonHttpParams("Homepage/mainTopic");
        RxVolleyUtil.request(AppApi.getApiUrl("Homepage/mainTopic"), params,
                new HttpJsonCallBackDialog<SpecialActivitesListResultBean>() {
                    @Override
                    public void onDataSuccess(SpecialActivitesListResultBean obj) {
                        // The map is emptied on every successful reply before the content check.
                        // rebuildItems and the success flag run only when entries exist. After an
                        // empty reply the titles leave the page at the next rebuild triggered by
                        // another section, and key 17 keeps its previous status.
                        specialTitles.clear();
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null && obj.getData().size() > 0) {
                            for (SpecialActivitesListDataBean dataBean : obj.getData()) {
                                SpetialActivitesTitleBean titleBean = new SpetialActivitesTitleBean(dataBean.getTitle(), dataBean.getList());
                                specialTitles.put(dataBean.getBlowPosition(), titleBean);
                            }
                            rebuildItems();
                            loadStatus.put(17, false);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(17, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(17, true);
                    }
                });
    }

    /**
     * The special game lists use key 13. Each reply entry maps a page position to its list of
     * games.
     */
    private void loadSpecialList() {
        HttpParams params = AppApi.getCommonHttpParams("specialTopic/list");
        RxVolleyUtil.request(AppApi.getApiUrl("specialTopic/list"), params,
                new HttpJsonCallBackDialog<SpecialListResultBean>() {
                    @Override
                    public void onDataSuccess(SpecialListResultBean obj) {
                        // A successful reply clears every position first, so a topic the server
                        // stops sending disappears, and an empty reply removes all of them. If
                        // specialGames is the SdkConstant map, that shared map is cleared as well.
                        specialGames.clear();
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null && obj.getData().size() > 0) {
                            for (SpecialListDataBean dataBean : obj.getData()) {
                                specialGames.put(dataBean.getBlowPosition(), dataBean.getList());
                            }
                        }
                        rebuildItems();
                        loadStatus.put(13, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(13, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip
                    ) {
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(13, true);
                    }
                });
    }

    /**
     * The week-hot row uses key 5. It builds rows of three the same way as the editor and popular
     * rows.
     */
    private void loadWeekRank() {
        HttpParams params = AppApi.getCommonHttpParams("homepage/weekRankList");
        RxVolleyUtil.request(AppApi.getApiUrl("homepage/weekRankList"), params,
                new HttpJsonCallBackDialog<WeekRankResultBean>() {
                    @Override
                    public void onDataSuccess(WeekRankResultBean obj) {
                        srfMainTj.setRefreshing(false);
                        if (obj != null && obj.getData() != null && obj.getData().size() > 0) {
                            weekHot = new ThisWeekHotGameBean();
                            List<List<GameBean>> weekHotList = new ArrayList<>();
                            List<GameBean> weekHotItemList = new ArrayList<>();
                            for (int i = 0; i < obj.getData().size(); i++) {
                                NewGameModel newGameModel = obj.getData().get(i);
                                GameBean gameBean = new GameBean();
                                gameBean.setGameid(newGameModel.getGameId());
                                gameBean.setIcon(newGameModel.getIcon());
                                gameBean.setGamename(newGameModel.getName());
                                gameBean.setPlayerCount(newGameModel.getPlayerCount());
                                gameBean.setType(newGameModel.getGameLabelList());
                                gameBean.setGameTypeList(newGameModel.getGameClassifyList());
                                gameBean.setSize(newGameModel.getSize());
                                gameBean.setScore(newGameModel.getScore());
                                weekHotItemList.add(gameBean);
                            }
                            if (weekHotItemList.size() % 3 == 1) {
                                weekHotItemList.add(null);
                                weekHotItemList.add(null);
                            } else if (weekHotItemList.size() % 3 == 2) {
                                weekHotItemList.add(null);
                            }
                            GameBean[] gameBeanAllItem = new GameBean[weekHotItemList.size()];
                            weekHotItemList.toArray(gameBeanAllItem);
                            GameBean[][] gameItems = new GameBean[gameBeanAllItem.length / 3][3];
                            int itemNum = -1;
                            for (int i = 0; i < gameItems.length; i++) {
                                for (int j = 0; j < gameItems[0].length; j++) {
                                    itemNum++;
                                    gameItems[i][j] = gameBeanAllItem[itemNum];
                                }
                            }
                            for (GameBean[] temp : gameItems) {
                                List<GameBean> beanList = new ArrayList<>();
                                for (GameBean gameBean : temp) {
                                    beanList.add(gameBean);
                                }
                                weekHotList.add(beanList);
                            }
                            weekHot.setTitle("本周热门");
                            weekHot.setWeekHotGameBean(weekHotList);
                        }
                        rebuildItems();
                        loadStatus.put(5, false);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawData) {
                        super.onFailure(errorNo, strMsg, rawData);
                        srfMainTj.setRefreshing(false);
                        loadStatus.put(5, true);
                    }

                    @Override
                    public void onDataFailure(int errorCode, String errorMsg, String errorTip) {
                        super.onDataFailure(errorCode, errorMsg, errorTip);
                        // This is the only failure path here that null-checks the refresh layout
                        // before stopping it.
                        if (srfMainTj != null) {
                            srfMainTj.setRefreshing(false);
                        }
                        loadStatus.put(5, true);
                    }
                });
    }

    /**
     * This is called from onCreateViewLazy, onRefresh and onMainPageUpdateEvent. Example: after a
     * full load at time T, a pull at T+120000 ms sees 120000 < 300000 and only retries failures,
     * while a pull at T+300000 or later reloads everything.
     */
    public void refreshAll() {
        long currentTime = System.currentTimeMillis();
        //isSpecial时忽略刷新间隔，全部重新加载
        if (isSpecial) {
            // Zeroing the timestamp makes the elapsed time exceed the interval, which forces the
            // full branch.
            lastRefreshTime = 0;
        }
        // All fifteen requests leave at once and replies return in any order. Each reply rebuilds
        // on its own, so one refresh can rebuild the list up to fifteen times.
        if ((currentTime - lastRefreshTime) >= refreshInterval) {
            loadBanner();
            loadRebateMessage();
            loadKingKong();
            loadFineGames();
            loadHuodongNotice();
            loadWeekRank();
            loadHotRecommend();
            loadStartServer();
            loadEditorRecommend();
            loadVideoRecommend();
            loadClassifyRecommend();
            loadHotClassify();
            loadSpecialList();
            loadSpecialGirdList();
            loadMainTopic();
            // The timestamp is taken when the requests are sent, not when they return. A refresh
            // soon after that only retries, even if replies are still in flight.
            lastRefreshTime = currentTime;
        } else {
            //只重新加载上次失败的接口
            Iterator<Integer> iterator = loadStatus.keySet().iterator();
            // Only keys already in loadStatus with value true are resent. A section whose first
            // reply has not yet arrived has no key and is skipped. No loader writes key 6 or 14,
            // and unknown keys fall to the default case.
            while (iterator.hasNext()) {
                int key = iterator.next();
                if (loadStatus.get(key)) {
                    switch (key) {
                        case 1:
                            loadBanner();
                            break;
                        case 2:
                            loadRebateMessage();
                            break;
                        case 3:
                            loadFineGames();
                            break;
                        case 4:
                            loadHuodongNotice();
                            break;
                        case 5:
                            loadWeekRank();
                            break;
                        case 7:
                            loadHotRecommend();
                            break;
                        case 8:
                            loadStartServer();
                            break;
                        case 9:
                            loadEditorRecommend();
                            break;
                        case 10:
                            loadVideoRecommend();
                            break;
                        case 11:
                            loadClassifyRecommend();
                            break;
                        case 12:
                            loadHotClassify();
                            break;
                        case 13:
                            loadSpecialList();
                            break;
                        case 15:
                            loadKingKong();
                            break;
                        case 16:
                            loadSpecialGirdList();
                            break;
                        case 17:
                            loadMainTopic();
                            break;
                        default:
                            break;
                    }
                }
            }
            // The list is rebuilt straight away. Held content is redrawn and the pull spinner
            // stops, even when nothing was resent.
            rebuildItems();
        }
    }
}
