/*
 * Entry activity that holds back startup until every permission in SdkConstant.mPerms is granted.
 * onCreate reads launchFlag from the launching URI. If all permissions are already held, it
 * initialises the SDK, statistics and push, starts StartActivity with launchFlag and finishes.
 * Otherwise an agreement dialog leads to an EasyPermissions request with code 125. The answer
 * comes back through onRequestPermissionsResult to onPermissionsGranted, which repeats that
 * startup sequence, or to onPermissionsDenied, which shows a settings dialog.
 */
package com.quasanex.app.huov7.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobads.action.BaiduAction;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.PushHelper;
import com.quasanex.app.huov7.model.MediaChannelEnum;
import com.quasanex.app.huov7.updata.mediachannel.ZyxMetricContext;
import com.quasanex.app.huov7.util.ApplyPermissionDialotUtil;
import com.quasanex.app.huov7.util.OpenSettingDialogUtil;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.log.L;
import com.game.sdk.util.DeviceUtil;
import com.liang530.application.BaseApplication;
import com.liang530.log.SP;
import com.liang530.log.T;
import com.liang530.manager.AppManager;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class PermissionActivity extends Activity
        implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private String tag = PermissionActivity.class.getName();
    private Context context;
    private int launchFlag = 0;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        context = this;

        int startFlags = getIntent().getFlags();
        if ((startFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 热启动：已有实例被带到前台，直接关闭
            finish();
            // Returning here skips the permission flow and the PhoneUtil.init call at the end of
            // onCreate.
            return;
        }

        // The flag query parameter of the launching URI becomes launchFlag, which is later passed
        // to StartActivity. If it is absent, empty or not a number, launchFlag stays 0.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String url = uri.toString();
            L.log(tag, "url ---> " + url);

            String flag = uri.getQueryParameter("flag");
            if (TextUtils.isEmpty(flag)) {
                launchFlag = 0;
            } else {
                try {
                    // For example, flag=3 gives 3, while flag=abc throws and falls back to 0.
                    launchFlag = Integer.valueOf(flag);
                } catch (NumberFormatException e) {
                    launchFlag = 0;
                }
            }

            L.log(tag, "flag ---> " + launchFlag);


        }

        // On this path 1024 is the request code reported to BaiduAction, which tells it apart from
        // the 125 used when permissions are actually requested.
        if (hasPermissions()) {
            iv_bg.setVisibility(View.VISIBLE);
            initSdk();
            initStatistics();
            initPushStatus();
            StartActivity.start(context, launchFlag);
            // Passing zero for both animations makes the switch to StartActivity show no
            // transition.
            overridePendingTransition(0, 0);
            reportBaiduPermissionResult(1024);
            finish();

        } else {
            // The background stays hidden while the agreement dialog is up and comes back once the
            // user agrees.
            iv_bg.setVisibility(View.GONE);
            new ApplyPermissionDialotUtil().show(context, new ApplyPermissionDialotUtil.OnButtonClickListener() {
                @Override
                public void onAgree() {
                    iv_bg.setVisibility(View.VISIBLE);
                    requestPermissions();
                }

                @Override
                public void cancel() {
                    // Declining the agreement closes the activity without requesting anything or
                    // starting the app.
                    finish();
                }
            });
        }
        // This runs on both branches, even after StartActivity has been started and finish called.
        PhoneUtil.init(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back into onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private boolean isUmengStatusSaved() {
        // This flag is false until initPushStatus has run once and saved it.
        return SP.getBoolean("umeng_status", false);
    }

    private boolean hasPermissions() {
        // This is true only when every entry of SdkConstant.mPerms is currently granted.
        return EasyPermissions.hasPermissions(this, SdkConstant.mPerms);
    }

    private void initStatistics() {
        StatConfig.setDebugEnable(false);
        StatConfig.setInstallChannel(this, BaseAppUtil.getChannel(this));
        StatService.registerActivityLifecycleCallbacks(BaseApplication.getInstance());
    }

    private void requestPermissions() {
        PermissionRequest.Builder permissionRequest =
                new PermissionRequest.Builder(this, 125, SdkConstant.mPerms);
        permissionRequest.setRationale("应用需要读写存储卡和获取手机信息权限，否则无法使用，是否同意");
        permissionRequest.setPositiveButtonText("是");
        permissionRequest.setNegativeButtonText("否");
        permissionRequest.setTheme(R.style.Theme_AppCompat_Light_Dialog);
        EasyPermissions.requestPermissions(permissionRequest.build());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        L.log(tag,
                "onPermissionsDenied  requestCode = " + requestCode);
        if (perms.contains(Manifest.permission.READ_PHONE_STATE)) {
            reportBaiduPermissionResult(requestCode);
        }

        // This is true if any permission in perms was denied with no further prompting allowed, so
        // only the app settings screen can grant it.
        boolean permanentlyDenied = EasyPermissions.somePermissionPermanentlyDenied(this, perms);
        if (permanentlyDenied) {
            // 部分或全部权限被永久拒绝

            L.log(tag, "onPermissionsDenied  部分权限被永久拒绝");

            for (String permission : perms) {
                L.log(tag, "被永久拒绝的权限是 -->  " + permission);
            }

            String message = "";

            // The message depends on which permission was denied. A single denied READ_PHONE_STATE
            // or WRITE_EXTERNAL_STORAGE gets its own text, any other single permission leaves the
            // message empty, and two or more use the combined text.
            if (perms.size() == 1) {
                String permission = perms.get(0);

                if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                    message = "获取手机信息权限被永久拒绝，此应用程序可能无法正常工作。打开应用设置以修改应用权限";
                } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    message = "读写存储卡权限被永久拒绝，此应用程序可能无法正常工作。打开应用设置以修改应用权限";
                }

            } else {
                message = "读写存储卡权限和获取手机信息权限被永久拒绝，此应用程序可能无法正常工作。打开应用设置以修改应用权限";
            }

            AppSettingsDialog settingDialog = new AppSettingsDialog.Builder(this)
                    .setRationale(message)
                    .setThemeResId(R.style.Theme_AppCompat_DayNight_Dialog)
                    .build();
            settingDialog.show();

            // The activity finishes only when every requested permission was denied. For example,
            // if mPerms has 2 entries and perms has 2, it finishes, but if only 1 was denied it
            // stays open.
            if (SdkConstant.mPerms.length == perms.size()) {
                finish();
            }
        } else {
            // In the ordinary-denial case only a single denied permission gets a text, and two or
            // more denials pass an empty message to the dialog.
            String message = "";
            // 权限被拒绝

            if (perms.size() == 1) {
                String permission = perms.get(0);

                if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                    message = "获取手机信息权限未开启，请在权限管理中找到获取手机信息，并开启。";
                } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    message = "读写存储卡权限未开启，请在权限管理中找到读写手机存储，并开启。";
                }

            }
            new OpenSettingDialogUtil().show(context, message, new OpenSettingDialogUtil.OpenSettingListener() {
                @Override
                public void onConfirm() {
                    // Confirming opens the system permission settings and leaves this activity
                    // open.
                    DeviceUtil.openSettingPermission(context);
                }

                @Override
                public void cancel() {
                    finish();
                }
            });

        }


    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        L.trace(tag,
                "onPermissionsGranted  requestCode = " + requestCode);
        L.trace(tag, "onPermissionsGranted currentThread  is = "
                + Thread.currentThread().getName());
        // A partial grant starts nothing and leaves the activity up for the denial dialog that
        // onPermissionsDenied shows next.
        if (perms.size() < SdkConstant.mPerms.length) {
            L.trace(tag, "onPermissionsGranted  部分权限被拒绝");

            if (perms.contains(Manifest.permission.READ_PHONE_STATE)) {
                reportBaiduPermissionResult(requestCode);
            }
        } else {
            // This is the same startup sequence as in onCreate, but here the request code 125 is
            // what gets reported.
            initSdk();
            initStatistics();
            initPushStatus();
            StartActivity.start(context, launchFlag);
            overridePendingTransition(0, 0);
            reportBaiduPermissionResult(requestCode);
            finish();
        }
    }

    private void reportBaiduPermissionResult(int requestCode) {
        // Reports READ_PHONE_STATE with its current result, granted (0) or denied (-1), and the
        // caller's request code.
        String[] permissionsToReport = new String[1];
        permissionsToReport[0] = Manifest.permission.READ_PHONE_STATE;
        int[] grantResults = new int[1];
        // The value is read fresh, so it reflects the state at the moment of reporting rather than
        // the result of the request.
        grantResults[0] = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        BaiduAction.onRequestPermissionsResult(
                requestCode, permissionsToReport, grantResults);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        L.log(tag,
                "onRationaleDenied  requestCode = " + requestCode);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        L.log(tag,
                "onRationaleAccepted  requestCode = " + requestCode);
    }

    private void initPushStatus() {
        // The flag is saved and committed before PushHelper.init, so push setup runs only on the
        // first startup that finds the flag unset.
        if (!isUmengStatusSaved()) {
            SP.putBoolean("umeng_status", true).commit();
            PushHelper.init(this);
        }
    }

    /**
     * 初始化huosdk
     */
    private void initSdk() {
        // On success ZyxMetricContext is set up in the order initParams, then initContext, then
        // initChannel with TOUTIAO and KUAISHOU, and on failure a toast asks the user to reopen
        // the app.
        HuosdkManager.getInstance().initSdk(this, new OnInitSdkListener() {
            @Override
            public void initSuccess(String msg, String code) {
                L.log(tag, "初始化成功了");
                L.log(tag, "sdk初始化后获取的 OAID = " + SdkConstant.OAID);
                ZyxMetricContext.getInstance(context)
                        .initParams()
                        .initContext()
                        .initChannel(MediaChannelEnum.TOUTIAO, MediaChannelEnum.KUAISHOU);
            }

            @Override
            public void initError(String msg, String code) {
                T.show(context, "初始化失败，请稍后重新打开应用");
            }
        });
    }


}
