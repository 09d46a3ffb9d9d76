package base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import objects.Statistic;

import pes.vres.R;

/**
 * A statistics row: title, description and an optional chart below them. Its layout holds the
 * views statisticCellTitle, statisticCellDescription and statisticCellChartContainer.
 */
public abstract class BaseChartCell extends LinearLayout {
    protected TextView titleView;
    protected TextView descriptionView;
    private ViewGroup chartContainer;

    public BaseChartCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.statisticCellTitle);
        descriptionView = findViewById(R.id.statisticCellDescription);
        chartContainer = findViewById(R.id.statisticCellChartContainer);
    }

    public void setStatistic(Statistic statistic) {
        bindStatistic(statistic);
    }

    public abstract void bindStatistic(Statistic statistic);

    /** Puts the chart in the container, in place of the one a recycled row still shows. */
    protected void attachChart(View chart) {
        chartContainer.removeAllViews();
        chartContainer.addView(chart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
