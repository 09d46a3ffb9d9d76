/*
 * Binds a settings screen layout to a Settings object and a GlobalSettingsFragment presenter, for
 * Android data binding. Setters and change callbacks record what changed as bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes those bits, reads only the values behind them,
 * and pushes checked states, drawables and click listeners into the views. Clicks on the segment
 * buttons come back through _internalCallbackOnClick with a fixed source number and write a fixed
 * value into Settings. That write fires a property change, which sets a dirty bit again, so the
 * button's checked state follows the model on the next pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import bindingadapters.ViewBindingAdapters;
import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;

import controls.CloseButton;
import controls.CustomSegmentControl;
import controls.DifficultySegmentButton;
import controls.DifficultySegmentControl;
import controls.OkButton;
import controls.OpenSans;
import controls.OpenSansBold;
import controls.SegmentButton;
import app.callback.OnClickListener;
import objects.Settings;
import pes.vres.CardDatabase;
import pes.vres.R;
import app.references.GlobalSettingsFragment;

/**
 * Each view binding, observable registration and click callback here depends on a number that must
 * match elsewhere in the class. The local field ids 0 to 9 pair updateRegistration calls with
 * onFieldChange cases. The dirty bits pair the setters and change handlers with executeBindings
 * masks. The callback numbers pair the listeners created in the constructor with the
 * _internalCallbackOnClick cases.
 */
public class GlobalSettingsBinding extends GlobalSettingsBindingBase implements OnClickListener.Listener {

    /**
     * Maps the ids of views that have an id but no binding expression to slots 35 to 61 of the
     * bindings array. mapBindings fills those slots, and the constructor then casts them to the
     * base class's view fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // listeners
    private DifficultyClickListener mPresenterShowExplanationAndroidViewViewOnClickListener;
    /**
     * Shared listener objects that forward clicks to the presenter. Each is created once, the
     * first time executeBindings sees a non-null presenter, and is re-pointed through setValue on
     * every later presenter change instead of being replaced.
     */
    private ResetClickListener mPresenterResetAndroidViewViewOnClickListener;
    private ShowHelpClickListener mPresenterSaveSettingsAndroidViewViewOnClickListener;
    private ToggleClickListener mPresenterDismissSelfAndroidViewViewOnClickListener;
    /**
     * Bit set of pending changes, read and written under the object lock. Bits 0x1 and 0x4 to
     * 0x200 are the presenter's drawable fields, and 0x2 is the whole Settings object. 0x400 is
     * the presenter, and 0x800 to 0x10000 are single Settings properties (teams, rounds, time, age
     * rating, sounds, statistics). 0x20000 is a full invalidation. The constructor calls
     * invalidateAll, so the initial -1 is overwritten before any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final DifficultySegmentButton firstDifficultyButton;
    /**
     * Difficulty segment buttons held only by this class rather than the base class. They get tags
     * and click callbacks, but no checked-state binding, in executeBindings.
     */
    private final DifficultySegmentButton secondDifficultyButton;
    private final DifficultySegmentButton thirdDifficultyButton;
    // callbacks
    private final View.OnClickListener mCallback15;
    /**
     * One click forwarder per segment button. The number in each name is the sourceId that
     * _internalCallbackOnClick switches on, so mCallbackN always triggers case N there.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback3;

    static {
        // The second value is the array slot, not a view count. Slots 0 to 34 are taken by views
        // found through their binding tags, so id-only views start at 35.
        sViewsWithIds.put(R.id.globalSettingsHeaderLL, 35);
        sViewsWithIds.put(R.id.globalSettingsopenSansBold1, 36);
        sViewsWithIds.put(R.id.openSans1, 37);
        sViewsWithIds.put(R.id.globalSettingsscrollView1, 38);
        sViewsWithIds.put(R.id.globalSettingsLL, 39);
        sViewsWithIds.put(R.id.globalSettingsnumberOfTeamsTextView, 40);
        sViewsWithIds.put(R.id.globalSetttingsNumberOfRoundsLL, 41);
        sViewsWithIds.put(R.id.globalSettingsOpenSansBold01, 42);
        sViewsWithIds.put(R.id.globalSettingsDifficultyLL, 43);
        sViewsWithIds.put(R.id.globalSettingsDifficultyLabel, 44);
        sViewsWithIds.put(R.id.globalSettingsSecondsLL, 45);
        sViewsWithIds.put(R.id.globalSettingsOpenSansBold02, 46);
        sViewsWithIds.put(R.id.globalSettingsAdultLL, 47);
        sViewsWithIds.put(R.id.globalSettingsOpenSansBold021, 48);
        sViewsWithIds.put(R.id.globalSettingsSoundsLL, 49);
        sViewsWithIds.put(R.id.globalSettingsOpenSansBold020, 50);
        sViewsWithIds.put(R.id.globalSettingsAdsLL, 51);
        sViewsWithIds.put(R.id.globalSettingsAdsRemoveButton, 52);
        sViewsWithIds.put(R.id.globalSettingsAdsHeader, 53);
        sViewsWithIds.put(R.id.globalSettingsPersonalAdsSegment, 54);
        sViewsWithIds.put(R.id.globalSettingsStatsLL, 55);
        sViewsWithIds.put(R.id.globalSettingsOpenSansBold002, 56);
        sViewsWithIds.put(R.id.globalSettingsPlayfulStatisticsLL, 57);
        sViewsWithIds.put(R.id.globalSettingsPlayfulStatisticsButton, 58);
        sViewsWithIds.put(R.id.globalSettingsPlayfulStatisticsImageView, 59);
        sViewsWithIds.put(R.id.globalSettingsPlayfulStatisticsLabel, 60);
        sViewsWithIds.put(R.id.globalSettingsStatisticsContainer, 61);
    }

    /**
     * Walks the inflated view tree once to collect all 62 bound or id-bearing views into an array
     * indexed by binding slot, then hands it to the private constructor.
     */
    public GlobalSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 62, null, sViewsWithIds));
    }

    private GlobalSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots this binding may register, matching local field
        // ids 0 to 9 used in updateRegistration and onFieldChange. The casts that follow must line
        // up with the base class constructor's parameter order, and each index must match the slot
        // the layout gave that view.
        super(bindingComponent, root, 10
            , (ImageView) bindings[32]
            , (OpenSansBold) bindings[53]
            , (ImageView) bindings[28]
            , (LinearLayout) bindings[51]
            , (Button) bindings[52]
            , (LinearLayout) bindings[47]
            , (CloseButton) bindings[1]
            , (ImageView) bindings[15]
            , (DifficultySegmentControl) bindings[43]
            , (OpenSansBold) bindings[44]
            , (LinearLayout) bindings[35]
            , (ImageView) bindings[31]
            , (ImageView) bindings[11]
            , (ImageView) bindings[21]
            , (ImageView) bindings[27]
            , (ImageView) bindings[24]
            , (LinearLayout) bindings[39]
            , (OpenSansBold) bindings[56]
            , (OpenSansBold) bindings[42]
            , (OpenSansBold) bindings[46]
            , (OpenSansBold) bindings[50]
            , (OpenSansBold) bindings[48]
            , (CustomSegmentControl) bindings[54]
            , (ToggleButton) bindings[58]
            , (ImageView) bindings[59]
            , (LinearLayout) bindings[57]
            , (OpenSansBold) bindings[60]
            , (RelativeLayout) bindings[0]
            , (OkButton) bindings[34]
            , (LinearLayout) bindings[45]
            , (OpenSansBold) bindings[33]
            , (LinearLayout) bindings[49]
            , (RelativeLayout) bindings[61]
            , (LinearLayout) bindings[55]
            , (SegmentButton) bindings[30]
            , (SegmentButton) bindings[3]
            , (SegmentButton) bindings[29]
            , (SegmentButton) bindings[2]
            , (SegmentButton) bindings[6]
            , (SegmentButton) bindings[10]
            , (SegmentButton) bindings[8]
            , (SegmentButton) bindings[9]
            , (SegmentButton) bindings[7]
            , (SegmentButton) bindings[17]
            , (SegmentButton) bindings[26]
            , (SegmentButton) bindings[23]
            , (SegmentButton) bindings[19]
            , (SegmentButton) bindings[16]
            , (SegmentButton) bindings[25]
            , (SegmentButton) bindings[22]
            , (SegmentButton) bindings[18]
            , (SegmentButton) bindings[20]
            , (ImageView) bindings[5]
            , (OpenSansBold) bindings[40]
            , (OpenSansBold) bindings[36]
            , (ScrollView) bindings[38]
            , (SegmentButton) bindings[4]
            , (LinearLayout) bindings[41]
            , (OpenSans) bindings[37]
            );
        // Clears the temporary binding tags that mapBindings used to find these views, so the tags
        // are not mistaken for app data later.
        this.soundIcon.setTag(null);
        this.musicIcon.setTag(null);
        this.closeButton.setTag(null);
        this.closeIcon.setTag(null);
        this.vibrationIcon.setTag(null);
        this.notificationIcon.setTag(null);
        this.aiIcon.setTag(null);
        this.cameraIcon.setTag(null);
        this.hintIcon.setTag(null);
        this.languageRow.setTag(null);
        this.saveButton.setTag(null);
        this.qualityTitle.setTag(null);
        // Segment buttons instead get a string tag matching the value their click writes. For
        // example, optionButtonE is tagged 45, is wired to callback 13 that calls setTime(45), and
        // is checked when time equals 45.
        this.cameraModeButton.setTag("false");
        this.cameraModeButtonB.setTag("3");
        this.modeButtonC.setTag("true");
        this.modeButtonD.setTag("2");
        this.modeButtonE.setTag("5");
        this.optionButtonA.setTag("30");
        this.optionButtonB.setTag("15");
        this.optionButtonC.setTag("20");
        this.optionButtonD.setTag("10");
        this.optionButtonE.setTag("45");
        this.optionButtonF.setTag("false");
        this.optionButtonG.setTag("1");
        this.optionButtonH.setTag("75");
        this.optionButtonI.setTag("30");
        this.optionButtonJ.setTag("true");
        this.optionButtonK.setTag("2");
        this.optionButtonL.setTag("60");
        this.optionButtonM.setTag("90");
        this.logoIcon.setTag(null);
        this.lastOptionButton.setTag("4");
        // The difficulty buttons are pulled from slots 12 to 14 here because they are not base
        // class fields. Their null tags are replaced by the integers 0, 1 and 2 during the first
        // executeBindings.
        this.firstDifficultyButton = (DifficultySegmentButton) bindings[12];
        this.firstDifficultyButton.setTag(null);
        this.secondDifficultyButton = (DifficultySegmentButton) bindings[13];
        this.secondDifficultyButton.setTag(null);
        this.thirdDifficultyButton = (DifficultySegmentButton) bindings[14];
        this.thirdDifficultyButton.setTag(null);
        // Marks the root view so the framework can later find this binding object from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 15);
        // Creating these before invalidateAll matters because the first executeBindings attaches
        // them to the buttons. If they were still null at that point, the buttons would have no
        // click handling.
        mCallback2 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 16);
        mCallback9 = new OnClickListener(this, 9);
        mCallback1 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 13);
        mCallback8 = new OnClickListener(this, 8);
        mCallback14 = new OnClickListener(this, 14);
        mCallback7 = new OnClickListener(this, 7);
        mCallback11 = new OnClickListener(this, 11);
        mCallback19 = new OnClickListener(this, 19);
        mCallback6 = new OnClickListener(this, 6);
        mCallback12 = new OnClickListener(this, 12);
        mCallback5 = new OnClickListener(this, 5);
        mCallback17 = new OnClickListener(this, 17);
        mCallback21 = new OnClickListener(this, 21);
        mCallback4 = new OnClickListener(this, 4);
        mCallback20 = new OnClickListener(this, 20);
        mCallback10 = new OnClickListener(this, 10);
        mCallback22 = new OnClickListener(this, 22);
        mCallback18 = new OnClickListener(this, 18);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first full binding pass so every view gets its listeners and initial state
        // even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Replaces the flags with only the full-invalidation bit. Every mask tested in executeBindings
     * includes 0x20000, so the next pass recomputes every value and re-runs the one-time listener
     * and text setup.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        // Assignment happens under the lock first, so a concurrent executeBindings either sees
        // this bit or runs before it. The rebind request is made outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSettings(Settings settings) {
        updateRegistration(1, settings);
        this.mSettings = settings;
        synchronized (this) {
            // Bit 0x2 is part of every Settings-derived mask in executeBindings, so a new Settings
            // object refreshes the checked state of every group of buttons at once.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding itself that its settings variable changed, then
        // schedules the rebind that applies it.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setPresenter(GlobalSettingsFragment viewModel) {
        // The presenter is not observed as a whole. Only the drawable fields it returns are
        // registered, and that happens inside executeBindings.
        this.mPresenter = viewModel;
        synchronized (this) {
            // Bit 0x400 makes the next pass re-read every drawable field from the presenter,
            // re-register them, and rebuild or clear the four forwarding listeners.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenterBottomImage((ObservableField<Drawable>) object, fieldId);
            case 1:
                return onChangeSettings((Settings) object, fieldId);
            case 2:
                return onChangePresenterDifficultyImage((ObservableField<Drawable>) object, fieldId);
            case 3:
                return onChangePresenterStatisticsIcon((ObservableField<Drawable>) object, fieldId);
            case 4:
                return onChangePresenterStatisticsImage((ObservableField<Drawable>) object, fieldId);
            case 5:
                return onChangePresenterAdultImage((ObservableField<Drawable>) object, fieldId);
            case 6:
                return onChangePresenterTeamsImage((ObservableField<Drawable>) object, fieldId);
            case 7:
                return onChangePresenterSoundsImage((ObservableField<Drawable>) object, fieldId);
            case 8:
                return onChangePresenterTimeImage((ObservableField<Drawable>) object, fieldId);
            case 9:
                return onChangePresenterRoundsImage((ObservableField<Drawable>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Translates a Settings property id into its own dirty bit so executeBindings recomputes only
     * the affected button group. For example, a teams change (id 25) sets 0x800, which matches
     * only the teams mask 0x20802. Unlisted property ids return false and cause no rebind.
     */
    private boolean onChangeSettings(Settings settings, int fieldId) {
        // whole object
        if (fieldId == 0) {
            // Property id 0 means every property may have changed, so the same bit as replacing
            // the whole object is set.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        // teams
        if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        // rounds
        if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        // time
        if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        // age rating
        if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        // sounds
        if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        // statistics
        if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        // Any other property of Settings has no view bound to it here.
        return false;
    }

    /**
     * Slot 3 handler. Only id 0, a change of the field's value, counts, and it sets 0x8 so only
     * musicIcon's drawable is reapplied.
     */
    private boolean onChangePresenterStatisticsIcon(ObservableField<Drawable> statisticsIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 handler. A value change sets 0x20, which reloads the drawable shown on hintIcon.
     */
    private boolean onChangePresenterAdultImage(ObservableField<Drawable> adultImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 handler. A value change sets 0x4, which reloads the drawable shown on closeIcon.
     */
    private boolean onChangePresenterDifficultyImage(ObservableField<Drawable> difficultyImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 handler. A value change sets 0x1, which reloads soundIcon's drawable from the
     * presenter's question-mark field.
     */
    private boolean onChangePresenterBottomImage(ObservableField<Drawable> bottomImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 handler. A value change sets 0x200, which reloads notificationIcon's drawable.
     */
    private boolean onChangePresenterRoundsImage(ObservableField<Drawable> roundsImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 handler. A value change sets 0x80, which reloads cameraIcon's drawable.
     */
    private boolean onChangePresenterSoundsImage(ObservableField<Drawable> soundsImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 handler. A value change sets 0x10, which reloads vibrationIcon's drawable.
     */
    private boolean onChangePresenterStatisticsImage(ObservableField<Drawable> statisticsImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 handler. A value change sets 0x40, which reloads logoIcon's drawable.
     */
    private boolean onChangePresenterTeamsImage(ObservableField<Drawable> teamsImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 handler. A value change sets 0x100, which reloads aiIcon's drawable.
     */
    private boolean onChangePresenterTimeImage(ObservableField<Drawable> timeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The field is copied to a local so the null check and the call use the same
                // object even if setSettings runs in between.
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setTeams(2);
                }
                break;
            }
            case 2: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setTeams(3);
                }
                break;
            }
            case 3: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setTeams(4);
                }
                break;
            }
            case 4: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setRounds(5);
                }
                break;
            }
            case 5: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setRounds(10);
                }
                break;
            }
            case 6: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setRounds(15);
                }
                break;
            }
            case 7: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setRounds(20);
                }
                break;
            }
            case 8: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setRounds(30);
                }
                break;
            }
            case 9: {
                Settings settings = mSettings;
                // Difficulty cases need both objects. The presenter computes the new difficulty
                // from the tapped index (0, 1 or 2), and that result, not the index, is stored in
                // Settings.
                GlobalSettingsFragment presenter = mPresenter;
                if (settings != null && presenter != null) {
                    settings.setDifficulty(presenter.toggleDifficulty(0));
                }
                break;
            }
            case 10: {
                Settings settings = mSettings;
                GlobalSettingsFragment presenter = mPresenter;
                if (settings != null && presenter != null) {
                    settings.setDifficulty(presenter.toggleDifficulty(1));
                }
                break;
            }
            case 11: {
                Settings settings = mSettings;
                GlobalSettingsFragment presenter = mPresenter;
                if (settings != null && presenter != null) {
                    settings.setDifficulty(presenter.toggleDifficulty(2));
                }
                break;
            }
            case 12: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setTime(30);
                }
                break;
            }
            case 13: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setTime(45);
                }
                break;
            }
            case 14: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setTime(60);
                }
                break;
            }
            case 15: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setTime(75);
                }
                break;
            }
            case 16: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setTime(90);
                }
                break;
            }
            case 17: {
                Settings settings = mSettings;
                if (settings != null) {
                    // The stored age rating is the enum's integer value, and executeBindings
                    // compares against the same getValue results, so button state and stored value
                    // stay consistent.
                    CardDatabase.AgeRating ageRating = CardDatabase.AgeRating.ADULT;
                    if (ageRating != null) {
                        settings.setAgeRating(ageRating.getValue());
                    }
                }
                break;
            }
            case 18: {
                Settings settings = mSettings;
                if (settings != null) {
                    CardDatabase.AgeRating ageRating = CardDatabase.AgeRating.NONE;
                    if (ageRating != null) {
                        settings.setAgeRating(ageRating.getValue());
                    }
                }
                break;
            }
            case 19: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setSounds(true);
                }
                break;
            }
            case 20: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setSounds(false);
                }
                break;
            }
            case 21: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setStatistics(true);
                }
                break;
            }
            case 22: {
                Settings settings = mSettings;
                if (settings != null) {
                    settings.setStatistics(false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means any change arriving during this
        // pass sets new bits and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Settings settings = mSettings;
        GlobalSettingsFragment presenter = mPresenter;
        Drawable roundsImage = null;
        boolean soundsOff;
        boolean sounds;
        boolean time60;
        boolean time75;
        int ageRating;
        boolean time30;
        boolean time90;
        boolean time45;
        boolean rounds10;
        boolean rounds5;
        boolean teams2;
        boolean statistics;
        boolean rounds30;
        boolean teams3;
        boolean rounds15;
        boolean rounds20;
        boolean teams4;
        boolean statisticsOff;
        // This mask is every Settings-related bit plus full invalidation. If none is set, all
        // Settings-derived locals take default values and none of them is pushed to a view.
        if ((dirtyFlags & 0x3f802L) != 0L) {
            if ((dirtyFlags & 0x20802L) != 0L) {
                // safeUnbox turns a null Integer into 0, so a missing Settings or unset team count
                // yields 0 and leaves all three team buttons unchecked.
                int teams = ViewDataBinding.safeUnbox(settings != null ? settings.getTeams() : null);
                teams4 = teams == 4;
                teams2 = teams == 2;
                teams3 = teams == 3;
            } else {
                teams3 = false;
                teams4 = false;
                teams2 = false;
            }
            // With Settings null, sounds is false, so soundsOff is true and the "off" button is
            // checked. The statistics block below behaves the same way.
            if ((dirtyFlags & 0x28002L) != 0L) {
                if (settings != null) {
                    sounds = settings.getSounds();
                } else {
                    sounds = false;
                }
                soundsOff = !sounds;
            } else {
                sounds = false;
                soundsOff = false;
            }
            if ((dirtyFlags & 0x22002L) != 0L) {
                int time = ViewDataBinding.safeUnbox(settings != null ? settings.getTime() : null);
                time45 = time == 45;
                time30 = time == 30;
                time90 = time == 90;
                time75 = time == 75;
                time60 = time == 60;
            } else {
                time90 = false;
                time60 = false;
                time75 = false;
                time45 = false;
                time30 = false;
            }
            if ((dirtyFlags & 0x30002L) != 0L) {
                if (settings != null) {
                    statistics = settings.getStatistics();
                } else {
                    statistics = false;
                }
                statisticsOff = !statistics;
            } else {
                statistics = false;
                statisticsOff = false;
            }
            // Only the raw integer is read here. The adult/none comparison happens after this
            // block so it runs only when the age rating mask matches.
            if ((dirtyFlags & 0x24002L) != 0L) {
                ageRating = ViewDataBinding.safeUnbox(settings != null ? settings.getAgeRating() : null);
            } else {
                ageRating = 0;
            }
            if ((dirtyFlags & 0x21002L) != 0L) {
                int rounds = ViewDataBinding.safeUnbox(settings != null ? settings.getRounds() : null);
                rounds10 = rounds == 10;
                rounds30 = rounds == 30;
                rounds15 = rounds == 15;
                rounds20 = rounds == 20;
                rounds5 = rounds == 5;
            } else {
                rounds5 = false;
                rounds15 = false;
                rounds20 = false;
                rounds30 = false;
                rounds10 = false;
            }
        } else {
            rounds5 = false;
            rounds15 = false;
            rounds20 = false;
            rounds10 = false;
            rounds30 = false;
            teams3 = false;
            teams4 = false;
            time45 = false;
            ageRating = 0;
            statisticsOff = false;
            teams2 = false;
            statistics = false;
            sounds = false;
            time90 = false;
            time60 = false;
            time30 = false;
            time75 = false;
            soundsOff = false;
        }
        // Saved once because the same mask guards both the comparison below and the setChecked
        // calls at the end.
        long ageRatingFlags = dirtyFlags & 0x24002L;
        boolean ageRatingAdult;
        boolean ageRatingNone;
        if (ageRatingFlags != 0L) {
            int adultValue = CardDatabase.AgeRating.ADULT.getValue();
            int noneValue = CardDatabase.AgeRating.NONE.getValue();
            // Exactly one of these is true only when the stored value equals one of the two enum
            // values. Any other stored integer leaves both buttons unchecked.
            ageRatingAdult = ageRating == adultValue;
            ageRatingNone = ageRating == noneValue;
        } else {
            ageRatingNone = false;
            ageRatingAdult = false;
        }
        ShowHelpClickListener presenterSaveSettingsAndroidViewViewOnClickListener;
        ToggleClickListener presenterDismissSelfAndroidViewViewOnClickListener;
        Drawable teamsImage;
        Drawable statisticsImage;
        Drawable timeImage;
        DifficultyClickListener presenterShowExplanationAndroidViewViewOnClickListener;
        Drawable adultImage;
        Drawable difficultyImage;
        Drawable soundsImage;
        Drawable statisticsIcon;
        Drawable bottomImage;
        ResetClickListener presenterResetAndroidViewViewOnClickListener;
        // This mask is the presenter bit, every drawable-field bit and full invalidation, without
        // the Settings bit 0x2. A Settings change alone therefore skips all presenter reads.
        if ((dirtyFlags & 0x207fdL) != 0L) {
            if ((dirtyFlags & 0x20401L) != 0L) {
                ObservableField<Drawable> bottomImageField;
                if (presenter != null) {
                    bottomImageField = presenter.getQuestionMarkIconDrawable();
                } else {
                    bottomImageField = null;
                }
                // Registration happens before reading the value so a later change to this field
                // reaches onFieldChange slot 0. When the presenter is null, registering null drops
                // the old field's observation.
                updateRegistration(0, bottomImageField);
                if (bottomImageField != null) {
                    bottomImage = bottomImageField.get();
                } else {
                    bottomImage = null;
                }
            } else {
                bottomImage = null;
            }
            // Listeners are rebuilt only when the presenter or everything changed. When the
            // presenter is null, all four are null, and the later setOnClickListener calls remove
            // the old handlers.
            if ((dirtyFlags & 0x20400L) != 0L && presenter != null) {
                if (mPresenterShowExplanationAndroidViewViewOnClickListener == null) {
                    mPresenterShowExplanationAndroidViewViewOnClickListener = new DifficultyClickListener();
                }
                // setValue returns the same cached object, now pointing at the new presenter, or
                // null when it is null.
                presenterShowExplanationAndroidViewViewOnClickListener = mPresenterShowExplanationAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterResetAndroidViewViewOnClickListener == null) {
                    mPresenterResetAndroidViewViewOnClickListener = new ResetClickListener();
                }
                presenterResetAndroidViewViewOnClickListener = mPresenterResetAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterSaveSettingsAndroidViewViewOnClickListener == null) {
                    mPresenterSaveSettingsAndroidViewViewOnClickListener = new ShowHelpClickListener();
                }
                presenterSaveSettingsAndroidViewViewOnClickListener = mPresenterSaveSettingsAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterDismissSelfAndroidViewViewOnClickListener == null) {
                    mPresenterDismissSelfAndroidViewViewOnClickListener = new ToggleClickListener();
                }
                presenterDismissSelfAndroidViewViewOnClickListener = mPresenterDismissSelfAndroidViewViewOnClickListener.setValue(presenter);
            } else {
                presenterResetAndroidViewViewOnClickListener = null;
                presenterDismissSelfAndroidViewViewOnClickListener = null;
                presenterShowExplanationAndroidViewViewOnClickListener = null;
                presenterSaveSettingsAndroidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 0x20404L) != 0L) {
                ObservableField<Drawable> difficultyImageField;
                if (presenter != null) {
                    difficultyImageField = presenter.getDifficultyIconDrawable();
                } else {
                    difficultyImageField = null;
                }
                updateRegistration(2, difficultyImageField);
                if (difficultyImageField != null) {
                    difficultyImage = difficultyImageField.get();
                } else {
                    difficultyImage = null;
                }
            } else {
                difficultyImage = null;
            }
            if ((dirtyFlags & 0x20408L) != 0L) {
                ObservableField<Drawable> statisticsIconField;
                if (presenter != null) {
                    statisticsIconField = presenter.getAdsIconDrawable();
                } else {
                    statisticsIconField = null;
                }
                updateRegistration(3, statisticsIconField);
                if (statisticsIconField != null) {
                    statisticsIcon = statisticsIconField.get();
                } else {
                    statisticsIcon = null;
                }
            } else {
                statisticsIcon = null;
            }
            if ((dirtyFlags & 0x20410L) != 0L) {
                ObservableField<Drawable> statisticsImageField;
                if (presenter != null) {
                    statisticsImageField = presenter.getStatsIconDrawable();
                } else {
                    statisticsImageField = null;
                }
                updateRegistration(4, statisticsImageField);
                if (statisticsImageField != null) {
                    statisticsImage = statisticsImageField.get();
                } else {
                    statisticsImage = null;
                }
            } else {
                statisticsImage = null;
            }
            if ((dirtyFlags & 0x20420L) != 0L) {
                ObservableField<Drawable> adultImageField;
                if (presenter != null) {
                    adultImageField = presenter.getAdultIconDrawable();
                } else {
                    adultImageField = null;
                }
                updateRegistration(5, adultImageField);
                if (adultImageField != null) {
                    adultImage = adultImageField.get();
                } else {
                    adultImage = null;
                }
            } else {
                adultImage = null;
            }
            if ((dirtyFlags & 0x20440L) != 0L) {
                ObservableField<Drawable> teamsImageField;
                if (presenter != null) {
                    teamsImageField = presenter.getTeamsIconDrawable();
                } else {
                    teamsImageField = null;
                }
                updateRegistration(6, teamsImageField);
                if (teamsImageField != null) {
                    teamsImage = teamsImageField.get();
                } else {
                    teamsImage = null;
                }
            } else {
                teamsImage = null;
            }
            if ((dirtyFlags & 0x20480L) != 0L) {
                ObservableField<Drawable> soundsImageField;
                if (presenter != null) {
                    soundsImageField = presenter.getSoundsIconDrawable();
                } else {
                    soundsImageField = null;
                }
                updateRegistration(7, soundsImageField);
                if (soundsImageField != null) {
                    soundsImage = soundsImageField.get();
                } else {
                    soundsImage = null;
                }
            } else {
                soundsImage = null;
            }
            if ((dirtyFlags & 0x20500L) != 0L) {
                ObservableField<Drawable> timeImageField;
                if (presenter != null) {
                    timeImageField = presenter.getTimeIconDrawable();
                } else {
                    timeImageField = null;
                }
                updateRegistration(8, timeImageField);
                if (timeImageField != null) {
                    timeImage = timeImageField.get();
                } else {
                    timeImage = null;
                }
            } else {
                timeImage = null;
            }
            // roundsImage starts as null at its declaration, so it stays null when this mask
            // misses or the field is absent.
            if ((dirtyFlags & 0x20600L) != 0L) {
                ObservableField<Drawable> roundsImageField;
                if (presenter != null) {
                    roundsImageField = presenter.getRoundsIconDrawable();
                } else {
                    roundsImageField = null;
                }
                updateRegistration(9, roundsImageField);
                if (roundsImageField != null) {
                    roundsImage = roundsImageField.get();
                }
            }
        } else {
            statisticsImage = null;
            statisticsIcon = null;
            bottomImage = null;
            presenterDismissSelfAndroidViewViewOnClickListener = null;
            difficultyImage = null;
            soundsImage = null;
            roundsImage = null;
            presenterShowExplanationAndroidViewViewOnClickListener = null;
            presenterSaveSettingsAndroidViewViewOnClickListener = null;
            timeImage = null;
            adultImage = null;
            teamsImage = null;
            presenterResetAndroidViewViewOnClickListener = null;
        }
        // Note which listener goes where: soundIcon calls showExplanation, closeButton calls
        // dismissSelf, saveButton calls saveSettings and qualityTitle calls openTerms. This
        // follows the listener classes, not the field names.
        if ((dirtyFlags & 0x20400L) != 0L) {
            soundIcon.setOnClickListener(presenterShowExplanationAndroidViewViewOnClickListener);
            closeButton.setOnClickListener(presenterDismissSelfAndroidViewViewOnClickListener);
            saveButton.setOnClickListener(presenterSaveSettingsAndroidViewViewOnClickListener);
            qualityTitle.setOnClickListener(presenterResetAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x20401L) != 0L) {
            // Each drawable is applied only when its own field bit, the presenter bit or full
            // invalidation is set. A null drawable is passed through to the adapter as it is.
            ImageBindingAdapter.setImageDrawable(soundIcon, bottomImage);
        }
        if ((dirtyFlags & 0x20408L) != 0L) {
            ImageBindingAdapter.setImageDrawable(musicIcon, statisticsIcon);
        }
        if ((dirtyFlags & 0x20404L) != 0L) {
            ImageBindingAdapter.setImageDrawable(closeIcon, difficultyImage);
        }
        if ((dirtyFlags & 0x20410L) != 0L) {
            ImageBindingAdapter.setImageDrawable(vibrationIcon, statisticsImage);
        }
        if ((dirtyFlags & 0x20600L) != 0L) {
            ImageBindingAdapter.setImageDrawable(notificationIcon, roundsImage);
        }
        if ((dirtyFlags & 0x20500L) != 0L) {
            ImageBindingAdapter.setImageDrawable(aiIcon, timeImage);
        }
        if ((dirtyFlags & 0x20480L) != 0L) {
            ImageBindingAdapter.setImageDrawable(cameraIcon, soundsImage);
        }
        if ((dirtyFlags & 0x20420L) != 0L) {
            ImageBindingAdapter.setImageDrawable(hintIcon, adultImage);
        }
        // one-time setup after invalidateAll
        if ((dirtyFlags & 0x20000L) != 0L) {
            // These listeners and labels never depend on model data, so they are set only on a
            // full invalidation rather than on every pass.
            languageRow.setOnClickListener(GlobalSettingsFragment.NO_OP_CLICK_LISTENER);
            cameraModeButton.setOnClickListener(mCallback22);
            cameraModeButtonB.setOnClickListener(mCallback2);
            modeButtonC.setOnClickListener(mCallback21);
            modeButtonD.setOnClickListener(mCallback1);
            // The same number is given as label, on-text and off-text, so the round buttons show
            // their value whichever checked state they are in.
            TextBindingAdapter.setText(modeButtonE, String.valueOf(5));
            modeButtonE.setTextOff(String.valueOf(5));
            modeButtonE.setTextOn(String.valueOf(5));
            modeButtonE.setOnClickListener(mCallback4);
            TextBindingAdapter.setText(optionButtonA, String.valueOf(30));
            optionButtonA.setTextOff(String.valueOf(30));
            optionButtonA.setTextOn(String.valueOf(30));
            optionButtonA.setOnClickListener(mCallback8);
            TextBindingAdapter.setText(optionButtonB, String.valueOf(15));
            optionButtonB.setTextOff(String.valueOf(15));
            optionButtonB.setTextOn(String.valueOf(15));
            optionButtonB.setOnClickListener(mCallback6);
            TextBindingAdapter.setText(optionButtonC, String.valueOf(20));
            optionButtonC.setTextOff(String.valueOf(20));
            optionButtonC.setTextOn(String.valueOf(20));
            optionButtonC.setOnClickListener(mCallback7);
            TextBindingAdapter.setText(optionButtonD, String.valueOf(10));
            optionButtonD.setTextOff(String.valueOf(10));
            optionButtonD.setTextOn(String.valueOf(10));
            optionButtonD.setOnClickListener(mCallback5);
            optionButtonE.setOnClickListener(mCallback13);
            optionButtonF.setOnClickListener(mCallback20);
            optionButtonG.setOnClickListener(mCallback18);
            optionButtonH.setOnClickListener(mCallback15);
            optionButtonI.setOnClickListener(mCallback12);
            optionButtonJ.setOnClickListener(mCallback19);
            optionButtonK.setOnClickListener(mCallback17);
            optionButtonL.setOnClickListener(mCallback14);
            optionButtonM.setOnClickListener(mCallback16);
            lastOptionButton.setOnClickListener(mCallback3);
            // The integer tags 0, 1 and 2 equal the index each button's callback passes to
            // toggleDifficulty.
            firstDifficultyButton.setTag(Integer.valueOf(0));
            firstDifficultyButton.setOnClickListener(mCallback9);
            secondDifficultyButton.setTag(Integer.valueOf(1));
            secondDifficultyButton.setOnClickListener(mCallback10);
            thirdDifficultyButton.setTag(Integer.valueOf(2));
            thirdDifficultyButton.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            // The statistics pair is mutually exclusive, since one gets the value and the other
            // its negation. The same holds for the sounds pair further down.
            ViewBindingAdapters.setChecked(cameraModeButton, statisticsOff);
            ViewBindingAdapters.setChecked(modeButtonC, statistics);
        }
        if ((dirtyFlags & 0x20802L) != 0L) {
            // With teams at 3, only cameraModeButtonB is checked. A value outside 2 to 4 leaves
            // all three buttons unchecked.
            ViewBindingAdapters.setChecked(cameraModeButtonB, teams3);
            ViewBindingAdapters.setChecked(modeButtonD, teams2);
            ViewBindingAdapters.setChecked(lastOptionButton, teams4);
        }
        if ((dirtyFlags & 0x21002L) != 0L) {
            // Each round button is checked only for its exact count. For example, rounds 15 checks
            // only optionButtonB, and a value not among 5, 10, 15, 20 or 30 checks none.
            ViewBindingAdapters.setChecked(modeButtonE, rounds5);
            ViewBindingAdapters.setChecked(optionButtonA, rounds30);
            ViewBindingAdapters.setChecked(optionButtonB, rounds15);
            ViewBindingAdapters.setChecked(optionButtonC, rounds20);
            ViewBindingAdapters.setChecked(optionButtonD, rounds10);
        }
        if ((dirtyFlags & 0x22002L) != 0L) {
            ViewBindingAdapters.setChecked(optionButtonE, time45);
            ViewBindingAdapters.setChecked(optionButtonH, time75);
            ViewBindingAdapters.setChecked(optionButtonI, time30);
            ViewBindingAdapters.setChecked(optionButtonL, time60);
            ViewBindingAdapters.setChecked(optionButtonM, time90);
        }
        if ((dirtyFlags & 0x28002L) != 0L) {
            ViewBindingAdapters.setChecked(optionButtonF, soundsOff);
            ViewBindingAdapters.setChecked(optionButtonJ, sounds);
        }
        if (ageRatingFlags != 0L) {
            // optionButtonG stands for the NONE rating and optionButtonK for ADULT, matching
            // callbacks 18 and 17 that write those values.
            ViewBindingAdapters.setChecked(optionButtonG, ageRatingNone);
            ViewBindingAdapters.setChecked(optionButtonK, ageRatingAdult);
        }
        if ((dirtyFlags & 0x20440L) != 0L) {
            // logoIcon shares the teams drawable with no other view. It is applied last but uses
            // the same 0x20440 mask as the read above.
            ImageBindingAdapter.setImageDrawable(logoIcon, teamsImage);
        }
    }

    // Listener Stub Implementations
    public static class ToggleClickListener implements View.OnClickListener {
        private GlobalSettingsFragment value;

        /**
         * Returning null for a null presenter lets the caller pass the result straight to
         * setOnClickListener and thereby remove the listener.
         */
        public ToggleClickListener setValue(GlobalSettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click view to the presenter's dismissSelf. executeBindings installs
            // this object only after a non-null presenter was set.
            this.value.dismissSelf(arg0);
        }
    }

    /**
     * Forwards clicks to the presenter's saveSettings, with the same null-returning setValue as
     * the other listener classes.
     */
    public static class ShowHelpClickListener implements View.OnClickListener {
        private GlobalSettingsFragment value;

        public ShowHelpClickListener setValue(GlobalSettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.saveSettings(arg0);
        }
    }

    /**
     * Same contract as ToggleClickListener; a click goes to openTerms.
     */
    public static class ResetClickListener implements View.OnClickListener {
        private GlobalSettingsFragment value;

        public ResetClickListener setValue(GlobalSettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The click view is passed through unchanged, so the presenter can tell which view was
            // tapped.
            this.value.openTerms(arg0);
        }
    }

    /**
     * Forwards clicks to the presenter's showExplanation. executeBindings attaches it to
     * soundIcon.
     */
    public static class DifficultyClickListener implements View.OnClickListener {
        private GlobalSettingsFragment value;

        public DifficultyClickListener setValue(GlobalSettingsFragment value) {
            this.value = value;
            // A null presenter yields null so the view's listener is cleared rather than left
            // pointing at an old presenter.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showExplanation(arg0);
        }
    }
}
