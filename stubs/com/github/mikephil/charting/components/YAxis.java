/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not here).
 * Only the members the app calls, drawing the given values plainly.
 */
package com.github.mikephil.charting.components;

/** A y axis: its lowest value, the room left above the highest bar, and its label count. */
public class YAxis extends AxisBase {
    private float axisMinimum = Float.NaN;
    private float spaceTop = 10f;
    private int labelCount = 6;
    private boolean forceLabels;

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    /** Percent of the value range left free above the highest value. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** The lowest value shown: the set minimum, or the given data minimum (never above 0). */
    public float minimumFor(float dataMin) {
        return Float.isNaN(axisMinimum) ? Math.min(0f, dataMin) : axisMinimum;
    }
}
