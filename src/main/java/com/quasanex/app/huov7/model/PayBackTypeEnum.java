/*
 * Names each purchase kind behind a payment callback by a string code plus a Chinese label;
 * getEnum walks the constants in declaration order and returns the first whose code equals the
 * argument.
 */
package com.quasanex.app.huov7.model;

//充值具体类型
public enum  PayBackTypeEnum {

    ACCOUNT_DEAL("1","购买小号"),
    VIP_BUY("2","购买会员"),
    MONTH_CARD("3","购买月卡"),
    PTB_BUY("4","购买平台币"),
    THREE_RMB_GIFT("6","购买三元礼包"),
    HALF_PRICE_COUPON("7","半价购券"),
    LUCKY_BUY("8","购买拣漏账号");

    String type;
    String des;

    PayBackTypeEnum(String type, String des) {
        this.type = type;
        this.des = des;
    }

    public static PayBackTypeEnum getEnum(String type) {
        for (PayBackTypeEnum payBackTypeEnum : values()) {
            if (payBackTypeEnum.type.equals(type)) {
                return payBackTypeEnum;
            }
        }
        // Reached for null, for unlisted codes and for "5", which has no constant here.
        return null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
