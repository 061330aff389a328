/*
 * Keeps one process-wide set of game download models, held in memory by this object, plus one
 * listener per game id. start() registers the model, which gives it an APK path, then creates a
 * FileDownloader task writing to that path and stores the task id in the model. The task's
 * callbacks pass through TaskListener to whatever listener the game has at that moment.
 * getStatus() maps the downloader's status for the model's id and path onto the codes 100 to 105,
 * and getStatusText() turns those codes into button text. init() must run before any
 * FileDownloader call.
 */
package com.quasanex.app.huov7.down;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.liang530.application.BaseApplication;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the game downloads; init() readies the downloader for the app. Statuses: 100 not
 * downloaded, 101 downloading, 102 waiting, 103 paused (or failed), 104 finished, 105 installed.
 */
public class TasksManager {
    private static final TasksManager INSTANCE = new TasksManager();

    /**
     * Maps each status code from 100 to 105 to its display label; it is filled once in the static
     * block.
     */
    public static final Map<Integer, String> statusNames = new HashMap<>();

    static {
        statusNames.put(100, "未下载");
        statusNames.put(101, "下载中");
        statusNames.put(102, "等待中");
        statusNames.put(103, "暂停中");
        statusNames.put(104, "已完成");
        statusNames.put(105, "已安装");
    }

    private final List<TasksManagerModel> models = new ArrayList<>();
    /** One listener a game: the screen showing it last. */
    private final Map<String, ApklDownloadListener<BaseDownloadTask>> listeners = new HashMap<>();

    public static TasksManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        FileDownloader.setup(BaseApplication.getInstance());
    }

    public TasksManagerModel getTaskModelByGameId(String gameId) {
        // This is a linear scan that returns the first model with an equal gameId, or null when
        // none matches; getStatus turns that null into 100.
        for (TasksManagerModel model : models) {
            if (model.getGameId().equals(gameId)) {
                return model;
            }
        }
        return null;
    }

    public void addDownloadListener(String gameId, ApklDownloadListener<BaseDownloadTask> listener) {
        // A later call for the same game replaces the earlier listener.
        listeners.put(gameId, listener);
    }

    /** Keeps the model and gives it its APK path and download id. */
    public TasksManagerModel addTask(TasksManagerModel model) {
        // contains uses equals, which TasksManagerModel does not override, so only the very same
        // object counts as already kept.
        if (!models.contains(model)) {
            File dir = BaseApplication.getInstance().getExternalFilesDir("apk");
            // The path is the app's external "apk" directory plus gameId.apk, e.g. game 42 gives
            // ".../apk/42.apk".
            model.setPath(new File(dir, model.getGameId() + ".apk").getAbsolutePath());
            models.add(model);
        }
        return model;
    }

    public int getStatus(String gameId) {
        TasksManagerModel model = getTaskModelByGameId(gameId);
        if (model == null) {
            return 100;
        }
        // The status is asked by both the stored task id and the path, so a model whose id was
        // never set by start() is looked up with id 0.
        byte status = FileDownloader.getImpl().getStatus(model.getId(), model.getPath());
        switch (status) {
            case FileDownloadStatus.progress:
                return 101;
            case FileDownloadStatus.pending:
            case FileDownloadStatus.started:
            case FileDownloadStatus.connected:
                return 102;
            case FileDownloadStatus.paused:
            case FileDownloadStatus.error:
                return 103;
            case FileDownloadStatus.completed:
                // A finished file gives 105 when the APK's package is installed and 104 otherwise;
                // installation is judged by package name only.
                return getInstalledPackage(model) != null ? 105 : 104;
            // Any other downloader status, including one the library does not know for this id,
            // counts as not downloaded.
            default:
                return 100;
        }
    }

    /** The button text for the game's download: download, wait, continue, install, open. */
    public String getStatusText(String gameId) {
        TasksManagerModel model = getTaskModelByGameId(gameId);
        switch (getStatus(gameId)) {
            case 101:
                // The text shows the whole percent, e.g. "45%".
                return getPercent(model.getId()) + "%";
            case 102:
                return "等待";
            case 103:
                return "继续";
            case 104:
                return "安装";
            case 105:
                return "打开";
            default:
                return "下载";
        }
    }

    /** Downloaded share of the task, 0..100. */
    public int getPercent(int id) {
        long total = FileDownloader.getImpl().getTotal(id);
        // Multiplying the long soFar by 100 before dividing keeps large files from overflowing,
        // and integer division floors, so 3,500,000 of 7,000,000 gives 50 and 99.9% shows 99. A
        // total of 0 or less, meaning not yet known, gives 0 instead of dividing by zero.
        return total <= 0 ? 0 : (int) (FileDownloader.getImpl().getSoFar(id) * 100 / total);
    }

    /** The value of a progress ring for the task, 0..100. */
    public int getProgress(int id) {
        return getPercent(id);
    }

    /** The package name of the downloaded APK when that package is installed, else null. */
    public String getInstalledPackage(TasksManagerModel model) {
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        // The package name is read from the downloaded APK file itself; the result is null when
        // the file is absent or cannot be parsed, and then no package counts as installed.
        PackageInfo archive = pm.getPackageArchiveInfo(model.getPath(), 0);
        if (archive == null) {
            return null;
        }
        try {
            // getPackageInfo throws NameNotFoundException when no package of that name is
            // installed, which maps to null.
            pm.getPackageInfo(archive.packageName, 0);
            return archive.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Starts (or resumes) the model's download; its steps reach the game's listener. */
    public void start(TasksManagerModel model) {
        // Runs first so that the model has its path before the task is built.
        addTask(model);
        BaseDownloadTask task = FileDownloader.getImpl().create(model.getDownloadUrl())
                .setPath(model.getPath())
                .setListener(new TaskListener(model));
        // The id is stored before start so that later getStatus, getPercent and pause calls
        // address this task.
        model.setId(task.getId());
        task.start();
    }

    private ApklDownloadListener<BaseDownloadTask> listener(TasksManagerModel model) {
        // The listener is read at each callback, so a screen that registers after start() still
        // receives the later steps; the result is null when none is registered.
        return listeners.get(model.getGameId());
    }

    private class TaskListener extends FileDownloadListener {
        private final TasksManagerModel model;

        TaskListener(TasksManagerModel model) {
            this.model = model;
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Each callback checks for a listener and drops the step silently when there is none.
            if (listener(model) != null) {
                listener(model).pending(model, soFarBytes, totalBytes);
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (listener(model) != null) {
                listener(model).progress(model, soFarBytes, totalBytes);
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            if (listener(model) != null) {
                listener(model).completed(model);
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (listener(model) != null) {
                listener(model).paused(model, soFarBytes, totalBytes);
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            if (listener(model) != null) {
                listener(model).error(model, e);
            }
        }

        /**
         * Left empty, so warnings from the downloader reach no listener.
         */
        @Override
        protected void warn(BaseDownloadTask task) {
        }
    }
}
