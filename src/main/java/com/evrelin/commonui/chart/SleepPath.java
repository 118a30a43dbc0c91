/*
 * Builds closed eight-point outlines for one sleep bar, reading sleepRectHeight and
 * sleepDrawRadius from the owning SleepChart on each call, so the shapes follow that chart's
 * current values. Each corner is either cut inward by the radius, a bevel the paint's
 * CornerPathEffect rounds, or pushed out by the radius beyond the bar's band. A pushed-out corner
 * forms a small lip where a connector line attaches. The four builders differ only in which
 * corners flare up or down, and each returns a new Path.
 */
package com.evrelin.commonui.chart;

import android.graphics.Path;

public class SleepPath {

    private final SleepChart mChart;

    public SleepPath(SleepChart chart) {
        mChart = chart;
    }

    /**
     * Left corners flare up and right corners flare down: the top-left point sits at drawTop - r
     * and the bottom-right at drawTop + height + r, while the other two corners are cut inward by
     * r.
     */
    public Path getUpLowPath(float drawStart, float sleepWidth, float drawTop) {
        Path path = new Path();
        path.moveTo(drawStart, drawTop - mChart.sleepDrawRadius);
        path.lineTo(drawStart + mChart.sleepDrawRadius, drawTop);
        path.lineTo(drawStart + sleepWidth - mChart.sleepDrawRadius, drawTop);
        path.lineTo(drawStart + sleepWidth, drawTop + mChart.sleepDrawRadius);

        path.lineTo(drawStart + sleepWidth, drawTop + mChart.sleepRectHeight + mChart.sleepDrawRadius);
        path.lineTo(drawStart + sleepWidth - mChart.sleepDrawRadius, drawTop + mChart.sleepRectHeight);
        path.lineTo(drawStart + mChart.sleepDrawRadius, drawTop + mChart.sleepRectHeight);
        path.lineTo(drawStart, drawTop + mChart.sleepRectHeight - mChart.sleepDrawRadius);

        path.close();
        return path;
    }

    /**
     * Mirror of getUpLowPath: the top-right point rises to drawTop - r and the bottom-left drops
     * to drawTop + height + r.
     */
    public Path getLowUpPath(float drawStart, float sleepWidth, float drawTop) {
        Path path = new Path();
        path.moveTo(drawStart, drawTop + mChart.sleepDrawRadius);
        path.lineTo(drawStart + mChart.sleepDrawRadius, drawTop);
        path.lineTo(drawStart + sleepWidth - mChart.sleepDrawRadius, drawTop);
        path.lineTo(drawStart + sleepWidth, drawTop - mChart.sleepDrawRadius);

        path.lineTo(drawStart + sleepWidth, drawTop + mChart.sleepRectHeight - mChart.sleepDrawRadius);
        path.lineTo(drawStart + sleepWidth - mChart.sleepDrawRadius, drawTop + mChart.sleepRectHeight);
        path.lineTo(drawStart + mChart.sleepDrawRadius, drawTop + mChart.sleepRectHeight);
        path.lineTo(drawStart, drawTop + mChart.sleepRectHeight + mChart.sleepDrawRadius);

        path.close();
        return path;
    }

    /**
     * Top corners are cut inward, while both bottom corners drop r below the band's lower edge at
     * drawTop + height, giving a lip under each end.
     */
    public Path getConvexPath(float drawStart, float sleepWidth, float drawTop) {
        Path path = new Path();
        path.moveTo(drawStart, drawTop + mChart.sleepDrawRadius);
        path.lineTo(drawStart + mChart.sleepDrawRadius, drawTop);
        path.lineTo(drawStart + sleepWidth - mChart.sleepDrawRadius, drawTop);
        path.lineTo(drawStart + sleepWidth, drawTop + mChart.sleepDrawRadius);

        path.lineTo(drawStart + sleepWidth, drawTop + mChart.sleepRectHeight + mChart.sleepDrawRadius);
        path.lineTo(drawStart + sleepWidth - mChart.sleepDrawRadius, drawTop + mChart.sleepRectHeight);
        path.lineTo(drawStart + mChart.sleepDrawRadius, drawTop + mChart.sleepRectHeight);
        path.lineTo(drawStart, drawTop + mChart.sleepRectHeight + mChart.sleepDrawRadius);

        path.close();
        return path;
    }

    /**
     * Positioned by its bottom edge: the band spans drawBottom - height to drawBottom, both top
     * corners rise r above it, and the bottom corners are cut inward.
     */
    public Path getConcavePath(float drawStart, float sleepWidth, float drawBottom) {
        Path path = new Path();
        path.moveTo(drawStart, drawBottom - mChart.sleepRectHeight - mChart.sleepDrawRadius);
        path.lineTo(drawStart + mChart.sleepDrawRadius, drawBottom - mChart.sleepRectHeight);
        path.lineTo(drawStart + sleepWidth - mChart.sleepDrawRadius, drawBottom - mChart.sleepRectHeight);
        path.lineTo(drawStart + sleepWidth, drawBottom - mChart.sleepRectHeight - mChart.sleepDrawRadius);

        path.lineTo(drawStart + sleepWidth, drawBottom - mChart.sleepDrawRadius);
        path.lineTo(drawStart + sleepWidth - mChart.sleepDrawRadius, drawBottom);
        path.lineTo(drawStart + mChart.sleepDrawRadius, drawBottom);
        path.lineTo(drawStart, drawBottom - mChart.sleepDrawRadius);

        path.close();
        return path;
    }
}
