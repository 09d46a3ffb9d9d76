/*
 * Binds the game setup screen's views to a Settings object and a SettingsFragment, in both
 * directions. Clicks reach _internalCallbackOnClick through OnClickListener instances that each
 * carry an index, and it writes teams, rounds, difficulty or time into Settings. When Settings or
 * one of the fragment's observable icons, text or color changes, onFieldChange sets a bit in
 * dirtyFlags and the library schedules a rebind. executeBindings then takes and clears those bits
 * under the lock, and refreshes only the views whose mask matches a taken bit. Bit 0x800, set by
 * invalidateAll, matches every mask, and it is the only pass that attaches the segment listeners
 * and labels.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import bindingadapters.ViewBindingAdapters;

import app.callback.OnClickListener;

import app.screens.SettingsFragment;

import objects.Settings;

/**
 * Data binding for the settings layout.
 */
public class GameSetupBindingImpl extends GameSetupBinding implements OnClickListener.Listener {

    /**
     * Gives each layout id listed here a fixed slot from 24 to 38 in the 39-slot bindings array
     * filled by mapBindings. The constructor reads views back by those same slot numbers, so an id
     * and its slot must change together.
     */
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();

    static {
        viewIndexMap.put(pes.vres.R.id.SettingsopenSansBold1, 24);
        viewIndexMap.put(pes.vres.R.id.SettingsscrollView1, 25);
        viewIndexMap.put(pes.vres.R.id.settingsNumberOfTeamsLinearLayout, 26);
        viewIndexMap.put(pes.vres.R.id.SettingsnumberOfTeamsTextView, 27);
        viewIndexMap.put(pes.vres.R.id.SetttingsNumberOfRoundsLL, 28);
        viewIndexMap.put(pes.vres.R.id.SettingsOpenSansBold01, 29);
        viewIndexMap.put(pes.vres.R.id.settingsDifficultyLL, 30);
        viewIndexMap.put(pes.vres.R.id.settingsDifficultyLabel, 31);
        viewIndexMap.put(pes.vres.R.id.SettingsSecondsLL, 32);
        viewIndexMap.put(pes.vres.R.id.SettingsOpenSansBold02, 33);
        viewIndexMap.put(pes.vres.R.id.settingsCategoriesSegment, 34);
        viewIndexMap.put(pes.vres.R.id.settingsCategoriesActiveCategoriesSegment, 35);
        viewIndexMap.put(pes.vres.R.id.settingsCategoriesIcon, 36);
        viewIndexMap.put(pes.vres.R.id.settingsCategoriesLabel, 37);
        viewIndexMap.put(pes.vres.R.id.settingsBottomLinearLayout, 38);
    }

    /**
     * Holds one bit per dependency: 0x1 time icon, 0x2 whole Settings, 0x4 difficulty text, 0x8
     * difficulty icon, 0x10 rounds icon, 0x20 teams icon, 0x40 difficulty color, 0x80 gameState,
     * 0x100 teams, 0x200 rounds, 0x400 time and 0x800 full rebind. Every read and write holds the
     * lock on this. The all-ones start value is replaced by 0x800 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    // click listeners of the segment buttons
    private final View.OnClickListener timeThirtyListener;
    private final View.OnClickListener timeNinetyListener;
    private final View.OnClickListener teamsFourListener;
    private final View.OnClickListener timeSeventyFiveListener;
    private final View.OnClickListener teamsTwoListener;
    private final View.OnClickListener roundsTenListener;
    private final View.OnClickListener roundsFiveListener;
    private final View.OnClickListener difficultyOneListener;
    private final View.OnClickListener timeFortyFiveListener;
    private final View.OnClickListener difficultyTwoListener;
    private final View.OnClickListener timeSixtyListener;
    private final View.OnClickListener roundsThirtyListener;
    private final View.OnClickListener difficultyZeroListener;
    private final View.OnClickListener roundsFifteenListener;
    private final View.OnClickListener teamsThreeListener;
    private final View.OnClickListener roundsTwentyListener;


    /**
     * Lets mapBindings walk the inflated root once and collect the 39 views that the private
     * constructor casts into the typed fields of the base class.
     */
    public GameSetupBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, viewIndexMap));
    }

    /**
     * The 7 passed to super is the number of observable slots; executeBindings and setSettings
     * register objects in slots 0 to 6, and onFieldChange switches on the same numbers. Each cast
     * must match the view class at that slot, or construction throws ClassCastException.
     */
    private GameSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[21]
                , (controls.OpenSansBold) bindings[29]
                , (controls.OpenSansBold) bindings[33]
                , (controls.PaperBackRelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.ImageView) bindings[5]
                , (controls.OpenSansBold) bindings[27]
                , (controls.OpenSansBold) bindings[24]
                , (android.widget.ScrollView) bindings[25]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[38]
                , (controls.ActiveCategoriesSegment) bindings[35]
                , (android.widget.ImageView) bindings[36]
                , (controls.OpenSansBold) bindings[37]
                , (android.widget.RelativeLayout) bindings[34]
                , (controls.DifficultySegmentButton) bindings[12]
                , (controls.DifficultySegmentButton) bindings[14]
                , (controls.DifficultySegmentButton) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (controls.DifficultySegmentControl) bindings[30]
                , (controls.OpenSansBold) bindings[31]
                , (controls.MenuButton) bindings[22]

                , (controls.OpenSans) bindings[1]
                , (controls.SegmentButton) bindings[8]
                , (controls.SegmentButton) bindings[6]
                , (controls.SegmentButton) bindings[7]
                , (controls.SegmentButton) bindings[10]
                , (controls.SegmentButton) bindings[9]
                , (controls.SegmentButton) bindings[4]
                , (android.widget.LinearLayout) bindings[26]
                , (controls.SegmentButton) bindings[3]
                , (controls.SegmentButton) bindings[2]
                , (controls.OkButton) bindings[23]
                , (controls.SegmentButton) bindings[16]
                , (controls.SegmentButton) bindings[17]
                , (controls.SegmentButton) bindings[18]
                , (controls.SegmentButton) bindings[19]
                , (controls.SegmentButton) bindings[20]);
        // Clears the tags these views carried for mapBindings, so view code sees an empty tag.
        this.backgroundImage.setTag(null);
        this.closeImage.setTag(null);
        this.paperBackLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.easyButton.setTag(null);   // difficoltà
        this.mediumButton.setTag(null); // difficoltà
        this.hardButton.setTag(null);   // difficoltà
        this.difficultyIcon.setTag(null);
        this.menuButton.setTag(null);
        this.nameText.setTag(null);

        // Each string tag mirrors the value its button writes on click. The first five buttons are
        // rounds 15, 5, 10, 30 and 20, then come teams 4, 3 and 2, and the eighth to twelfth
        // buttons are time 30 to 90 (ninth to thirteenth).
        this.fifthSegmentButton.setTag("20");
        this.fourthSegmentButton.setTag("30");
        this.firstSegmentButton.setTag("15");
        this.secondSegmentButton.setTag("5");
        this.thirdSegmentButton.setTag("10");

        this.eighthSegmentButton.setTag("4");
        this.sixthSegmentButton.setTag("3");
        this.seventhSegmentButton.setTag("2");

        this.okButton.setTag(null);

        this.twelfthSegmentButton.setTag("75");
        this.eleventhSegmentButton.setTag("60");
        this.tenthSegmentButton.setTag("45");
        this.ninthSegmentButton.setTag("30");
        this.thirteenthSegmentButton.setTag("90");


        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        this.timeThirtyListener = new OnClickListener(this, 12);
        this.timeNinetyListener = new OnClickListener(this, 16);
        this.teamsFourListener = new OnClickListener(this, 3);
        this.timeSeventyFiveListener = new OnClickListener(this, 15);
        this.teamsTwoListener = new OnClickListener(this, 1);
        this.roundsTenListener = new OnClickListener(this, 5);
        this.roundsFiveListener = new OnClickListener(this, 4);
        this.difficultyOneListener = new OnClickListener(this, 10);
        this.timeFortyFiveListener = new OnClickListener(this, 13);
        this.difficultyTwoListener = new OnClickListener(this, 11);
        this.timeSixtyListener = new OnClickListener(this, 14);
        this.roundsThirtyListener = new OnClickListener(this, 8);
        this.difficultyZeroListener = new OnClickListener(this, 9);
        this.roundsFifteenListener = new OnClickListener(this, 6);
        this.teamsThreeListener = new OnClickListener(this, 2);
        this.roundsTwentyListener = new OnClickListener(this, 7);
        // Sets 0x800 and schedules the first full bind, which is where these listeners are
        // attached to the buttons.
        invalidateAll();
    }

    /**
     * These are created on first need in executeBindings and reused afterwards, so a rebind only
     * repoints them at the current fragment.
     */
    private SecondActionListener secondActionListener;
    private FirstActionListener firstActionListener;

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change that executeBindings has not yet applied. Because
        // executeBindings zeroes the flags under this same lock, a change arriving during a bind
        // is kept for the next pass.
        synchronized (this) {
            if (dirtyFlags != 0x0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSettings(Settings settings) {
        // Registers the new Settings in slot 1 so that its property changes reach
        // onSettingsChanged. Marking 0x2 makes executeBindings recompute teams, rounds and time
        // together, because 0x2 is in all three of their masks.
        updateRegistration(1, settings);
        this.settings = settings;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setGameState(SettingsFragment gameState) {
        // The fragment itself is not registered for changes. Only the observable fields it returns
        // are registered, in slots 0 and 2 to 6 during executeBindings, so replacing the fragment
        // takes this setter call.
        this.gameState = gameState;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwriting rather than OR-ing loses no work, because 0x800 is part of every mask
            // tested in executeBindings.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an object was registered under. A true result reports that a
        // dirty bit was set, and an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onPrimaryIconChanged((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onSettingsChanged((Settings) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<Spanned>) object, fieldId);
            case 3 :
                return onIconChanged((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onRoundsIconChanged((ObservableField<Drawable>) object, fieldId);
            case 5 :
                return onSecondaryIconChanged((ObservableField<Drawable>) object, fieldId);
            case 6 :
                return onTextColorChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    // marks the dirty bits of an observed field
    private boolean onPrimaryIconChanged(ObservableField<Drawable> PrimaryIcon, int fieldId) {
        // Slot 0 holds the fragment's time icon field. Field id 0 means the whole value changed,
        // and 0x1 later refreshes closeImage.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // 0x100: teams, 0x200: rounds, 0x400: time
    private boolean onSettingsChanged(Settings Settings, int fieldId) {
        // Field id 0 means the whole Settings changed, and each other id marks one property. For
        // example, a teams change arrives as 25 and sets 0x100. In executeBindings 0x100 matches
        // 0xf02 and 0x902 but neither 0xc02 nor 0xa02, so only the three teams buttons are
        // rechecked.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }

        return false;
    }
    /**
     * Slot 2 holds the difficulty text, which is shown in nameText under bit 0x4.
     */
    private boolean onTitleChanged(ObservableField<Spanned> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the difficulty icon, which is shown in difficultyIcon under bit 0x8.
     */
    private boolean onIconChanged(ObservableField<Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the rounds icon, which is shown in backgroundImage under bit 0x10.
     */
    private boolean onRoundsIconChanged(ObservableField<Drawable> RoundsIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the teams icon, which is shown in arrowImage under bit 0x20.
     */
    private boolean onSecondaryIconChanged(ObservableField<Drawable> SecondaryIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the difficulty color, which is applied to nameText under bit 0x40.
     */
    private boolean onTextColorChanged(ObservableField<Integer> TextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /* Listeners bound to the menu and ok buttons */
    public static class SecondActionListener implements android.view.View.OnClickListener{
        private SettingsFragment viewModel;
        /**
         * Returns null for a null fragment, so setOnClickListener receives null and the button
         * loses its listener; otherwise it returns itself.
         */
        public SecondActionListener setValue(SettingsFragment value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached to menuButton, so a click forwards to the fragment's close handler.
            this.viewModel.onCloseClicked(arg0);
        }
    }
    public static class FirstActionListener implements android.view.View.OnClickListener{
        private SettingsFragment viewModel;
        /**
         * Returns null for a null fragment so the button is left without a listener; otherwise it
         * returns itself.
         */
        public FirstActionListener setValue(SettingsFragment value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached to okButton, so a click forwards to the fragment's start handler.
            this.viewModel.onStartClicked(arg0);
        }

    }
    /**
     * Runs for every segment button click with the index given to its OnClickListener. It writes
     * one fixed value into the current Settings. A click made while settings is null does nothing,
     * and difficulty clicks also need gameState. The write then comes back through
     * onSettingsChanged, which updates the checked states.
     */
    @Override
    public final void _internalCallbackOnClick(int index, View clickedView) {
        boolean hasSettings;
        boolean hasGameState;
        Settings settings;
        switch(index) {
            case 0x1 : {   // teams
                // Reads the field once, so the null check and the setter call use the same object
                // even if setSettings runs in between.
                settings = this.settings;
                hasSettings = settings != null;
                if (hasSettings) {
                    settings.setTeams( 2);
                }
                break;
            }
            case 0x2 : {
                settings = this.settings;
                hasSettings = settings != null;
                if (hasSettings) {
                    settings.setTeams( 3);
                }
                break;
            }
            case 0x3 : {
                settings = this.settings;
                hasSettings = settings != null;
                if (hasSettings) {
                    settings.setTeams( 4);
                }
                break;
            }

            case 0x4 : {   // rounds
                settings = this.settings;
                hasSettings = settings != null;
                if (hasSettings) {
                    settings.setRounds( 5);
                }
                break;
            }
            case 0x5 : {
                settings = this.settings;
                hasSettings = settings != null;
                if (hasSettings) {
                    settings.setRounds( 10);
                }
                break;
            }
            case 0x6 : {
                settings = this.settings;
                hasSettings = settings != null;
                if (hasSettings) {
                    settings.setRounds( 15);
                }
                break;
            }
            case 0x7 : {
                settings = this.settings;
                hasSettings = settings != null;
                if (hasSettings) {
                    settings.setRounds( 20);
                }
                break;
            }
            case 0x8 : {
                settings = this.settings;
                hasSettings = settings != null;
                if (hasSettings) {
                    settings.setRounds( 30);
                }
                break;
            }

            case 0x9 : {   // difficoltà
                settings = this.settings;
                hasSettings = settings != null;
                hasGameState = this.gameState != null;
                if (hasSettings && hasGameState) {
                    // The stored difficulty is whatever the fragment maps position 0 to, not the
                    // number 0 itself.
                    settings.setDifficulty(gameState.difficultyIndexOf(0));
                }
                break;
            }
            case 0xa : {
                settings = this.settings;
                hasSettings = settings != null;
                hasGameState = this.gameState != null;
                if (hasSettings && hasGameState) {
                    settings.setDifficulty(gameState.difficultyIndexOf(1));
                }
                break;
            }
            case 0xb : {
                settings = this.settings;
                hasSettings = settings != null;
                hasGameState = this.gameState != null;
                if (hasSettings && hasGameState) {
                    settings.setDifficulty(gameState.difficultyIndexOf(2));
                }
                break;
            }

            case 0xc : {   // secondi
                settings = this.settings;
                hasSettings = settings != null;
                if (hasSettings) {
                    // The time values 30 to 90 match the string tags and the mTimeEquals checks,
                    // so the clicked button becomes the checked one.
                    settings.setTime( 30);
                }
                break;
            }
            case 0xd : {
                settings = this.settings;
                hasSettings = settings != null;
                if (hasSettings) {
                    settings.setTime( 45);
                }
                break;
            }
            case 0xe : {
                settings = this.settings;
                hasSettings = settings != null;
                if (hasSettings) {
                    settings.setTime( 60);
                }
                break;
            }
            case 0xf : {
                settings = this.settings;
                hasSettings = settings != null;
                if (hasSettings) {
                    settings.setTime( 75);
                }
                break;
            }
            case 0x10 : {
                settings = this.settings;
                hasSettings = settings != null;
                if (hasSettings) {
                    settings.setTime( 90);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. Everything below works from the copy, so
        // a change arriving during this pass sets fresh bits and gets its own rebind.
        long dirtyFlagsExec;
        synchronized (this) {
            dirtyFlagsExec = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        // Both fields are read once so that every view in this pass is bound from the same
        // Settings and fragment.
        Settings mSettings = this.settings;
        Integer integer  = null ;
        int mInteger ;
        int textColor = 0;
        SettingsFragment mGameState = this.gameState;
        Spanned difficultyText = null;
        boolean mTeamsEquals4 = false;
        boolean mTimeEquals45 = false;
        SecondActionListener gameStateOnCloseClicked = null;
        FirstActionListener gameStateOnStartClicked = null;
        boolean mRoundsEquals10 = false;
        boolean mTimeEquals75 = false;
        boolean mRoundsEquals15 = false;
        boolean mRoundsEquals5 = false;
        String segmentText;
        boolean mRoundsEquals30 = false;
        boolean mRoundsEquals20 = false;
        android.graphics.drawable.Drawable roundsIconGet = null;
        android.graphics.drawable.Drawable teamsIconGet = null;
        android.graphics.drawable.Drawable difficultyIconGet = null;
        boolean mTeamsEquals2 = false;
        boolean mTimeEquals30 = false;
        ObservableField<Drawable> timeIcon = null;
        boolean mTeamsEquals3 = false;
        boolean mTimeEquals60 = false;
        ObservableField<Drawable> roundsIcon = null;
        boolean mTimeEquals90 = false;
        ObservableField<Drawable> teamsIcon = null;
        ObservableField<Drawable> gameStateDifficultyIcon = null;
        android.graphics.drawable.Drawable iconGet = null;

        ObservableField<Spanned> categorySelected_difficultyText = null;
        ObservableField<Integer> categorySelected_difficultyColor = null;

        // 0xf02 joins 0x2 (whole Settings), the teams, rounds and time bits, and 0x800. Each inner
        // mask pairs one property bit with 0x2 and 0x800, so a time change (0x400) skips the teams
        // and rounds work.
        if ((dirtyFlagsExec & 0xf02L) != 0) {
            if ((dirtyFlagsExec & 0x902L) != 0) {   // teams
                // safeUnbox turns a null Settings or a null value into 0, which equals no option,
                // so no teams button is checked.
                mInteger  = ViewDataBinding.safeUnbox(mSettings != null ? mSettings.getTeams() : null);
                mTeamsEquals4 = mInteger  == 4;
                mTeamsEquals2 = mInteger  == 2;
                mTeamsEquals3 = mInteger  == 3;
            }
            if ((dirtyFlagsExec & 0xc02L) != 0) {   // time
                mInteger  = ViewDataBinding.safeUnbox(mSettings != null ? mSettings.getTime() : null);
                mTimeEquals45 = mInteger  == 45;
                mTimeEquals30 = mInteger  == 30;
                mTimeEquals90 = mInteger  == 90;
                mTimeEquals75 = mInteger  == 75;
                mTimeEquals60 = mInteger  == 60;
            }
            if ((dirtyFlagsExec & 0xa02L) != 0) {   // rounds
                mInteger  = ViewDataBinding.safeUnbox(mSettings != null ? mSettings.getRounds() : null);
                mRoundsEquals10 = mInteger  == 10;
                mRoundsEquals30 = mInteger  == 30;
                mRoundsEquals20 = mInteger  == 20;
                mRoundsEquals5 = mInteger  == 5;
                mRoundsEquals15 = mInteger  == 15;
            }
        }
        // 0x8fd is every fragment-related bit plus 0x800 but not 0x2, so Settings changes never
        // refetch icons, text or listeners.
        if ((dirtyFlagsExec & 0x8fdL) != 0) {

            if ((dirtyFlagsExec & 0x881L) != 0) {
                if (mGameState != null) {
                    timeIcon = mGameState.getTimeIcon();
                }
                // Re-registers slot 0 on each pass, so a replaced fragment's time icon field takes
                // over the change notifications.
                updateRegistration(0, timeIcon);
                if (timeIcon != null) {
                    iconGet = timeIcon.get();
                }
            }
            // With a null fragment both listener locals stay null, and the later
            // setOnClickListener calls clear the menu and ok buttons.
            if ((dirtyFlagsExec & 0x880L) != 0 && mGameState != null) {
                if (secondActionListener == null) {
                    secondActionListener = new SecondActionListener();
                }
                gameStateOnCloseClicked = secondActionListener.setValue(mGameState);
                if (firstActionListener == null) {
                    firstActionListener = new FirstActionListener();
                }
                gameStateOnStartClicked = firstActionListener.setValue(mGameState);
            }


            if ((dirtyFlagsExec & 0x884L) != 0) {
                categorySelected_difficultyText = mGameState != null ? mGameState.getDifficultyText() : null;

                updateRegistration(2, categorySelected_difficultyText);
                if (categorySelected_difficultyText != null) {
                    difficultyText = categorySelected_difficultyText.get();
                }
            }

            if ((dirtyFlagsExec & 0x888L) != 0) {
                if (mGameState != null) {
                    gameStateDifficultyIcon = mGameState.getDifficultyIcon();
                }
                updateRegistration(3, gameStateDifficultyIcon);
                if (gameStateDifficultyIcon != null) {
                    difficultyIconGet = gameStateDifficultyIcon.get();
                }
            }

            if ((dirtyFlagsExec & 0x890L) != 0) {
                if (mGameState != null) {
                    roundsIcon = mGameState.getRoundsIcon();
                }
                updateRegistration(4, roundsIcon);
                if (roundsIcon != null) {
                    roundsIconGet = roundsIcon.get();
                }
            }
            if ((dirtyFlagsExec & 0x8a0L) != 0) {
                if (mGameState != null) {
                    teamsIcon = mGameState.getTeamsIcon();
                }
                updateRegistration(5, teamsIcon);
                if (teamsIcon != null) {
                    teamsIconGet = teamsIcon.get();
                }
            }


            if ((dirtyFlagsExec & 0x8c0L) != 0) {
                if (mGameState != null) {
                    categorySelected_difficultyColor = mGameState.getDifficultyColor();
                }
                updateRegistration(6, categorySelected_difficultyColor);
                if (categorySelected_difficultyColor != null) {
                    integer = categorySelected_difficultyColor.get();
                }

                // A null fragment or a null color unboxes to 0, which is the value passed to
                // setTextColor.
                textColor  = ViewDataBinding.safeUnbox(integer);
            }
        }

        // backgroundImage shows the rounds icon, closeImage the time icon and arrowImage the teams
        // icon. Each is gated by the same mask that fetched its drawable.
        if ((dirtyFlagsExec & 0x890L) != 0) {
            // backgroundImage shows the rounds icon, so both use the 0x890 mask.
            ImageBindingAdapter.setImageDrawable(this.backgroundImage, roundsIconGet);
        }
        if ((dirtyFlagsExec & 0x881L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.closeImage, iconGet);
        }
        if ((dirtyFlagsExec & 0x8a0L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.arrowImage, teamsIconGet);
        }
        // 0x800 is set only on a full rebind
        if ((dirtyFlagsExec & 0x800L) != 0) {
            // Each difficulty button's integer tag matches the position its listener passes to
            // difficultyIndexOf. The easy button gets 0, the medium button 2 with index 11, and
            // the hard button 1 with index 10.
            this.easyButton.setTag(0);
            this.easyButton.setOnClickListener(this.difficultyZeroListener);
            this.mediumButton.setTag(2);
            this.mediumButton.setOnClickListener(this.difficultyTwoListener);
            this.hardButton.setOnClickListener(this.difficultyOneListener);
            this.hardButton.setTag(1);
            this.firstSegmentButton.setOnClickListener(this.roundsFifteenListener);
            // The same label goes into the text and into both the on and off texts, so checking a
            // round button does not change what it shows.
            segmentText = String.valueOf(15);
            TextBindingAdapter.setText(this.firstSegmentButton, segmentText);
            this.firstSegmentButton.setTextOff(segmentText);
            this.firstSegmentButton.setTextOn(segmentText);
            this.secondSegmentButton.setOnClickListener(this.roundsFiveListener);
            segmentText = String.valueOf(5);
            TextBindingAdapter.setText(this.secondSegmentButton, segmentText);
            this.secondSegmentButton.setTextOff(segmentText);
            this.secondSegmentButton.setTextOn(segmentText);
            this.thirdSegmentButton.setOnClickListener(this.roundsTenListener);
            segmentText = String.valueOf(10);
            TextBindingAdapter.setText(this.thirdSegmentButton, segmentText);
            this.thirdSegmentButton.setTextOff(segmentText);
            this.thirdSegmentButton.setTextOn(segmentText);
            this.fourthSegmentButton.setOnClickListener(this.roundsThirtyListener);
            segmentText = String.valueOf(30);
            TextBindingAdapter.setText(this.fourthSegmentButton, segmentText);
            this.fourthSegmentButton.setTextOff(segmentText);
            this.fourthSegmentButton.setTextOn(segmentText);
            this.fifthSegmentButton.setOnClickListener(this.roundsTwentyListener);
            segmentText = String.valueOf(20);
            TextBindingAdapter.setText(this.fifthSegmentButton, segmentText);
            this.fifthSegmentButton.setTextOff(segmentText);
            this.fifthSegmentButton.setTextOn(segmentText);
            // Only the round buttons get labels here; the team and time buttons only receive their
            // listeners.
            this.eighthSegmentButton.setOnClickListener(this.teamsFourListener);
            this.sixthSegmentButton.setOnClickListener(this.teamsThreeListener);
            this.seventhSegmentButton.setOnClickListener(this.teamsTwoListener);
            this.ninthSegmentButton.setOnClickListener(this.timeThirtyListener);
            this.tenthSegmentButton.setOnClickListener(this.timeFortyFiveListener);
            this.eleventhSegmentButton.setOnClickListener(this.timeSixtyListener);
            this.twelfthSegmentButton.setOnClickListener(this.timeSeventyFiveListener);
            this.thirteenthSegmentButton.setOnClickListener(this.timeNinetyListener);

        }
        if ((dirtyFlagsExec & 0x888L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.difficultyIcon, difficultyIconGet);
        }
        // Both buttons depend only on the fragment, so they share the 0x880 mask with the listener
        // lookup above.
        if ((dirtyFlagsExec & 0x880L) != 0) {
            this.menuButton.setOnClickListener(gameStateOnCloseClicked);
            this.okButton.setOnClickListener(gameStateOnStartClicked);
        }
        if ((dirtyFlagsExec & 0x884L) != 0) {
            TextBindingAdapter.setText(this.nameText, difficultyText);
        }
        if ((dirtyFlagsExec & 0x8c0L) != 0) {
            // textColor holds 0 unless the fragment's color field gave a value.
            this.nameText.setTextColor(textColor);            // color
        }

        // Settings holds one rounds value, so at most one of these five flags is true. A value
        // outside 5, 10, 15, 20 and 30, or a null Settings, leaves all five unchecked.
        if ((dirtyFlagsExec & 0xa02L) != 0) {        // rounds
            ViewBindingAdapters.setChecked(this.firstSegmentButton, mRoundsEquals15);
            ViewBindingAdapters.setChecked(this.secondSegmentButton, mRoundsEquals5);
            ViewBindingAdapters.setChecked(this.thirdSegmentButton, mRoundsEquals10);
            ViewBindingAdapters.setChecked(this.fourthSegmentButton, mRoundsEquals30);
            ViewBindingAdapters.setChecked(this.fifthSegmentButton, mRoundsEquals20);
        }
        // The eighth button is checked for four teams, the sixth for three and the seventh for
        // two, matching the string tags from the constructor.
        if ((dirtyFlagsExec & 0x902L) != 0) {        // teams
            ViewBindingAdapters.setChecked(this.eighthSegmentButton, mTeamsEquals4);
            ViewBindingAdapters.setChecked(this.sixthSegmentButton, mTeamsEquals3);
            ViewBindingAdapters.setChecked(this.seventhSegmentButton, mTeamsEquals2);
        }
        // Same rule as rounds: only the button whose value equals the stored time is checked, and
        // none are checked when settings is null.
        if ((dirtyFlagsExec & 0xc02L) != 0) {        // time
            ViewBindingAdapters.setChecked(this.ninthSegmentButton, mTimeEquals30);
            ViewBindingAdapters.setChecked(this.tenthSegmentButton, mTimeEquals45);
            ViewBindingAdapters.setChecked(this.eleventhSegmentButton, mTimeEquals60);
            ViewBindingAdapters.setChecked(this.twelfthSegmentButton, mTimeEquals75);
            ViewBindingAdapters.setChecked(this.thirteenthSegmentButton, mTimeEquals90);
        }
    }

}
