/*
 * Lets the user choose a daily step goal on a seek bar whose 30 positions map to 1,000–30,000
 * steps in steps of 1,000. loadData reads the stored goal, clamps it and converts it to a bar
 * position. Each progress change redraws the step count, kcal estimate and walk, run and cycle
 * durations. Save writes the goal into the user object and sends it through the view model, and
 * only a successful result closes the screen with RESULT_OK.
 */
package com.evrelin.feature.health.step

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.SeekBar
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.storage.UserDao
import com.evrelin.common.utils.UserDataCalculate
import com.evrelin.feature.health.R
import com.evrelin.feature.health.databinding.ActivitySetStepGoalBinding
import com.evrelin.feature.health.viewmodel.SetStepGoalViewModel
import kotlin.math.roundToInt

class SetStepGoalActivity : BaseActivity<SetStepGoalViewModel, ActivitySetStepGoalBinding>() {

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack { finish() }
        mBinding.save.setOnClickListener {
            // This is the inverse of the mapping in loadData: progress 9 gives 9*1000+1000 =
            // 10,000 steps.
            val stepNum = mBinding.seekBar.progress * 1000 + 1000
            val user = UserDao.getUser()
            user.goalNum = stepNum
            // The 8 is passed to userAllInfoUpdate as is; the screen closes only when
            // userAllInfoUpdateResult reports success.
            mViewModel.userAllInfoUpdate(user, 8)
        }
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                initGoalData(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.userAllInfoUpdateResult.observe(this) {
            // Only the first element of the pair is checked; when it is false the activity stays
            // open.
            if (it.first) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        val user = UserDao.getUser()
        // A null user or a goal of zero or less falls back to 10,000 steps.
        var maxP = if (user != null && user.goalNum > 0) user.goalNum else 10000

        // Clamping keeps the computed progress within 0..29; for example, 35,000 becomes 30,000,
        // which is progress 29.
        if (maxP < 1000) {
            maxP = 1000
        } else if (maxP > 30000) {
            maxP = 30000
        }
        // A max of 29 gives 30 positions, 0 to 29, which cover 1,000 to 30,000 steps.
        mBinding.seekBar.max = 29
        // Integer division drops any part below 1,000: a goal of 10,500 gives progress 9, which is
        // shown as 10,000.
        val progress = (maxP - 1000) / 1000
        mBinding.seekBar.progress = progress
    }

    private fun initGoalData(progress: Int) {
        val p = progress * 1000 + 1000
        mBinding.stepGoal.text = p.toString()
        val koal = UserDataCalculate.getKcal(p)
        mBinding.calorieTv.text = getString(R.string.approximately_kcal, koal.roundToInt().toString())
        // The durations grow linearly with progress; at progress 9, walking is 6+63 = 69 min,
        // running 5+45 = 50 min and cycling 4+45 = 49 min.
        val minute = 6 + progress * 7
        mBinding.walkDuration.text = minute.toString() + getString(R.string.min)
        mBinding.runDuration.text = (5 + progress * 5).toString() + getString(R.string.min)
        mBinding.cycleDuration.text = (4 + progress * 5).toString() + getString(R.string.min)
    }

}
