/*
 * Shows the signed-in user's avatar and nickname, with rows that open the profile, settings, help
 * and about screens. Tapping the avatar lets the user pick and crop a picture, which is then
 * uploaded. A successful upload sets the avatar URL and saves the full profile, and a successful
 * save reloads the avatar image. The avatar also reloads when the global avatar live data reports
 * true.
 */
package com.evrelin.fit.view.user;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.evrelin.common.GlobalLiveDataManager;
import com.evrelin.common.base.BaseFragment;
import com.evrelin.common.storage.UserDao;
import com.evrelin.common.storage.model.UserModel;
import com.evrelin.commonui.utils.pictureselector.PictureSelectorUtil;
import com.evrelin.commponent.Navigator;
import com.evrelin.feature.user.info.UserInfoActivity;
import com.evrelin.feature.user.viewmodel.UserInfoViewModel;
import com.evrelin.fit.databinding.FragmentMineBinding;
import com.evrelin.fit.view.app.help.EditHelpActivity;
import com.evrelin.fit.view.app.setting.AboutActivity;
import com.evrelin.fit.view.app.setting.SettingActivity;
import com.evrelin.module.data.sync.OssManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<UserInfoViewModel, FragmentMineBinding> {
    private static final String TAG = "ZhMineFragment";
    /**
     * Read once when the fragment is constructed; the avatar upload writes into this copy before
     * saving it.
     */
    private final UserModel userModel;

    public MineFragment() {
        this.userModel = UserDao.getUser();
    }

    @Override
    public void addObserve() {
        super.addObserve();
        mViewModel.getUserAllInfoUpdateResult().observe(this, result -> {
            if (result.getFirst()) {
                updateView();
            }
        });

        GlobalLiveDataManager.Companion.getInstance().getAvatarLiveData().observe(this, result -> {
            if (result) {
                updateView();
            }
        });

        mViewModel.getUploadAvatarResult().observe(this, result -> {
            boolean success = result.getFirst();
            if (success) {
                // The URL is the OSS base and the returned key joined directly, so any separator
                // must already be in one of them; the same object is then saved with the value 3.
                userModel.setAvatar(OssManager.INSTANCE.getOSS_URL() + result.getSecond());
                mViewModel.userAllInfoUpdate(userModel, 3);
            }
        });
    }

    private void updateView() {
        // Reads the user again from UserDao instead of the cached userModel, so it shows whatever
        // avatar was last stored.
        Glide.with(mContext).load(UserDao.getUser().getAvatar()).into(mBinding.ivIcon);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so a nickname changed on another screen shows on return.
        mBinding.tvUserName.setText(UserDao.getUser().getNickname());
    }

    @Override
    public void loadData() {
        super.loadData();
        // Passing null clears the title bar's back icon.
        mBinding.titleBar.setIvBack(null);
        updateView();

        mBinding.ivIcon.setOnClickListener(v ->
                PictureSelectorUtil.selectPicSingleWithCrop(requireActivity(), true, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first picked item is used, since the picker is opened in single
                        // mode.
                        LocalMedia localMedia = result.get(0);
                        // Uses the cropped file when cropping happened, otherwise the original
                        // file path; its file name goes along with the path to the upload.
                        String path = localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath();
                        mViewModel.uploadAvatar(FileUtils.getFileName(path), path);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));

        mBinding.clData.setOnClickListener(v -> Navigator.start(mContext, UserInfoActivity.class));
        mBinding.clSetting.setOnClickListener(v -> Navigator.start(mContext, SettingActivity.class));
        mBinding.clIss.setOnClickListener(v -> Navigator.start(mContext, EditHelpActivity.class));
        mBinding.clAbout.setOnClickListener(v -> Navigator.start(mContext, AboutActivity.class));

    }

}
