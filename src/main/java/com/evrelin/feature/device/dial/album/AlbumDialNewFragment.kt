/*
 * Builds a custom watch face from the user's own photos for the connected device. It reads the
 * device's background limit, resolution and screen type, then lets the user pick background
 * images, a color, a style and a position for the overlay. Each choice is shown on a preview. On
 * install it packs the choices into a CustomDialBean and hands it to the transfer service, which
 * reports back through transferCallback. The background, color, style and location lists keep
 * their choices in isSelect flags, which the click handlers set and install reads. initViews
 * relies on resolution and screenType, which initData sets.
 */
package com.evrelin.feature.device.dial.album

import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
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
import com.evrelin.common.network.entity.device.dial.GalleryColorBean
import com.evrelin.common.network.entity.device.dial.GalleryStyleBean
import com.evrelin.common.permissions.PermissionGroup
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.DeviceInfoDao
import com.evrelin.common.utils.BitmapUtils
import com.evrelin.commonui.R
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
import com.evrelin.feature.device.databinding.ActivityAlbumDialNewBinding
import com.evrelin.feature.device.dial.CustomizeDialViewModel
import com.evrelin.feature.device.dial.adpater.CustomColorPickerAdapter
import com.evrelin.feature.device.dial.adpater.CustomImgPickerAdapter
import com.evrelin.feature.device.dial.adpater.CustomLocationNewAdapter
import com.evrelin.feature.device.dial.adpater.CustomStylePickerNewAdapter
import com.evrelin.feature.device.dial.module.CustomImgModel
import com.evrelin.feature.device.dial.module.CustomPositionModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlin.math.max

class AlbumDialNewFragment : BaseFragment<CustomizeDialViewModel, ActivityAlbumDialNewBinding>() {

    /**
     * Empty string when the device service reports no current device; DeviceInfoDao then finds
     * nothing and the screen closes.
     */
    private lateinit var mac: String
    /**
     * Placeholder until initData copies the device value. The two entries are compared to detect a
     * square screen and passed as the crop ratio and the bean's resolution.
     */
    private var resolution: IntArray = intArrayOf(1, 1)
    /**
     * A value of 0 is treated as a round screen everywhere in this class: circular cropping, a
     * round preview and a round picker crop.
     */
    private var screenType: Int = 0
    /**
     * Index 0 holds the add tile (isAdd). Photos are inserted at index 1, so the newest sits right
     * after the tile. isSelect marks the backgrounds that go to the watch, at most maxNumber of
     * them.
     */
    private val mDialBgList = ArrayList<CustomImgModel>()
    private val mColorList = ArrayList<GalleryColorBean>()
    private val mStyleList = ArrayList<GalleryStyleBean>()
    /**
     * The five overlay positions, with position 4 (top left) selected at start. The click handler
     * keeps exactly one selected, and install reads it with first.
     */
    private val mLocationList = mutableListOf<CustomPositionModel>(
        CustomPositionModel(4, true),
        CustomPositionModel(1),
        CustomPositionModel(5),
        CustomPositionModel(2),
        CustomPositionModel(3)
    )
    private val colorAdapter = CustomColorPickerAdapter()
    /**
     * Starts at 1, and initData only raises it. A device reporting 0 backgrounds still allows 1;
     * one reporting 5 allows 5.
     */
    private var maxNumber = 1

    override fun initData() {
        super.initData()
        mac = ServiceManager.getDeviceService().currentDeviceMac ?: ""
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(mac)
        // Without stored device info nothing can be sized, so the activity is closed before the
        // listener is registered.
        if (null == deviceInfoModel) {
            requireActivity().finish()
            return
        }
        //最大支持数量
        maxNumber = max(maxNumber, deviceInfoModel.watchfaceBgNum)
        resolution = deviceInfoModel.resolution
        screenType = deviceInfoModel.screenType
        // Watches connection state so the screen closes on disconnect; onDestroy unregisters the
        // listener.
        ServiceManager.getDeviceService().registerListener(mListener, EventType.TYPE_DEVICE_STATE)
    }

    override fun initViews() {
        super.initViews()
        // Order matters. initSelectImg creates imgAdapter, which initExternalImg uses. The color
        // handler touches styleAdapter and locationAdapter, which are assigned by initStyle and
        // initLocation before any tap can occur. refreshTemplateBg then shows the default image
        // and "(0/maxNumber)".
        initImgType()
        initSelectImg()
        initColor()
        initStyle()
        initLocation()
        initBtnInstall()
        refreshTemplateBg()
        initExternalImg()
        // 安装
        mBinding.btnInstall.setOnClickListener {
            // Taps within 500 ms of the previous accepted one under this key are dropped. Taps
            // during a running transfer are ignored as well.
            if (!DebouncingUtils.isValid("setLikeClickListener", 500)) {
                return@setOnClickListener
            }
            if (ServiceManager.getTransferService().isInstalling) return@setOnClickListener
            LogUtils.i(TAG, "点击安装")
            install()
        }
    }
    /**
     * Adds an image passed in the "imgPath" argument as an unselected background. Nothing happens
     * when the argument is missing or empty.
     */
    private fun initExternalImg() {
        val localPath = arguments?.getString("imgPath")
        if (TextUtils.isEmpty(localPath)) {
            return
        }

        // 圆屏需先裁成圆形图片
        val path = if (screenType == 0) {
            val bitmap = BitmapUtils.getCircleBitmap(BitmapFactory.decodeFile(localPath))
            ImageUtils.saveBitMap(bitmap, "aigc_" + System.currentTimeMillis() + ".jpg")
        }else {
            localPath
        }
        // Index 1 keeps the add tile in first place.
        imgAdapter.addData(1, CustomImgModel(path!!, false))
    }
    private fun initImgType() {
        // A square resolution gets a 150×150 dp preview, round only when screenType is 0. A
        // non-square one gets a 140×160 dp rectangle that is never round. For example, 240×240 on
        // a round screen gives a 150 dp circle, and 240×280 gives 140×160.
        if (resolution[0] == resolution[1]) {
            changeShape(150, 150, screenType == 0)
        }else {
            changeShape(140, 160, false)
        }
    }

    /**
     * Sizes the preview card and sets its corner radius. Round previews use the full height as
     * radius, wider insets (24 dp sides, 30 top, 13 bottom) and smaller icon gaps. Rectangles use
     * a 16 dp radius, 15/16 dp insets and larger gaps.
     */
    private fun changeShape(w: Int, h: Int, isRound: Boolean) {
        UIHelper.setViewSize(mBinding.clDial, UIHelper.dp2px(w), UIHelper.dp2px(h.toFloat()))
        if (isRound) {
            mBinding.cardView.radius = UIHelper.dp2px(h.toFloat()).toFloat()
            val marginLeftRight = UIHelper.dp2px(24f)
            val marginTop = UIHelper.dp2px(30f)
            val marginBottom = UIHelper.dp2px(13f)
            UIHelper.setMarginTop(mBinding.ivStyleCenter, UIHelper.dp2px(6f))
            UIHelper.setMarginTop(mBinding.ivStyleBottom, UIHelper.dp2px(4f))

            val layoutParams = mBinding.llStyle.getLayoutParams() as ConstraintLayout.LayoutParams
            layoutParams.setMargins(marginLeftRight, marginTop, marginLeftRight, marginBottom)
            mBinding.llStyle.setLayoutParams(layoutParams)
        } else {
            mBinding.cardView.radius = UIHelper.dp2px(16f).toFloat()
            val marginLeftRight = UIHelper.dp2px(15f)
            val margin = UIHelper.dp2px(16f)
            UIHelper.setMarginTop(mBinding.ivStyleCenter, UIHelper.dp2px(10f))
            UIHelper.setMarginTop(mBinding.ivStyleBottom, UIHelper.dp2px(7f))
            val layoutParams = mBinding.llStyle.getLayoutParams() as ConstraintLayout.LayoutParams
            layoutParams.setMargins(marginLeftRight, margin, marginLeftRight, margin)
            mBinding.llStyle.setLayoutParams(layoutParams)
        }
    }

    lateinit var imgAdapter: CustomImgPickerAdapter

    //自定义照片
    private fun initSelectImg() {
        // clickBack is a property initialized when the fragment is constructed, so it is ready
        // when the adapter is built here.
        imgAdapter = CustomImgPickerAdapter(resolution, screenType, clickBack)
        mBinding.selectImgLayout.rvImg.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectImgLayout.rvImg.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.selectImgLayout.rvImg.adapter = imgAdapter
        // The add tile is put in front before the list is handed to the adapter.
        mDialBgList.add(0, CustomImgModel(isAdd = true))
        imgAdapter.setNewInstance(mDialBgList)
    }

    private fun addImg() {
        // If granted, the picker opens. If denied, a bottom dialog offers to open the app's system
        // settings page.
        val permissionsCallback: PermissionsManager.Callback = object : PermissionsManager.Callback() {
            override fun onGranted() {
                selectImg()
            }
            override fun onDenied() {
                val tipDialog = CommonBottomTipDialog(
                    mContext,
                    getString(R.string.permission_title),
                    getString(R.string.permission_description_camera),
                    arrayOf(getString(R.string.tip40), getString(R.string.permission_to_turn_on))
                )
                tipDialog.setCallBack {
                    AppUtils.launchAppDetailsSettings()
                }
                tipDialog.show()
            }
        }
        // Camera permissions are checked before the picker can open.
        PermissionsManager.queryPermission(permissionsCallback, *PermissionGroup.CAMERA_PERMISSIONS)
    }
    private fun selectImg() {
        val isRound = screenType == 0
        // The picker crops to the device's width:height ratio, with a round crop on round screens.
        PictureSelectorUtil.selectPicSingleWithCropRatio(
            requireActivity(),
            isRound,
            resolution[0],
            resolution[1],
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first result's compressed path is used. On round screens it is
                    // decoded, cut to a circle and re-saved under a timestamp name, which replaces
                    // the path. An empty path adds nothing.
                    var compressPath = result[0].compressPath
                    if (isRound) {
                        val bitmap = BitmapUtils.getCircleBitmap(BitmapFactory.decodeFile(compressPath))
                        compressPath = ImageUtils.saveBitMap(bitmap, "${System.currentTimeMillis()}.jpg")
                    }
                    if (TextUtils.isEmpty(compressPath)) return
                    imgAdapter.addData(1, CustomImgModel(compressPath, false))
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * 拨盘颜色
     */
    private fun initColor() {
        mBinding.selectColorLayout.rvColor.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(8f)))
        mBinding.selectColorLayout.rvColor.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.selectColorLayout.rvColor.adapter = colorAdapter
        // Tapping a color clears every flag and sets the tapped one, so exactly one color stays
        // selected. The preview tint and all three lists are then redrawn, and the install button
        // is reset.
        colorAdapter.setOnItemClickListener { _, _, p ->
            if (ServiceManager.getTransferService().isInstalling) return@setOnItemClickListener
            mColorList.forEach {
                it.isSelect = false
            }
            mColorList[p].isSelect = true
            refreshTemplateColor()
            colorAdapter.notifyDataSetChanged()
            styleAdapter.notifyDataSetChanged()
            locationAdapter.notifyDataSetChanged()
            // Resets the button from any progress or success state, so a changed design shows the
            // plain install label again.
            initBtnInstall()
        }
    }

    /**
     * 拨盘样式
     */
    private lateinit var styleAdapter: CustomStylePickerNewAdapter
    private fun initStyle() {
        styleAdapter = CustomStylePickerNewAdapter(resolution, screenType)
        mBinding.selectStyleLayout.rvStyle.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectStyleLayout.rvStyle.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.selectStyleLayout.rvStyle.adapter = styleAdapter
        // Same single-selection rule as colors. The chosen style is also handed to locationAdapter
        // so the position choices are drawn with it, and the preview images are reloaded.
        styleAdapter.setOnItemClickListener { _, _, p ->
            if (ServiceManager.getTransferService().isInstalling) return@setOnItemClickListener
            mStyleList.forEach {
                it.isSelect = false
            }
            mStyleList[p].isSelect = true
            locationAdapter.style = mStyleList[p]
            refreshTemplateStyle()
            styleAdapter.notifyDataSetChanged()
            locationAdapter.notifyDataSetChanged()
            initBtnInstall()
        }
    }

    /**
     * 拨盘位置
     */
    private lateinit var locationAdapter: CustomLocationNewAdapter
    private fun initLocation() {
        locationAdapter = CustomLocationNewAdapter(resolution, screenType)
        mBinding.selectLocationLayout.rvLocation.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(10f)))
        mBinding.selectLocationLayout.rvLocation.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false))
        mBinding.selectLocationLayout.rvLocation.adapter = locationAdapter
        locationAdapter.setNewInstance(mLocationList)
        // Single selection again. refreshTemplateLocation then moves the overlay block on the
        // preview.
        locationAdapter.setOnItemClickListener { _, _, p ->
            if (ServiceManager.getTransferService().isInstalling) return@setOnItemClickListener

            mLocationList.forEach {
                it.isSelect = false
            }
            mLocationList[p].isSelect = true
            locationAdapter.notifyDataSetChanged()
            refreshTemplateLocation()
            initBtnInstall()
        }
    }

    private fun refreshTemplateColor() {
        // With nothing selected the tint is left as it was. Otherwise the bean's red, green and
        // blue parts become one color, applied as a filter to all three overlay images.
        val selectColor = mColorList.firstOrNull { it.isSelect } ?: return
        val color = Color.rgb(selectColor.rgbR, selectColor.rgbG, selectColor.rgbB)
        mBinding.ivStyleTop.setColorFilter(color)
        mBinding.ivStyleCenter.setColorFilter(color)
        mBinding.ivStyleBottom.setColorFilter(color)
    }

    private fun refreshTemplateStyle() {
        // Loads the style's top, middle and bottom images into the three overlay slots.
        val selectStyle = mStyleList.firstOrNull { it.isSelect } ?: return
        Glide.with(mContext).load(selectStyle.topImage).into(mBinding.ivStyleTop)
        Glide.with(mContext).load(selectStyle.middleImage).into(mBinding.ivStyleCenter)
        Glide.with(mContext).load(selectStyle.bottomImage).into(mBinding.ivStyleBottom)
    }

    private fun refreshTemplateLocation() {
        // Each code sets the constraints on all four edges. The opposite edge is set to UNSET so a
        // constraint left from the previous choice cannot hold the block in place. For example,
        // going from 2 to 1 clears bottomToBottom, and the block moves from the middle to the top.
        // Unknown codes keep the current constraints.
        val selectLocation = mLocationList.firstOrNull { it.isSelect } ?: return
        val layoutParams = mBinding.llStyle.layoutParams as ConstraintLayout.LayoutParams
        when (selectLocation.position) {
            // 顶部居中
            1 -> {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }
            // 居中
            2 -> {
                // Constrained to all four parent edges, so the block sits in the middle both ways.
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }

            // 底部居中
            3 -> {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.llStyle.gravity = Gravity.CENTER_HORIZONTAL
            }

            // 左上
            4 -> {
                // Only the top and start edges stay bound, and content gravity is START, so the
                // block hugs the top left.
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.llStyle.gravity = Gravity.START
            }

            // 右上
            5 -> {
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                mBinding.llStyle.gravity = Gravity.END
            }

            else -> {}
        }
        // Reassigning the params makes the view apply the new constraints.
        mBinding.llStyle.layoutParams = layoutParams
    }

    private fun refreshTemplateBg() {
        // The counter shows selected versus allowed, for example "(2/3)". The preview shows the
        // first selected background in list order, or the default album drawable when none is
        // selected.
        val selectCount = mDialBgList.filter { it.isSelect }.size
        mBinding.selectImgLayout.tvSelectBgNum.text = "($selectCount/$maxNumber)"
        val selectBg = mDialBgList.firstOrNull { it.isSelect }
        if (selectBg == null) {
            Glide.with(mContext).load(com.evrelin.feature.device.R.drawable.img_album_def).into(mBinding.ivDial)
        } else {
            Glide.with(mContext).load(selectBg.path).into(mBinding.ivDial)
        }
    }

    //图片点击回调
    private val clickBack: CustomImgPickerAdapter.OnDialBgAdapterCallBack = object : CustomImgPickerAdapter.OnDialBgAdapterCallBack {
        // Tapping the add tile goes through the permission check to the picker. Tapping a selected
        // image deselects it. Tapping an unselected image selects it unless the limit is reached:
        // with maxNumber 2 and two already chosen, a third tap only shows a toast. Everything is
        // ignored during a transfer.
        override fun onClickItem(position: Int, dialBgModel: CustomImgModel) {
            if (ServiceManager.getTransferService().isInstalling) return
            if (dialBgModel.isAdd) {
                addImg()
            } else if (dialBgModel.isSelect) {
                dialBgModel.isSelect = false
                refreshTemplateBg()
                imgAdapter.notifyDataSetChanged()
                initBtnInstall()
            } else {
                val size = mDialBgList.filter { it.isSelect }.size
                if (size >= maxNumber) {
                    ToastUtils.showShort(getString(R.string.custom_dial_select_bg_num, maxNumber))
                } else {
                    dialBgModel.isSelect = true
                    refreshTemplateBg()
                    imgAdapter.notifyDataSetChanged()
                    initBtnInstall()
                }

            }
        }
        // Removes the image from the adapter, then recounts from mDialBgList and repaints the
        // preview.
        override fun onDelItem(position: Int, dialBgModel: CustomImgModel) {
            if (ServiceManager.getTransferService().isInstalling) return
            imgAdapter.remove(dialBgModel)
            refreshTemplateBg()
        }
    }

    override fun loadData() {
        super.loadData()
        // Requests the colors and styles for this device; the result arrives in the
        // newCustomizeModule observer.
        mViewModel.getCustomModule(mac)
    }

    override fun addObserve() {
        super.addObserve()
        // A list is replaced only when the response carries items, so an empty list keeps the
        // current entries. The first style and first color are then flagged as defaults, and the
        // lists and preview are refreshed.
        mViewModel.newCustomizeModule.observe(this) { response ->
            if (CollectionUtils.isNotEmpty(response.colorList)) {
                mColorList.clear()
                mColorList.addAll(response.colorList)
            }
            if (CollectionUtils.isNotEmpty(response.styleList)) {
                mStyleList.clear()
                mStyleList.addAll(response.styleList)
            }
            val size = mStyleList.size
            if (size > 0) {
                mStyleList[0].isSelect = true
                locationAdapter.style = mStyleList[0]
            }
            if (mColorList.size > 0) {
                mColorList[0].isSelect = true
            }
            styleAdapter.setNewInstance(mStyleList)
            colorAdapter.setNewInstance(mColorList)
            locationAdapter.notifyDataSetChanged()
            refreshTemplateStyle()
            refreshTemplateColor()
        }

    }

    /**
     * 恢复安装按钮状态
     */
    private fun initBtnInstall() {
        // Restores the idle look of the install button. It does not change isEnabled, which only
        // startPush, installFail and installSuccess set.
        mBinding.progressBar.visibility = View.GONE
        mBinding.btnInstall.text = StringUtils.getString(R.string.tip56)
        mBinding.btnInstall.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_primary_r6)
    }

    /**
     * 安装
     */
    private fun install() {
        // A style and at least one background must be selected; otherwise a toast is shown and
        // nothing is sent.
        if (mStyleList.all { !it.isSelect }) {
            ToastUtils.showShort(getString(R.string.tip84))
            return
        }
        if (mDialBgList.all { !it.isSelect }) {
            ToastUtils.showShort(getString(R.string.tip83))
            return
        }

        // 切换传输速率
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(true))

        // Each first throws when nothing is selected. Any exception in this block is only logged,
        // and no transfer starts.
        try {
            val currentLocation = mLocationList.first { it.isSelect }
            val currentStyle = mStyleList.first { it.isSelect }
            val currentColor = mColorList.first { it.isSelect }
            // Fields are filled from the selections: the color's RGB, the style's font and the
            // position code. functionType comes from the style's bottomFirmwareModuleId, and the
            // device resolution is copied into the bean's array. Paths of the selected backgrounds
            // follow list order. isAiClassify comes from the "isNewClassify" argument and defaults
            // to false.
            val watchData = CustomDialBean(currentColor.rgbR, currentColor.rgbG, currentColor.rgbB, currentStyle.font, currentLocation.position)
            watchData.isNewStyle = true
            watchData.functionType = currentStyle.bottomFirmwareModuleId
            watchData.resolution[0] = resolution[0]
            watchData.resolution[1] = resolution[1]
            val pathList = mDialBgList.filter { it.isSelect }.map { it.path }
            watchData.pathsList.addAll(pathList)
            watchData.isAiClassify = arguments?.getBoolean("isNewClassify", false) ?: false

            ServiceManager.getTransferService().startPushCustomDial(watchData, transferCallback)

        } catch (e: Exception) {
            LogUtils.e(TAG, "instal error" + e.message)
        }
    }

    /**
     * Transfer codes: -1 fails and re-enables the button, 0 disables it and shows 0%, 1 updates
     * the progress, and 2 marks success. Other codes are ignored.
     */
    private val transferCallback: SimpleCallback<AlbumDialNewFragment, Int> = object : SimpleCallback<AlbumDialNewFragment, Int>(this) {
        override fun onCallback(code: Int, progress: Int) {
            when (code) {
                -1 -> {
                    LogUtils.i(TAG, "自定表盘安装失败")
                    installFail()
                }

                0 -> {
                    startPush()
                }

                1 -> {
                    setProgress(StringUtils.getString(R.string.tip75), progress)
                }

                2 -> {
                    LogUtils.i(TAG, "自定表盘安装成功")
                    installSuccess()
                }

                else -> {}
            }
        }
    }

    /**
     * 开始推送
     */
    private fun startPush() {
        // Disabling the button blocks another install until installFail or installSuccess enables
        // it again.
        mBinding.btnInstall.isEnabled = false
        setProgress(StringUtils.getString(R.string.tip75), 0)
    }

    /**
     * 设置进度
     */
    private fun setProgress(text: String, progress: Int) {
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.progressBar.progress = progress
        // The label joins text and percent, for example "<text>...45%".
        mBinding.btnInstall.text = "$text...$progress%"
        mBinding.btnInstall.setTextColor(ContextCompat.getColor(mContext, R.color.white))
    }

    /**
     * 安装失败
     */
    private fun installFail() {
        // Re-enables the button and returns it to the idle install look.
        mBinding.btnInstall.isEnabled = true
        initBtnInstall()
    }

    /**
     * 安装成功
     */
    private fun installSuccess() {
        // The grey background and success label stay until a selection change calls
        // initBtnInstall.
        mBinding.btnInstall.isEnabled = true
        mBinding.btnInstall.setBackgroundResource(R.drawable.shape_e3e3e3_r6)
        mBinding.btnInstall.text = getString(R.string.tip77)
    }

    private val mListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                EventType.TYPE_DEVICE_STATE -> {
                    // Any state other than connected closes the activity.
                    if (code != DeviceState.STATE_CONNECTED) {
                        requireActivity().finish()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener that initData registered.
        ServiceManager.getDeviceService().unregisterListener(mListener)
    }
}
