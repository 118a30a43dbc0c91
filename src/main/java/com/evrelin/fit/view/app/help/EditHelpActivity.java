/*
 * Collects a help or feedback report. The user picks a problem type on a separate screen, types a
 * description and attaches up to three images, then submits through the view model. The chosen
 * type's name and number come back through an activity result launcher. Images live in
 * selectionData and are mirrored into a horizontal thumbnail list that ends in an add slot.
 * Submission passes validation and an optional log-consent dialog before postHttp, and a
 * successful post result opens the result screen with the returned issue code. Page start and end
 * events are reported on resume and pause.
 */
package com.evrelin.fit.view.app.help;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evrelin.common.base.BaseActivity;
import com.evrelin.common.permissions.PermissionGroup;
import com.evrelin.common.permissions.PermissionsManager;
import com.evrelin.commonui.MyTitleBar;
import com.evrelin.commonui.TextWatcherAdapter;
import com.evrelin.commonui.dialog.CommonBottomTipDialog;
import com.evrelin.commonui.dialog.LoadingDialog;
import com.evrelin.commonui.utils.PermissionsTipHelper;
import com.evrelin.commonui.utils.UIHelper;
import com.evrelin.commonui.utils.pictureselector.PictureSelectorUtil;
import com.evrelin.commponent.Navigator;
import com.evrelin.commponent.module.bi.PageEventConstants;
import com.evrelin.commponent.module.bi.PageEventManager;
import com.evrelin.fit.R;
import com.evrelin.fit.databinding.ActivityEdithelpBinding;
import com.evrelin.fit.view.user.user.FeedBackTypeActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class EditHelpActivity extends BaseActivity<EditHelpViewModel, ActivityEdithelpBinding> {
    /**
     * Problem type number returned by the type picker; it stays 0 until a type is chosen, or if
     * the result carries no number.
     */
    private int problemTypeNum;
    private ActivityResultLauncher activityResultLauncher;
    /**
     * The source of truth for attached images; the adapter list is rebuilt from it after every
     * change.
     */
    private final List<LocalMedia> selectionData = new ArrayList<>();
    private boolean isFromEar;
    /**
     * Sent with every submission; initData sets it to 2 before any submit can happen.
     */
    private int equipmentType = -1;
    private SelectImgAdapter mAdapter = new SelectImgAdapter();
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initData() {
        // The type row's click listener calls launch() on this field, so it must be registered
        // before that row can be tapped. Only an OK result updates the type label and number, so
        // cancelling keeps the previous choice.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                String typeName = result.getData().getStringExtra("typeName");
                mBinding.tvType.setText(typeName);
                problemTypeNum = result.getData().getIntExtra("problemTypeNum", 0);
            }
        });
        isFromEar = getIntent().getBooleanExtra("isFromEar", false);
        equipmentType = 2;
        mBinding.rvImg.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Adds 8dp to the right of every item, including the add slot, to space out the horizontal
        // row.
        mBinding.rvImg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = UIHelper.dp2px(8);
            }
        });
        mBinding.rvImg.setAdapter(mAdapter);
        // Builds the initial list, which with no photos holds only the add slot.
        setData(selectionData);
    }

    @Override
    public void initViews() {
        initListener();
    }

    private void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }

            @Override
            public void onClickMenu() {
                Navigator.start(context, MyFeedbackActivity.class);
            }
        });
        mBinding.etContent.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The submit background switches between two drawables depending on whether the
                // text is empty. This changes only the look; submit() still does its own
                // validation.
                if (TextUtils.isEmpty(mBinding.etContent.getText().toString())) {
                    mBinding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_dddddd_r12));
                } else {
                    mBinding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_primary_r6));
                }
            }
        });
        mBinding.tvSubmit.setOnClickListener(v -> submit());
        mBinding.llType.setOnClickListener(v -> activityResultLauncher.launch(new Intent(this, FeedBackTypeActivity.class)));

        // A tap anywhere on an item, whether a thumbnail or the add slot, opens the picker.
        mAdapter.setOnItemClickListener((adapter, view, position) -> selectPhoto());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks come only from the delete icon on image items. Because the add slot is
            // always appended after the images, an image's adapter position equals its index in
            // selectionData.
            selectionData.remove(position);
            setData(selectionData);
        });
    }

    private void selectPhoto() {
        // The current selection is handed to the picker. On a result the list is replaced
        // wholesale rather than appended to, and cancelling leaves it unchanged.
        PictureSelectorUtil.selectPicMultiple(this, selectionData, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                selectionData.clear();
                selectionData.addAll(result);
                setData(selectionData);
            }

            @Override
            public void onCancel() {
            }
        }, new OnPermissionsInterceptListener() {
            @Override
            public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                PermissionsManager.queryPermission(new PermissionsManager.Callback() {
                    @Override
                    public void onGranted() {
                        call.onCall(permissionArray, true);
                    }

                    @Override
                    public void onShowDesc() {
                        Activity activity = ActivityUtils.getTopActivity();
                        if (activity == null) {
                            return;
                        }
                        // The explanation is posted through the main-thread handler after 250 ms
                        // onto the top activity's window, and it is skipped when no activity is on
                        // top.
                        handler.postDelayed(() -> PermissionsTipHelper.showDesc(activity.getWindow().getDecorView(), "FILE", "CAMERA"), 250L);
                    }

                    @Override
                    public void onDenied() {

                    }
                }, PermissionGroup.CAMERA_PERMISSIONS);
            }

            @Override
            public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                return PermissionsManager.checkPermission(PermissionGroup.CAMERA_PERMISSIONS);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page tag is chosen from isFromEar, so the end event in onPause uses the same tag as
        // this start event.
        PageEventManager.get().onPageStart(isFromEar ? PageEventConstants.PAGE_EAR_MINE_HELP : PageEventConstants.PAGE_MINE_QUESTION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(isFromEar ? PageEventConstants.PAGE_EAR_MINE_HELP : PageEventConstants.PAGE_MINE_QUESTION);
    }

    /**
     * Converts the selection into adapter items and appends an empty-path entry as the add slot
     * while there are fewer than three images. For example, 2 photos give 3 items with the last
     * one an add slot, while 3 photos give 3 image items and no slot.
     */
    private void setData(List<LocalMedia> photos) {
        List<ImgEntity> list = new ArrayList<>();
        for (LocalMedia m : photos) {
            list.add(new ImgEntity(m.getPath()));
        }
        if (photos.size() < 3) {
            list.add(new ImgEntity(""));
        }
        mAdapter.setNewInstance(list);
    }

    private void submit() {
        // The checks run in order and stop at the first failure: a type must be chosen, then a
        // description entered, then log consent given.
        if (TextUtils.isEmpty(mBinding.tvType.getText().toString())) {
            ToastUtils.showShort(R.string.tip_21_0630_01);
            return;
        }
        if (TextUtils.isEmpty(mBinding.etContent.getText().toString())) {
            ToastUtils.showShort(R.string.tip9);
            return;
        }
        if (!mBinding.checkBoxLog.isChecked()) {
            showLogTipDialog();
            return;
        }
        // With the log box ticked, the feedback is posted at once with the log flag set.
        postFeedback(true, false);
    }

    /**
     * The status is true when either the box was ticked or the user agreed in the dialog. For
     * example, (false, true) from the dialog's success path gives true, and (false, false) gives
     * false.
     */
    private void postFeedback(Boolean isChecked, Boolean isConfirmed) {
        boolean status = false;
        if (isChecked || isConfirmed) {
            status = true;
        }
        mViewModel.postHttp(problemTypeNum, mBinding.tvType.getText().toString(), mBinding.etContent.getText().toString(), selectionData, equipmentType, status);
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoading(context);
    }

    @Override
    public void dismissLoading() {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void addObserve() {
        // Every emitted post result is treated as success: its string becomes the issue code extra
        // for the result screen, and this screen then finishes.
        mViewModel.getPostResult().observe(this, s -> {
            Bundle bundle = new Bundle();
            bundle.putString("issueCode", s);
            Navigator.start(context, HelpResultActivity.class, bundle);
            finish();
        });
    }

    private void showLogTipDialog() {
        String title = getString(R.string.device_logcat_dialog_title);
        String desc = getString(R.string.device_logcat_dialog_desc);
        CommonBottomTipDialog dialog = new CommonBottomTipDialog(context, title, desc, new String[]{getString(R.string.device_logcat_submit_directly), getString(R.string.device_logcat_agree_and_submit)});
        // The dialog's success callback posts with the log flag set, and its fail callback posts
        // without it.
        dialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {
            @Override
            public void onSuccess() {
                postFeedback(false, true);
            }

            @Override
            public void onFail() {
                postFeedback(false, false);
            }
        });
        // Back presses and outside touches cannot dismiss the dialog, so one of the two callbacks
        // must end it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
