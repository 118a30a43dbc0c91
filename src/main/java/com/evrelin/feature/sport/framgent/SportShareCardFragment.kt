/*
 * Fills a shareable workout card from a SportData, lets the user pick its background, and shares a
 * snapshot of the card as an image. initViews writes duration, calories, distance and either speed
 * (for cycling) or pace, loads the stored user's avatar and name, and sets up a horizontal grid
 * whose first item is a camera entry. loadData asks the view model for images, and addObserve
 * appends them after that entry and shows the first preselected one as the background. Tapping an
 * image moves the selection flag to it, and tapping the camera opens a picker. share renders
 * shareLayout to a bitmap, saves it as a jpg and passes it to ShareUtils.
 */
package com.evrelin.feature.sport.framgent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.network.entity.health.StepShareBean
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.NumberUtils
import com.evrelin.common.utils.ShareUtils
import com.evrelin.commonui.ShareView
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commonui.utils.pictureselector.PictureSelectorUtil
import com.evrelin.commponent.module.data.SportData
import com.evrelin.commponent.module.health.StepShareAdapter
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.FragmentSportShareCardBinding
import com.evrelin.feature.sport.utils.SportUtils
import com.evrelin.feature.sport.viewmodel.SportShareViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.text.SimpleDateFormat

class SportShareCardFragment : BaseFragment<SportShareViewModel, FragmentSportShareCardBinding>(),
    ShareView {

    /**
     * Must be assigned before initViews runs, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var sportData: SportData


    private val mAdapter = StepShareAdapter()


    override fun initViews() {
        super.initViews()

        // True when getUnit returns 1; it picks between the paired unit labels for pace, speed and
        // distance below.
        val mettric = UnitConvertUtils.getUnit() == 1

        mBinding.tvTimeValue.text = SportUtils.formatDate(sportData.duration)

        mBinding.tvCalorieValue.text = NumberUtils.formatNumberToInt(sportData.kcal).toString()

        // Distance is divided by 1000 before Km2Mile (for example 5000 becomes 5.0), and the
        // result is shown with two decimals.
        mBinding.tvDistanceValue.text = NumberUtils.formatNumberToStr(
            UnitConvertUtils.Km2Mile(sportData.distance / 1000.0f), 2
        )

        // Cycling shows average speed under a speed title, while every other category keeps the
        // layout's title and shows formatted average pace.
        if (SportTypeHelp.getSportCategoryID(sportData.type) == SportTypeHelp.CATEGORY_CYCLE) {
            mBinding.tvPaceTitle.text = getString(R.string.sport_speed)
            mBinding.tvPaceValue.text = NumberUtils.formatNumberToStr(
                SportUtils.speedConversion(sportData.otherEntity.averageSpeed, mettric, true),
                2
            )

            mBinding.tvPaceUnit.text =
                getString(if (mettric) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi)
        } else {
            mBinding.tvPaceValue.text = SportUtils.formatPace(
                SportUtils.paceConversion(
                    sportData.otherEntity.averagePace,
                    mettric,
                    false
                )
            )

            mBinding.tvPaceUnit.text =
                getString(if (mettric) R.string.sport_gongli else R.string.sport_yingli)
        }

        val sportName = mContext.getString(
            SportTypeHelp.getSportIdName(sportData.type)
        )
        // startTime is multiplied by 1000 because it is treated as seconds and format expects
        // milliseconds, so 1700000000 becomes 1700000000000.
        val time = SimpleDateFormat("MM/dd").format(sportData.startTime * 1000L)

        mBinding.tvTypeTime.text = sportName + " " + time

        mBinding.tvDistanceUnit.text = getString(
            if (mettric) R.string.unit_gongli else R.string.mile
        )

        initUser()

        // Two rows laid out horizontally, so items fill column by column.
        mBinding.recyclerview.layoutManager =
            GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerview.adapter = mAdapter

        // Position 0 is the camera entry; image items follow it
        mAdapter.addData(R.drawable.ic_step_camera)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (position != 0) {
                // Adapter position p maps to imagesData index p - 1 because the camera entry sits
                // at 0, so tapping position 3 loads imagesData[2].
                val bean = mViewModel.imagesData.value!![position - 1]

                ImageUtil.load(mBinding.ivBg, bean.img)

                // Clears the previously flagged item first, so at most one image is marked
                // selected after the tap.
                val select = mAdapter.data.firstOrNull {
                    it is StepShareBean.StepShareDetailBean && it.select
                }
                select?.let {
                    (select as StepShareBean.StepShareDetailBean).select = false
                    val indexOf = mAdapter.data.indexOf(select)
                    mAdapter.notifyItemChanged(indexOf, indexOf)
                }

                (adapter.data[position] as StepShareBean.StepShareDetailBean).select = true
                mAdapter.notifyItemChanged(position, position)
            } else {
                selectImg()
            }
        }
    }


    private fun selectImg() {
        PictureSelectorUtil.selectPicSingle(
            activity, null, object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                    // Only the first picked item is used, and a null result leads to a null path.
                    val picPath = result?.get(0)?.realPath
                    ImageUtil.load(mBinding.ivBg, picPath)
                }

                override fun onCancel() {

                }
            })
    }

    private fun initUser() {
        // When no user is stored, the avatar and name views are left unchanged.
        UserDao.getUser()?.apply {
            ImageUtil.loadImageWithCircleCrop(mBinding.ivUserAvatar, avatar)
            mBinding.tvUserName.text = nickname
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getImages()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.imagesData.observe(this) {
            // Appended after the camera entry, so images start at adapter position 1, which
            // matches the position - 1 lookup in the click listener.
            mAdapter.addData(it)
            val select = it.filter {
                it.select
            }
            if (select.isNotEmpty())
                ImageUtil.load(mBinding.ivBg, select[0].img)

        }
    }

    override fun share() {
        // The file name is the current time in milliseconds, so shares made at different moments
        // produce different files.
        ShareUtils.shareImage(
            context, ImageUtils.saveBitMap(
                ImageUtils.getBitmapFromView(mBinding.shareLayout),
                "${System.currentTimeMillis()}.jpg"
            )

        )
    }
}
