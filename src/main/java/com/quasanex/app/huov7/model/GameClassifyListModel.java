/*
 * Holds the reply's data, which has a count and a list of GameClassify entries, each with a type
 * id and a type name stored as strings. Because count is its own field, it need not equal the
 * list's size. The entries have setters, so a caller can build them directly.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of game/gametype: the game types. */
public class GameClassifyListModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Stored as given by the reply, not computed from list.
         */
        private int count;
        private List<GameClassify> list;

        public int getCount() {
            return count;
        }

        public List<GameClassify> getList() {
            return list;
        }
    }

    public static class GameClassify {
        /**
         * Kept as a string, so comparing ids uses equals rather than ==.
         */
        private String typeid;
        private String typename;

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }
    }
}
