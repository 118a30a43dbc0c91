/*
 * Shows a post-workout feedback screen for an uploaded sport record. The record arrives through
 * the launching Intent, and its count and sport type are shown above four animated feeling
 * choices. Tapping a choice sends that feeling, together with the record's app time and sport type
 * id, to the view model. Any emission on the submit result closes the screen. The companion
 * launcher and initData share the "response" extra key, so the two must stay in step.
 */
package com.evrelin.feature.sport.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.network.entity.sport.SportUploadRecordResponse
import com.evrelin.commonui.dialog.LoadingDialog
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.ActivitySportExperienceBinding
import com.evrelin.feature.sport.viewmodel.SportExperienceViewModel

class SportExperienceActivity : BaseActivity<SportExperienceViewModel, ActivitySportExperienceBinding>() {
    private lateinit var response:SportUploadRecordResponse

    override fun initData() {
        super.initData()
        // initViews and the click handlers read this lateinit field, so this has to run first; the
        // cast throws if the extra is missing or holds another type.
        response = intent.getSerializableExtra("response") as SportUploadRecordResponse
    }

    override fun initViews() {
        super.initViews()
        val layoutParams = mBinding.ivClose.layoutParams as ViewGroup.MarginLayoutParams
        // Offsets the close button below the status bar; for example, a 24px status bar at density
        // 2 gives 24 + 20 = 44px.
        layoutParams.topMargin = BarUtils.getStatusBarHeight() + UIHelper.dp2px(10f)
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        mBinding.sportCount.text = response.sportCount.toString()
        // Sport type ids: 258 cycling, 259 walking, anything else running
        mBinding.sportType.text = when(response.sportTypeId) {
            259 -> {
                getString(R.string.sport_buxing)
            }
            258 -> {
                getString(R.string.cycling)
            }
            else -> {
                getString(R.string.sport_paobu)
            }
        }
        Glide.with(this).asGif().load(R.drawable.run_emoji_1).into(mBinding.runFeelIv1)
        Glide.with(this).asGif().load(R.drawable.run_emoji_2).into(mBinding.runFeelIv2)
        Glide.with(this).asGif().load(R.drawable.run_emoji_3).into(mBinding.runFeelIv3)
        Glide.with(this).asGif().load(R.drawable.run_emoji_4).into(mBinding.runFeelIv4)
        mBinding.runFeelLayout1.setOnClickListener {
            // Feeling values 1 to 4 match the four layouts in order, and each tap sends the same
            // record time and type.
            mViewModel.submitSportFeel(1,response.appTime, response.sportTypeId)
        }
        mBinding.runFeelLayout2.setOnClickListener {
            mViewModel.submitSportFeel(2,response.appTime, response.sportTypeId)
        }
        mBinding.runFeelLayout3.setOnClickListener {
            mViewModel.submitSportFeel(3,response.appTime, response.sportTypeId)
        }
        mBinding.runFeelLayout4.setOnClickListener {
            mViewModel.submitSportFeel(4,response.appTime, response.sportTypeId)
        }
    }

    override fun addObserve() {
        super.addObserve()
        // The emitted value is ignored, so every emission closes the screen.
        mViewModel.submitResultLiveData.observe(this) {
            finish()
        }
    }

    override fun showLoading() {
        super.showLoading()
        // Pairs with dismissLoading below, so the same LoadingDialog is shown and then hidden
        // around the base class's loading state.
        LoadingDialog.showLoading(context)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    companion object {
        fun startSportExperienceActivity(context: Context, response: SportUploadRecordResponse) {
            val intent = Intent(context,SportExperienceActivity::class.java)
            // This key must match the one read in initData.
            intent.putExtra("response",response)
            context.startActivity(intent)
        }
    }
}
