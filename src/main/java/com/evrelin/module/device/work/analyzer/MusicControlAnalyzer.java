/*
 * Turns music-control frames from the device into media key presses on the phone. Handling goes on
 * only when DeviceDao reports support flag 18 and the frame has at least seven values. Position 4
 * picks one of two command sets and position 6 picks the action. Each action becomes a down and up
 * press of one media key sent through the system AudioManager.
 */
package com.evrelin.module.device.work.analyzer;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.commponent.module.device.BleOrderAnalyzer;

import java.util.List;

public class MusicControlAnalyzer implements BleOrderAnalyzer {

    private static final String TAG = "MusicControlAnalyzer";


    @Override
    public void analyzeOrder(String deviceId, byte[] bytes, List<Integer> values) {
        // 18: 支持蓝牙音乐控制
        boolean support = DeviceDao.isSupport(18);
        if (!support) {
            return;
        }
        if(values.size() < 7) {
            return;
        }
        int type = values.get(4);
        // Older command set: action 0 toggles play and pause with one key, 1 steps back, 2 steps
        // forward. Other actions are ignored.
        if(type == 0x99) {
            int action = values.get(6);
            LogUtils.i(TAG, "音乐控制    " + action);
            switch (action) {
                case 0:
                    LogUtils.i(TAG, "播放歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                    break;
                case 1:
                    LogUtils.i(TAG, "上一首歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    //上一首歌曲
                    break;
                case 2:
                    LogUtils.i(TAG, "下一首歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_NEXT);
                    //下一首歌曲
                    break;
                default:
                    break;
            }

        }else if(type == 0x9d) {
            int action = values.get(6);
            Log.e(TAG, "新音乐控制    " + action);
            switch (action) {
                case 0:
                    Log.e(TAG, "播放歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PLAY);
                    break;
                case 1:
                    Log.e(TAG, "暂停歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PAUSE);
                    //暂停歌曲
                    break;
                case 2:
                    Log.e(TAG, "上一首歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    //上一首歌曲
                    break;
                case 3:
                    Log.e(TAG, "下一首歌曲");
                    controlMusic(KeyEvent.KEYCODE_MEDIA_NEXT);
                    //下一首歌曲
                    break;
                default:
                    break;
            }

        }
    }
    /**
     * Both events share one timestamp, and the up event is derived from the down event, so the
     * receiver sees one complete press. The down event must be sent first.
     */
    public static void controlMusic(int keyCode){
        long eventTime = SystemClock.uptimeMillis();
        KeyEvent downEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode,0);
        //dispatch Down-event
        MusicControlAnalyzer.dispatchMediaKeyToAudioService(downEvent);
        KeyEvent upEvent = KeyEvent.changeAction(downEvent, KeyEvent.ACTION_UP);
        //dispatch Up-event
        MusicControlAnalyzer.dispatchMediaKeyToAudioService(upEvent);
    }

    /**
     * Exceptions are printed and swallowed, including a null context, so a failed key press does
     * not propagate into frame handling.
     */
    public static void dispatchMediaKeyToAudioService(KeyEvent event){

        try {
            Context context = BaseApplication.getContext();
            AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (mAudioManager == null){
                return;
            }
            mAudioManager.dispatchMediaKeyEvent(event);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
