/*
 * Shared drawing and layout help for the two indicator charts. The static methods turn a period
 * type and a time into a slot range and a list of x labels. The instance methods draw dashed y
 * grid lines, range fills and x labels onto a canvas, using the chart's Transformer to map values
 * to pixels. The paints are set up once in the constructor, and drawRangeFills recolours the fill,
 * line and text paints for each fill, restoring the text colour afterwards.
 */
package com.evrelin.commonui.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.evrelin.commonui.chart.data.RangeFill;
import com.evrelin.commonui.chart.data.ScaleLabel;
import com.evrelin.commonui.utils.UIHelper;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * What IndicatorBarChart and IndicatorLineChart share: the slots of each period type (ChartUtils
 * TYPE_*), the x labels under them, the y labels with their grid lines, and range fills.
 */
final class ChartDecor {
    /** Offsets of the data area inside the chart view. */
    static final int OFFSET_LEFT_DP = 12;
    static final int OFFSET_TOP_DP = 16;
    /**
     * The right margin is the widest because drawYLabels writes its captions 4dp to the right of
     * the data area.
     */
    static final int OFFSET_RIGHT_DP = 36;
    /**
     * drawXLabels puts the baseline of its labels 16dp below the data area, inside this margin.
     */
    static final int OFFSET_BOTTOM_DP = 28;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One dash pattern, 3dp on and 3dp off, shared by the grid paint and by dashed range lines.
     */
    private final DashPathEffect mDash = new DashPathEffect(new float[]{UIHelper.dp2px(3), UIHelper.dp2px(3)}, 0);

    ChartDecor() {
        mTextPaint.setTextSize(UIHelper.dp2px(10));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(1f);
        mGridPaint.setColor(Color.parseColor("#EEEEEE"));
        mGridPaint.setPathEffect(mDash);
        mFillPaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(UIHelper.dp2px(1));
    }

    /** Lowest and highest slot index of a period; time is Unix seconds inside the period. */
    static int[] slotRange(int type, long time) {
        // Week slots, year slots and month days count from 1, while day slots count from 0 up to
        // slots per day minus one, e.g. 24*60/5 - 1 = 287 for 5-minute slots. TYPE_DAY,
        // TYPE_DAY_ACTIVE_TIME and any unknown type fall back to hourly slots.
        switch (type) {
            case ChartUtils.TYPE_WEEK:
                return new int[]{1, 7};
            case ChartUtils.TYPE_MONTH:
                // The month's last slot comes from ChartUtils.getDayCount for the given time, so
                // it moves with the period.
                return new int[]{1, ChartUtils.getDayCount(time)};
            case ChartUtils.TYPE_YEAR:
                return new int[]{1, 12};
            case ChartUtils.TYPE_DAY_HALF_HOUR:
                return new int[]{0, 47};
            case ChartUtils.TYPE_DAY_5_MINUTE:
                return new int[]{0, 287};
            case ChartUtils.TYPE_DAY_MINUTE:
                return new int[]{0, 1439};
            case ChartUtils.TYPE_DAY:
            case ChartUtils.TYPE_DAY_ACTIVE_TIME:
            default:
                return new int[]{0, 23};
        }
    }

    /** Slots at which x labels are written, with their texts. */
    static List<Object[]> xLabels(int type, long time) {
        // Each entry is {Integer slot, String text}. drawXLabels casts both parts back, so any
        // other types would fail there.
        List<Object[]> labels = new ArrayList<>();
        switch (type) {
            case ChartUtils.TYPE_WEEK: {
                // getShortWeekdays is indexed by the Calendar day constants, so order maps Monday
                // to Sunday onto slots 1 to 7, in the default locale.
                String[] names = new DateFormatSymbols().getShortWeekdays();
                int[] order = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                        Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
                for (int i = 0; i < 7; i++) {
                    labels.add(new Object[]{i + 1, names[order[i]]});
                }
                break;
            }
            case ChartUtils.TYPE_MONTH: {
                int count = ChartUtils.getDayCount(time);
                // Labels fall a week apart from the 1st, and the month's last day is then added at
                // its own slot, e.g. 31.
                for (int d : new int[]{1, 8, 15, 22}) {
                    labels.add(new Object[]{d, String.valueOf(d)});
                }
                labels.add(new Object[]{count, String.valueOf(count)});
                break;
            }
            case ChartUtils.TYPE_YEAR:
                for (int m = 1; m <= 12; m += 1) {
                    labels.add(new Object[]{m, String.valueOf(m)});
                }
                break;
            case ChartUtils.TYPE_DAY_HALF_HOUR:
                addDayLabels(labels, 30);
                break;
            case ChartUtils.TYPE_DAY_5_MINUTE:
                addDayLabels(labels, 5);
                break;
            case ChartUtils.TYPE_DAY_MINUTE:
                addDayLabels(labels, 1);
                break;
            default:
                addDayLabels(labels, 60);
                break;
        }
        return labels;
    }

    /** 00:00, 06:00, 12:00, 18:00 and the day's last slot, for slots of the given minutes. */
    private static void addDayLabels(List<Object[]> labels, int minutesPerSlot) {
        // Each label's slot is its minute divided by the slot length: with 30-minute slots, 06:00
        // is minute 360 and lands on slot 12.
        for (int hour = 0; hour < 24; hour += 6) {
            labels.add(new Object[]{hour * 60 / minutesPerSlot, ChartUtils.indexToTime(hour * 60)});
        }
        // The last label sits on the last slot but shows that slot's final minute: with 30-minute
        // slots, slot 47 is captioned with minute 47*30+29 = 1439.
        int last = 24 * 60 / minutesPerSlot - 1;
        labels.add(new Object[]{last, ChartUtils.indexToTime(last * minutesPerSlot + minutesPerSlot - 1)});
    }

    void drawXLabels(Canvas c, Transformer trans, ViewPortHandler vp, List<Object[]> labels, float viewWidth) {
        float y = vp.contentBottom() + UIHelper.dp2px(16);
        for (Object[] label : labels) {
            String text = (String) label[1];
            float width = mTextPaint.measureText(text);
            // Each text is centred on its slot's pixel x, then clamped to between 0 and viewWidth
            // - width, so the first and last labels stay inside the view.
            MPPointD p = trans.getPixelForValues(((Integer) label[0]).floatValue(), 0);
            float x = (float) p.x - width / 2;
            x = Math.max(0, Math.min(viewWidth - width, x));
            c.drawText(text, x, y, mTextPaint);
        }
    }

    /** Dashed grid lines across the data area, captioned on the right. */
    void drawYLabels(Canvas c, Transformer trans, ViewPortHandler vp, ScaleLabel[] labels, boolean decimals) {
        // When no labels are set, no grid is drawn either.
        if (labels == null) {
            return;
        }
        Path path = new Path();
        for (ScaleLabel label : labels) {
            // Only the y pixel is used; x is passed as 0 just to fill the call.
            MPPointD p = trans.getPixelForValues(0, label.getValue());
            float y = (float) p.y;
            // One Path is reused for every line, so it must be reset before each one.
            path.reset();
            path.moveTo(vp.contentLeft(), y);
            path.lineTo(vp.contentRight(), y);
            c.drawPath(path, mGridPaint);
            // A label's own text wins; otherwise the value is formatted, e.g. 72.46 with decimals
            // gives 72.5.
            String text = label.getText() != null ? label.getText() : format(label.getValue(), decimals);
            // Adding a third of the text size to y roughly centres the caption on its grid line.
            c.drawText(text, vp.contentRight() + UIHelper.dp2px(4), y + mTextPaint.getTextSize() / 3, mTextPaint);
        }
    }

    void drawRangeFills(Canvas c, Transformer trans, ViewPortHandler vp, List<RangeFill> fills) {
        Path path = new Path();
        for (RangeFill fill : fills) {
            // max maps to the top edge and min to the bottom edge; the min/max in drawRect keeps
            // the band valid even if a fill's bounds are reversed.
            float top = (float) trans.getPixelForValues(0, fill.getMax()).y;
            float bottom = (float) trans.getPixelForValues(0, fill.getMin()).y;
            // A fill colour of 0 draws no band, only the line at max.
            if (fill.getFillColor() != 0) {
                mFillPaint.setColor(fill.getFillColor());
                c.drawRect(vp.contentLeft(), Math.min(top, bottom), vp.contentRight(), Math.max(top, bottom), mFillPaint);
            }
            mLinePaint.setColor(fill.getLineColor());
            // The path effect is set on every pass, so a solid line that follows a dashed one does
            // not stay dashed.
            mLinePaint.setPathEffect(fill.getLineStyle() == RangeFill.LINE_STYLE_DASHED ? mDash : null);
            path.reset();
            path.moveTo(vp.contentLeft(), top);
            path.lineTo(vp.contentRight(), top);
            c.drawPath(path, mLinePaint);
            // The caption above the line shows the fill's text or its max, with one decimal unless
            // isInteger. The text paint's colour is restored so later labels keep their grey.
            String text = fill.getRangText() != null ? fill.getRangText() : format(fill.getMax(), !fill.isInteger());
            int oldColor = mTextPaint.getColor();
            mTextPaint.setColor(fill.getRangTextColor());
            c.drawText(text, vp.contentLeft(), top - UIHelper.dp2px(3), mTextPaint);
            mTextPaint.setColor(oldColor);
        }
    }

    /**
     * With decimals, Math.round(value*10f)/10f keeps one place (3.14 gives 31/10f = 3.1), and a
     * whole number still prints as 3.0. Without decimals, Math.round gives an int, e.g. 2.5
     * becomes 3.
     */
    static String format(float value, boolean decimals) {
        if (decimals) {
            return String.valueOf(Math.round(value * 10f) / 10f);
        }
        return String.valueOf(Math.round(value));
    }
}
