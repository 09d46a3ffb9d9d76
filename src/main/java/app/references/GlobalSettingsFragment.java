/*
 * Shows and edits app-wide settings on a working copy of the stored Settings, pushing its values
 * into a difficulty control and a personal-ads segment control and reading them back on save.
 * onCreateView registers the settings-updated and ads-removed receivers, binds the copy to the
 * layout and fills the icon fields; onDestroyView or saveSettings unregisters them. Each change of
 * property id 2 on the copy runs refreshAgeRestrictions, which may ask for a login and resumes
 * through refreshReceiver. saveSettings copies the edits into the stored object, persists it, logs
 * two analytics events and removes the fragment, while dismissSelf alone drops the edits.
 */
package app.references;

import ads.AdManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.ApiHandler;
import api.models.AppUser;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import controls.ActionClickListener;
import controls.CustomSegmentControl;
import controls.DifficultySegmentControl;

import icons.AdsIcon;
import icons.AdultIcon;
import icons.DifficultyIcon;
import icons.QuestionMarkIcon;
import icons.RoundsIcon;
import icons.SoundsIcon;
import icons.StatsIcon;
import icons.TeamsIcon;
import icons.TimeIcon;

import app.utils.AppUtils;

import app.billing.AdRemovalManager;
import app.databinding.GlobalSettingsBindingBase;
import app.social.SocialHandler;
import app.utils.AdBlockManager;
import analytics.FirebaseLogger;
import vres.coredata.CoreDataHelper;
import vres.coredata.GameRepository;

import objects.Settings;

import pes.vres.AlertView;
import pes.vres.CardDatabase;
import pes.vres.MainActivity;
import pes.vres.R;

/**
 * Serves as the layout's presenter, since bindSettings passes this fragment to the binding, and as
 * an AdBlockChecker.
 */
public class GlobalSettingsFragment extends Fragment implements
                                    DifficultySegmentControl.DifficultySegmentListener,
                                    AdBlockManager.AdBlockChecker {


    /**
     * Shared listener whose click does nothing, routed to ignoreClick.
     */
    public static final View.OnClickListener NO_OP_CLICK_LISTENER = GlobalSettingsFragment::ignoreClick;
    /**
     * Working copy made in bindSettings; every control and the age check read and write this
     * object, not the stored settings, until saveSettings.
     */
    private Settings settings;
    /**
     * Both controls are found in onCreateView and are null before it, so refreshSettingsViews,
     * applyDifficulty and saveSettings need the view to have been created.
     */
    private DifficultySegmentControl difficultyControl;
    private CustomSegmentControl personalAdsControl;

    /**
     * Icon drawables handed to the layout through the getters below; each is set once in
     * onCreateView, after binding.
     */
    private final ObservableField<Drawable> difficultyIconDrawable = new ObservableField<>();
    private final ObservableField<Drawable> teamsIconDrawable = new ObservableField<>();
    private final ObservableField<Drawable> roundsIconDrawable = new ObservableField<>();
    private final ObservableField<Drawable> timeIconDrawable = new ObservableField<>();
    private final ObservableField<Drawable> soundsIconDrawable = new ObservableField<>();
    private final ObservableField<Drawable> statsIconDrawable = new ObservableField<>();
    private final ObservableField<Drawable> adultIconDrawable = new ObservableField<>();
    private final ObservableField<Drawable> adsIconDrawable = new ObservableField<>();
    private final ObservableField<Drawable> questionMarkIconDrawable = new ObservableField<>();

    private BroadcastReceiver settingsUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips when getView() returns null. Otherwise the refresh is posted to the view's queue
            // rather than run inside onReceive.
            View view = getView();
            if (view != null) {
                view.post(() -> refreshSettingsFromBroadcast(view));
            }
        }

        // Pushes the working copy's difficulty and personal-ads choice back into the controls; it
        // does not reload settings from storage, so values already edited on this screen stay.
        private void refreshSettingsFromBroadcast(View view) {
            GlobalSettingsFragment.this.refreshSettingsViews(view);
        }
    };

    /**
     * Uses GONE so the section takes no space; view must be non-null.
     */
    private void hideAdsSection(View view) {
        view.findViewById(R.id.globalSettingsAdsLL).setVisibility(View.GONE);
    }

    /**
     * Fallback when an adult rating can't be confirmed: resets the copy's age rating to NONE, then
     * passes the control's current difficulty to onDifficultyChanged, as applyDifficulty does.
     */
    private void setNoAgeRatingAndApplyDifficulty() {
        settings.setAgeRating(CardDatabase.AgeRating.NONE.getValue());
        onDifficultyChanged(difficultyControl.computeDifficulty());
    }

    /**
     * Ignores the click unless the main activity's fragment container reports ready; otherwise it
     * opens the ad-removal purchase prompt.
     */
    private static void onRemoveAdsClick(View v) {
        if (!MainActivity.isFragmentContainerReady((ViewGroup) MainActivity.getInstance().findViewById(R.id.all_fragments_container))) {
            return;
        }
        AdRemovalManager.getInstance().promptPurchase(false, true);
    }

    /**
     * Reacts only to property id 2 of the working copy; other property changes start no age check.
     */
    private final Observable.OnPropertyChangedCallback settingsPropertyCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (propertyId == 2) {
                        GlobalSettingsFragment.this.refreshAgeRestrictions();
                    }
                }
            };

    /**
     * Decides whether an ADULT age rating may stay. The age comes from the app user's minimum age
     * range, and text that is not a number parses to 0, so that user counts as under 18. An age of
     * 18 or more keeps the rating. A younger user who is logged in sees an error and the rating is
     * reset to NONE. A user who is not logged in is asked to log in, and OK starts a login whose
     * result comes back through refreshReceiver, which runs this method again. Any other rating
     * just applies the difficulty.
     */
    private void refreshAgeRestrictions() {
        // LocalBroadcastManager ignores unregistering a receiver that is not registered. After
        // this, ads-removed broadcasts still reach this fragment until it closes.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver);

        Runnable noAgeRatingRunnable = this::setNoAgeRatingAndApplyDifficulty;

        Runnable applyDifficultyRunnable = this::applyDifficulty;

        if (settings.getAgeRating() == CardDatabase.AgeRating.ADULT.getValue()) {
            final AppUser user = SocialHandler.getInstance().getAppUser();
            int age;
            // For example, "21" gives 21 and keeps the rating, while "17" gives 17 and leads on to
            // the error or login branch.
            try {
                age = Integer.parseInt(user.getAge_range_min());
            } catch (Exception e) {
                Log.d(GlobalSettingsFragment.class.getSimpleName(), String.format("Could not parse age range min %s", user.getAge_range_min()));
                age = 0;
            }
            if (age >= 18) {
                // runOnUiThread runs the task at once when already on the UI thread and queues it
                // otherwise.
                getActivity().runOnUiThread(applyDifficultyRunnable);
            } else if (user.isLoggedIn()) {
                AlertView.builder(getActivity())
                                .setTitle(R.string.ERROR)
                                .setMessage(R.string.INVALID_AGE_MSG)
                                .addButton(R.string.ok, new ActionClickListener() {
                                    @Override
                                    public void onAction(Object payload) {
                                        // no-op
                                    }
                                })
                                .show();
                // The reset runs right away, not after the alert is answered, because the alert's
                // OK action does nothing itself.
                getActivity().runOnUiThread(noAgeRatingRunnable);
            } else {

                // Used both for the Cancel button and for cancelling the dialog, so either way the
                // rating falls back to NONE.
                ActionClickListener cancelClickListener = new ActionClickListener() {
                    @Override
                    public void onAction(Object payload) {
                        getActivity().runOnUiThread(noAgeRatingRunnable);
                    }
                };

                ActionClickListener okListener = new ActionClickListener() {
                    @Override
                    public void onAction(Object payload) {
                        // Registered before the login starts, so a user-ready broadcast sent
                        // during login is not missed; the next run of refreshAgeRestrictions
                        // unregisters it again.
                        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver,
                                       new IntentFilter("kAppUserReadyWithExtraNotification"));
                        // An empty permission array is passed. Error and cancel post the reset to
                        // the view's queue, but only while the view exists; with no view the
                        // rating is left as it is.
                        SocialHandler.getInstance().loginWithPermissions(new String[0],
                                                                         new FacebookCallback<LoginResult>() {
                                                                             @Override
                                                                             public void onError(FacebookException exception) {
                                                                                 if (GlobalSettingsFragment.this.getView() != null) {
                                                                                     GlobalSettingsFragment.this.getView().post(noAgeRatingRunnable);
                                                                                 }
                                                                             }

                                                                             @Override
                                                                             public void onCancel() {
                                                                                 if (GlobalSettingsFragment.this.getView() != null) {
                                                                                     GlobalSettingsFragment.this.getView().post(noAgeRatingRunnable);
                                                                                 }
                                                                             }

                                                                             // A successful login resets nothing here;
                                                                             // refreshReceiver checks the age it brought.
                                                                             @Override
                                                                             public void onSuccess(LoginResult result) {
                                                                             }
                                                                         });
                    }
                };

                AlertView.builder(getActivity())
                                .addButton(R.string.ok, okListener)
                                .addButton(R.string.cancel, cancelClickListener)
                                .setOnCancel(cancelClickListener)
                                .setTitle(R.string.ask_age_ttl)
                                .setMessage(R.string.ask_age_msg)
                                .show();
            }
        } else {
            // Ratings other than ADULT need no age check.
            getActivity().runOnUiThread(applyDifficultyRunnable);
        }
    }

    /**
     * Index 1 of the personal-ads segment means personal ads are disabled and index 0 means
     * enabled, the same mapping that saveSettings reads back.
     */
    private void refreshSettingsViews(View view) {
        difficultyControl.setDifficulty(settings.getDifficulty());
        personalAdsControl.setSelectedIndex(settings.getPersonalAdsDisabled() ? 1 : 0);
    }

    /**
     * Runs from both saveSettings and onDestroyView, so a receiver may be unregistered twice. It
     * uses getActivity(), so it must run while the fragment is attached.
     */
    private void unregisterReceivers() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(settingsUpdatedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(removedAdsReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
    }

    /**
     * The layout edits a fresh Settings filled by cloneFrom from the stored one, so unsaved
     * changes never reach the stored object.
     */
    protected void bindSettings(GlobalSettingsBindingBase binding) {
        settings = new Settings();
        Settings original = CoreDataHelper.getInstance().getSettings();
        settings.cloneFrom(original, true);
        binding.setPresenter(this);
        binding.setSettings(settings);
    }

    @Override
    public boolean isAdBlocking() {
        // When isVisible() is true, the fragment removes itself and reports blocking.
        if (isVisible()) {
            this.dismissSelf(null);
            return true;
        }
        return false;
    }

    /**
     * Order matters here. The personal-ads flag is read from the control into the copy before the
     * copy is cloned into the stored settings, so the saved object carries it. The stored object
     * is what gets inserted, and the copy is deleted first only when it has an id.
     */
    public void saveSettings(View view) {
        // Statistics collection follows the copy's setting at once, before anything is stored.
        FirebaseLogger.getInstance().setEnabled(settings.getStatistics());
        settings.setPersonalAdsDisabled(personalAdsControl.getSelectedIndex() == 1);
        Settings original = CoreDataHelper.getInstance().getSettings();
        original.cloneFrom(settings, true);
        unregisterReceivers();
        // Delete if exists.
        if (settings.getId() != null) {
            settings.delete();
        }

        GameRepository.getInstance().insertSettings(original);
        // Logs two events, one for the screen and one tagged with its source; both carry the
        // personal-ads flag.
        Bundle params = new Bundle();
        params.putBoolean("personal_ads_disabled",
                          settings.getPersonalAdsDisabled());
        FirebaseLogger.getInstance().logEventWithBundle("global_settings",
                                       params);

        Bundle paramsEx = new Bundle();
        paramsEx.putString("source",
                           "global_settings");
        paramsEx.putBoolean("personal_ads_disabled",
                            settings.getPersonalAdsDisabled());
        FirebaseLogger.getInstance().logEventWithBundle("personal_ads_disabled",
                                       paramsEx);

        dismissSelf(view);
    }

    @Override
    public void onDifficultyChanged(int difficulty) {

    }

    /**
     * Looks the control up again instead of using difficultyControl. getView() must be non-null,
     * so call this only while the view exists. It returns whatever toggleAt returns for the index.
     */
    public int toggleDifficulty(int index) {
        return ((DifficultySegmentControl) getView().findViewById(R.id.globalSettingsDifficultyLL)).toggleAt(
                index);
    }

    /**
     * The URL comes from the terms object held by ApiHandler; opening it hands off to whichever
     * activity handles ACTION_VIEW.
     */
    public void openTerms(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                          Uri.parse(ApiHandler.sharedInstance().getTerms().getUrl()));
        getActivity().startActivity(browserIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action strings must match the senders' exactly. Both receivers are unregistered in
        // onDestroyView or on save.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(settingsUpdatedReceiver,
                                       new IntentFilter("gr.pesvres.SETTINGS_UPDATED_ACTION"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(removedAdsReceiver,
                                       new IntentFilter("pes.vres.REMOVED_ADS_ACTION"));
        // Inflated with no parent and without attaching, so the root has no layout params yet; the
        // tablet branch below creates them when they are missing.
        GlobalSettingsBindingBase binding = DataBindingUtil.inflate(inflater,
                                                                                                                  R.layout.global_settings,
                                                                                                                  null,
                                                                                                                  false);
        View view = binding.getRoot();
        bindSettings(binding);

        difficultyIconDrawable.set(new DifficultyIcon(getActivity()));
        teamsIconDrawable.set(new TeamsIcon());
        roundsIconDrawable.set(new RoundsIcon());
        timeIconDrawable.set(new TimeIcon());
        soundsIconDrawable.set(new SoundsIcon());
        statsIconDrawable.set(new StatsIcon());
        adultIconDrawable.set(new AdultIcon());
        adsIconDrawable.set(new AdsIcon());
        questionMarkIconDrawable.set(new QuestionMarkIcon());


        // When ads are already disabled, the whole ads section is hidden and the remove button
        // gets no listener.
        if (AdManager.getInstance().isAdsDisabled()) {
            hideAdsSection(view);
        } else {
            view.findViewById(R.id.globalSettingsAdsRemoveButton)
                    .setOnClickListener(GlobalSettingsFragment::onRemoveAdsClick);
        }

        difficultyControl = (DifficultySegmentControl) view.findViewById(R.id.globalSettingsDifficultyLL);
        personalAdsControl = (CustomSegmentControl) view.findViewById(R.id.globalSettingsPersonalAdsSegment);
        personalAdsControl.setImageResource(R.drawable.personal_ads_icon);
        // Added only after both controls are found, since the age check it starts reads
        // difficultyControl.
        settings.addOnPropertyChangedCallback(settingsPropertyCallback);
        refreshSettingsViews(view);
        // On tablets the view is centred at half the screen width; for example, a screen 1600 px
        // wide gives 800 px.
        if (MainActivity.isTablet()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (params == null) {
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                         RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.width = (int) (AppUtils.getScreenWidth(MainActivity.getInstance()) / 2.0f);
            view.setLayoutParams(params);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterReceivers();
    }

    /**
     * Passes the control's computed difficulty to onDifficultyChanged.
     */
    private void applyDifficulty() {
        onDifficultyChanged(difficultyControl.computeDifficulty());
    }

    private static void ignoreClick(View v) {
    }

    /**
     * Removes this fragment through the main activity without saving, so the working copy's edits
     * are dropped.
     */
    public void dismissSelf(View v) {
        MainActivity.getInstance().removeFragment(this);
    }

    /**
     * Shows a one-button explanation dialog whose OK uses AlertView's shared no-op action.
     */
    public void showExplanation(View v) {
        AlertView.builder(requireContext())
                        .setTitle(R.string.EXPL_TITLE)
                        .setMessage(R.string.EXPL_TEXT)
                        .addButton(R.string.OK, AlertView.noOpAction)
                        .show();
    }

    /**
     * Registered only by the login OK button; on the user-ready broadcast it reruns the whole age
     * check on the UI thread with the user data then available.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        private void refresh() {
            GlobalSettingsFragment.this.refreshAgeRestrictions();
        }

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            GlobalSettingsFragment.this.getActivity().runOnUiThread(() -> refresh());
        }
    };

    public ObservableField<Drawable> getAdsIconDrawable() {
        return adsIconDrawable;
    }

    public ObservableField<Drawable> getAdultIconDrawable() {
        return adultIconDrawable;
    }

    public ObservableField<Drawable> getDifficultyIconDrawable() {
        return difficultyIconDrawable;
    }

    public ObservableField<Drawable> getQuestionMarkIconDrawable() {
        return questionMarkIconDrawable;
    }

    public ObservableField<Drawable> getRoundsIconDrawable() {
        return roundsIconDrawable;
    }

    public ObservableField<Drawable> getSoundsIconDrawable() {
        return soundsIconDrawable;
    }

    public ObservableField<Drawable> getStatsIconDrawable() {
        return statsIconDrawable;
    }

    public ObservableField<Drawable> getTeamsIconDrawable() {
        return teamsIconDrawable;
    }

    public ObservableField<Drawable> getTimeIconDrawable() {
        return timeIconDrawable;
    }

    /**
     * Registered in onCreateView for the ads-removed action; it hides the ads section when ads are
     * removed while the screen is open.
     */
    private final BroadcastReceiver removedAdsReceiver = new BroadcastReceiver() {
        private void refresh() {
            // The ads section is hidden only when isAdded() is true.
            if (GlobalSettingsFragment.this.isAdded()) {
                GlobalSettingsFragment.this.refreshAdsSection();
            }
        }

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            GlobalSettingsFragment.this.getActivity().runOnUiThread(() -> {
                refresh();
            });
        }
    };

    /**
     * Hides the ads section of the current view, so getView() must be non-null.
     */
    public void refreshAdsSection() {
        this.hideAdsSection(getView());
    }
}
