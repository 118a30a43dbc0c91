/*
 * Shows an explanation screen for one health metric. initData reads an integer type code and an
 * optional title from the launching intent. initViews then sets up the top bar and calls setView,
 * which maps the code to one info view and adds it to llContent, filling it. setView reads mType
 * and mTitle, so it depends on initData having run before initViews.
 */
package com.evrelin.feature.health.info

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.feature.health.databinding.ActivityHealthInfoBinding
import com.evrelin.feature.health.info.view.BloodGlucoseInfoView
import com.evrelin.feature.health.info.view.BloodOxygenInfoView
import com.evrelin.feature.health.info.view.BloodPressureInfoView
import com.evrelin.feature.health.info.view.BreatheInfoView
import com.evrelin.feature.health.info.view.FatigueInfoView
import com.evrelin.feature.health.info.view.HeartInfoView
import com.evrelin.feature.health.info.view.StepInfoView
import com.evrelin.feature.health.info.view.TemperatureInfoView
import com.evrelin.feature.health.info.view.ValidInfoView
import com.evrelin.feature.health.info.view.WeightInfoView

class HealthInfoActivity : BaseActivity<BaseViewModel, ActivityHealthInfoBinding>() {
    /**
     * If the intent has no "type" extra, the default 10001 selects HeartInfoView.
     */
    private var mType: Int = 10001
    private var mTitle: String = ""
    override fun initData() {
        super.initData()
        mType = intent.getIntExtra("type", 10001)
        // A missing title becomes an empty string, so the null case is handled by the emptiness
        // check in initViews.
        mTitle = intent.getStringExtra("title") ?: ""
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack {
            finish()
        }

        // With an empty title, setTitle is skipped and the top bar keeps the title it already has.
        if (!TextUtils.isEmpty(mTitle)) {
            mBinding.mTopBar.setTitle(mTitle)
        }
        setView()
    }

    private fun setView() {
        // Each listed code builds its own info view. Any other code, such as 10005 or 10009, falls
        // to the else branch and shows an empty View.
        val infoView = when (mType) {
            10000 -> {
                StepInfoView(context)
            }
            10001 -> {
                HeartInfoView(context)
            }
            10003 -> {
                BloodOxygenInfoView(context)
            }
            10002 -> {
                BloodPressureInfoView(context)
            }
            10007 -> {
                TemperatureInfoView(context)
            }
            10008 -> {
                BreatheInfoView(context)
            }
            10004 -> {
                BloodGlucoseInfoView(context)
            }
            10006 -> {
                FatigueInfoView(context)
            }
            10010 -> {
                ValidInfoView(context)
            }
            10011 -> {
                WeightInfoView(context)
            }
            else -> {
                View(context)
            }
        }
        // Any earlier layout params are replaced, so the chosen view fills llContent in both
        // directions.
        infoView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // setView adds a new child on every call. It is called only once, from initViews, so the
        // screen holds a single info view.
        mBinding.llContent.addView(infoView)
    }
}
