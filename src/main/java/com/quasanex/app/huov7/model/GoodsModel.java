/*
 * Carries one favourite goods row through read-only getters; there are no setters, so the row
 * keeps the values it was filled with.
 */
package com.quasanex.app.huov7.model;

/** A favourite goods row as collect/list (type 1) sends it. */
public class GoodsModel {
    private int accountDealId;
    private String image;
    private String gameName;
    private String title;
    private long updateTime;
    /**
     * price is kept as text, so no rounding or parsing happens here.
     */
    private String price;

    public int getAccountDealId() {
        return accountDealId;
    }

    public String getImage() {
        return image;
    }

    public String getGameName() {
        return gameName;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getPrice() {
        return price;
    }
}
