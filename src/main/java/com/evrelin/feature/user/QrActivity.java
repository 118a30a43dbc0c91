/*
 * Shows a shareable card with the user's avatar, name, ID, QR code and activity totals. initViews
 * wires the title bar and share button and immediately renders any cached model. loadData asks the
 * view model to fetch fresh data, and the observer set up in addObserve re-renders the card
 * through the same showQrCode path. share renders the card view to a JPEG, shares the file and
 * reports two integral tasks. onResume and onPause bracket the page-view analytics for this
 * screen.
 */
package com.evrelin.feature.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.TimeUtils;
import com.king.zxing.util.CodeUtils;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.network.entity.QrCodeModel;
import com.evrelin.common.storage.HttpCacheManager;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.utils.AppPath;
import com.evrelin.common.utils.ShareUtils;
import com.evrelin.common.work.IntegralTaskBiz;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.utils.ImageUtil;
import com.evrelin.commonui.utils.ImageUtils;
import com.evrelin.commponent.module.bi.PageEventConstants;
import com.evrelin.commponent.module.bi.PageEventManager;
import com.evrelin.feature.user.databinding.ActivityQrBinding;
import com.evrelin.feature.user.viewmodel.MyQrCodeViewModel;

/**
 * 我的二维码
 */

public class QrActivity extends BaseActivity<MyQrCodeViewModel, ActivityQrBinding> {

    @Override
    public void initViews() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                share();
            }
        });

        mBinding.btnShare.setOnClickListener(v -> share());
        // The cached model fills the card before the network result arrives; a null cache is
        // ignored by the guard in showQrCode.
        showQrCode(HttpCacheManager.getQrCodeModel());
    }

    @Override
    protected void onResume() {
        super.onResume();

        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_QR_CODE);
    }

    @Override
    protected void onPause() {
        super.onPause();

        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_QR_CODE);
    }

    @Override
    public void loadData() {
        mViewModel.qrCode();
    }

    @Override
    public void addObserve() {
        mViewModel.getQrCodeResult().observe(this, this::showQrCode);
    }

    private void share() {

        Bitmap bitmap = ImageUtils.getBitmapFromView(mBinding.mCardView);
        // The current millisecond timestamp makes each share write its own file, so an earlier
        // shared image is not overwritten.
        String path = AppPath.getAppImageCache() + System.currentTimeMillis() + "_my_qrcode_share.jpg";
        com.blankj.utilcode.util.ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);

        ShareUtils.shareImage(this, path);
        // Both share tasks are reported on every call, right after the share is launched, without
        // waiting for any share result.
        IntegralTaskBiz.integralTaskDone(IntegralTaskBiz.TASK_FIRST_SHARE);
        IntegralTaskBiz.integralTaskDone(IntegralTaskBiz.TASK_EVERYDAY_SHARE);

    }

    private void showQrCode(QrCodeModel m) {
        if (m == null) return;

        ImageUtil.loadHead(mBinding.ivAvatar, m.getAvatar());
        mBinding.tvName.setText(m.getNickname());
        mBinding.tvId.setText(String.format("ID:%s", m.getUid()));
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // The QR content is the server-supplied code string with a WKUserID query parameter
        // holding the local uid appended, encoded at size 400, and the launcher icon is passed as
        // the logo.
        Bitmap codeBitmap = CodeUtils.createQRCode(m.getQrcode() + "?WKUserID=" + UserDao.getUid(), 400, logo);
        mBinding.ivQr.setImageBitmap(codeBitmap);
        if (logo.isRecycled()) logo.recycle();
        if (codeBitmap.isRecycled()) codeBitmap.recycle();

        mBinding.tvStepCount.setText(String.valueOf(m.getTotalSteps()));
        mBinding.tvKcal.setText(String.valueOf(m.getTotalCalories()));
        // The distance is formatted to two decimals in the default locale, so 3.14159 becomes
        // "3.14" and may use a comma separator in some locales.
        mBinding.tvKm.setText(String.format("%.2f", m.getTotalDistance()));

        // With no positive join timestamp, the tip text keeps whatever it already showed.
        if (m.getTimestamp() <= 0) return;

        // The timestamp is in seconds, so it is multiplied by 1000 to get the milliseconds that
        // millis2String expects.
        String date = TimeUtils.millis2String(m.getTimestamp() * 1000, "yyyy.MM.dd");
        String text = date + " " + getString(R.string.qr_jiaru) + " WearFit" + "\n" + getString(R.string.qr_saomiaoerweima);
        mBinding.tvTip.setText(text);

    }
}
