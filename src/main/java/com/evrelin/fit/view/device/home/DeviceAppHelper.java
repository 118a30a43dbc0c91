/*
 * Fills the app-market section of the device home page. refreshData checks for the last device,
 * its info record and support flag 159. It then requests the home app list by Bluetooth name, band
 * version, OTA version and a cached per-mac framework version. setList hides the container when
 * any of these is missing, when the request fails or when the list is empty; otherwise it shows
 * the container and gives the adapter the list and the current connection state. The constructor
 * wires item clicks so they open the app detail page only for a connected, already-bound device.
 */
package com.evrelin.fit.view.device.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.evrelin.common.network.BaseObserver;
import com.evrelin.common.network.NetworkScheduler;
import com.evrelin.common.network.RetrofitManager;
import com.evrelin.common.network.entity.device.AppMarketEntity;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceInfoDao;
import com.evrelin.common.storage.model.DeviceInfoModel;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.fit.R;
import com.evrelin.fit.view.device.home.adapter.DeviceAppAdapter;

import java.util.List;

public class DeviceAppHelper {

    private final DeviceHomeFragment mFragment;

    private final ViewGroup mContainerLayout;
    private final DeviceAppAdapter mAdapter;

    public DeviceAppHelper(DeviceHomeFragment fragment, LinearLayoutCompat container, DeviceAppAdapter appAdapter) {
        mFragment = fragment;
        mContainerLayout = container;
        mAdapter = appAdapter;

        // The checks run in order: a connected device is required, then a device model, then a
        // finished bind. A temporary model means DeviceBindHelper has not yet stored the server's
        // record.
        appAdapter.setOnItemClickListener((adapter, view, position) -> {
            BleDevice bleDevice = ServiceManager.getDeviceService().getConnectedDevice();
            if (bleDevice == null) {
                ToastUtils.showToast(fragment.getString(R.string.tip_21_0204_01));
                return;
            }
            DeviceModel deviceModel = fragment.getDeviceModel();
            if (deviceModel == null) {
                return;
            }
            if (deviceModel.isTemp()) {
                ToastUtils.showToast("您当前网络环境不好，请检查网络后使用。");
                return;
            }
            // The position indexes the adapter's own data, so it always matches the row the user
            // tapped.
            AppMarketEntity appEntity = appAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putLong("appId", appEntity.getId());
            // The app id is passed as a long under "appId" to the detail route.
            Navigator.start(fragment.mContext, "/devicePage/appMarketInfo", bundle);
        });
    }

    public void refreshData() {
        // The last stored device is used, not the connected one, so the list can load while
        // disconnected; clicks still require a connection.
        DeviceModel deviceModel = DeviceDao.getDevice(DeviceDao.getLastDeviceMac());
        if (deviceModel == null) {
            setList(null);
            return;
        }
        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(deviceModel.getMac());
        if (deviceInfoModel == null) {
            setList(null);
            return;
        }
        // 不支持应用市场功能
        if (!DeviceDao.isSupport(159)) {
            setList(null);
            return;
        }
        String bluetoothName = deviceModel.getBluetoothName();
        // The mother Bluetooth name is preferred when it is non-empty, matching the name choice in
        // DeviceBindHelper.
        String mDeviceBluetoothName = !TextUtils.isEmpty(deviceModel.getMotherBluetoothName()) ? deviceModel.getMotherBluetoothName() : bluetoothName;
        RetrofitManager.getInstance().getApiDevice().getAppMarketHomeList(
                                mDeviceBluetoothName,
                                String.valueOf(deviceInfoModel.getBandVersionCode()),
                                deviceInfoModel.getOtaVersionCode(),
                                 CacheManager.INSTANCE.getInt("js_framework_version_" + deviceModel.getMac())
                        )
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<List<AppMarketEntity>>() {

                    @Override
                    public void onSuccess(List<AppMarketEntity> data) {
                        super.onSuccess(data);
                        setList(data);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        setList(null);
                    }
                });
    }

    private void setList(List<AppMarketEntity> data) {
        // A null or empty result hides the whole section instead of showing an empty list.
        if (CollectionUtils.isEmpty(data)) {
            mContainerLayout.setVisibility(View.GONE);
            return;
        }
        mContainerLayout.setVisibility(View.VISIBLE);
        BleDevice bleDevice = ServiceManager.getDeviceService().getConnectedDevice();
        // The connection state is read when the data arrives, so the adapter reflects the state at
        // display time.
        mAdapter.setHasConnectDevice(bleDevice != null);
        mAdapter.setList(data);
    }


}
