/*
 * Builds a shareable temperature card. initData loads the passed-in image path, adds four
 * display-only tabs and selects the one at the passed position, fills in the current user's avatar
 * and nickname, and writes the threshold labels in the unit read from UserDao. Tapping the title
 * bar menu captures the scroll view as a bitmap, saves it as a JPEG and hands it to ShareUtils.
 * Callers open the card through the companion starter, which sets the two extras that initData
 * reads.
 */
package com.evrelin.feature.health.temperature

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ShadowUtils
import com.google.android.material.tabs.TabLayout
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.ShareUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.utils.ImageUtil
import com.evrelin.commonui.utils.ImageUtils
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivityTemperatureShareBinding
import java.util.Locale

class TemperatureShareActivity : BaseActivity<BaseViewModel, ActivityTemperatureShareBinding?>() {
    /**
     * Unit from UserDao: 0 selects ℃ text and raw values, and any other value selects ℉ text with
     * values passed through cToF.
     */
    private var unit = 0

    override fun initData() {
        super.initData()
        unit = UserDao.getTemperatureUnit()
        val path = intent.getStringExtra("path")
        val position = intent.getIntExtra("position", 0)
        // TextUtils.isEmpty also returns true for null, so a missing or empty extra skips the
        // image load.
        if (!TextUtils.isEmpty(path)) {
            ImageUtil.load(mBinding!!.shareLayout, path)
        }
        val title = getString(R.string.pilao_ri)
        mBinding!!.tabLayout.addTab(createTab(title))
        val title2 = getString(R.string.pilao_zhou)
        mBinding!!.tabLayout.addTab(createTab(title2))
        val title3 = getString(R.string.pilao_yue)
        mBinding!!.tabLayout.addTab(createTab(title3))
        val title4 = getString(R.string.pilao_nian)
        mBinding!!.tabLayout.addTab(createTab(title4))
        // An out-of-range position gives null here, so nothing is selected explicitly and the
        // first added tab, which TabLayout selects when it is inserted, stays selected.
        mBinding!!.tabLayout.getTabAt(position)?.select()
        val user = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(mBinding!!.icon, user.avatar)
        mBinding!!.userName.text = user.nickname
        ShadowUtils.apply(
            mBinding!!.container,
            ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(this, R.color.color_1A333333))
                .setShadowRadius(UIHelper.dp2px(12f).toFloat())
                .setShadowSize(UIHelper.dp2px(8f))
        )
        mBinding!!.tvTemLow.text = if (unit == 0) "< 35℃" else "< 95℉"
        mBinding!!.tvTemNormal.text = if (unit == 0) "35.0℃-37.2℃" else "95℉-99℉"
        mBinding!!.tvTemHigh.text = if (unit == 0) "≥ 37.2℃" else "≥ 99℉"
        val unitStr = if (unit == 0) "℃" else "℉"
        // The reference rows are computed from 35.0 and 37.2 rather than written as fixed text. In
        // ℃ mode, "%.1f" with Locale.ENGLISH turns 35.0f into "35.0", always with a dot as the
        // decimal separator whatever the device locale.
        val v1 = if (unit == 0) 35.0f else UnitConvertUtils.cToF(35.0f)
        mBinding!!.temReferenceLayout.tv1.text = getString(R.string.tiwen) + " < " + String.format(
            Locale.ENGLISH,
            "%.1f",
            v1
        ) + unitStr
        // The condition is written the other way round here, but both forms yield 35.0 for unit 0
        // and the converted value otherwise.
        val v31 = if (unit != 0) UnitConvertUtils.cToF(35.0f) else 35.0f
        val v32 = if (unit == 0) 37.2f else UnitConvertUtils.cToF(37.2f)
        mBinding!!.temReferenceLayout.tv3.text =
            (String.format(Locale.ENGLISH, "%.1f", v31)
                    + unitStr + " - " + String.format(Locale.ENGLISH, "%.1f", v32) + unitStr)
        val v5 = if (unit != 0) UnitConvertUtils.cToF(37.2f) else 37.2f
        mBinding!!.temReferenceLayout.tv5.text =
            (getString(R.string.tiwen) + " ≥ " + String.format(
                Locale.ENGLISH,
                "%.1f",
                v5
            ) + unitStr)
    }

    override fun initViews() {
        super.initViews()
        mBinding!!.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // The file name is the current time in milliseconds followed by .jpg, so taps in
                // different milliseconds produce different names. The saved result goes straight
                // to ShareUtils.shareImage.
                ShareUtils.shareImage(
                    this@TemperatureShareActivity, ImageUtils.saveBitMap(
                        ImageUtils.getScrollViewBitmap(mBinding!!.nestedScrollView),
                        System.currentTimeMillis().toString() + ".jpg"
                    )
                )
            }
        })
    }

    private fun createTab(title: String): TabLayout.Tab {
        val tab = mBinding!!.tabLayout.newTab()
        tab.text = title
        // A non-clickable tab view ignores taps, so the selection made in initData is never
        // changed by the user.
        tab.view.isClickable = false
        return tab
    }

    companion object {
        /**
         * Both extras must use the keys that initData reads, and position indexes the four tabs
         * from 0.
         */
        fun startTemperatureShareActivity(context: Context, path: String, position: Int) {
            val intent = Intent(context, TemperatureShareActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
}
