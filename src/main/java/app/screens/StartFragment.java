/*
 * Shows the start screen of a team's turn: the current card, its categories, a hint message, and
 * either a replace-card button or a button that plays a rewarded ad to earn a replacement. The
 * constructor registers a local broadcast receiver for the ad-loaded and user-rewarded actions,
 * sets the card, looks up the views and calls updateButtons. Setting the card fires a property
 * callback that posts loadCategories to the view's queue. updateButtons is the single place that
 * chooses which button is visible, and it runs again after every broadcast, reward and
 * replacement. The receiver is unregistered in onViewDidDisappear.
 */
package app.screens;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ads.AdManager;

import analytics.FirebaseLogger;

import api.models.ScenarioIdentifier;

import app.anim.ViewAnimations;
import app.contrib.SoundPlayer;
import app.databinding.CardViewBinding;
import app.rewards.RewardManager;
import app.social.SocialHandler;
import app.utils.AppUtils;
import app.utils.PreferenceHelper;

import controls.ActionClickListener;
import controls.CardCategoriesView;
import controls.RewardButton;

import objects.Card;
import objects.Category;
import objects.Round;
import objects.Team;

import pes.vres.AlertView;
import pes.vres.CardDatabase;
import pes.vres.R;

import scenarios.CouponWebView;
import scenarios.ScenarioManager;

import app.ui.AnimUtils;
import ui.FontLoader;

import vres.coredata.CoreDataHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

public class StartFragment extends BaseScreen<CardViewBinding> implements ScenarioManager.ScenarioCallback {
    public interface ViewClickListener {
        void onClick(View view);
    }
    private final ViewClickListener clickListener;
    private final RewardButton replaceCardButton;
    private final View addRewardButton;
    public interface CardSelectionListener {
        void onCardSelected(Card card);
    }

    /**
     * True once the card has been replaced; updateButtons then hides both buttons. It starts from
     * the constructor argument, so a screen rebuilt after a replacement stays locked.
     */
    private boolean replaced;
    private CardSelectionListener cardListener;

    private final ObservableField<Card> card;
    private final ObservableField<Team> team;
    private final CardCategoriesView categoriesView;
    private final Round round;
    /**
     * Held weakly, so the screen does not keep the presenter alive.
     */
    private final WeakReference<RewardShareBase> presenterRef;
    /**
     * Kept so that updateButtons can cancel the endless pulse before it switches buttons.
     */
    private AnimatorSet animatorSet;
    /**
     * Starts as an empty Spanned and is set by updateButtons to the text shown under the card.
     */
    private final ObservableField<Spanned> message = new ObservableField<>(Html.fromHtml(""));

    /**
     * Each broadcast is posted to the root view's queue, so the button changes run on the UI
     * thread after the current frame's work.
     */
    private BroadcastReceiver rewardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (rootView != null)
                rootView.post(() -> handleIntent(intent, context));
        }

        private void handleIntent(Intent intent, Context context) {
            if ("gr.pesvres.REWARDED_AD_LOADED_ACTION".equals(intent.getAction())) {
                updateButtons(replaced);
            } else if ("REWARDED_USER_WITH_REWARD".equals(intent.getAction())) {
                // Registers handleReward as the choice listener, offers exactly one reason
                // (replace card) and one reward type (rewarded video), then reports that same pair
                // as the user's choice.
                RewardShareBase.RewardChoiceListener choiceListener = (reason, reward) -> handleReward(context, reason, reward);
                presenterRef.get().setRewardOptions(choiceListener, new String[]{RewardManager.ReasonType.REPLACE_CARD.getId()}, new String[]{RewardManager.RewardType.ADMOB_REWARD_VIDEO.getId()});
                presenterRef.get().onRewardChosen(RewardManager.ReasonType.REPLACE_CARD.getId(), RewardManager.RewardType.ADMOB_REWARD_VIDEO.getId());
           }
        }

        // A logged-in user is rewarded through the app user, and a rewards-updated broadcast is
        // sent. Otherwise the user is asked to log in at most once, and every team of the game
        // gets one local replacement.
        private void handleReward(Context context, String reason, String reward) {
            if (SocialHandler.getInstance().getAppUser().isLoggedIn()) {
                SocialHandler.getInstance().getAppUser().rewardReason(context, reward, reason);
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("gr.pesvres.REWARDS_UPDATED_ACTION"));
            }
            else {
                // Defaults to false, so the login prompt appears until the flag is stored.
                boolean asked_for_login = (boolean) PreferenceHelper.getPreference(getContext(), "preferences.misc", "asked_for_login", false);
                if (!asked_for_login) {
                    // The flag is stored both on the positive button and on dismiss, so any way of
                    // closing the alert stops it from coming back.
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            PreferenceHelper.setPreference(getContext(), "preferences.misc", "asked_for_login", true);
                        }
                    };
                    AlertView.builder(getContext())
                            .setTitle(R.string.login_for_access)
                            .setMessage(R.string.why_you_should_login)
                            .setPositiveButton(
                                    R.string.login_for_access, new ActionClickListener() {
                                        @Override
                                        public void onAction(Object o) {
                                            SocialHandler.getInstance().login();
                                            runnable.run();
                                        }
                                    })
                            .setDismissListener(new ActionClickListener() {
                                @Override
                                public void onAction(Object o) {
                                    runnable.run();
                                }
                            })
                            .show();
                }
                // Without a login the reward is granted locally to every team of the game
                java.util.List<Team> teams = team.get().getGame().getTeams();
                for (Team team : teams) {
                    // Negative counts are clamped before the increment: -2 becomes 1, 0 becomes 1,
                    // 3 becomes 4. Inside this loop, team is the loop variable, not the field.
                    team.setRemainingCardReplacements(Math.max(team.getRemainingCardReplacements(), 0) + 1);
                }
            }
            // Rechecks the buttons with the current replaced flag, so a newly granted replacement
            // can show the replace button.
            updateButtons(replaced);
        }
    };

    /**
     * setCard runs before categoriesView is assigned. This works only because the property
     * callback posts loadCategories rather than calling it directly.
     */
    public StartFragment(Context context, RewardShareBase presenter, ViewClickListener clickListener, final Team team, final Card card, Round round, boolean replaced) {
        super(ScreenType.START, context, R.layout.start_fragment);
        this.card = new ObservableField<>();
        this.team = new ObservableField<>();
        this.clickListener = clickListener;

        IntentFilter filter = new IntentFilter("gr.pesvres.REWARDED_AD_LOADED_ACTION");
        filter.addAction("REWARDED_USER_WITH_REWARD");

        LocalBroadcastManager.getInstance(context).registerReceiver(rewardReceiver, filter);
        presenterRef = new WeakReference<>(presenter);
        this.replaced = replaced;
        this.team.set(team);
        this.round = round;
        this.card.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                rootView.post(() -> onCardChanged());
            }
        });
        setCard(card);
        categoriesView = rootView.findViewById(R.id.startViewCardCategoriesView);
        replaceCardButton = rootView.findViewById(R.id.startViewReplaceCardButton);
        // The count shown on the replace button comes from the card database, for this team and
        // the current internal user.
        replaceCardButton.setOnRewardCountListener(button -> CardDatabase.getInstance().replaceCardAvailability(team, SocialHandler.getInstance().getAppUser().getInternalUser()));
        addRewardButton = rootView.findViewById(R.id.startViewAddRewardButton);
        setupExclamationMark(context);
        updateButtons(replaced);

    }

    /**
     * The view argument is unused; it only matches the fade callback's signature. Both axes shrink
     * from 1 to 0.9 and back without end, with each leg lasting 1000 ms. A click plays the
     * rewarded ad for the "start" placement.
     */
    private void startPulseAnimation(View view) {
        addRewardButton.setEnabled(true);
        addRewardButton.setOnClickListener(StartFragment::showStartAd);
        ValueAnimator scaleX = ObjectAnimator.ofFloat(addRewardButton, "scaleX", 1f, .9f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        ValueAnimator scaleY = ObjectAnimator.ofFloat(addRewardButton, "scaleY", 1f, .9f);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * Ends the no-option branch: the replace button stays visible but disabled, at half opacity.
     */
    private void disableReplaceButton(View view) {
        replaceCardButton.setEnabled(false);
        ViewAnimations.fadeAlpha(replaceCardButton, .5f);
    }

    /**
     * Runs after every card change. It fetches the card's categories, tints them with the team
     * color, and passes their IDs to the scenario manager with this screen as the callback.
     */
    private void loadCategories() {
        ArrayList<Category> categories = CardDatabase.getInstance().getCardCategories(this.card.get());
        categoriesView.setCategories(categories);
        categoriesView.setColor(getTeamColor());

        ArrayList<Long> categoryIds = new ArrayList<>();
        for (Category category : categories) {
            categoryIds.add(category.getCategoryID());
        }
        ScenarioManager.getInstance().checkCategoryPresented(ScenarioIdentifier.category_presented,categoryIds,this);
    }

    /**
     * The mark uses the team color at alpha 128 of 255, which is about half transparent.
     */
    private void setupExclamationMark(Context context) {
        int teamColor = getTeamColor();

        TextView exclamationMarkTextView = rootView.findViewById(R.id.startViewExclamationMarkTextView);
        Typeface tf = FontLoader.getTypeface(context, "fonts/OpenSans-Semibold.ttf");
        exclamationMarkTextView.setTypeface(tf);
        exclamationMarkTextView.setTextColor(Color.argb(128, Color.red(teamColor), Color.green(teamColor), Color.blue(teamColor)));
        AnimUtils.animate(exclamationMarkTextView, 0, 12);
    }

    /**
     * Color.parseColor throws IllegalArgumentException if the team's color string is not in a
     * format it recognizes.
     */
    public int getTeamColor() {
        return Color.parseColor(this.team.get().getColor());
    }

    /**
     * Cancels any running pulse first. Otherwise an infinite animation would keep scaling a button
     * that is being hidden. The branches are tried in order: already replaced, a replacement
     * available, a rewarded ad ready, and finally neither.
     */
    private void updateButtons(boolean replaced) {
        if (animatorSet != null)
            animatorSet.cancel();
        if (replaced) {
            message.set(Html.fromHtml(""));
            addRewardButton.setEnabled(false);
            ViewAnimations.fadeOut(addRewardButton);
            replaceCardButton.setEnabled(false);
            ViewAnimations.fadeOut(replaceCardButton);
        } else {
            Team team = this.team.get();

            if (CardDatabase.getInstance().canReplaceCard(team, SocialHandler.getInstance().getAppUser().getInternalUser())) {
                message.set(Html.fromHtml(getContext().getString(R.string.replace_card_available)));
                replaceCardButton.refresh();
                addRewardButton.setEnabled(false);
                ViewAnimations.fadeOutWithCallback(addRewardButton, this::animateReplaceButton);
            } else if (AdManager.getInstance().isRewardedReadyOrLoad(true)) {
                RewardManager.ReasonType reasonType = RewardManager.ReasonType.REPLACE_CARD;
                Number rewardCount = RewardManager.getInstance().getRewardCount(RewardManager.RewardType.ADMOB_REWARD_VIDEO.getId(),reasonType.getId());
                String message = String.format(Locale.US,"<br/><b>%s x%d</b>",AppUtils.getStringByName(getContext(),reasonType.getId()),rewardCount.intValue());
                message = getContext().getString(R.string.reward_ad_available_replace_card, message);
                this.message.set(Html.fromHtml(message));
                replaceCardButton.setEnabled(false);
                // Fades the replace button out first, then fades the add-reward button in and
                // starts the pulse.
                ViewAnimations.fadeOutWithCallback(replaceCardButton,this::animateAddRewardButton);
            } else {
                addRewardButton.setEnabled(false);
                ViewAnimations.fadeOutWithCallback(addRewardButton,this::disableReplaceButton);
            }
        }
    }

    /**
     * The container takes the team color, and the web view is transparent, has no margins and has
     * its close button hidden, so the coupon appears as part of the card screen.
     */
    @Override
    public CouponWebView createCouponWebView(Context context) {
        CouponWebView view = new CouponWebView(context);

        View container = getWebViewContainer();
        container.setVisibility(View.VISIBLE);
        container.setBackgroundColor(getTeamColor());
        view.getWebViewBaseCloseButton().setVisibility(View.GONE);
        view.removeMargins();
        view.setTransparent();

        return view;
    }

    @Override
    public ViewGroup getWebViewContainer() {
        return (ViewGroup) findView(R.id.startViewCouponView);
    }

    /**
     * elapsed is formatted to one decimal in the device locale, so -1 becomes "-1.0" in locales
     * that use a dot. The card ID is logged as a long.
     */
    public void trackReplaceCardEvent(String view, float elapsed, long card_id) {
        Bundle params = new Bundle();
        params.putString("view", view);
        params.putString("elapsed", String.format(Locale.getDefault(), "%.1f", elapsed));
        params.putLong("card", card_id);
        FirebaseLogger.getInstance().logEventWithBundle("replace_card", params);
    }

    /**
     * The event is logged with the old card's ID before card.set replaces it. card.set also
     * triggers the category reload through the property callback.
     */
    @SuppressWarnings("unused")
    public void replaceCard(View sender) {
        Card newCard = CardDatabase.getInstance().replaceCard(sender.getContext(), card.get(), team.get(), round, SocialHandler.getInstance().getAppUser().getInternalUser(), SocialHandler.getInstance().getAppUser().isLoggedIn());

        float elapsed = -1;
        trackReplaceCardEvent("start", elapsed, card.get().getCard_id());
        card.set(newCard);
        // Both the listener and the sound are skipped when no selection listener is set.
        if (this.cardListener != null) {
            this.cardListener.onCardSelected(newCard);
            SoundPlayer.getInstance().playSound(5, CoreDataHelper.getInstance().getSettings().getSounds());
        }

        // Sets the flag before locking the buttons, so later broadcasts calling
        // updateButtons(replaced) keep both buttons hidden.
        this.replaced = true;
        updateButtons(true);
    }

    /**
     * Only forwards the click to the listener given to the constructor; a null listener ignores
     * the click.
     */
    @SuppressWarnings("unused")
    public void onViewClick(View view) {
        if (this.clickListener != null)
            this.clickListener.onClick(view);
    }

    /**
     * Inserts the round number into the START_GET_READY string.
     */
    public String getReadyText() {
        return getContext().getString(R.string.START_GET_READY, this.round.getNumber());
    }

    /**
     * Binds this screen as the layout's view model, so the layout reads the card, team, message
     * and text getters below.
     */
    @Override
    protected void bindBinding(CardViewBinding dataBinding) {
        dataBinding.setViewModel(this);
    }

    public ObservableField<Card> getCard() {
        return card;
    }

    public ObservableField<Spanned> getMessage() {
        return message;
    }


    public ObservableField<Team> getTeam() {
        return team;
    }

    public boolean isReplaced() {
        return replaced;
    }

    private void enableReplaceButton(View view) {
        replaceCardButton.setEnabled(true);
    }

    private static void showStartAd(View view) {
        AdManager.getInstance().showRewardAd("start");
    }

    /**
     * Shows the replace button, then enables it only after the fade-in finishes.
     */
    private void animateReplaceButton(View view) {
        ViewAnimations.fadeInWithCallback(replaceCardButton,this::enableReplaceButton);
    }

    private void animateAddRewardButton(View view) {
        ViewAnimations.fadeInWithCallback(addRewardButton,this::startPulseAnimation);
    }

    private void onCardChanged() {
        loadCategories();
    }

    public void setCard(Card card) {
        this.card.set(card);
    }

    /**
     * Balances the registration made in the constructor; after this, no reward or ad broadcast
     * reaches this screen.
     */
    @Override
    public void onViewDidDisappear() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(rewardReceiver);
    }

    /**
     * Optional listener; replaceCard checks for null before notifying it.
     */
    public void setCardSelectionListener(CardSelectionListener cardSelectionListener) {
        this.cardListener = cardSelectionListener;
    }
}
