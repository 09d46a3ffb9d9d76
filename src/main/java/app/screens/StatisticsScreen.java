/*
 * Gathers play statistics from the card database into Statistic records and shows them in a
 * ListView. An inner adapter picks a bar, pie or text cell for each record by its type. onLoad
 * rebuilds the records from scratch; it runs on construction and again whenever the sign-in state
 * changes. Records are published only when the social handler reports a logged-in user, so a
 * signed-out user sees an empty list. The adapter reads the shared statistics field directly, so
 * every rebuild ends with notifyDataSetChanged.
 */
package app.screens;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import base.BaseChartCell;
import app.databinding.StatisticsListBaseBinding;
import app.social.SocialHandler;
import app.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import objects.Statistic;
import objects.Statistic.StatisticData;

import org.apache.commons.lang.ArrayUtils;

import pes.vres.CardDatabase;
import pes.vres.R;

public class StatisticsScreen extends AuthAwareScreen<StatisticsListBaseBinding> {

    /**
     * Backing list for the adapter; onLoad clears it and refills it on every call.
     */
    private final ArrayList<Statistic> statistics = new ArrayList<>();
    private StatisticsAdapter adapter;

    public StatisticsScreen(Context context) {
        super(ScreenType.STATISTICS, context, R.layout.statistics);

        ListView statList = (ListView) findView(R.id.statisticsListView);
        adapter = new StatisticsAdapter();
        statList.setAdapter(adapter);

        // Runs after the adapter is attached, because onLoad ends by notifying that adapter.
        onLoad();
    }
    @Override protected void onAuthChanged() { onLoad(); }
    @Override public void onLoad() {
        statistics.clear();

        // Colors
        Context c = getContext();
        // Palette shared by the charts. Indices wrap modulo its 11 entries, so a longer series
        // would reuse colors.
        int[] colorsUsed = {
                getColor(R.color.color_0),
                getColor(R.color.color_1),
                getColor(R.color.color_2),
                getColor(R.color.color_3),
                getColor(R.color.color_4),
                getColor(R.color.color_5),
                Color.MAGENTA,
                getColor(R.color.brown),
                Color.CYAN,
                getColor(R.color.orange),
                getColor(R.color.purple)};


        // Records are collected here first and copied into statistics only after the login check
        // at the end.
        ArrayList<Statistic> statsList = new ArrayList<>();

        // #1: Number of played games
        Number nPlayed = CardDatabase.getInstance().countPlayedGames();

        Statistic s1 = new Statistic(Statistic.StatisticType.Statistic_text, c.getString(R.string.number_of_played_games_ttl), c.getString(R.string.number_of_played_games_desc, nPlayed.intValue()));
        StatisticData d11 = new StatisticData(c.getString(R.string.played_games), nPlayed.toString(), getColor(R.color.color_5));
        s1.addData(d11);
        statsList.add(s1);

        // #2: Cards played
        HashMap<String, Number> igMap = CardDatabase.getInstance().getStatistics();
        Number nPlayedInGame = igMap.get("kStatisticsPlayedCards");
        Number nCardsTotal = igMap.get("kStatisticsTotalCards");
        // Remaining cards are the total minus those played: 120 total and 45 played give 75 for
        // the second pie slice.
        Number nCardsRemaining = nCardsTotal.intValue() - nPlayedInGame.intValue();

        Statistic s2 = new Statistic(Statistic.StatisticType.Statistic_pie, c.getString(R.string.played_vs_total_cards_ttl),
                c.getString(R.string.played_vs_total_cards_desc, nPlayedInGame.intValue(), nCardsTotal.intValue()));

        StatisticData d21 = new StatisticData(c.getString(R.string.played_cards), String.valueOf(nPlayedInGame.intValue()), getColor(R.color.purple));
        StatisticData d22 = new StatisticData(c.getString(R.string.remaining_cards), String.valueOf(nCardsRemaining), getColor(R.color.color_0));
        s2.addData(d21);
        s2.addData(d22);
        statsList.add(s2);

        // #3: Successes per category
        ArrayList<Pair<String, Number>> avgSuccessByCatList = CardDatabase.getInstance().categoryAverageSuccess();

        StringBuilder sb3 = new StringBuilder(c.getString(R.string.successful_categories_msg));
        Statistic.StatisticData[] d3Array = {};
        // Takes at most the first four entries of the category list as the successful set. With
        // fewer than four entries, all of them are used.
        for (int i = 0, n = Math.min(4, avgSuccessByCatList.size()); i < n; i++) {
             Pair<String, Number> p = avgSuccessByCatList.get(i);
             String category = p.first;
             // Scales the stored fraction to a percentage. For example, 0.735 becomes 73.5, which
             // the format below prints as 73.5%.
             Number averageSuccess = p.second.floatValue() * 100;
            int color = colorsUsed[i % colorsUsed.length];
             Statistic.StatisticData d = new Statistic.StatisticData(category, averageSuccess.toString(), color);
             d3Array = (Statistic.StatisticData[]) ArrayUtils.add(d3Array, d);
             // Appends one bold, coloured HTML fragment per category, using the same colour as
             // that category's bar so the text matches the chart.
             sb3.append(String.format(Locale.US," <b><font color=\"%s\">%s</font> (%.1f%%)</b>", AppUtils.toHexColor(color),
                     category, averageSuccess.floatValue()));
             // Entries are separated by commas, with none after the last one.
             if (i < n - 1) sb3.append(",");
         }
         // If there are no categories, the bar chart is skipped entirely.
         if (d3Array.length > 0) {
             Statistic s3 = new Statistic(Statistic.StatisticType.Statistic_bar, c.getString(R.string.successful_categories_ttl), sb3.toString());
             s3.setData(d3Array);
             statsList.add(s3);
         }
         // #4: Fails per category
         StringBuilder sb4 = new StringBuilder(c.getString(R.string.unsuccessful_categories_msg));
         Statistic.StatisticData[] d4Array = {};
         // Takes at most the last four entries as the unsuccessful set. With six categories, i
         // runs from 2 to 5, so entries 2 and 3 appear in both charts. With four or fewer
         // categories, both charts show the same ones.
         for (int i = Math.max(avgSuccessByCatList.size() - 4, 0); i < avgSuccessByCatList.size(); i++) {
             Pair<String, Number> p = avgSuccessByCatList.get(i);
             String category = p.first;
             Number averageSuccess = p.second.floatValue() * 100;

             // The offset of 5 moves this chart into another part of the palette, so its colours
             // differ from the success chart for the same index. For example, i = 2 gets
             // colorsUsed[7] here but colorsUsed[2] above.
             int color = colorsUsed[(i + 5) % colorsUsed.length];
             Statistic.StatisticData d = new Statistic.StatisticData(category, averageSuccess.toString(), color);
             d4Array = (Statistic.StatisticData[]) ArrayUtils.add(d4Array, d);
             sb4.append(String.format(Locale.US, " <b><font color=\"%s\">%s</font> (%.1f%%)</b>", AppUtils.toHexColor(color),
                     category, averageSuccess.floatValue()));
             // This loop runs to the end of the list, so the comma test uses the full size rather
             // than a local bound.
             if (i < avgSuccessByCatList.size() - 1) sb4.append(",");
         }
         if (d4Array.length > 0) {
             Statistic s4 =  new Statistic(Statistic.StatisticType.Statistic_bar, c.getString(R.string.unsuccessful_categories_ttl), sb4.toString());
             s4.setData(d4Array);
             statsList.add(s4);
         }
             // #5: Plays per weekday
             HashMap<Number, Number> freqMap5 = CardDatabase.getInstance().playsByWeekday();
             Statistic.StatisticData[] d5Array = {};

             SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
             Calendar cal = new GregorianCalendar();
             // Builds the weekday labels by placing the calendar on each DAY_OF_WEEK of one fixed
             // week and formatting with the pattern "EEEE", which gives the full localized day
             // name. The i + 1 maps 0..6 onto Calendar.SUNDAY (1) through Calendar.SATURDAY (7).
             for (int i = 0; i < 7; i ++) {
                 cal.set(Calendar.YEAR, 2017);
                 cal.set(Calendar.MONTH, Calendar.FEBRUARY);
                 cal.set(Calendar.HOUR, 1);
                 cal.set(Calendar.MINUTE, 1);
                 cal.set(Calendar.WEEK_OF_YEAR, 1);
                 cal.set(Calendar.DAY_OF_WEEK, i + 1);

                 String day = sdf.format(cal.getTime());
                 // The map is keyed by a 0-based weekday index matching i. A day with no entry
                 // counts as zero plays, so all seven slices are always present.
                 Number nPlays = freqMap5.get(new Integer(i));
                 if (null == nPlays) {
                     nPlays = new Integer(0);
                 }
                 int color = colorsUsed[i % colorsUsed.length];

                 Statistic.StatisticData d = new Statistic.StatisticData(day, String.valueOf(nPlays.intValue()), color);
                 d5Array = (Statistic.StatisticData[]) ArrayUtils.add(d5Array, d);
             }
             // This pie has no description text, so null is passed.
             Statistic s5 = new Statistic(Statistic.StatisticType.Statistic_pie, c.getString(R.string.weekday_freq_ttl), null);
             s5.setData(d5Array);
             statsList.add(s5);


             // #6: Cards completed
             StringBuilder sb6 = new StringBuilder(c.getString(R.string.num_played_cards_category_msg));

             ArrayList<Pair<String, Number>> nCardsCompletedByCatList = CardDatabase.getInstance().categoryCompletionCounts();
             // If no category has completion data, the whole chart is omitted.
             if (!nCardsCompletedByCatList.isEmpty()) {
                 Statistic.StatisticData[] d6Array = {};
                 Number otherCategoriesRemainingCounts = 0;
                 // Up to the first four categories get their own slice. i is declared outside the
                 // loop so the next loop continues from where this one stops.
                 int n = Math.min(4, nCardsCompletedByCatList.size());
                 int i = 0;
                 for (; i < n; i++) {
                     Pair<String, Number> p = nCardsCompletedByCatList.get(i);
                     String category = p.first;
                     Number averageSuccess = p.second;
                         int color = colorsUsed[i % colorsUsed.length];
                     Statistic.StatisticData d = new Statistic.StatisticData(category, String.valueOf(averageSuccess.intValue()), color);
                     d6Array = (Statistic.StatisticData[]) ArrayUtils.add(d6Array, d);
                     sb6.append(String.format(Locale.US, " <b><font color=\"%s\">%s</font> %d</b>", AppUtils.toHexColor(color),
                             category, averageSuccess.intValue()));
                     if (i < n - 1) sb6.append(",");
                 }
                 boolean hasOtherCategories = false;
                 // Categories after the fourth are only summed, not charted. For example, counts
                 // of 3 and 5 for the fifth and sixth categories give an "other" total of 8.
                 for (; i < nCardsCompletedByCatList.size(); i++) {
                     Pair<String, Number> p = nCardsCompletedByCatList.get(i);
                     Number averageSuccess = p.second;
                     otherCategoriesRemainingCounts = otherCategoriesRemainingCounts.intValue() + averageSuccess.intValue();
                     hasOtherCategories = true;
                 }

                 // The "other" total goes into the description text only; d6Array gets no matching
                 // slice.
                 if (hasOtherCategories) {
                     sb6.append(String.format(Locale.US, ", %s %d", getContext().getString(R.string.other_categories), otherCategoriesRemainingCounts.intValue()));
                 }

                 Statistic s6 = new Statistic(Statistic.StatisticType.Statistic_pie, c.getString(R.string.more_played_categories_ttl), sb6.toString());
                 s6.setData(d6Array);
                 statsList.add(s6);
             }
        SocialHandler sH = SocialHandler.getInstance();

        // Statistics are shown only to a logged-in user. Otherwise the list stays empty after the
        // clear at the top of onLoad.
        if (sH.getAppUser() != null && sH.getAppUser().isLoggedIn()) {
            statistics.addAll(statsList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override protected void bindBinding(StatisticsListBaseBinding binding) {
        binding.setViewModel(this);
    }


    /**
     * Adapter over the outer statistics list; every item reports id 0.
     */
    private class StatisticsAdapter extends BaseAdapter {

        @Override public int getCount() {
            return statistics.size();
        }

        @Override public Statistic getItem(int i) {
            return statistics.get(i);
        }

        @Override public long getItemId(int i) {
            return 0;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            Statistic s = getItem(position);

            Statistic.StatisticType type = s.getType();

            // A recycled view is reused only when its tag records the same statistic type.
            // Otherwise a new cell with the matching layout is inflated, so a pie cell never
            // receives a bar statistic.
            if (convertView == null || !type.equals(convertView.getTag())) {
                switch (type) {
                    case Statistic_bar:
                        convertView = LayoutInflater.from(getContext()).inflate(R.layout.bar_statistic_cell, null);
                        break;
                    case Statistic_pie:
                        convertView = LayoutInflater.from(getContext()).inflate(R.layout.pie_statistic_cell, null);
                        break;
                    // Any type other than bar and pie, such as Statistic_text, gets the text cell.
                    default:
                        convertView = LayoutInflater.from(getContext()).inflate(R.layout.text_statistic_cell, null);
                        break;
                }
            }
            convertView.setTag(type);

            ((BaseChartCell) convertView).setStatistic(s);
            return convertView;

        }

    }
}
