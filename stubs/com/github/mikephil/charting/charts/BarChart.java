/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not here).
 * Only the members the app calls, drawing the given values plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws each entry as a bar in its set's color, from the axis minimum up to its value, in x
 * slots of equal width; the set labels go under the bars when the x axis is at the bottom.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Can be set again here; the Google Mobile Ads SDK throws IllegalStateException on a second
     * call.
     */
    private final Paint gridPaint = new Paint();
    private BarData data;
    /**
     * Never read by onDraw here; MPAndroidChart draws a shadow behind each bar when set.
     */
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    /**
     * Never read here, and the view takes no touches; MPAndroidChart zooms both axes together on a
     * pinch when set.
     */
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean drawBorders;

    public BarChart(Context context) {
        super(context);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing without data, where MPAndroidChart shows its no-data text.
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        float maxX = 0, minY = 0, maxY = 0;
        int count = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
                count++;
            }
        }
        float bottomValue = axisLeft.minimumFor(minY);
        float topValue = maxY + (maxY - bottomValue) * axisLeft.getSpaceTop() / 100f;
        if (topValue <= bottomValue) {
            topValue = bottomValue + 1;
        }

        float density = getResources().getDisplayMetrics().density;
        textPaint.setTypeface(xAxis.getTypeface());
        textPaint.setTextSize(data.getValueTextSize() * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        boolean labelsBelow = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float labelHeight = labelsBelow ? textPaint.getTextSize() * 1.5f : 0;

        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float chartTop = getPaddingTop();
        float chartBottom = getHeight() - getPaddingBottom() - labelHeight;
        float chartHeight = chartBottom - chartTop;
        float slot = width / (maxX + 1);
        float barWidth = slot * data.getBarWidth();

        // Either flag gives only an outline here; MPAndroidChart fills the grid background and
        // draws borders separately.
        if (drawBorders || drawGridBackground) {
            canvas.drawRect(getPaddingLeft(), chartTop, getPaddingLeft() + width, chartBottom, gridPaint);
        }
        // No axis lines, grid lines, y labels, legend or description are drawn, though
        // MPAndroidChart draws them by default.
        for (BarDataSet set : data.getDataSets()) {
            barPaint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float centerX = getPaddingLeft() + (e.getX() + 0.5f) * slot;
                float top = chartBottom - (e.getY() - bottomValue) / (topValue - bottomValue) * chartHeight;
                canvas.drawRect(centerX - barWidth / 2, top, centerX + barWidth / 2, chartBottom, barPaint);
                if (set.isDrawValuesEnabled() && count <= maxVisibleValueCount) {
                    float y = drawValueAboveBar ? top - textPaint.getTextSize() / 3 : top + textPaint.getTextSize();
                    canvas.drawText(String.valueOf(e.getY()), centerX, y, textPaint);
                }
                if (labelsBelow && set.getLabel() != null) {
                    canvas.drawText(set.getLabel(), centerX, chartBottom + textPaint.getTextSize() * 1.2f, textPaint);
                }
            }
        }
    }
}
