/*
 * Runs the timed card-play screen. Construction binds the views and reward buttons, registers a
 * receiver for reference-loaded broadcasts, and starts a round: it picks the next team and its
 * start card and lays a StartFragment over the screen. Pressing that start view animates it away
 * and starts a Timer that fires every 100 ms. Each firing posts onTick to the UI thread, which
 * advances elapsedTime, updates the countdown, warnings and reward buttons, and on expiry reveals
 * the report and references controls by moving phase through 0, 1 and 2. Card replacement, extra
 * time and scoring go through CardDatabase, and ReturnToMenuAction saves or deletes the game
 * behind a loader before leaving.
 */
package app.screens;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.misc.OrderedHashMap;

import app.adapter.PlayCardAdapter;
import app.anim.RotateTranslateAnimator;
import app.anim.ScaleAlphaAnimator;
import app.anim.ViewAnimations;
import app.contrib.CurrentGame;
import app.contrib.SoundPlayer;
import app.databinding.RewardsScreenBinding;
import app.references.ReferenceFragment;
import app.social.SocialHandler;
import app.utils.AnimatorEndListener;
import app.utils.ResultCallback;

import analytics.FirebaseLogger;

import controls.ActionClickListener;
import controls.RewardButton;

import database.StatsUploader;

import fragments.CustomLoaderFragment;

import icons.ReferencesIcon;
import icons.ReportIcon;
import icons.SliderIcon;

import app.ui.AnimUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import objects.Answer;
import objects.AnswerDao;
import objects.Card;
import objects.CardReference;
import objects.Game;
import objects.ListUtils;
import objects.Round;
import objects.Score;
import objects.Team;

import pes.vres.AlertView;
import pes.vres.CardDatabase;
import pes.vres.MainActivity;
import pes.vres.R;

import vres.coredata.CoreDataHelper;
import vres.coredata.GameRepository;

public class PlaycardFragment extends RewardShareBase<RewardsScreenBinding> implements ReportCardViewModel.ReportListener {

    /**
     * The overlay showing the current card before play. showStartView replaces it for each new
     * round or replaced card, and pressListener detaches it once its exit animation ends.
     */
    private StartFragment startView;
    /**
     * Set only through showCard, so the start view, the references and this field always describe
     * the same card.
     */
    private final ObservableField<Card> currentCard = new ObservableField<>();
    private Team currentTeam;
    /**
     * Blocks pressListener from running again while its 500 ms exit animation is still playing.
     */
    protected boolean busy = false;
    /**
     * lock and lastClickTime together let onScoreClick drop a second click that arrives within
     * 1500 ms of the previous one.
     */
    private final Object lock = new Object();
    private long lastClickTime = 0;
    /**
     * Drives tick every 100 ms. stopTimer cancels it, and beginCard and resumeTimer create a new
     * one.
     */
    private Timer ticker;
    private TextView timeLabel;
    private TextView overlayTimeLabel;
    /**
     * Flipped only when the overlay animation ends, so toggleOverlay always reads the state from
     * before the animation it starts.
     */
    private boolean overlayVisible = true;
    /**
     * The default provider finds both reward buttons in this screen's own layout. The
     * three-argument constructor can supply a different provider.
     */
    private ButtonsProvider rewardButtons = new ButtonsProvider() {
        @Override
        public RewardButton getReplaceButton() {
            return (RewardButton) findView(R.id.playcardReplaceCardRewardButton);
        }

        @Override
        public RewardButton getExtraTimeButton() {
            return (RewardButton) findView(R.id.playcardExtraTimeRewardButton);
        }
    };
    /**
     * Seconds counted on the current card. startRound sets it to null and beginCard sets it to 0
     * only while it is null, so a replaced card keeps counting from the time already used.
     */
    private Float elapsedTime;
    /**
     * Seconds allowed for the card. pressListener loads it from the game settings and
     * grantExtraTime can raise it.
     */
    private float totalTime;
    /**
     * The whole-second value last used for the warnings and button checks in onTick.
     */
    private float lastShownSeconds;
    private boolean warningShown;
    private boolean extraTimeUsed;
    protected boolean timeExpired;
    /**
     * 0 while the clock runs, 1 during the reveal animation after time runs out, 2 once that
     * animation ends. Both reference handlers ignore clicks during phase 0.
     */
    private final ObservableField<Integer> phase = new ObservableField<>(0);
    private final ObservableField<Drawable> sliderIcon = new ObservableField<>();
    private final ObservableField<Drawable> reportIcon = new ObservableField<>();
    private final ObservableField<Drawable> referencesIcon = new ObservableField<>();
    /**
     * The current card's references in load order, each mapped to true once its loaded broadcast
     * has arrived.
     */
    private final OrderedHashMap<CardReference, Boolean> references = new OrderedHashMap<>();
    private boolean warnedUnread;
    private final ObservableField<String> timeText = new ObservableField<>();
    private final ObservableField<Boolean> cardReady = new ObservableField<>();
    private ListView answersListView;
    private int listHeight;
    /**
     * Makes the next onTick run its whole-second block even when the seconds did not move by
     * exactly one.
     */
    private boolean forceUpdate;
    /**
     * Marks a reference as read when the reference screen broadcasts that it has loaded the link
     * carried in "refKey".
     */
    private final BroadcastReceiver referenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !"gr.pesvres.REFERENCE_LOADED_ACTION".equals(intent.getAction())) {
                return;
            }

            // A linear search by link; if no key matches, the map is left as it was.
            String link = intent.getStringExtra("refKey");
            CardReference ref = null;
            for (int i = 0; i < references.getKeys().size(); i++) {
                CardReference r = references.getKeys().get(i);
                if (r.getLink().equals(link)) {
                    ref = r;
                    break;
                }
            }
            if (ref != null) {
                references.replace(ref, true);
            }
        }
    };
    /**
     * Set when the first card starts. resumeTimer does nothing before that.
     */
    private boolean cardStarted;
    /**
     * The start view calls this when it is pressed. It prepares the answers and the clock, then
     * starts the card once the exit animation finishes.
     */
    private StartFragment.ViewClickListener pressListener = new StartFragment.ViewClickListener() {
        @Override
        public void onClick(final View pressedView) {
            if (busy) {
                return;
            }
            busy = true;
            pressedView.setClickable(false);

            // The replace button is disabled when the start view already shows a replaced card.
            updateReplaceButton(startView.isReplaced());

            // Reset from the settings on every start, so extra time granted on an earlier card
            // does not carry over into totalTime.
            totalTime = CurrentGame.getCurrent().getSettings().getTime().intValue();
            // listHeight is the height measured by the global layout listener in bindViews.
            getAnswersAdapter().setData(currentCard.get().getAnswers(), currentTeam, listHeight);
            phase.set(0);
            cardReady.set(false);
            // Brings the top overlay back into view if an earlier card left it hidden.
            if (!overlayVisible) {
                toggleOverlay(null);
            }

            logCardPlayed(currentCard.get());

            ScaleAlphaAnimator anim = new ScaleAlphaAnimator(pressedView,
                    3,
                    new float[]{0f, 0.65f, 1f},
                    new float[]{1f, 0.65f, 0f},
                    new float[]{1f, 1.1f, 1f}
            );
            anim.setDuration(500);
            anim.addListener(new AnimatorEndListener() {
                // Resets the expiry flag, records the play in CardDatabase and starts a fresh
                // ticker.
                private void beginCard() {
                    cardStarted = true;
                    timeExpired = false;
                    long cardId = currentCard.get().getCard_id();
                    CardDatabase.getInstance().touchCardPlayed(cardId);
                    CardDatabase.getInstance().incrementCardCount(cardId);

                    // Makes the first tick's whole-second check pass: with totalTime 60 the first
                    // tick gives diff 59, and |60 - 59| is 1.
                    lastShownSeconds = totalTime;
                    if (elapsedTime == null)
                        elapsedTime = 0f;

                    // Cancels any earlier ticker before a new one is assigned, so an old timer
                    // does not keep firing alongside it.
                    stopTimer(false);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("kPlaycardViewController_newCardStarted"));

                    // start the ticker
                    ticker = new Timer();
                    // The 100 ms period matches the 0.1 s that onTick adds on each call.
                    ticker.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            tick();
                        }
                    }, 0, 100);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // remove from the screen
                    detachStartView(startView);

                    // begin the card/timer
                    beginCard();

                    busy = false;
                    pressedView.setClickable(true);
                }
            });

            startView.getRootView().clearAnimation();
            anim.start();
        }
    };

    public PlaycardFragment(Context context, Game game) {
        this(context, game, null);
    }

    /**
     * The optional ButtonsProvider replaces the default lookup only when it is not null. The game
     * becomes the current game before bindViews, which starts a round.
     */
    public PlaycardFragment(Context context, Game game, ButtonsProvider buttons) {
        super(BaseScreen.ScreenType.PLAYCARD, context, R.layout.playcard);
        if (buttons != null) {
            this.rewardButtons = buttons;
        }
        CurrentGame.setCurrent(game);
        bindViews();
    }

    /**
     * Ends by calling startRound, so the first card is chosen as soon as the fragment is
     * constructed.
     */
    private void bindViews() {
        timeLabel = (TextView) findView(R.id.timeLabel);
        overlayTimeLabel = (TextView) findView(R.id.overlayTimeLabel);
        RewardButton replaceButton = rewardButtons.getReplaceButton();
        replaceButton.setOnRewardCountListener(PlaycardFragment.this::getReplaceRewardCount);
        rewardButtons.getExtraTimeButton().setOnRewardCountListener(PlaycardFragment.this::getExtraTimeRewardCount);

        int insideFontColor = getColor(R.color.color_2);
        int outsideFontColor = getColor(R.color.color_3);
        int outlineColor = getColor(R.color.color_5);

        reportIcon.set(MainActivity.createStateDrawable(
                new ReportIcon(outsideFontColor),
                new ReportIcon(insideFontColor)));
        referencesIcon.set(MainActivity.createStateDrawable(
                new ReferencesIcon(outlineColor),
                new ReferencesIcon(insideFontColor)));
        answersListView = (ListView) findView(R.id.answersListView);
        ViewTreeObserver viewTreeObserver = answersListView.getViewTreeObserver();
        // Runs once: the listener removes itself, then passes the measured list height to the
        // adapter as its row height.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AnimUtils.removeGlobalLayoutListener(answersListView, this);
                listHeight = answersListView.getHeight();
                getAnswersAdapter().setRowHeight(listHeight);
            }
        });
        answersListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // currentTeam is still null here because startRound runs later in this method; the team
        // reaches the adapter through setData when the start view is pressed.
        answersListView.setAdapter(new PlayCardAdapter(currentTeam));
        answersListView.setCacheColorHint(0);
        answersListView.setOnItemClickListener(PlaycardFragment.this::onAnswerItemClick);

        sliderIcon.set(new SliderIcon());

        // mark references as read once they are loaded
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(referenceReceiver);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(referenceReceiver, new IntentFilter("gr.pesvres.REFERENCE_LOADED_ACTION"));

        bindButtons();

        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("kPlaycardViewController_viewDidLoad"));
        startRound();
    }

    /**
     * Used as a fade-in completion callback, so the button becomes clickable only after it is
     * fully shown.
     */
    private static void enableRewardButton(RewardButton button, View completedView) {
        button.setEnabled(true);
    }

    private static void enableReplaceButton(RewardButton button, View completedView) {
        button.setEnabled(true);
    }

    /**
     * Runs on the UI thread through tick. Each call adds 0.1 s. The card expires once elapsedTime
     * exceeds totalTime; with totalTime 60 that happens on about the 601st tick.
     */
    private void onTick() {
        elapsedTime += 0.1f;
        if (elapsedTime - totalTime > 0) {
            stopTimer(false);
            // The comma is replaced so that locales using a comma decimal separator still show
            // "0.0".
            timeText.set(String.format("%.1f", 0f).replace(",", "."));

            // sound time over
            SoundPlayer.getInstance().playSound(3, CoreDataHelper.getInstance().getSettings().getSounds());
            // vibrate for a second
            MainActivity.vibrate(1000);

            // show the report label and references button
            timeExpired = true;
            final View reportLabel = findView(R.id.playCardReportCardLabel);
            final View refButton = findView(R.id.playcardReferencesButton);

            // Fades in the report label and references button while fading out the clock. phase
            // becomes 1 at the start of the animation and 2 at its end.
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(reportLabel, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(refButton, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(timeLabel, "alpha", 1f, 0f)
            );
            set.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    phase.set(1);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    phase.set(2);
                }
            });
            set.setDuration(1000);
            set.start();

            // Hides the overlay if it is showing, and the extra-time button is removed, because no
            // time is left.
            if (overlayVisible) {
                toggleOverlay(null);
            }

            rewardButtons.getExtraTimeButton().setVisibility(View.GONE);
            return;
        }
        // Whole seconds left, truncated: totalTime 60 and elapsedTime 50.3 give 9.
        int diff = (int) (totalTime - elapsedTime);
        // Passes once per second boundary. A jump such as the 15 s added by extra time moves diff
        // by more than one, so forceUpdate is needed for that case.
        if (Math.abs(lastShownSeconds - diff) == 1 || forceUpdate) {
            forceUpdate = false;
            lastShownSeconds = diff;
            // running warnings
            if (diff == 10) {
                // about to be running
                // vibrate for half a second
                MainActivity.vibrate(500);
            } else if (diff < 10) {
                // we are running
                // point aka seconds running
                playTimeWarning(10 - diff);
            }

            // Fades the replace button once more than 10 seconds have passed: with totalTime 60,
            // when diff falls below 50.
            if (diff < (int) (totalTime - 10)) {
                // fade out replace reward button
                ViewAnimations.fadeAlpha(rewardButtons.getReplaceButton(), 0);
            }
            // Offers extra time only while that button is hidden and less than half the time is
            // left, for example under 30 of 60 seconds.
            if (rewardButtons.getExtraTimeButton().getVisibility() == View.GONE && lastShownSeconds < (totalTime / 2f)) {
                // update extra time to visible
                updateRewardButton();
            }
        }
        // Formatted in the default locale, unlike the expiry text above.
        timeText.set(String.format(Locale.getDefault(), "%.1f", totalTime - elapsedTime));

        // paint a gradient
        float frac = elapsedTime / (totalTime - 10);
        applyTimeGradient(timeLabel, Math.min(frac, 1));

        // set the top label color
        int color = getColor(R.color.white_trans);
        overlayTimeLabel.setTextColor(color);
        // Hides the overlay once per round, as soon as more than 20% of the time has elapsed
        // (after 12 s of 60). startRound resets warningShown.
        if (!warningShown) {
            float remainingFrac = elapsedTime / totalTime;
            if (remainingFrac > 0.2f) {

                warningShown = true;
                if (overlayVisible) {
                    toggleOverlay(null);
                }
            }
        }
    }

    /**
     * Volume grows with i: 10 at i = 1, up to 100 at i = 10.
     */
    private void playTimeWarning(int i) {
        SoundPlayer.getInstance().playWithVolume(2, CoreDataHelper.getInstance().getSettings().getSounds(), 10f * i);
    }

    /**
     * Paints the label text through a vertical LinearGradient spanning the text size. The colours
     * run from red to a red scaled by startDistance to black, and the middle stop sits at
     * startDistance. CLAMP extends the end colours beyond that span.
     */
    private void applyTimeGradient(TextView timeLabel, float startDistance) {
        int[] gradients = new int[]{
                Color.argb(255, 255, 0, 0),
                Color.argb(255, (int) (255 * startDistance), 0, 0),
                Color.argb(255, 0, 0, 0)
        };
        // paint a gradient
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradients);
        drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        drawable.setGradientCenter(0.5f, startDistance);

        LinearGradient shader = new LinearGradient(0, 0, 0, timeLabel.getTextSize(),
                gradients,
                new float[]{0, startDistance, 1},
                Shader.TileMode.CLAMP);
        ((TextView) timeLabel).getPaint().setShader(shader);
    }

    private void onPlayClick(View pressedView) {
        playNewCard();
    }

    private void onExtraTimeClick(View pressedView) {
        grantExtraTime();
    }

    /**
     * The getters from here on are the observable values read by the data binding set in
     * bindBinding.
     */
    public ObservableField<Drawable> getSliderIcon() {
        return sliderIcon;
    }

    public StartFragment getStartView() {
        return startView;
    }

    public ObservableField<Drawable> getReferencesIcon() {
        return referencesIcon;
    }

    public ObservableField<Integer> getPhase() {
        return phase;
    }

    public ObservableField<Drawable> getReportIcon() {
        return reportIcon;
    }

    public ObservableField<String> getTimeText() {
        return timeText;
    }

    public ObservableField<Boolean> getCardReady() {
        return cardReady;
    }

    /**
     * Marks the card as ready again once the report has been sent.
     */
    @Override
    public void onReportSent() {
        cardReady.set(true);
    }

    @Override
    public void onReportFailed() {

    }

    /**
     * Leaves the game screen. run shows a loader, and when the loader finishes the game is saved
     * or deleted, the answers are logged and the app returns to the menu. Only a WeakReference to
     * the fragment is held while the loader is up.
     */
    public static class ReturnToMenuAction {
        private final WeakReference<PlaycardFragment> fragmentRef;
        private CustomLoaderFragment loader;

        public ReturnToMenuAction(PlaycardFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        private void finishExit() {
            fragmentRef.get().logAnswers();
            MainActivity.hideLoader(loader);
            MainActivity.getInstance().returnToMenu();
        }

        /**
         * sendBroadcastSync delivers the return-to-menu intent to its receivers before this method
         * continues. The loader text depends on whether the game is new, and its completion
         * callback starts the save.
         */
        private void saveAndExit(ResultCallback<Void> callback) {
            LocalBroadcastManager.getInstance(MainActivity.getInstance()).sendBroadcastSync(new Intent("gr.pesvres.ACTION_RETURN_TO_MENU"));
            String text = isNewGame(fragmentRef.get().getGame()) ?
                    MainActivity.getLocalizedString(R.string.clearing) : MainActivity.getLocalizedString(R.string.SAVING_GAME);
            fragmentRef.get().stopTimer(false);
            loader = MainActivity.showLoader(true, text, fragment -> onLoaderDone(callback, fragment));
        }

        /**
         * A new game is deleted rather than saved, so leaving at once keeps no empty game.
         */
        public void saveAndLeave() {
            Game game = fragmentRef.get().getGame();
            if (isNewGame(game)) {
                GameRepository.getInstance().deleteGame(game);
            } else {
                GameRepository.getInstance().saveGame(game);
            }
            finishExit();
        }

        /**
         * New means exactly one round whose score list is still empty.
         */
        private boolean isNewGame(Game game) {
            return game.getRounds().size() == 1 && ListUtils.lastObject(game.getRounds()).getScores().isEmpty();
        }

        private static void onLoaderDone(ResultCallback callback, CustomLoaderFragment loader) {
            callback.onCallback(null);
        }

        private void onSaved(Void object) {
            saveAndLeave();
        }

        /**
         * Control runs run, saveAndExit, onLoaderDone, onSaved, saveAndLeave and finishExit, in
         * that order.
         */
        public void run() {
            saveAndExit(this::onSaved);
        }
    }

    //region menu view controller
    public void onMenuClick(View v) {
        new ReturnToMenuAction(this).run();
    }
    //endregion

    //region references
    public void showReferences(View v) {
        if (Integer.valueOf(0).equals(phase.get())) {
            // wait until the time is over
            return;
        }

        if (references.size() == 0) {
            return;
        }

        String[] refs = new String[references.size()];
        for (int i = 0; i < refs.length; i++) {
            refs[i] = references.getKeys().get(i).getTitle();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getInstance());
        builder.setTitle(R.string.references);
        builder.setItems(refs, PlaycardFragment.this::onReferenceSelected);
        builder.setNegativeButton(android.R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void onReferenceSelected(DialogInterface dialog, int which) {
        openReference(references.getKeys().get(which));
    }

    /**
     * Passes the link under "refKey", the same extra that referenceReceiver matches when the
     * reference reports it has loaded.
     */
    private void openReference(final CardReference ref) {
        Fragment fragment = new ReferenceFragment();
        Bundle args = new Bundle();
        args.putString("refKey", ref.getLink());
        fragment.setArguments(args);
        MainActivity.getInstance().addFragment(fragment, R.id.all_fragments_container);
    }
    //endregion

    public void onReferencesClick(View v) {
        if (Integer.valueOf(0).equals(phase.get())) {
            return;
        }
        if (!warnedUnread && !references.isEmpty() && references.containsValue(false)) { //prov to juste "warnas" an mhn exei diabasei
            AlertView
                    .builder(getContext())
                    .setTitle(R.string.not_read_references_ttl)
                    .setMessage(R.string.not_read_references)
                    .addButton(R.string.show_me, new ActionClickListener<Object>() {
                        @Override
                        public void onAction(Object data) {
                            showReferences(null);
                        }
                    })
                    .addButton(R.string.report, new ActionClickListener<Object>() {
                        @Override
                        public void onAction(Object data) {
                            // By the time this button is tapped warnedUnread is already true, so
                            // the call goes straight to the report branch.
                            onReferencesClick(v);
                        }
                    })
                    .show();
            warnedUnread = true;
        } else {
            // The report arguments record whether references were read, left unread, or warned
            // about.
            Bundle args = new Bundle();
            args.putLong("card_id", currentCard.get().getCard_id());
            args.putBoolean("references_read", references.containsValue(true));
            args.putBoolean("references_not_read", references.containsValue(false));
            args.putBoolean("warned", warnedUnread);

            //report
            ViewGroup root = (ViewGroup) MainActivity.getInstance().findViewById(R.id.all_fragments_container);
            new ReportCardViewModel(getContext(), currentCard.get(), args, this)
                    .show(MainActivity.getInstance(), root);
        }
    }

    /**
     * The view's own click listener is removed before the time check. A second call within 1500 ms
     * returns without pushing another scoreboard.
     */
    public void onScoreClick(View v) {
        logEvent("Show score click");
        //prevent fast double clicks
        synchronized (lock) {
            v.setOnClickListener(null);
            long now = System.currentTimeMillis();
            if (now - lastClickTime < 1500) {
                return;
            }
            lastClickTime = now;
            Score score = computeScore();
            ScoreboardController scoreboardViewController = new ScoreboardController(MainActivity.getInstance(), score, CurrentGame.getCurrent(), false);
            MainActivity.getInstance().pushScreen(scoreboardViewController);
        }
    }

    /**
     * Saves the score, stops the clock and updates the game's duration, in that order. It then
     * builds the team's Score from the grade sums of the selected answers and of all answers,
     * along with the card's mean success. Lost teams are inserted and the answers logged before it
     * returns.
     */
    public Score computeScore() {
        saveScore();

        stopTimer(false);

        Game game = CurrentGame.getCurrent();
        game.updateDuration();
        Round round = ListUtils.lastObject(game.getRounds());
        List<Answer> answers = getAnswersAdapter().getAnswers();
        List<Answer> selected = getAnswersAdapter().getSelectedAnswers();
        Score score = game.createScoreForTeam(
                round,
                currentTeam,
                (int) ListUtils.sum(selected, AnswerDao.Properties.Grade.name),
                (int) ListUtils.sum(answers, AnswerDao.Properties.Grade.name),
                currentCard.get().getMean_success(),
                selected
        );
        game.insertLostTeams(round);

        logAnswers();

        return score;
    }

    /**
     * Sends one Answer event per answer, with "answered" set to TRUE when that answer is among the
     * selected ones.
     */
    private void logAnswers() {
        FirebaseLogger.getInstance().sendRawEvent("Play_Card");
        List<Answer> answers = getAnswersAdapter().getAnswers();
        List<Answer> selected = getAnswersAdapter().getSelectedAnswers();
        for (Answer answer : answers) {
            HashMap<String, String> answerLog = new HashMap<>();
            answerLog.put("answer_id", String.valueOf(answer.getAnswer_id()));
            answerLog.put("answered", selected.contains(answer) ? "TRUE" : "FALSE");
            FirebaseLogger.getInstance().logEventWithMapParams("Answer", answerLog);
        }
    }

    /**
     * The ticker field is not cleared, so a later call cancels the same timer again. The game
     * duration is updated only when a ticker exists and updateDuration is true.
     */
    public void stopTimer(boolean updateDuration) {
        if (ticker != null) {
            ticker.cancel();
            ticker.purge();
            if (updateDuration) {
                CurrentGame.getCurrent().updateDuration();
            }
        }
    }

    /**
     * forceUpdate refreshes the whole-second block as soon as the new card starts. The elapsed
     * time is reported with the replace event before CardDatabase picks a replacement for the same
     * team and round.
     */
    private void playNewCard() {
        forceUpdate = true;
        stopTimer(false);
        getAnswersAdapter().clear();

        startView.trackReplaceCardEvent("playcard", elapsedTime, currentCard.get().getCard_id());

        SoundPlayer.getInstance().playSound(5, CoreDataHelper.getInstance().getSettings().getSounds());

        Round round = ListUtils.lastObject(CurrentGame.getCurrent().getRounds());
        Card c = CardDatabase.getInstance().replaceCard(getContext(),
                currentCard.get(),
                currentTeam,
                round,
                SocialHandler.getInstance().getAppUser().getInternalUser(),
                SocialHandler.getInstance().getAppUser().isLoggedIn());

        // create the new start view
        showStartView(round, currentTeam, c, true);
        showCard(c);

        updateReplaceButton(true);
    }

    /**
     * Also serves as the start view's card-selection listener. It resets phase and reloads the
     * references for the new card.
     */
    private void showCard(Card c) {
        currentCard.set(c);
        startView.setCard(c);

        // reset phase
        phase.set(0);
        cardReady.set(true);

        // load references
        loadReferences();
    }

    /**
     * The new start view's root is added to the startViewFragment container, and its card choices
     * go through showCard.
     */
    private void showStartView(Round round, Team team, Card startCard, boolean replaced) {
        startView = new StartFragment(getContext(), this, pressListener, team, startCard, round, replaced);
        // add it to the view
        ((RelativeLayout) getRootView().findViewById(R.id.startViewFragment)).addView(startView.getRootView());
        startView.setCardSelectionListener(PlaycardFragment.this::showCard);
    }

    /**
     * Heights are read when this is called. When visible, the top layout moves up by its height
     * minus the slider's height, so the slider stays on screen; when hidden, the translation is 0
     * to restore it. The animation itself is posted.
     */
    public void toggleOverlay(View v) {
        final View topLayout = findView(R.id.titleContentView);
        final View sliderImage = findView(R.id.playCardSliderImageView);
        float topLayoutHeight = topLayout.getHeight();
        float bottomLayoutHeight = sliderImage.getHeight();
        float translation = overlayVisible ? -(topLayoutHeight - bottomLayoutHeight) : 0;

        boolean reversed = overlayVisible;
        post(() -> animateOverlay(topLayout, sliderImage, translation, 180, reversed));
    }

    /**
     * Existing animations on the three views are cleared before the 750 ms animation starts, and
     * overlayVisible flips only when it ends.
     */
    private void animateOverlay(View topLayout, View sliderImage, float translation, double rot, boolean reversed) {
        RotateTranslateAnimator anim = new RotateTranslateAnimator(topLayout, overlayTimeLabel, sliderImage, translation, rot, reversed);
        anim.setDuration(750);
        anim.setReversed(true);
        anim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlayVisible = !overlayVisible;
            }
        });

        topLayout.clearAnimation();
        overlayTimeLabel.clearAnimation();
        sliderImage.clearAnimation();

        anim.start();
    }

    /**
     * With elapsedTime null, the next card start counts from 0. totalTime still holds the previous
     * card's value, or 0 on the first round, until the start view is pressed.
     */
    public void startRound() {
        elapsedTime = null;
        getAnswersAdapter().clear();

        // start the game
        startNewGame();

        // set the view
        timeText.set(String.format("%.1f", totalTime));
        AnimUtils.setAlpha(timeLabel, 1f);
        warningShown = false;
    }

    /**
     * The new round is created from every card already selected in earlier rounds. The start card
     * is taken by the team's index from the round's selected cards.
     */
    private void startNewGame() {
        Game game = CurrentGame.getCurrent();
        game.markStartDuration();
        Round round = game.createNewRound(collectSelectedCards());
        currentTeam = round.nextTeam();
        Card start = round.getSelectedCards().get(currentTeam.getTeam_index());

        showStartView(round, currentTeam, start, false);
        showCard(start);
    }

    private List<Card> collectSelectedCards() {
        List<Card> cards = new ArrayList<>();
        for (Round round : CurrentGame.getCurrent().getRounds()) {
            cards.addAll(round.getSelectedCards());
        }
        return cards;
    }

    /**
     * Every reference of the current card starts out unread, and the unread warning may be shown
     * again.
     */
    private void loadReferences() {
        references.clear();
        for (CardReference ref : CardDatabase.getInstance().getCardReferences(currentCard.get().getCard_id())) {
            references.put(ref, false);
        }
        warnedUnread = false;
    }

    /**
     * Removes the start view's root only when it still has a parent, so a second call is harmless.
     */
    private void detachStartView(StartFragment startView) {
        // we detach the start view
        ViewGroup p = (ViewGroup) startView.getRootView().getParent();
        if (p != null) {
            p.removeView(startView.getRootView());
        }
    }

    /**
     * Unregisters the reference receiver, passes the event on to the start view and logs the
     * answers.
     */
    @Override
    public void onViewDidDisappear() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(referenceReceiver);
        if (startView != null) {
            startView.onViewDidDisappear();
        }
        logAnswers();
    }

    public void bindButtons() {
        final RewardButton replaceBtn = rewardButtons.getReplaceButton();
        final RewardButton extraBtn = rewardButtons.getExtraTimeButton();

        extraBtn.setOnClickListener(PlaycardFragment.this::onExtraTimeClick);
        replaceBtn.setOnClickListener(PlaycardFragment.this::onPlayClick);
    }

    // region reward buttons
    private Number getReplaceRewardCount(RewardButton btn) {
        return CardDatabase.getInstance().replaceCardAvailability(currentTeam, SocialHandler.getInstance().getAppUser().getInternalUser());
    }

    private Number getExtraTimeRewardCount(RewardButton btn) {
        return CardDatabase.getInstance().extraTimeAvailability(currentTeam, SocialHandler.getInstance().getAppUser().getInternalUser());
    }

    /**
     * Extra time can be granted only once per fragment, because extraTimeUsed is never cleared.
     * When it is available, the replace button gives way to the extra-time button, which is
     * enabled after fading in; otherwise that button is disabled and dimmed.
     */
    private void updateRewardButton() {
        final RewardButton extraTimeBtn = rewardButtons.getExtraTimeButton();
        final View replaceBtn = rewardButtons.getReplaceButton();
        boolean canExtra = !extraTimeUsed &&
                CardDatabase.getInstance().canAddExtraTime(currentTeam, SocialHandler.getInstance().getAppUser().getInternalUser());
        if (canExtra) {
            replaceBtn.setVisibility(View.GONE);
            extraTimeBtn.setVisibility(View.VISIBLE);
            ViewAnimations.fadeInWithCallback(extraTimeBtn, view -> enableRewardButton(extraTimeBtn, view));
        } else {
            extraTimeBtn.setEnabled(false);
            ViewAnimations.fadeAlpha(extraTimeBtn, 0.5f);
        }
    }

    /**
     * A replaced card always disables the replace button. Otherwise CardDatabase decides between
     * fading it in and enabling it, or dimming it to half opacity.
     */
    private void updateReplaceButton(boolean replaced) {
        final RewardButton replaceBtn = rewardButtons.getReplaceButton();
        if (replaced) {
            replaceBtn.setEnabled(false);
            ViewAnimations.fadeOut(replaceBtn);
        } else if (CardDatabase.getInstance().canReplaceCard(currentTeam, SocialHandler.getInstance().getAppUser().getInternalUser())) {
            ViewAnimations.fadeInWithCallback(replaceBtn, view -> enableReplaceButton(replaceBtn, view));
        } else {
            replaceBtn.setEnabled(false);
            ViewAnimations.fadeAlpha(replaceBtn, 0.5f);
        }
    }

    /**
     * On success, 25% of the setting time is added: 60 s gives 15 s more. forceUpdate is set
     * because diff jumps by more than one. updateRewardButton runs in either case, which disables
     * the button once extra time has been used.
     */
    private void grantExtraTime() {
        if (CardDatabase.getInstance().useExtraTime(getContext(), currentTeam,
                SocialHandler.getInstance().getAppUser().getInternalUser(),
                SocialHandler.getInstance().getAppUser().isLoggedIn())) {

            Bundle bundle = new Bundle();
            bundle.putString("elapsed", String.format(Locale.getDefault(), "%.1f", elapsedTime));
            FirebaseLogger.getInstance().logEventWithBundle("extra_time", bundle);

            totalTime += CurrentGame.getCurrent().getSettings().getTime().intValue() * 0.25f;
            forceUpdate = true;

            SoundPlayer.getInstance().playSound(5, CoreDataHelper.getInstance().getSettings().getSounds());
            extraTimeUsed = true;
        }
        updateRewardButton();
    }
    //endregion

    private PlayCardAdapter getAnswersAdapter() {
        return (PlayCardAdapter) answersListView.getAdapter();
    }

    /**
     * Toggles the tapped answer's selection in the adapter. The selection feeds the score sums and
     * the answer log.
     */
    private void onAnswerItemClick(AdapterView parent, View v, int position, long id) {
        getAnswersAdapter().toggleItem(position);
    }

    private void logCardPlayed(Card card) {
        //play card event
        Bundle cardIdBundle = new Bundle();
        cardIdBundle.putString("card_id", String.valueOf(card.getCard_id()));
        cardIdBundle.putString("card_title", String.valueOf(card.getTitle()));
        FirebaseLogger.getInstance().logEventWithParams("Play_Card", cardIdBundle, true);
    }

    private void logEvent(String event, Object... objs) {
    }

    /**
     * Passes copies of both answer lists to the stats uploader when one exists. If a grade sum
     * throws, the sums stay at 0 and both scores are saved with 0.
     */
    private void saveScore() {
        List<Answer> answers = getAnswersAdapter().getAnswers();
        List<Answer> selected = getAnswersAdapter().getSelectedAnswers();

        if (StatsUploader.getInstance() != null) {
            StatsUploader.getInstance().trackAnswers(new ArrayList<>(answers), new ArrayList<>(selected));
        }

        Number selectedSum = 0;
        Number allSum = 0;
        try {
            selectedSum = ListUtils.sum(selected, AnswerDao.Properties.Grade.name);
            allSum = ListUtils.sum(answers, AnswerDao.Properties.Grade.name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CardDatabase.getInstance().saveGameScore(CurrentGame.getCurrent(), selectedSum.intValue());
        CardDatabase.getInstance().saveCardScore(currentCard.get(), selectedSum.intValue(), allSum.intValue());
    }

    // restart the ticker while a card is running
    public void resumeTimer() {
        if (!cardStarted || timeExpired) {
            return;
        }
        ticker = new Timer();
        ticker.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                tick();
            }
        }, 0, 100);

        CurrentGame.getCurrent().markStartDuration();
    }

    public ObservableField<Card> getCurrentCard() {
        return currentCard;
    }

    public OrderedHashMap<CardReference, Boolean> getReferences() {
        return references;
    }

    public Game getGame() {
        return CurrentGame.getCurrent();
    }

    public StartFragment.ViewClickListener getPressListener() {
        return pressListener;
    }

    /**
     * Removes the bottom button row from its parent when both the row and its parent exist.
     */
    public void removeBottomButtons() {
        View parent = findView(R.id.playcardBottomButtonsLinearLayout);
        if (parent != null) {
            ViewGroup p = (ViewGroup) parent.getParent();
            if (p != null) {
                p.removeView(parent);
            }
        }
    }

    /**
     * Supplies the replace and extra-time reward buttons that this fragment drives.
     */
    public interface ButtonsProvider {
        RewardButton getReplaceButton();

        RewardButton getExtraTimeButton();
    }

    @Override
    protected RelativeLayout getDialogContainer() {
        return MainActivity.getInstance().findViewById(R.id.all_fragments_container);
    }

    /**
     * Timer tasks run on the Timer's own thread, so onTick is handed to post rather than called
     * directly here.
     */
    private void tick() {
        post(PlaycardFragment.this::onTick);
    }

    @Override
    protected void bindBinding(RewardsScreenBinding binding) {
        binding.setSetupBinding(this);
    }
}
