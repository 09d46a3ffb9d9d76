/*
 * Shows a statistic's title and description as HTML and draws its data as a pie. Each bind builds
 * a new PieView and hands it to the inherited container, which drops the chart a recycled row
 * still holds. The view adds up all item values on every draw, then gives each item a slice whose
 * angle is its share of that total.
 */
package controls.cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import base.BaseChartCell;

import objects.Statistic;

/**
 * Shows a statistic as a pie with one slice per data item, in the item's color (root of
 * pie_statistic_cell).
 */
public class StatisticPieChartCell extends BaseChartCell {

    public StatisticPieChartCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindStatistic(Statistic statistic) {
        titleView.setText(Html.fromHtml(statistic.getTitle()));
        descriptionView.setText(Html.fromHtml(statistic.getDesc()));
        attachChart(new PieView(getContext(), statistic.getData()));
    }

    private static class PieView extends View {
        private final Statistic.StatisticData[] data;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        PieView(Context context, Statistic.StatisticData[] data) {
            super(context);
            this.data = data;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float total = 0;
            for (Statistic.StatisticData d : data) {
                total += Float.parseFloat(d.getValue());
            }
            // A total of zero, as with an empty data array, draws nothing, so no division by zero
            // happens below.
            if (total <= 0) {
                return;
            }
            // The pie is a circle on the shorter side, centered: a 300x200 view gets the square
            // from 50 to 250 across and 0 to 200 down.
            float side = Math.min(getWidth(), getHeight());
            oval.set((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
            // Slices start at the top (-90 degrees) and go clockwise; values 1 and 3 sweep 90 and
            // then 270 degrees.
            float start = -90;
            for (Statistic.StatisticData d : data) {
                float sweep = 360 * Float.parseFloat(d.getValue()) / total;
                paint.setColor(d.getColor());
                // useCenter true closes each arc through the center, so the slices are wedges.
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
        }
    }
}
