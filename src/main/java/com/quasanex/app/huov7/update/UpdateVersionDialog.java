/*
 * Shows a version-update dialog. Tapping update downloads the apk with FileDownloader into the
 * app's external cache directory and shows percent progress in the dialog. When the download
 * completes, the dialog closes and the listener gets the saved file's path. A failure only writes
 * the error message into the progress text and leaves the dialog open. For a forced update the
 * cancel button is hidden and back or outside dismissal is turned off, so the download is the only
 * way out.
 */
package com.quasanex.app.huov7.update;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.quasanex.app.huov7.R;

import java.io.File;

/** Offers a new version; "update" downloads the apk and hands its path on. A forced one can't be closed. */
public class UpdateVersionDialog {

    /**
     * onDownloadFinish follows a completed download; cancel is called only from the cancel button,
     * not when a back press closes the dialog.
     */
    public interface ConfirmDialogListener {
        void onDownloadFinish(String localPath);

        void cancel();
    }

    public void show(Context context, boolean isForceUpdate, String content, String version, String url,
                     ConfirmDialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null);
        Dialog dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        // When not cancelable, a Dialog ignores both the back key and taps outside it.
        dialog.setCancelable(!isForceUpdate);
        ((TextView) view.findViewById(R.id.tv_version)).setText(version);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        TextView progress = view.findViewById(R.id.tv_progress);
        View cancel = view.findViewById(R.id.tv_cancel);
        cancel.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.cancel();
        });
        view.findViewById(R.id.tv_update).setOnClickListener(v -> {
            // The file name carries the version, e.g. version "2.1" saves to update_2.1.apk, so a
            // repeated tap writes to the same path.
            String path = new File(context.getExternalCacheDir(), "update_" + version + ".apk").getPath();
            // setup hands the downloader a context before getImpl is used on this tap.
            FileDownloader.setup(context);
            FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // A total of zero or less means the size is not known yet; skipping it also
                    // avoids dividing by zero.
                    if (totalBytes > 0) {
                        // 100L makes the product a long, e.g. 30,000,000 of 60,000,000 bytes gives
                        // 3,000,000,000 / 60,000,000 = 50%, where an int product would overflow.
                        progress.setText(soFarBytes * 100L / totalBytes + "%");
                    }
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    dialog.dismiss();
                    // getTargetFilePath returns the path the task wrote to, which is the path set
                    // when the task was created.
                    listener.onDownloadFinish(task.getTargetFilePath());
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    // The dialog stays open after an error, so the update button can be tapped
                    // again to restart the download.
                    progress.setText(e.getMessage());
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                }
            }).start();
        });
        dialog.show();
    }
}
