/*
 * Profile screen with three pages: info, rewards and statistics. The pages are shown in a pager,
 * and their views are the root views of three section screens built once in the constructor. A
 * segment bar and the pager drive each other: tapping a segment moves the pager, and each page
 * selection updates the description, logs an analytics event and checks the matching segment. A
 * per-section preference remembers whether the description was hidden. Login state sets the
 * avatar, the header text and whether a login overlay covers the pages. It is loaded on
 * construction and again when a user-updated broadcast arrives while the screen is visible.
 */
package app.screens;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.models.AppUser;

import analytics.FirebaseLogger;

import app.databinding.ProfileBaseBinding;
import app.social.SocialHandler;
import app.utils.AnimatorEndListener;
import app.utils.PreferenceHelper;
import app.utils.RequestCodeAllocator;

import controls.AnimatableRelativeLayout;
import controls.FragmentPagerView;
import controls.ProfileSegmentsBar;

import drawables.CircleBitmapDrawable;

import facebook.models.FacebookImageType;

import java.util.Locale;

import pes.vres.MainActivity;
import pes.vres.R;

public class ProfileParentScreen extends AuthAwareScreen<ProfileBaseBinding> implements FragmentPagerView.ScreenSlideDelegate {

    private final ObservableField<String> descriptionText = new ObservableField<>();
    private final ObservableField<Drawable> avatarImage = new ObservableField<>();
    private final ObservableField<String> headerText = new ObservableField<>();
    private final ProfileInfoScreen profileInfoSection;
    private final StatisticsScreen statisticsSection;
    private final RewardsView rewardsSection;
    private final AnimatableRelativeLayout descriptionContainer;
    private final FragmentPagerView segmentsControl;
    private final ProfileSegmentsBar segmentsBar;
    private final RelativeLayout loginView;
    /**
     * Index of the last page passed to onPageSelected. hideDescription reads it to choose which
     * section's preference to set.
     */
    private int selectedSegment;

    /**
     * Registered only between onViewDidAppear and onViewDidDisappear, so user updates sent while
     * the screen is not visible are not received.
     */
    private BroadcastReceiver profileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            post(() -> onAuthChanged());
        }
    };

    public ProfileParentScreen(FragmentActivity context) {
        super(ScreenType.PROFILE_PARENT, context, R.layout.profile_parent);
        View profileMenuButton = findView(R.id.profileParentMenuButton);
        profileMenuButton.setOnClickListener(v -> openMenu(v));

        this.descriptionContainer = (AnimatableRelativeLayout) findView(R.id.profileParentDescriptionContainer);

        //Setup sections
        this.profileInfoSection = new ProfileInfoScreen(context);
        this.rewardsSection = new RewardsView(context);
        this.statisticsSection = new StatisticsScreen(context);

        //Setup segments control
        int reqCode = RequestCodeAllocator.allocateRequestCode(getContext());
        // Three pages, matching the three ProfileSection codes. The pager asks this screen for
        // each page through getPageView.
        this.segmentsControl = new FragmentPagerView(context, 3, reqCode, this);
        RelativeLayout container = (RelativeLayout) findView(R.id.profileParentSegmentsContainer);
        container.addView(this.segmentsControl, new RelativeLayout.LayoutParams(-1, -1));
        this.segmentsControl.setCurrentPage(0, false);
        // Called by hand to set page 0's description and analytics event. segmentsBar is still
        // null at this point because it is assigned below, which is why onPageSelected checks it
        // for null.
        this.onPageSelected(0);

        this.segmentsBar = (ProfileSegmentsBar) findView(R.id.profileParentSegmentsBar);
        this.segmentsBar.setOnSegmentSelectedListener((idx) -> onSegmentSelected(idx));
        this.segmentsBar.setSegments(new String[] {
                context.getString(R.string.profile_info_label),
                context.getString(R.string.rewards_label),
                context.getString(R.string.statistics_label)
        });

        this.loginView = (RelativeLayout) findView(R.id.profileParentLoginView);
        // Brought to the front so that, when visible, the login overlay is drawn above the pager
        // and covers it.
        this.loginView.bringToFront();

        // onAuthChanged posts the load, so profile info fills in after the constructor has
        // returned.
        this.onAuthChanged();
    }

    private void loadProfileInfo() {

        final AppUser appUser = SocialHandler.getInstance().getAppUser();
        // The avatar border depends on gender, compared case-insensitively: "male" uses color_5,
        // "female" uses color_4, and anything else keeps gray. The logged-out placeholder is
        // always gray, with a null bitmap and the same border width of 20.
        int overlayColor = Color.GRAY;
        if (appUser != null && appUser.isLoggedIn() && appUser.getFacebook_id() != null) {
            String gender = appUser.getGender();
            if ("male".equalsIgnoreCase(gender)) {
                overlayColor = getColor(R.color.color_5);
            } else if ("female".equalsIgnoreCase(gender)) {
                overlayColor = getColor(R.color.color_4);
            }
            // Copied into an effectively final local so the lambda can capture it.
            final int colorValue = overlayColor;
            SocialHandler.getInstance().fetchProfilePicture(appUser.getFacebook_id(), FacebookImageType.large, (bitmap) -> this.setAvatarImage(colorValue, bitmap));
        } else {
            this.avatarImage.set(new CircleBitmapDrawable.CircleBitmapDrawableBuilder(null)
                    .setBorderColor(Color.GRAY)
                    .setBorderWidth(20)
                    .build(getContext()));
        }

        // This check differs from the avatar's: a logged-in user without a social id hides the
        // overlay and shows their name, yet keeps the gray placeholder avatar.
        if (SocialHandler.getInstance().getAppUser() == null || !SocialHandler.getInstance().getAppUser().isLoggedIn()) {
            loginView.setVisibility(RelativeLayout.VISIBLE);
            headerText.set(getContext().getString(R.string.login_for_access));
        } else {
            loginView.setVisibility(RelativeLayout.GONE);
            final AppUser currentAppUser = SocialHandler.getInstance().getAppUser();
            headerText.set(String.format(Locale.US, "%s %s", currentAppUser.getFirst_name(), currentAppUser.getLast_name()));
        }
    }

    /**
     * No animation runs: the height is set at once to WRAP_CONTENT (-2) or 0, and the listener's
     * end callback is called immediately with a null animator. So hideDescription's preference
     * write happens synchronously.
     */
    private void setDescriptionExpanded(boolean expanded, Animator.AnimatorListener listener) {
        descriptionContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, expanded ? -2 : 0));
        if (listener != null) {
            listener.onAnimationEnd(null);
        }
    }

    @Override
    public void onViewDidAppear() {
        super.onViewDidAppear();
        // Registered again on each appearance and paired with the unregister in
        // onViewDidDisappear.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(profileReceiver, new IntentFilter("gr.pesvres.USER_UPDATED_ACTION"));
    }

    @Override
    public void onViewDidDisappear() {
        super.onViewDidDisappear();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(profileReceiver);
        // The sections registered their receivers when built with this screen; they go with it.
        profileInfoSection.onViewDidDisappear();
        rewardsSection.onViewDidDisappear();
        statisticsSection.onViewDidDisappear();
    }

    @Override
    protected void bindBinding(ProfileBaseBinding binding) {
        binding.setViewModel(this);
    }

    /**
     * Any index outside 0 to 2 maps to no section and returns a null view.
     */
    @Override
    public View getPageView(int idx) {
        ProfileSection section = ProfileSection.fromCode(idx);
        View sectionView = null;
        if (section != null) {
            switch (section) {
                case PROFILE_INFO: {
                    sectionView = this.profileInfoSection.getRootView();
                    break;
                }
                case REWARDS: {
                    sectionView = this.rewardsSection.getRootView();
                    break;
                }
                case STATISTICS: {
                    sectionView = this.statisticsSection.getRootView();
                    break;
                }
            }
        }
        return sectionView;
    }

    @Override
    public void onPageSelected(int idx) {
        ProfileSection section = ProfileSection.fromCode(idx);

        // An unknown index keeps an empty description and the profile-info event name, and looks
        // up the preference under a key ending in "null".
        String description = "";
        this.selectedSegment = idx;
        String eventName = "profile_info_view";
        if (section != null) {
            switch (section) {
                case PROFILE_INFO: {
                    description = getContext().getString(R.string.profile_info_desc);
                    break;
                }
                case REWARDS: {
                    description = getContext().getString(R.string.rewards_desc);
                    eventName = "rewards_view";
                    break;
                }
                case STATISTICS: {
                    description = getContext().getString(R.string.statistics_desc);
                    eventName = "statistics_view";
                    break;
                }
            }
        }
        FirebaseLogger.getInstance().logEvent(eventName);
        this.descriptionText.set(description);
        
        boolean descriptionHidden = (boolean)PreferenceHelper.getPreference(getContext(), "profile_view", preferenceKey(section), false);
        // The preference defaults to false, so a section shows its description expanded until the
        // user hides it.
        if (!descriptionHidden) {
            this.collapseDescription();
        } else {
            hideDescription(null);
        }

        if (segmentsBar != null) {
            // Keeps the segment bar matched with pager changes, including swipes that did not come
            // from the bar.
            segmentsBar.setChecked(idx);
        }
    }

    private String preferenceKey(ProfileSection section) {
        // The enum's string form is the constant name, so REWARDS gives
        // "prof_desc_hidden_for_REWARDS".
        return "prof_desc_hidden_for_" + section;
    }

    private static void openMenu(View view) {
        final MainActivity a = MainActivity.getInstance();
        a.returnToMenu();
    }

    private void onSegmentSelected(int idx) {
        // Animates the pager to the tapped segment; the description and the bar are then updated
        // by the page-selected path.
        this.segmentsControl.setCurrentPage(idx, true);
    }

    private void setAvatarImage(int overlayColor, Bitmap bitmap) {
        this.avatarImage.set(new CircleBitmapDrawable.CircleBitmapDrawableBuilder(bitmap)
                .setBorderColor(overlayColor)
                .setBorderWidth(20)
                .build(getContext()));
    }

    public ObservableField<String> getDescriptionText() {
        return descriptionText;
    }

    public ObservableField<Drawable> getAvatarImage() {
        return avatarImage;
    }

    public ObservableField<String> getHeaderText() {
        return headerText;
    }

    private void collapseDescription() {
        this.setDescriptionExpanded(true, null);
    }

    /**
     * Collapses the description and records it as hidden for the current segment. Nothing here
     * sets that preference back to false, so the section stays hidden on later visits.
     */
    public void hideDescription(View v) {
        this.setDescriptionExpanded(false, new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ProfileSection section = ProfileSection.fromCode(selectedSegment);
                PreferenceHelper.setPreference(getContext(), "profile_view", preferenceKey(section), true);
            }
        });
    }

    public void onLoginClick(View v) {
        SocialHandler.getInstance().login();
    }

    @Override
    protected void onAuthChanged() {
        // Loading is always deferred to the main handler, whether it comes from the constructor or
        // from the broadcast receiver.
        post(() -> loadProfileInfo());
    }

    /**
     * The codes match the pager indices and the order of segments given to the bar in the
     * constructor.
     */
    private enum ProfileSection {
       PROFILE_INFO(0), REWARDS(1), STATISTICS(2);

        private final int code;
        ProfileSection(int code) {
            this.code = code;
        }

        /**
         * Linear search that returns null when no section has the given code.
         */
        public static ProfileSection fromCode(int code) {
            ProfileSection result = null;
            for (ProfileSection section : ProfileSection.values()) {
                if (section.code == code) {
                    result = section;
                    break;
                }
            }
            return result;
        }
    }
}
