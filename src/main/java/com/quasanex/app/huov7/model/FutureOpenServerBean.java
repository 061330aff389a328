/*
 * Groups servers about to open into a single row. The setter lets a caller build the row from a
 * list it already holds.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** The row of servers about to open. */
public class FutureOpenServerBean {
    private List<StartServerGameList.ServerGame> games;

    public List<StartServerGameList.ServerGame> getGames() {
        return games;
    }

    public void setGames(List<StartServerGameList.ServerGame> games) {
        this.games = games;
    }
}
