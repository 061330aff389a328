package com.quasanex.app.huov7.model;

import java.util.List;
import java.util.ArrayList;

/** The bottom row of game types (at most 8). */
public class MainBottomGameClassifyBean {
    private List<GameClassifyListModel.GameClassify> gameclassifyList = new ArrayList<>();

    public List<GameClassifyListModel.GameClassify> getGameclassifyList() {
        return gameclassifyList;
    }
}
