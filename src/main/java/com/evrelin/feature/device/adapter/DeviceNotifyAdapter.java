/*
 * Binds each app-message row in a list: picks the icon from the message's package name, shows the
 * app name, and mirrors the model's open flag in a switch. Switch toggles go, together with that
 * row's model, to the listener given to the constructor, which decides what a toggle does.
 */
package com.evrelin.feature.device.adapter;

import com.evrelin.common.storage.model.AppMessageModel;
import com.evrelin.commonui.utils.ImageUtil;
import com.evrelin.commonui.viewHolder.BaseAdapter;
import com.evrelin.commonui.viewHolder.BaseViewHolder;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ItemDeviceMsgBinding;

public class DeviceNotifyAdapter extends BaseAdapter<AppMessageModel, ItemDeviceMsgBinding> {

    /**
     * Called from the switch listener set in convert, once for each user toggle of any row's
     * switch.
     */
    private final onAppMsgCheckedChangeListener mListener;

    public interface onAppMsgCheckedChangeListener{
        void onCheckedChanged(AppMessageModel model,boolean isChecked);
    }

    public DeviceNotifyAdapter(onAppMsgCheckedChangeListener listener) {
        super(ItemDeviceMsgBinding::inflate);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder<ItemDeviceMsgBinding> holder, AppMessageModel model) {
        ItemDeviceMsgBinding msgBinding = holder.getBinding_2();
        String pakageName = model.getPackageName();
        // Fixed category names get bundled drawables. Any other name falls to the default, which
        // uses the model's own icon; when that icon is null, the image view is left as it was. A
        // null package name makes this switch throw NullPointerException.
        switch (pakageName) {
            case "Call":
                ImageUtil.load(getContext(), R.drawable.ic_msg_tel, msgBinding.ivIcon);
                break;
            case "Mail":
                ImageUtil.load(getContext(), R.drawable.ic_msg_mail, msgBinding.ivIcon);
                break;
            case "Messages":
                ImageUtil.load(getContext(), R.drawable.ic_msg_message, msgBinding.ivIcon);
                break;
            case "Calendar":
                ImageUtil.load(getContext(), R.drawable.ic_msg_calendar, msgBinding.ivIcon);
                break;
            case "Other":
                ImageUtil.load(getContext(), R.drawable.ic_msg_other, msgBinding.ivIcon);
                break;
            case "ChatGpt":
                ImageUtil.load(getContext(), R.drawable.icon_chat_gpt, msgBinding.ivIcon);
                break;
            default:
                if(model.getAppIcon()!=null){
                    msgBinding.ivIcon.setImageDrawable(model.getAppIcon());
                }
                break;
        }
        msgBinding.tvName.setText(model.getAppName());
        // The listener is cleared before setChecked so that restoring the saved state does not
        // report a toggle. It is then reattached with this row's model.
        msgBinding.notifySwitch.setOnCheckedChangeListener(null);
        msgBinding.notifySwitch.setChecked(model.isOpen());
        msgBinding.notifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> mListener.onCheckedChanged(model,isChecked));
    }
}
