/*
 * Forwards each incoming SMS to the connected watch as a "sender:body" alert, and also provides
 * the contact-name lookup that the phone receiver uses. onReceive calls isOpen first, which
 * repeats the phone receiver's checks but looks for the "Messages" entry. It then decodes only the
 * first PDU from the broadcast extras, resolves the sender to a contact name where one exists, and
 * passes the text to the watch-service builder to send.
 */
package com.evrelin.fit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.AppMessageModel;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.ble.BleWatchService;
import com.evrelin.commponent.module.device.DeviceManagerService;

import java.util.ArrayList;
import java.util.List;

public class SmsReceiver extends BroadcastReceiver {
    private static final String TAG = "SmsReceiver";

    //根据手机号获取联系人姓名
    public static String getDisplayNameByNumber(String phoneNum) {
        // name starts empty, so every failure path returns "" rather than null; for example, a
        // missing contacts permission or a null number throws and is caught.
        Cursor cursor = null;
        String name = "";
        try {
            Context applicationContext = BaseApplication.getContext();
            // 生成用来找给定的电话号码所对应的联系人Uri
            Uri uri = PhoneLookup.CONTENT_FILTER_URI.buildUpon().appendPath(phoneNum).build();
            // Only the first matching row is read, and its DISPLAY_NAME becomes the result; the
            // cursor is closed in finally whether or not the query threw.
            cursor = applicationContext.getContentResolver().query(uri, new String[]{PhoneLookup._ID, PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME));
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "getDisplayNameByNumber error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }

    //接收到短信
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e(TAG, "短信来了");

        // The switch check runs before the extras are touched, so nothing is parsed when SMS
        // forwarding is off.
        boolean isOpen = isOpen();
        if (!isOpen) {
            return;
        }

        // 得到Intent中传递SmsMessage
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // 一个Intent中传递多个SmsMessage是通过Intent的Object[] pdus这个Extra来实现的
        Object[] pdus = (Object[]) bundle.get("pdus");
        if (pdus == null || pdus.length == 0) {
            LogUtils.w(TAG, "onReceive pdus is empty");
            return;
        }
        // The array is sized for every PDU, but only index 0 is filled, so a multipart SMS sends
        // only the first segment's body.
        SmsMessage[] messages = new SmsMessage[pdus.length];
        // 只取第一个pdu（protocol data unit，协议数据单元）创建SmsMessage
        messages[0] = SmsMessage.createFromPdu((byte[]) pdus[0]);

        String number = messages[0].getDisplayOriginatingAddress();
        //通过电话号码获取联系人名字
        String displayName = getDisplayNameByNumber(number);
        //获取到发件人,和短信内容
        String msg = "";
        // With no contact, the raw address prefixes the body. Example: sender "12345" with body
        // "hi" gives "12345:hi"; a saved contact "Ann" gives "Ann:hi".
        if (TextUtils.isEmpty(displayName)) {
            msg = number + ":" + messages[0].getMessageBody();
        } else {
            msg = displayName + ":" + messages[0].getMessageBody();
        }
        LogUtils.e(TAG, "短信 不发了 短信内容 = " + msg);
        DeviceManagerService deviceService = ServiceManager.getDeviceService();
        BleWatchService bleWatchService = BleOrderManager.getWatchService();
        deviceService.sendData(bleWatchService.setSmartWarnCarryContent(3, 2, msg));
    }

    /**
     * Same checks as the phone receiver, keyed on "Messages" and logged at error level. A null or
     * malformed notice list throws inside the try and yields false.
     */
    public boolean isOpen() {
        try {
            boolean isOpen = false;
            boolean isConnected = ServiceManager.getDeviceService().isConnected();
            if (!isConnected) {
                LogUtils.e(TAG, "没连接设备");
                return false;
            }
            DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getCurrentDeviceMac());
            if (deviceSettingModel == null) {
                LogUtils.e(TAG, "没发现设置信息");
                return false;
            }
            if (!deviceSettingModel.isNoticeControl()) {
                LogUtils.e(TAG, "没有打开总开关");
                return false;
            }
            String noticeJson = deviceSettingModel.getNoticeJson();

            Gson gson = new Gson();
            List<AppMessageModel> noticeList = gson.fromJson(noticeJson, new TypeToken<ArrayList<AppMessageModel>>() {
            }.getType());


            for (AppMessageModel noticeModel : noticeList) {
                if (noticeModel.getPackageName().equals("Messages")) {
                    isOpen = noticeModel.isOpen();
                    break;
                }
            }
            if (!isOpen) {
                LogUtils.e(TAG, "没打开短信通知");
            }
            return isOpen;
        } catch (Exception e) {
            LogUtils.e(TAG, "消息通知异常：" + e.getMessage());
        }
        return false;
    }
}
