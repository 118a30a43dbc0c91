/*
 * Starts a file download with the FileDownloader library and reports its state to a
 * BaseCallback<Int> as a state code plus a percentage. Every report is posted to the main looper,
 * so listener events arrive on the main thread whatever thread the library calls them from. A
 * shared downloading flag is raised when a download starts and lowered on error or completion, and
 * isDownloading reads it.
 */
package com.evrelin.common.utils

import android.os.Handler
import android.os.Looper
import com.evrelin.common.base.BaseCallback
import com.evrelin.common.log.LogUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

object DownloadMgr {

    private const val TAG = "DownloadMgr"
    const val STATE_PROGRESS = 0
    const val STATE_SUCCESS = 1
    const val STATE_FAIL = -1

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set to true in download and to false only in error and completed, so a paused task leaves it
     * true.
     */
    private var downloading = false

    fun isDownloading(): Boolean = downloading

    fun download(url: String, filePath: String, callback: BaseCallback<Int>) {
        LogUtils.i(TAG, "start download url: $url   filePath: $filePath")
        downloading = true
        // This is posted before start(), so the caller's first report is 0%, and later progress
        // posts queue behind it on the same handler.
        handler.post {
            callback.callback(STATE_PROGRESS, 0)
        }
        FileDownloader.getImpl().create(url)
                .setPath(filePath)
                .setListener(object : FileDownloadListener() {
                    override fun warn(task: BaseDownloadTask?) {}
                    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        // computed in Long so large files don't overflow
                        val progress = (soFarBytes.toLong() * 100 / totalBytes).toInt()
                        LogUtils.i(TAG, "download progress: $progress")
                        handler.post {
                            callback.callback(STATE_PROGRESS, progress)
                        }
                    }

                    override fun error(task: BaseDownloadTask, e: Throwable?) {
                        LogUtils.i(TAG, "download error: ${e?.message}")
                        downloading = false
                        handler.post {
                            // A failure reports 0 as the value, and the exception is only logged.
                            callback.callback(STATE_FAIL, 0)
                        }
                    }

                    override fun completed(task: BaseDownloadTask) {
                        LogUtils.i(TAG, "download completed")
                        downloading = false
                        handler.post {
                            // Success always reports 100, whatever the last progress value was.
                            callback.callback(STATE_SUCCESS, 100)
                        }
                    }
                })
                .start()
    }

}
