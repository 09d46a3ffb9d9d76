/*
 * Runs a scoreboard and a playcard side by side in one screen, each built as its own controller
 * and placed in its own container. This class owns the shared reward, replace, extra-time and OK
 * buttons, which both parts ask for through the ScoreboardViews and ButtonsProvider interfaces.
 * The parts talk through local broadcasts: four receivers are registered in the constructor and
 * unregistered in onViewDidDisappear. A round ends in submitScore, which locks input and animates
 * the scoreboard; the scoreboard's callback then fades the playcard out and back in with a new
 * round and unlocks input.
 */
package app.screens;

import androidx.databinding.ObservableField;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ads.AdManager;

import app.adapter.ScoreboardAdapter;
import app.anim.ViewAnimations;
import app.contrib.CurrentGame;
import vres.coredata.GameRepository;
import app.databinding.SplitScoreboardPlaycardBindingBase;
import app.utils.AnimatorEndListener;

import controls.DynamicImageButton;
import controls.OkButton;
import controls.RewardButton;

import objects.Game;
import objects.Score;

import pes.vres.R;

public class ScoreboardPlaycardFragment extends RewardShareBase<SplitScoreboardPlaycardBindingBase> implements ScoreboardController.ScoreboardViews, PlaycardFragment.ButtonsProvider {
    private final RelativeLayout playcardContainer;
    /**
     * Gates the replace and extra-time handlers: false from submitScore until the playcard has
     * faded back in. It is checked with Boolean.FALSE.equals, so an unset (null) value still lets
     * clicks through.
     */
    private final ObservableField<Boolean> interactive = new ObservableField<>();
    private ScoreboardController scoreboard;
    private PlaycardFragment playcard;
    private BroadcastReceiver returnToMenuReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Detaches the game from the scoreboard adapter and redraws it when the return-to-menu
            // action arrives.
            ScoreboardAdapter adapter = scoreboard.getAdapter();
            adapter.setGame(null);
            adapter.notifyDataSetChanged();
        }
    };
    private BroadcastReceiver newCardReceiver = new BroadcastReceiver() {
        private void fadeOutRewardButton() {
            ViewAnimations.fadeOut(getRewardButton());
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // View changes are routed through post.
            post(this::fadeOutRewardButton);
        }
    };
    private BroadcastReceiver playcardReadyReceiver = new BroadcastReceiver() {
        private void refreshButtons() {
            // Both reward buttons are refreshed before the playcard binds to them once its view
            // has loaded.
            RewardButton replaceBtn = getReplaceButton();
            RewardButton extraTimeBtn = getExtraTimeButton();
            replaceBtn.refresh();
            extraTimeBtn.refresh();
            playcard.bindButtons();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            post(this::refreshButtons);
        }
    };
    private BroadcastReceiver scoreboardReadyReceiver = new BroadcastReceiver() {
        private void enableRewardButton() {
            final View rewardBtn = getRewardButton();
            // The reward button is enabled only after the scoreboard, given this screen, has set
            // it up.
            scoreboard.setupRewardButton(ScoreboardPlaycardFragment.this);
            rewardBtn.setEnabled(true);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            post(this::enableRewardButton);
        }
    };

    public ScoreboardPlaycardFragment(Context context, final Game game, final Score lastScore) {
        super(BaseScreen.ScreenType.SCOREBOARD_PLAYCARD, context, R.layout.scoreboard_playcard);
        ViewGroup scoreboardContainer =
                (RelativeLayout) getRootView().findViewById(R.id.splitScoreboardPlaycardScoreboardContainer);
        playcardContainer = (RelativeLayout) getRootView().findViewById(R.id.splitScoreboardPlaycardPlaycardContainer);
        CurrentGame.setCurrent(game);
        // All receivers are registered before either controller is built below, so broadcasts sent
        // during their construction are already caught; each one is released in
        // onViewDidDisappear.
        LocalBroadcastManager
                .getInstance(getContext())
                .registerReceiver(scoreboardReadyReceiver, new IntentFilter("kScoreboardViewController_viewDidLoad"));
        LocalBroadcastManager
                .getInstance(getContext())
                .registerReceiver(playcardReadyReceiver, new IntentFilter("kPlaycardViewController_viewDidLoad"));
        LocalBroadcastManager
                .getInstance(getContext())
                .registerReceiver(newCardReceiver, new IntentFilter("kPlaycardViewController_newCardStarted"));
        LocalBroadcastManager
                .getInstance(getContext())
                .registerReceiver(returnToMenuReceiver, new IntentFilter("gr.pesvres.ACTION_RETURN_TO_MENU"));
        scoreboard = new ScoreboardController(getContext(), lastScore, game, true, this);
        // The scoreboard calls fadeOutPlaycard through this callback to start the next round.
        scoreboard.setCallback(this::fadeOutPlaycard);
        // Both controllers drop their own buttons; the shared ones come from this screen's getters
        // below.
        scoreboard.removeProgressButtons();
        // Added at index 0 with full-size params, each controller's view fills its container and
        // is drawn beneath the container's other children.
        scoreboardContainer.addView(scoreboard.getRootView(), 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        playcard = new PlaycardFragment(getContext(), game, this);
        playcard.removeBottomButtons();
        playcardContainer.addView(playcard.getRootView(), 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The game is saved once both parts are built; the screen starts interactive, with the
        // extra-time and replace buttons faded out.
        GameRepository.getInstance().save(game);
        interactive.set(true);
        ViewAnimations.fadeOut(getExtraTimeButton());
        ViewAnimations.fadeOut(getReplaceButton());
        // As for a pushed scoreboard (MainActivity.pushScreen): saves the round, then hides the
        // saving bar and shows the buttons.
        scoreboard.scheduleAnimation();
    }

    private void fadeOutPlaycard() {
        // The playcard fades to 0 in 150 ms and the round starts while it is hidden. Over another
        // 150 ms it fades back to 1 while the replace and extra-time buttons fade to 0. Only then
        // are those buttons set GONE, the reward button faded in and input unlocked, so about 300
        // ms pass with interactive still false.
        Animator animator = ObjectAnimator.ofFloat(playcardContainer, "alpha", 1, 0);
        animator.setDuration(150);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playcard.startRound();
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(playcardContainer, "alpha", 0, 1),
                        ObjectAnimator.ofFloat(getReplaceButton(), "alpha", 1, 0),
                        ObjectAnimator.ofFloat(getExtraTimeButton(), "alpha", 1, 0)
                );
                set.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        interactive.set(true);
                        getExtraTimeButton().setVisibility(View.GONE);
                        getReplaceButton().setVisibility(View.GONE);
                        ViewAnimations.fadeIn(getRewardButton());
                    }
                });
                set.setDuration(150);
                set.start();
            }
        });
        animator.start();
    }

    private void submitScore() {
        // The score is taken from the playcard and credited to its own team on the scoreboard;
        // input stays locked until fadeOutPlaycard finishes, and an interstitial ad is requested
        // here.
        Score score = playcard.computeScore();
        scoreboard.updateScore(score, score.getTeam());
        interactive.set(false);
        scoreboard.scheduleAnimation();
        AdManager.getInstance().showInterstitialAd();
    }

    public void onReplaceClicked(final View v) {
        // Ignored from submitScore until the playcard is back.
        if (Boolean.FALSE.equals(interactive.get())) return;
        playcard.onMenuClick(v);
    }

    public void onExtraTimeClicked(final View v) {
        if (Boolean.FALSE.equals(interactive.get())) return;
        // While the playcard's start view is attached to a parent, the click is forwarded to the
        // playcard as a press on that view; once that view has been removed, the button submits
        // the round's score instead.
        if (playcard.getStartView().getRootView().getParent() != null) {
            playcard.getPressListener().onClick(playcard.getStartView().getRootView());
        } else {
            submitScore();
        }
    }

    @Override
    public void onViewDidDisappear() {
        // Each receiver registered in the constructor is released here, so later broadcasts no
        // longer reach this screen.
        super.onViewDidDisappear();
        LocalBroadcastManager
                .getInstance(getContext())
                .unregisterReceiver(scoreboardReadyReceiver);
        LocalBroadcastManager
                .getInstance(getContext())
                .unregisterReceiver(playcardReadyReceiver);
        LocalBroadcastManager
                .getInstance(getContext())
                .unregisterReceiver(newCardReceiver);
        LocalBroadcastManager
                .getInstance(getContext())
                .unregisterReceiver(returnToMenuReceiver);
    }

    @Override
    protected void bindBinding(SplitScoreboardPlaycardBindingBase binding) {
        binding.setViewModel(this);
    }

    public PlaycardFragment getPlaycard() {
        return playcard;
    }

    public ScoreboardController getScoreboard() {
        return scoreboard;
    }

    public void startPlaycard() {
        playcard.resumeTimer();
    }

    public void setPlaycardEnabled(boolean enabled) {
        // The enabled flag is passed on to the playcard's stopTimer unchanged.
        playcard.stopTimer(enabled);
    }

    @Override
    public ViewGroup getProgressContainer() {
        // Views are looked up with findView on each call rather than cached, so each getter
        // returns whatever the layout holds at that moment.
        return (ViewGroup) findView(R.id.splitScoreboardPlaycardProgressBarContainer);
    }

    @Override
    public ProgressBar getProgressBar() {
        return (ProgressBar) findView(R.id.splitScoreboardPlaycardProgressBar);
    }

    @Override
    public RewardButton getReplaceButton() {
        return (RewardButton) findView(R.id.splitScoreboardPlayCardReplaceCardRewardButton);
    }

    @Override
    public ViewGroup getInverseProgressContainer() {
        return (ViewGroup) findView(R.id.splitScoreboardPlaycardProgressBarInverseContainer);
    }

    @Override
    public RewardButton getExtraTimeButton() {
        return (RewardButton) findView(R.id.splitScoreboardPlayCardExtraTimeRewardButton);
    }

    @Override
    public OkButton getOkButton() {
        return (OkButton) findView(R.id.splitScoreboardPlaycardOkButton);
    }

    @Override
    public DynamicImageButton getRewardButton() {
        return (DynamicImageButton) findView(R.id.splitScoreboardPlayCardRewardButton);
    }

    @Override
    protected RelativeLayout getDialogContainer() {
        // Reward dialogs open in this screen's own rewards container rather than the shared
        // fragments container.
        return (RelativeLayout) findView(R.id.splitScoreboardPlayCardRewardsContainer);
    }
}
