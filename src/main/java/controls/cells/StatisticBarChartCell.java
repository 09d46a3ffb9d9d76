/*
 * Draws a statistic as a bar chart below its HTML title and description. Each bind builds a new
 * BarChart, with one single-bar data set per data item so each bar has its own colour and label.
 * It then configures the axes and hands the chart to attachChart.
 */
package controls.cells;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

import base.BaseChartCell;

import java.util.ArrayList;

import objects.Statistic;

import ui.FontLoader;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;

public class StatisticBarChartCell extends BaseChartCell {

    @Override
    public void bindStatistic(Statistic statistic) {
        titleView.setText(Html.fromHtml(statistic.getTitle()));
        descriptionView.setText(Html.fromHtml(statistic.getDesc()));

        // Configure chart
        BarChart chart = new BarChart(getContext());

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(FontLoader.getTypeface(getContext(), "fonts/OpenSans-Regular.ttf"));
        // Up to 8 labels, without forcing that exact count. The axis starts at 0 with 15% headroom
        // above the tallest bar.
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);

        // Each item becomes its own data set at the next x index: three items give bars at x 0, 1
        // and 2, each with its own colour and title.
        ArrayList values = new ArrayList<>();

        int xIndex = 0;
        for (Statistic.StatisticData data : statistic.getData()) {
            ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
            entries.add(new BarEntry(xIndex, Float.valueOf(data.getValue())));

            BaseDataSet<BarEntry> set1;
            set1 = new com.github.mikephil.charting.data.BarDataSet(entries, data.getTitle());
            set1.setDrawValues(false);
            set1.setColor(data.getColor());
            values.add(set1);

            xIndex++;
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(FontLoader.getTypeface(getContext(), "fonts/OpenSans-Regular.ttf"));
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // One x label per bar, with granularity 1 so labels do not fall between bars.
        xAxis.setLabelCount(statistic.getData().length);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(FontLoader.getTypeface(getContext(), "fonts/OpenSans-Regular.ttf"));
        // The left axis shows no labels.
        leftAxis.setLabelCount(0, true);

        com.github.mikephil.charting.data.BarData barData;
        barData = new com.github.mikephil.charting.data.BarData(values);
        barData.setValueTextSize(10f);
        // With bars one unit apart, a width of 0.9 leaves a gap of 0.1 between neighbours.
        barData.setBarWidth(0.9f);

        chart.setData(barData);

        attachChart(chart);
    }

    public StatisticBarChartCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
