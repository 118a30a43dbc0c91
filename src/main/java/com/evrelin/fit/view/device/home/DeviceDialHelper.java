/*
 * Fills the watch-face row of the device home page. refreshDialList first tries a cached dial list
 * keyed by band version and Bluetooth name. If that is empty, it fetches the list through BleNet,
 * tags each entry with the device mac and writes the cache. setDialList copies the result into
 * mList, falling back to three blank placeholder models, and hands that list to the adapter. The
 * click handler reads mList, so tap positions line up with what the adapter shows.
 */
package com.evrelin.fit.view.device.home;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.evrelin.common.network.BaseObserver;
import com.evrelin.common.network.entity.device.DialModel;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceInfoDao;
import com.evrelin.common.storage.HttpCacheManager;
import com.evrelin.common.storage.model.DeviceInfoModel;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.utils.SystemUtils;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.commponent.module.temp.BleNet;
import com.evrelin.feature.device.dial.DialInfoDetailActivity;
import com.evrelin.fit.R;
import com.evrelin.fit.view.device.home.adapter.DeviceHomeDialAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceDialHelper {

    private final DeviceHomeFragment mFragment;

    private final DeviceHomeDialAdapter mAdapter;
    /**
     * This is the backing list passed to the adapter and indexed by the click handler. It is
     * cleared and refilled on each refresh.
     */
    private final List<DialModel> mList = new ArrayList<>();

    public DeviceDialHelper(DeviceHomeFragment fragment, DeviceHomeDialAdapter dialAdapter) {
        mFragment = fragment;
        mAdapter = dialAdapter;
        // Clicks need a connected device and a bound, non-temporary device model; otherwise they
        // show a toast or do nothing.
        dialAdapter.setOnItemClickListener((adapter, view, position) -> {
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
            DialModel dialEntity = mList.get(position);
            String mac = dialEntity.getMac();
            // Entries with an empty mac are ignored, so nothing opens for them. Fetched entries
            // get the mac assigned in refreshDialList.
            if (TextUtils.isEmpty(mac)) {
                return;
            }
            Bundle bundle = new Bundle();
            String id = String.valueOf(dialEntity.getId());
            bundle.putString("id", id);
            bundle.putString("mac", mac);
            Navigator.start(fragment.mContext, DialInfoDetailActivity.class, bundle);
        });
    }

    public void refreshDialList() {
        DeviceModel deviceModel = DeviceDao.getDevice(DeviceDao.getLastDeviceMac());
        if (deviceModel == null) {
            setDialList(null);
            return;
        }
        final String mac = deviceModel.getMac();
        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
        if (deviceInfoModel == null) {
            setDialList(null);
            return;
        }
        // A non-empty cache hit is shown directly and no request is made.
        List<DialModel> entityList = HttpCacheManager.getDialShow(String.valueOf(deviceInfoModel.getBandVersionCode()), deviceModel.getBluetoothName());
        if (entityList != null && !entityList.isEmpty()) {
            setDialList(entityList);
            return;
        }
        new BleNet().getDialShow(deviceModel, new BaseObserver<List<DialModel>>() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                setDialList(null);
            }

            @Override
            public void onSuccess(List<DialModel> data) {
                // Each entry is tagged with the device mac because the click handler and detail
                // page need it.
                for (DialModel dialModel : data) {
                    dialModel.setMac(mac);
                }
                // The cache key is built from the request path, the language code, the band
                // version and the Bluetooth name. The list's toString form is stored under that
                // key.
                HttpCacheManager.saveHttpCache("auth/infoGround/getdialshow/" + SystemUtils.getLanguage().getLanguage() + "/" + deviceInfoModel.getBandVersionCode() + "/" + deviceModel.getBluetoothName(), data.toString());
                setDialList(data);
            }
        });
    }


    private void setDialList(List<DialModel> data) {
        // Clearing first means each refresh replaces the list instead of appending to it.
        mList.clear();
        if (CollectionUtils.isEmpty(data)) {
            mList.addAll(getDefList());
        } else {
            mList.addAll(data);
        }
        BleDevice bleDevice = ServiceManager.getDeviceService().getConnectedDevice();
        mAdapter.setHasConnectDevice(bleDevice != null);
        mAdapter.setList(mList);
    }


    /**
     * Three blank models keep the row filled when no dial data is available, for example when
     * there is no device, no info record, a failed request or an empty response.
     */
    public List<DialModel> getDefList() {
        List<DialModel> list = new ArrayList<>();
        list.add(new DialModel());
        list.add(new DialModel());
        list.add(new DialModel());
        return list;
    }
}
