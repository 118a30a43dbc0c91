/*
 * Lets the user build a custom watch face from album photos, a style from a server-supplied list
 * and a time position, then pushes the result to the connected watch. initData reads the current
 * device's resolution, screen type and background limit, and registers a device-state listener.
 * initViews builds the preview and three horizontal pickers using those values. loadData requests
 * the style list, and its LiveData observer fills the style picker and preselects the first entry.
 * Selection lives in the isSelect flags of the models in mDialBgList, mStyleList and
 * mLocationList. Every handler does nothing while the transfer service reports an install in
 * progress, and install() turns those flags into a CustomDialBean whose push states drive the
 * button through transferCallback.
 */
package com.evrelin.feature.device.dial.album

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.base.SimpleCallback
import com.evrelin.common.log.LogUtils
import com.evrelin.common.network.entity.device.DialStyleModel
import com.evrelin.common.permissions.PermissionGroup
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.DeviceInfoDao
import com.evrelin.common.utils.BitmapUtils
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.utils.pictureselector.PictureSelectorUtil
import com.evrelin.commonui.viewHolder.HorizontalItemDecoration
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.commponent.module.device.work.CustomDialBean
import com.evrelin.feature.device.databinding.ActivityAlbumDialBinding
import com.evrelin.feature.device.dial.CustomizeDialViewModel
import com.evrelin.feature.device.dial.adpater.CustomImgPickerAdapter
import com.evrelin.feature.device.dial.adpater.CustomLocationAdapter
import com.evrelin.feature.device.dial.adpater.CustomStylePickerAdapter
import com.evrelin.feature.device.dial.module.CustomImgModel
import com.evrelin.feature.device.dial.module.CustomPositionModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlin.math.max

class AlbumDialFragment : BaseFragment<CustomizeDialViewModel, ActivityAlbumDialBinding>() {

    /**
     * Falls back to an empty string when the device service reports no current device; it is used
     * both for the device-info lookup and for the style-list request.
     */
    private lateinit var mac: String

    /**
     * Width and height, kept at 1x1 until initData copies them from the device info. It serves as
     * the crop ratio, and equal values choose the square or round preview.
     */
    private var resolution = intArrayOf(1, 1)

    /**
     * A value of 0 is treated as a round screen: crops are circular, picked images are converted
     * to circle bitmaps and the preview becomes round.
     */
    private var screenType: Int = 0
    /**
     * Index 0 always holds the "add" tile inserted in initSelectImg, and new photos go in at index
     * 1 right after it. The selection count, the preview and install() all read isSelect from this
     * list.
     */
    private val mDialBgList = arrayListOf<CustomImgModel>()
    private lateinit var imgAdapter: CustomImgPickerAdapter
    private val mStyleList = mutableListOf<DialStyleModel>()
    private lateinit var styleAdapter: CustomStylePickerAdapter
    /**
     * Positions 1, 2 and 3 with 1 preselected. refreshTemplateLocation and install take the first
     * selected entry, so exactly one must stay selected; the click handler clears all flags before
     * setting one.
     */
    private val mLocationList = mutableListOf(CustomPositionModel(1, true), CustomPositionModel(2), CustomPositionModel(3))
    private lateinit var locationAdapter: CustomLocationAdapter

    /**
     * Never below 1. Example: watchfaceBgNum 0 keeps 1, and watchfaceBgNum 5 raises it to 5.
     */
    private var maxNumber = 1

    override fun initData() {
        super.initData()
        mac = ServiceManager.getDeviceService().getCurrentDeviceMac() ?: ""
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac)
        // Without device info there is no resolution to size anything with, so the host activity
        // is finished and the listener is never registered.
        if (deviceInfoModel == null) {
            requireActivity().finish()
            return
        }
        maxNumber = max(maxNumber, deviceInfoModel.watchfaceBgNum)
        resolution = deviceInfoModel.resolution
        screenType = deviceInfoModel.screenType
        // The listener closes the screen on disconnect, and onDestroy removes it.
        ServiceManager.getDeviceService().registerListener(mListener, EventType.TYPE_DEVICE_STATE)
    }

    override fun initViews() {
        super.initViews()

        // The order matters. initSelectImg creates imgAdapter, which initExternalImg later uses.
        // initLocation creates locationAdapter, which the style click handler writes to.
        initImgType()
        initSelectImg()
        initStyle()
        initLocation()

        initBtnInstall()
        refreshSelectNum()

        initExternalImg()


        mBinding.btnInstall.setOnClickListener {
            // Clicks under the "setLikeClickListener" key are ignored within 500 ms of the last
            // accepted one.
            if (!DebouncingUtils.isValid("setLikeClickListener", 500)) return@setOnClickListener
            // 正在安装
            if (ServiceManager.getTransferService().isInstalling) {
                return@setOnClickListener
            }
            LogUtils.i(TAG, "点击安装")
            install()
        }
    }

    private fun initExternalImg() {
        // An optional image path passed in the arguments. On round screens it is cut to a circle
        // and saved as a new jpg, then inserted unselected at index 1 like a picked photo.
        val imgPath = arguments?.getString("imgPath")
        if (TextUtils.isEmpty(imgPath)) return
        var path = imgPath
        if (screenType == 0) {
            val bitmap = BitmapFactory.decodeFile(path)
            val circleBitmap = BitmapUtils.getCircleBitmap(bitmap)
            path = ImageUtils.saveBitMap(circleBitmap, "aigc_${System.currentTimeMillis()}.jpg")
        }
        imgAdapter.addData(1, CustomImgModel(path!!, isSelect = false))
    }

    private fun initImgType() {
        // An equal width and height gives a 150x150 dp box, which is round only for screenType 0;
        // any other ratio gives a 140x160 dp rectangle.
        if (resolution[0] == resolution[1]) {// 正方形或圆形
            changeShape(150, 150, screenType == 0)
        } else {
            changeShape(140, 160)
        }
    }

    private fun changeShape(w: Int, h: Int, isRound: Boolean = false) {
        UIHelper.setViewSize(mBinding.clDial, UIHelper.dp2px(w), UIHelper.dp2px(h.toFloat()))
        if (isRound) {
            // A round shape uses the whole box height as the corner radius instead of the fixed 16
            // dp.
            mBinding.cardView.radius = UIHelper.dp2px(h.toFloat()).toFloat()
        } else {
            mBinding.cardView.radius = UIHelper.dp2px(16f).toFloat()
        }
    }

    private fun initSelectImg() {
        imgAdapter = CustomImgPickerAdapter(resolution, screenType, clickBack)
        mBinding.selectImgLayout.rvImg.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectImgLayout.rvImg.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.selectImgLayout.rvImg.adapter = imgAdapter
        // The add tile sits at position 0 so picked images can always be inserted after it.
        mDialBgList.add(0, CustomImgModel(isAdd = true))
        imgAdapter.setNewInstance(mDialBgList)
    }

    private val clickBack = object : CustomImgPickerAdapter.OnDialBgAdapterCallBack {
        // Taps on the add tile open the picker. Taps on a selected image deselect it. Taps on an
        // unselected image select it only while fewer than maxNumber images are selected; with
        // maxNumber 3 and three already selected, a toast is shown instead.
        override fun onClickItem(position: Int, model: CustomImgModel) {
            if (ServiceManager.getTransferService().isInstalling) {
                return
            }
            if (model.isAdd) {// 添加
                addImg()
                return
            }
            if (model.isSelect) {
                model.isSelect = false
                refreshSelectNum()
                refreshBg()
                // The selection flag lives on the model itself, so the whole list is redrawn, and
                // the button is reset to its idle look.
                imgAdapter.notifyDataSetChanged()
                initBtnInstall()
                return
            }
            if (mDialBgList.filter { it.isSelect }.size >= maxNumber) {
                ToastUtils.showShort(getString(com.evrelin.commonui.R.string.custom_dial_select_bg_num, maxNumber))
                return
            }
            model.isSelect = true
            refreshSelectNum()
            refreshBg()
            imgAdapter.notifyDataSetChanged()
            initBtnInstall()
        }

        override fun onDelItem(position: Int, dialBgModel: CustomImgModel) {
            if (ServiceManager.getTransferService().isInstalling) {
                return
            }
            // After removal, the counter and the preview are recomputed from the remaining
            // selected images.
            imgAdapter.remove(dialBgModel)
            refreshSelectNum()
            refreshBg()
        }
    }

    private fun addImg() {
        // The camera permission group is requested before the picker opens. On denial, a dialog
        // offers to open the app's system settings page.
        PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                selectImg()
            }

            override fun onDenied() {
                val dialog = CommonBottomTipDialog(mContext, getString(com.evrelin.commonui.R.string.permission_title),
                    getString(com.evrelin.commonui.R.string.permission_description_camera),
                    arrayOf(getString(com.evrelin.commonui.R.string.tip40), getString(com.evrelin.commonui.R.string.permission_to_turn_on)))
                dialog.setCallBack { AppUtils.launchAppDetailsSettings() }
                dialog.show()
            }
        }, *PermissionGroup.CAMERA_PERMISSIONS)
    }

    private fun selectImg() {
        val isRound = screenType == 0
        // The crop uses the device resolution as its aspect ratio and crops to a circle on round
        // screens.
        PictureSelectorUtil.selectPicSingleWithCropRatio(requireActivity(), isRound, resolution[0], resolution[1], object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // Picking is single-image, so only the first result is used, via its compressed
                // path.
                val media = result[0]
                var path = media.compressPath
                if (isRound) {
                    // A file that cannot be decoded aborts silently and nothing is added.
                    val bitmap: Bitmap = BitmapFactory.decodeFile(path) ?: return
                    val circleBitmap: Bitmap = BitmapUtils.getCircleBitmap(bitmap)
                    path = ImageUtils.saveBitMap(circleBitmap, "${System.currentTimeMillis()}.jpg")
                }
                if (TextUtils.isEmpty(path)) {
                    return
                }
                imgAdapter.addData(1, CustomImgModel(path!!, isSelect = false))
            }

            override fun onCancel() {
            }
        })
    }

    private fun initStyle() {
        styleAdapter = CustomStylePickerAdapter(resolution, screenType)
        mBinding.selectStyleLayout.rvStyle.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectStyleLayout.rvStyle.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.selectStyleLayout.rvStyle.adapter = styleAdapter
        // Single selection: all style flags are cleared and the tapped one is set. The style image
        // is shown over the preview and handed to the location adapter so the position thumbnails
        // show the same style.
        styleAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling) {
                return@setOnItemClickListener
            }
            // Turns the button back on after installSuccess disabled it, so a changed face can be
            // installed again.
            mBinding.btnInstall.isEnabled = true
            mStyleList.forEach { it.isSelect = false }
            val model = mStyleList[position]
            model.isSelect = true
            Glide.with(mContext).load(model.imgUrl).into(mBinding.ivStyle)
            locationAdapter.styleUrl = model.imgUrl
            styleAdapter.notifyDataSetChanged()
            locationAdapter.notifyDataSetChanged()
            initBtnInstall()
        }
    }


    private fun initLocation() {
        locationAdapter = CustomLocationAdapter(resolution, screenType)
        mBinding.selectLocationLayout.rvLocation.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectLocationLayout.rvLocation.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.selectLocationLayout.rvLocation.adapter = locationAdapter
        locationAdapter.setNewInstance(mLocationList)
        locationAdapter.setOnItemClickListener { _, _, position ->
            if (ServiceManager.getTransferService().isInstalling) {
                return@setOnItemClickListener
            }
            // Same re-enable as for styles; exactly one location stays selected after this.
            mBinding.btnInstall.isEnabled = true
            mLocationList.forEach { it.isSelect = false }
            mLocationList[position].isSelect = true
            locationAdapter.notifyDataSetChanged()
            refreshTemplateLocation()
            initBtnInstall()
        }
    }

    private fun refreshTemplateLocation() {
        // Position 1 pins the style image to the top, position 2 centres it vertically, and any
        // other value pins it to the bottom. It is always centred horizontally.
        val model = mLocationList.filter { it.isSelect }[0]
        val params = mBinding.ivStyle.layoutParams as ConstraintLayout.LayoutParams
        if (model.position == 1) {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } else if (model.position == 2) {
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            params.topToTop = ConstraintLayout.LayoutParams.UNSET
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Assigning the params back applies the new constraints.
        mBinding.ivStyle.layoutParams = params
    }

    private fun install() {
        // Style is checked before background, so with neither selected only the style toast
        // appears.
        if (mStyleList.none { it.isSelect }) {
            ToastUtils.showShort(getString(com.evrelin.commonui.R.string.tip84))
            return
        }
        if (mDialBgList.none { it.isSelect }) {
            ToastUtils.showShort(getString(com.evrelin.commonui.R.string.tip83))
            return
        }
        // The speed switch is sent before the bean is built, so it goes out even when the steps
        // below throw.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(true))
        try {
            val location = mLocationList.filter { it.isSelect }[0]
            val style = mStyleList.filter { it.isSelect }[0]
            // The style color is a comma-separated triple, for example "255,128,0" becoming 255,
            // 128 and 0. Fewer than three parts or a non-number throws; this is only logged below
            // and nothing is pushed.
            val color = style.color.split(",")
            val dialBean = CustomDialBean(color[0].toInt(), color[1].toInt(), color[2].toInt(), style.font, location.position)
            dialBean.resolution[0] = resolution[0]
            dialBean.resolution[1] = resolution[1]
            // Paths are added in list order, which runs newest picked first because new images go
            // in at index 1.
            mDialBgList.forEach {
                if (it.isSelect) {
                    dialBean.pathsList.add(it.path)
                }
            }
            // Comes from the "isNewClassify" argument and defaults to false when it is absent.
            dialBean.isAiClassify = arguments?.getBoolean("isNewClassify", false)?: false
            ServiceManager.getTransferService().startPushCustomDial(dialBean, transferCallback)
        } catch (e: Exception) {
            LogUtils.e(TAG, "instal error" + e.message)
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getCustomizeDialList(mac)
    }

    override fun addObserve() {
        super.addObserve()
        // An empty result keeps whatever styles were shown before. Otherwise the list is replaced
        // and the first style is preselected, shown in the preview and given to the location
        // thumbnails.
        mViewModel.customizeList.observe(this) {
            if (CollectionUtils.isEmpty(it)) {
                LogUtils.w(TAG, "getCustomizeDialList is empty")
                return@observe
            }
            mStyleList.clear()
            mStyleList += it
            val model = mStyleList[0]
            model.isSelect = true

            Glide.with(mContext).load(model.imgUrl).into(mBinding.ivStyle)
            styleAdapter.setNewInstance(mStyleList)
            locationAdapter.styleUrl = mStyleList[0].imgUrl
            locationAdapter.notifyDataSetChanged()
        }
    }

    private fun initBtnInstall() {
        // Restores the idle install look and hides the progress bar; enabling and disabling is
        // left to the callers.
        mBinding.progressBar.visibility = View.GONE
        mBinding.btnInstall.text = StringUtils.getString(com.evrelin.commonui.R.string.tip56)
        mBinding.btnInstall.setTextColor(ContextCompat.getColor(mContext, com.evrelin.commonui.R.color.white))
        mBinding.btnInstall.setBackgroundResource(com.evrelin.commonui.R.drawable.shape_primary_r6)
    }

    private fun startPush() {
        // Disabled during the push so the button cannot start a second transfer.
        mBinding.btnInstall.isEnabled = false
        setProgress(StringUtils.getString(com.evrelin.commonui.R.string.tip75), 0)
    }

    private fun setProgress(text: String, progress: Int) {
        LogUtils.i(TAG, "--->>> $progress")
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.progressBar.progress = progress
        // Reads like "label...45%", and the progress bar mirrors the same number.
        mBinding.btnInstall.text = "$text...$progress%"
        mBinding.btnInstall.setBackgroundResource(com.evrelin.commonui.R.drawable.shape_bg_ffffff_line_00bbff_r12)
        mBinding.btnInstall.setTextColor(ContextCompat.getColor(mContext, com.evrelin.commonui.R.color.white))
    }

    private fun installFail() {
        // Re-enabled so the user can retry with the same selection.
        mBinding.btnInstall.isEnabled = true
        initBtnInstall()
    }

    @SuppressLint("SetTextI18n")
    private fun installSuccess() {
        // Stays disabled until a style or location tap enables it again.
        mBinding.btnInstall.isEnabled = false
        mBinding.btnInstall.setBackgroundResource(com.evrelin.commonui.R.drawable.shape_e3e3e3_r6)
        mBinding.btnInstall.text = getString(com.evrelin.commonui.R.string.tip77)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSelectNum() {
        // Shows the count against the limit, for example "(2/5)".
        val size = mDialBgList.count { it.isSelect }
        mBinding.selectImgLayout.tvSelectBgNum.text = "($size/$maxNumber)"
    }

    // State codes: -1 fail, 0 push started, 1 progress, 2 success, 3 complete
    private val transferCallback = object : SimpleCallback<AlbumDialFragment, Int>(this) {
        // data is read only for state 1, as a percent; state 3 is only logged, and any other code
        // is ignored.
        override fun onCallback(state: Int, data: Int) {
            when (state) {
                2 -> {
                    LogUtils.i(TAG, "自定义表盘安装成功")
                    installSuccess()
                }
                -1 -> {
                    LogUtils.i(TAG, "自定义表盘安装失败")
                    installFail()
                }
                0 -> startPush()
                1 -> {
                    val s = StringUtils.getString(com.evrelin.commonui.R.string.tip75)
                    setProgress(s, data)
                }
                3 -> LogUtils.i(TAG, "自定义表盘安装 STATE_COMPLETE")
            }
        }
    }

    private fun refreshBg() {
        // When several images are selected, the one furthest down the list is previewed; with none
        // selected, the default album drawable is shown.
        val selectedList = mDialBgList.filter { it.isSelect }
        if (selectedList.isEmpty()) {
            Glide.with(mContext).load(com.evrelin.feature.device.R.drawable.img_album_def).into(mBinding.ivDial)
            return
        }
        Glide.with(mContext).load(selectedList.last().path).into(mBinding.ivDial)
    }

    private val mListener = OnEventListener { type, code, _ ->
        if (type == EventType.TYPE_DEVICE_STATE && code != DeviceState.STATE_CONNECTED) {
            requireActivity().finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData.
        ServiceManager.getDeviceService().unregisterListener(mListener)
    }
}
