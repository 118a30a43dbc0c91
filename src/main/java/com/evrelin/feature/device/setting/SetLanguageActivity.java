/*
 * Lets the user pick the watch display language from the view model's list. Confirming a choice
 * sends a language command over Bluetooth to the current device, saves the new id in the stored
 * device settings and redraws the two labels. refreshData reloads those settings for the current
 * device MAC, so the labels always show what is stored. The same reload runs on every event from
 * the listener registered in initViews and removed in onDestroy.
 */
package com.evrelin.feature.device.setting;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.log.LogUtils;
import com.evrelin.common.storage.DeviceSettingDao;
import com.evrelin.common.storage.model.DeviceSettingModel;
import com.evrelin.common.utils.NumberUtils;
import com.evrelin.commonui.viewHolder.BaseAdapter;
import com.evrelin.commonui.viewHolder.BaseViewHolder;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.ble.BleOrderManager;
import com.evrelin.commponent.module.device.EventType;
import com.evrelin.commponent.module.device.OnEventListener;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.bean.Language;
import com.evrelin.feature.device.databinding.ActivitySetLanguageVBinding;
import com.evrelin.feature.device.databinding.ItemLanguageBinding;
import com.evrelin.feature.device.viewModel.SetLanguageViewModel;

import java.util.List;

public class SetLanguageActivity extends BaseActivity<SetLanguageViewModel, ActivitySetLanguageVBinding> {

    //缓存设备配置实体类
    private DeviceSettingModel deviceSettingModel;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mBinding.mTopBar.setCallBack(this::finish);
        // Registered before the first refresh so later device events also update the labels;
        // onDestroy must unregister it because the callback field refers back to this activity.
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_SICHE_SETTING_CHANGE);
        refreshData();

        LanguageAdapter adapter = new LanguageAdapter(mViewModel.getLanguageList());
        mBinding.rvLanguage.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBinding.rvLanguage.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LogUtils.i(TAG, "position = " + position);
            Language language = adapter.getItem(position);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(getString(R.string.set_language_change_la_to) + language.getZh_lg());
            builder.setNegativeButton(getString(R.string.set_language_save), null);
            // Only the positive button changes anything; the negative one just closes the dialog.
            // The steps run in order: send to the watch, save the id locally, then refreshData
            // reads it back, so the labels reflect what was saved. Integer.parseInt throws if the
            // language id is not numeric.
            builder.setPositiveButton(getString(R.string.set_language_change), (dialog, which) -> {
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSetLanguageSettings(Integer.parseInt(language.getLanguageId())));
                deviceSettingModel.setLanguage(language.getLanguageId());
                DeviceSettingDao.save(deviceSettingModel);
                refreshData();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ServiceManager.getDeviceService().unregisterListener(callback);
    }

    private static class LanguageAdapter extends BaseAdapter<Language, ItemLanguageBinding> {
        public LanguageAdapter(List<Language> list) {
            super(ItemLanguageBinding::inflate, list);
        }

        @Override
        protected void convert(BaseViewHolder<ItemLanguageBinding> holder, Language item) {
            holder.getBinding_2().tvZh.setText(item.getZh_lg());
            holder.getBinding_2().tvLanguages.setText(item.getLanguages());
        }
    }

    private void refreshData() {
        //初始化配置
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getCurrentDeviceMac());
        // The stored language is a string, parsed with NumberUtils before the lookup; when no
        // language matches, both labels keep their previous text.
        Language languageById = mViewModel.getLanguageById(NumberUtils.parseInt(deviceSettingModel.getLanguage()));
        if (languageById != null) {
            mBinding.tv1.setText(languageById.getLanguages());
            mBinding.tv2.setText(languageById.getZh_lg());
        }
    }

    //设备回调
    private final OnEventListener callback = (type, value, description) -> refreshData();

}
