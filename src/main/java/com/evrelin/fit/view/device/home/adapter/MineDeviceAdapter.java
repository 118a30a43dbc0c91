/*
 * Binds device-list rows in two layouts, which the constructor registers per item type: a device
 * card and an add button. convert dispatches on the binding class the holder carries. Device cards
 * wire delete and connect taps, choose the watch picture, and show a connected, connecting or
 * disconnected state, while the add row only forwards its tap. Every user action goes to the
 * OnMineDeviceAdapterCallBack supplied by the host.
 */
package com.evrelin.fit.view.device.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.evrelin.common.storage.CacheManager;
import com.evrelin.common.storage.DeviceInfoDao;
import com.evrelin.common.storage.model.DeviceInfoModel;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.utils.ImageUtil;
import com.evrelin.commonui.utils.UIHelper;
import com.evrelin.commonui.viewHolder.BaseMultiAdapter;
import com.evrelin.commonui.viewHolder.BaseViewHolder;
import com.evrelin.commponent.ServiceManager;
import com.evrelin.commponent.module.device.DeviceState;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.ItemMinedeviceAddBinding;
import com.evrelin.fit.databinding.ItemMinedeviceBinding;
import com.evrelin.fit.view.device.home.HomeDeviceItem;

import java.util.List;

public class MineDeviceAdapter extends BaseMultiAdapter<HomeDeviceItem> {

    private final Context context;
    private final OnMineDeviceAdapterCallBack callBack;

    public MineDeviceAdapter(Context context, List<HomeDeviceItem> data, OnMineDeviceAdapterCallBack callBack) {
        super(data);
        addViewBinding(HomeDeviceItem.TYPE_DEVICE, ItemMinedeviceBinding::inflate);
        addViewBinding(HomeDeviceItem.TYPE_ADD, ItemMinedeviceAddBinding::inflate);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder<ViewBinding> holder, HomeDeviceItem homeDeviceItem) {
        // The binding class, set by the inflater registered for the item type, decides which bind
        // method runs.
        ViewBinding binding = holder.getBinding_2();
        if (binding instanceof ItemMinedeviceBinding) {
            convertDevice((ItemMinedeviceBinding) binding, homeDeviceItem);
        } else if (binding instanceof ItemMinedeviceAddBinding) {
            convertAdd((ItemMinedeviceAddBinding) binding, homeDeviceItem);
        }
    }

    private void convertAdd(ItemMinedeviceAddBinding binding, HomeDeviceItem homeDeviceItem) {
        // The add row reports through onClickDevice with the add item itself, so onClickDevice can
        // receive either kind of item.
        binding.btnPairDevice.setOnClickListener(v -> {
            callBack.onClickDevice(homeDeviceItem);
        });
    }

    private void convertDevice(ItemMinedeviceBinding binding, HomeDeviceItem homeDeviceItem) {
        // The position is read on each bind; only the row at position 0 can show the connecting
        // animation.
        int position = getItemPosition(homeDeviceItem);
        binding.ivWatchDel.setOnClickListener(v -> {
            callBack.removeDevice(homeDeviceItem);
        });
        binding.tvState.setOnClickListener(v -> {
            callBack.onClickConnect(homeDeviceItem);
        });
        binding.ivWatchImg.setVisibility(View.VISIBLE);
        // With no image URL, the default picture follows screenType: 0 gives the circle watch,
        // anything else the rectangle. Without device info, the image is cleared.
        if (TextUtils.isEmpty(homeDeviceItem.getImageUrl())) {
            DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(homeDeviceItem.getMac());
            if (deviceInfoModel != null) {
                ImageUtil.load(getContext(), deviceInfoModel.getScreenType() == 0 ? R.drawable.img_def_watch_circle : R.drawable.img_def_watch_rect, binding.ivWatchImg);
            } else {
                // Clearing the Glide request keeps a recycled view from later showing a previous
                // row's picture.
                Glide.with(binding.ivWatchImg).clear(binding.ivWatchImg);
                binding.ivWatchImg.setImageDrawable(null);
            }
        } else {
            ImageUtil.load(context, homeDeviceItem.getImageUrl(), binding.ivWatchImg);
        }
        binding.tvWatchName.setText(homeDeviceItem.getBleName());
        if (ServiceManager.getDeviceService().isConnected(homeDeviceItem.getMac())) {
            binding.tvState.setText(StringUtils.getString(R.string.device_yilianjie));
            binding.tvBattery.setVisibility(View.VISIBLE);
            // The battery level is cached under "battery_" plus the MAC. A value of -1 means none
            // is stored and shows --%; for example, 57 shows 57%.
            int battery = CacheManager.INSTANCE.getInt("battery_" + homeDeviceItem.getMac(), -1);
            binding.tvBattery.setText(battery == -1 ? "--%" : battery + "%");
            // Connected cards are fully opaque with the delete icon hidden. Disconnected cards are
            // drawn at 0.4 alpha with the delete icon shown.
            binding.clRoot.setAlpha(1);
            binding.ivWatchDel.setVisibility(View.GONE);
            binding.ivConnecting.setVisibility(View.GONE);
        } else {
            binding.ivWatchDel.setVisibility(View.VISIBLE);
            binding.tvState.setText(StringUtils.getString(R.string.device_chongxinlianjie));
            // The device service reports one global state, so connecting is shown only on the row
            // at position 0, whatever that row's MAC is.
            if (position == 0 && DeviceState.STATE_CONNECTING == ServiceManager.getDeviceService().getDeviceState()) {
                binding.tvState.setText(StringUtils.getString(R.string.tip59));
                binding.ivConnecting.setVisibility(View.VISIBLE);
                // The connecting GIF is forced to 18 dp square.
                Glide.with(binding.ivConnecting).asGif().override(UIHelper.dp2px(18),UIHelper.dp2px(18)).load(R.drawable.gif_device_connecting).into(binding.ivConnecting);
            } else {
                binding.ivConnecting.setVisibility(View.GONE);
                binding.tvState.setText(StringUtils.getString(R.string.device_yiduankai));
            }
            binding.clRoot.setAlpha((float) 0.4);
            binding.tvBattery.setVisibility(View.GONE);
        }

    }

    /**
     * Implemented by the host to act on add-button taps, connect taps and delete taps.
     */
    public interface OnMineDeviceAdapterCallBack {
        void onClickDevice(HomeDeviceItem deviceItem);

        void onClickConnect(HomeDeviceItem deviceItem);

        void removeDevice(HomeDeviceItem deviceItem);
    }
}
