package com.quasanex.app.huov7.model;

import java.util.List;

/** Data of collect/list for goods: one page and the cursor of the next. */
public class GoodsDataBean {
    private long lastId;
    private List<GoodsModel> list;

    public long getLastId() {
        return lastId;
    }

    public List<GoodsModel> getList() {
        return list;
    }
}
