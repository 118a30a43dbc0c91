/*
 * Binds tutorial entries given as plain integer codes. TYPE_VIDEO shows the video label and icon
 * with the flag view visible, and TYPE_IMAGE shows the image label and icon.
 */
package com.evrelin.fit.view.device.home.adapter;

import android.content.Context;
import android.view.View;

import com.evrelin.commonui.viewHolder.BaseAdapter;
import com.evrelin.commonui.viewHolder.BaseViewHolder;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.ItemDeviceTutorialBinding;

public class TutorialAdapter extends BaseAdapter<Integer, ItemDeviceTutorialBinding> {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 2;

    public TutorialAdapter() {
        super(ItemDeviceTutorialBinding::inflate);
    }

    @Override
    protected void convert(BaseViewHolder<ItemDeviceTutorialBinding> holder, Integer integer) {
        ItemDeviceTutorialBinding binding = holder.getBinding_2();
        Context context = getContext();
        // The flag is hidden first so a recycled row never keeps it. Any code other than the two
        // types leaves the name and icon as the view last had them.
        binding.flFlag.setVisibility(View.GONE);
        switch (integer) {
            case TYPE_VIDEO: {
                binding.flFlag.setVisibility(View.VISIBLE);
                binding.tvName.setText(context.getString(R.string.device_quick_video));
                binding.ivIcon.setImageResource(R.drawable.ic_tutorial_video);
                break;
            }
            case TYPE_IMAGE: {
                binding.tvName.setText(context.getString(R.string.device_quick_image));
                binding.ivIcon.setImageResource(R.drawable.ic_tutorial_image);
                break;
            }
        }
    }
}
