/*
 * Carries the user-centre counters inside a nested CenterUserInfo. Neither class has setters, so
 * every value stays at its default (0, false or null) unless its field is filled directly, as
 * reflection does.
 */
package com.quasanex.app.huov7.model;

/** The counters of user/userCenterInfo. */
public class CenterUserInfoResultBean {
    /**
     * Null when the reply leaves this object out, so getUserCenterInfo() callers must check it.
     */
    private CenterUserInfo userCenterInfo;

    public CenterUserInfo getUserCenterInfo() {
        return userCenterInfo;
    }

    public static class CenterUserInfo {
        private int gameNum;
        private int commentCount;
        private int answerCount;
        private int commentLikeCount;
        private boolean taskIsCompleted;
        /**
         * This and hasGameActivity are ints rather than booleans, unlike taskIsCompleted.
         */
        private int hasGameRebate;
        private int hasGameActivity;

        public int getGameNum() {
            return gameNum;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getCommentLikeCount() {
            return commentLikeCount;
        }

        /**
         * The getter name follows the bean rule for a boolean field named taskIsCompleted.
         */
        public boolean isTaskIsCompleted() {
            return taskIsCompleted;
        }

        public int getHasGameRebate() {
            return hasGameRebate;
        }

        public int getHasGameActivity() {
            return hasGameActivity;
        }
    }
}
