/*
 * Runs a sport home page: it shows the cumulative total for one sport type, an unfinished-sport
 * dialog, a reminder after days without sport, and the permission chain that must pass before a
 * sport screen opens. Tapping go asks the view model whether an unfinished sport exists. The
 * answer comes back through hasUncompletedSportLiveData, which then either offers to resume or
 * calls onClickGo. From there the steps run in order: step permission, GPS, location, background
 * location and then goSport. Each step moves on only from its own grant callback. Subclasses
 * supply the type, icon and tip text that every step reads.
 */
package com.evrelin.fit.view.sport

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.evrelin.common.GlobalLiveDataManager
import com.evrelin.common.base.BaseFragment
import com.evrelin.common.location.LocationUtils
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.CacheManager
import com.evrelin.common.storage.NotifyViewManager
import com.evrelin.common.utils.DateUtil
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.dialog.CommonBottomTipDialog
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.commonui.view.CommonNotifyView
import com.evrelin.commponent.Navigator
import com.evrelin.commponent.module.data.HiDataManager
import com.evrelin.commponent.module.h5.KeepAliveUtils
import com.evrelin.commponent.module.sport.SportTypeHelp
import com.evrelin.feature.sport.activity.SportActivity
import com.evrelin.feature.sport.activity.SportGoActivity
import com.evrelin.feature.sport.activity.SportListActivity
import com.evrelin.fit.R
import com.evrelin.fit.databinding.FragmentBaseSportBinding

abstract class BaseSportFragment : BaseFragment<HomeSportViewModel, FragmentBaseSportBinding>() {

    override fun initViews() {
        Glide.with(mContext).load(getSportIcon()).into(mBinding.ivSportBg)
        // The in-app button always passes true; requestSportToGo is public, so other callers can
        // pass false and end in SportActivity instead of SportGoActivity.
        mBinding.ivSportGo.setOnClickListener {
            requestSportToGo(true)
        }
        // Uses the same "type" key that goSport writes, so both screens read the sport type the
        // same way.
        mBinding.clKm.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", getSportType())
            Navigator.start(mContext, SportListActivity::class.java, bundle)
        }
        showTip()
    }

    override fun onResume() {
        super.onResume()
        refreshKeepAliveNotifyView()
        // The flag defaults to true, so the guide shows on first use. It is cleared only when the
        // dialog was really shown, so a resume while the fragment is hidden tries again on a later
        // resume.
        if (CacheManager.getBoolean("isFirstSport", true)) {
            if (isVisible) {
                val dialog = CommonBottomTipDialog(
                    mContext, getString(R.string.sport_mine_permission_title),
                    getString(R.string.sport_guide_tip),
                    arrayOf(getString(R.string.btn_cancel), getString(R.string.setting_permission))
                )
                dialog.setCallBack {
                    KeepAliveUtils.jumpSportPage(mContext)
                }
                dialog.show()
                // Cleared as soon as the dialog is shown, whatever button the user then picks, so
                // the guide never repeats.
                CacheManager.saveBoolean("isFirstSport", false)
            }
        }
    }

    override fun loadData() {
        mViewModel.requestTotalData(getSportType())
    }

    fun requestSportToGo(isFromApp: Boolean) {
        // The answer arrives later on hasUncompletedSportLiveData, which carries isFromApp back as
        // data.first.
        mViewModel.hasUncompletedSport(isFromApp)
    }

    /**
     * This is where the permission chain re-enters, both when no unfinished sport exists and after
     * the user discards one.
     */
    fun onClickGo(isFromApp: Boolean) {
        requestStepPermission(isFromApp)
    }


    private fun requestStepPermission(isFromApp: Boolean) {
        // Below Android Q the step permission is not requested at runtime, so the code falls
        // through to the type check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val permission = "android.permission.ACTIVITY_RECOGNITION"
            if (!PermissionsManager.checkPermission(permission)) {
                PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                    override fun onGranted() {
                        // Posted only after a fresh grant here; when the permission was already
                        // held, nothing is posted on this path.
                        GlobalLiveDataManager.getInstance().startStepLiveData.postValue(true)
                        // sport type 257 starts without the GPS check
                        if (257 == getSportType()) {
                            goSport(isFromApp)
                        } else {
                            checkGps(isFromApp)
                        }
                    }

                    override fun onDenied() {
                        val title = getString(R.string.sport_step_permission_title)
                        val content = getString(R.string.sport_step_permission_content)
                        showPermissionTip(title, content)
                    }
                }, permission)
                // Returning here means the chain goes on only from the callback, so goSport or
                // checkGps runs once, after the user answers.
                return
            }
        }
        if (257 == getSportType()) {
            goSport(isFromApp)
        } else {
            checkGps(isFromApp)
        }
    }

    private fun checkGps(isFromApp: Boolean) {
        // With GPS off the chain stops at the dialog; after enabling it the user must tap go
        // again.
        if (!LocationUtils.isGpsEnabled()) {
            showGpsTipDialog()
        } else {
            checkPermissions(isFromApp)
        }
    }

    private fun checkPermissions(isFromApp: Boolean) {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        // When the check fails, the reveal dialog explains the request before the system prompt
        // appears.
        if (!PermissionsManager.checkPermission(*permissions)) {
            locationReveal(isFromApp, permissions)
        } else {
            checkBackgroundLocationPermission(isFromApp)
        }
    }

    /**
     * Also reached from locationReveal after a grant. A denial ends the chain with a tip that
     * points to the app settings.
     */
    internal fun  checkBackgroundLocationPermission(isFromApp: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val permission = Manifest.permission.ACCESS_BACKGROUND_LOCATION
            if (!PermissionsManager.checkPermission(permission)) {
                PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                    override fun onGranted() {
                        goSport(isFromApp)
                    }

                    override fun onDenied() {
                        val title = getString(R.string.sport_location_permission_title)
                        val content = getString(R.string.permission_tip_01)
                        showPermissionTip(title, content)
                    }
                }, permission)
                return
            }
        }
        goSport(isFromApp)
    }

    /**
     * Shared by every denial path. The dialog callback opens this app's system settings page,
     * where the user can grant the permission by hand.
     */
    internal fun showPermissionTip(
        title: String,
        content: String,
    ) {
        val dialog = CommonBottomTipDialog(
            mContext, title,
            content, arrayOf(
                getString(R.string.tip40),
                getString(R.string.setting_permission)
            )
        )
        dialog.setCallBack {
            AppUtils.launchAppDetailsSettings()
        }

        dialog.show()
    }

    private fun goSport(isFromApp: Boolean) {
        val bundle = Bundle()
        bundle.putInt("type", getSportType())
        bundle.putBoolean("param_1", isFromApp)
        var intent: Intent? = null
        // isFromApp picks the screen. Both intents carry the sport type under "type" and the flag
        // under "param_1".
        intent = if (isFromApp) {
            Intent(getActivity(), SportGoActivity::class.java).putExtras(bundle)
        } else {
            Intent(getActivity(), SportActivity::class.java).putExtras(bundle)
        }
        startActivity(intent)
    }

    private fun showGpsTipDialog() {
        val dialog = CommonBottomTipDialog(requireContext(),
            getString(R.string.tip32),
            getString(R.string.tip31), arrayOf(
                getString(R.string.tip40),
                getString(R.string.tip33)
            )
        )
        dialog.setCallBack { LocationUtils.openGpsSettings() }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        GlobalLiveDataManager.getInstance().unitLivedata.removeObservers(this)
    }

    private fun showTip() {
        mBinding.tvTotalValueTip.text = getString(getTipText())
    }

    override fun addObserve() {
        super.addObserve()
        // A unit change reloads the totals, so both the value and the tip text are redrawn in the
        // new unit.
        GlobalLiveDataManager.getInstance().unitLivedata.observe(this) {
            mViewModel.requestTotalData(getSportType())
        }
        mViewModel.totalStatisticsLiveData.observe(this) {
            // The raw total is divided by 1000 and passed through Km2Mile, then formatted to 2
            // decimals; for example, 12345 becomes 12.345 before conversion.
            mBinding.tvValue.text =
                NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(it / 1000f), 2)
            // getTipText is read again here because a subclass may return a different string
            // depending on the current unit.
            showTip()
        }
        GlobalLiveDataManager.getInstance().motionRecordLiveData.observe(this) {
            // Any recorded sport of the same category refreshes the total. The request uses the
            // record's own type, not getSportType.
            if (it != null && SportTypeHelp.getSportCategoryID(getSportType())
                == SportTypeHelp.getSportCategoryID(it)) {
                mViewModel.requestTotalData(it)
            }
        }
        mViewModel.lastSportDataLiveData.observe(this) {
            if (it != null) {
                // Both times are in seconds, since the current time is divided by 1000 to match
                // startTime. For example, a last sport on a day three days back gives day 3, which
                // shows the reminder with "2".
                val day = DateUtil.getTimeDifferenceDays(
                    DateUtil.getDayStartTime(it.startTime),
                    DateUtil.getDayStartTime(System.currentTimeMillis() / 1000)
                )
                if (day >= 2) {
                    mBinding.sportNotifyView.setVisibility(View.VISIBLE)
                    mBinding.sportNotifyView.setSportNotifyType()
                    mBinding.sportNotifyView.setConfirm(getString(R.string.know))
                    mBinding.sportNotifyView.setTitle(getString(R.string.sport_reminder))
                    mBinding.sportNotifyView.setContent(
                        getString(
                            R.string.sport_reminder_content, (day - 1).toString())
                    )

                     mBinding.sportNotifyView.setBtnClickListener(object : CommonNotifyView.BtnClickListener(){
                        override fun onConfirmClick() {
                            // The confirm button calls closeTodaySportTip, while the close button
                            // calls closeSportTip. The two buttons clear different
                            // NotifyViewManager state.
                            NotifyViewManager.closeTodaySportTip()
                            mBinding.sportNotifyView.setVisibility(View.GONE)
                        }

                        override fun onCloseClick() {
                            super.onCloseClick()
                            NotifyViewManager.closeSportTip()
                            mBinding.sportNotifyView.setVisibility(View.GONE)
                        }
                    })
                }else{
                    mBinding.sportNotifyView.setVisibility(View.GONE)
                }
            } else {
                mBinding.sportNotifyView.setVisibility(View.GONE)
            }
        }
        // data.first is the isFromApp flag passed to hasUncompletedSport; data.second is the list
        // of unfinished records.
        mViewModel.hasUncompletedSportLiveData.observe(this) { data ->
            if (data.second.isNotEmpty()) {
                val dialog = CommonBottomTipDialog(
                    mContext, getString(R.string.tip144),
                    getString(R.string.sport_uncomplete_tip),
                    arrayOf(
                        getString(R.string.dialog_fangqi),
                        getString(R.string.string_continue)
                    )
                )
                dialog.setCallBack(object : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
                    override fun onSuccess() {
                        // Resumes only the first record, passing its type and its startTime as
                        // "timeStamp". Any other records are left as they are.
                        val intent = Intent(context, SportActivity::class.java)
                        intent.putExtra(
                            "type",
                            data.second[0].type
                        )
                        intent.putExtra("timeStamp", data.second[0].startTime)
                        mContext.startActivity(intent)
                    }

                    override fun onFail() {
                        // All listed records are deleted before the chain restarts with the
                        // original isFromApp, so the next check finds none of them.
                        HiDataManager.deleteSportData(data.second)
                        onClickGo(data.first)
                    }
                })
                dialog.show()
            } else {
                onClickGo(data.first)
            }
        }
    }

    /**
     * Read by loading, navigation and every permission step, so it must stay constant for a
     * fragment's lifetime.
     */
    abstract fun getSportType(): Int

    abstract fun getSportIcon(): Int

    /**
     * Returns a string resource id; showTip passes it to getString.
     */
    abstract fun getTipText(): Int



    /**
     * Runs on every resume. The result of requestLastSportData comes back through
     * lastSportDataLiveData, which decides whether the reminder stays visible.
     */
    private fun refreshKeepAliveNotifyView() {
        if (!NotifyViewManager.isOpenSportTip()) {
            mBinding.sportNotifyView.setVisibility(View.GONE)
            return
        }
        // only sports of category 1001 show the reminder
        if (SportTypeHelp.getSportCategoryID(getSportType()) == 1001) {
            mViewModel.requestLastSportData()
        } else {
            mBinding.sportNotifyView.setVisibility(View.GONE)
        }
    }

    /**
     * Shows an explanation first; the system prompt appears only after the user confirms the
     * dialog. A grant moves on to the background-location step.
     */
    fun locationReveal(isFromApp: Boolean, permissions: Array<String>) {
        val dialog = CommonBottomTipDialog(
            mContext, getString(R.string.locationTitle),
            getString(R.string.sport_reveal),
            arrayOf(getString(R.string.btn_cancel), getString(R.string.btn_confirm))
        )
        dialog.setCallBack {
            PermissionsManager.queryPermission(object :
                PermissionsManager.Callback() {
                override fun onGranted() {
                    checkBackgroundLocationPermission(isFromApp)
                }

                override fun onDenied() {
                    val title = getString(R.string.sport_location_permission_title)
                    val content = getString(R.string.permission_tip_01)
                    showPermissionTip(title, content)
                }
            }, *permissions)
        }
        dialog.show()
    }

    private fun refreshMusicBg() {}
}
