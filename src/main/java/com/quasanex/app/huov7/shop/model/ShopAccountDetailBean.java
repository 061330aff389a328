/*
 * Holds the reply for one account's detail: a status code and message, plus a DataBean with the
 * listing's text, prices, flags, images and related goods. code and msg have getters only, so only
 * a parser that writes fields directly can fill them, while data can also be replaced through its
 * setter. Every nested field is a plain value with a getter and a setter, and nothing here checks
 * or converts them.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.List;

/** Reply of deal/account/read: one account on sale. Times are in seconds. */
public class ShopAccountDetailBean {
    /**
     * Status of the reply; as an int it reads 0 when nothing sets it.
     */
    private int code;
    private String msg;
    /**
     * Null until filled, so callers should check it before reading the detail.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The listing itself; its getters return the stored values and lists as they are, not copies.
     */
    public static class DataBean {
        private String gamename;
        private String icon;
        private String servername;
        private String title;
        /**
         * The price is kept as text and shown as received, while charge below is a double.
         */
        private String total_price;
        private String statusText;
        private String nickname;
        private String description;
        /**
         * The second password as text; hasSecondPwd is a separate flag, and neither is derived
         * from the other here.
         */
        private String second_pwd;
        private int gameid;
        /**
         * Ints default to 0 when nothing sets them, which cannot be told apart here from a real 0.
         */
        private int givenScore;
        private int create_days;
        private String order_id;
        private int status;
        /**
         * Favourite state is kept as an int rather than a boolean, and its values are whatever the
         * reply sends.
         */
        private int is_collect;
        /**
         * Times are kept as strings, so any formatting or conversion from seconds happens outside
         * this class.
         */
        private String online_time;
        private String create_time;
        private double charge;
        /**
         * Image addresses in the order received; null until set, so check before iterating.
         */
        private List<String> image;
        /**
         * Related goods use GoodsModelNew, which carries the same fields as the trading list rows
         * through GoodsBean.
         */
        private List<GoodsModelNew> relatedProductList;
        /**
         * These flags default to false when never set, so an unset enableBuy or toPay reads as
         * off.
         */
        private boolean hasSecondPwd;
        private boolean enableBuy;
        private boolean toPay;
        private boolean showGameDetailBtn;

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getServername() {
            return servername;
        }

        public void setServername(String servername) {
            this.servername = servername;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSecond_pwd() {
            return second_pwd;
        }

        public void setSecond_pwd(String second_pwd) {
            this.second_pwd = second_pwd;
        }

        public int getGameid() {
            return gameid;
        }

        public void setGameid(int gameid) {
            this.gameid = gameid;
        }

        public int getGivenScore() {
            return givenScore;
        }

        public void setGivenScore(int givenScore) {
            this.givenScore = givenScore;
        }

        public int getCreate_days() {
            return create_days;
        }

        public void setCreate_days(int create_days) {
            this.create_days = create_days;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getOnline_time() {
            return online_time;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public double getCharge() {
            return charge;
        }

        public void setCharge(double charge) {
            this.charge = charge;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public List<GoodsModelNew> getRelatedProductList() {
            return relatedProductList;
        }

        public void setRelatedProductList(List<GoodsModelNew> relatedProductList) {
            this.relatedProductList = relatedProductList;
        }

        /**
         * Getter names put the prefix is in front of the boolean field names, which gives
         * isHasSecondPwd.
         */
        public boolean isHasSecondPwd() {
            return hasSecondPwd;
        }

        public void setHasSecondPwd(boolean hasSecondPwd) {
            this.hasSecondPwd = hasSecondPwd;
        }

        public boolean isEnableBuy() {
            return enableBuy;
        }

        public void setEnableBuy(boolean enableBuy) {
            this.enableBuy = enableBuy;
        }

        public boolean isToPay() {
            return toPay;
        }

        public void setToPay(boolean toPay) {
            this.toPay = toPay;
        }

        public boolean isShowGameDetailBtn() {
            return showGameDetailBtn;
        }

        public void setShowGameDetailBtn(boolean showGameDetailBtn) {
            this.showGameDetailBtn = showGameDetailBtn;
        }
    }
}
