/*
 * Plain holder for a time value, a list position and a gift list. It matches the first- and
 * third-day classes field for field and differs from them only by type, though its toString still
 * prints CountTimeEvent.
 */
package com.quasanex.app.huov7.newusergift.model;

import java.util.ArrayList;

public class CountTimeSecondDayEvent {
    private long time;
    private int postion;
    /**
     * The getter and setter pass the same list object, so changes made through either side show up
     * in the other.
     */
    private ArrayList<GiftDataList> giftDataList;

    public ArrayList<GiftDataList> getGiftDataList() {
        return giftDataList;
    }

    public int getPostion() {
        return postion;
    }

    public long getTime() {
        return time;
    }

    public void setGiftDataList(ArrayList<GiftDataList> giftDataList) {
        this.giftDataList = giftDataList;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "CountTimeEvent{" +
                "time=" + time +
                ", postion=" + postion +
                ", giftDataList=" + giftDataList +
                '}';
    }
}
