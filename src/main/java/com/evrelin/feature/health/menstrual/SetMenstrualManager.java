/*
 * Saves a menstrual record the user has set, then shares it with the server and the watch. The
 * record is stamped with the current time in seconds and stored locally. It is then uploaded
 * without waiting for the result, and a month of derived data is pushed to the watch only when a
 * device is connected. Registered callbacks and a health-data change broadcast follow. One shared
 * instance holds the callback list, so every registered listener is told about any save made
 * through it.
 */
package com.evrelin.feature.health.menstrual;

import com.blankj.utilcode.util.GsonUtils;
import com.evrelin.common.HealthChangeManager;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.network.BaseObserver;
import com.evrelin.common.network.NetworkScheduler;
import com.evrelin.common.network.RetrofitManager;
import com.evrelin.common.network.entity.BasicRequest;
import com.evrelin.common.storage.MenstrualManager;
import com.evrelin.common.storage.model.MenstrualEntity;
import com.evrelin.common.utils.ByteUtils;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.commonui.utils.CommonUtil;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.health.MenstrualUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户设置月经数据
 * 1. 保存到 本地
 * 2. 上传云端
 * 3.发送手表
 */
public class SetMenstrualManager {

    private static final String TAG = "SetMenstrualManager";

    private static final SetMenstrualManager INSTANCE = new SetMenstrualManager();

    /**
     * Listeners told after each save; the list accepts duplicates, so a callback registered twice
     * runs twice.
     */
    private final List<Callback> mCallbacks = new ArrayList<>();


    public static SetMenstrualManager getInstance() {
        return INSTANCE;
    }

    public void saveMenstrual(MenstrualEntity entity) {
        // The update time must be set before saving and before sendMenstrualInfo, which builds its
        // checksum from it. It is in seconds, for example 1700000000123 ms becomes 1700000000.
        entity.setUpdateTime(System.currentTimeMillis() / 1000);
        MenstrualManager.save(entity);
        //上传云端
        upload(entity);
        sendMenstrualInfo(entity);

        // Callbacks run once the upload has only been started, so they do not mean the server has
        // the data.
        for(Callback callback : mCallbacks) {
            callback.onComplete();
        }
       HealthChangeManager.getInstance().sendDataChange(30002);

    }


    /**
     * 上传服务器
     * @param entity
     */
    private void upload(MenstrualEntity entity) {

        // Sends the start time, cycle and several-day values. A failure is only logged, with no
        // retry, and the local save stays in place.
        RetrofitManager.Companion.getInstance().getApiSystem()
                .menstruation(new BasicRequest.MenstrualQuery(entity.getStartTime(), entity.getCycle(), entity.getSeveralDay()))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFail(int code, String message) {
                        LogUtils.e(TAG,"upload fail "+ "code: " + code,"  msg: "+message) ;
                    }

                    @Override
                    public void onSuccess(String response) {
                        LogUtils.i(TAG,"upload success");
                    }
                });
    }


    private void sendMenstrualInfo(MenstrualEntity entity) {
        // When disconnected the watch is not updated now; only a later save sends it the data.
        if (!ServiceManager.getDeviceService().isConnected()) {
            LogUtils.i(TAG, "未连接设备 不发送");
            return;
        }
        // The checksum is taken over bytes built from the update time followed by the month of the
        // moment one month before now, given in seconds.
        int crc = CommonUtil.crcTable(ByteUtils.hexStringToBytes(entity.getUpdateTime() + "" + DateUtil.getMonth(DateUtil.addMonth(System.currentTimeMillis(), -1) / 1000)));
        // Month data starts from the same one-month-back reference as the checksum, so both
        // describe the same span.
        List menstrualData = MenstrualUtils.createMonth(DateUtil.addMonth(System.currentTimeMillis(), -1) / 1000, entity);
        LogUtils.i(TAG, "数据" + GsonUtils.toJson(menstrualData));

        BleOrderManager.getWatchService().sendMenstrualInfo(menstrualData,crc);
    }

    public void registerCallback(Callback callback){
        mCallbacks.add(callback);
    }

    public void unregisterCallback(Callback callback){
        // Removes only the first matching entry.
        mCallbacks.remove(callback);
    }


    public interface Callback {
        void onComplete();
    }


}
