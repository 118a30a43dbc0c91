/*
 * Fills the device home page's dial strip and opens a dial's detail screen when one is tapped.
 * refreshDialList finds the last-used device and its stored info. It then takes the dial list from
 * the HTTP cache, or fetches it over BleNet and caches it when the cache is empty. Every path ends
 * in setDialList, which refills the shared mList in place and hands it to the adapter. The click
 * listener set in the constructor reads that same mList by position.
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

public class DeviceThemeMarketHelper {

    private final DeviceHomeFragment mFragment;
    private final DeviceHomeDialAdapter mAdapter;
    /**
     * Backing list given to the adapter; setDialList clears and refills it in place, and the click
     * listener indexes into it.
     */
    private final List<DialModel> mList = new ArrayList<>();

    public DeviceThemeMarketHelper(DeviceHomeFragment fragment, DeviceHomeDialAdapter mAdapter) {
        mFragment = fragment;
        this.mAdapter = mAdapter;
        this.mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //查看手表是否连接
            BleDevice device = ServiceManager.getDeviceService().getConnectedDevice();
            // With no connected watch, a toast is shown and the click stops.
            if (device == null) {
                ToastUtils.showToast(mFragment.getString(R.string.tip_21_0204_01));
                return;
            }
            DeviceModel deviceModel = mFragment.getDeviceModel();
            if (deviceModel == null) return;
            if (deviceModel.isTemp()) {
                ToastUtils.showToast("您当前网络环境不好，请检查网络后使用。");
                return;
            }
            // The position maps straight into mList because setDialList passes this same list to
            // the adapter.
            DialModel dialModel = mList.get(position);
            // Entries without a MAC stop here, including the placeholders from getDefList, whose
            // MAC is never set in this class, so placeholders never open the detail screen.
            if (TextUtils.isEmpty(dialModel.getMac())) {
                return;
            }
            Bundle bundle = new Bundle();
            // The detail screen receives the dial id as a string under the key id and the MAC
            // under the key mac.
            bundle.putString("id", String.valueOf(dialModel.getId()));
            bundle.putString("mac", dialModel.getMac());
            Navigator.start(mFragment.mContext, DialInfoDetailActivity.class, bundle);
        });

    }

    public void refreshDialList() {
        // Cascade: no device or no device info gives placeholders; a non-empty cached list is used
        // without any network call; otherwise the list is fetched.
        DeviceModel deviceModel = DeviceDao.getDevice(DeviceDao.getLastDeviceMac());
        if (deviceModel == null) {
            setDialList(null);
            return;
        }
        final String mac = deviceModel.getMac();
        final DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac);
        if (deviceInfoModel == null) {
            setDialList(null);
            return;
        }
        List<DialModel> localList = HttpCacheManager.getDialShow(String.valueOf(deviceInfoModel.getBandVersionCode()), deviceModel.getBluetoothName());
        if (localList != null && !localList.isEmpty()) {
            setDialList(localList);
            return;
        }
        new BleNet().getDialShow(deviceModel, new BaseObserver<List<DialModel>>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                setDialList(null);
            }

            @Override
            public void onSuccess(List<DialModel> list) {
                // Each fetched dial is stamped with the device MAC so the click listener can pass
                // it on; a dial without it would be ignored on tap.
                for (DialModel model : list) {
                    model.setMac(mac);
                }
                // The cache key joins the request path, the system language, the band version code
                // and the Bluetooth name, and the stored value is list.toString().
                HttpCacheManager.saveHttpCache("auth/infoGround/getdialshow/" + SystemUtils.getLanguage().getLanguage() + "/" + deviceInfoModel.getBandVersionCode() + "/" + deviceModel.getBluetoothName(), list.toString());
                setDialList(list);
            }
        });

    }

    private void setDialList(List<DialModel> list) {
        mList.clear();
        // A null or empty list falls back to the three placeholders, so the strip always has three
        // or more entries.
        if (CollectionUtils.isEmpty(list)) {
            mList.addAll(getDefList());
        } else {
            mList.addAll(list);
        }
        // The connected state is read once here, so the adapter's flag only changes on the next
        // setDialList.
        BleDevice device = ServiceManager.getDeviceService().getConnectedDevice();
        mAdapter.setHasConnectDevice(device != null);
        mAdapter.setList(mList);
    }

    /**
     * Returns three fresh default-constructed DialModel entries as placeholders.
     */
    public List<DialModel> getDefList() {
        List<DialModel> list = new ArrayList<>();
        list.add(new DialModel());
        list.add(new DialModel());
        list.add(new DialModel());
        return list;
    }
}
