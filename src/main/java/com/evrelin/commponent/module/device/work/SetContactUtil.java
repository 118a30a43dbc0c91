/*
 * Writes a list of contacts to a watch as a chain of BLE commands, each sent only after the device
 * confirms the one before. start registers a write-event listener and sends the contact count with
 * the SOS slot; each confirmed reply then triggers the next step, writing the name and then the
 * phone for every contact in list order. Every send posts a 5 second timeout on the main-looper
 * handler, and the matching success reply cancels it. A failed reply or a timeout ends the run
 * through onFail, reaching the end of the list ends it through onSuccess, and both reset the
 * shared state through setNull.
 */
package com.evrelin.commponent.module.device.work;

import android.os.Handler;
import android.os.Looper;

import com.evrelin.common.log.LogUtils;
import com.evrelin.common.temp.model.ContactModel;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.ble.BleWatchService;
import com.evrelin.commponent.module.device.DeviceManagerService;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;

import java.util.List;

public class SetContactUtil {
    /**
     * Created eagerly, so getInstance always returns this same object and all callers share one
     * run state.
     */
    private static final SetContactUtil INSTANCE = new SetContactUtil();
    private static final String TAG = "SetContactUtil";

    public static synchronized SetContactUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 要设置的联系人
     */
    private List<ContactModel> contactList;


    /**
     * 当前设置的位置
     */
    private int index;
    /**
     * 是否已经开始
     */
    private boolean isStart;


    /**
     * Runs on the main looper. All timeout runnables are posted here, and setNull removes them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 设置姓名超时
     */
    private Runnable mSetNameRunnable = () -> {
        LogUtils.w(TAG, "设置名字超时");
        onFail();
    };
    /**
     * 设置电话超时
     */
    private Runnable mSetPhoneRunnable = () -> {
        LogUtils.w(TAG, "设置电话超时");
        onFail();
    };
    /**
     * Timeout for the count and SOS step
     */
    private Runnable mSetSosRunnable = () -> {
        LogUtils.w(TAG, "set count and SOS timeout");
        onFail();
    };

    /**
     * Only device write events are handled; the event object is taken as the step's name string,
     * and status 0 counts as success.
     */
    private final OnEventListener mCallback = (type, status, object) -> {
        if (type == EventType.TYPE_DEVICE_WRITE) {
            handlerWrite((String) object, status == 0);
        }
    };

    public void start(List<ContactModel> list) {
        if (list == null) {
            LogUtils.w(TAG, "start 异常：list == null");
            return;
        }
        // A second start while a run is active is ignored, so two lists never share the index and
        // timers at once.
        if (isStart) {
            LogUtils.w(TAG, "start 异常：isStart = true");
            return;
        }
        isStart = true;
        //要设置的联系人
        this.contactList = list;
        // The listener is registered before the first send so that the reply to that send can
        // reach handlerWrite.
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_WRITE);
        setSos();
    }

    /**
     * 设置SOS和设置联系人数量
     */
    private void setSos() {
        // The SOS slot is the index of the first contact flagged SOS, or 0 when none is; for
        // contacts A, B(SOS), C(SOS) this sends sos = 1 and size = 3.
        int sos = -1;
        int size = contactList.size();
        for (int i = 0; i < size; i++) {
            ContactModel contact = contactList.get(i);
            if (contact.getSos()) {
                sos = i;
                break;
            }
        }
        if (sos == -1) {
            sos = 0;
        }
        size = contactList.size();
        LogUtils.i(TAG, "设置SOS和联系人数量：sos = " + sos + "    size = " + size);
        // The timeout is posted before the send, so a reply that never arrives still ends the run.
        handler.postDelayed(mSetSosRunnable, 5000L);
        DeviceManagerService deviceService = ServiceManager.getDeviceService();
        BleWatchService watchService = BleOrderManager.getWatchService();
        deviceService.sendData(watchService.setContactNum(sos, size));
    }

    private void handlerWrite(String event, boolean isSuccess) {
        // A reply is routed by its event string to the step that sent it; a string matching none
        // of the three steps is ignored.
        if ("设置联系人个数和谁是SOS".equals(event)) {
            if (!isSuccess) {
                LogUtils.i(TAG, "设置SOS和联系人数量   失败");
                onFail();
                return;
            }
            LogUtils.i(TAG, "设置SOS和联系人数量   成功");
            handler.removeCallbacks(mSetSosRunnable);
            // Contacts are written from the start of the list; with an empty list, setContact
            // finishes at once.
            index = 0;
            setContact();
        } else if ("设置联系人姓名".equals(event)) {
            if (!isSuccess) {
                LogUtils.i(TAG, "设置联系人姓名   失败");
                onFail();
                return;
            }
            LogUtils.i(TAG, "设置联系人姓名   成功");
            handler.removeCallbacks(mSetNameRunnable);
            handler.postDelayed(mSetPhoneRunnable, 5000L);
            DeviceManagerService deviceService = ServiceManager.getDeviceService();
            BleWatchService watchService = BleOrderManager.getWatchService();
            // index still points at the contact whose name was just confirmed, so the name and the
            // phone go to the same slot.
            deviceService.sendData(watchService.sendContactPhone(index, contactList.get(index).getPhone(), 0));
        } else if ("设置联系人电话号码".equals(event)) {
            if (!isSuccess) {
                LogUtils.i(TAG, "设置联系人电话   失败");
                onFail();
                return;
            }
            LogUtils.i(TAG, "设置联系人电话   成功");
            handler.removeCallbacks(mSetPhoneRunnable);
            // Only a confirmed phone moves on to the next contact, so a list of 3 takes one count
            // write plus 3 name writes and 3 phone writes.
            index++;
            setContact();
        }
    }

    /**
     * 设置联系人
     */
    private void setContact() {
        if (index >= contactList.size()) {
            onSuccess();
            return;
        }
        LogUtils.i(TAG, "发送联系人姓名");
        handler.postDelayed(mSetNameRunnable, 5000L);
        DeviceManagerService deviceService = ServiceManager.getDeviceService();
        BleWatchService watchService = BleOrderManager.getWatchService();
        deviceService.sendData(watchService.sendContactName(index, contactList.get(index).getName(), 0));
    }

    /**
     * Also reached from each timeout runnable, and public, so a caller can end a run early.
     */
    public void onFail() {
        LogUtils.i(TAG, "设置失败");
        setNull();
    }

    public void onSuccess() {
        LogUtils.i(TAG, "设置成功");
        setNull();
    }

    /**
     * Cancels all timers and the listener so late replies or timeouts do nothing. It also clears
     * state so start can run again.
     */
    public void setNull() {
        handler.removeCallbacks(mSetNameRunnable);
        handler.removeCallbacks(mSetPhoneRunnable);
        handler.removeCallbacks(mSetSosRunnable);

        ServiceManager.getDeviceService().unregisterListener(mCallback);
        //要设置的联系人
        contactList = null;
        index = 0;
        //是否已经开始
        isStart = false;
    }

    public boolean isStart() {
        return isStart;
    }
}
