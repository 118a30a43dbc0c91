/*
 * Formats durations in seconds and distances in metres as short display text, appending each
 * number to a unit string taken from the given Context's resources.
 */
package com.evrelin.commonui.utils

import android.content.Context
import com.evrelin.common.utils.NumberUtils
import com.evrelin.commonui.R

object StringUtils {

    /**
     * 时长（秒）转化为文字，不足一分钟的部分向上取整
     */
    fun  time2String(duration: Int, context: Context):String{

        return when{
            duration < 60 ->{
                duration.toString()+context.getString(R.string.second)
            }
            // Partial minutes round up, so 61 s gives 2 followed by the min unit.
            duration < 3600 ->{
                var min:Int = duration / 60
                if (duration % 60 > 0) {
                    min++
                }

                min.toString()+context.getString(R.string.min)
            }

            else ->{
                var hour:Int = duration/3600  //小时
                val remain = duration - hour*3600

                var min = remain/60   //分钟
                // For 3661 s, hour is 1 and remain is 61, so min becomes 2; at exactly 3600 s min
                // is 0 and the minute part is left out.
                if (remain % 60 > 0) {
                    min++
                }

                hour.toString()+context.getString(R.string.hour)+  if(min > 0) min.toString()+context.getString(R.string.min) else ""
            }

        }
    }


    fun meter2String(distance:Int,context: Context):String{
        if(distance < 1000){
            return  distance.toString()+ context.getString(R.string.sport_mi)
        }else {
            // For 1500 m the float division gives 1.5f, which is passed to
            // NumberUtils.formatNumberToStr with 1 as its second argument.
            var KMdistance = distance/ 1000.0f
            return NumberUtils.formatNumberToStr(KMdistance, 1)+ context.getString(R.string.unit_gongli)
        }
    }
}
