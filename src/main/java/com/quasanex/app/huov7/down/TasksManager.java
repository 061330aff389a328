package com.quasanex.app.huov7.down;

import com.liang530.application.BaseApplication;
import com.liulishuo.filedownloader.FileDownloader;

/** Keeps the game downloads; init() readies the downloader for the app. */
public class TasksManager {
    private static final TasksManager INSTANCE = new TasksManager();

    public static TasksManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        FileDownloader.setup(BaseApplication.getInstance());
    }
}
