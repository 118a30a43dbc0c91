/*
 * Renders a list of points tasks, each row showing a localized task name, a "+score" label and a
 * status button whose styling and click action depend on the task's progress. Binding and click
 * handling read the same two checks: isOver() == 1 means finished and inert; otherwise a current
 * value at or above the comparing value means claimable, and a lower value means still in
 * progress. Taps on the status button go to the callback as either receive or go.
 */
package com.evrelin.fit.view.adapter;

import android.content.Context;

import com.evrelin.common.base.BaseApplication;
import com.evrelin.common.storage.model.IntegralTask;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.viewHolder.BaseAdapter;
import com.evrelin.commonui.viewHolder.BaseViewHolder;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.ItemIntegrationBinding;

import java.util.List;

public class IntegrationAdapter extends BaseAdapter<IntegralTask, ItemIntegrationBinding> {
    private final OnIntegrationAdapterCallBack callBack;

    public IntegrationAdapter(List<IntegralTask> list, OnIntegrationAdapterCallBack callBack) {
        super(ItemIntegrationBinding::inflate, list);
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder<ItemIntegrationBinding> holder, IntegralTask item) {
        holder.getBinding_2().tvTask.setText(getTaskName(item));
        // The finished state wins over progress: a task with isOver 1 gets the finished styling
        // even when its current value has reached the target.
        if (item.isOver() == 1) {
            holder.getBinding_2().tvStatus.setBackgroundResource(R.drawable.shape_bg_f1f1f2);
            holder.getBinding_2().tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            holder.getBinding_2().tvStatus.setText(StringUtils.getString(R.string.tip_21_0519_28));
        } else {
            // Reaching the target exactly counts as claimable: current 5 against comparing 5 takes
            // this branch, while current 4 takes the else branch.
            if (item.getCurrentValue() >= item.getComparingValue()) {
                holder.getBinding_2().tvStatus.setBackgroundResource(R.drawable.shape_bg_1890ff);
                holder.getBinding_2().tvStatus.setTextColor(getContext().getResources().getColor(R.color.white));
                holder.getBinding_2().tvStatus.setText(StringUtils.getString(R.string.tip_21_0519_26));
            } else {
                holder.getBinding_2().tvStatus.setBackgroundResource(R.drawable.shape_transp_line_1890ff);
                holder.getBinding_2().tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_ec7445));
                holder.getBinding_2().tvStatus.setText(StringUtils.getString(R.string.tip_21_0519_27));
            }
        }
        holder.getBinding_2().tvCount.setText("+" + item.getTaskScore());

        // The click repeats the state checks instead of caching the result from bind time, so it
        // reads the item's fields at the moment of the tap; finished tasks ignore the tap.
        holder.getBinding_2().tvStatus.setOnClickListener(v -> {
            if (item.isOver() == 1) {
                return;
            }
            if (item.getCurrentValue() >= item.getComparingValue()) {
                // The position is resolved from the item at click time rather than captured from
                // the holder at bind time.
                callBack.onClickReceive(getItemPosition(item), item);
            } else {
                callBack.onClickGo(getItemPosition(item), item);
            }
        });
    }

    /**
     * Maps task ids 1 to 16 and 30 to the app's string resources through the application context,
     * so those names come from resources. Any other id falls back to the name carried by the task
     * itself, and a null task yields an empty string.
     */
    private String getTaskName(IntegralTask task) {
        if (task == null) {
            return "";
        }
        Context context = BaseApplication.getContext();
        switch (task.getId()) {
            case 1:
                return context.getString(R.string.tip_21_0602_liu_4);
            case 2:
                return context.getString(R.string.tip_21_0602_liu_5);
            case 3:
                return context.getString(R.string.tip_21_0602_liu_6);
            case 4:
                return context.getString(R.string.tip_21_0602_liu_7);
            case 5:
                return context.getString(R.string.tip_21_0602_liu_8);
            case 6:
                return context.getString(R.string.tip_21_0602_liu_9);
            case 7:
                return context.getString(R.string.tip_21_0602_liu_10);
            case 8:
                return context.getString(R.string.tip_21_0602_liu_11);
            case 9:
                return context.getString(R.string.tip_21_0602_liu_12);
            case 10:
                return context.getString(R.string.tip_21_0602_liu_13);
            case 11:
                return context.getString(R.string.tip_21_0602_liu_14);
            case 12:
                return context.getString(R.string.tip_21_0602_liu_15);
            case 13:
                return context.getString(R.string.tip_21_0602_liu_16);
            case 14:
                return context.getString(R.string.tip_21_0602_liu_17);
            case 15:
                return context.getString(R.string.tip_21_0602_liu_18);
            case 16:
                return context.getString(R.string.tip_21_0602_liu_19);
            case 30:
                return context.getString(R.string.yg_21_0911_01);
            default:
                return task.getTaskName();
        }
    }

    /**
     * Receive fires for claimable tasks and go for tasks still below their target; neither fires
     * for finished tasks.
     */
    public interface OnIntegrationAdapterCallBack {
        void onClickReceive(int position, IntegralTask item);

        void onClickGo(int position, IntegralTask item);
    }
}
