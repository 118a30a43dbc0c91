package com.evrelin.commonui.chart.renderer;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * One rectangle per entry from zero to its total y (the sum of a stack), so a stacked entry still
 * gives a single bar.
 */
public class MyBarBuffer extends BarBuffer {
    public MyBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    @Override
    public void feed(IBarDataSet data) {
        float size = data.getEntryCount() * this.phaseX;
        float barWidthHalf = this.mBarWidth / 2.0f;

        for (int i = 0; i < size; i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (e == null) {
                continue;
            }
            float x = e.getX();
            float y = e.getY();
            float top = Math.max(y, 0f) * this.phaseY;
            float bottom = Math.min(y, 0f) * this.phaseY;
            addBar(x - barWidthHalf, top, x + barWidthHalf, bottom);
        }
        reset();
    }
}
