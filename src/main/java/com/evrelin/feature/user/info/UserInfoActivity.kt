/*
 * Shows the signed-in user's profile (avatar, nickname, gender, birthday, height, weight and step
 * goal) from UserDao and lets each row be edited in its own screen. Each editor's result is
 * written into the in-memory userModel, then handed to the view model's userAllInfoUpdate with a
 * numeric type code that says which field changed. The observer of userAllInfoUpdateResult uses
 * that code to choose what to send to the watch over BLE; on failure it reloads the stored user
 * instead. An avatar is uploaded first, and the upload result is saved as type 3 through the same
 * update path.
 */
package com.evrelin.feature.user.info

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.permissions.PermissionGroup
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.UserDao
import com.evrelin.common.storage.model.UserModel
import com.evrelin.common.temp.event.RefreshUserInfoEvent
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.PermissionsTipHelper
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commonui.utils.pictureselector.PictureSelectorUtil
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.ble.BleOrderManager
import com.evrelin.commponent.module.device.work.GetDeviceDataBiz
import com.evrelin.feature.user.R
import com.evrelin.feature.user.databinding.ActivityUserinfoBinding
import com.evrelin.feature.user.viewmodel.UserInfoViewModel
import com.evrelin.module.data.sync.OssManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import org.greenrobot.eventbus.EventBus

/**
 * Profile screen; userModel must be loaded in initViews before any row handler or result callback
 * touches it.
 */
class UserInfoActivity: BaseActivity<UserInfoViewModel, ActivityUserinfoBinding>() {

    /**
     * Working copy that is edited before the server confirms. It is replaced from UserDao when an
     * update fails, so unsaved edits never outlive a failure.
     */
    private lateinit var userModel: UserModel

    private val isFromEar by lazy { intent.getBooleanExtra("isFromEar", false) }

    override fun initViews(savedInstanceState: Bundle?) {
        // Loaded before updateView, which reads every field of it.
        userModel = UserDao.getUser()
        updateView()
        mBinding.mTopBar.setCallBack { finish() }

        mBinding.llAvatar.setOnClickListener {
            PictureSelectorUtil.selectAvatar(this@UserInfoActivity, true, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first picked item is used.
                    val picItem = result[0]
                    // A cropped image's cutPath is preferred over the original realPath.
                    val url = if (picItem.isCut) picItem.cutPath else picItem.realPath
                    // Only starts the upload; saving the avatar happens when uploadAvatarResult
                    // reports success.
                    mViewModel.uploadAvatar(FileUtils.getFileName(url), url)
                }

                override fun onCancel() {

                }

            }, object : OnPermissionsInterceptListener {
                // Always requests the camera permission group, whatever permissionArray holds, but
                // reports the grant back against permissionArray. onDenied does nothing, so call
                // is never invoked on denial.
                override fun requestPermission(fragment: Fragment?, permissionArray: Array<String>, call: OnRequestPermissionListener?) {
                    PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                        override fun onGranted() {
                            call?.onCall(permissionArray, true)
                        }

                        override fun onDenied() {

                        }

                        override fun onShowDesc() {
                            // With no top activity there is nowhere to show the tip, so it is
                            // skipped.
                            val topActivity = ActivityUtils.getTopActivity() ?: return
                            // The tip is shown 250 ms later over the top activity's decor view,
                            // using the main-looper handler declared at the end of the class.
                            handler.postDelayed({
                                val decorView = topActivity.window.decorView
                                PermissionsTipHelper.showDesc(decorView, "FILE", "CAMERA")
                            }, 250)
                        }

                    }, *PermissionGroup.CAMERA_PERMISSIONS)
                }

                // Checks only the camera permission group and ignores the array it is given.
                override fun hasPermissions(fragment: Fragment?, permissionArray: Array<String>?): Boolean {
                    return PermissionsManager.checkPermission(*PermissionGroup.CAMERA_PERMISSIONS)
                }

            })
        }

        mBinding.llNickName.setOnClickListener {
            val intent = Intent(this@UserInfoActivity, SetNickNameActivity::class.java)
            // Each editor receives the current value as an extra so it can start from it.
            nickNameActivityResultLauncher.launch(intent.putExtra("nickName", userModel.nickname))
        }

        mBinding.llSex.setOnClickListener {
            val intent = Intent(this@UserInfoActivity, SetSexActivity::class.java)
            sexActivityResultLauncher.launch(intent.putExtra("gender", userModel.gender))
        }

        mBinding.llBirthday.setOnClickListener {
            val intent = Intent(this@UserInfoActivity, SetBirthdayActivity::class.java)
            birthdayActivityResultLauncher.launch(intent.putExtra("birthday", userModel.birthday))
        }

        mBinding.llHeight.setOnClickListener {
            val intent = Intent(this@UserInfoActivity, SetHeightActivity::class.java)
            // Height and weight are edited together, so both values are passed.
            heightActivityResultLauncher.launch(intent.putExtra("height", userModel.height)
                .putExtra("weight", userModel.weight))
        }

        mBinding.llWeight.setOnClickListener {
            // The weight row opens the same combined height and weight editor.
            mBinding.llHeight.callOnClick()
        }

        mBinding.llAims.setOnClickListener {
            val intent = Intent(this@UserInfoActivity, SetMotionActivity::class.java)
            motionActivityResultLauncher.launch(intent.putExtra("goalNum", userModel.goalNum))
        }

    }

    @SuppressLint("SetTextI18n")
    private fun updateView() {
        mBinding.llAims.visibility = View.VISIBLE
        ImageUtil.loadHead(mBinding.ivAvatar, userModel.avatar)
        mBinding.tvNickName.text = userModel.nickname
        // A gender of 1 shows R.string.nan; any other value shows R.string.nv.
        mBinding.tvSex.text = getString(if (userModel.gender == 1) R.string.nan else R.string.nv)

        //表格生日保存u为时间戳
        mBinding.tvBirthdayStr.text = TimeUtils.millis2String(userModel.birthday.toLong()*1000, "yyyy-MM-dd")
        // Height is always shown in cm; only weight follows the unit setting.
        mBinding.tvHeight.text = "${userModel.height}cm"
        mBinding.tvWeight.text = getWeightStr(userModel)

        mBinding.tvGoalNum.text = "${userModel.goalNum}${getString(R.string.set_bu)}"
    }

    /**
     * Weight is stored in kg. With unit 1 it is shown as is, for example 70kg; otherwise it is
     * shown as kgToLb(weight) with the lb label.
     */
    private fun getWeightStr(userModel: UserModel): String {
        val weight = userModel.weight
        return if (userModel.unit == 1) {
            "${weight}kg"
        } else {
            "${UnitConvertUtils.kgToLb(weight)}${getString(R.string.lb)}"
        }
    }

    /**
     * Launchers are created as field initializers because AndroidX requires
     * registerForActivityResult to run before the activity is started. On RESULT_OK each one
     * assumes data is present.
     */
    private val nickNameActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK){
            updateByUserInfo(2, it.data!!.getStringExtra("result"))
        }
    }

    private val sexActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK){
            // The int gender is turned into a string to fit updateByUserInfo, which parses it
            // back.
            updateByUserInfo(4, it.data!!.getIntExtra("gender", 0).toString())
        }
    }

    private val birthdayActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK){
            // The editor returns "yyyy-MM-dd"; updateByUserInfo turns it into epoch seconds.
            updateByUserInfo(5, it.data!!.getStringExtra("result"))
        }
    }

    private val motionActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK){
            updateByUserInfo(8, it.data!!.getStringExtra("result"))
        }
    }

    private val heightActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){
        if(it.resultCode == Activity.RESULT_OK){
            // Two separate updates are sent, types 6 and 7. Each produces its own result event and
            // its own device send; an empty value skips only its own update.
            updateByUserInfo(6, it.data!!.getStringExtra("height"))
            updateByUserInfo(7, it.data!!.getStringExtra("weight"))
        }
    }

    /**
     * Null or empty input is ignored, so nothing is sent. Otherwise the field chosen by type is
     * set, and the whole model is submitted with that type. A type with no case still submits the
     * model unchanged.
     */
    private fun updateByUserInfo(type: Int, param: String?){
        if (TextUtils.isEmpty(param)){
            return
        }

        when(type){
            2 -> userModel.nickname = param
            3 -> userModel.avatar = param
            4 -> userModel.gender = param!!.toInt()
            // For example "2000-01-01" is parsed to a Date, whose millis are divided by 1000 to
            // get seconds. updateView multiplies by 1000 again to display it.
            5 -> userModel.birthday = DateUtil.String2Data(param, "yyyy-MM-dd").time/1000
            6 -> userModel.height = param!!.toInt()
            7 -> userModel.weight = param!!.toFloat()
            8 -> userModel.goalNum = param!!.toInt()
            13 -> userModel.goalExerciseTime = param!!.toInt()  //活跃度时长
            14 -> userModel.goalExerciseCount = param!!.toInt()
        }
        // The type travels with the request so the result observer can decide what to push to the
        // device.
        mViewModel.userAllInfoUpdate(userModel, type)
    }

    override fun addObserve() {
        // first is success; second is the type code passed to userAllInfoUpdate.
        mViewModel.userAllInfoUpdateResult.observe(this) {
            if (it.first) {
                ServiceManager.getDeviceService().let { manager ->
                    when(it.second) {
                        // activity count goal
                        14 -> {
                            // An activity-count change sends only that goal, not the full user
                            // profile.
                            manager.sendData(BleOrderManager.getWatchService().numberOfActivities(userModel.goalExerciseCount))
                        }
                        // avatar
                        3 -> GlobalLiveDataManager.getInstance().avatarLiveData.value = true
                        else -> {
                            // The device receives the birthday in milliseconds (seconds * 1000),
                            // plus the energy unit read from SPUtils "select_energy_unit", which
                            // defaults to 1.
                            manager.sendData(BleOrderManager.getWatchService().sendUserInfo(userModel.unit, userModel.temperatureUnit, userModel.birthday*1000,
                                userModel.height, userModel.weight, userModel.goalNum, userModel.gender, SPUtils.getInstance().getInt("select_energy_unit", 1)))
                            // After the profile is sent, the temperature unit is sent separately,
                            // and RefreshUserInfoEvent(1) tells subscribers that the profile
                            // changed.
                            GetDeviceDataBiz.sendTemperatureUnit()
                            EventBus.getDefault().post(RefreshUserInfoEvent(1))
                        }
                    }
                }
            } else {
                // On failure a toast is shown and the local edits are discarded by reloading the
                // stored user.
                ToastUtils.showToast(getString(R.string.ke_21_8_25_10))
                userModel = UserDao.getUser()
            }

            // Runs for both outcomes, so the screen shows either the new values or the restored
            // ones.
            updateView()
        }

        mViewModel.uploadAvatarResult.observe(this) {
            if (it.first) {
                runOnUiThread {
                    // The stored avatar is the storage's address plus the returned value, as on
                    // Mine. It is saved as type 3 directly, bypassing updateByUserInfo.
                    userModel.avatar = OssManager.OSS_URL + it.second
                    // Saved directly as type 3; this path does not use updateByUserInfo.
                    mViewModel.userAllInfoUpdate(userModel, 3)
                }
            }
        }
    }

    private var kcalPosition = 0
    private var strengthPosition = 0
    private var activePosition = 0
    private var activityNumPosition = 0

    private var kcalData: List<Int> = ArrayList<Int>()
    private var strengthData: List<Int> = ArrayList<Int>()
    private var activeData: List<Int> = ArrayList<Int>()
    private var activityNumData: List<Int> = ArrayList<Int>()

    /**
     * Main-looper handler used to delay the permission tip.
     */
    val handler = Handler(Looper.getMainLooper())

}
