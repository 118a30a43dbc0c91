/*
 * Configures MPAndroidChart line charts for home cards and fills them with HealthData series.
 * initLineChart is meant to run first: it hides the axes, legend and description, turns off touch
 * handling and installs an empty LineData. Each show method then turns a list into Entry points,
 * picks the x-axis bounds and puts the resulting data sets on the chart. Every show method builds
 * its sets through getLineDataSet, so line width, curve mode and fill follow one style. When the
 * chart already holds data sets, they are replaced inside the existing LineData; otherwise a new
 * LineData with value labels off is set.
 */
package com.evrelin.fit.view.home.card;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.evrelin.common.utils.DateUtil;
import com.evrelin.commonui.chart.ChartUtils;
import com.evrelin.commponent.module.data.HealthData;
import com.evrelin.fit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineChartUtils {

    /**
     * 初始化折线图
     * @param context
     * @param mChart 折现图
     * @param isFloat 是否是浮点数
     */
    public static  void initLineChart(Context context, LineChart mChart,boolean isFloat) {
        // Zero viewport offsets and a zero min offset let the line run to the card edges, since no
        // axis labels need room.
        mChart.setViewPortOffsets(0, 0,0, 0);
        mChart.setMinOffset(0);
        mChart.setBackgroundColor(context.getResources().getColor(R.color.transp));
        // no description text
        Description description = mChart.getDescription();
        description.setEnabled(false);
        // disable touch gestures
        mChart.setTouchEnabled(false);
        // disable scaling and dragging
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        mChart.setMaxHighlightDistance(300);
        // The x axis is hidden, but its bounds still set the visible range; 0..24 is only the
        // starting window, which each show method overwrites with its own bounds.
        mChart.getXAxis().setEnabled(false);
        mChart.getXAxis().setAxisMinimum(0);//设置x轴最小值
        mChart.getXAxis().setAxisMaximum(24);
        mChart.getAxisLeft().setEnabled(false);
        mChart.getAxisRight().setEnabled(false);
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);
        mChart.animateXY(1000,1000);
        // This LineData has no data sets, so the first show call takes its else branch and
        // installs a fresh LineData.
        mChart.setData(new LineData());
        mChart.getLineData().setDrawValues(false);
        mChart.invalidate();
    }
    /**
     *  少量数据
     * @param list  数据
     * @param mChart 图表
     * @param isFloat 是否是浮点 float true ,double false
     * @param aColor 线条颜色
     * @param gradientDrawable  覆盖
     * @param drawCircles  顶点是否显示
     * @param isHollow  false 顶点显示实点 true 空心点
     * @param maxCount count 最大数量
     */
    public static void showPointChart(List<HealthData> list, LineChart mChart,
                                      boolean isFloat, int aColor,
                                      Drawable gradientDrawable,
                                      boolean drawCircles,boolean isHollow,int maxCount) {
        // Both bounds stay 0 when the list is empty, giving a 0..0 axis.
        float xMinValue = 0;
        float xMaxValue = 0;
        ArrayList<Entry> values = new ArrayList<>();
        if (!list.isEmpty()) { // 数据不为空
            // Walks the list from last to first and numbers entries 0, 1, 2 in that order, so the
            // last list element sits at x = 0, the one before it at x = 1, and so on; once
            // maxCount entries exist the rest are skipped.
            for (int i=list.size()-1;i>=0;i--){
                HealthData data = list.get(i);

                // isFloat picks getValueF over getValue; either value is narrowed to float for the
                // Entry.
                double stepValue = isFloat ?  data.getValueF() : data.getValue();
                if (maxCount>values.size()){
                    Entry entry = new Entry(values.size(), (float) stepValue);
                    values.add(entry);
                }
            }
            // A single point cannot form a line, so a copy with the same y is prepended at x = -2;
            // the axis then spans -1.02 to 0.02, which puts the real point at 0 just inside the
            // right edge.
            if (values.size()==1){
                Entry entry = values.get(0);
                Entry entry_ = new Entry(-2, entry.getY());
                values.add(0,entry_);
                xMinValue = -1-0.02f;
                xMaxValue = 0.02f;
            }else if (values.size() == 2) {
                xMinValue = -0.03f;
                xMaxValue = 1+0.03f;
            } else {
                xMinValue = -0.04f;
                xMaxValue = 2+0.04f;
            }
        }
        LineDataSet lineDataSet = getLineDataSet(values,  aColor, gradientDrawable);
        // LINEAR replaces the HORIZONTAL_BEZIER mode set by getLineDataSet, so these few points
        // are joined by straight segments.
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        //是否显示圆点
        lineDataSet.setDrawCircles(drawCircles);
        if (drawCircles){
            lineDataSet.setCircleColor(aColor);
            // Hole drawing is the inverse of isHollow, so isHollow true draws circles with a hole.
            lineDataSet.setDrawCircleHole(!isHollow);
            lineDataSet.setCircleRadius(3f);
        }
        mChart.getXAxis().setAvoidFirstLastClipping(true);
        mChart.getXAxis().setAxisMinimum(xMinValue);
        mChart.getXAxis().setAxisMaximum(xMaxValue);

        // Reuse path: clearValues empties the chart's LineData, the new set is added, and both the
        // data and the chart are notified so the chart recomputes its ranges while keeping the
        // same data object.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            mChart.clearValues();
            mChart.getData().addDataSet(lineDataSet);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineData mLineData = new LineData(lineDataSet);
            mLineData.setDrawValues(false);
            mChart.setData(mLineData);
        }
    }

    /**
     *
     * @param list  数据
     * @param mChart 图表
     * @param isFloat 是否是浮点 float true ,double false
     * @param aColor 线条颜色
     * @param gradientDrawable  覆盖
     * @param drawCircles  顶点是否显示
     * @param isHollow  false 顶点显示实点 true 空心点
     * @param maxCount count 最大数量
     */
    public static void showNormalData(List<HealthData> list, LineChart mChart,
                                      boolean isFloat, int aColor,
                                      Drawable gradientDrawable,
                                      boolean drawCircles,boolean isHollow,int maxCount) {
        float xMinValue = 0;
        float xMaxValue = 0;
        ArrayList<Entry> values = new ArrayList<>();
        if (!list.isEmpty()) { // 数据不为空
            // Each record is placed at the hour of its time, as DateUtil.getHour returns it; only
            // the first record for an hour is kept, and no new hour is added once maxCount entries
            // exist.
            for (HealthData data : list) {
                int time = DateUtil.getHour(data.getTime());
                double stepValue = isFloat ?  data.getValueF() : data.getValue();
                boolean isExit = false;
                // A linear scan over the kept entries compares whole hours; x values are stored as
                // floats from ints, so the cast back is exact.
                for (Entry entry : values) {
                    if ((int)entry.getX() == time){
                        isExit  = true;
                        break;
                    }
                }
                if (!isExit && maxCount>values.size()){
                    Entry entry = new Entry(time, (float) stepValue);
                    values.add(entry);

                    // The first kept hour starts the running minimum.
                    xMinValue = (values.size() == 1)? time : Math.min(xMinValue, time);
                    xMaxValue = Math.max(time, xMaxValue);
                }

            }
            // One kept hour: a copy at x = -1 is prepended, and the axis runs from 0 to half an
            // hour past the point. Example: one reading at hour 9 gives entries (-1, y) and (9, y)
            // on an axis 0..9.5, so the line enters from the left edge.
            if (values.size()==1){
                Entry entry = values.get(0);
                Entry entry1 = new Entry(-1, entry.getY());
                values.add(0,entry1);
                xMinValue= 0;
                xMaxValue = xMaxValue + 0.5f;
            }else {
                // Several hours get a 0.01 margin on each side; for example, hours 8 and 14 give
                // an axis of 7.99..14.01.
                xMinValue = xMinValue - 0.01f;
                xMaxValue = xMaxValue + 0.01f;
            }
        }else{
            xMinValue = 0;
            xMaxValue = 0;
        }
        // Input order need not match hour order, so entries are sorted ascending by x and the line
        // is drawn left to right.
        Collections.sort(values, new EntryXComparator());
        // An empty list leaves the maximum at 0, so the axis falls back to the full 0..24 day.
        if (xMaxValue == 0){
            xMaxValue = 24;
        }

        LineDataSet lineDataSet = getLineDataSet(values,  aColor, gradientDrawable);
        //是否显示圆点
        lineDataSet.setDrawCircles(drawCircles);
        if (drawCircles){
            lineDataSet.setCircleColor(aColor);
            lineDataSet.setDrawCircleHole(!isHollow);
            lineDataSet.setCircleRadius(3f);
        }
        mChart.getXAxis().setAvoidFirstLastClipping(true);
        mChart.getXAxis().setAxisMinimum(xMinValue);
        mChart.getXAxis().setAxisMaximum(xMaxValue);

        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            mChart.clearValues();
            mChart.getData().addDataSet(lineDataSet);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineData mLineData = new LineData(lineDataSet);
            mLineData.setDrawValues(false);
            mChart.setData(mLineData);
        }
    }

    /**
     * 心跳数据 单独处理
     * @param list  数据
     * @param mChart 图表
     * @param aColor 线条颜色
     * @param gradientDrawable  覆盖
     * @param maxCount count 最大数量
     */
    public static void showHeartData(List<HealthData> list, LineChart mChart,
                                      int aColor,
                                      Drawable gradientDrawable,int maxCount) {
        float xMinValue = 0;
        float xMaxValue = 0;
        ArrayList<Entry> values = new ArrayList<>();
        // Unlike showNormalData, there is no duplicate check per slot: every record up to maxCount
        // becomes a point at ChartUtils.timeToIndex of its time, read with getValue.
        for (int i = 0; i < list.size(); i++) {
            HealthData data = list.get(i);
            int index = ChartUtils.timeToIndex(data.getTime());
            float stepValue = data.getValue();
            if (values.size() < maxCount) {
                Entry entry = new Entry(index, stepValue);
                values.add(entry);

                xMinValue = (values.size() == 1)? index : Math.min(xMinValue, index);
                xMaxValue = Math.max(index, xMaxValue);
            }
        }
        // A lone point gets a copy at x = 0, and the axis runs from 0 to index + 0.5. With several
        // points the axis is exactly min..max with no margin, and an empty list leaves it at 0..0.
        if (values.size()==1){
            Entry entry = values.get(0);
            Entry entry1 = new Entry(0, entry.getY());
            values.add(0,entry1);
            xMinValue= 0;
            xMaxValue = xMaxValue + 0.5f;
        }
        // X轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.setAxisMinimum(xMinValue);
        xAxis.setAxisMaximum(xMaxValue);
        // entries are not necessarily ordered by x
        Collections.sort(values, new EntryXComparator());
        LineDataSet lineDataSet = getLineDataSet(values,  aColor, gradientDrawable);
        //是否显示圆点
        lineDataSet.setDrawCircles(false);
        xAxis.setAvoidFirstLastClipping(true);

        // Y轴
        mChart.getAxisLeft().setAxisMinimum(0.f);

        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            mChart.clearValues();
            mChart.getData().addDataSet(lineDataSet);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineData mLineData = new LineData(lineDataSet);
            mLineData.setDrawValues(false);
            mChart.setData(mLineData);
        }
    }

    /**
     * 血压数据 单独处理
     * @param list  数据
     * @param mChart 图表
     * @param systolicColor 收缩压线条颜色
     * @param diastolicColor 舒张压线条颜色
     * @param drawCircles  顶点是否显示
     * @param isHollow  false 顶点显示实点 true 空心点
     */
    public static void showBloodData(List<HealthData> list, LineChart mChart,
                                     int systolicColor,
                                     int diastolicColor,
                                     boolean drawCircles,boolean isHollow) {
        float xMinValue = 0;
        float xMaxValue = 0;
        ArrayList<Entry> valuesSystolic = new ArrayList<>();
        ArrayList<Entry> valuesDiastolic = new ArrayList<>();
        if (!list.isEmpty()) { // 血压数据不为空
            // Every record yields one systolic and one diastolic entry at the same x from
            // ChartUtils.timeToIndex. There is no maxCount cap here, so both lists always have the
            // same length.
            for (int i = 0; i < list.size(); i++) {
                HealthData data = list.get(i);
                int index = ChartUtils.timeToIndex(data.getTime());
                int systolic = data.getValue("value_systolic");
                int diastolic = data.getValue("value_diastolic");
                Entry entrySystolic = new Entry(index, systolic);
                valuesSystolic.add(entrySystolic);
                Entry entryDiastolic = new Entry(index, diastolic);
                valuesDiastolic.add(entryDiastolic);

                xMinValue = (valuesSystolic.size() == 1)? index : Math.min(xMinValue, index);
                xMaxValue = Math.max(index, xMaxValue);
            }

            // Because the lists grow together, they reach size 1 together; each gets a copy at x =
            // 0, and only the diastolic branch resets the axis bounds, which serve both lines.
            if (valuesSystolic.size()==1){// 收缩
                Entry entry = valuesSystolic.get(0);
                Entry entry1 = new Entry(0, entry.getY());
                valuesSystolic.add(0,entry1);
            }
            if (valuesDiastolic.size()==1){// 舒张
                Entry entry = valuesDiastolic.get(0);
                Entry entry1 = new Entry(0, entry.getY());
                valuesDiastolic.add(0,entry1);
                xMinValue= 0;
                xMaxValue = xMaxValue + 0.5f;
            }
        }else{
            xMinValue = 0;
            xMaxValue = 0;
        }
        // entries are not necessarily ordered by x
        Collections.sort(valuesSystolic, new EntryXComparator());
        Collections.sort(valuesDiastolic, new EntryXComparator());
        // Neither line gets a fill drawable, so getLineDataSet leaves filling off for both.
        LineDataSet lineDataSetSystolic = getLineDataSet(valuesSystolic,  systolicColor, null);
        LineDataSet lineDataSetDiastolic = getLineDataSet(valuesDiastolic,  diastolicColor, null);
        LineDataSet[] lineDataSets = new LineDataSet[]{lineDataSetSystolic, lineDataSetDiastolic};

        //是否显示圆点
        lineDataSets[0].setDrawCircles(drawCircles);
        lineDataSets[1].setDrawCircles(drawCircles);
        if (drawCircles){
            lineDataSets[0].setCircleColor(systolicColor);
            lineDataSets[0].setDrawCircleHole(!isHollow);
            lineDataSets[0].setCircleRadius(3f);

            lineDataSets[1].setCircleColor(diastolicColor);
            lineDataSets[1].setDrawCircleHole(!isHollow);
            lineDataSets[1].setCircleRadius(3f);
        }
        mChart.getXAxis().setAvoidFirstLastClipping(true);
        mChart.getXAxis().setAxisMinimum(xMinValue);
        mChart.getXAxis().setAxisMaximum(xMaxValue);

        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            // The reused LineData is emptied and then gets systolic first and diastolic second,
            // the same order as the new-data branch, so index 0 is always the systolic set.
            mChart.getData().clearValues();
            for (LineDataSet lineDataSet : lineDataSets) {
                mChart.getData().addDataSet(lineDataSet);
            }
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineData mLineData = new LineData(lineDataSets);
            mLineData.setDrawValues(false);
            mChart.setData(mLineData);
        }
    }

    /**
     * Builds one styled set: horizontal Bézier with cubic intensity 0.1, a line width of 2,
     * circles off and an empty label; callers change circles or mode afterwards.
     */
    public static LineDataSet getLineDataSet(ArrayList<Entry> values, int aColor
            , Drawable gradientDrawable){
        LineDataSet lineDataSet = new LineDataSet(values, "");
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER); //贝塞尔曲线
        lineDataSet.setCubicIntensity(0.1f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setColor(aColor);
        // Fill is on exactly when a drawable is given; passing null turns filling off.
        lineDataSet.setDrawFilled(gradientDrawable != null);
        lineDataSet.setFillDrawable(gradientDrawable);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        return lineDataSet;
    }
}
