/*
 * A row in the saved-games list. bindGame sums each team's score over the played rounds. It then
 * builds HTML lines for teams, rounds, difficulty, time and categories, with inline icons that the
 * cell supplies itself through getDrawable. It also fills the last-played date and the category
 * strip. Clicks go to a weakly held GameActionListener: tapping the row requests details, while a
 * long press or the delete icon requests play.
 */
package controls.cells;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import controls.ActiveCategoriesSegment;
import controls.BitmapUtils;
import controls.ChangeNotifyingLayout;

import icons.DeleteIcon;
import icons.DifficultyIcon;
import icons.RoundsIcon;
import icons.TeamsIcon;
import icons.TimeIcon;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import objects.Game;
import objects.Round;
import objects.Score;
import objects.Team;

import pes.vres.R;

import app.utils.HtmlImageGetter;

import app.screens.WinFragment;

public class SelectGameCell extends ChangeNotifyingLayout implements HtmlImageGetter.DrawableProvider {
    /**
     * kk prints hours 1–24. The locale is fixed when the class loads.
     */
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy kk:mm", Locale.getDefault());
    /**
     * Filled once in the constructor. Every key points back to this cell as the drawable provider.
     */
    private final HashMap<String, HtmlImageGetter.DrawableProvider> imageTags = new HashMap<String, HtmlImageGetter.DrawableProvider>();

    private TextView descriptionView;
    private ImageView deleteButton;
    private TextView dateView;
    private TextView roundsView;
    private TextView lineBreakView;
    private ActiveCategoriesSegment categoriesSegment;
    private TextView categoriesView;
    private TextView difficultyView;
    private TextView timeView;

    private Game game;

    /**
     * Held weakly, so the row does not keep its listener alive.
     */
    private WeakReference<GameActionListener> listener;

    @Override
    public Drawable getDrawable(String key) {
        if (key.equals("teams")) {
            return new TeamsIcon();
        } else if (key.equals("teams_trans")) {
            return new TeamsIcon(0.0f);
        } else if (key.equals("rounds")) {
            return new RoundsIcon();
        } else if (key.equals("difficulty")) {
            return new DifficultyIcon(getContext());
        } else if (key.equals("time")) {
            return new TimeIcon();
        } else if (key.equals("categories")) {
            return getContext().getResources().getDrawable(2131230820);
        }

        return null;
    }

    @Override
    protected void onChildrenChanged() {
        descriptionView = (TextView) findViewById(R.id.selectGameCellDescription);
        deleteButton = (ImageView) findViewById(R.id.selectGameCellDeleteGame);
        dateView = (TextView) findViewById(R.id.selectGameDateTextView);
        roundsView = (TextView) findViewById(R.id.selectGameCellRounds);
        lineBreakView = (TextView) findViewById(R.id.selectGameCellHack);
        categoriesSegment = (ActiveCategoriesSegment) findViewById(R.id.selectGameCellActiveCategoriesSegment);
        categoriesView = (TextView) findViewById(R.id.selectGameCellCategories);
        difficultyView = (TextView) findViewById(R.id.selectGameCellDifficulty);
        timeView = (TextView) findViewById(R.id.selectGameCellTime);

        // The icons, line text and segment styling are set only when all five of these views are
        // present.
        if ((deleteButton != null) && (lineBreakView != null) && (descriptionView != null) && (dateView != null) && (categoriesSegment != null)) {
            deleteButton.setImageDrawable(BitmapUtils.createPressedStateDrawable(new DeleteIcon(Color.BLACK), new DeleteIcon(Color.RED)));
            // A fixed two-line HTML text that binding never changes.
            lineBreakView.setText(Html.fromHtml("A<br/>A"));
            categoriesSegment.setShouldNotDrawBorder(true);
            categoriesSegment.setShouldNotDrawBackground(true);
            categoriesSegment.setOuterPadding(2f);
            categoriesSegment.setInitialMaxItemsPerRow(13);
            categoriesView.setText(Html.fromHtml(String.format(Locale.US, "<b>%s</b>", getContext().getString(R.string.categories))));
        }
    }

    protected void registerImageTags() {
        imageTags.put("teams", this);
        imageTags.put("difficulty", this);
        imageTags.put("rounds", this);
        imageTags.put("time", this);
        imageTags.put("categories", this);
        imageTags.put("teams_trans", this);
    }

    public void bindGame(Game game, boolean selected, GameActionListener listener) {
        this.game = game;
        this.listener = new WeakReference<GameActionListener>(listener);
        setBackgroundResource(selected ? R.color.select_game_selected_row : R.color.transparent);

        Context context = getContext();

        // One total per team. Round scores are added by position, so each round's scores must
        // follow team order and not outnumber the teams. Rounds with no scores neither count nor
        // add. Example: rounds [3,5], [2,1], [] give totals [5,6] and roundsCount 2.
        int[] scores = new int[game.getTeams().size()];
        int roundsCount = 0;

        for (Round round : game.getRounds()) {
            if (round.getScores().size() > 0) {
                roundsCount++;

                int index = 0;
                for (Score score : round.getScores()) {
                    scores[index++] += score.getScore();
                }
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.US, "<img src=\"%s\"/>", "teams"));

        int index = 0;
        for (Team team : game.getTeams()) {
            sb.append(WinFragment.colorTeamName(team));
            sb.append(" ");
            sb.append(scores[index++]);

            // Teams are separated by commas, and a line break with a transparent indent icon
            // follows every second team. Four teams render as "teams A 5, B 6," then a new line
            // "teams_trans C 2, D 0".
            if (index < game.getTeams().size()) {
                sb.append(",");

                // two teams per line, following lines indented by a transparent icon
                if (index % 2 == 0 && index > 0) {
                    sb.append("<br/>");
                    sb.append(String.format(Locale.US, "<img src=\"%s\"/>", "teams_trans"));
                } else {
                    sb.append(" ");
                }
            }
        }

        HtmlImageGetter.setHtmlWithImages(descriptionView, sb.toString(), imageTags);

        StringBuilder roundsText = new StringBuilder();

        // Within the configured count the row shows "2/5". Beyond it, the extra rounds go into the
        // stoppage_time string: 7 played of 5 gives 2.
        if (roundsCount <= game.getSettings().getRounds()) {
            roundsText.append(roundsCount).append("/").append(game.getSettings().getRounds());
        } else {
            roundsText.append(getContext().getString(R.string.stoppage_time, "", "", "", roundsCount - game.getSettings().getRounds(), ""));
        }

        roundsText.append(" ")
                .append(String.format(Locale.US, "<img src=\"%s\"/>", "rounds"));


        HtmlImageGetter.setHtmlWithImages(roundsView, roundsText.toString(), imageTags);

        String diffText = game.getSettings().getDifficultyText(getContext());

        String textAndImage = diffText + " " + String.format(Locale.US, "<img src=\"%s\"/>", "difficulty");
        HtmlImageGetter.setHtmlWithImages(difficultyView, textAndImage, imageTags);

        // The time setting is shown as its raw number.
        textAndImage = String.valueOf(game.getSettings().getTime()) + " " + String.format(Locale.US, "<img src=\"%s\"/>", "time");
        HtmlImageGetter.setHtmlWithImages(timeView, textAndImage, imageTags);

        textAndImage = String.format(Locale.US, "<img src=\"%s\"/>", "categories");
        HtmlImageGetter.setHtmlWithImages(categoriesView, "" + textAndImage, imageTags);

        // The stored time is treated as milliseconds since the epoch. It is formatted, then
        // inserted into the LAST_TIME_PLAYED template.
        long dateTime = game.getLast_date_played();

        Date date = new Date(dateTime);
        String dateText = DATE_FORMAT.format(date);
        dateText = String.format(context.getString(R.string.LAST_TIME_PLAYED), dateText);
        dateView.setText(Html.fromHtml(dateText));

        // Each category id must be a decimal number. Any other text throws NumberFormatException.
        String[] categoryIds = game.getSettings().getCategoriesArray();
        ArrayList<Number> categories = new ArrayList<>();

        for (String catId : categoryIds) {
            categories.add(Long.valueOf(catId));
        }

        categoriesSegment.setCategoryIds(categories);
        // Listeners are replaced on each bind and pass the game bound most recently.
        deleteButton.setOnClickListener(this::onPlayClick);
        setOnLongClickListener(this::onLongClick);
        setOnClickListener(this::onRowClick);
    }

    private void notifyPlay() {
        listener.get().onPlay(game);
    }

    private void onPlayClick(View v) {
        notifyPlay();
    }

    private boolean onLongClick(View v) {
        notifyPlay();

        // Returning true consumes the long press, so the row's tap handler does not also run on
        // release.
        return true;
    }

    private void onRowClick(View v) {
        notifyDetails();
    }

    private void notifyDetails() {
        listener.get().onDetails(game);
    }

    /**
     * Tags are registered before any bindGame call can render HTML that needs them.
     */
    public SelectGameCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        registerImageTags();
    }

    /**
     * Both callbacks default to no-ops, so subclasses override only what they handle.
     */
    public static abstract class GameActionListener {
        public void onPlay(Game game) {

        }

        public void onDetails(Game game) {

        }
    }
}
