/*
 * Fills the bar buffer with one rectangle per entry, spanning the lowest to the highest of the
 * entry's y-values. Only the first entries covered by the horizontal animation phase are fed.
 */
package com.evrelin.commonui.chart.renderer;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class RoundBarBuffer extends BarBuffer {
    public RoundBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    @Override
    public void feed(IBarDataSet data) {
        // The count is a float, so partial phases round up. For example, 10 entries at phaseX 0.35
        // give 3.5, and indices 0 to 3 are fed.
        float size = data.getEntryCount() * this.phaseX;
        float barWidthHalf = this.mBarWidth / 2.0f;

        for (int i = 0; i < size; i++) {
            BarEntry e = data.getEntryForIndex(i);

            if (e == null) {
                continue;
            }

            float x = e.getX();
            float[] vals = e.getYVals();

            // only entries with y-values are added
            if (vals != null) {
                float left = x - barWidthHalf;
                float right = x + barWidthHalf;

                float max = -Float.MAX_VALUE;
                float min = Float.MAX_VALUE;

                for (float value : vals) {
                    max = Math.max(value, max);
                    min = Math.min(value, min);
                }

                // Only one edge grows with the animation. For vals {2, 8} at phaseY 0.5, the top
                // becomes 4 and the bottom stays at 2.
                if (max > 0) {
                    max *= this.phaseY;
                } else {
                    min *= this.phaseY;
                }

                addBar(left, max, right, min);
            }
        }

        reset();
    }
}
