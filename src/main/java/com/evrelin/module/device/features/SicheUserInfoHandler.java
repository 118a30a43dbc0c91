/*
 * Sends the user's nickname and avatar to the connected watch. pushClient loads the avatar with
 * Glide as a circle-cropped bitmap and scales it. getBytes computes a CRC over the first chunk of
 * its pixel bytes and compares it with a CRC built from elements 6 and 7 of the caller's list. On
 * a match, only the user info request (CRC plus nickname) is sent. Otherwise the bitmap is encoded
 * to eZIP, zipped and handed to SifliWatchfaceService, and a local broadcast receiver sends the
 * user info request once the transfer reports success. The singleton's fields carry state across
 * these asynchronous steps.
 */
package com.evrelin.module.device.features;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceLocalSupports;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.utils.AppPath;
import com.evrelin.common.utils.BitmapUtils;
import com.evrelin.common.utils.FileUtils;
import com.evrelin.common.utils.ZipUtils;
import com.evrelin.commonui.utils.CommonUtil;
import com.evrelin.commonui.utils.ImageUtils;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.sifli.ezip.sifliEzipUtil;
import com.sifli.watchfacelibrary.SifliWatchfaceService;

import java.util.List;

/**
 * desc: 用户信息处理（siche）
 */
public class SicheUserInfoHandler {
    private static final String TAG = "SicheUserInfoHandler";

    /**
     * mUserModel and mIntegerList are set by pushClient and read later from the Glide and
     * broadcast callbacks. mHostCrc holds the CRC from the last getBytes call, or 0 before any.
     */
    private UserModel mUserModel;
    private int mHostCrc;
    private List<Integer> mIntegerList;

    private static SicheUserInfoHandler mInstance;

    /**
     * Lazily creates the shared instance. The register and unregister helpers use mInstance's
     * receiver, so the handler is meant to be reached through this method.
     */
    public static synchronized SicheUserInfoHandler getInstance() {
        if (mInstance == null) {
            mInstance = new SicheUserInfoHandler();
        }
        return mInstance;
    }



    /**
     * When isSend is non-null, elements 6 and 7 are read as the device's CRC high and low bytes,
     * so it needs at least eight entries. A null list gives a device CRC of 0.
     */
    public void pushClient( UserModel userModel, List<Integer> isSend) {
        this.mUserModel = userModel;
        this.mIntegerList = isSend;
        LogUtils.i(TAG, "头像---" + userModel.getAvatar());
        Glide.with(BaseApplication.getContext())
                .asBitmap()
                .load(userModel.getAvatar())
                .transform(new CircleCrop())
                .into(new CustomTarget<Bitmap>(78, 78) {
                    // The 78x78 load is scaled again to 68x68 or 40x40, depending on the DeviceDao
                    // support check, before the CRC comparison and upload.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        LogUtils.i(TAG, "图标加载成功");
                        Bitmap bitmap;
                        if (DeviceDao.isSupport(123)) {
                            bitmap = BitmapUtils.scale(resource, 68, 68);
                        } else {
                            bitmap = BitmapUtils.scale(resource, 40, 40);
                        }
                        getBytes(bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        LogUtils.w(TAG, "图标加载异常");
                    }

                    // Without an avatar, the user info request still goes out, using whatever
                    // mHostCrc the last successful load left, or 0.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        LogUtils.w(TAG, "图标加载失败");
                        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService()
                                .setSendUserinfoRequest(mHostCrc,
                                        mUserModel.getNickname()));
                    }
                });
    }

    /**
     * Device type 4 selects eZIP mode 1 and type 5 selects mode 2; every other type uses mode 0.
     * Type 5 also places the file under the dyn entry path instead of sys, for example type 5
     * gives mode 2 and "dyn/app/setting/avatar.bin".
     */
    private void siCheAvatar(Bitmap bitmap) {
        int deviceType = DeviceLocalSupports.getType(DeviceDao.getCurrentDeviceMac());
        boolean isDyn = deviceType == 5;
        int mode = 0;
        if (deviceType == 4) {
            mode = 1;
        } else if (deviceType == 5) {
            mode = 2;
        }
        byte[] bytes = sifliEzipUtil.pngToEzip(ImageUtils.convertBitMapPng(bitmap),
                "rgb888",
                0,
                1,
                mode);

        // Both the zip and the bin folder sit under the cache "sys" directory, which the receiver
        // deletes as a whole after the transfer ends.
        String path = AppPath.getAppOTACache() + "sys/avatar.zip";
        String rePath = "sys/app/setting/avatar.bin";
        if (isDyn) {
            rePath = "dyn/app/setting/avatar.bin";
        }
        String fileCachePath = AppPath.getAppOTACache() + "sys/app/setting/";
        String filePath = FileUtils.createFileWithBytes(bytes, fileCachePath, "avatar.bin");
        LogUtils.i(TAG, "创建的文件路径----" + filePath);
        try {
            ZipUtils.ZipFolder(fileCachePath, path, rePath);
        } catch (Exception e) {
            e.printStackTrace();
            unRegisterAvatarBroadCastReceiver(BaseApplication.getContext());
            return;
        }
        // The speed switch is turned on just before the transfer; the receiver turns it off again
        // whatever the result.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService()
                .switchSpeed(true));
        SifliWatchfaceService.startActionWatchface(BaseApplication.getContext(), path, ServiceManager.getDeviceService().getCurrentDeviceMac(), 3);
    }
    /**
     * 生成4096分区
     */
    private List<List<String>> getSourceList(Bitmap bitmap, int switchWidth, int switchHeight) {
        // Reads width*height packed colour ints with a row stride equal to the width, converts
        // them to hex strings, and splits the result with a size of 4096.
        int[] pixels = new int[switchWidth * switchHeight];
        bitmap.getPixels(pixels, 0, switchWidth, 0, 0, switchWidth, switchHeight);

        List<String> hex_16 = BitmapUtils.getHexPixels(pixels, pixels.length);
        List<String> hex_8 = BitmapUtils.hexString_16_to_8(hex_16);

        return BitmapUtils.split(hex_8, 4096);
    }


    private byte[] getShouldSend(List<List<String>> list, int packageIndex) {
        List<String> strings = list.get(packageIndex);
        byte[] bytes = new byte[strings.size()];
        for (int i = 0; i < strings.size(); i++) {
            // Parses each entry as base-16 and narrows it to a byte, so "ff" becomes 255 and then
            // -1.
            bytes[i] = (byte) Integer.parseInt(strings.get(i), 16);
        }
        return bytes;
    }

    private void getBytes(Bitmap switchBitmap) {
        List<List<String>> sourceList = getSourceList(switchBitmap, switchBitmap.getWidth(),
                switchBitmap.getHeight());
        // Only chunk 0 feeds the CRC, so pixel data beyond the first chunk does not affect the
        // comparison.
        byte[] shouldSend = getShouldSend(sourceList, 0);
        mHostCrc = CommonUtil.crcTable(shouldSend);
        Log.e(TAG, "hostCrc===============" + mHostCrc);
        int receiverCrc = 0;
        if (mIntegerList != null) {
            // The high byte is shifted and added to the low byte, for example 0x12 and 0x34 give
            // 0x1234, which is 4660.
            receiverCrc = (mIntegerList.get(6) << 8) + mIntegerList.get(7);
        }
        Log.e(TAG, "receiverCrc===============" + receiverCrc);
        if (receiverCrc != mHostCrc) {
            // 设备端头像与本地不一致，上传头像文件
            registerAvatarBroadCastReceiver(BaseApplication.getContext());
            siCheAvatar(switchBitmap);
        } else {
            Log.e(TAG, "不需要上传头像");
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService()
                    .setSendUserinfoRequest(mHostCrc,
                            mUserModel.getNickname()));
        }
    }

    /**
     * 头像传输广播接收器
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Handles the watchface library's state and progress broadcasts for the avatar upload. A
        // state broadcast ends the upload flow.
        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            switch (s) {
                case "com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE":
                    String stateKey = "Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE";
                    // A missing state extra yields -1 and is handled as a failure.
                    int state = intent.getIntExtra(stateKey, -1);
                    LogUtils.i(TAG, "头像 dfu log--: " + state);
                    // Only state 0 sends the user info request with the new CRC; failures just
                    // log.
                    if (state == 0) {
                        LogUtils.i(TAG, "onEvent: 用户头像传输成功");
                        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService()
                                .setSendUserinfoRequest(mHostCrc,
                                        mUserModel.getNickname()));
                    } else {
                        LogUtils.i(TAG, "onEvent: 头像传输失败" + state);
                    }
                    // These steps run for every final state: turn speed back off, clear the cache
                    // directory and unregister. This ensures the next upload starts from a fresh
                    // registration.
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService()
                            .switchSpeed(false));
                    FileUtils.delete(AppPath.getAppOTACache() + "sys");
                    try {
                        unRegisterAvatarBroadCastReceiver(BaseApplication.getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS":
                    int progress = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", -1);
                    LogUtils.i(TAG, "用户头像进度 log--: " + progress);
                    break;
                default:
                    LogUtils.w(TAG, "啥也不是--: " + s);
                    break;
            }
        }
    };

    /**
     * 注册表盘 事件通知
     *
     * @param context
     */
    private void registerAvatarBroadCastReceiver(Context context) {
        // Only broadcasts sent through LocalBroadcastManager within this process reach the
        // receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
        intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS");
        LogUtils.d(TAG, "UserImageBroadCastReceiver - " + "注册广播");
        LocalBroadcastManager.getInstance(context).registerReceiver(mInstance.mReceiver,
                intentFilter);
    }

    /**
     * 解注册 (取消掉)
     *
     * @param context
     */
    private void unRegisterAvatarBroadCastReceiver(Context context) {
        LogUtils.i(TAG, "UserImageBroadCastReceiver - " + "注销广播");
        // Called after a final state or after a zip failure, pairing with the single registration
        // made in getBytes.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mInstance.mReceiver);
    }

}
