package controls.cells;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import base.BaseChartCell;

import objects.Statistic;

/**
 * Shows a statistic as its title and description only (root of text_statistic_cell).
 */
public class StatisticTextCell extends BaseChartCell {

    public StatisticTextCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindStatistic(Statistic statistic) {
        titleView.setText(Html.fromHtml(statistic.getTitle()));
        descriptionView.setText(Html.fromHtml(statistic.getDesc()));
    }
}
