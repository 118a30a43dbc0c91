/*
 * Gives the app's storage directories as path strings built on PathUtils base folders, and copies
 * a file into the shared image collection. Each directory getter passes its path through
 * isExistDir, which asks FileUtils to create the folder if it is missing and returns the same
 * string. copyPrivateToDownload inserts a MediaStore image row, streams the file into it, and
 * removes the row again if reading, writing or closing throws an IOException.
 */
package com.evrelin.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.PathUtils;
import com.evrelin.common.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AppPath {

    private static final String TAG = "AppPath";

    //App图片缓存目录
    public static String getAppImageCache(){
        // Ends with a separator, as most getters here do, so a file name can be appended directly;
        // getAppLogDir and get525LogDir return paths without one.
        return isExistDir(PathUtils.getExternalAppDcimPath() + File.separator + "image" + File.separator);
    }

    //App缓存目录
    public static String getAppCache(){
        // PathUtils internal paths sit in app-private storage, and external ones in the app's own
        // folder on shared storage; both are removed with the app.
        return isExistDir(PathUtils.getInternalAppCachePath() + "/case/");
    }

    //OTA缓存目录
    public static String getAppOTACache(){
        return isExistDir(PathUtils.getExternalAppDownloadPath() + "/ota/");
    }

    //应用训练视频缓存
    public static String getTrainVideoCache(){
        return isExistDir(PathUtils.getExternalAppCachePath() + "/VideoCache/");
    }

    //轨迹缓存目录
    public static String getTrailDir(){
        return isExistDir(PathUtils.getExternalAppCachePath() + "/trail/");
    }

    //冥想音乐播放保存目录
    public static String getMusicDir(){
        return isExistDir(PathUtils.getExternalAppCachePath() + "/music/");
    }

    //古兰经保存目录
    public static String getKoranDir(){
        return isExistDir(PathUtils.getExternalAppCachePath() + "/koran/");
    }

    //语音转码缓存
    public static String getAliConvertVoiceDir(){
        return isExistDir(PathUtils.getExternalAppCachePath() + "/AliVoice/");
    }

    //阿里TTS保存目录
    public static String getVoicePath(){
        return isExistDir(PathUtils.getInternalAppFilesPath() + "/voice/");
    }

    //App日志记录目录
    public static String getAppLogDir(){
        // Reads the platform separator, which on Android is '/', the same as the literal used in
        // the other getters.
        String fileSeparator = System.getProperty("file.separator");
        return isExistDir(PathUtils.getExternalAppFilesPath() + fileSeparator + "log");
    }

    //app 525日志存储
    public static String get525LogDir(){
        String fileSeparator = System.getProperty("file.separator");
        return isExistDir(PathUtils.getExternalAppFilesPath() + fileSeparator + "525log");
    }

    //本地音乐存放目录
    public static String getLocalMusicDir(){
        return isExistDir(PathUtils.getInternalAppCachePath() + "/localMusic/");
    }

    //下载音乐存放目录
    public static String getLocalMusicDownloadDir(){
        return isExistDir(PathUtils.getInternalAppCachePath() + "/localMusicDownload/");
    }

    //应用市场保存目录
    public static String getAppMarketDir(){
        return isExistDir(PathUtils.getInternalAppCachePath() + "/appMarket/");
    }

    //下载的铃声存放目录
    public static String getLocalRingDownloadDir(){
        return isExistDir(PathUtils.getInternalAppCachePath() + "/localRingDownload/");
    }

    //铃声缓存
    public static String getLocalRingDir(){
        return isExistDir(PathUtils.getExternalAppCachePath() + "/ring/");
    }
    //铃声缓存
    public static String getRingCacheDir(){
        return isExistDir(PathUtils.getExternalAppCachePath() + "/ringCache/");
    }

    //电子书存放目录
    public static String getEBookDir(){
        return isExistDir(PathUtils.getInternalAppCachePath() + "/eBook/");
    }

    //下载的电子书存放目录
    public static String getEBookDownloadDir(){
        return isExistDir(PathUtils.getInternalAppCachePath() + "/eBookDownload/");
    }
    /** 导航数据文件目录 */
    public static String getGpsDir() {
        return isExistDir(PathUtils.getInternalAppCachePath() + "/gps/");
    }

    //文件接收缓存
    public static String getReceiveFileDir(){
        return isExistDir(PathUtils.getInternalAppCachePath() + "/receive/");
    }

    private static String isExistDir(String dirPath) {
        // The boolean result is ignored, so the path comes back even when the directory could not
        // be made; calls on an existing directory change nothing.
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(dirPath);
        return dirPath;
    }

    /**
     * Publishes filePath as a new image under the shared DCIM folder and returns that entry's Uri,
     * or null when the insert or the copy fails.
     */
    public static Uri copyPrivateToDownload(Context context, String filePath) {
        Uri insertUrl = null;
        // 将文件复制到公共相册 DCIM 目录下面
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, file.getName());
        // The MIME type is always image/png, whatever the file holds.
        values.put(MediaStore.Files.FileColumns.MIME_TYPE, "image/png");
        ContentResolver contentResolver = context.getContentResolver();
        // insert returns null if the row can't be created; the copy is then skipped and null is
        // returned.
        insertUrl = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        FileInputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // A missing file throws FileNotFoundException here, an IOException, so the
            // just-inserted entry is deleted below.
            inputStream = new FileInputStream(file);
            if (insertUrl != null) {
                outputStream = contentResolver.openOutputStream(insertUrl);
            }
            if (outputStream != null) {
                int read = 0;
                // Copies in 4 KB chunks: a 10,000-byte file takes reads of 4096, 4096 and 1808
                // bytes, then -1 ends the loop.
                byte[] bytes = new byte[4096];
                while ((read = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, read);
                }
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "IOException:" + e.getMessage());
            // Deleting the row on failure keeps a partly written image out of the collection, and
            // nulling insertUrl makes the method return null.
            if (insertUrl != null) {
                contentResolver.delete(insertUrl, null, null);
                insertUrl = null;
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                LogUtils.e(TAG, "IOException:" + e.getMessage());
                // A close failure is handled like a copy failure: the entry is deleted and null is
                // returned.
                if (insertUrl != null) {
                    contentResolver.delete(insertUrl, null, null);
                    insertUrl = null;
                }
            }
        }
        return insertUrl;
    }

}
