/*
 * Shows the theme row on the device home screen and opens the dial market from it. refreshData
 * builds a tile for 44 and, when supported, tiles for 157 and 167. It does so only when a device
 * is stored, 170 is supported and device info exists for the device's MAC; otherwise the container
 * is hidden. Taps need a connected BLE device and a non-temporary model before they navigate.
 */
package com.evrelin.fit.view.device.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.evrelin.common.network.entity.device.ThemeMarketEntity;
import com.evrelin.common.storage.DeviceDao;
import com.evrelin.common.storage.DeviceInfoDao;
import com.evrelin.common.storage.model.DeviceModel;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.device.BleDevice;
import com.evrelin.fit.R;
import com.evrelin.fit.view.device.home.adapter.DeviceThemeAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceThemeHelper {
    private final DeviceHomeFragment mFragment;

    private final ViewGroup mContainerLayout;
    private final DeviceThemeAdapter mAdapter;

    public DeviceThemeHelper(DeviceHomeFragment fragment, LinearLayoutCompat containerLayout, DeviceThemeAdapter adapter) {
        mFragment = fragment;
        mContainerLayout = containerLayout;
        mAdapter = adapter;
        // Taps pass three guards in order: a connected BLE device (toast if missing), a device
        // model (silent return), and a model that is not temporary (toast).
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            //设备未连接时提示
                if(ServiceManager.getDeviceService().getConnectedDevice() == null){
                    ToastUtils.showToast(mFragment.getString(R.string.tip_21_0204_01));//查询的时候,设备离线
                    return;
                }
            final DeviceModel model = mFragment.getDeviceModel();
            if (model == null) { return; }
            if (model.isTemp()) {
                ToastUtils.showToast("您当前网络环境不好，请检查网络后使用。");
                return;
            }
            ThemeMarketEntity themeMarketEntity = mAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            // Only 157 and 167 choose a start page; tapping 44 opens the dial market with an empty
            // bundle. Example: type 167 becomes initPage "167".
            if (themeMarketEntity.getType() == 157 || themeMarketEntity.getType() == 167) {
                bundle.putString("initPage", themeMarketEntity.getType() + "");
            }
            Navigator.start(mFragment.mContext, "/devicePage/dialMarket", bundle);
        });
    }

    public void refreshData() {
        String mac = DeviceDao.getLastDeviceMac();
        DeviceModel device = DeviceDao.getDevice(mac);
        // A missing device or unsupported 170 hides the whole row.
        if (device == null || !DeviceDao.isSupport(170)) {
            setList(null);
        } else {
            // Without stored device info for this MAC the row is also hidden, which matches the
            // check in DeviceHomeClickListener.openDialPage.
            if (DeviceInfoDao.getDeviceInfoModel(device.getMac()) == null) {
                setList(null);
                return;
            }
            List<ThemeMarketEntity> list = new ArrayList<>();
            list.add(new ThemeMarketEntity(44, mFragment.getString(R.string.tip_21_0628_01), R.drawable.ic_theme_dial));
            if (DeviceDao.isSupport(157)) {
                list.add(new ThemeMarketEntity(157, mFragment.getString(R.string.menu_wallpaper_title_short), R.drawable.ic_theme_menu));
            }
            if (DeviceDao.isSupport(167)) {
                list.add(new ThemeMarketEntity(167, mFragment.getString(R.string.personal_ring), R.drawable.ic_theme_ring));
            }
            setList(list);
        }
    }

    /**
     * Null and empty lists both hide the container. The adapter is updated only when there is
     * something to show, so it keeps its old data while the row is hidden.
     */
    private void setList(List<ThemeMarketEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            mContainerLayout.setVisibility(View.GONE);
        } else {
            mContainerLayout.setVisibility(View.VISIBLE);
            BleDevice connectedDevice = ServiceManager.getDeviceService().getConnectedDevice();
            mAdapter.setHasConnectDevice(connectedDevice != null);
            mAdapter.setList(list);
        }
    }
}
