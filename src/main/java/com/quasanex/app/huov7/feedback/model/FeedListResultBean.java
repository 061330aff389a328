package com.quasanex.app.huov7.feedback.model;

import java.util.List;

/** The user's feedback of feedback/list. */
public class FeedListResultBean {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
