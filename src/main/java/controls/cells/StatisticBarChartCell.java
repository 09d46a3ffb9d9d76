package controls.cells;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.a_2;

import base.BaseChartCell;

import java.util.ArrayList;

import objects.Statistic;

import fonts.FontLoader;

import r2.h_2;
import r2.i_2;

import s2.c_2;
import s2.f_2;

/**
 * Shows one statistic as a bar chart with one bar per data item. Title and description are
 * rendered as HTML.
 */
public class StatisticBarChartCell extends BaseChartCell {

    @Override
    public void bindStatistic(Statistic statistic) {
        titleView.setText(Html.fromHtml(statistic.getTitle()));
        descriptionView.setText(Html.fromHtml(statistic.getDesc()));

        // Configure chart
        a_2 chart = new a_2(getContext());

        i_2 rightAxis = chart.getAxisRight();
        rightAxis.D(false);
        rightAxis.h(FontLoader.load(getContext(), "fonts/OpenSans-Regular.ttf"));
        rightAxis.G(8, false);
        rightAxis.Y(15f);
        rightAxis.C(0f);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().g(false);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);

        ArrayList values = new ArrayList<>();

        int xIndex = 0;
        // Each item gets its own data set holding a single entry at x equal to its position. That
        // lets every bar carry its own title and color. Three items give sets at x 0, 1 and 2.
        for (Statistic.StatisticData data : statistic.getData()) {
            ArrayList<c_2> entries = new ArrayList<c_2>();
            entries.add(new c_2(xIndex, Float.valueOf(data.getValue())));

            f_2<c_2> set1;
            set1 = new s2.b_2(entries, data.getTitle());
            set1.s0(false);
            set1.r0(data.getColor());
            values.add(set1);

            xIndex++;
        }

        h_2 xAxis = chart.getXAxis();
        xAxis.M(h_2.a_2.BOTTOM);
        xAxis.h(FontLoader.load(getContext(), "fonts/OpenSans-Regular.ttf"));
        xAxis.D(false);
        xAxis.E(1f);
        xAxis.F(statistic.getData().length);

        i_2 leftAxis = chart.getAxisLeft();
        leftAxis.h(FontLoader.load(getContext(), "fonts/OpenSans-Regular.ttf"));
        leftAxis.G(0, true);

        s2.a_2 barData;
        barData = new s2.a_2(values);
        barData.t(10f);
        barData.v(0.9f);

        chart.setData(barData);

        attachChart(chart);
    }

    public StatisticBarChartCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
