package com.quasanex.app.huov7.down;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.liang530.application.BaseApplication;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/** What a tap on a game's download button does, by the state of its download. */
public class DownloadHelper {

    /**
     * Not downloaded: prepares a new download (asks before mobile data); downloading or waiting:
     * pauses; paused: prepares to go on (asks unless mobile data was allowed); finished: opens the
     * installer; installed: opens the game. The listener is kept for the game's further steps.
     */
    public static void onDownloadClick(String gameId, ApklDownloadListener<BaseDownloadTask> listener) {
        TasksManager manager = TasksManager.getInstance();
        manager.addDownloadListener(gameId, listener);
        TasksManagerModel model = manager.getTaskModelByGameId(gameId);
        Context context = BaseApplication.getInstance();
        switch (manager.getStatus(gameId)) {
            case 101:
            case 102:
                FileDownloader.getImpl().pause(model.getId());
                break;
            case 103:
                listener.prepareDown(model, model.getMobileDownloadAllowed() == 0);
                break;
            case 104:
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                        new File(model.getPath()));
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
                break;
            case 105:
                Intent launch = context.getPackageManager()
                        .getLaunchIntentForPackage(manager.getInstalledPackage(model));
                if (launch != null) {
                    context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                listener.installed();
                break;
            default:
                listener.prepareDown(null, true);
                break;
        }
    }

    public static void startDownload(TasksManagerModel model) {
        TasksManager.getInstance().start(model);
    }
}
