// Stand-in for the game SDK's shared settings and flags, with the fields the app reads and writes.
package com.game.sdk;

import android.Manifest;

import com.quasanex.app.huov7.model.VipInfo;
import com.quasanex.app.huov7.monthcard.model.ExtentionMonthCardInfo;

public class SdkConstant {
    /** Permissions the launch gate asks for. */
    public static String[] mPerms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static String OAID;
    /** Device info left by the SDK init; callers only test it for null. */
    public static Object deviceBean;
    /** 1 once the user agreed to the agreement dialog. */
    public static int clickAgreement;

    // Start-up promotion dialog; target type "0" until a promotion is configured.
    public static String Pop_image;
    public static String Pop_target_url;
    public static String Pop_target_url_type = "0";
    public static int Pop_check_login;

    // Switches from the server.
    public static boolean isHideDeal;
    public static boolean isOnlyShowDeal;
    public static boolean isOnlyShowVideo;
    public static boolean isOpenAntiAddiction;
    public static int isShowSnatchTreasure;
    public static int isShowWeal;
    public static String videoUrl;

    // New-user and returning-user events.
    public static boolean isShowNewUserDialog;
    public static boolean isNewUserAddKingkong;
    public static int isOpenNeWUserBigGift;
    public static boolean isRecurrenceUser;
    public static boolean isOpenRedEnvelope;

    // Video tab.
    public static boolean mIsMainVideo;
    public static boolean mIsTopVideo;
    public static boolean isRefreshVideo;

    /** Rebate of the game whose welfare page is shown; null hides the rebate card. */
    public static com.quasanex.app.huov7.model.RebateInfoBean rebateInfoBean;

    // Signed-in user.
    public static boolean isLogin;
    public static String nickName;
    public static String portrait;

    // Sections the recommend page shows before its requests answer
    public static com.quasanex.app.huov7.model.TjAdTop tjAdTop;
    public static com.quasanex.app.huov7.model.MainKingKongResultBean kingkong_icon;
    public static com.quasanex.app.huov7.model.TjAdText tjAdText;
    public static com.quasanex.app.huov7.model.HuodongNoticeBean holidayNoticeBean;
    public static com.quasanex.app.huov7.model.GameBeanList.RemdDataBean remdDataBean;
    public static com.quasanex.app.huov7.model.ThisWeekHotGameBean thisWeekHotGameBean;
    public static com.quasanex.app.huov7.model.ThisWeekHotGameBean thisPopularGameBean;
    public static com.quasanex.app.huov7.model.FutureOpenServerBean futureOpenServerBean;
    public static com.quasanex.app.huov7.model.ThisWeekHotGameBean editorRecommendGameBean;
    public static com.quasanex.app.huov7.model.MainBottomGameClassifyBean bottomGameClassifyBean;
    public static com.quasanex.app.huov7.model.MainVideoBean mainVideoBean;
    public static java.util.List<com.quasanex.app.huov7.model.MainGameGridBean> mainGameGridBeans;
    public static java.util.Map<Integer, java.util.List<com.quasanex.app.huov7.model.SpecialGameBean>> map;
    public static java.util.Map<Integer, java.util.List<com.quasanex.app.huov7.model.SpecialGirdGameBean>> map_custom;
    public static java.util.Map<Integer, com.quasanex.app.huov7.model.SpetialActivitesTitleBean> map_activites;
    public static VipInfo vipInfo;
    public static ExtentionMonthCardInfo monthlycardInfo;
}
