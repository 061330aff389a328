/*
 * Shows one page of new-user guide tasks in two lists, common and advanced, and lets the user
 * claim a reward or jump to the screen behind a task. onViewCreated registers with EventBus,
 * builds both adapters and calls loadGuideTasks. loadGuideTasks posts the page number to the
 * server and refills the shared task lists in place. A claim goes through receiveTaskScore, which
 * reloads the page on success, and a GetGiftSuccessEvent also triggers a reload. Some go-to keys
 * are first reported by scanPlatformTask, which then opens a page through openRewardPage, and each
 * load ends by posting a CountTimeFirstDayEvent with the remaining time and the gift data.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.coupon.ui.CouponActivity;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipCenterActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;
import com.quasanex.app.huov7.newusergift.model.CommonTask;
import com.quasanex.app.huov7.newusergift.model.CountTimeFirstDayEvent;
import com.quasanex.app.huov7.newusergift.model.GetGiftSuccessEvent;
import com.quasanex.app.huov7.newusergift.model.GetScoreBean;
import com.quasanex.app.huov7.newusergift.model.GuideTaskRequestBean;
import com.quasanex.app.huov7.newusergift.model.GuideTaskResultBean;
import com.quasanex.app.huov7.newusergift.provider.NewUserMissionAdapter;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureMainActivity;
import com.quasanex.app.huov7.task.ui.AchievementActivity;
import com.quasanex.app.huov7.task.ui.NewTaskActivity;
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity;
import com.quasanex.app.huov7.ui.SigninNewActivity;
import com.quasanex.app.huov7.ui.Specail_Gift_Activity;
import com.quasanex.app.huov7.util.ActivitesViewpager;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;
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

public class NewUserGiftFragment extends Fragment {

    /**
     * Page index inside the pager. It stays -1 until the constructor or, for a page the system
     * recreates, the arguments set it. Requests send position + 1, events send it unchanged.
     */
    int position = -1;
    /**
     * Both adapters are built in initLists over the two lists below. loadGuideTasks refills those
     * same list objects and then calls notifyDataSetChanged on these adapters.
     */
    NewUserMissionAdapter commonAdapter;
    NewUserMissionAdapter advancedAdapter;
    /**
     * These are the adapters' backing data. Each successful load clears and refills them rather
     * than assigning new lists, so the adapters built over them keep seeing the current rows.
     */
    ArrayList<CommonTask> commonTasks = new ArrayList<>();
    ArrayList<CommonTask> advancedTasks = new ArrayList<>();
    /**
     * Holds the remaining time from the most recent guide-task response. The same value is also
     * copied onto every task and sent in the CountTimeFirstDayEvent.
     */
    long remainTime;

    // Opens the page behind a task; some tasks are first reported to the server
    private void openTaskPage(String key) {
        Context context = getContext();
        // A key with no case here opens nothing. Six keys go to scanPlatformTask instead of
        // opening a page directly, and the page they end up on is chosen by openRewardPage once
        // the server accepts the report.
        switch (key) {
            case "200001":
                SigninNewActivity.start(context);
                break;
            case "200007":
                AchievementActivity.start(context);
                break;
            case "200008":
                ScoreMallNewActivity.start(context);
                break;
            case "200009":
                Specail_Gift_Activity.start(context);
                break;
            case "300007":
                MonthCardActivity.start(context, 0);
                break;
            case "300008":
                VipCenterNewActivity.start(context);
                break;
            case "300009":
                HonorVipCenterActivity.start(context);
                break;
            case "300006":
                CouponActivity.start(context);
                break;
            case "200003":
                SnatchTreasureMainActivity.start(context);
                break;
            case "200004":
            case "200005":
            case "200006":
            case "300003":
            case "300004":
            case "300005":
                scanPlatformTask(key);
                break;
            case "100005":
                NewTaskActivity.start(context, false);
                break;
        }
    }
    ActivitesViewpager viewPager;
    RecyclerView commonList;
    RecyclerView advancedList;

    /**
     * The pager and position are needed by onCreateView and by every task request, so both must be
     * set before the view is created. The position is also kept in the arguments.
     */
    public NewUserGiftFragment(ActivitesViewpager viewPager, int position) {
        this.viewPager = viewPager;
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    /**
     * Used when the system recreates the page: the position comes back from the arguments and the
     * pager is the container the view is created in.
     */
    public NewUserGiftFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself; attaching it here as well would add the view twice.
        View view = inflater.inflate(R.layout.fragment_new_user_gift, container, false);
        // The container must be the pager, since any other container type fails this cast with a
        // ClassCastException.
        viewPager = (ActivitesViewpager) container;
        // The position is read again from the arguments every time the view is created, so a
        // recreated page gets back the index the constructor stored. The arguments must be set,
        // and arguments without this key give 0.
        position = getArguments().getInt("position");
        // Registers the freshly inflated view with the pager under this page's index.
        viewPager.setObjectForPosition(view, position);
        commonList = view.findViewById(R.id.rl_list_normal);
        advancedList = view.findViewById(R.id.rl_list_Advanced);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onViewCreated, so the subscription
        // lasts exactly as long as the view. Without it, the next onViewCreated would register an
        // already registered subscriber, and EventBus throws in that case.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(GetGiftSuccessEvent event) {
        // This handler runs on the main thread, so the reload it starts can later touch the
        // adapters directly. Any GetGiftSuccessEvent posted while the view exists refreshes this
        // page's tasks.
        loadGuideTasks();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // initLists must run before loadGuideTasks, because the load callback calls
        // notifyDataSetChanged on the adapters that initLists creates.
        initLists();
        loadGuideTasks();
    }

    private void initLists() {
        commonAdapter = new NewUserMissionAdapter(commonTasks);
        commonAdapter.setOnItemClickListener(new NewUserMissionAdapter.OnItemClickLisener() {
            @Override
            public void onGetGift(String key) {
                // The receive click is reported through AddMobClickUtill before anything else. Key
                // 100001 opens the gift card screen instead of claiming score, and every other key
                // claims through receiveTaskScore.
                AddMobClickUtill.newUserCommonTaskReceive();
                if ("100001".equals(key)) {
                    NewUsergiftCardActivity.start(getContext());
                } else {
                    receiveTaskScore(key);
                }
            }

            @Override
            public void onGoTo(String key) {
                openTaskPage(key);
            }
        });
        advancedAdapter = new NewUserMissionAdapter(advancedTasks);
        advancedAdapter.setOnItemClickListener(new NewUserMissionAdapter.OnItemClickLisener() {
            @Override
            public void onGetGift(String key) {
                // Unlike the common list, every advanced key claims score directly, with no
                // special case.
                AddMobClickUtill.newUserAdvancedTaskReceive();
                receiveTaskScore(key);
            }

            @Override
            public void onGoTo(String key) {
                openTaskPage(key);
            }
        });
        // Both layout managers turn off vertical scrolling, so neither list scrolls on its own
        // when dragged.
        commonList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        advancedList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        commonList.setAdapter(commonAdapter);
        advancedList.setAdapter(advancedAdapter);
    }

    /**
     * In the shown code this is called only after scanPlatformTask succeeds. It maps the six
     * reported keys to a destination page, and a key without a case opens nothing.
     */
    private void openRewardPage(String key) {
        Context context = getContext();
        switch (key) {
            case "200004":
                AchievementActivity.start(context);
                break;
            case "200005":
                ScoreMallNewActivity.start(context);
                break;
            case "200006":
                Specail_Gift_Activity.start(context);
                break;
            case "300003":
                MonthCardActivity.start(context, 0);
                break;
            case "300004":
                VipCenterNewActivity.start(context);
                break;
            case "300005":
                HonorVipCenterActivity.start(context);
                break;
        }

    }

    private void loadGuideTasks() {
        // The request sends the pager index plus one. For example, the first page, position 0,
        // asks for page 1, and position 1 asks for page 2.
        GuideTaskRequestBean bean = new GuideTaskRequestBean(position + 1);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback is built with the context current at call time. All of the work happens in
        // the three-argument onDataSuccess below, while the one-argument override is left empty.
        HttpCallbackDecode<GuideTaskResultBean> callback = new HttpCallbackDecode<GuideTaskResultBean>(getContext(), paramsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(GuideTaskResultBean guideTaskResultBean) {

            }

            @Override
            public void onDataSuccess(GuideTaskResultBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                L.debug("新手引导任务：" + data);
                // Both lists are cleared before the null check, so each successful response
                // replaces the old rows instead of adding to them.
                commonTasks.clear();
                advancedTasks.clear();
                if (data != null) {
                    remainTime = data.getRemainTime();
                    // Every common and advanced task is given the same page-wide remaining time as
                    // the response.
                    for (int i = 0; i < data.getCommonTaskList().size(); i++) {

                        data.getCommonTaskList().get(i).setTime(data.getRemainTime());
                    }
                    for (int i = 0; i < data.getAdvancedTaskList().size(); i++) {
                        data.getAdvancedTaskList().get(i).setTime(data.getRemainTime());
                    }
                    commonTasks.addAll(data.getCommonTaskList());
                    advancedTasks.addAll(data.getAdvancedTaskList());
                    commonAdapter.notifyDataSetChanged();
                    advancedAdapter.notifyDataSetChanged();
                    // The event carries the remaining time, this page's position and the gift data
                    // list to every CountTimeFirstDayEvent subscriber.
                    CountTimeFirstDayEvent event = new CountTimeFirstDayEvent();
                    event.setTime(data.getRemainTime());
                    event.setPostion(position);
                    event.setGiftDataList(data.getGiftDataList());
                    EventBus.getDefault().post(event);

                }

            }

            @Override
            public void onFailure(String msgCode, String msg) {
                // A failed load is logged with its code, and the server's message is shown as a
                // toast.
                L.error("NewUserGiftFragment", msgCode + " " + msg);
                T.show(getContext(), msg);
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("freshman/guideTaskDetail"), paramsBuild.getHttpParams(), callback);
    }

    private void scanPlatformTask(String key) {
        // The task key is reported to the server first. The target page opens only if the request
        // succeeds, and a failure shows a fixed error toast instead.
        GetScoreBean getScoreBean = new GetScoreBean(key);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(getScoreBean));
        HttpCallbackDecode<Object> httpCallbackDecode = new HttpCallbackDecode<Object>(getContext(), paramsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {

            }

            @Override
            public void onDataSuccess(Object data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                openRewardPage(key);
            }

            @Override
            public void onFailure(String msgCode, String msg) {
                L.error("NewUserGiftFragment", msgCode + " " + msg);
                T.show(getContext(), "任务失败");
            }
        };
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("freshman/scanPlatformTask"), paramsBuild.getHttpParams(), httpCallbackDecode);
    }

    private void receiveTaskScore(String key) {
        GetScoreBean getScoreBean = new GetScoreBean(key);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(getScoreBean));
        HttpCallbackDecode<Object> httpCallbackDecode = new HttpCallbackDecode<Object>(getContext(), paramsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {

            }

            @Override
            public void onDataSuccess(Object data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                // After a successful claim a toast confirms it, and the task lists are loaded
                // again so the claimed task shows the state the server now reports.
                T.show(getContext(), "领取成功");
                loadGuideTasks();
            }

            @Override
            public void onFailure(String msgCode, String msg) {
                L.error("NewUserGiftFragment", msgCode + " " + msg);
                // A failed claim is logged with its code and shows a fixed failure toast; the
                // lists are not reloaded.
                T.show(getContext(), "领取失败");
            }
        };
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("freshman/getGuideTaskScore"), paramsBuild.getHttpParams(), httpCallbackDecode);
    }
}
