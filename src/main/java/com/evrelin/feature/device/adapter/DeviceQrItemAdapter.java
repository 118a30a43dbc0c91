/*
 * Binds a list of string keys to rows with an icon and a display label, and forwards row clicks to
 * a callback. The constructor takes the activity used to load images, the key list handed to the
 * base adapter, and the callback. For each row, convert maps the key to a drawable and a label,
 * then sets the click handler.
 */
package com.evrelin.feature.device.adapter;

import android.app.Activity;

import com.blankj.utilcode.util.LanguageUtils;
import com.evrelin.commonui.utils.ImageUtil;
import com.evrelin.commonui.viewHolder.BaseAdapter;
import com.evrelin.commonui.viewHolder.BaseViewHolder;
import com.evrelin.feature.device.R;
import com.evrelin.feature.device.databinding.ItemDeviceqrBinding;

import java.util.List;

public class DeviceQrItemAdapter extends BaseAdapter<String, ItemDeviceqrBinding> {

    private final Activity activity;
    /**
     * Receives the raw key of a clicked row, not its display label; for example, it receives
     * "WhatsAPP" rather than "WhatsApp".
     */
    private final OnDeviceQrItemAdapterCallBack callBack;

    public DeviceQrItemAdapter(Activity activity, List<String> data,OnDeviceQrItemAdapterCallBack mCallBack) {
        super(ItemDeviceqrBinding::inflate,data);
        this.activity = activity;
        this.callBack = mCallBack;
    }

    @Override
    protected void convert(BaseViewHolder<ItemDeviceqrBinding> holder, String item) {
        // Each case pairs a drawable with a label, and the key and label can differ, as when
        // "WhatsAPP" shows "WhatsApp". There is no default, so a key not listed here leaves the
        // row's icon and label unchanged.
        switch (item) {
            case "WhatsAPP":
                ImageUtil.load(activity, R.drawable.ic_qritem_whatsapp, holder.getBinding_2().ivIcon);
                holder.getBinding_2().tvName.setText("WhatsApp");
                break;
            case "PayPal":
                ImageUtil.load(activity, R.drawable.ic_qritem_paypal, holder.getBinding_2().ivIcon);
                holder.getBinding_2().tvName.setText("PayPal");
                break;
            case "FaceBook":
                ImageUtil.load(activity, R.drawable.ic_qritem_facebook, holder.getBinding_2().ivIcon);
                holder.getBinding_2().tvName.setText("FaceBook");
                break;
            case "X":
                ImageUtil.load(activity, R.drawable.ic_qritem_twitter, holder.getBinding_2().ivIcon);
                holder.getBinding_2().tvName.setText("X");
                break;
            case "QQ":
                ImageUtil.load(activity, R.drawable.ic_qritem_qq, holder.getBinding_2().ivIcon);
                holder.getBinding_2().tvName.setText("QQ");
                break;
            case "AliPay":
                ImageUtil.load(activity, R.drawable.ic_qritem_alipay, holder.getBinding_2().ivIcon);
                // When the system language code is "zh" or "zh-tw", the Chinese name is shown;
                // otherwise the English name is shown. The two WeChat cases below repeat the same
                // check.
                String systemLanguage = LanguageUtils.getSystemLanguage().getLanguage();
                if (systemLanguage.equals("zh") || systemLanguage.equals("zh-tw")) {
                    holder.getBinding_2().tvName.setText("支付宝");
                } else {
                    holder.getBinding_2().tvName.setText("Alipay");
                }
                break;

            case "WeChatPay":
                // Uses the same drawable as the WeChat case below; only the labels differ.
                ImageUtil.load(activity, R.drawable.ic_qritem_wechat, holder.getBinding_2().ivIcon);
                String weChatPayLanguage = LanguageUtils.getSystemLanguage().getLanguage();
                if (weChatPayLanguage.equals("zh") || weChatPayLanguage.equals("zh-tw")) {
                    holder.getBinding_2().tvName.setText("微信支付");
                } else {
                    holder.getBinding_2().tvName.setText("WeChatPay");
                }
                break;

            case "WeChat":

                ImageUtil.load(activity, R.drawable.ic_qritem_wechat, holder.getBinding_2().ivIcon);
                String weChatLanguage = LanguageUtils.getSystemLanguage().getLanguage();
                if (weChatLanguage.equals("zh") || weChatLanguage.equals("zh-tw")) {
                    holder.getBinding_2().tvName.setText("微信");
                } else {
                    holder.getBinding_2().tvName.setText("WeChat");
                }
                break;
        }
        // Set on every bind, so a reused row reports the key it currently shows.
        holder.getBinding_2().llMain.setOnClickListener(v-> callBack.onClickItem(item));
    }

    public interface OnDeviceQrItemAdapterCallBack{
        void onClickItem(String item);
    }
}
