/*
 * Builds the main screen as four fragment pages in a ViewPager2, linked to a TabLayout with a
 * custom icon-and-label view for each tab. initData sets the data manager's user id and registers
 * the QR-scan result launcher, which scanQr later uses. The top menu leads to two flows: scanning
 * a QR code and adding a device. Both first check for BLE support and then for permissions, and
 * device adding also checks that GPS is on. Either flow stops at the first failed step, showing a
 * toast, a settings dialog or a Bluetooth prompt. A second back press within two seconds of the
 * first finishes the activity.
 */
package com.evrelin.fit.view;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.base.BaseViewModel;
import com.evrelin.common.permissions.PermissionGroup;
import com.evrelin.common.permissions.PermissionsManager;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.utils.BleUtils;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.common.utils.ToastUtils;
import com.evrelin.commonui.dialog.CommonBottomTipDialog;
import com.evrelin.commonui.dialog.CommonTipDialog;
import com.evrelin.commonui.dialog.HomeTopDialog;
import com.evrelin.commonui.utils.CommonUtil;
import com.evrelin.commonui.utils.PermissionsTipHelper;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.module.bi.PageEventConstants;
import com.evrelin.commponent.module.bi.PageEventManager;
import com.evrelin.commponent.module.data.HiDataManager;
import com.evrelin.commponent.module.temp.QRHandler;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.ActivityMainBinding;
import com.evrelin.fit.databinding.ItemMainTabBinding;
import com.evrelin.fit.view.device.home.DeviceHomeFragment;
import com.evrelin.fit.view.home.HomePageFragment;
import com.evrelin.fit.view.sport.TabSportFragment;
import com.evrelin.fit.view.user.MineFragment;

import java.util.ArrayList;
import java.util.List;

public class MainUIActivity extends BaseActivity<BaseViewModel, ActivityMainBinding> {
    protected DeviceHomeFragment deviceFragment;
    protected MineFragment mineFragment;
    protected HomePageFragment homeFragment;
    protected TabSportFragment sportFragment;

    /**
     * Activity-result launchers must be registered before the activity is started. The scan result
     * is passed to QRHandler.analysis.
     */
    private ActivityResultLauncher<Intent> mQrLauncher;

    @Override
    protected void initData() {
        UserModel userModel = UserDao.getUser();
        // With no stored user, the data manager's uid is not set here.
        if (userModel != null) {
            HiDataManager.INSTANCE.setUid(userModel.getUid());
        }

        mQrLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , result -> QRHandler.analysis(context, result));
    }

    @Override
    public void initViews() {
        List<Fragment> fragments = new ArrayList<>();
        // After recreation the fragment manager already holds the restored pages, so they are reused.
        Fragment restored = findPage(0);
        // Each slot takes the restored fragment only when it has the expected type, and otherwise
        // creates a new one.
        homeFragment = restored instanceof HomePageFragment ? (HomePageFragment) restored : new HomePageFragment();
        restored = findPage(1);
        sportFragment = restored instanceof TabSportFragment ? (TabSportFragment) restored : new TabSportFragment();
        restored = findPage(2);
        deviceFragment = restored instanceof DeviceHomeFragment ? (DeviceHomeFragment) restored : new DeviceHomeFragment();
        restored = findPage(3);
        mineFragment = restored instanceof MineFragment ? (MineFragment) restored : new MineFragment();
        fragments.add(homeFragment);
        fragments.add(sportFragment);
        fragments.add(deviceFragment);
        fragments.add(mineFragment);
        // A limit of 4 keeps all four pages alive, so switching tabs does not recreate them.
        mBinding.viewPage.setOffscreenPageLimit(4);
        // Swiping is disabled, so pages change only through the tabs or selectPage.
        mBinding.viewPage.setUserInputEnabled(false);
        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances built above rather than new ones, so the fields always
                // point to the pages that are shown.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // autoRefresh is true, so the tabs are rebuilt when the adapter changes. smoothScroll is
        // false, so the pager jumps straight to the selected page.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false, createTab2()).attach();
    }

    private Fragment findPage(int position) {
        // FragmentStateAdapter tags each page it adds with "f" followed by its item id.
        return getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private TabLayoutMediator.TabConfigurationStrategy createTab2() {
        // Only positions 0 to 3 get a custom view; any other position keeps the default tab.
        return (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setCustomView(createItemView(R.string.main_shouye, R.drawable.selector_item_home));
                    break;
                case 1:
                    tab.setCustomView(createItemView(R.string.main_yundong, R.drawable.selector_item_sport));
                    break;
                case 2:
                    tab.setCustomView(createItemView(R.string.tip_21_0113_1, R.drawable.selector_item_device));
                    break;
                case 3:
                    tab.setCustomView(createItemView(R.string.main_wode, R.drawable.selector_item_my));
                    break;
            }
        };
    }

    private View createItemView(int textId, int iconId) {
        ItemMainTabBinding itemMainTabBinding = ItemMainTabBinding.inflate(getLayoutInflater());
        itemMainTabBinding.text.setText(textId);
        itemMainTabBinding.icon.setImageResource(iconId);
        return itemMainTabBinding.getRoot();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // exitTime starts at 0, so the first press always shows the toast. Presses at t=0 and
            // t=1500 ms finish the activity, while presses at 0 and 2500 ms show the toast again.
            // Every press moves exitTime forward.
            if ((currentTime - exitTime) > 2000) {
                ToastUtils.showToast(StringUtils.getString(R.string.tip7));
            } else {
                finish();
            }
            exitTime = currentTime;
        }
        return false;
    }

    public void showMenuDialog() {
        List<HomeTopDialog.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new HomeTopDialog.MenuBean(getString(R.string.tip_21_1203_01), R.drawable.ic_scan));
        menuBeanList.add(new HomeTopDialog.MenuBean(getString(R.string.device_tianjiashebei), R.drawable.ic_device_add_black));

        // The menu index follows the list order: 0 scans a QR code and 1 adds a device.
        new HomeTopDialog(context, menuBeanList, index -> {
            switch (index) {
                case 0:
                    scanQr();
                    break;
                case 1:
                    addDevice();
                    break;

            }
        }).showMenuDialog();
    }

    private void scanQr() {
        if (!BleUtils.isSupportBle()) {
            ToastUtils.showToast(getString(R.string.tip14));
            return;
        }

        // Asks for the camera and BLE permission groups together.
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // If Bluetooth is off, the method tries to turn it on and returns either way, so
                // the scanner opens only on a later attempt. The toast appears only when turning
                // Bluetooth on fails.
                if (!BleUtils.isBlueEnable()) {
                    if (!BleUtils.openBle(context)) {
                        ToastUtils.showToast(context.getString(R.string.device_not_open_tip));
                        return;
                    }
                    return;
                }
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_DEVICE_SCAN);
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.device_tianjiashebei));
                Intent intent = new Intent(context, MyCaptureActivity.class);
                intent.putExtras(bundle);
                mQrLauncher.launch(intent);
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }


            @Override
            public void onShowDesc() {
                PermissionsTipHelper.showDesc(getWindow().getDecorView(),
                        "CAMERA", "FILE", "LOCATION");
            }

        }, new PermissionGroup.MultipleBuild().append(PermissionGroup.CAMERA_PERMISSIONS).append(PermissionGroup.BLE_PERMISSIONS).build());
    }


    /**
     * Time in milliseconds of the last back press, read by onKeyDown.
     */
    private long exitTime;


    public void addDevice() {
        // On devices without BLE, no permission is requested.
        if (!BleUtils.isSupportBle()) {
            ToastUtils.showToast(StringUtils.getString(R.string.tip14));
            return;
        }
        launchDevice();
    }

    private void showOpenGpsDialog() {
        String[] btNames = new String[]{getString(R.string.tip40), getString(R.string.tip33)};
        CommonBottomTipDialog openGPSDialog = new CommonBottomTipDialog(context, getString(R.string.tip32),
                getString(R.string.tip_0925_1), btNames);
        // The callback opens the system location settings; the dialog asks the user to turn GPS
        // on.
        openGPSDialog.setCallBack(() -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        openGPSDialog.show();
    }


    public boolean hasDiscover() {
        // Defaults to true when the key has never been saved.
        return CacheManager.INSTANCE.getBoolean("wsh_switch", true);
    }

    private void locationReveal() {
        CommonBottomTipDialog dialog = new CommonBottomTipDialog(this, getString(R.string.locationTitle), getString(R.string.locationContent), new String[]{getString(R.string.btn_cancel), getString(R.string.btn_confirm)});
        // Confirming the dialog runs the same permission and GPS/Bluetooth chain as addDevice.
        dialog.setCallBack(this::launchDevice);
        dialog.show();
    }

    private void launchDevice() {
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                // The checks run in a fixed order: GPS first, then Bluetooth. Each one stops the
                // flow, so navigation to the connect page happens only when both are on.
                if (!CommonUtil.isOpenGPS(context)) {
                    showOpenGpsDialog();
                    return;
                }
                if (!BleUtils.isBlueEnable()) {
                    if (!BleUtils.openBle(context)) {
                        ToastUtils.showToast(context.getString(R.string.device_not_open_tip));
                    }
                    return;
                }
                Navigator.start(context, "/devicePage/connect");
            }

            @Override
            public void onDenied() {
                CommonTipDialog.showPermissionsTip(context, null);
            }


            @Override
            public void onShowDesc() {
                PermissionsTipHelper.showDesc(getWindow().getDecorView(), "LOCATION");
            }
        }, PermissionGroup.BLE_PERMISSIONS);
    }
}
