/*
 * Binds each feedback type model to a row with its name and an optional tip, and passes row taps
 * to the supplied callback with the item's position. The tip view is hidden whenever the tip text
 * is empty, so rows without a tip collapse.
 */
package com.evrelin.fit.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.evrelin.commonui.viewHolder.BaseAdapter;
import com.evrelin.commonui.viewHolder.BaseViewHolder;
import com.evrelin.fit.databinding.ItemFeedbacktypeBinding;
import com.evrelin.fit.view.user.bean.FeedBackTypeModel;

import java.util.List;

public class FeedBackTypeAdapter extends BaseAdapter<FeedBackTypeModel, ItemFeedbacktypeBinding> {
    private final OnFeedBackTypeCallBack callBack;

    public FeedBackTypeAdapter(List<FeedBackTypeModel> data, OnFeedBackTypeCallBack callBack) {
        super(ItemFeedbacktypeBinding::inflate, data);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder<ItemFeedbacktypeBinding> holder, FeedBackTypeModel item) {
        holder.getBinding_2().tvTypeName.setText(item.getTypeName());
        holder.getBinding_2().tip.setText(item.getTip());
        // Visibility is set in both branches because a recycled holder can still carry the
        // previous row's hidden or visible state.
        if (TextUtils.isEmpty(item.getTip())) {
            holder.getBinding_2().tip.setVisibility(View.GONE);
        } else {
            holder.getBinding_2().tip.setVisibility(View.VISIBLE);
        }
        // The position is looked up from the item when the row is tapped, not captured from the
        // holder when it is bound.
        holder.getBinding_2().llMain.setOnClickListener(v -> callBack.toFeedBackType(getItemPosition(item), item));
    }

    public interface OnFeedBackTypeCallBack {
        void toFeedBackType(int position, FeedBackTypeModel item);
    }
}
