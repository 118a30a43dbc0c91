/*
 * Draws a three-row, week-by-week cycle calendar: a grey dotted track for each row, and, once
 * setData supplies an entity, 21 days from the Sunday of the current week marked by the type
 * MenstrualUtils.calculationType returns for each day. onDraw always draws the tracks first.
 * drawDate then builds the day list and hands each 7-day slice to drawLineData, which joins runs
 * of same-type days with a line and draws a marker per day, with today enlarged and labelled. The
 * paints are shared and recoloured before each marker, so a draw helper has to set its colours
 * before painting. Days after the recorded period end are drawn as forecasts.
 */
package com.evrelin.feature.health.menstrual.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.evrelin.common.storage.model.MenstrualEntity
import com.evrelin.common.utils.DateUtil
import com.evrelin.commonui.utils.DrawTextUtils
import com.evrelin.commonui.utils.UIHelper
import com.evrelin.commponent.module.health.MenstrualType
import com.evrelin.commponent.module.health.MenstrualUtils

import java.util.Calendar

/**
 * Until setData is called, entity stays null and only the empty grey tracks appear.
 */
class MenstrualView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) :
    View(context, attrs, defStyleAttr) {
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val forecastPaint: Paint
    private val forecastBgPaint: Paint

    private val dataPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val dataLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotRadius = UIHelper.dp2px(5f) //圆点半径
    private val dotBaseLine = UIHelper.dp2px(14f)
    /**
     * Vertical distance between row centres: rows sit at dotBaseLine, +lineInterval and
     * +2×lineInterval, that is 14dp, 34dp and 54dp.
     */
    private val lineInterval = UIHelper.dp2px(20f)
    private val dp4 = UIHelper.dp2px(4f)
    private val dp5 = UIHelper.dp2px(5f)
    private val dp7 = UIHelper.dp2px(7f)
    private val dp8 = UIHelper.dp2px(8f)
    private val dp9 = UIHelper.dp2px(9f)
    private val dp14 = UIHelper.dp2px(14f)
    private var mViewWidth = 0
    private var dotInterval = 0 //圆点之间的间隔
    private var mViewHeight = 0
    private var entity: MenstrualEntity? = null
    private val weekNumber: Int

    init {
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
        bgPaint.color = Color.parseColor("#F1F3F5")
        bgPaint.strokeWidth = UIHelper.dp2px(2f).toFloat()

        dataLinePaint.strokeWidth = UIHelper.dp2px(2f).toFloat()
        textPaint.color = Color.WHITE
        textPaint.textSize = UIHelper.dp2px(8f).toFloat()
        forecastPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        forecastPaint.style = Paint.Style.STROKE
        forecastPaint.color = Color.parseColor("#FD5B7A")
        forecastPaint.pathEffect = DashPathEffect(floatArrayOf(2f, 2f), 0f)
        forecastPaint.strokeWidth = UIHelper.dp2px(1f).toFloat()
        forecastBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        forecastBgPaint.style = Paint.Style.FILL
        forecastBgPaint.color = Color.WHITE
        // Days since Sunday when the view was created; drawDate recomputes this on every draw so
        // the first row stays on the current week.
        weekNumber = getWeek()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.mViewWidth = w
        this.mViewHeight = h
        // Splits what is left after seven 14dp slots into six equal gaps; for example at density
        // 2, w = 300px gives (300 − 7×28) / 6 = 17px with integer division, so the slot pitch is
        // 45px.
        this.dotInterval = ((w - dp14 * 7) / 6)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLineDot(canvas, dotBaseLine)
        drawLineDot(canvas, dotBaseLine + lineInterval)
        drawLineDot(canvas, dotBaseLine + lineInterval + lineInterval)

        drawDate(canvas)
    }

    private fun drawLineDot(canvas: Canvas, baseY: Int) {
        var lineFrom = 0
        var lineTo = 0
        for (i in 0..7) {
            // Dot centres start 8dp in and advance by one slot plus one gap; with the numbers
            // above, i = 0 gives 16px and i = 6 gives 16 + 6×45 = 286px.
            val dotX = dp8 + (dp14 + dotInterval) * i
            if (i == 0) {
                lineFrom = dotX
            }
            if (i == 6) {
                lineTo = dotX
            }
            canvas.drawCircle(dotX.toFloat(), baseY.toFloat(), dotRadius.toFloat(), bgPaint)
        }
        // The connecting track runs from the i = 0 dot to the i = 6 dot.
        canvas.drawLine(lineFrom.toFloat(), baseY.toFloat(), lineTo.toFloat(), baseY.toFloat(), bgPaint)
    }

    private fun drawDate(canvas: Canvas) {
        // Without an entity there is nothing to classify, so only the tracks drawn by onDraw
        // remain.
        if (entity == null) {
            return
        }

        val dateList: MutableList<MenstrualType?> = mutableListOf()
        // getWeek() counts days since Sunday, so this steps back to the Sunday of the current
        // week. The value goes to MenstrualUtils.getTime in seconds and comes back in
        // milliseconds.
        var weekTime =
            MenstrualUtils.getTime(DateUtil.addDay(System.currentTimeMillis(), -getWeek()) / 1000) * 1000
        //取出三星期的数据
        for (i in 0..20) {
            // Day i of the grid: 0–6 is the first row (Sunday onward), 7–13 the second and 14–20
            // the third.
            val dayTime = DateUtil.addDay(weekTime, i)
            // calculationType takes seconds; entity!! cannot fail here because of the null check
            // above.
            dateList.add(MenstrualUtils.calculationType(dayTime / 1000, entity!!))
        }
        // Each row gets its own 7-day slice, so drawLineData can index 0..6 directly.
        drawLineData(canvas, dotBaseLine, dateList.subList(0, 7))
        drawLineData(canvas, dotBaseLine + lineInterval, dateList.subList(7, 14))
        drawLineData(canvas, dotBaseLine + lineInterval + lineInterval, dateList.subList(14, 21))
    }

    private fun drawLineData(canvas: Canvas, baseY: Int, list: MutableList<MenstrualType?>) {
        drawDataLine(canvas, baseY, list)
        // Example: a period recorded from day D with severalDay = 5 ends on D+4, so D+5 onward is
        // drawn as forecast.
        val maxDayTime =
            DateUtil.addDay(entity!!.startTime * 1000, entity!!.severalDay - 1) / 1000 //已记录经期的最后一天（秒），之后的为预测
        for (i in 0..6) {
            val dotX = dp8 + (dp14 + dotInterval) * i
            val bean = list[i]!!
            bgPaint.style = Paint.Style.FILL
            val forecast = bean.time > maxDayTime

            // Both sides are epoch seconds narrowed to Int before the same-day check.
            if (DateUtil.isSameDay(bean.time.toInt(), (System.currentTimeMillis() / 1000).toInt())) {
                //是当天：圆角矩形、字体颜色加深、显示“今”
                drawToday(canvas, dotX, baseY, bean.type, forecast)
            } else {
                drawNormal(canvas, dotX, baseY, bean.type, forecast)
            }
        }
    }

    //画两个日期点之间的连线
    private fun drawDataLine(canvas: Canvas, baseY: Int, list: MutableList<MenstrualType?>) {
        // Each entry is (type, (startX, endX)) for a run of consecutive days sharing one non-3
        // type.
        var dataList: MutableList<Pair<Int, Pair<Int, Int>>?> = mutableListOf()
        var type = 3
        var start = 0
        var end = 0
        for (i in 0..6) {
            val dotX = dp8 + (dp14 + dotInterval) * i
            val bean = list[i]!!
            // start = 0 means no run is open; this works as a marker because every dot x is at
            // least dp8.
            if (start == 0) {
                if (bean.type != 3) {
                    type = bean.type
                    start = dotX
                }
                continue;
            }
            // Type 3 closes the run; a single-day run still has end = 0 and gets no line.
            if (bean.type == 3) {
                // 到下一条数据为结束标志
                if (end != 0) {
                    dataList.add(Pair(type, Pair(start, end)))
                }
                start = 0
                end = 0
            } else {
                if (bean.type == type) {
                    // A run still open on the last day is closed at that day's x. Trace for types
                    // 3,1,1,1,3,2,2: the pink run spans dots 1–3 when day 4 closes it, and the
                    // blue run 5–6 is added at i = 6.
                    if (i == 6) {
                        dataList.add(Pair(bean.type, Pair(start, dotX)))
                    } else {
                        type = bean.type
                        end = dotX
                    }
                } else {
                    // A type change closes the previous run if it covered two or more days, then
                    // opens a new run at this dot.
                    if (end != 0) {
                        dataList.add(Pair(type, Pair(start, end)))
                    }
                    type = bean.type
                    end = 0
                    start = dotX
                }
            }
        }
        dataList.forEach {
            val type = it!!.first
            val start = it.second.first
            val end = it.second.second
            if (type == 1) {
                // 经期用粉色
                dataLinePaint.color = Color.parseColor("#FFF2F5")
            } else {
                // Any type other than 1, ovulation included, gets the blue line.
                dataLinePaint.color = Color.parseColor("#D6EAFF")
            }
            canvas.drawLine(start.toFloat(), baseY.toFloat(), end.toFloat(), baseY.toFloat(), dataLinePaint)
        }
    }

    /**
     * 画今天
     */
    private fun drawToday(canvas: Canvas, cx: Int, cy: Int, type: Int, forecast: Boolean) {
        // Period text turns pink on a forecast day because the forecast marker is white inside;
        // ovulation uses a blue marker, and other types a grey marker with dark text.
        when (type) {
            1 //经期
            -> {
                textPaint.color = if (forecast) {
                    Color.parseColor("#FD5B7A")
                } else {
                    Color.WHITE
                }
                dataPaint.color = Color.parseColor("#FE9EB1")
                forecastPaint.color = Color.parseColor("#FE9EB1") //与dataPaint颜色一致
            }

            2 //排卵期
            -> {
                textPaint.color = Color.WHITE
                dataPaint.color = Color.parseColor("#70B6FE")
                forecastPaint.color = Color.parseColor("#70B6FE") //与dataPaint颜色一致
            }

            else -> {
                textPaint.color = Color.parseColor("#666666")
                dataPaint.color = Color.parseColor("#F1F3F5")
            }
        }

        // For forecasts a white fill is drawn first, so the marker drawn next sits on white rather
        // than on the track line; the today marker is 14dp × 18dp with 7dp corners.
        if (forecast) {
            canvas.drawRoundRect(
                (cx - dp7).toFloat(), (cy - dp9).toFloat(), (cx + dp7).toFloat(), (cy + dp9).toFloat(),
                dp7.toFloat(), dp7.toFloat(), forecastBgPaint
            )
        }

        //预测用虚线
        canvas.drawRoundRect(
            (cx - dp7).toFloat(), (cy - dp9).toFloat(), (cx + dp7).toFloat(), (cy + dp9).toFloat(),
            dp7.toFloat(), dp7.toFloat(),
            if (forecast && type == 1) forecastPaint else dataPaint
        )

        // Centres the label: the vertical offset comes from DrawTextUtils.getTextCenterHeight, and
        // x is shifted left by half the measured width.
        val baseY = cy + DrawTextUtils.getTextCenterHeight(textPaint)
        canvas.drawText(
            "今",
            (cx - DrawTextUtils.getTextWidth("今", textPaint) / 2).toFloat(), baseY, textPaint
        )
    }

    /**
     * @param cx 中心x
     * @param cy 中心y
     */
    private fun drawNormal(canvas: Canvas, cx: Int, cy: Int, type: Int, forecast: Boolean) {
        when (type) {
            1 //经期
            -> {
                val color = Color.parseColor("#FE9EB1")
                forecastPaint.color = color //与dataPaint颜色一致
                dataPaint.color = color
            }

            2 //排卵期
            -> {
                val color = Color.parseColor("#70B6FE")
                forecastPaint.color = color //与dataPaint颜色一致
                dataPaint.color = color
            }

            3 //普通
            -> {}
        }

        // Normal days keep only the grey track dot drawn by drawLineDot.
        if (type == 3) {
            return
        }

        // Normal-day markers are 8dp × 10dp with 4dp corners, smaller than the 14dp × 18dp today
        // marker.
        if (forecast) {
            canvas.drawRoundRect(
                (cx - dp4).toFloat(), (cy - dp5).toFloat(), (cx + dp4).toFloat(), (cy + dp5).toFloat(),
                dp4.toFloat(), dp4.toFloat(), forecastBgPaint
            )
        }

        //预测用虚线描边，下面先铺白色背景
        canvas.drawRoundRect(
            (cx - dp4).toFloat(), (cy - dp5).toFloat(), (cx + dp4).toFloat(), (cy + dp5).toFloat(),
            dp4.toFloat(), dp4.toFloat(),
            if (forecast && type == 1) forecastPaint else dataPaint
        )
    }

    /**
     * Stores the entity and invalidates the view, so the next onDraw recomputes all 21 days.
     */
    fun setData(menstrualEntity: MenstrualEntity) {
        entity = menstrualEntity
        invalidate()
    }

    /**
     * Days since Sunday, from Sunday 0 to Saturday 6; drawDate subtracts this to reach the first
     * day of the week.
     */
    private fun getWeek(): Int {
        val calendar = Calendar.getInstance()
        return when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> 0
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            else -> 6
        }
    }
}
