/*
 * Inflates the bar statistics row from its layout, binds it to a two-value bar Statistic twice,
 * and checks what is shown. The title markup is rendered to plain text, the chart container holds
 * a single BarChart, and each value becomes its own coloured data set. The description text
 * matches the statistic's description.
 */
package controls.cells;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.BaseChartCell;
import objects.Statistic;

import pes.vres.R;

/** A statistics row, inflated and bound as the statistics screen does, shows its title and one bar per value. */
@RunWith(RobolectricTestRunner.class)
public class StatisticCellsTest {

    @Test
    public void barRowShowsTitleAndOneColouredBarPerValue() {
        Context context = RuntimeEnvironment.getApplication();
        // The title carries HTML bold tags. The assert below expects the shown text "Games",
        // without the tags.
        Statistic statistic = new Statistic(Statistic.StatisticType.Statistic_bar, "<b>Games</b>", "per team");
        statistic.addData(new Statistic.StatisticData("Red", "3", Color.RED));
        statistic.addData(new Statistic.StatisticData("Blue", "5", Color.BLUE));

        BaseChartCell cell = (BaseChartCell) LayoutInflater.from(context).inflate(R.layout.bar_statistic_cell, null);
        // Bound twice on purpose, for the single-chart check below.
        cell.setStatistic(statistic);
        cell.setStatistic(statistic);

        assertEquals("Games", ((TextView) cell.findViewById(R.id.statisticCellTitle)).getText().toString());
        ViewGroup container = cell.findViewById(R.id.statisticCellChartContainer);
        // Binding again replaces the chart rather than stacking a second one.
        assertEquals(1, container.getChildCount());
        BarChart chart = (BarChart) container.getChildAt(0);
        // One data set per StatisticData, in the order they were added.
        assertEquals(2, chart.getData().getDataSets().size());
        BarDataSet blue = chart.getData().getDataSets().get(1);
        assertEquals(Color.BLUE, blue.getColor());
        // The second value sits at x 1, its position in the data, and its height 5 comes from the
        // string "5".
        assertEquals(1f, blue.getEntries().get(0).getX(), 0f);
        assertEquals(5f, blue.getEntries().get(0).getY(), 0f);
        assertTrue(statistic.getDesc().equals(((TextView) cell.findViewById(R.id.statisticCellDescription)).getText().toString()));
    }
}
