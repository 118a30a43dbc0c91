package com.evrelin.feature.device.dialog;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.evrelin.common.utils.StringUtils;
import com.evrelin.commonui.dialog.SetHrDialog;
import com.evrelin.feature.device.R;

/**
 * Wheel picker for how many likes one tap on the watch sends to a short video (1 to 10). The chosen
 * number is kept under "short_video_num_like_key", which DeviceOtherSettingActivity reads back.
 */
public class SetShortVideoLikeDialog extends SetHrDialog {

    static final String KEY = "short_video_num_like_key";

    public SetShortVideoLikeDialog(Context context, int likeNum) {
        super(context, new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"},
                StringUtils.getString(R.string.jdev_unit_likes), likeNum);
    }

    @Override
    public void setCallBack(OnSetHrDialogCallBack callBack) {
        super.setCallBack(num -> {
            SPUtils.getInstance().put(KEY, num);
            if (callBack != null) {
                callBack.onSelect(num);
            }
        });
    }
}
