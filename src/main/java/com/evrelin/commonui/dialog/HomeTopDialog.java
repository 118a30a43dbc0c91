/*
 * Shows a popup menu pinned to the top-right of the screen, with the MenuBean rows listed in
 * rvDialog through the inner DialogAdapter. The constructor stores the rows and the callback.
 * initViews builds the adapter and adds a shadow to llMain, and onStart positions and sizes the
 * window. Tapping a row passes its position to OnHomeTopDialogCallBack and then closes the dialog.
 */
package com.evrelin.commonui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ShadowUtils;
import com.evrelin.commonui.R;
import com.evrelin.commonui.databinding.DialogHomeTopBinding;
import com.evrelin.commonui.databinding.ItemDialogBinding;
import com.evrelin.commonui.utils.UIHelper;
import com.evrelin.commonui.viewHolder.BaseAdapter;
import com.evrelin.commonui.viewHolder.BaseViewHolder;

import java.util.List;

public class HomeTopDialog extends BaseDialog<DialogHomeTopBinding> {

    /**
     * Kept so initViews can resolve the shadow color resource.
     */
    private final Context mContext;
    /**
     * Rows handed to DialogAdapter when initViews runs.
     */
    public List<MenuBean> items;
    public OnHomeTopDialogCallBack cb;

    public HomeTopDialog(Context context, List<MenuBean> items, OnHomeTopDialogCallBack cb) {
        super(context, R.style.BaseDialog2);
        this.mContext = context;
        this.items = items;
        this.cb = cb;
    }


    /**
     * Closes a showing menu first, so repeated calls end with a single visible menu.
     */
    public void showMenuDialog() {
        dismissMenuDialog();
        show();
    }

    /**
     * Does nothing when the menu is hidden, so the row click handler can call it without checking.
     */
    public synchronized void dismissMenuDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        DialogAdapter adapter = new DialogAdapter(items);
        mBinding.rvDialog.setAdapter(adapter);
        // The shadow radius is 12dp and the size 4dp, both converted to pixels by UIHelper.dp2px.
        ShadowUtils.apply(mBinding.llMain, new ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(mContext, R.color.color_2b000000))
                .setShadowRadius(UIHelper.dp2px(12f))
                .setShadowSize(UIHelper.dp2px(4f)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // With TOP|RIGHT gravity, the window's x and y are offsets from the right and top edges,
        // not from the left.
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int windowWidth = metrics.widthPixels;
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width wraps the menu content, and the offsets of 120 and 20 are raw pixels, not dp.
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.y = 120;
        attributes.x = 20;
        window.setAttributes(attributes);
        // The transparent window background leaves only the layout and its shadow visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    class DialogAdapter extends BaseAdapter<MenuBean, ItemDialogBinding> {

        public DialogAdapter(List<MenuBean> list) {
            super(ItemDialogBinding::inflate, list);
        }

        @Override
        protected void convert(BaseViewHolder<ItemDialogBinding> holder, MenuBean bean) {
            ItemDialogBinding binding = holder.getBinding_2();
            binding.tvText.setText(bean.text);
            // An icon of 0 means no resource, so the icon is GONE and the text takes its space.
            // The else branch must restore VISIBLE because holders are reused for other rows.
            if (bean.icon == 0) {
                binding.ivIcon.setVisibility(View.GONE);
            } else {
                binding.ivIcon.setVisibility(View.VISIBLE);
                binding.ivIcon.setImageResource(bean.icon);
            }
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up from the bean at click time, and the callback
                    // fires before the menu closes.
                    cb.onItemClick(getItemPosition(bean));
                    dismissMenuDialog();
                }
            });
            // Only the last row hides its divider. For example, with 3 rows, only the bean at
            // position 2 matches getItemCount() - 1. INVISIBLE keeps the divider's space, so every
            // row stays the same height.
            if (getItemCount() - 1 == getItemPosition(bean)) {
                binding.line.setVisibility(View.INVISIBLE);
            } else {
                binding.line.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Receives the index of the tapped row in items.
     */
    public interface OnHomeTopDialogCallBack {

        void onItemClick(int position);

    }

    /**
     * One menu row: its text and a drawable resource id, where 0 hides the icon.
     */
    public static class MenuBean {

        String text;
        int icon;

        public MenuBean(String text, int icon) {
            this.text = text;
            this.icon = icon;
        }
    }
}
