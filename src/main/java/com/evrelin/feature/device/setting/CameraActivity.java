/*
 * A camera screen that can be driven both from on-screen buttons and from a connected watch.
 * mCallback reacts to watch events: it closes the screen when the device drops or a take event
 * reports code 0, captures a picture on any other take code, toggles frame forwarding, and
 * switches the camera. Captured pictures are written to the app image cache and announced to the
 * media scanner. When the device reports support for 164, the activity binds SifliWFService.
 * Between onStart and onStop it also registers itself as a frame processor, handing frames and the
 * binder to the view model while the watch has preview enabled. onDestroy unregisters the
 * listener, releases the camera and tears the service down through onStopPreview.
 */
package com.evrelin.feature.device.setting;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.utils.AppPath;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commonui.utils.CommonUtil;
import com.evrelin.commonui.utils.UIHelper;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.bi.PageEventConstants;
import com.evrelin.commponent.module.bi.PageEventManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.device.DeviceState;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ActivityCameraBinding;
import com.evrelin.feature.device.viewModel.CameraViewModel;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.sifli.watchfacelibrary.OnWFListener;
import com.sifli.watchfacelibrary.SifliWFService;

import java.io.File;

/**
 * Implementing FrameProcessor lets onStart add the activity itself to the camera view, so process
 * is called for each preview frame.
 */
public class CameraActivity extends BaseActivity<CameraViewModel, ActivityCameraBinding> implements FrameProcessor {
    private static final String TAG = "CameraActivity";
    private ImageView ivAutoFocus;
    private Animation animationStart;
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Keeps rlMain holding at most one copy of ivAutoFocus; it is set when the indicator is added
     * and cleared in onAutoFocusEnd.
     */
    private boolean isShowing = false;
    /**
     * Stays null until onServiceConnected runs, and process passes it to the view model as it is.
     */
    private SifliWFService.WFBinder mBinder;
    /**
     * Set from TYPE_WATCH_SHAKE_PHOTO events: an Integer 1 enables frame forwarding, any other
     * Integer disables it, and non-Integer data leaves it unchanged.
     */
    private boolean isDevicePreview = false;
    private final OnEventListener mCallback = (type, code, data) -> {
        if (type == EventType.TYPE_DEVICE_STATE) {
            // Any device state other than connected closes the screen.
            if (code != DeviceState.STATE_CONNECTED) {
                finish();
            }
        } else if (type == EventType.TYPE_DEVICE_TAKE) {
            if (code == 0) {
                finish();
            } else {
                // A take request is ignored in video mode or while a picture is already being
                // taken, so repeated triggers from the watch never overlap.
                if (mBinding.mCameraView.getMode() == Mode.VIDEO) return;
                if (mBinding.mCameraView.isTakingPicture()) return;
                mBinding.mCameraView.takePicture();
            }
        }else if (type == EventType.TYPE_WATCH_SHAKE_PHOTO) {
            if (data instanceof Integer) {
                int value = (int) data;
                isDevicePreview = (value == 1);
            }
        }else if (type == EventType.TYPE_WATCH_SWITCH_CAMERA) {
            toggleCamera();
        }
    };


    @Override
    protected void initViews() {
        // Only these four event types reach mCallback; the listener is removed again in onDestroy.
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_STATE, EventType.TYPE_DEVICE_TAKE,
                EventType.TYPE_WATCH_SHAKE_PHOTO, EventType.TYPE_WATCH_SWITCH_CAMERA);
        initAutoFocusView();
        initCameraView();
        initListener();
    }

    private void initListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.ivSwitchCamera.setOnClickListener(v -> toggleCamera());
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_CAMERA);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_CAMERA);
    }

    private void initAutoFocusView() {
        // The indicator's view, animation and LayoutParams are built once and reused, so setting
        // margins in onAutoFocusStart changes the params already attached to the view.
        animationStart = AnimationUtils.loadAnimation(this, R.anim.btn_show2);
        ivAutoFocus = new ImageView(this);
        ivAutoFocus.setImageResource(R.drawable.ic_autofocus);
        layoutParams = new RelativeLayout.LayoutParams(UIHelper.dp2px(70.0F), UIHelper.dp2px(70.0F));
        ivAutoFocus.setLayoutParams(layoutParams);
    }

    private void initCameraView() {
        // Binds the camera view to the activity lifecycle, so the library opens and closes the
        // camera as the activity resumes and pauses.
        mBinding.mCameraView.setLifecycleOwner(this);
        mBinding.mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                LogUtils.i(TAG, "onPictureTaken");
                // Null or empty picture data is ignored, and a null file from createFile ends the
                // callback without a toast.
                if (result.getData() != null && result.getData().length > 0) {
                    File file = CommonUtil.createFile(AppPath.getAppImageCache(), result.getData());
                    if (file == null) return;
                    String absolutePath = file.getAbsolutePath();
                    // From API 29 the cached file is copied with copyPrivateToDownload, and the
                    // returned Uri is what gets scanned; the toast shows "DCIM" instead of the
                    // path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ToastUtils.showToast(StringUtils.getString(R.string.tip17) + "DCIM");
                        Uri uri = AppPath.copyPrivateToDownload(CameraActivity.this, absolutePath);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    } else {
                        ToastUtils.showToast(StringUtils.getString(R.string.tip17) + absolutePath);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(absolutePath))));
                    }
                }
            }

            @Override
            public void onAutoFocusStart(PointF point) {
                super.onAutoFocusStart(point);
                LogUtils.i(TAG, "onAutoFocusStart    x = " + point.x + "    y = " + point.y);
                // While an indicator is shown, further focus starts are ignored. Margins put the
                // view's top-left corner at the touch point, e.g. (300.7, 500.2) gives margins 300
                // and 500.
                if (isShowing) return;
                isShowing = true;
                layoutParams.setMargins((int) point.x, (int) point.y, 0, 0);
                ivAutoFocus.startAnimation(animationStart);
                mBinding.rlMain.addView(ivAutoFocus);
            }

            @Override
            public void onAutoFocusEnd(boolean successful, PointF point) {
                super.onAutoFocusEnd(successful, point);
                LogUtils.i(TAG, "onAutoFocusEnd    successful = " + successful);
                // Removing the view and clearing the flag lets the next focus start show the
                // indicator again.
                mBinding.rlMain.removeView(ivAutoFocus);
                isShowing = false;
            }
        });
        // The service is started and bound only on devices supporting 164; onStopPreview checks
        // the same condition before releasing it.
        if (DeviceDao.isSupport(164)) {
            Intent intent = new Intent(this, SifliWFService.class);
            startService(intent);
            bindService(intent, mConnection, BIND_AUTO_CREATE);
        }
    }


    private void toggleCamera() {
        // The facing switch runs only while the camera is open and idle; otherwise the request,
        // whether from the button or the watch, is dropped.
        if (mBinding.mCameraView.isOpened() && !mBinding.mCameraView.isTakingPicture() &&
                !mBinding.mCameraView.isTakingVideo()) {
            mBinding.mCameraView.toggleFacing();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.i(TAG, "onStart");
        // Sends setSharkTakePhoto(1) to the watch while the screen is visible, paired with
        // setSharkTakePhoto(0) in onStop.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSharkTakePhoto(1));
        if (DeviceDao.isSupport(164)) {
            mBinding.mCameraView.addFrameProcessor(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.i(TAG, "onStop");
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSharkTakePhoto(0));
        if (DeviceDao.isSupport(164)) {
            mBinding.mCameraView.removeFrameProcessor(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
        ServiceManager.getDeviceService().unregisterListener(mCallback);
        // The camera view is closed and destroyed before onStopPreview disconnects the device and
        // releases the service.
        mBinding.mCameraView.close();
        mBinding.mCameraView.destroy();
        onStopPreview();
    }

    @Override
    public void process(Frame frame) {
        // Frames are forwarded only after the watch enables preview; mBinder may still be null if
        // the service has not connected yet.
        if (!isDevicePreview) return;
        mViewModel.startPreviewPhoto(this, frame, mBinder);
    }

    /**
     * Held in a field so onStopPreview can unbind it and then set it to null.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.e(TAG, "onServiceConnected");
            // If the binder yields no service, no listener is attached and the view model never
            // hears connection or send results.
            mBinder = (SifliWFService.WFBinder) service;
            SifliWFService service1 = mBinder.getService();
            if (service1 == null) return;
            service1.setOnWFListener(new OnWFListener() {
                @Override
                public void onConnectionState(int state) {
                    LogUtils.e(TAG, "onConnectionState = " + state);
                    // Callbacks can arrive while the activity is finishing or destroyed; they are
                    // then only logged and not passed to the view model.
                    if (isFinishing() || isDestroyed()) {
                        LogUtils.i(TAG, "activity is finish or destroy");
                    } else {
                        mViewModel.dealDeviceConnect(state);
                    }
                }

                @Override
                public void onFileSend(int result) {
                    LogUtils.d(TAG, "onFileSend = " + (result == 0));
                    if (isFinishing() || isDestroyed()) {
                        LogUtils.i(TAG, "activity is finish or destroy");
                    } else {
                        mViewModel.dealFileSendResult(result);
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.e(TAG, "onServiceDisconnected = " + name);
            // A lost connection tears the preview down the same way onDestroy does.
            onStopPreview();
        }

        @Override
        public void onBindingDied(ComponentName name) {
            ServiceConnection.super.onBindingDied(name);
            LogUtils.e(TAG, "onBindingDied = " + name);
        }

        @Override
        public void onNullBinding(ComponentName name) {
            ServiceConnection.super.onNullBinding(name);
            LogUtils.e(TAG, "onNullBinding = " + name);
        }
    };


    /**
     * Reached from both onDestroy and onServiceDisconnected. Because mConnection is nulled at the
     * end, the second of these calls skips unbindService, but disconnectDevice, stopService and
     * the view model's onStopPreview run again.
     */
    private void onStopPreview() {
        if (DeviceDao.isSupport(164)) {
            if (mBinder != null) {
                mBinder.disconnectDevice();
            }
            // may already have been released by an earlier call
            if (mConnection != null) {
                unbindService(mConnection);
            }
            stopService(new Intent(CameraActivity.this, SifliWFService.class));
            mViewModel.onStopPreview();
            mConnection = null;
        }
    }
}
