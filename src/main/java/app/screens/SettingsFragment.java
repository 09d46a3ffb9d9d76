/*
 * Game setup screen: bindBinding clones the stored settings into a working copy that the layout
 * edits. The category picker and the difficulty control feed updateCategories and
 * updateDifficulty, which recount matching cards and set the count text and its color. Start runs
 * validateAndSave: validateCategories counts cards for the chosen difficulty and categories, and
 * saveSettings stores the copy only when enough cards match. openGameScreen then rebuilds the
 * game's teams, saves the game and pushes the team settings screen. Team-count changes in the copy
 * are forwarded to teamsListener.
 */
package app.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import analytics.FirebaseLogger;

import app.anim.ViewAnimations;
import app.contrib.CurrentGame;
import vres.coredata.CoreDataHelper;
import vres.coredata.GameRepository;
import app.databinding.GameSetupBinding;
import app.utils.AnimationEndListener;
import app.utils.ResultCallback;

import controls.ActionClickListener;
import controls.ActiveCategoriesSegment;
import controls.DifficultySegmentControl;

import icons.DifficultyIcon;
import icons.RoundsIcon;
import icons.TeamsIcon;
import icons.TimeIcon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import objects.Game;
import objects.Settings;
import objects.Team;

import org.apache.commons.lang.ArrayUtils;

import pes.vres.AlertView;
import pes.vres.CardDatabase;
import pes.vres.MainActivity;
import pes.vres.R;

public class SettingsFragment extends RewardShareBase<GameSetupBinding> {
    private final Game game;
    private final ObservableField<Drawable> difficultyIcon = new ObservableField<>();
    private final ObservableField<Drawable> teamsIcon = new ObservableField<>();
    private final ObservableField<Drawable> roundsIcon = new ObservableField<>();
    private final ObservableField<Drawable> timeIcon = new ObservableField<>();
    private final ObservableField<Spanned> difficultyText = new ObservableField<>();
    private final ObservableField<Integer> difficultyColor = new ObservableField<>();
    /**
     * Only property id 25 is forwarded, with the working settings and their team count; other
     * changes are ignored, and so is everything while no listener is set.
     */
    private final Observable.OnPropertyChangedCallback settingsCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (teamsListener != null && 25 == propertyId) {
                teamsListener.onTeamsChanged(settings, settings.getTeams());
            }
        }
    };
    private Settings settings;
    /**
     * Denominator of the categories label, taken from the length of the stored categories array in
     * setupViews.
     */
    private int categoryCount;
    /**
     * Kept sorted in ascending order by updateCategories; starts as the stored category ids.
     */
    private ArrayList<Number> selectedCategories;
    private TeamsChangedListener teamsListener;
    private SelectCategoriesScreen categoryDialog;
    private ActiveCategoriesSegment activeCategoriesSegment;
    private TextView categoriesLabel;
    private DifficultySegmentControl difficultyControl;

    public SettingsFragment(Context context, Game game) {
        super(BaseScreen.ScreenType.SETTINGS, context, R.layout.settings);
        this.game = game;
        // settings is assigned only in bindBinding, so that must have run before this line and
        // before setupViews, which registers a callback on it.
        game.setSettings(getSettings());
        CurrentGame.setCurrent(game);
        setupViews(getRootView());
    }

    private static int compareNumbers(final Number o1, final Number o2) {
        // Compares as longs, so mixed Number types are ordered by value; for example Integer 3
        // against Long 10 gives -1.
        return Long.compare(o1.longValue(), o2.longValue());
    }

    public int difficultyIndexOf(int difficulty) {
        return ((DifficultySegmentControl) rootView.findViewById(R.id.settingsDifficultyLL))
                .toggleAt(difficulty);
    }

    private void updateCategories(final ArrayList<Number> newCategories) {
        // Sorts the given list in place, so a list handed over by the category dialog is itself
        // reordered and then kept as the selection.
        Collections.sort(newCategories, SettingsFragment::compareNumbers);
        selectedCategories = newCategories;
        activeCategoriesSegment.setCategoryIds(newCategories);
        // Locale.US keeps the digits ASCII; for example, 3 of 12 categories prints the label
        // followed by " (3/12)".
        categoriesLabel.setText(
                String.format(
                        Locale.US,
                        "%s (%d/%d)",
                        getContext().getString(R.string.active_categories),
                        newCategories.size(),
                        categoryCount
                )
        );
        // The difficulty text is recounted for the new categories at the control's current level.
        updateDifficulty(difficultyControl.computeDifficulty(), newCategories);
    }

    private void onDifficultyChanged(int difficulty) {
        updateDifficulty(difficulty, selectedCategories);
    }

    private void validateCategories(
            final int difficultyLevel,
            final List<Number> selectedCategories,
            final ResultCallback<Boolean> callback
    ) {
        // Ids are turned into strings one by one because countCandidates takes a String array; an
        // empty selection gives an empty array.
        String[] selectedCategoriesArray = new String[0];
        for (Number num : selectedCategories) {
            selectedCategoriesArray = (String[]) ArrayUtils.add(selectedCategoriesArray, num.toString());
        }
        Settings sett = CoreDataHelper.getInstance().getSettings();
        int count = CardDatabase.getInstance().countCandidates(
                difficultyLevel,
                sett.getAgeRating(),
                selectedCategoriesArray
        );
        // too few cards match the chosen filter
        if (count < 240) {
            // The callback gets true only after the user taps OK, so nothing is saved; with 240 or
            // more cards it gets false at once. For example, 180 matches show the alert, then pass
            // true, and saveSettings reports false to its caller.
            AlertView.builder(getContext())
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.error_cards_filter_too_big)
                    .setPositiveButton(R.string.OK, new ActionClickListener() {
                        @Override
                        public void onAction(Object sender) {
                            callback.onCallback(true);
                        }
                    })
                    .show();
        } else {
            callback.onCallback(false);
        }
    }

    private ArrayList<Number> parseCategories(final String[] values) {
        final ArrayList<Number> list = new ArrayList<>();
        for (String v : values) {
            // Long.valueOf throws NumberFormatException on a non-numeric id; an empty array gives
            // an empty list.
            list.add(Long.valueOf(v));
        }
        return list;
    }

    private void setupViews(final View rootView) {
        settings.addOnPropertyChangedCallback(settingsCallback);
        categoryCount = CoreDataHelper
                .getInstance()
                .getSettings()
                .getCategoriesArray()
                .length;
        difficultyIcon.set(new DifficultyIcon(rootView.getContext()));
        teamsIcon.set(new TeamsIcon());
        roundsIcon.set(new RoundsIcon());
        timeIcon.set(new TimeIcon());

        categoriesLabel = (TextView) rootView.findViewById(R.id.settingsCategoriesLabel);
        activeCategoriesSegment = rootView.findViewById(R.id.settingsCategoriesActiveCategoriesSegment);
        difficultyControl = (DifficultySegmentControl) rootView.findViewById(R.id.settingsDifficultyLL);
        difficultyControl.setListener(this::onDifficultyChanged);

        selectedCategories = parseCategories(
                CoreDataHelper.getInstance().getSettings().getCategoriesArray());
        // The stored difficulty is set before updateCategories, which reads the control's
        // computeDifficulty for its count.
        difficultyControl.setDifficulty(settings.getDifficulty());
        updateCategories(selectedCategories);

        rootView
                .findViewById(R.id.settingsCategoriesSegment)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // A new dialog is built on each tap; it reads the current selection and
                        // confirms through updateCategories.
                        categoryDialog = new SelectCategoriesScreen(getContext(), new SelectCategoriesScreen.CategorySelector() {
                            @Override
                            public ArrayList<Number> getSelectedIds() {
                                return selectedCategories;
                            }

                            @Override
                            public void onSelectionConfirmed(ArrayList<Number> newSelection) {
                                updateCategories(newSelection);
                            }
                        });
                        // Tablets overlay the dialog in the shared container (SelectCategoriesScreen
                        // styles and fades it so there); phones push it as a separate screen.
                        if (MainActivity.isTablet()) {
                            ViewAnimations.addAndFadeIn(
                                    (RelativeLayout) MainActivity.getInstance().findViewById(R.id.all_fragments_container),
                                    categoryDialog
                            );
                        } else {
                            ScreenNavigator.getInstance().addScreen(categoryDialog);
                            ScreenNavigator.getInstance().pushDefault();
                        }
                    }
                });
    }

    private void openGameScreen(Boolean valid) {
        // Continues only when validateAndSave reported the settings as saved.
        if (!valid) return;
        TeamSettingsScreen screen = new TeamSettingsScreen(getContext(), game);
        // Teams are rebuilt from the saved team count and the game is saved before the team screen
        // is pushed; the analytics event is logged only when the push animation ends.
        createTeams(game);
        GameRepository.getInstance().save(game);
        ScreenNavigator.getInstance().addScreen(screen);
        ScreenNavigator.getInstance().push(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                FirebaseLogger
                        .getInstance()
                        .logEvent("Team_Settings");
            }
        });
    }

    private void saveSettings(
            final ResultCallback callback,
            final Boolean tooFewCards
    ) {
        // tooFewCards comes from validateCategories. Only when it is false is the working copy
        // stored and attached to the game with the stored age rating and the current categories,
        // and true passed on.
        if (!tooFewCards) {
            GameRepository.getInstance().save(settings);
            game.setSettings(settings);
            settings.setAgeRating(CoreDataHelper.getInstance().getSettings().getAgeRating());
            settings.setCategories(selectedCategories);
            GameRepository.getInstance().save(settings);
            callback.onCallback(true);
        } else {
            callback.onCallback(false);
        }
    }

    private void updateDifficulty(int difficulty, ArrayList<Number> selectedCategories) {
        // Clamped to the range 1 to 7: 0 becomes 1 and 9 becomes 7.
        difficulty = Math.min(Math.max(difficulty, 1), 7);
        String[] selectedCategoriesArray = new String[0];
        for (Number num : selectedCategories) {
            selectedCategoriesArray = (String[]) ArrayUtils.add(selectedCategoriesArray, num.toString());
        }
        Settings sett = CoreDataHelper.getInstance().getSettings();
        // Second number in the message: cards at level 7 with the ADULT rating over the stored
        // categories, independent of the current selection.
        int adultCount = CardDatabase.getInstance().countCandidates(
                7,
                CardDatabase.AgeRating.ADULT.getValue(),
                sett.getCategoriesArray()
        );
        Context context = MainActivity.getInstance();
        // The main count uses the clamped level, the stored age rating and the selected
        // categories.
        int count = CardDatabase.getInstance().countCandidates(
                difficulty,
                sett.getAgeRating(),
                selectedCategoriesArray
        );
        String message = String.format(
                context.getString(R.string.DIFFICULTY_COUNT),
                count,
                adultCount
        );
        difficultyText.set(Html.fromHtml(message));
        // Uses the same 240 threshold as validateCategories, so color_3 marks a count that Start
        // would refuse; for example 239 gets color_3 and 240 gets our_black.
        difficultyColor.set(getContext().getResources().getColor(count < 240 ? R.color.color_3 : R.color.our_black));
    }

    @Override
    protected void bindBinding(GameSetupBinding binding) {
        // A fresh copy is made on each bind. Edits change only this copy until saveSettings stores
        // it, so closing the screen leaves the stored settings as they were.
        settings = new Settings();
        settings.cloneFrom(CoreDataHelper.getInstance().getSettings(), false);
        binding.setGameState(this);
        binding.setSettings(settings);
    }

    public void removeBottomBar() {
        // Removes the bottom bar only while it is attached to a parent.
        final ViewGroup parent = (ViewGroup) findView(R.id.settingsBottomLinearLayout).getParent();
        if (parent != null) {
            parent.removeView(findView(R.id.settingsBottomLinearLayout));
        }
    }

    public void createTeams(final Game game) {
        final List<Team> teams = game.getTeams();
        // Every existing team is detached from the game and deleted, and the list emptied, before
        // new teams are made.
        for (Team team : teams) {
            team.setGameId(null);
            GameRepository.getInstance().delete(team);
        }
        game.getTeams().clear();

        // The number of new teams follows settings.getTeams(): with 3, indexes 0 to 2 get names
        // formatted with 1 to 3, and each is saved and added to the game's list. A count of 0
        // leaves the game with no teams.
        for (int i = 0; i < settings.getTeams(); i++) {
            Team team = new Team();
            team.setGameId(game.getId());
            team.setName(String.format(MainActivity.getLocalizedString(R.string.DEFAULT_TEAM_i), i + 1));
            team.setTeam_index(i);
            GameRepository.getInstance().save(team);
            teams.add(team);
        }
    }

    public ObservableField<Drawable> getDifficultyIcon() {
        return difficultyIcon;
    }

    public ObservableField<Spanned> getDifficultyText() {
        return difficultyText;
    }

    public ObservableField<Integer> getDifficultyColor() {
        return difficultyColor;
    }

    public ObservableField<Drawable> getRoundsIcon() {
        return roundsIcon;
    }

    public Settings getSettings() {
        return settings;
    }

    public ObservableField<Drawable> getTeamsIcon() {
        return teamsIcon;
    }

    public ObservableField<Drawable> getTimeIcon() {
        return timeIcon;
    }

    public void onCloseClicked(View v) {
        // Leaves without saving, so the working copy is dropped.
        MainActivity.getInstance().navigateBack();
    }

    public void onStartClicked(View v) {
        validateAndSave(this::openGameScreen);
    }

    public void setTeamsListener(TeamsChangedListener l) {
        teamsListener = l;
    }

    @Override
    protected RelativeLayout getDialogContainer() {
        return (RelativeLayout) MainActivity.getInstance().findViewById(R.id.all_fragments_container);
    }

    public void validateAndSave(ResultCallback<Boolean> callback) {
        // The check uses the control's current difficulty, not the working settings; the callback
        // receives true only when the settings were saved.
        validateCategories(difficultyControl.computeDifficulty(), selectedCategories, new ResultCallback<Boolean>() {
            @Override
            public void onCallback(Boolean tooFewCards) {
                saveSettings(callback, tooFewCards);
            }
        });
    }

    public interface TeamsChangedListener {
        /**
         * Receives the working settings and their new team count.
         */
        void onTeamsChanged(Settings settings, int teams);
    }
}
