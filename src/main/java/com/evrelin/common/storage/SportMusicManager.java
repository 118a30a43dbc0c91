/*
 * Stores the chosen sport album's id and cover string under two independent cache keys, so saving
 * one never changes the other.
 */
package com.evrelin.common.storage;

/**
 * 运动音乐管理
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public class SportMusicManager {

    private static final String KEY_ALBUM_ID = "key_sport_album_id";
    private static final String KEY_ALBUM_COVER = "key_sport_album_cover";

    public static void saveAlbumId(long albumId){
        CacheManager.INSTANCE.saveLong(KEY_ALBUM_ID, albumId);
    }

    public static long getAlbumId(){
        // The value is whatever CacheManager.getLong returns for the key, including its default
        // before any save.
        return CacheManager.INSTANCE.getLong(KEY_ALBUM_ID);
    }

    public static void saveAlbumCover(String cover){
        CacheManager.INSTANCE.saveString(KEY_ALBUM_COVER, cover);
    }
    public static String getAlbumCover(){
        return CacheManager.INSTANCE.getString(KEY_ALBUM_COVER);
    }
}
