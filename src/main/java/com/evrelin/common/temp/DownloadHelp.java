/*
 * Creates the target folder and removes any old copy, then starts one FileDownloader task whose
 * listener turns byte counts into a percentage and passes completion or error on to the
 * OnDownloadListener given at construction. The pending, paused and warn callbacks do nothing.
 */
package com.evrelin.common.temp;

import com.evrelin.common.log.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * Downloads one file (e.g. a firmware package) into a folder and reports to its listener:
 * progress 0-100 while it loads, then success or failure. FileDownloader calls the listener on
 * the main thread.
 */
public class DownloadHelp {

    private static final String TAG = "DownloadHelp";

    /**
     * May be null; each callback checks it before calling, so the download still runs without
     * anyone being told.
     */
    private final OnDownloadListener listener;

    public DownloadHelp(OnDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Saves url as dirPath + fileName, replacing an older file of that name.
     */
    public void download(String url, String fileName, String dirPath) {
        File dir = new File(dirPath);
        // A folder that cannot be made is only logged; the task is still created and started with
        // the path inside it.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.e(TAG, "cannot create " + dirPath);
        }
        File file = new File(dir, fileName);
        // A leftover file that cannot be deleted is only logged, and the download still targets
        // the same path.
        if (file.exists() && !file.delete()) {
            LogUtils.w(TAG, "cannot delete old " + file.getPath());
        }
        LogUtils.i(TAG, "download " + url + " to " + file.getPath());
        FileDownloader.getImpl().create(url)
                .setPath(file.getPath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // A total of 0 or less is skipped, so there is no division by zero. The
                        // long cast keeps soFarBytes * 100 from overflowing an int past about 21
                        // MB; 5,000,000 of 20,000,000 bytes gives 25.
                        if (listener != null && totalBytes > 0) {
                            listener.onDownloading((int) ((long) soFarBytes * 100 / totalBytes));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogUtils.i(TAG, "download completed");
                        if (listener != null) {
                            listener.onDownloadSuccess();
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // A null throwable is logged with an empty message.
                        LogUtils.e(TAG, "download error: " + (e == null ? "" : e.getMessage()));
                        if (listener != null) {
                            listener.onDownloadFail();
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                })
                .start();
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFail();
    }
}
