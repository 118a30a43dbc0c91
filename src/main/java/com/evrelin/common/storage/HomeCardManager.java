/*
 * Keeps a list of home-screen cards for each device address, with all devices held as one JSON
 * array of CardStoreBean under a single cache key. getShowCards and getHideCards read through
 * getList. getList returns the stored cards when the entry's version matches the current version.
 * Otherwise it builds a default list, replaces that device's entry and saves the array. A position
 * of zero or more means shown and a negative position means hidden, and both lists come back
 * sorted by position. remove, forceSave and connectSave rewrite the whole array and then notify
 * the one registered listener. forceSave and connectSave do nothing until something has been
 * stored, which getList does on its first call.
 */
package com.evrelin.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.storage.model.HomeCardModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class HomeCardManager {
    private static final String TAG = "HomeCardManager";

    private static final String CACHE_KEY = "home_car_cache_key";
    private static final Gson gson = new Gson();

    /**
     * 新增卡片的时候，其version值需递增
     */
    private static int version = 4;

    // Sorts ascending by position: positions 3, 1, 2 come out as 1, 2, 3, and a hidden list of -1,
    // -3 comes out as -3, -1.
    private static final Comparator<HomeCardModel> COMPARATOR = (o1, o2) -> o1.getPosition() - o2.getPosition();

    // The holder class is loaded only on the first call, so the single instance is created lazily
    // and without locking; the listener and version are static, so every caller shares them
    // anyway.
    public static HomeCardManager getInstance() {
        return Holder.INSTANCE;
    }

    private HomeCardManager() {
    }

    private static final class Holder {
        private static final HomeCardManager INSTANCE = new HomeCardManager();
    }


    /**
     * 获取排序且可以显示的卡片列表
     */
    public List<HomeCardModel> getShowCards(String macAddress, boolean bleCard) {
        // getList may write to the cache as a side effect when it has to build or rebuild this
        // device's entry.
        List<HomeCardModel> homeCardModels = getList(macAddress, bleCard);
        List<HomeCardModel> showList = new ArrayList<>();
        for (HomeCardModel model : homeCardModels) {
            // Zero counts as shown: positions 2, -1, 0 give a show list of [0, 2], while
            // getHideCards would return [-1].
            if (model.getPosition() >= 0) {
                showList.add(model);
            }
        }
        Collections.sort(showList, COMPARATOR);
        return showList;
    }

    /**
     * 获取可以排序但是隐藏需要隐藏的卡片列表
     */
    public List<HomeCardModel> getHideCards(String macAddress, boolean bleCard) {
        List<HomeCardModel> homeCardModels = getList(macAddress, bleCard);
        List<HomeCardModel> hideList = new ArrayList<>();
        for (HomeCardModel model : homeCardModels) {
            if (model.getPosition() < 0) {
                hideList.add(model);
            }
        }
        Collections.sort(hideList, COMPARATOR);
        return hideList;
    }

    /**
     * 删除某个设备的卡片列表
     */
    public void remove(String macAddress) {
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        // With nothing stored there is nothing to delete, so the method returns without saving and
        // without notifying the listener.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<CardStoreBean> cardStoreBeans = gson.fromJson(json, new TypeToken<List<CardStoreBean>>() {
        }.getType());
        // Removing through the iterator avoids a ConcurrentModificationException, and every entry
        // with this address is removed, not just the first.
        Iterator<CardStoreBean> iterator = cardStoreBeans.iterator();
        while (iterator.hasNext()) {
            CardStoreBean bean = iterator.next();
            if (bean.mac.equals(macAddress)) {
                iterator.remove();
            }
        }

        // Writes back what remains; if no entries are left this stores "[]", which is non-empty
        // text, so later reads parse an empty list rather than take the empty-string branch.
        saveList(cardStoreBeans);

        // Notifies only after saving, so a listener that re-reads the cards sees the new state.
        if (mListener != null) {
            mListener.onChange();
        }

    }

    /**
     * 无条件保存某个设备的卡片列表
     *
     */
    public void forceSave(String macAddress, List<HomeCardModel> list) {
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(json)) {
            LogUtils.w(TAG, "forceSave json is empty");
            return;
        }
        List<CardStoreBean> cardStoreBeans = gson.fromJson(json, new TypeToken<List<CardStoreBean>>() {
        }.getType());
        // Replaces the cards of every matching entry but leaves its version and isSyncSupport as
        // they were; when no entry matches, the array is saved unchanged and the listener is still
        // notified.
        for (CardStoreBean bean : cardStoreBeans) {
            if (bean.mac.equals(macAddress)) {
                bean.homeCards = list;
            }
        }
        saveList(cardStoreBeans);

        if (mListener != null) {
            mListener.onChange();
        }

    }

    /**
     * 手机重新连接设备时, 根据条件保存设备的卡片列表
     *
     */
    public void connectSave(String macAddress, List<HomeCardModel> list) {
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        if (TextUtils.isEmpty(json)) {
            LogUtils.w(TAG, "connectSave json is empty");
            return;
        }
        List<CardStoreBean> cardStoreBeans = gson.fromJson(json, new TypeToken<List<CardStoreBean>>() {
        }.getType());
        for (CardStoreBean bean : cardStoreBeans) {
            if (bean.mac.equals(macAddress)) {
                // 已同步过则不再覆盖
                if (bean.isSyncSupport) {
                    // This returns from the whole method, so once a device is marked as synced, a
                    // reconnect neither saves nor notifies the listener, and the stored list is
                    // kept.
                    return;
                }
                // Setting the flag means later reconnects keep this list; after that only
                // forceSave changes it, or a version mismatch in getList, which rebuilds the entry
                // with the flag back at false.
                bean.isSyncSupport = true;
                bean.homeCards = list;
            }
        }
        saveList(cardStoreBeans);
        if (mListener != null) {
            mListener.onChange();
        }
    }

    // Builds a fresh entry stamped with the current version and marked as not synced; getList is
    // the only caller and stores the result.
    private static CardStoreBean createInitCard(String macAddress, boolean bleCard) {
        CardStoreBean bean = new CardStoreBean();
        bean.mac = macAddress;
        //查询数据库
        List<HomeCardModel> homeCardModels = new ArrayList<>();
        // When DeviceDao has no record for this address, a fixed set of nine cards is used in
        // place of the support-list conversion.
        DeviceModel model = DeviceDao.getDevice(macAddress);
        //通过设备支持的功能列表转换为卡片列表
        if (model != null) {
            homeCardModels = convertSupportList(model.getSupportList(), bleCard);
        } else {
            // The second argument is size()+1 at the moment of adding, so the nine cards receive 1
            // through 9 in the order they are added.
            homeCardModels.add(new HomeCardModel(0, homeCardModels.size() + 1));
            homeCardModels.add(new HomeCardModel(1, homeCardModels.size() + 1));
            homeCardModels.add(new HomeCardModel(2, homeCardModels.size() + 1));
            homeCardModels.add(new HomeCardModel(4, homeCardModels.size() + 1));
            homeCardModels.add(new HomeCardModel(6, homeCardModels.size() + 1));
            homeCardModels.add(new HomeCardModel(7, homeCardModels.size() + 1));
            homeCardModels.add(new HomeCardModel(9, homeCardModels.size() + 1));
            homeCardModels.add(new HomeCardModel(11, homeCardModels.size() + 1));
            homeCardModels.add(new HomeCardModel(12, homeCardModels.size() + 1));
        }

        bean.homeCards = homeCardModels;
        bean.isSyncSupport = false; //没有同步过
        bean.version = version;
        return bean;
    }

    /**
     * 把设备支持的数据类型进行转换处理，按照规定的模板布局重新生成新的列表的item的position中
     *
     * @param supportList supportList
     * @return List<HomeCardModel>
     */
    public static List<HomeCardModel> convertSupportList(List<Integer> supportList, boolean bleCard) {
        // The first card (0) and the last card (12) are always added, and the others only when
        // their value is in supportList; the second argument counts up with no gaps, so
        // supportList [5, 48] gives (0,1), (2,2), (7,3), (12,4).
        List<HomeCardModel> cardModels = new ArrayList<>();
        cardModels.add(new HomeCardModel(0, cardModels.size() + 1));
        // 根据设备支持的功能来过滤
        if (isSupport(supportList, 7)) {
            cardModels.add(new HomeCardModel(1, cardModels.size() + 1));
        }

        if (isSupport(supportList, 5)) {
            cardModels.add(new HomeCardModel(2, cardModels.size() + 1));
        }

        if (isSupport(supportList, 3)) {
            cardModels.add(new HomeCardModel(4, cardModels.size() + 1));
        }

        // This card needs both the supported value 4 and bleCard set to true; either one alone
        // skips it.
        if (isSupport(supportList, 4) && bleCard) {
            cardModels.add(new HomeCardModel(5, cardModels.size() + 1));
        }

        if (isSupport(supportList, 64)) {
            cardModels.add(new HomeCardModel(6, cardModels.size() + 1));
        }

        if (isSupport(supportList, 48)) {
            cardModels.add(new HomeCardModel(7, cardModels.size() + 1));
        }

        if (isSupport(supportList, 66)) {
            cardModels.add(new HomeCardModel(9, cardModels.size() + 1));
        }

        if (isSupport(supportList, 49)) {
            cardModels.add(new HomeCardModel(11, cardModels.size() + 1));
        }
        cardModels.add(new HomeCardModel(12, cardModels.size() + 1));
        return cardModels;
    }

    // A linear scan that returns true on the first equal element; each Integer is unboxed for the
    // comparison.
    private static boolean isSupport(List<Integer> typeList, int type) {
        for (Integer supportedType : typeList) {
            if (supportedType == type) {
                return true;
            }
        }
        return false;
    }


    private List<HomeCardModel> getList(String macAddress, boolean bleCard) {
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        List<CardStoreBean> cardStoreBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            cardStoreBeans = gson.fromJson(json, new TypeToken<List<CardStoreBean>>() {
            }.getType());
            for (CardStoreBean bean : cardStoreBeans) {
                if (bean.mac.equals(macAddress)) {
                    // An entry for this address with an older version is not returned, so control
                    // falls through to the rebuild below.
                    if (version == bean.version) {
                        return bean.homeCards;
                    }
                }
            }
        }
        // Reached when nothing is cached, no entry matches, or the version differs. The other
        // devices' entries stay; this device's old entry is replaced.
        CardStoreBean bean = createInitCard(macAddress, bleCard);
        // removeIf drops every entry for this address, so even duplicate entries collapse into the
        // single new one that is appended at the end.
        cardStoreBeans.removeIf(stored -> stored.mac.equals(macAddress));
        cardStoreBeans.add(bean);
        // Saving here means the next call for this device finds a matching version and returns the
        // stored list without rebuilding it.
        saveList(cardStoreBeans);
        return bean.homeCards;
    }

    private void saveList(List<CardStoreBean> beans) {
        CacheManager.INSTANCE.saveString(CACHE_KEY, gson.toJson(beans));
    }


    // Unlike remove and forceSave, clearing does not notify the listener.
    public void clear() {
        //清空缓存
        CacheManager.INSTANCE.remove(CACHE_KEY);
    }


    // 监听器
    private static ChangeListener mListener;

    /**
     * 资源变化监听
     */
    public interface ChangeListener {
        void onChange();
    }

    // Only one listener is held, so registering a second one replaces the first.
    public void registerListener(ChangeListener listener) {
        mListener = listener;
    }

    // Clears whatever listener is registered, regardless of which caller registered it.
    public void unregisterListener() {
        mListener = null;
    }

    // One entry per device address; Gson maps the public fields by name, so renaming a field
    // changes the stored JSON, and data already saved would no longer fill that field.
    private static final class CardStoreBean {
        public String mac;
        public boolean isSyncSupport; //标志是否已同步过该设备
        public int version;
        public List<HomeCardModel> homeCards;
    }
}
