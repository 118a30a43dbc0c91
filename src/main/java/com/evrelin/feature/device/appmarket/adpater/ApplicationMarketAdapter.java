/*
 * Binds each ApplicationModel to one row of an item layout and reports row taps and install-button
 * taps to a callback given to the constructor. The model's install flag sets both the button's
 * enabled state and its label, so the screen that owns the list changes a model's flag and then
 * redraws to update the row.
 */
package com.evrelin.feature.device.appmarket.adpater;

import android.view.View;

import com.evrelin.common.network.entity.mine.ApplicationModel;
import com.evrelin.commonui.viewHolder.BaseAdapter;
import com.evrelin.commonui.viewHolder.BaseViewHolder;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ItemApplicationmarketBinding;

public class ApplicationMarketAdapter extends BaseAdapter<ApplicationModel, ItemApplicationmarketBinding> {

    private final OnApplicationClickCallBack callBack;

    public ApplicationMarketAdapter(OnApplicationClickCallBack callBack) {
        super(ItemApplicationmarketBinding::inflate);
        this.callBack = callBack;
    }

    /**
     * The divider is hidden on the first row only, and INVISIBLE keeps its space in the layout.
     */
    @Override
    protected void convert(BaseViewHolder<ItemApplicationmarketBinding> baseViewHolder, ApplicationModel item) {
        ItemApplicationmarketBinding binding = baseViewHolder.getBinding_2();
        binding.line.setVisibility(getItemPosition(item) == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.tvInstall.setEnabled(!item.isInstall());
        binding.tvInstall.setText(getContext().getString(item.isInstall()? R.string.tip77 : R.string.tip56));
        // Both listeners look up the position when tapped, not when bound, so they pass the row's
        // position at click time.
        binding.llMain.setOnClickListener(v -> callBack.onItemClick(getItemPosition(item), item));
        binding.tvInstall.setOnClickListener(v -> callBack.onInstallClick(getItemPosition(item), item));
    }

    public interface OnApplicationClickCallBack{
        void onItemClick(int position, ApplicationModel item);
        void onInstallClick(int position, ApplicationModel item);
    }
}
