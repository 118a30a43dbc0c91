/*
 * Stand-in for the Baidu map SDK's WNTTSManager (com.baidu.lbsyun BaiduMapSDK map/search/navi, not served; the real SDK
 * renders and searches through native engines for Android ABIs only). Routes the navigation engines' spoken guidance to an outer player.
 */
package com.baidu.mapapi.tts;

public class WNTTSManager {
    public interface IWNOuterTTSPlayerCallback {
        int getTTSState();

        int playTTSText(String text, int type, int priority);
    }

    private static final WNTTSManager INSTANCE = new WNTTSManager();
    private IWNOuterTTSPlayerCallback player;

    public static WNTTSManager getInstance() {
        return INSTANCE;
    }

    public void initTTS(IWNOuterTTSPlayerCallback callback) {
        this.player = callback;
    }

    public void removeOutTTSPlayerListener(IWNOuterTTSPlayerCallback callback) {
        if (player == callback) player = null;
    }

    /** The player the engines speak through, or null. */
    public IWNOuterTTSPlayerCallback getPlayer() {
        return player;
    }
}
