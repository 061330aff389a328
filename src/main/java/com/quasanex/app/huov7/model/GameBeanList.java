/*
 * The outer class has no fields of its own; the data sits in the nested RemdDataBean, which holds
 * a count and a list of GameBean.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Holder of the fine-games row bean. */
public class GameBeanList {

    public static class RemdDataBean {
        /**
         * Kept apart from the list, so it can differ from list.size().
         */
        private int count;
        private List<GameBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<GameBean> getList() {
            return list;
        }

        public void setList(List<GameBean> list) {
            this.list = list;
        }
    }
}
