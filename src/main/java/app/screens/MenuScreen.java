/*
 * Main menu screen, acting as the view model for its layout. It exposes the logo, avatar, inbox
 * and bottom-bar icons as observable drawables, and its click handlers push other screens through
 * ScreenNavigator. Three local broadcast receivers are registered in the constructor and
 * unregistered in onViewDidDisappear; they handle requests to open the inbox, inbox updates, and
 * user login or logout. Each receiver posts its work to the main handler. Starting play first
 * fetches stored games. With none, a new game starts at once; otherwise a dialog offers a new game
 * or a resume. Tablets then get the combined settings screen, and phones get the settings screen
 * alone.
 */
package app.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.models.AppUser;

import analytics.FirebaseLogger;

import app.databinding.CardBaseBinding;
import app.references.GlobalSettingsFragment;
import app.social.SocialHandler;
import app.utils.AnimationEndListener;

import controls.ActionClickListener;
import controls.BitmapUtils;

import drawables.CircleBitmapDrawable;

import facebook.models.FacebookImageType;

import icons.PesVresLogo;
import icons.menu.bottom.AboutIcon;
import icons.menu.bottom.BottomInboxIcon;
import icons.menu.bottom.ContributeIcon;

import java.util.List;

import objects.Game;
import objects.InboxItem;

import pes.vres.AlertView;
import pes.vres.MainActivity;
import pes.vres.R;

import vres.coredata.CoreDataHelper;
import vres.coredata.GameRepository;

/**
 * This class handles the main menu for the application
 */
public class MenuScreen extends DialogHostScreen<CardBaseBinding> {

    private GlobalSettingsFragment helpDialog;
    private AboutScreen overlayPanel;
    private ContributeFragment sidePanel;
    /**
     * Set only by refreshInboxIcon and sent with the inbox analytics event. It stays 0 until the
     * first refresh, which runs after the inbox button's first layout.
     */
    private long unreadCount;
    private final ObservableField<Drawable> logoIcon = new ObservableField<>();
    private final ObservableField<Drawable> contributeIcon = new ObservableField<>();
    private final ObservableField<Drawable> aboutIcon = new ObservableField<>();
    private final ObservableField<Drawable> inboxIcon = new ObservableField<>();
    private final ObservableField<Drawable> avatarIcon = new ObservableField<>();
    /** The icon row: shown at full width (its cells share it) unless loading. Nothing loads here. */
    private final ObservableField<Boolean> loading = new ObservableField<>(false);
    private final ObservableField<Integer> menuWidth = new ObservableField<>(ViewGroup.LayoutParams.MATCH_PARENT);
    private final ObservableField<Integer> loadingMenuWidth = new ObservableField<>(ViewGroup.LayoutParams.WRAP_CONTENT);
    private BroadcastReceiver moveToInboxReceiver = new BroadcastReceiver() {

        // A missing extra gives the default -1, and any negative id becomes null. So an id of 42
        // opens inbox item 42, while -1 opens the inbox with no chosen item.
        private void openInboxFromIntent(Intent intent) {
            Long inboxItemId = intent.getLongExtra("gr.pesvres.INBOX_ITEM_ID", -1L);
            inboxItemId = inboxItemId < 0 ?  null : inboxItemId;
            openInbox(inboxItemId);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Queues the navigation on the shared main handler, so it runs after this receive call
            // returns.
            post(() -> this.openInboxFromIntent(intent));
        }
    };
    /**
     * The constructor subscribes this receiver to both the user-ready and the logout actions, so
     * the avatar is redrawn on login and on logout.
     */
    private final BroadcastReceiver userReadyReceiver = new BroadcastReceiver() {

        private static void refreshAvatarOn(MenuScreen self) {
            self.refreshAvatar();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            post(() -> refreshAvatarOn(MenuScreen.this));
        }
    };
    private final BroadcastReceiver inboxUpdatedReceiver = new BroadcastReceiver() {

        private static void refreshInboxIconOn(MenuScreen self) {
            self.refreshInboxIcon();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            post(() -> refreshInboxIconOn(MenuScreen.this));
        }
    };

    /**
     * Used for the dialog's new-game button. It ignores its argument and always starts from the
     * repository's current game.
     */
    private final ActionClickListener<Void> startGameListener = new ActionClickListener<Void>() {
        @Override
        public void onAction(Void object) {
            startGame(getContext());
        }
    };

    private void logDebug(String message, Object... args) {
    }

    public MenuScreen(Context c) {
        super(ScreenType.MENU, c, R.layout.menu);
        // These registrations are undone only in onViewDidDisappear, so the menu receives inbox
        // and user broadcasts for as long as it has not disappeared.
        LocalBroadcastManager.getInstance(c).registerReceiver(this.moveToInboxReceiver, new IntentFilter("gr.pesvres.MOVE_TO_INBOX_ACTION"));
        LocalBroadcastManager.getInstance(c).registerReceiver(this.inboxUpdatedReceiver, new IntentFilter("gr.pesvres.INBOX_ITEMS_UPDATED_ACTION"));

        IntentFilter filter = new IntentFilter("kAppUserReadyNotification");
        filter.addAction("kAppUserDidLogoutNotification");
        LocalBroadcastManager.getInstance(c).registerReceiver(this.userReadyReceiver, filter);
        this.logoIcon.set(new PesVresLogo());
        this.contributeIcon.set(BitmapUtils.createPressedStateDrawable(new ContributeIcon(false), new ContributeIcon(true)));
        // Safe to call getContext here because the super constructor has already stored
        // contextRef.
        this.refreshAvatar();
        this.aboutIcon.set(BitmapUtils.createPressedStateDrawable(new AboutIcon(false), new AboutIcon(true)));

        final ImageView inboxButton = (ImageView) getRootView().findViewById(R.id.menuInboxButton);
        // The listener removes itself on the first global layout, so refreshInboxIcon runs only
        // once from here, after the button has been laid out. Later refreshes come from the
        // inbox-updated broadcast.
        inboxButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                inboxButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                refreshInboxIcon();
            }
        });
        this.logDebug("View created successfully");
    }

    /**
     * The fetched list is captured in the listener and handed back to onAction. Resuming opens a
     * game selection over exactly the games that were fetched when Play was pressed.
     */
    private ActionClickListener<List<Game>> buildResumeAction(List<Game> games) {
        return new ActionClickListener<List<Game>>(games) {
            @Override
            public void onAction(List<Game> object) {
                SelectGameViewModel vm = new SelectGameViewModel(getContext(), object);
                openSelectGame(vm);
            }
        };
    }

    /**
     * Each call builds a new AboutScreen and overwrites the field, so onTeamsClick checks only the
     * most recent panel.
     */
    private void showOverlayPanel() {

        ViewGroup v = (ViewGroup) MainActivity.getInstance().findViewById(R.id.all_fragments_container);
        overlayPanel = new AboutScreen(getContext());
        overlayPanel.show(MainActivity.getInstance(), v);
    }

    private void showSidePanel() {

        ViewGroup v = (ViewGroup) MainActivity.getInstance().findViewById(R.id.all_fragments_container);
        // Like showOverlayPanel: a new ContributeFragment replaces the field each time and is
        // shown in the shared fragment container.
        sidePanel = new ContributeFragment(getContext());
        sidePanel.show(MainActivity.getInstance(), v);
    }

    /**
     * Both states are built from the same bitmap with an 8-pixel shadow radius. The pressed one is
     * drawn at alpha 200 of 255, about 78% opaque, and the pair is combined into one state-aware
     * drawable.
     */
    private void setAvatarBitmap(Bitmap bitmap) {

        CircleBitmapDrawable normal = new CircleBitmapDrawable.CircleBitmapDrawableBuilder(bitmap != null ? bitmap : null)
                .setShadowRadius(8.0F)
                .build(getContext());

        Drawable pressed = new CircleBitmapDrawable.CircleBitmapDrawableBuilder(bitmap != null ? bitmap : null)
                .setShadowRadius(8.0F)
                .build(getContext());
        pressed.setAlpha(200);

        this.avatarIcon.set(BitmapUtils.createPressedStateDrawable(normal, pressed));
    }

    /**
     * Adds an InboxScreen and pushes it with the default animation. A null id opens the inbox
     * without preselecting an item.
     */
    private void openInbox(Long inboxItemId) {
        ScreenNavigator.getInstance().addScreen(new InboxScreen(getContext(), inboxItemId));
        ScreenNavigator.getInstance().pushDefault();
    }

    private static void openAllSettings(AllSettingsScreen game) {
        ScreenNavigator.getInstance().addScreen(game);
        ScreenNavigator.getInstance().pushDefault();
    }

    /**
     * Unlike openAllSettings, this pushes with a listener that logs the settings analytics event
     * when the push animation ends, and skips it if the logger instance is null.
     */
    private static void openSettings(SettingsFragment game) {

        ScreenNavigator.getInstance().addScreen(game);
        ScreenNavigator.getInstance().push(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (FirebaseLogger.getInstance() != null) {
                    FirebaseLogger.getInstance().logEvent("Settings");
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void refreshInboxIcon() {
        // Both the normal and pressed inbox icons are built with the same unread count that is
        // cached for analytics.
        this.unreadCount = InboxItem.unreadCount();
        this.inboxIcon.set(BitmapUtils.createPressedStateDrawable(new BottomInboxIcon(getContext(), false, unreadCount), new BottomInboxIcon(getContext(), true, unreadCount)));
    }

    /**
     * Stamps the current epoch milliseconds on the repository's current game before its settings
     * screen is built. On tablets, AllSettingsScreen's constructor then saves that game through
     * its listener.
     */
    private static void startGame(Context context) {
        Game game = GameRepository.getInstance().getCurrentGame();
        game.setLast_date_played(System.currentTimeMillis());
        if (MainActivity.isTablet()) {
            openAllSettings(new AllSettingsScreen(context, game));
        } else {
            openSettings(new SettingsFragment(context, game));
        }
    }

    /**
     * A logged-in user with a social id has a normal-size profile picture fetched, and
     * setAvatarBitmap runs in the callback. In every other case, including logged in without an
     * id, a placeholder is built from a null bitmap with the same shadow and pressed alpha.
     */
    private void refreshAvatar() {
        final AppUser appUser = SocialHandler.getInstance().getAppUser();
        if (appUser != null && appUser.isLoggedIn() && appUser.getFacebook_id() != null) {
            SocialHandler.getInstance().fetchProfilePicture(appUser.getFacebook_id(), FacebookImageType.normal, (bitmap) -> this.setAvatarBitmap(bitmap));
        } else {
            CircleBitmapDrawable normal = new CircleBitmapDrawable.CircleBitmapDrawableBuilder(null)
                    .setShadowRadius(8.0F)
                    .build(getContext());

            Drawable pressed = new CircleBitmapDrawable.CircleBitmapDrawableBuilder(null)
                    .setShadowRadius(8.0F)
                    .build(getContext());
            pressed.setAlpha(200);

            this.avatarIcon.set(BitmapUtils.createPressedStateDrawable(normal, pressed));
        }
    }

    @Override
    public void onViewDidAppear() {
        super.onViewDidAppear();
        // The login state is checked again every time the menu appears.
        SocialHandler.getInstance().checkLoginState();
        logDebug("View did appear successfully");
    }

    /**
     * The menu stays at the bottom of the stack, so this comes only when its activity ends.
     */
    @Override
    public void onViewDidDisappear() {
        super.onViewDidDisappear();
        // This balances the three registrations made in the constructor.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(moveToInboxReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(inboxUpdatedReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(userReadyReceiver);
    }

    @Override
    protected void bindBinding(CardBaseBinding binding) {
        binding.setViewModel(this);
    }

    public void openProfile(View v) {
        // ProfileParentScreen needs a FragmentActivity, so it gets the activity instance rather
        // than this screen's context.
        ScreenNavigator.getInstance().addScreen(new ProfileParentScreen(MainActivity.getInstance()));
        ScreenNavigator.getInstance().pushDefault();
    }

    public void openSelectGame(SelectGameViewModel vm) {
        ScreenNavigator.getInstance().addScreen(vm);
        ScreenNavigator.getInstance().push(new AnimationEndListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                if (FirebaseLogger.getInstance() != null) {
                    FirebaseLogger.getInstance().logEvent("Select_Game");
                }
            }

        });
    }

    public void onInboxClick(View view) {
        Bundle b = new Bundle();
        b.putLong("unread", unreadCount);
        // The logged unread count is the one cached at the last inbox icon refresh, not a fresh
        // read.
        FirebaseLogger.getInstance().logEventWithBundle("inbox", b);
        openInbox(null);
    }

    public void onPlayClick(View view) {

        List<Game> allGames = CoreDataHelper.getInstance().fetchGames();
        // With stored games, the dialog's first button starts a new game from the current game,
        // and its second button resumes from the fetched list. With no games, play starts
        // directly.
        if (!allGames.isEmpty()) {
            AlertView.builder(getContext())
                    .setTitle(R.string.GAME_EXISTS_TITLE)
                    .setMessage(R.string.GAME_EXISTS_MSG)
                    .addButton(R.string.GAME_EXISTS_NEW, startGameListener)
                    .addButton(R.string.GAME_EXISTS_RESUME, buildResumeAction(allGames))
                    .show();
        }else{
            startGame(getContext());
        }
    }

    public void onTeamsClick(View view) {

        Runnable r = () -> showOverlayPanel();
        // If the panel is already showing, it is dismissed with animation and a new one is shown
        // after the dismissal. Otherwise a panel is shown immediately, so repeated taps replace
        // the panel instead of stacking it.
        if (this.overlayPanel != null && this.overlayPanel.isShowing()) {
            this.overlayPanel.dismissAnimated(r);
        } else {
            r.run();
        }
    }

    public void onSideClick(View view) {
        Runnable r = () -> showSidePanel();
        if (this.sidePanel != null && this.sidePanel.isShowing()) {
            this.sidePanel.dismissAnimated(r);
        } else {
            r.run();
        }
    }

    public void openHelpDialog(View view) {
        // Each call creates a new fragment and keeps only the latest one in helpDialog.
        helpDialog = new GlobalSettingsFragment();
        MainActivity.getInstance().showFragment(helpDialog);
    }

    public void onRulesClick(View view) {
        RulesFragment fragment = new RulesFragment(getContext());
        ScreenNavigator.getInstance().addScreen(fragment);
        ScreenNavigator.getInstance().push(new AnimationEndListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                if (FirebaseLogger.getInstance() != null) {
                    FirebaseLogger.getInstance().logEvent("Rules");
                }
            }

        });
    }

    public ObservableField<Drawable> getAboutIcon() {
        return aboutIcon;
    }

    public ObservableField<Drawable> getContributeIcon() {
        return contributeIcon;
    }

    public ObservableField<Drawable> getInboxIcon() {
        return inboxIcon;
    }

    public ObservableField<Drawable> getLogoIcon() {
        return logoIcon;
    }

    public ObservableField<Drawable> getAvatarIcon() {
        return avatarIcon;
    }

    public ObservableField<Boolean> isLoading() {
        return loading;
    }

    public ObservableField<Integer> getMenuWidth() {
        return menuWidth;
    }

    public ObservableField<Integer> getLoadingMenuWidth() {
        return loadingMenuWidth;
    }

    @Override
    protected RelativeLayout getDialogContainer() {
        // The same activity container that the about and contribute panels are shown in.
        return (RelativeLayout) MainActivity.getInstance().findViewById(R.id.all_fragments_container);
    }
}
