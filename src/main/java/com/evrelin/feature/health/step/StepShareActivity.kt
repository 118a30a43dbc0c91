/*
 * Builds a step-summary card, lets the user choose its background, and shares it as an image.
 * initData fills the labels from the launching intent's string extras and the stored user's avatar
 * and nickname. The view model's images are appended to a horizontal grid after a fixed camera
 * entry. Tapping an image sets the background and moves the single selection mark to it. The
 * camera entry opens a picker instead, and the title bar menu renders the card to a PNG and shares
 * it.
 */
package com.evrelin.feature.health.step

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.network.entity.health.StepShareBean
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.AppPath
import com.evrelin.common.utils.ShareUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commonui.utils.pictureselector.PictureSelectorUtil
import com.evrelin.commponent.module.health.StepShareAdapter
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityStepShareBinding
import com.evrelin.feature.health.viewmodel.StepShareViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class StepShareActivity : BaseActivity<StepShareViewModel, ActivityStepShareBinding>() {

    /**
     * Holds the camera drawable at index 0, followed by StepShareDetailBean items, so each adapter
     * position is an image index plus one.
     */
    private val mAdapter: StepShareAdapter = StepShareAdapter()

    override fun initData() {
        super.initData()

        val timeStamp = intent.getStringExtra("timeStamp")
        val step = intent.getStringExtra("step")
        val kcal = intent.getStringExtra("kcal")
        val distance = intent.getStringExtra("distance")

        // Missing or empty extras fall back to "0" for steps and calories and "0.0" for distance;
        // the time label is shown exactly as passed.
        mBinding.stepTv.text = if (TextUtils.isEmpty(step)) "0" else step

        mBinding.calorieTv.text = if (TextUtils.isEmpty(kcal)) "0" else kcal

        mBinding.distanceTv.text = if (TextUtils.isEmpty(distance)) "0.0" else distance

        mBinding.time.text = timeStamp

        // unit 1 is kilometres, anything else miles
        mBinding.distanceUnit.text =
            getString(if (UnitConvertUtils.getUnit() == 1) R.string.unit_gongli else R.string.mile)

        // Without a stored user, the avatar and name views keep their layout defaults.
        UserDao.getUser()?.let {
            ImageUtil.loadImageWithCircleCrop(mBinding.icon, it.avatar)

            mBinding.name.text = it.nickname
        }
    }

    override fun initViews() {
        super.initViews()

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()

                // Only shareLayout is captured, so the shared image is the card as currently
                // drawn, background included.
                val bitmap = ImageUtils.view2Bitmap(mBinding.shareLayout)

                // The millisecond prefix gives each share its own file name in the image cache.
                val imageCachePath = AppPath.getAppImageCache() + System.currentTimeMillis() + "_temp_share.png"

                ImageUtils.save(bitmap, imageCachePath, Bitmap.CompressFormat.PNG)

                ShareUtils.shareImage(this@StepShareActivity, imageCachePath)
            }
        })

        // Two rows laid out horizontally: items fill columns of two and the list scrolls sideways.
        mBinding.recyclerview.layoutManager = GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)

        mBinding.recyclerview.adapter = mAdapter

        // The click handler's position-minus-one offset depends on this entry staying at position
        // 0.
        mAdapter.addData(R.drawable.ic_step_camera)

        mAdapter.setOnItemClickListener { _, _, position ->
            if (position != 0) {
                // item 0 is the camera entry, so images are shifted by one
                val imgUrl = mViewModel.imagesData.value!![position - 1].img

                ImageUtil.load(mBinding.ivBg, imgUrl)
                // Clears whichever image is currently selected and refreshes only that row, so at
                // most one item shows the mark.
                mAdapter.data.firstOrNull {
                    if (it is StepShareBean.StepShareDetailBean)
                        it.select
                    else
                        false
                }?.let {
                    val data = (it as StepShareBean.StepShareDetailBean)
                    data.select = false
                    val index = mAdapter.data.indexOf(data)
                    // The index is passed both as the position and as the change payload.
                    mAdapter.notifyItemChanged(index, index)
                }

                (mAdapter.data[position] as StepShareBean.StepShareDetailBean).select = true

                mAdapter.notifyItemChanged(position, position)
            } else {
                selectImg()
            }
        }
    }

    private fun selectImg() {
        PictureSelectorUtil.selectPicSingle(this, null, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                // Only the first picked item is used, and its realPath is passed to the loader as
                // is; the grid's selection mark is not changed.
                val localMedia = result?.get(0)

                val mPath =
                    localMedia?.realPath

                ImageUtil.load(mBinding.ivBg, mPath)
            }

            // Cancelling leaves the current background as it was.
            override fun onCancel() {

            }
        })
    }

    override fun loadData() {
        super.loadData()

        mViewModel.getImages()
    }

    override fun addObserve() {
        super.addObserve()

        mViewModel.imagesData.observe(this) {
            // Each emission is appended after the existing items, so the camera entry stays first;
            // the first image becomes the background, but no item is marked selected.
            mAdapter.addData(it)
            if (it.isNotEmpty()) {
                ImageUtil.load(mBinding.ivBg, it[0].img)
            }
        }
    }

    companion object {

        /**
         * Packs the four display strings under the extra keys that initData reads back.
         */
        fun startStepShareActivity(
            context: Context,
            timeStamp: String,
            step: String,
            kcal: String,
            distance: String
        ) {
            val intent = Intent(context, StepShareActivity::class.java)
            intent.putExtra("timeStamp", timeStamp)
            intent.putExtra("step", step)
            intent.putExtra("kcal", kcal)
            intent.putExtra("distance", distance)
            context.startActivity(intent)
        }


    }
}
