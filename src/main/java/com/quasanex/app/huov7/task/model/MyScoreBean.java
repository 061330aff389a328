package com.quasanex.app.huov7.task.model;

/** The score of amount/userAmountInfo. */
public class MyScoreBean {
    private int score_remain;

    public int getScore_remain() {
        return score_remain;
    }
}
