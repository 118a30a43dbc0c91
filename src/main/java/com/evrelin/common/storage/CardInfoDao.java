/*
 * Stores bound NFC cards as one Gson JSON array under a single cache key. Every public method
 * reads the whole list through getList, changes it in memory and writes all of it back through
 * saveList. Delete and update find cards by the generated id, while queryById matches the NFC card
 * UID instead.
 */
package com.evrelin.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelin.common.storage.model.CardInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class CardInfoDao {

    private static final Gson GSON = new Gson();
    private static final String CACHE_KEY = "NFC_CARD_CACHE_KEY";


    /**
     * 添加绑定卡片
     *
     * @param cardInfo
     */
    public static void addCard(CardInfo cardInfo) {
        // Each call assigns a new random UUID and overwrites any id the caller set. Adding the
        // same card twice therefore stores two entries with different ids.
        cardInfo.setId(UUID.randomUUID().toString());
        List<CardInfo> cardInfos = getList();
        cardInfos.add(cardInfo);
        saveList(cardInfos);
    }

    /**
     * 查询所有
     */
    public static List<CardInfo> queryAllCard() {
        return getList();
    }

    /**
     * Returns the first card whose NFC UID equals the argument, or null if none does. The match is
     * on the UID, not on the id set by addCard.
     */
    public static CardInfo queryById(String nfcCardUID) {
        List<CardInfo> cardInfos = getList();
        for (CardInfo cardInfo : cardInfos) {
            if (cardInfo.getNFCCardUID().equals(nfcCardUID)) {
                return cardInfo;
            }

        }
        return null;
    }

    /**
     * 删除
     */
    public static boolean deleteCardById(String id) {
        // Removes every card with that id, not just the first one. The list is rewritten even when
        // nothing matched, and the result is true in every case.
        List<CardInfo> cardInfos = getList();
        Iterator<CardInfo> iterator = cardInfos.iterator();
        while (iterator.hasNext()) {
            CardInfo info = iterator.next();
            if (info.getId().equals(id)) {
                iterator.remove();
            }
        }
        saveList(cardInfos);
        return true;
    }


    /**
     * 修改
     */
    public static void updateCardInfo(CardInfo cardInfo) {
        // Replaces only the first card with the same id, keeping its position. If no card matches,
        // the list is saved unchanged and the card is not added.
        List<CardInfo> cardInfos = getList();
        for (CardInfo info : cardInfos) {
            if (info.getId().equals(cardInfo.getId())) {
                cardInfos.set(cardInfos.indexOf(info), cardInfo);
                break;
            }
        }
        saveList(cardInfos);
    }


    /**
     * 保存 List
     *
     * @param cardInfos
     */
    private static void saveList(List<CardInfo> cardInfos) {
        String json = GSON.toJson(cardInfos);
        CacheManager.INSTANCE.saveString(CACHE_KEY, json);
    }

    /**
     * 查询所有的卡片
     *
     * @return
     */
    private static List<CardInfo> getList() {
        // A missing or empty string gives a new empty list, so callers can add to the result and
        // save it without a null check.
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        } else {
            return GSON.fromJson(json, new TypeToken<List<CardInfo>>() {
            }.getType());
        }
    }
}
