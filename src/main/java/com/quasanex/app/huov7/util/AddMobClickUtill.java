/*
 * Sends named click and task events to the analytics agent through one private helper. The helper
 * passes the application instance from BaseApplication and an empty attribute map. Each public
 * method fires one fixed event id and takes no arguments, so callers only choose which event
 * happened.
 */
package com.quasanex.app.huov7.util;

import com.liang530.application.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/** Click and task events sent to the analytics agent, one method per event. */
public class AddMobClickUtill {
    /**
     * The empty map means no event carries extra attributes; only the id tells events apart.
     */
    private static void onEvent(String eventId) {
        MobclickAgent.onEvent(BaseApplication.getInstance(), eventId, new HashMap<String, String>());
    }

    public static void onPopupActivityClick() {
        onEvent("_popup_activity_click");
    }

    public static void onNewUserTaskStart() {
        onEvent("_new_user_task_start");
    }

    public static void onCouponCenterClick() {
        onEvent("_coupon_center_click");
    }

    public static void onSnatchTreasureClick() {
        onEvent("_snatch_treasure_click");
    }

    public static void onTaskHallClick() {
        onEvent("_task_hall_click");
    }

    public static void onMonthCardClick() {
        onEvent("_month_card_click");
    }

    public static void onNewGameAssistGameClick() {
        onEvent("_new_game_assist_game_click");
    }

    public static void onNewGameAssistCouponTook() {
        onEvent("_new_game_assist_coupon_took");
    }

    public static void newUserCommonTaskReceive() {
        onEvent("_new_user_common_task_receive");
    }

    public static void newUserAdvancedTaskReceive() {
        onEvent("_new_user_advanced_task_receive");
    }
}
