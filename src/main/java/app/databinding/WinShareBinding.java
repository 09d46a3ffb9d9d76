/*
 * Keeps a win screen's title, score text, logo, subtitle, two share icons and four clickable views
 * in step with a WinFragment. Ten observable fields of the fragment sit in slots 0 to 9, and each
 * slot owns one bit of dirtyFlags. Bit 10 marks a new view model and bit 11 a full rebind. A field
 * change goes through onFieldChange to its handler, which sets that slot's bit and triggers a
 * rebind. executeBindings then takes and clears the flags under the lock, re-reads only the marked
 * fields and pushes each value to its view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;

import app.screens.BaseScreen;
import app.screens.WinFragment;

public class WinShareBinding extends GameMenuBindingBase {

    /**
     * Slots 9 to 18 are found by these ids. Slots 0 to 8 are the nine views found by binding tags,
     * whose tags the constructor clears.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(pes.vres.R.id.scrollView1, 9);
        viewIdToIndex.put(pes.vres.R.id.RelativeLayout1, 10);
        viewIdToIndex.put(pes.vres.R.id.shareView, 11);
        viewIdToIndex.put(pes.vres.R.id.shareHeader, 12);
        viewIdToIndex.put(pes.vres.R.id.totalScoreListView, 13);
        viewIdToIndex.put(pes.vres.R.id.winviewTwiiterHack, 14);
        viewIdToIndex.put(pes.vres.R.id.winviewFbHack, 15);
        viewIdToIndex.put(pes.vres.R.id.winViewLL1, 16);
        viewIdToIndex.put(pes.vres.R.id.winShareContainer, 17);
        viewIdToIndex.put(pes.vres.R.id.winViewLoginButton, 18);
    }
    /**
     * One instance of each is made on the first bind that has a view model. Later binds point the
     * same objects at the current fragment.
     */
    private AlertClickListener alertListener;
    private FacebookClickListener facebookListener;
    private ShareClickListener shareListener;
    private ScoreClickListener scoreListener;
    // bits 0-9: observed fields, bit 10: view model, bit 11: full rebind
    private long dirtyFlags = -1;
    /**
     * mapBindings fills 19 slots from root before the private constructor casts them to their view
     * types.
     */
    public WinShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdToIndex));
    }
    /**
     * Slot 0, fbShareEnabled. Field id 0 means the field's value changed: this sets bit 0x1 and
     * returns true so a rebind is scheduled. Other ids are ignored. Every handler below uses 1
     * shifted left by its slot number as its bit.
     */
    private boolean onObservable0Changed(androidx.databinding.ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, twitterShareEnabled, bit 0x200. The 0xe00 mask in executeBindings tests this bit.
     */
    private boolean onObservable9Changed(androidx.databinding.ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, fbShareIcon, bit 0x40. It drives backgroundImage's drawable.
     */
    private boolean onObservable6Changed(androidx.databinding.ObservableField<Drawable> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, fbShareAlpha, bit 0x20. It drives backgroundImage's alpha.
     */
    private boolean onObservable5Changed(androidx.databinding.ObservableField<Float> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, headerText, bit 0x4. It drives titleText.
     */
    private boolean onObservable2Changed(androidx.databinding.ObservableField<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, winIcon, bit 0x80. It drives logoImage.
     */
    private boolean onObservable7Changed(androidx.databinding.ObservableField<Drawable> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, shareText, bit 0x2. It drives subtitle.
     */
    private boolean onObservable1Changed(androidx.databinding.ObservableField<String> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, scoreText, bit 0x100. The 0xd00 mask tests this bit, and it drives
     * showContributorsText.
     */
    private boolean onObservable8Changed(androidx.databinding.ObservableField<Spanned> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, twitterShareIcon, bit 0x8. It drives shadowImage's drawable.
     */
    private boolean onObservable3Changed(androidx.databinding.ObservableField<Drawable> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, twitterShareAlpha, bit 0x10. It drives shadowImage's alpha.
     */
    private boolean onObservable4Changed(androidx.databinding.ObservableField<Float> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 is in every mask in executeBindings. A new fragment therefore re-reads all ten
     * fields, moves each registration to its observables and rebuilds the four click targets.
     * Property id 30 is reported to this binding's own listeners.
     */
    @Override
    public void setViewModel(WinFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * 0x800 is also in every mask, so assigning it alone forces a full bind. The constructor
     * relies on this for the first pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Worked example: if only twitterShareEnabled changed, the flags are 0x200. 0x200 & 0xe00 is
     * nonzero while every other mask gives 0, so only that field is re-read and only shadowImage's
     * enabled state is set. After setViewModel the flags hold 0x400, and every branch runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A field that changes during the bind
        // sets a new bit and triggers a later pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WinFragment viewModel = this.viewModel;
        // The primitive locals start at false and 0f. They are written and used under the same
        // mask, so a default reaches a view only when its field was actually re-read.
        boolean observableFbShareEnabledGetBoolean = false;
        java.lang.String observableShareTextGetString = null;
        java.lang.String observableHeaderTextGetString = null;
        android.graphics.drawable.Drawable observableTwitterShareIconAndroidGraphicsDrawableDrawable = null;
        float observableTwitterShareAlphaGetFloat = 0f;
        float observableFbShareAlphaGetFloat = 0f;
        android.graphics.drawable.Drawable observableFbShareIconAndroidGraphicsDrawableDrawable = null;
        android.graphics.drawable.Drawable observableWinIconAndroidGraphicsDrawableDrawable = null;
        android.text.Spanned observableScoreTextAndroidTextSpanned = null;
        boolean observableTwitterShareEnabledGetBoolean = false;
        AlertClickListener viewModelAlertExitAndroidViewViewOnClickListener = null;
        FacebookClickListener viewModelFacebookPlayAgainAndroidViewViewOnClickListener = null;
        ShareClickListener viewModelTwitterShareClickAndroidViewViewOnClickListener = null;
        ScoreClickListener viewModelFacebookShareClickAndroidViewViewOnClickListener = null;

        // 0xfff covers all twelve bits. Each inner mask is 0xc00 plus one field's bit, so a new
        // model or a full rebind enters every branch.
        if ((dirtyFlags & 0xfffL) != 0) {

            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.databinding.ObservableField<Boolean> viewModelFbShareEnabled = null;
                if (viewModel != null) {
                    // read viewModel.fbShareEnabled
                    viewModelFbShareEnabled = viewModel.getFbShareEnabled();
                }
                // updateRegistration makes slot 0 watch the current observable and stops watching
                // the previous one. With no view model, null clears the slot.
                updateRegistration(0, viewModelFbShareEnabled);
                // safeUnbox turns a missing field or a null value into false. With no view model,
                // setViewEnabled therefore receives false for backgroundImage.
                observableFbShareEnabledGetBoolean = ViewDataBinding.safeUnbox(viewModelFbShareEnabled != null ? viewModelFbShareEnabled.get() : null);
            }

            if ((dirtyFlags & 0xc02L) != 0) {
                androidx.databinding.ObservableField<String> viewModelShareText = null;
                if (viewModel != null) {
                    // read viewModel.shareText
                    viewModelShareText = viewModel.getShareText();
                }
                updateRegistration(1, viewModelShareText);
                if (viewModelShareText != null) {
                    observableShareTextGetString = viewModelShareText.get();
                }
            }

            // The click targets depend only on the model, so they follow bits 10 and 11 alone.
            // With no model all four stay null, and the views' click listeners are cleared when
            // set below.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                // read viewModel::onExitClick
                viewModelAlertExitAndroidViewViewOnClickListener = (((alertListener == null) ? (alertListener = new AlertClickListener()) : alertListener).setValue(viewModel));
                // read viewModel::onPlayAgainClick
                viewModelFacebookPlayAgainAndroidViewViewOnClickListener = (((facebookListener == null) ? (facebookListener = new FacebookClickListener()) : facebookListener).setValue(viewModel));
                // read viewModel::onTwitterShareClick
                viewModelTwitterShareClickAndroidViewViewOnClickListener = (((shareListener == null) ? (shareListener = new ShareClickListener()) : shareListener).setValue(viewModel));
                // read viewModel::onFacebookShareClick
                viewModelFacebookShareClickAndroidViewViewOnClickListener = (((scoreListener == null) ? (scoreListener = new ScoreClickListener()) : scoreListener).setValue(viewModel));
            }

            if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.ObservableField<String> viewModelHeaderText = null;
                if (viewModel != null) {
                    // read viewModel.headerText
                    viewModelHeaderText = viewModel.getHeaderText();
                }
                updateRegistration(2, viewModelHeaderText);
                if (viewModelHeaderText != null) {
                    observableHeaderTextGetString = viewModelHeaderText.get();
                }
            }

            if ((dirtyFlags & 0xc08L) != 0) {
                androidx.databinding.ObservableField<Drawable> viewModelTwitterShareIcon = null;
                if (viewModel != null) {
                    // read viewModel.twitterShareIcon
                    viewModelTwitterShareIcon = viewModel.getTwitterShareIcon();
                }
                updateRegistration(3, viewModelTwitterShareIcon);
                if (viewModelTwitterShareIcon != null) {
                    observableTwitterShareIconAndroidGraphicsDrawableDrawable = viewModelTwitterShareIcon.get();
                }
            }

            if ((dirtyFlags & 0xc10L) != 0) {
                androidx.databinding.ObservableField<Float> viewModelTwitterShareAlpha = null;
                if (viewModel != null) {
                    // read viewModel.twitterShareAlpha
                    viewModelTwitterShareAlpha = viewModel.getTwitterShareAlpha();
                }
                updateRegistration(4, viewModelTwitterShareAlpha);
                // A missing field or a null Float unboxes to 0f, which is the value handed to
                // setViewAlpha for shadowImage.
                observableTwitterShareAlphaGetFloat = ViewDataBinding.safeUnbox(viewModelTwitterShareAlpha != null ? viewModelTwitterShareAlpha.get() : null);
            }

            if ((dirtyFlags & 0xc20L) != 0) {
                androidx.databinding.ObservableField<Float> viewModelFbShareAlpha = null;
                if (viewModel != null) {
                    // read viewModel.fbShareAlpha
                    viewModelFbShareAlpha = viewModel.getFbShareAlpha();
                }
                updateRegistration(5, viewModelFbShareAlpha);
                // fbShareAlpha follows the same rule: a missing field or null value gives 0f for
                // backgroundImage.
                observableFbShareAlphaGetFloat = ViewDataBinding.safeUnbox(viewModelFbShareAlpha != null ? viewModelFbShareAlpha.get() : null);
            }

            if ((dirtyFlags & 0xc40L) != 0) {
                androidx.databinding.ObservableField<Drawable> viewModelFbShareIcon = null;
                if (viewModel != null) {
                    // read viewModel.fbShareIcon
                    viewModelFbShareIcon = viewModel.getFbShareIcon();
                }
                updateRegistration(6, viewModelFbShareIcon);
                if (viewModelFbShareIcon != null) {
                    observableFbShareIconAndroidGraphicsDrawableDrawable = viewModelFbShareIcon.get();
                }
            }

            if ((dirtyFlags & 0xc80L) != 0) {
                androidx.databinding.ObservableField<Drawable> viewModelWinIcon = null;
                if (viewModel != null) {
                    // read viewModel.winIcon
                    viewModelWinIcon = viewModel.getWinIcon();
                }
                updateRegistration(7, viewModelWinIcon);
                if (viewModelWinIcon != null) {
                    observableWinIconAndroidGraphicsDrawableDrawable = viewModelWinIcon.get();
                }
            }

            // 0xd00 is 0xc00 plus bit 8, scoreText's bit.
            if ((dirtyFlags & 0xd00L) != 0) {
                androidx.databinding.ObservableField<Spanned> viewModelScoreText = null;
                if (viewModel != null) {
                    // read viewModel.scoreText
                    viewModelScoreText = viewModel.getScoreText();
                }
                updateRegistration(8, viewModelScoreText);
                if (viewModelScoreText != null) {
                    observableScoreTextAndroidTextSpanned = viewModelScoreText.get();
                }
            }

            // 0xe00 is 0xc00 plus bit 9, twitterShareEnabled's bit.
            if ((dirtyFlags & 0xe00L) != 0) {
                androidx.databinding.ObservableField<Boolean> viewModelTwitterShareEnabled = null;
                if (viewModel != null) {
                    // read viewModel.twitterShareEnabled
                    viewModelTwitterShareEnabled = viewModel.getTwitterShareEnabled();
                }
                updateRegistration(9, viewModelTwitterShareEnabled);
                // A missing field or null value unboxes to false, as with fbShareEnabled.
                observableTwitterShareEnabledGetBoolean = ViewDataBinding.safeUnbox(viewModelTwitterShareEnabled != null ? viewModelTwitterShareEnabled.get() : null);
            }
        }
        // Each view is written under the same mask its value was read under, so no untouched view
        // is reset.
        if ((dirtyFlags & 0xc04L) != 0) {
            TextBindingAdapter.setText(this.titleText, observableHeaderTextGetString);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextBindingAdapter.setText(this.showContributorsText, observableScoreTextAndroidTextSpanned);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.logoImage, observableWinIconAndroidGraphicsDrawableDrawable);
        }
        // menuButton calls onExitClick, backgroundImage calls onFacebookShareClick, shadowImage
        // calls onTwitterShareClick and replayButton calls onPlayAgainClick. All four are replaced
        // together.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.menuButton.setOnClickListener(viewModelAlertExitAndroidViewViewOnClickListener);
            this.backgroundImage.setOnClickListener(viewModelFacebookShareClickAndroidViewViewOnClickListener);
            this.shadowImage.setOnClickListener(viewModelTwitterShareClickAndroidViewViewOnClickListener);
            this.replayButton.setOnClickListener(viewModelFacebookPlayAgainAndroidViewViewOnClickListener);
        }
        // backgroundImage takes the fbShare alpha, icon and enabled values, and shadowImage takes
        // the twitterShare ones. Each property has its own mask, so one can change without
        // touching the others.
        if ((dirtyFlags & 0xc20L) != 0) {
            BaseScreen.setViewAlpha(this.backgroundImage, observableFbShareAlphaGetFloat);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.backgroundImage, observableFbShareIconAndroidGraphicsDrawableDrawable);
        }
        // The enabled states go through BaseScreen.setViewEnabled with the unboxed values computed
        // above.
        if ((dirtyFlags & 0xc01L) != 0) {
            BaseScreen.setViewEnabled(this.backgroundImage, observableFbShareEnabledGetBoolean);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            BaseScreen.setViewAlpha(this.shadowImage, observableTwitterShareAlphaGetFloat);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.shadowImage, observableTwitterShareIconAndroidGraphicsDrawableDrawable);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            BaseScreen.setViewEnabled(this.shadowImage, observableTwitterShareEnabledGetBoolean);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextBindingAdapter.setText(this.subtitle, observableShareTextGetString);
        }
    }
    /**
     * Returns true while any bit is set, including the -1 start value, until executeBindings
     * clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Dispatches by the slot number used in updateRegistration, casting the observable to that
     * slot's field type. Slots outside 0 to 9 return false and request no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservable0Changed((androidx.databinding.ObservableField<Boolean>) observable, fieldId);
            case 1 :
                return onObservable1Changed((androidx.databinding.ObservableField<String>) observable, fieldId);
            case 2 :
                return onObservable2Changed((androidx.databinding.ObservableField<String>) observable, fieldId);
            case 3 :
                return onObservable3Changed((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) observable, fieldId);
            case 4 :
                return onObservable4Changed((androidx.databinding.ObservableField<Float>) observable, fieldId);
            case 5 :
                return onObservable5Changed((androidx.databinding.ObservableField<Float>) observable, fieldId);
            case 6 :
                return onObservable6Changed((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) observable, fieldId);
            case 7 :
                return onObservable7Changed((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) observable, fieldId);
            case 8 :
                return onObservable8Changed((androidx.databinding.ObservableField<android.text.Spanned>) observable, fieldId);
            case 9 :
                return onObservable9Changed((androidx.databinding.ObservableField<Boolean>) observable, fieldId);
        }
        return false;
    }

    /**
     * Passes 10 observable slots and the views cast from their mapped slots: 0 to 8 from tags, 9
     * to 18 from ids.
     */
    private WinShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 10
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (controls.OpenSansBoldAR) bindings[2]
            , (controls.OpenSans) bindings[3]
            , (android.widget.ListView) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.twitter.sdk.android.core.identity.TwitterLoginButton) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (controls.WinMenuButton) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (controls.PaperBackRelativeLayout) bindings[0]
            , (controls.WinReplayButton) bindings[8]
            , (controls.OpenSansBoldAR) bindings[4]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[14]
            );
        // Clears the binding tags on the nine tagged views, which mapBindings used to find them.
        this.titleText.setTag(null);
        this.showContributorsText.setTag(null);
        this.logoImage.setTag(null);
        this.menuButton.setTag(null);
        this.backgroundImage.setTag(null);
        this.shadowImage.setTag(null);
        this.paperBackground.setTag(null);
        this.replayButton.setTag(null);
        this.subtitle.setTag(null);
        // setRootTag links this binding to root, and invalidateAll sets bit 0x800 so the first
        // pass binds everything.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sends menuButton clicks to the held fragment's onExitClick. setValue returns null for a null
     * value, so its result can go straight to setOnClickListener.
     */
    public static class AlertClickListener implements android.view.View.OnClickListener{
        private WinFragment value;
        public AlertClickListener setValue(WinFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExitClick(arg0); 
        }
    }public static class FacebookClickListener implements android.view.View.OnClickListener{
        /**
         * Fragment whose onPlayAgainClick receives replayButton clicks. It is set on each bind
         * that has a model.
         */
        private WinFragment value;
        public WinShareBinding.FacebookClickListener setValue(WinFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPlayAgainClick(arg0); 
        }
    }public static class ShareClickListener implements android.view.View.OnClickListener{
        /**
         * Fragment whose onTwitterShareClick receives shadowImage clicks.
         */
        private WinFragment value;
        public ShareClickListener setValue(WinFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTwitterShareClick(arg0); 
        }
    }public static class ScoreClickListener implements android.view.View.OnClickListener{
        /**
         * Fragment whose onFacebookShareClick receives backgroundImage clicks.
         */
        private WinFragment value;
        public ScoreClickListener setValue(WinFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFacebookShareClick(arg0); 
        }
    }
}
