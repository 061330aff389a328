/*
 * Sends one request to system/startup on creation and moves on to MainActivity from both the
 * success and the failure callback. A decoded reply is copied into static fields of SdkConstant:
 * the popup image and target, feature switches and the video address. A pending update is posted
 * as a sticky EventBus event. The launch flag from start() passes unchanged to MainActivity.start.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.StartupResultBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The start page after the launch gate: sends the start-up check, keeps its update info, promotion
 * and switches for the main screen, then opens the main screen on the tab the launch link names
 * (on a failed check too).
 */
public class StartActivity extends ImmerseActivity {

    public static void start(Context context, int launchFlag) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra("flag", launchFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The body is a default BaseRequestBean as JSON. Its authkey goes to the callback that
        // decodes the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<StartupResultBean> callback = new HttpCallbackDecode<StartupResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(StartupResultBean data) {
                if (data != null) {
                    SdkConstant.Pop_image = data.getPop_image();
                    SdkConstant.Pop_target_url = data.getPop_target_url();
                    SdkConstant.Pop_target_url_type = data.getPop_target_url_type();
                    SdkConstant.Pop_check_login = data.getPop_check_login();
                    SdkConstant.isHideDeal = data.isHideDeal();
                    SdkConstant.isOnlyShowDeal = data.isOnlyShowDeal();
                    SdkConstant.isOnlyShowVideo = data.isOnlyShowVideo();
                    SdkConstant.isOpenAntiAddiction = data.isOpenAntiAddiction();
                    SdkConstant.isShowSnatchTreasure = data.getIsShowSnatchTreasure();
                    SdkConstant.isShowWeal = data.getIsShowWeal();
                    SdkConstant.videoUrl = data.getVideoUrl();
                    StartupResultBean.UpdateInfo updateInfo = data.getUpdateInfo();
                    // Only an up_status of "1" or "2" is posted. Any other value, or a missing
                    // update block, posts nothing.
                    if (updateInfo != null && ("1".equals(updateInfo.getUp_status()) || "2".equals(updateInfo.getUp_status()))) {
                        // Sticky, so EventBus keeps this event and delivers it to subscribers that
                        // register after this activity has finished.
                        EventBus.getDefault().postSticky(updateInfo);
                    }
                }
                openMain();
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failed check still opens the main screen. The SdkConstant fields then keep
                // whatever they held before.
                openMain();
            }
        };
        RxVolley.post(AppApi.getUrl("system/startup"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Finishes after starting MainActivity, so this screen is dropped from the back stack. The
     * flag defaults to 0 when the Intent carries none.
     */
    private void openMain() {
        MainActivity.start(this, getIntent().getIntExtra("flag", 0));
        finish();
    }
}
