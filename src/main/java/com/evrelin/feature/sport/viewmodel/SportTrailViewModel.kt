/*
 * Fetches a list of share music from the network, adds an audio track to a recorded video, and
 * saves videos to the album. All work runs inside launchIO blocks, so results reach observers
 * through postValue rather than setValue. trailMusicList is filled by getTrailMusic. muxerResult
 * receives exactly one path per mux call: either the new muxed file or the original video when
 * there is no audio or muxing fails.
 */
package com.evrelin.feature.sport.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FileUtils
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.RetrofitManager
import com.evrelin.common.network.entity.sport.Music
import com.evrelin.common.utils.AppPath
import com.evrelin.module.record.MediaMuxerUtils

import java.io.File

class SportTrailViewModel : BaseViewModel() {
    val trailMusicList = MutableLiveData<List<Music>>()
    val muxerResult = MutableLiveData<String>()

    fun getTrailMusic() {
        launchIO {
            try {
                val result = RetrofitManager.getInstance().apiWake.getShareMusic()
                // Only a successful response with a non-empty record list is posted. An empty
                // list, a failed result or an exception leaves trailMusicList unchanged, so
                // observers receive nothing.
                if (result.isSuccess && CollectionUtils.isNotEmpty(
                        result.data.records
                    )
                ) {
                    trailMusicList.postValue(result.data.records)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.i(TAG, "getTrailMusic error")
            }
        }
    }

    /**
     * Mux audio & video
     *
     * @param videoPath video path(absolute path)
     * @param audioPath audio path(absolute path)
     */
    fun mux(videoPath: String, audioPath: String) {
        // An empty or null audio path skips muxing entirely and reports the input video path
        // straight away, without going through launchIO.
        if (TextUtils.isEmpty(audioPath)) {
            muxerResult.postValue(videoPath)
            return
        }
        launchIO {
            val fileName = FileUtils.getFileNameNoExtension(videoPath!!)
            val extension = FileUtils.getFileExtension(videoPath!!)
            // For a video path ending in "run.mp4", the name is "run" and the extension is "mp4",
            // so the output path is the trail directory string directly followed by
            // "run_muxer.mp4".
            val saveTrailVideoPath = "${AppPath.getTrailDir()}${fileName}_muxer.${extension}"
            // Deleting any earlier output with the same name lets repeated muxing of the same
            // video overwrite it.
            FileUtils.createFileByDeleteOldFile(saveTrailVideoPath)
            val success = MediaMuxerUtils.muxAudioVideo(
                File(saveTrailVideoPath), audioPath, videoPath
            )
            LogUtils.i(TAG, " ux result: $success")
            // If muxing fails, observers still get a usable path: the untouched original video.
            muxerResult.postValue(if (success) saveTrailVideoPath else videoPath)
        }
    }

    /**
     * Save video to album
     *
     * @param context
     * @param path Video path
     */
    fun saveToAlbum(context: Context, path: String) {
        launchIO {
            // The save result is only logged; no LiveData tells the UI whether saving succeeded.
            val result = com.evrelin.common.utils.FileUtils.saveVideoToAlbum((context), path)
            LogUtils.i(TAG, "saveToAlbum result: $result")
        }
    }
}
