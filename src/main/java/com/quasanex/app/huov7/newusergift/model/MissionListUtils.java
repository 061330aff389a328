/*
 * Turns the fixed ids of gift packs and missions into the Chinese texts shown for them, using
 * plain string switches with no table or state. A gift id gives one name, and a mission id gives a
 * name and a description together. Unknown ids match no case and come back as empty strings rather
 * than null.
 */
package com.quasanex.app.huov7.newusergift.model;

public class MissionListUtils {

    /**
     * The digit after G is the day (1 to 3), and the last digit picks basic (1) or advanced (2),
     * so G200002 gives the second day's advanced mission gift.
     */
    public static String get_gift_item(String giftId) {
        // An empty string is the result for any id not listed, for example G400001.
        String text = "";
        // Switching on a String throws NullPointerException when giftId is null.
        switch (giftId) {
            case "G100001":
                text = "第一天基础任务礼包";

                break;
            case "G100002":
                text = "第一天进阶任务礼包";
                break;
            case "G200001":
                text = "第二天基础任务礼包";
                break;
            case "G200002":
                text = "第二天进阶任务礼包";
                break;
            case "G300001":
                text = "第三天基础任务礼包";
                break;
            case "G300002":
                text = "第三天进阶任务礼包";
                break;
        }
        return text;

    }

    /**
     * 将任务id转成任务名称和任务描述
     *
     * @param id 任务id
     * @return [0] 任务名称，[1] 任务描述
     */
    public static String[] get_mission_item(String id) {
        // Both texts start empty, so an unlisted id still returns two empty strings, never null.
        String mission_name = "";
        String mission_desc = "";
        // The listed ids run 100001 to 100005, 200001 to 200009 and 300001 to 300009, and a null
        // id throws NullPointerException here.
        switch (id) {
            case "100001":
                mission_name = "领取648充值卡";
                mission_desc = "选择一款感兴趣的游戏，开始畅游吧！";
                break;
            case "100002":
                mission_name = "下载游戏";
                mission_desc = "选择一款感兴趣的游戏，开始畅游吧！";
                break;
            // Names repeat across ids: 100003, 200002 and 300001 all read as logging in to any
            // game and differ only in their descriptions, so a name cannot be traced back to a
            // single id.
            case "100003":
                mission_name = "登录任意一款游戏";
                mission_desc = "花上十几分钟，感受一下新游戏";
                break;
            case "100004":
                mission_name = "游戏评分";
                mission_desc = "认真评价游戏，有机会获得额外奖励";
                break;
            case "100005":
                mission_name = "完成新手任务";
                mission_desc = "经历了这段旅途，才算真正的成长";
                break;
            case "200001":
                mission_name = "任务大厅签到";
                mission_desc = "别忘记连续签到可以拿到双倍积分。";
                break;
            case "200002":
                mission_name = "登录任意一款游戏";
                mission_desc = "研究表明，体验游戏至少要30分钟起~";
                break;
            case "200003":
                mission_name = "完成一次积分夺宝";
                mission_desc = "花上十几分钟，感受一下新游戏";
                break;
            case "200004":
                mission_name = "了解什么是成就任务";
                mission_desc = "我们可以给自己定一个小小目标";
                break;
            case "200005":
                mission_name = "了解什么是积分商城";
                mission_desc = "在这里，积分的价值将会得到升华。";
                break;
            case "200006":
                mission_name = "了解什么是三元礼包";
                mission_desc = "我跟你说，这东西的性价比简直超群！";
                break;
            case "200007":
                mission_name = "完成一次成就任务";
                mission_desc = "每一次的成就完成，就是一次人生的胜利！";
                break;
            case "200008":
                mission_name = "兑换一次平台币";
                mission_desc = "一起来体验积分升华的过程。";
                break;
            case "200009":
                mission_name = "购买三元礼包";
                mission_desc = "三元你买不了吃亏，三元你买不了上当。";
                break;
            case "300001":
                mission_name = "登录任意一款游戏";
                mission_desc = "研究表明，一小时的游戏才能让人产生愉悦。";
                break;
            case "300002":
                mission_name = "进行一次充值(任意金额)";
                mission_desc = "我们尽最大努力进行了提示。";
                break;
            case "300003":
                mission_name = "了解什么是省钱卡";
                mission_desc = "有了它，你可以安心的边领钱，边玩游戏。";
                break;
            case "300004":
                mission_name = "了解什么是vip会员";
                mission_desc = "有了它，你获得的积分会翻倍，不骗你。";
                break;
            case "300005":
                mission_name = "了解什么是荣誉会员";
                mission_desc = "您将会获得：最靓丽的标识，最诚实的奖励。";
                break;
            case "300006":
                mission_name = "使用一次任意金额优惠券";
                mission_desc = "利用好优惠券，可以达到勤俭持家的目的。";
                break;
            case "300007":
                mission_name = "开通一次省钱卡";
                mission_desc = "他真的很给力，以至于老玩家都会选择。";
                break;
            case "300008":
                mission_name = "购买一次vip";
                mission_desc = "说实话，够买的人太多，我们有点亏。";
                break;
            case "300009":
                mission_name = "晋升至荣誉会员V2";
                mission_desc = "进行一次升级，来一次不一样的体验。";
                break;
        }

        // Index 0 holds the name and index 1 the description, and each call builds a new array
        // that callers may change.
        return new String[]{mission_name, mission_desc};


    }
}
