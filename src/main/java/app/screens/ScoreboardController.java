/*
 * Runs the scoreboard screen: on construction it records the score and game, publishes the game
 * through CurrentGame, sums per-team totals, builds the round subtitle and title, fills the list
 * adapter and shows a progress bar. scheduleAnimation later saves the last round through
 * GameRepository while advancing that bar, then animates the points. Continuing either starts
 * another round, finishes the game or asks whether to play a tie-break. The finished flag and the
 * CurrentGame value are shared by the saving, list and navigation steps, so setScoreState must run
 * before loadViews.
 */
package app.screens;

import ads.AdManager;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;

import app.adapter.ScoreboardAdapter;
import app.anim.ViewAnimations;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import vres.coredata.GameRepository;
import app.databinding.ScoreboardBinding;
import app.utils.AnimatorEndListener;
import messages.ScoreMessages;
import app.referral.ReferralManager;
import app.rewards.RewardManager;
import app.social.SocialHandler;

import controls.ActionClickListener;
import controls.DynamicImageButton;
import controls.MultiLineTextViewAR;
import controls.OkButton;
import controls.TableScoreBoardListView;

import app.contrib.CurrentGame;
import app.contrib.UniqueList;

import icons.WinViewIcon;

import java.util.HashMap;
import java.util.List;

import objects.Answer;
import objects.Card;
import objects.Game;
import objects.ListUtils;
import objects.Round;
import objects.Score;
import objects.Team;

import pes.vres.AlertView;
import pes.vres.MainActivity;

public class ScoreboardController extends RewardShareBase<ScoreboardBinding> {

    /**
     * Closes each font tag opened in updateRoundText; it is only ever passed as a format argument,
     * so the Object type is enough.
     */
    private static final Object FONT_CLOSE = "</font>";

    /**
     * Set true once saveRoundScores completes and toggled by setFinishing; its value is handed to
     * the adapter when the list is built or updated.
     */
    protected boolean finished;

    private ListView listView;

    private ScoreboardAdapter adapter;

    private View listContainer, watermarkContainer;

    private Score currentScore;

    private Team currentTeam;

    /**
     * Running total per team, indexed by the team's position in game.getTeams(); recreated and
     * refilled on every loadViews.
     */
    private UniqueList<Integer> totals;

    /**
     * When true, the title shows the resume greeting instead of a score message, and tablets do
     * not auto-continue after the row animation.
     */
    private boolean resumed;

    private Game game;

    private ScoreboardCallback callback;

    /**
     * Default lookups search this screen's layout by id on every call rather than caching; the
     * constructor can replace the whole set.
     */
    private ScoreboardViews views = new ScoreboardViews() {
        @Override
        public ViewGroup getProgressContainer() {
            return (ViewGroup) findView(pes.vres.R.id.scoreboardProgressBarContainer);
        }

        @Override
        public ProgressBar getProgressBar() {
            return (ProgressBar) findView(pes.vres.R.id.scoreboardProgressBar);
        }

        @Override
        public ViewGroup getInverseProgressContainer() {
            return (ViewGroup) findView(pes.vres.R.id.scoreboardProgressBarInverseContainer);
        }

        @Override
        public OkButton getOkButton() {
            return (OkButton) findView(pes.vres.R.id.scoreboardOkButton);
        }

        @Override
        public DynamicImageButton getRewardButton() {
            return (DynamicImageButton) findView(pes.vres.R.id.scoreboardRewardButton);
        }
    };

    /**
     * Both fields are read by the data-bound layout through the getters below, because bindBinding
     * makes this controller the view model.
     */
    private final ObservableField<Drawable> iconField = new ObservableField<>();
    private final ObservableField<Spanned> htmlField = new ObservableField<>();

    public interface ScoreboardCallback {

        void onComplete();

    }

    @Override
    protected void bindBinding(ScoreboardBinding binding) {
        binding.setViewModel(this);
    }

    public ScoreboardAdapter getAdapter() {
        return adapter;
    }

    public ObservableField<Spanned> getSubtitleField() {
        return htmlField;
    }

    public ObservableField<Drawable> getIconField() {
        return iconField;
    }

    public interface ScoreboardViews {

        ViewGroup getProgressContainer();

        ProgressBar getProgressBar();

        ViewGroup getInverseProgressContainer();

        OkButton getOkButton();

        DynamicImageButton getRewardButton();
    }

    /**
     * The team is taken from the score and is null when the score is null; the game goes into
     * CurrentGame, which loadViews reads into the game field.
     */
    private void setScoreState(Score currentScore, Game currentGame, boolean resumed) {
        this.currentScore = currentScore;
        CurrentGame.setCurrent(currentGame);
        this.currentTeam = currentScore != null ? currentScore.getTeam() : null;
        this.resumed = resumed;
    }

    /**
     * Only moves the bar forward, so a late post with a smaller value cannot pull it back; with 60
     * shown, a post of 40 is ignored.
     */
    private static void advanceProgress(int progress, ProgressBar progressBar) {
        if (progress > progressBar.getProgress()) {
            progressBar.setProgress(progress);
        }
    }

    /**
     * Posting runs the change through the bar's message queue on the UI thread; when no bar is
     * found the update is dropped.
     */
    private void updateProgress(int progress) {
        final ProgressBar progressBar = views.getProgressBar();
        if (progressBar != null) {
            progressBar.post(() -> advanceProgress(progress, progressBar));
        }
    }

    /**
     * Builds the adapter on the first call and updates it in place afterwards, so it must run
     * after totals are summed. On tablets it also turns on table measuring and clears the
     * finishing flag, which lets row animations play.
     */
    private void refreshList() {
        if (MainActivity.isTablet()) {
            ((TableScoreBoardListView)listView).setMeasureEnabled(true);
            setFinishing(false);
        }

        if (adapter == null) {
            adapter = new ScoreboardAdapter(CurrentGame.getCurrent(), totals, currentScore, currentTeam, finished);
            listView.setAdapter(adapter);
            // A cache colour hint of 0 is fully transparent.
            listView.setCacheColorHint(0);
        } else {
            adapter.update(CurrentGame.getCurrent(), totals, currentScore, currentTeam, finished);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Saves every score of the last round, then the round and the game, and on a round with
     * exactly one score also each selected card, with its answers saved before the card. total
     * counts these steps plus one: three scores give 1+3+2 = 6, so the first saved score reports
     * 1/6*100 = 16. Each card adds 1 plus its answer count. An IllegalArgumentException stops the
     * remaining saves and leaves finished false and the progress bar showing.
     */
    private void saveRoundScores() {
        try {
            Game game = CurrentGame.getCurrent();
            Round lastRound = ListUtils.lastObject(game.getRounds());

            int progress = 0;
            int total = 1 + lastRound.getScores().size();
            total = total + 1 + 1; //the round and game

            if(lastRound.getScores().size() == 1) {

                for(Card card : lastRound.getSelectedCards()) {

                    total++;
                    total = total + card.getAnswers().size();
                }
            }
            // Stamped before the saves so it is persisted with the game save at the end.
            game.setLast_date_played(System.currentTimeMillis());
            updateProgress((int)(progress / (float)total * 100));

            for(int i = 0; i < lastRound.getScores().size(); i++) {
                Score score = lastRound.getScores().get(i);

                GameRepository.getInstance().save(score);

                progress++;
                updateProgress((int)(progress / (float)total * 100));
            }

            if(lastRound.getScores().size() == 1) {
                for(int i = 0; i < lastRound.getSelectedCards().size(); i++) {
                    Card card = lastRound.getSelectedCards().get(i);

                    for(Answer answer : card.getAnswers()) {

                        GameRepository.getInstance().save(answer);
                        progress++;
                        updateProgress((int)(progress / (float)total * 100));
                    }

                    GameRepository.getInstance().save(card);
                    progress++;
                    updateProgress((int)(progress / (float)total * 100));
                }
            }

            GameRepository.getInstance().save(lastRound);
            progress++;
            updateProgress((int)(progress / (float)total * 100));

            GameRepository.getInstance().save(game);
            progress++;
            updateProgress((int)(progress / (float)total * 100));

            // Swaps the progress container for the inverse container once every save has returned.
            MainActivity.getInstance().runOnUiThread(this::hideProgress);

            finished = true;

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two containers are mutually exclusive: exactly one is visible.
     */
    private void setProgressVisible(boolean visible) {
        views.getProgressContainer().setVisibility(visible ? View.VISIBLE : View.GONE);
        views.getInverseProgressContainer().setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the subtitle as HTML, with the number coloured in the current team's colour or black
     * when there is no score. In stoppage time it shows how far the last round is past the planned
     * count: 10 planned rounds and a last round numbered 12 give 2. Otherwise it shows the last
     * round's number and the planned total. Any exception, such as a game with no rounds, falls
     * back to all-black text with round 0, or the planned total in stoppage time. The argument
     * order must match the placeholders in the two string resources.
     */
    private void updateRoundText() {

        int totalRounds = game.getSettings().getRounds();

        try {
            String color = currentScore != null? currentScore.getTeam().getColor(): "black";

            String roundText;
            if(MainActivity.deathMatchEnabled && game.getInDeathMatch()) {
                roundText = getContext().getString(pes.vres.R.string.stoppage_time, "<font color=\"black\">", FONT_CLOSE, "<font color=\"" + color + "\">", Math.abs(totalRounds - ListUtils.lastObject(game.getRounds()).getNumber()), FONT_CLOSE);
            } else {
                roundText = getContext().getString(pes.vres.R.string.current_round, "<font color=\"black\">", FONT_CLOSE, "<font color=\"" + color + "\">", ListUtils.lastObject(game.getRounds()).getNumber(), totalRounds, FONT_CLOSE);
            }

            htmlField.set(Html.fromHtml(roundText));
        } catch (Exception e) {
            String roundText;
            if(MainActivity.deathMatchEnabled && game.getInDeathMatch()) {
                roundText = getContext().getString(pes.vres.R.string.stoppage_time, "<font color=\"black\">", FONT_CLOSE, "<font color=\"black\">", totalRounds, FONT_CLOSE);
            } else {
                roundText = getContext().getString(pes.vres.R.string.current_round, "<font color=\"black\">", FONT_CLOSE, "<font color=\"black\">", 0, totalRounds, FONT_CLOSE);
            }

            htmlField.set(Html.fromHtml(roundText));
        }
    }

    /**
     * Does nothing, but callers still build their message strings before calling it.
     */
    private static void logDebug(String format, Object...args) {
        // Intentionally empty: debug logging is turned off.
    }

    /**
     * Creates a play-card screen for the game and pushes it through the screen navigator.
     */
    public static void showNextRound(final Game currentGame) {

        PlaycardFragment playcardFragment = new PlaycardFragment(MainActivity.getInstance(), currentGame);
        ScreenNavigator.getInstance().addScreen(playcardFragment);
        ScreenNavigator.getInstance().pushDefault();
    }

    /**
     * The end date is set only if still empty, so a repeated call keeps the first timestamp; the
     * win screen then starts its animation.
     */
    public static void finishGame(final Game game, List<Team> winners) {

        if(game.getEndDate() == null) {
            game.setEndDate(System.currentTimeMillis());
        }
        WinFragment winFragment = new WinFragment(MainActivity.getInstance(), game, winners);
        winFragment.beginWinAnimation();
    }

    /**
     * Shows GOOD_LUCK when there are no rounds or only one round with no scores yet. Otherwise it
     * shows GOOD_RESUME for a resumed game, or the score message chosen for the current score. The
     * plain text is set first, and the styled spans are applied after the first layout pass.
     */
    private void setupTitle() {
        final MultiLineTextViewAR titleView = (MultiLineTextViewAR) findView(pes.vres.R.id.scoreboardTitle);

        logDebug("Game has " + game.getRounds().size() + " rounds and score " + currentScore);

        final Spanned text = Html.fromHtml(game.getRounds().isEmpty() || (game.getRounds().size() == 1 && ListUtils.lastObject(game.getRounds()).getScores().isEmpty())? MainActivity.getLocalizedString(pes.vres.R.string.GOOD_LUCK) :
        (resumed ? MainActivity.getLocalizedString(pes.vres.R.string.GOOD_RESUME) : ScoreMessages.getInstance().forScore(currentScore).getMessage(getContext(), currentScore)));
        titleView.setText(text.toString());

        titleView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this block run on a single layout pass only.
                titleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                titleView.setTextSize(50);
                // The view is measured with exact zero specs after the size is set to 50 and
                // before the styled text is applied.
                titleView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));

                titleView.setText(text);
            }
        });
    }

    /**
     * Called from loadViews with true when every team has a score in the last round, giving
     * NEXT_ROUND; otherwise NEXT_TEAM.
     */
    private void updateOkButtonTitle(boolean nextRound) {
        views.getOkButton().setTitle(MainActivity.getLocalizedString(nextRound ? pes.vres.R.string.NEXT_ROUND : pes.vres.R.string.NEXT_TEAM));
    }

    private void hideProgress() {
        setProgressVisible(false);
    }

    /**
     * Seeds one zero per team, then adds each round's i-th score into slot i, so every round must
     * list its scores in team order. Two teams with rounds [5,3] and [2,4] give [7,7]. A round
     * with fewer scores than teams only touches the leading slots.
     */
    private void sumRoundScores() {

        int index = 0;
        for (Team team : game.getTeams()) {
            totals.add(index, 0);
            index++;
        }
        for (Round round : game.getRounds()) {
            int i = 0;
            for (Score score : round.getScores()) {
                int points = score.getScore();
                int total = totals.get(i);
                totals.set(i, total + points);
                i++;
            }
        }
    }

    /**
     * Saves first, so the progress bar completes before any points move. The points animate only
     * when the adapter reports every row finished, and drawing is turned back on when the
     * animation ends.
     */
    private void animateRows() {
        saveRoundScores();
        if (adapter.isAllFinished()) {
            adapter.animatePoints(currentTeam, new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listView.setWillNotDraw(false);

                    //only auto finish if we're not from a resumed game
                    if(MainActivity.isTablet() && !resumed) {
                        onContinue();
                    }
                }
            });
        }
    }

    /**
     * The sender stays disabled while this runs. In a tie with deathmatch on, the dialog's yes
     * action marks the game and each tied team as in deathmatch and pushes another round, while no
     * finishes the game with all tied teams as winners. Both actions re-read CurrentGame and
     * recompute the winners when clicked rather than reusing this call's values.
     */
    public void onNextClicked(final View sender) {
        sender.setEnabled(false);
        final Game game = CurrentGame.getCurrent();
        if (game.shouldEnd()) {

            setFinishing(true);

            List<Team> winners = Game.getWinners(game);

            if(MainActivity.deathMatchEnabled && winners.size() > 1) {

                showTieBreakDialog(new ActionClickListener[] {

                        new ActionClickListener<Void>() {
                            @Override
                            public void onAction(Void action) {
                                final Game game = CurrentGame.getCurrent();

                                List<Team> winners = Game.getWinners(game);
                                game.setInDeathMatch(true);
                                for(Team team : winners) {
                                    team.setInDeathMatch(true);
                                }

                                showNextRound(game);
                            }
                        },
                        new ActionClickListener<Void>() {
                            @Override
                            public void onAction(Void action) {
                                final Game game = CurrentGame.getCurrent();

                                List<Team> winners = Game.getWinners(game);
                                finishGame(game, winners);
                            }
                        },
                        AlertView.noOpAction
                });
            } else {
                finishGame(game, winners);
            }

        } else {

            showNextRound(game);
        }
        sender.setEnabled(true);
    }

    /**
     * Makes the same end-of-game decision as onNextClicked, but hands control to
     * callback.onComplete instead of pushing a round itself, both when the game goes on and when
     * deathmatch is chosen. setCallback must be called before those paths run.
     */
    public void onContinue() {

        final Game game = CurrentGame.getCurrent();
        if (game.shouldEnd()) {

            setFinishing(true);

            List<Team> winners = Game.getWinners(game);

            if(MainActivity.deathMatchEnabled && winners.size() > 1) {

                showTieBreakDialog(new ActionClickListener[] {

                        new ActionClickListener<Void>() {
                            @Override
                            public void onAction(Void action) {
                                final Game game = CurrentGame.getCurrent();

                                List<Team> winners = Game.getWinners(game);
                                game.setInDeathMatch(true);
                                for(Team team : winners) {
                                    team.setInDeathMatch(true);
                                }

                                callback.onComplete();
                            }
                        },
                        new ActionClickListener<Void>() {
                            @Override
                            public void onAction(Void action) {
                                final Game game = CurrentGame.getCurrent();
                                List<Team> winners = Game.getWinners(game);
                                finishGame(game, winners);
                            }
                        },
                        AlertView.noOpAction
                });
            } else {
                finishGame(game, winners);
            }

        } else {

            callback.onComplete();
        }
    }

    /**
     * Only the first two listeners are used: the first for yes and the second for no.
     */
    public static void showTieBreakDialog(ActionClickListener[] button) {
        AlertView.builder(MainActivity.getInstance())
                .setTitle(pes.vres.R.string.its_a_tie)
                .setMessage(pes.vres.R.string.would_you_like_tie_break)
                .addButton(pes.vres.R.string.yeah_deathmatch, button[0])
                .addButton(pes.vres.R.string.nei_deathmatch, button[1]).show();
    }

    public void onCloseClicked(View sender) {
        MainActivity.getInstance().navigateBack();
    }

    /**
     * The flag is stored even before the adapter exists and is passed in when refreshList creates
     * it; an existing adapter is told to skip animation when finishing.
     */
    public void setFinishing(boolean finishing) {
        this.finished = finishing;
        if (adapter != null) {
            adapter.setSkipAnimation(finishing);
        }
    }

    /**
     * Offers extra time and card replacement as reasons, paid for by a score share, a rewarded ad,
     * a page like or a referral. Choices are matched by case-insensitive id. When a share
     * completes, the second callback records the reward for the app user, reports under a Facebook
     * or Messenger analytics key, fades the reward button to half alpha and then disables it.
     */
    public void setupRewardButton(RewardShareBase rewardShareBase) {
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                rewardShareBase.showRewardSelection(new String[]{RewardManager.ReasonType.EXTRA_TIME.getId(), RewardManager.ReasonType.REPLACE_CARD.getId()},
                        new String[]{RewardManager.RewardType.FB_SHARE_SCORE.getId(), RewardManager.RewardType.ADMOB_REWARD_VIDEO.getId(), RewardManager.RewardType.FB_PAGE_LIKED.getId(), RewardManager.RewardType.REFERRAL.getId()}, new RewardShareBase.SelectionCallback() {

                            // Only an explicit FALSE opens the page; true or null shows the
                            // already-liked alert, whose OK button does nothing.
                            private void handlePageLiked(Boolean liked) {
                                if (Boolean.FALSE.equals(liked)) {
                                    SocialHandler.getInstance().openPageInFacebook();
                                } else {
                                    AlertView.builder(getContext()).setTitle(pes.vres.R.string.app_name).setMessage(pes.vres.R.string.already_likes_page).addButton(pes.vres.R.string.ok, new ActionClickListener<Object>() {
                                        @Override
                                        public void onAction(Object action) {
                                        }
                                    }).show();
                                }
                            }

                            @Override
                            public void accept(String rewardId, Object o) {
                                if (rewardId.equalsIgnoreCase(RewardManager.RewardType.ADMOB_REWARD_VIDEO.getId())) {
                                    AdManager.getInstance().showRewardAd("scoreboard");
                                } else if (rewardId.equalsIgnoreCase(RewardManager.RewardType.FB_SHARE_SCORE.getId())) {
                                    // The watermark is made visible and the capture waits for a
                                    // layout pass in which it is shown, so the shared image of the
                                    // list container includes it; it is hidden again right after.
                                    watermarkContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            // Returning without removing the listener keeps it
                                            // waiting for a later pass where the watermark is
                                            // visible.
                                            if (watermarkContainer.getVisibility() != View.VISIBLE) {
                                                return;
                                            }
                                            watermarkContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            HashMap<String, Object> params = new HashMap<>();
                                            params.put(RewardManager.reasonKey, RewardManager.RewardType.FB_SHARE_SCORE.getId());
                                            shareFacebookWithReward(listContainer, params);
                                            watermarkContainer.setVisibility(View.GONE);
                                        }
                                    });
                                    watermarkContainer.setVisibility(View.VISIBLE);
                                } else if (rewardId.equalsIgnoreCase(RewardManager.RewardType.MSG_SHARE_SCORE.getId())) {
                                    watermarkContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            if (watermarkContainer.getVisibility() != View.VISIBLE) {
                                                return;
                                            }
                                            watermarkContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            HashMap<String, Object> params = new HashMap<>();
                                            params.put(RewardManager.reasonKey, RewardManager.RewardType.MSG_SHARE_SCORE.getId());
                                            shareFacebookMessage(listContainer, params);
                                            watermarkContainer.setVisibility(View.GONE);
                                        }
                                    });
                                    watermarkContainer.setVisibility(View.VISIBLE);
                                } else if (rewardId.equalsIgnoreCase(RewardManager.RewardType.FB_PAGE_LIKED.getId())) {
                                    SocialHandler.getInstance().checkPageLiked(liked -> handlePageLiked(liked));
                                } else if (rewardId.equalsIgnoreCase(RewardManager.RewardType.REFERRAL.getId())) {
                                    ReferralManager.getInstance().startCreatingReferral(getContext());
                                }
                            }
                        }, (message, rewardId) -> {
                            // Any reward id other than the Facebook score share is reported under
                            // the Messenger key.
                            String analytics = rewardId.equals(RewardManager.RewardType.FB_SHARE_SCORE.getId()) ? "score.share.facebook" : "score.share.messenger";
                            finishShare(false, null, analytics);
                            SocialHandler.getInstance().getAppUser().rewardReason(getContext(), rewardId, message);
                            ViewAnimations.fadeAlphaWithCallback(views.getRewardButton(), 0.5f, v -> disableRewardButton(v));
                        });
            }

            private void disableRewardButton(View view) {
                views.getRewardButton().setEnabled(false);
            }
        };
        views.getRewardButton().setOnClickListener(onClickListener);
    }

    /**
     * Requests an interstitial ad every time the screen appears.
     */
    @Override
    public void onViewDidAppear() {
        super.onViewDidAppear();
        AdManager.getInstance().showInterstitialAd();
    }

    /**
     * Runs from the constructor and from updateScore, so each call rebinds the reward listener and
     * rebuilds the totals from scratch. The order matters: game is read first, totals are summed
     * before the list uses them, and the progress bar stays visible until saving finishes.
     */
    public void loadViews() {
        game = CurrentGame.getCurrent();

        listView = (ListView) findView(pes.vres.R.id.scoreboardListView);
        listContainer = findView(pes.vres.R.id.scoreboardListContainer);
        watermarkContainer = findView(pes.vres.R.id.scoreboardWatermarkContainer);
        iconField.set(new WinViewIcon());

        setupRewardButton(this);

        // A fresh list keeps sums from piling up across repeated loadViews calls.
        totals = new UniqueList<>();

        updateRoundText();

        sumRoundScores();

        setupTitle();

        refreshList();

        updateOkButtonTitle(!game.getRounds().isEmpty() && ListUtils.lastObject(game.getRounds()).getScores().size() == game.getTeams().size());

        setProgressVisible(true);

        // Tells local broadcast receivers that the scoreboard has finished loading its views.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("kScoreboardViewController_viewDidLoad"));
    }

    /**
     * Detaches the combined progress and button block from its parent; if the view or its parent
     * is not found, it does nothing.
     */
    public void removeProgressButtons() {
        View progress = findView(pes.vres.R.id.scoreboardProgressAndBottomButtons);

        if (progress != null) {
            ViewGroup parent = (ViewGroup) progress.getParent();

            if (parent != null) {
                parent.removeView(progress);
            }
        }
    }

    /**
     * Passing null keeps the default id-based view lookups.
     */
    public ScoreboardController(Context context, Score currentScore, Game currentGame, boolean resumed) {
        this(context, currentScore, currentGame, resumed, null);
    }

    /**
     * Any custom views are installed before loadViews, which uses them, and the score state is set
     * first so CurrentGame already holds the game.
     */
    public ScoreboardController(Context context, Score currentScore, Game currentGame, boolean resumed, ScoreboardViews views) {
        super(BaseScreen.ScreenType.SCOREBOARD, context, pes.vres.R.layout.scoreboard);

        if (views != null) {
            this.views = views;
        }

        setScoreState(currentScore, currentGame, resumed);

        loadViews();
    }

    /**
     * Clears resumed so the title shows the new score message; CurrentGame is left unchanged, and
     * everything is reloaded from it.
     */
    public void updateScore(Score currentScore, Team team) {
        logDebug("Score is " + currentScore + " team " + team);

        this.currentScore = currentScore;
        this.currentTeam = team;
        this.resumed = false;

        loadViews();
    }

    /**
     * After 750 ms the rows animate on the UI thread through rootView, and that step also starts
     * the saves.
     */
    public void scheduleAnimation() {

        rootView.postDelayed(this::animateRows, 750);
    }

    public void setCallback(ScoreboardCallback callback) {
        this.callback = callback;
    }

    /**
     * The rewards container is returned as this screen's dialog container.
     */
    @Override
    protected RelativeLayout getDialogContainer() {
        return (RelativeLayout) findView(pes.vres.R.id.scoreboardRewardsContainer);
    }
}
