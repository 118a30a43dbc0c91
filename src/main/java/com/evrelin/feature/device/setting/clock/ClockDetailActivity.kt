package com.evrelin.feature.device.setting.clock

import android.app.Activity
import android.content.Intent
import android.view.View
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseDialogFragment
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.temp.model.ClockModel
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.utils.CommonUtil
import com.evrelin.feature.device.R
import com.evrelin.feature.device.databinding.ActivityClockDetailBinding

/**
 * Adds (extra "position" -1) or edits (extra "position" and "clockModel") one alarm. The result
 * goes back to ClockActivity as RESULT_OK with the same position: with "clockModel" for a saved
 * alarm, without it for a deleted one. Leaving by back returns nothing.
 */
class ClockDetailActivity : BaseActivity<BaseViewModel, ActivityClockDetailBinding>() {

    private var position = -1
    private lateinit var clockModel: ClockModel

    /** Index i-1 holds day i (1 Monday ... 7 Sunday), 1 = repeats on that day. */
    private val repeatDays: MutableList<Int?> = MutableList(7) { 0 }

    override fun initViews() {
        position = intent.getIntExtra("position", -1)
        // A new alarm starts on, at 08:00, once only.
        clockModel = (intent.getSerializableExtra("clockModel") as? ClockModel)
            ?: ClockModel(true, 8, 0, "", ONCE, 0, false)
        readRepeat(clockModel.repeat)

        mBinding.timePicker.setIs24HourView(true)
        mBinding.timePicker.hour = clockModel.hour
        mBinding.timePicker.minute = clockModel.min
        mBinding.etTip.setText(clockModel.tip ?: "")
        mBinding.swRemind.isChecked = clockModel.remindFlags == 1
        mBinding.btnDelete.visibility = if (position == -1) View.GONE else View.VISIBLE
        showRepeat()

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                save()
            }
        })
        mBinding.llRepeat.setOnClickListener { chooseRepeat() }
        mBinding.btnDelete.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("position", position))
            finish()
        }
    }

    private fun chooseRepeat() {
        val dialog = ClockBottomDialogFragment(ArrayList(repeatDays))
        dialog.setListener(object : BaseDialogFragment.OnDialogListener {
            override fun onConfirmClickListener(data: Any?) {
                val days = data as? List<*> ?: return
                for (i in 0 until 7) {
                    repeatDays[i] = if (days.getOrNull(i) == 1) 1 else 0
                }
                showRepeat()
            }
        })
        dialog.show(supportFragmentManager, "clock_repeat")
    }

    private fun save() {
        val tip = mBinding.etTip.text.toString().trim()
        val model = ClockModel(
            if (position == -1) true else clockModel.isOpen,
            mBinding.timePicker.hour,
            mBinding.timePicker.minute,
            if (tip.isEmpty()) getString(R.string.clock_default_tip) else tip,
            writeRepeat(),
            if (mBinding.swRemind.isChecked) 1 else 0,
            false
        )
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("position", position).putExtra("clockModel", model)
        )
        finish()
    }

    /**
     * The repeat string has 8 characters, first one 1 for "once only"; otherwise the last
     * character is day 1 (Monday), the one before it day 2, up to day 7 in the second character.
     */
    private fun readRepeat(repeat: String?) {
        for (i in 0 until 7) repeatDays[i] = 0
        if (repeat.isNullOrEmpty() || repeat[0] == '1') return
        for ((index, c) in repeat.reversed().withIndex()) {
            if (index < 7 && c == '1') repeatDays[index] = 1
        }
    }

    private fun writeRepeat(): String {
        if (repeatDays.none { it == 1 }) return ONCE
        val sb = StringBuilder("0")
        for (day in 7 downTo 1) sb.append(if (repeatDays[day - 1] == 1) '1' else '0')
        return sb.toString()
    }

    private fun showRepeat() {
        mBinding.tvRepeat.text = if (repeatDays.none { it == 1 }) {
            getString(R.string.clock_once)
        } else {
            (1..7).filter { repeatDays[it - 1] == 1 }
                .joinToString(" ") { CommonUtil.getWeekStr(it, context) }
        }
    }

    companion object {
        private const val ONCE = "10000000"
    }
}
