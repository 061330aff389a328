/*
 * Catalogue of products, each with a numeric id, a category label and a display name; ids run 1 to
 * 8 and, apart from 5 (game top-up), share their numbers and constant names with the
 * PayBackTypeEnum codes.
 */
package com.quasanex.app.huov7.model;

public enum ProductEnum {

    ACCOUNT_DEAL(1, "小号交易", "游戏账号"),
    VIP_BUY(2, "星河会员", "VIP"),
    MONTH_CARD(3, "星河月卡", "畅玩卡"),
    PTB_BUY(4, "平台币", "平台币"),
    SDK_PAY(5,"游戏充值","购买游戏币"),
    THREE_RMB_GIFT(6, "三元礼包","购买三元礼包"),
    HALF_PRICE_COUPON(7,"半价购券","购买半价券"),
    LUCKY_BUY(8,"超值拣漏","购买拣漏账号");


    long productId;
    String productType;
    String productName;

    ProductEnum(long productId,String productType,String productName){
        this.productId=productId;
        this.productType=productType;
        this.productName=productName;
    }



    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }


    public String getProductType() {
        return productType;
    }
}
