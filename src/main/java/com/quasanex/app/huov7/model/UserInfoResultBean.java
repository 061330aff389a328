/*
 * Holds the user's profile as read-only fields: ids and session, names, portrait and mobile, win
 * counts and rate, a score range, a member count, coupons, real-name status, a feedback flag,
 * ptbcnt, myintegral, a message count, and the VIP and monthly card blocks. There are no setters,
 * so the object keeps the values of one reply.
 */
package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.monthcard.model.ExtentionMonthCardInfo;

/** The profile of user/detail. */
public class UserInfoResultBean {
    private String playerId;
    private String sessionId;
    private String realname;
    private String nickname;
    private String portrait;
    private String username;
    private String mobile;
    private int victoryCountInToday;
    private int victoryCount;
    /**
     * victoryRate is an int, so any fraction is already dropped.
     */
    private int victoryRate;
    private int lowScore;
    private int highScore;
    private int leastMember;
    private int couponCount;
    private int realNameStatus;
    private boolean hasFeedbackNews;
    /**
     * ptbcnt is a float, so it can carry fractions but is also open to float rounding.
     */
    private float ptbcnt;
    /**
     * myintegral is text, unlike the numeric counts around it.
     */
    private String myintegral;
    private int newmsg;
    /**
     * vipInfo uses the top-level VipInfo with status and expiry, not the smaller one inside
     * InteractiveMessage.
     */
    private VipInfo vipInfo;
    private ExtentionMonthCardInfo monthlycard;

    public String getPlayerId() {
        return playerId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getRealname() {
        return realname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public int getVictoryCountInToday() {
        return victoryCountInToday;
    }

    public int getVictoryCount() {
        return victoryCount;
    }

    public int getVictoryRate() {
        return victoryRate;
    }

    public int getLowScore() {
        return lowScore;
    }

    public int getHighScore() {
        return highScore;
    }

    public int getLeastMember() {
        return leastMember;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public boolean isHasFeedbackNews() {
        return hasFeedbackNews;
    }

    public float getPtbcnt() {
        return ptbcnt;
    }

    public String getMyintegral() {
        return myintegral;
    }

    public int getNewmsg() {
        return newmsg;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public ExtentionMonthCardInfo getMonthlycard() {
        return monthlycard;
    }
}
