/*
 * Puts the first video track of one file and the first audio track of another into a new MP4,
 * copying samples unchanged. Each extractor selects its track, and the muxer gets both formats
 * before start(). Then the whole video is copied, and the audio is cut at the time of the last
 * video sample. The extractors and the muxer are released on every path.
 */
package com.evrelin.module.record;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Puts a music track under a recorded video: the video track is copied whole, the audio track until the
 * video ends (no re-encoding).
 */
public class MediaMuxerUtils {

    private static final String TAG = "MediaMuxerUtils";

    private MediaMuxerUtils() {
    }

    /**
     * Writes outFile (MP4) from the video of videoPath and the audio of audioPath; returns whether it
     * succeeded.
     */
    public static boolean muxAudioVideo(File outFile, String audioPath, String videoPath) {
        MediaExtractor video = new MediaExtractor();
        MediaExtractor audio = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            video.setDataSource(videoPath);
            audio.setDataSource(audioPath);
            // selectTrack returns -1 when no track's MIME type starts with the prefix. That ends
            // the call with false before any muxer is created.
            int videoIn = selectTrack(video, "video/");
            int audioIn = selectTrack(audio, "audio/");
            if (videoIn < 0 || audioIn < 0) {
                Log.w(TAG, "missing track: video " + videoIn + " audio " + audioIn);
                return false;
            }
            MediaFormat videoFormat = video.getTrackFormat(videoIn);
            MediaFormat audioFormat = audio.getTrackFormat(audioIn);
            muxer = new MediaMuxer(outFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Both tracks must be added before start(), because the muxer accepts no new track
            // after it has started.
            int videoOut = muxer.addTrack(videoFormat);
            int audioOut = muxer.addTrack(audioFormat);
            muxer.start();

            // The video is copied first because its last sample time is the limit for the audio.
            // For example, a 10 s video with a 60 s song gives an output whose audio stops at
            // about 10 s.
            long videoEnd = copyTrack(video, muxer, videoOut, Long.MAX_VALUE);
            copyTrack(audio, muxer, audioOut, videoEnd);
            muxer.stop();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "muxAudioVideo error: " + e.getMessage());
            return false;
        } finally {
            video.release();
            audio.release();
            if (muxer != null) {
                try {
                    // Any error from releasing is ignored, so it cannot replace the result already
                    // decided above.
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                extractor.selectTrack(i);
                return i;
            }
        }
        return -1;
    }

    /**
     * Copies samples until endUs; returns the time of the last sample copied.
     */
    private static long copyTrack(MediaExtractor extractor, MediaMuxer muxer, int track, long endUs) {
        // One 1 MiB buffer is reused for every sample, and each sample is read in at offset 0.
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long last = 0;
        while (true) {
            int size = extractor.readSampleData(buffer, 0);
            if (size < 0) {
                break;
            }
            long time = extractor.getSampleTime();
            // A sample later than endUs stops the copy. With Long.MAX_VALUE, only the end of the
            // track stops it.
            if (time > endUs) {
                break;
            }
            info.offset = 0;
            info.size = size;
            info.presentationTimeUs = time;
            // Only the sync flag is carried over, and it becomes the muxer's key-frame flag.
            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            muxer.writeSampleData(track, buffer, info);
            last = time;
            extractor.advance();
        }
        // Returns 0 for a track with no samples. In that case only audio samples timed at 0 would
        // be copied.
        return last;
    }
}
