/*
 * Builds a ranking share card and shares it as an image. initData reads the snapshot ImageModel
 * and rank from the intent; initViews sizes the background and snapshot to the screen width minus
 * 40 dp and fills in the user, the current time and the rank; loadData requests a URL that the
 * observer turns into a QR code. The menu button captures the scroll view, saves it as a JPEG,
 * opens sharing, reports two share tasks and closes.
 */
package com.evrelin.feature.user.ranking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.king.zxing.util.CodeUtils;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.common.utils.AppPath;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.common.utils.ShareUtils;
import com.evrelin.common.work.IntegralTaskBiz;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.utils.ImageUtil;
import com.evrelin.commonui.utils.ImageUtils;
import com.evrelin.commonui.utils.UIHelper;
import com.evrelin.feature.user.R;
import com.evrelin.feature.user.databinding.ActivityRankingshareBinding;

public class RankingShareActivity extends BaseActivity<RankingShareViewModel, ActivityRankingshareBinding> {
    private ImageModel contentImage = null;
    private int ranking;

    @Override
    public void initData() {
        contentImage = (ImageModel) getIntent().getSerializableExtra("contentImage");
        ranking = getIntent().getIntExtra("ranking", 0);
    }

    @Override
    public void initViews() {
        int width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(40);
        // Keeps the background at a 634:451 shape; a width of 1000 px gives 1000 * 451 / 634 =
        // 711.
        int height = width * 451 / 634;
        UIHelper.setViewSize(mBinding.ivBg, width, height);
        ImageUtil.load(this, R.drawable.image_share_ranking_bg, mBinding.ivBg);

        UserModel user = UserDao.getUser();
        ImageUtil.load(this, user.getAvatar(), mBinding.ivAvatar);
        mBinding.tvName.setText(user.getNickname());
        mBinding.tvTime.setText(DateUtil.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        mBinding.tvNo.setText(String.format("NO.%s", ranking));

        // Scales the snapshot to the card width while keeping its shape; a 1080x2400 image at
        // width 1000 gives 1000 * 2400 / 1080 = 2222.
        int contentHeight = width * contentImage.getHeight() / contentImage.getWidth();
        UIHelper.setViewSize(mBinding.ivContent, width, contentHeight);
        ImageUtil.load(this, contentImage.getPath(), mBinding.ivContent);
        mBinding.topBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                Bitmap bitmap = ImageUtils.shotNestedScrollView(mBinding.mNestedScrollView);
                String path = AppPath.getAppImageCache() + System.currentTimeMillis() + "_rank_share_temp.jpg";
                com.blankj.utilcode.util.ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
                ShareUtils.shareImage(context, path);
                // Both the first-share and everyday-share tasks are reported on every share.
                IntegralTaskBiz.integralTaskDone(IntegralTaskBiz.TASK_FIRST_SHARE);
                IntegralTaskBiz.integralTaskDone(IntegralTaskBiz.TASK_EVERYDAY_SHARE);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        mViewModel.qrCodeUrl();
    }

    @Override
    public void addObserve() {
        mViewModel.getQrCodeUrlResult().observe(this, url -> {
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            // Encodes the returned URL as a 400 px QR code with the launcher icon as its centre
            // logo.
            Bitmap bitmap = CodeUtils.createQRCode(url, 400, logoBitmap);
            mBinding.ivQr.setImageBitmap(bitmap);
        });
    }
}
