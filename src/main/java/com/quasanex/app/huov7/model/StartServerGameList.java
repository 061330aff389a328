/*
 * Wraps the server list reply: data holds a list of ServerGame rows, each with game name, icon,
 * server name and start time, all as text.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Reply of game/serverList. */
public class StartServerGameList {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<ServerGame> list;

        public List<ServerGame> getList() {
            return list;
        }
    }

    public static class ServerGame {
        private String gamename;
        private String icon;
        private String sername;
        /**
         * starttime is text, not a number, so it is not parsed here.
         */
        private String starttime;

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public String getSername() {
            return sername;
        }

        public String getStarttime() {
            return starttime;
        }
    }
}
