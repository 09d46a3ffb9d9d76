/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not here).
 * Only the members the app calls, drawing the given values plainly.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** What the x and y axes share: label face and grid lines. */
public abstract class AxisBase {
    protected Typeface typeface = Typeface.DEFAULT;
    protected boolean drawGridLines = true;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
