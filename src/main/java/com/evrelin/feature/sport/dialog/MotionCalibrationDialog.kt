/*
 * Shows an edit field prefilled with a distance given in metres and lets the user type a corrected
 * value within ten percent of it. The result goes back as metres through
 * OnMotionCalibrationChange. The bounds and the prefilled text are computed once in initViews. A
 * TextWatcher enables the confirm button only for values inside those bounds. Confirm converts the
 * typed number back to metres, while cancel reports the unchanged distance. Both buttons dismiss
 * the dialog after the callback, and it can't be closed any other way.
 */
package com.evrelin.feature.sport.dialog

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.dialog.BaseDialog
import com.evrelin.commonui.utils.UnitConvertUtils
import com.evrelin.feature.sport.R
import com.evrelin.feature.sport.databinding.DialogMotionCalibartionLayoutBinding
import java.util.Locale

class MotionCalibrationDialog(context: Context, private var distance: Int,private var callback:OnMotionCalibrationChange ) : BaseDialog<DialogMotionCalibartionLayoutBinding>(context,R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        val unit = UnitConvertUtils.getUnit()
        // The unit code 1 selects kilometres; any other code is treated as miles, both for the
        // label and for converting the confirmed value.
        val isUnitKm = unit == 1
        //allowed range: distance ±10%
        val lowDistance = String.format(Locale.ENGLISH, "%.2f",UnitConvertUtils.Km2Mile((distance - distance * 0.1f) / 1000f)).toFloat()
        val highDistance = NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile((distance + distance * 0.1f) / 1000f),2).toFloat()

        mBinding.contentUnit.text = context.getString(if (isUnitKm) R.string.unit_gongli else R.string.mile)
        mBinding.contentEdt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        mBinding.contentEdt.setText(NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(distance / 1000f),2))
        // If formatting the description throws, the text is left blank instead of crashing the
        // dialog.
        mBinding.desc.text = try {
            mContext.getString(R.string.motion_calibartion_desc, lowDistance.toString(),highDistance.toString())
        } catch (e:Exception){
            ""
        }

        //enable the confirm button only while the input is within range
        mBinding.contentEdt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // An empty field, or text that doesn't parse as a float (such as a lone "."), disables
            // the button just as an out-of-range value does.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val str = mBinding.contentEdt.text.toString()
                if (TextUtils.isEmpty(str)){
                    mBinding.sure.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    mBinding.sure.isEnabled = false
                    return
                }
                val value = str.toFloatOrNull()
                if (value == null || value < lowDistance || value > highDistance) {
                    mBinding.sure.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    mBinding.sure.isEnabled = false
                } else {
                    mBinding.sure.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    mBinding.sure.isEnabled = true
                }
            }
        })
        mBinding.sure.setOnClickListener {
            // Typing 5.2 in kilometres gives 5200; the conversion to Int truncates any fraction of
            // a metre. While the text doesn't parse, the watcher keeps the button disabled.
            callback?.onChange(((if(isUnitKm) mBinding.contentEdt.text.toString().toFloat()
            else UnitConvertUtils.Mile2Km(mBinding.contentEdt.text.toString().toFloat())).times(1000)).toInt())
            dismiss()
        }
        mBinding.cancel.setOnClickListener {
            // Cancel still reports a value, the original distance, so the caller gets a callback
            // whichever button is pressed.
            callback?.onChange(distance)
            dismiss()
        }

    }

    interface OnMotionCalibrationChange{
        fun onChange(distance:Int)
    }
}
