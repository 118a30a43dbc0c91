/*
 * Takes a watch-face model, makes sure its file exists locally and hands it to an installer picked
 * by package type. enqueueDial refuses to start while an OTA install is running or DialUtil has
 * already started that dial. Otherwise it either installs at once or downloads first; the
 * download's completed callback posts an event, reports the install to the server through BleNet
 * and then installs. currentDialModel is the state these steps share; enqueueDial, install and the
 * completed callback all touch it while holding this instance's lock.
 */
package com.evrelin.commponent.module.temp;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.network.entity.device.DialModel;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.temp.event.DownLoadEvent;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.R;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.device.work.DialUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import org.greenrobot.eventbus.EventBus;

/**
 * 自动安装业务
 */
public class AutoInstallBiz {


    private static final String TAG = "AutoInstallBiz";

    //用于保存当前最新的dialModel对象
    private DialModel currentDialModel;

    /**
     * Created lazily; getInstance is synchronized on the class, so two callers cannot create two
     * instances.
     */
    private static AutoInstallBiz instance;

    public static synchronized AutoInstallBiz getInstance() {
        if (instance == null)
            instance = new AutoInstallBiz();
        return instance;
    }

    /**
     * 加入一个表盘到队列中
     */
    public synchronized void enqueueDial(DialModel dialModel) {
        if (dialModel == null) {
            LogUtils.w(TAG, "enqueueDial    dialModel == null");
            return;
        }

        // The model is stored before the busy check, so a refused request still becomes the
        // current model.
        currentDialModel = dialModel;

        boolean isOtaInstalling = ServiceManager.getOtaService().isInstalling();
        boolean isStartDia = DialUtil.getInstance().isStart(dialModel.getId());

        // While an OTA install runs, or DialUtil already has this dial id started, the user gets a
        // toast and nothing is downloaded or installed.
        if (isOtaInstalling || isStartDia) {
            LogUtils.w(TAG, "currentDialModel :" + currentDialModel + "isOtaInstalling  :"
                    + isOtaInstalling + "isStartDia  :" + isStartDia);
            LogUtils.w(TAG, "enqueueDial    正在安装中，请稍后重试");
            ToastUtils.showToast(StringUtils.getString(R.string.tip_21_1119_01));
            return;
        }

        // A file already at the model's path is installed directly; otherwise it is downloaded
        // first, and the install happens in the completed callback.
        if (!FileUtils.isFileExists(currentDialModel.getFilePath())) {
            LogUtils.i(TAG, "doit    downLoad");
            downLoad();
        } else {
            LogUtils.i(TAG, "doit    install");
            install();
        }
    }

    /**
     * 下载
     */
    private void downLoad() {
        final DialModel model = currentDialModel;
        final String path = currentDialModel.getFilePath();

        LogUtils.i(TAG, "downLoad path = " + path
                + "    url = " + currentDialModel.getFileUrl());
        // The callbacks use the model captured when this download started, so a later
        // enqueueDial does not change which model the events and the install refer to.
        FileDownloader.getImpl().create(currentDialModel.getFileUrl())
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        LogUtils.i(TAG, "downLoad 开始下载");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Integer percentage of the file received: 512 of 2048 bytes gives 25.
                        int i = soFarBytes * 100 / totalBytes;
                        LogUtils.i(TAG, "downLoad 下载进度回调 progress = " + i);
                        EventBus.getDefault().post(new DownLoadEvent("下载进度", model, i));
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogUtils.i(TAG, "downLoad 完成整个下载过程");
                        EventBus.getDefault().post(new DownLoadEvent("下载成功", model));
                        // The install is reported to the server, with type 1, before the local
                        // install starts.
                        uploadCloud(model);
                        // The captured model is put back while holding the instance lock, so the
                        // install uses the model that was just downloaded and enqueueDial cannot
                        // replace it between the assignment and install.
                        synchronized (AutoInstallBiz.this) {
                            currentDialModel = model;
                            install();
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtils.i(TAG, "downLoad 暂停下载");
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogUtils.i(TAG, "downLoad 下载出现错误" + e.getMessage());
                        // On failure only an event is posted; no install follows and
                        // currentDialModel stays as it was.
                        EventBus.getDefault().post(new DownLoadEvent("下载失败", model));
                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }

    /**
     * Type 1 goes through the OTA service and needs a stored device with a Bluetooth name for the
     * model's MAC; type 2 goes through DialUtil.start and type 4 through
     * DialUtil.goInstallRttDial. Any other type does nothing.
     */
    private void install() {
        if (currentDialModel == null) {
            return;
        }

        String macAddress = currentDialModel.getMac();
        if (currentDialModel.getPackageType() == 1) {
            try {
                DeviceModel device = DeviceDao.getDevice(macAddress);
                if (device == null) {
                    return;
                }

                if (!TextUtils.isEmpty(device.getBluetoothName())) {
                    ServiceManager.getOtaService().start(macAddress, device.getBluetoothName(), currentDialModel.getFilePath(), currentDialModel);
                }
            } catch (Exception e) {
                // An exception from the device lookup or the OTA start is printed and swallowed,
                // so the caller gets no signal.
                e.printStackTrace();
            }
        } else if (currentDialModel.getPackageType() == 2) {
            DialUtil.getInstance().start(macAddress, currentDialModel, currentDialModel.getFilePath(), new DialUtil.OnDialUtilCallBack() {
                @Override
                public void gotoUpgrade() {
                    LogUtils.i(TAG, "install    需要去升级");
                    startDeviceUpdate();
                }
            });
            // Only this branch clears currentDialModel after starting; types 1 and 4 leave it set.
            currentDialModel = null;
        } else if (currentDialModel.getPackageType() == 4){
            DialUtil.getInstance().goInstallRttDial(BaseApplication.getContext(),currentDialModel);
        }

    }

    /**
     * 云端表盘安装
     */
    private void uploadCloud(DialModel bean) {
        if (bean == null)
            return;
        // Sends type 1 with the dial's id, equipment id, MAC, price and source type, and does not
        // wait for a result.
        BleNet.installDial(1, bean.getId(), bean.getEquipmentId(), bean.getMac(), bean.getPrice(), bean.getSourceType());
    }

    private void startDeviceUpdate() {
        // Opens the device update route over the activity that is currently on top; this runs when
        // DialUtil reports that the device needs an upgrade.
        Navigator.start(ActivityUtils.getTopActivity(), "/devicePage/update");
    }

}
