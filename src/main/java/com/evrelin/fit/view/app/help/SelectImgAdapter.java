/*
 * Shows the selected images and the add slot in one list, choosing each row's layout from
 * ImgEntity's item type. It also registers the delete icon so that its taps are reported as child
 * clicks.
 */
package com.evrelin.fit.view.app.help;

import androidx.viewbinding.ViewBinding;

import com.evrelin.commonui.utils.ImageUtil;
import com.evrelin.commonui.viewHolder.BaseMultiAdapter;
import com.evrelin.commonui.viewHolder.BaseViewHolder;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.ItemIssueAddImgBinding;
import com.evrelin.fit.databinding.ItemIssueImgBinding;

public class SelectImgAdapter extends BaseMultiAdapter<ImgEntity> {
    public SelectImgAdapter() {
        addViewBinding(0, ItemIssueAddImgBinding::inflate);
        addViewBinding(1, ItemIssueImgBinding::inflate);
        // Delete taps reach the item child click listener that the activity sets.
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder<ViewBinding> holder, ImgEntity item) {
        ViewBinding binding = holder.getBinding_2();
        // Only image rows need binding; the add-slot layout has no per-item data.
        if (binding instanceof ItemIssueImgBinding) {
            ItemIssueImgBinding bind = (ItemIssueImgBinding) binding;
            ImageUtil.load(bind.ivImg, item.getPath());
        }
    }
}
