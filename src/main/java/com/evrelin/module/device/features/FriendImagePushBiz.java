/*
 * Sends a friend's avatar to the connected watch. startPush loads the avatar with Glide as a
 * circle-cropped bitmap, falling back to a bundled default image. The pixels are turned into byte
 * chunks and a CRC is taken over the first chunk. If that CRC matches the one the watch reported,
 * only a verify command is sent. Otherwise, when DeviceDao.isSupport(123) is true, the bitmap is
 * encoded, zipped and handed to SifliWatchfaceService, whose local broadcasts trigger the
 * follow-up CRC and verify commands. When it is false, a header command is sent and the chunks
 * follow in 252-byte packets.
 */
package com.evrelin.module.device.features;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.network.entity.friend.FriendUserAllDataBean;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceLocalSupports;
import com.evrelin.common.temp.BleUtil;
import com.evrelin.common.utils.AppPath;
import com.evrelin.common.utils.BitmapUtils;
import com.evrelin.common.utils.FileUtils;
import com.evrelin.common.utils.ZipUtils;
import com.evrelin.commonui.utils.ImageUtils;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.device.DeviceManagerService;
import com.evrelin.module.device.R;
import com.sifli.ezip.sifliEzipUtil;
import com.sifli.watchfacelibrary.SifliWatchfaceService;

import java.util.List;

public class FriendImagePushBiz {

    private static final String TAG = "FriendImagePushBiz";
    private static FriendImagePushBiz instance;
    private DeviceManagerService mService = ServiceManager.getDeviceService();
    /**
     * The chunk that sendImage is cutting into packets; pushBytes sets it before each call.
     */
    private byte[] currentBytes;
    /**
     * Pixel bytes as two-digit hex strings, split by getSourceList into groups with a size of
     * 4*1024; rebuilt on every push.
     */
    private List<List<String>> sourceList;
    /**
     * Set by startPush and read later by the file name and the receiver, so a second push started
     * before the first ends overwrites it.
     */
    private int friendIndex;
    /**
     * Values from the watch; entries 7 and 8 are read as the high and low bytes of its stored CRC,
     * so the list needs at least nine entries.
     */
    private List<Integer> integerList;
    /**
     * Stored so the receiver can send the same CRC once the file transfer succeeds.
     */
    private int mHostCrc;

    public synchronized static FriendImagePushBiz getInstance() {
        if (instance == null) {
            instance = new FriendImagePushBiz();
        }
        return instance;
    }


    /**
     * Dereferences instance, so getInstance must have run first; the next getInstance builds a
     * fresh object.
     */
    public synchronized static void destroy() {
        instance.onDestroy();
        instance = null;
    }


    /**
     * Only starts an asynchronous load; all sending happens later in the Glide callbacks, so this
     * returns before anything reaches the watch.
     */
    public void startPush(FriendUserAllDataBean data, int i, List<Integer> list) {
        friendIndex = i;
        integerList = list;
        Glide.with(BaseApplication.getContext()).asBitmap().load(data.getFriendUserBasicData().getUserAvatar())
                .transform(new CircleCrop())
                .into(new CustomTarget<Bitmap>(78, 78) {
                    // Set on success so that a later onLoadCleared does not push the default image
                    // a second time.
                    private boolean loaded;

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        loaded = true;
                        LogUtils.i(TAG, "\u56fe\u6807\u52a0\u8f7d\u6210\u529f");
                        Bitmap bitmap;
                        // Loaded avatars are scaled to 68x68 on supported devices and to 40x40
                        // otherwise; both fallback paths always use 40x40.
                        if (DeviceDao.isSupport(123)) {
                            bitmap = BitmapUtils.scale(resource, 68, 68);
                        } else {
                            bitmap = BitmapUtils.scale(resource, 40, 40);
                        }

                        getBytes(bitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        if (loaded) {
                            return;
                        }
                        LogUtils.w(TAG, "\u56fe\u6807\u52a0\u8f7d\u5f02\u5e38");
                        // A clear without a prior success pushes the bundled default head icon
                        // instead.
                        Bitmap resource = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), R.drawable.icon_head_default);
                        getBytes(BitmapUtils.scale(resource, 40, 40));

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        LogUtils.w(TAG, "\u5934\u50cf\u52a0\u8f7d\u9519\u8bef");
                        Bitmap resource = BitmapFactory.decodeResource(BaseApplication.getContext().getResources(), R.drawable.icon_head_default);
                        getBytes(BitmapUtils.scale(resource, 40, 40));
                    }
                });
    }

    private void getBytes(Bitmap resource) {
        sourceList = getSourceList(resource, resource.getWidth(), resource.getHeight());
        int packSize = 0;
        // packSize totals every chunk, but the CRC below covers only chunk 0.
        for (int i = 0; i < sourceList.size(); i++) {
            packSize += getShouldSend(sourceList, i).length;
        }
        mHostCrc = BleUtil.crcTable(this.getShouldSend(sourceList, 0));
        // For example, entries 0x12 and 0x34 combine to (0x12 << 8) + 0x34 = 0x1234.
        int receiverCrc = integerList.get(7) << 8;
        receiverCrc = (receiverCrc + integerList.get(8));//目前主机的crc与表盘的crc进行比较
        LogUtils.i(TAG, "packSize = " + packSize + " ; hostCrc = " + mHostCrc + " ; receiverCrc = " + receiverCrc);

        if (receiverCrc != mHostCrc) {

            // The receiver is registered before the transfer starts so the result broadcasts are
            // caught.
            if (DeviceDao.isSupport(123)) {
                registerFriendImageBroadCastReceiver(BaseApplication.getContext());
                siCheAvatar(resource, mHostCrc);
            } else {
                // The header carries the CRC, the total size and the friend index ahead of the raw
                // packets.
                mService.sendData(BleOrderManager.getWatchService().sendFriendImage(mHostCrc, packSize, friendIndex));
                pushBytes();
            }


        } else {
            LogUtils.i(TAG, "\u4e0d\u9700\u8981\u4e0a\u4f20\u5934\u50cf");

            // getCurrentFriendIndex on the singleton returns the same friendIndex set in
            // startPush.
            mService.sendData(BleOrderManager.getWatchService().verifyFriendInfo(FriendImagePushBiz.getInstance().getCurrentFriendIndex(), 1));

        }
    }

    private void siCheAvatar(Bitmap bitmap, int mHostCrc) {

        // Type 4 gives format 1 and type 5 gives format 2; any other type gives 0, and only type 5
        // uses the dyn/ entry prefix.
        int currentDeviceType = DeviceLocalSupports.getType(DeviceDao.getCurrentDeviceMac());
        boolean isSupportDymanic = currentDeviceType == 5;
        int formatType = currentDeviceType == 4 ? 1 : currentDeviceType == 5 ? 2 : 0;

        byte[] bytes = sifliEzipUtil.pngToEzip(ImageUtils.convertBitMapPng(bitmap), "rgb888", 0, 1, formatType);
        String fileName = "avatar_" + friendIndex + ".bin";
        String zipName = "avatar.zip";
        String zipEntryName = isSupportDymanic ? "dyn/app/friends/" + fileName : "sys/app/friends/" + fileName;
        // The bin is always written locally under sys/app/friends/; only the entry name inside the
        // zip changes.
        String path = AppPath.getAppOTACache() + "sys/app/friends/";
        LogUtils.i(TAG, "\u521b\u5efa\u7684\u6587\u4ef6\u8def\u5f84----" + FileUtils.createFileWithBytes(bytes, path, fileName));
        String zipPath = AppPath.getAppOTACache() + "sys/" + zipName;
        try {
            ZipUtils.ZipFolder(path, zipPath, zipEntryName);
        } catch (Exception e) {
            e.printStackTrace();
            unRegisterFriendImageBroadCastReceiver(BaseApplication.getContext());
            return;
        }

        // Speed is switched back to false in the receiver once the state broadcast arrives.
        mService.sendData(BleOrderManager.getWatchService().switchSpeed(true));
        SifliWatchfaceService.startActionWatchface(BaseApplication.getContext(), zipPath, mService.getCurrentDeviceMac(), 3);
    }

    private void pushBytes() {
        // Chunks are sent in order, with no wait between them in this loop.
        for (int i = 0; i < sourceList.size(); i++) {
            currentBytes = getShouldSend(sourceList, i);
            sendImage();
        }
    }

    private void sendImage() {

        // For a 600-byte chunk, packetNum is 2 (bytes 0–251 and 252–503, numbered 0 and 1) and the
        // last 96 bytes go as packet 2; numbering restarts at 0 for each chunk.
        int length = currentBytes.length;
        int packetNum = length / 252;
        for (int n = 0; n < packetNum; n++) {
            byte[] bytes = new byte[252];
            System.arraycopy(currentBytes, n * 252, bytes, 0, bytes.length);
            mService.sendData(BleOrderManager.getWatchService().sendFriendImageData(bytes, n));
        }
        int remainNum = length % 252;
        if (remainNum > 0) {
            byte[] bytes = new byte[remainNum];
            System.arraycopy(currentBytes, packetNum * 252, bytes, 0, bytes.length);
            mService.sendData(BleOrderManager.getWatchService().sendFriendImageData(bytes, packetNum));
        }
    }

    private void onDestroy() {
        sourceList = null;
        currentBytes = null;
    }

    private List<List<String>> getSourceList(Bitmap mBitmap, int weight, int height) {
        int[] pixels = new int[weight * height];
        // Pixels are read row by row into one int per pixel; weight is used as the bitmap width.
        mBitmap.getPixels(pixels, 0, weight, 0, 0, weight, height);
        List<String> hexPixels = BitmapUtils.getHexPixels(pixels, pixels.length);
        List<String> newList = BitmapUtils.hexString_16_to_8(hexPixels);
        return BitmapUtils.split(newList, 4 * 1024);
    }

    private byte[] getShouldSend(List<List<String>> list, int index) {
        List<String> list_2 = list.get(index);
        byte[] bytes = new byte[list_2.size()];
        for (int j = 0; j < list_2.size(); j++) {
            // Each hex string is parsed in base 16 and cut to a byte, so "FF" gives 255 and is
            // stored as -1.
            bytes[j] = (byte) Integer.parseInt(list_2.get(j), 16);
        }
        return bytes;
    }


    public int getCurrentFriendIndex() {
        return friendIndex;
    }

    /**
     * Listens only while a file-based avatar push is in progress, handling state and progress
     * broadcasts.
     */
    BroadcastReceiver FriendImageBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE": {
                    int state = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1);
                    LogUtils.i(TAG, "\u5934\u50cf dfu log--: " + state);
                    // State 0 counts as success; a missing extra reads as -1 and takes the failure
                    // branch.
                    if (state == 0) {
                        LogUtils.i(TAG, "onEvent: \u597d\u53cb\u5934\u50cf\u4f20\u8f93\u6210\u529f");
                        //发送crc校验指令
                        mService.sendData(BleOrderManager.getWatchService().sendRTTAvatarImgWithIndex(friendIndex, mHostCrc));
                        mService.sendData(BleOrderManager.getWatchService().verifyFriendInfo(FriendImagePushBiz.getInstance().getCurrentFriendIndex(), 1));

                    } else {
                        LogUtils.i(TAG, "onEvent: \u5934\u50cf\u4f20\u8f93\u5931\u8d25" + state);
                    }
                    // Runs on both success and failure: it restores normal speed, deletes the
                    // whole sys cache folder with the bin and zip, and stops listening.
                    mService.sendData(BleOrderManager.getWatchService().switchSpeed(false));
                    FileUtils.delete(AppPath.getAppOTACache() + "sys");
                    //取消注册广播
                    try {
                        unRegisterFriendImageBroadCastReceiver(BaseApplication.getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case "com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS": {
                    int state = intent.getIntExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", -1);
                    LogUtils.i(TAG, "\u597d\u53cb\u5934\u50cf\u8fdb\u5ea6 log--: " + state);
                }
                break;
                default:
                    LogUtils.w(TAG, "\u5565\u4e5f\u4e0d\u662f--: " + action);
                    break;
            }
        }
    };

    /**
     * 注册 FriendImageBroadCastReceiver
     */
    private void registerFriendImageBroadCastReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
        intentFilter.addAction("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS");
        LogUtils.d(TAG, "FriendImageBroadCastReceiver - \u6ce8\u518c\u5e7f\u64ad");
        // Registers this object's receiver; unregistering must pass that same object.
        LocalBroadcastManager.getInstance(context).registerReceiver(FriendImageBroadCastReceiver, intentFilter);
    }

    /**
     * 解绑 FriendImageBroadCastReceiver
     */
    private void unRegisterFriendImageBroadCastReceiver(Context context) {
        LogUtils.i(TAG, "FriendImageBroadCastReceiver - \u6ce8\u9500\u5e7f\u64ad");
        LocalBroadcastManager.getInstance(context).unregisterReceiver(FriendImageBroadCastReceiver);
    }

}
