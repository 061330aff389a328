package com.quasanex.app.huov7.shop.model;

/** A goods row of the related goods: image, title, game and price. */
public class GoodsModelNew {
    private int account_deal_id;
    private String image;
    private String gamename;
    private String title;
    private String total_price;

    public int getAccount_deal_id() {
        return account_deal_id;
    }

    public void setAccount_deal_id(int account_deal_id) {
        this.account_deal_id = account_deal_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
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
}
