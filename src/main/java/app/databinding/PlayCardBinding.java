/*
 * Binds a play-card layout to a PlaycardFragment, keeping its views in step with eight observable
 * values the fragment exposes. Change notices arrive through onFieldChange, which routes each
 * local field id to a handler that sets one bit in mDirtyFlags; setSetupBinding and invalidateAll
 * set the view-model and full-rebind bits and request a rebind. executeBindings then snapshots the
 * flags, re-reads and re-registers only the observables whose bits are set, derives visibility,
 * alpha and click state, and writes each view under the same masks. Five small listener classes
 * forward view clicks to fragment methods and are created once, then reused.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import api.misc.OrderedHashMap;

import controls.MenuButton;
import controls.OkButton;
import controls.OpenSansAR;
import controls.OpenSansBold;
import controls.PaperBackRelativeLayout;
import controls.RewardButton;

import objects.Card;
import objects.CardReference;

import pes.vres.R;

import app.screens.BaseScreen;
import app.screens.PlaycardFragment;

import adapters.ClickBindingAdapter;
import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;

public class PlayCardBinding extends RewardsScreenBinding
{
    /**
     * Maps the ids of views without binding tags to their slots in the bindings array (12 to 19);
     * mapBindings fills the lower slots from the tagged views it finds while walking the layout.
     */
    private static final SparseIntArray sViewIdsToTags = new SparseIntArray();
    
    /**
     * Each listener is created lazily on the first bind that has a fragment and is then reused,
     * with setValue only swapping its target fragment.
     */
    private ReportClickListener mReportListener;
    private ExtraTimeClickListener mExtraTimeListener;
    private ReplaceClickListener mReplaceListener;
    private ShareClickListener mShareListener;
    private ReferencesClickListener mReferencesListener;
    /**
     * Pending-change bitmask, read and written only under synchronized(this). Only bits 0 to 9 are
     * ever stored here; higher bits appear only in the local copy that executeBindings works on.
     */
    private long mDirtyFlags;
    
    static
    {
        sViewIdsToTags.put(R.id.playcardBottomButtonsLinearLayout, 12);
        sViewIdsToTags.put(R.id.playcardExtraTimeRewardButton, 13);
        sViewIdsToTags.put(R.id.playcardReplaceCardRewardButton, 14);
        sViewIdsToTags.put(R.id.relativeLayout1, 15);
        sViewIdsToTags.put(R.id.playcardReferencesTitle, 16);
        sViewIdsToTags.put(R.id.playcardReportTitle, 17);
        sViewIdsToTags.put(R.id.answersListView, 18);
        sViewIdsToTags.put(R.id.startViewFragment, 19);
    }
    
    public PlayCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        // Collects twenty view slots in one pass over the layout and hands them to the private
        // constructor, which casts each slot to the view type the superclass expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewIdsToTags));
    }
    
    private PlayCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // 8 is the number of observables this binding can register, matching local ids 0 to 7 in
        // onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 8, (ListView)bindings[18], (OpenSansBold)bindings[9], (OkButton)bindings[2], (RelativeLayout)bindings[6], (ImageView)bindings[11], (LinearLayout)bindings[12], (RewardButton)bindings[13], (MenuButton)bindings[1], (RelativeLayout)bindings[4], (OpenSansAR)bindings[16], (PaperBackRelativeLayout)bindings[0], (RewardButton)bindings[14], (OpenSansAR)bindings[17], (ImageView)bindings[5], (RelativeLayout)bindings[15], (ImageView)bindings[7], (RelativeLayout)bindings[19], (OpenSansBold)bindings[3], (RelativeLayout)bindings[8], (OpenSansBold)bindings[10]);
        // Marks everything dirty during construction; invalidateAll at the end narrows this to the
        // full-rebind bit and schedules the first executeBindings.
        this.mDirtyFlags = -1L;
        // Clears the layout tags mapBindings used to locate these views, then gives the root the
        // binding's own tag.
        this.titleText.setTag(null);
        this.okButton.setTag(null);
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.menuButton.setTag(null);
        this.rewardsLayout.setTag(null);
        this.paperBackLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.checkImage.setTag(null);
        this.claimText.setTag(null);
        this.headerLayout.setTag(null);
        this.headerText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    /**
     * Each handler ignores single-property notices and sets its bit only for field id 0, a change
     * of the whole observable; returning true tells the base class a rebind is needed. The card
     * uses bit value 4, tested by mask 772 to refresh headerText.
     */
    private boolean onChangeViewModelCard(ObservableField<Card> field, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Bit value 128 is part of mask 928, so a readiness change recomputes the root layout's alpha
     * and clickability.
     */
    private boolean onChangeViewModelCardReady(ObservableField<Boolean> field, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Bit value 32 feeds masks 800 and 928, because rewardsLayout, rootLayout and their visibility
     * all depend on the phase.
     */
    private boolean onChangeViewModelPhase(ObservableField<Integer> field, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Bit value 2. Only whole-map notices (field id 0) count, and they toggle rewardsLayout's
     * enabled state and the arrow alpha.
     */
    private boolean onChangeViewModelReferences(OrderedHashMap<CardReference, Boolean> map, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Bit value 64 refreshes arrowImage's drawable.
     */
    private boolean onChangeViewModelReferencesIcon(ObservableField<Drawable> field, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Bit value 8 refreshes checkImage's drawable.
     */
    private boolean onChangeViewModelReportIcon(ObservableField<Drawable> field, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Bit value 1 refreshes iconImage's drawable.
     */
    private boolean onChangeViewModelSliderIcon(ObservableField<Drawable> field, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Bit value 16 rewrites both titleText and claimText.
     */
    private boolean onChangeViewModelTimeText(ObservableField<String> field, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Returns true while any bit is set, including the full-rebind bit that invalidateAll leaves
     * before the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(this.mDirtyFlags != 0L)
            {
                return true;
            }
            
            return false;
        }
    }
    
    /**
     * Copies and clears the flags under the lock, so a change that arrives mid-bind sets fresh
     * bits for the next pass instead of being lost. Every value is first computed into locals, and
     * each observable is re-registered in the same step so the binding listens to the fragment's
     * current instance. The views are then written in a second phase, each write guarded by the
     * mask of the inputs it depends on.
     */
    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized(this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlaycardFragment setupBinding = this.setupBinding;
        // Starts at 1.0 and is changed only by the card-ready block.
        float enabledAlpha = 1.0F;
        ReferencesClickListener referencesClickListener;
        Drawable referencesDrawable;
        boolean phaseStarted;
        Drawable reportDrawable;
        float startedAlpha;
        ExtraTimeClickListener extraTimeClickListener;
        String timeText;
        ShareClickListener shareClickListener;
        int phaseVisibility;
        ReportClickListener reportClickListener;
        String cardTitle;
        ReplaceClickListener replaceClickListener;
        float referencesAlpha;
        boolean hasReferences;
        Drawable sliderDrawable;
        // Bits 0-7 track the observed fields, bit 8 the view model, bit 9 a full rebind.
        if((dirtyFlags & 1023L) != 0L)
        {
            // The share, replace and extra-time listeners depend only on the fragment, so they are
            // refreshed only when bit 8 or 9 is set. With no fragment all three stay null, and the
            // views lose their click listeners.
            if((dirtyFlags & 768L) != 0L && setupBinding != null)
            {
                ShareClickListener shareListener = this.mShareListener;
                if(shareListener == null) {
                    shareListener = new ShareClickListener();
                    this.mShareListener = shareListener;
                }
                // setValue returns null for a null fragment; otherwise it returns the same reused
                // instance, now pointing at this fragment.
                shareClickListener = shareListener.setValue(setupBinding);
                ReplaceClickListener replaceListener = this.mReplaceListener;
                if(replaceListener == null) {
                    replaceListener = new ReplaceClickListener();
                    this.mReplaceListener = replaceListener;
                }
                replaceClickListener = replaceListener.setValue(setupBinding);
                ExtraTimeClickListener extraTimeListener = this.mExtraTimeListener;
                if(extraTimeListener == null) {
                    extraTimeListener = new ExtraTimeClickListener();
                    this.mExtraTimeListener = extraTimeListener;
                }
                extraTimeClickListener = extraTimeListener.setValue(setupBinding);
            }
            else {
                shareClickListener = null;
                replaceClickListener = null;
                extraTimeClickListener = null;
            }
            if((dirtyFlags & 769L) != 0L) {
                ObservableField<Drawable> sliderIconField = setupBinding != null ? setupBinding.getSliderIcon() : null;
                // Registers the current slider-icon field under local id 0, replacing whatever was
                // registered under that id before; a null field leaves nothing observed there.
                this.updateRegistration(0, sliderIconField);
                sliderDrawable = sliderIconField != null ? sliderIconField.get() : null;
            }
            else {
                sliderDrawable = null;
            }
            long referencesFlags = dirtyFlags & 770L;
            if(referencesFlags != 0L) {
                OrderedHashMap<CardReference, Boolean> references = setupBinding != null ? setupBinding.getReferences() : null;
                this.updateRegistration(1, references);
                // A null map counts as non-empty, so the references stay enabled at full alpha.
                // For example, an empty map gives hasReferences false and alpha 0.4.
                boolean noReferences = references != null ? references.isEmpty() : false;
                if(referencesFlags != 0L) {
                    dirtyFlags |= noReferences ? 524288L : 262144L;
                }
                hasReferences = !noReferences;
                referencesAlpha = noReferences ? 0.4F : 1.0F;
            }
            else {
                referencesAlpha = 0.0F;
                hasReferences = false;
            }
            if((dirtyFlags & 772L) != 0L) {
                ObservableField<Card> cardField = setupBinding != null ? setupBinding.getCurrentCard() : null;
                this.updateRegistration(2, cardField);
                Card card = cardField != null ? cardField.get() : null;
                // A missing field or card yields a null title for headerText.
                cardTitle = card != null ? card.getTitle() : null;
            }
            else {
                cardTitle = null;
            }
            if((dirtyFlags & 776L) != 0L) {
                ObservableField<Drawable> reportIconField = setupBinding != null ? setupBinding.getReportIcon() : null;
                this.updateRegistration(3, reportIconField);
                reportDrawable = reportIconField != null ? reportIconField.get() : null;
            }
            else {
                reportDrawable = null;
            }
            if((dirtyFlags & 784L) != 0L) {
                ObservableField<String> timeTextField = setupBinding != null ? setupBinding.getTimeText() : null;
                this.updateRegistration(4, timeTextField);
                timeText = timeTextField != null ? timeTextField.get() : null;
            }
            else {
                timeText = null;
            }
            // Mask 928 adds phase (32) and card ready (128) to the view-model bits, because the
            // root layout's alpha and clickability below depend on both.
            if((dirtyFlags & 928L) != 0L) {
                ObservableField<Integer> phaseField;
                if(setupBinding != null) {
                    ReferencesClickListener referencesListener = this.mReferencesListener;
                    if(referencesListener == null) {
                        referencesListener = new ReferencesClickListener();
                        this.mReferencesListener = referencesListener;
                    }
                    referencesClickListener = referencesListener.setValue(setupBinding);
                    phaseField = setupBinding.getPhase();
                }
                else {
                    phaseField = null;
                    referencesClickListener = null;
                }
                this.updateRegistration(5, phaseField);
                // safeUnbox turns a null phase into 0, so a missing phase behaves as not started.
                int phase = ViewDataBinding.safeUnbox(phaseField != null ? phaseField.get() : null);
                long phaseFlags = dirtyFlags & 800L;
                if(phaseFlags != 0L) {
                    // Phase 2 and above shows rootLayout and rewardsLayout (0 is View.VISIBLE);
                    // phases 0 and 1 remove them (8 is View.GONE).
                    boolean phaseFinished = phase >= 2;
                    if(phaseFlags != 0L) {
                        dirtyFlags |= phaseFinished ? 2048L : 1024L;
                    }
                    phaseVisibility = phaseFinished ? 0 : 8;
                }
                else {
                    phaseVisibility = 0;
                }
                // Any non-zero phase counts as started. The 8192 and 131072 bits set just below
                // are what the card-ready block tests with mask 139264.
                phaseStarted = phase != 0;
                if((dirtyFlags & 928L) != 0L) {
                    if(phaseStarted) {
                        dirtyFlags = dirtyFlags | 8192L | 131072L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 4096L | 65536L;
                    }
                }
                if((dirtyFlags & 800L) != 0L) {
                    dirtyFlags |= phaseStarted ? 2097152L : 1048576L;
                }
                // rewardsLayout is opaque once the phase has started and transparent before it.
                // For example, phase 0 gives 0.0 and phase 3 gives 1.0.
                startedAlpha = (dirtyFlags & 800L) != 0L && phaseStarted ? 1.0F : 0.0F;
            }
            else {
                referencesClickListener = null;
                phaseStarted = false;
                phaseVisibility = 0;
                startedAlpha = 0.0F;
            }
            if((dirtyFlags & 832L) != 0L) {
                ObservableField<Drawable> referencesIconField = setupBinding != null ? setupBinding.getReferencesIcon() : null;
                this.updateRegistration(6, referencesIconField);
                referencesDrawable = referencesIconField != null ? referencesIconField.get() : null;
            }
            else {
                referencesDrawable = null;
            }
            // The report listener uses mask 800 because it is applied together with
            // rewardsLayout's phase-driven state.
            if((dirtyFlags & 800L) != 0L && setupBinding != null) {
                ReportClickListener reportListener = this.mReportListener;
                if(reportListener == null) {
                    reportListener = new ReportClickListener();
                    this.mReportListener = reportListener;
                }
                reportClickListener = reportListener.setValue(setupBinding);
            }
            else {
                reportClickListener = null;
            }
        }
        else
        {
            reportClickListener = null;
            shareClickListener = null;
            replaceClickListener = null;
            timeText = null;
            extraTimeClickListener = null;
            sliderDrawable = null;
            referencesClickListener = null;
            cardTitle = null;
            reportDrawable = null;
            referencesDrawable = null;
            phaseStarted = false;
            hasReferences = false;
            phaseVisibility = 0;
            referencesAlpha = 0.0F;
            startedAlpha = 0.0F;
        }
        
        boolean cardNotReady;
        // Card readiness is read, and registered under id 7, only when the phase has started,
        // because bits 8192 and 131072 are set only on that branch. Before that, the root alpha is
        // 0 regardless.
        if((dirtyFlags & 139264L) != 0L) {
            ObservableField<Boolean> cardReady = setupBinding != null ? setupBinding.getCardReady() : null;
            this.updateRegistration(7, cardReady);
            // A null readiness unboxes to false, so a missing value counts as not ready.
            cardNotReady = !ViewDataBinding.safeUnbox(cardReady != null ? cardReady.get() : null);
            if((dirtyFlags & 8192L) != 0L) {
                dirtyFlags |= cardNotReady ? 32768L : 16384L;
            }
            if((dirtyFlags & 8192L) != 0L) {
                // A ready card lowers the alpha to 0.5, while a card that is not ready keeps 1.0.
                if(!cardNotReady) {
                    enabledAlpha = 0.5F;
                }
            }
            else {
                enabledAlpha = 0.0F;
            }
        }
        else {
            cardNotReady = false;
            enabledAlpha = 0.0F;
        }
        
        long rootFlags = dirtyFlags & 928L;
        boolean rootClickable;
        float rootAlpha;
        if(rootFlags != 0L) {
            // Clickable only when the phase has started and the card is not ready. For example,
            // phase 1 with cardReady false gives clickable and alpha 1.0; phase 1 with cardReady
            // true gives not clickable and alpha 0.5; phase 0 gives not clickable and alpha 0.0.
            rootClickable = !phaseStarted ? false : cardNotReady;
            rootAlpha = phaseStarted ? enabledAlpha : 0.0F;
        }
        else {
            rootAlpha = 0.0F;
            rootClickable = false;
        }
        
        // Both text views show the same time string, so a single change of bit 16 updates both.
        if((dirtyFlags & 784L) != 0L) {
            TextBindingAdapter.setText(this.titleText, timeText);
            TextBindingAdapter.setText(this.claimText, timeText);
        }
        
        // These writes share mask 768 with the listener creation above, so they run only on a new
        // fragment or a full rebind.
        if((dirtyFlags & 768L) != 0L) {
            this.okButton.setOnClickListener(extraTimeClickListener);
            // iconImage and headerLayout share one listener instance.
            this.iconImage.setOnClickListener(shareClickListener);
            this.menuButton.setOnClickListener(replaceClickListener);
            this.headerLayout.setOnClickListener(shareClickListener);
        }
        
        // rewardsLayout's visibility, report listener and alpha all follow the phase; its enabled
        // state is set separately from the references map further down.
        if((dirtyFlags & 800L) != 0L) {
            BaseScreen.setViewVisibility(this.rootLayout, phaseVisibility);
            BaseScreen.setViewVisibility(this.rewardsLayout, phaseVisibility);
            ClickBindingAdapter.setClickListener(this.rewardsLayout, reportClickListener, phaseStarted);
            // setAlpha is guarded by API level 11, where View.setAlpha first appeared.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rewardsLayout.setAlpha(startedAlpha);
            }
        }
        
        if(rootFlags != 0L) {
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(rootAlpha);
            }
            
            // The references listener is handed to the adapter with rootClickable as its flag.
            ClickBindingAdapter.setClickListener(this.rootLayout, referencesClickListener, rootClickable);
        }
        
        if((dirtyFlags & 769L) != 0L) {
            ImageBindingAdapter.setImageDrawable(this.iconImage, sliderDrawable);
        }
        
        if((770L & dirtyFlags) != 0L) {
            // An empty map disables rewardsLayout and dims arrowImage to 0.4; a null or non-empty
            // map enables it at 1.0.
            this.rewardsLayout.setEnabled(hasReferences);
            
            if(ViewDataBinding.getBuildSdkInt() >= 11) {
                this.arrowImage.setAlpha(referencesAlpha);
            }
        }
        
        if((832L & dirtyFlags) != 0L) {
            ImageBindingAdapter.setImageDrawable(this.arrowImage, referencesDrawable);
        }
        
        if((776L & dirtyFlags) != 0L) {
            ImageBindingAdapter.setImageDrawable(this.checkImage, reportDrawable);
        }
        
        if((dirtyFlags & 772L) != 0L) {
            TextBindingAdapter.setText(this.headerText, cardTitle);
        }
    }
    
    /**
     * Routes a notice by the local id it was registered under in executeBindings (0 slider icon
     * through 7 card ready) to the handler that sets the matching bit. Unknown ids return false,
     * so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch(localFieldId)
        {
            case 0:
            {
                return this.onChangeViewModelSliderIcon((ObservableField)object, fieldId);
            }
            case 1:
            {
                return this.onChangeViewModelReferences((OrderedHashMap)object, fieldId);
            }
            case 2:
            {
                return this.onChangeViewModelCard((ObservableField)object, fieldId);
            }
            case 3:
            {
                return this.onChangeViewModelReportIcon((ObservableField)object, fieldId);
            }
            case 4:
            {
                return this.onChangeViewModelTimeText((ObservableField)object, fieldId);
            }
            case 5:
            {
                return this.onChangeViewModelPhase((ObservableField)object, fieldId);
            }
            case 6:
            {
                return this.onChangeViewModelReferencesIcon((ObservableField)object, fieldId);
            }
            case 7:
            {
                return this.onChangeViewModelCardReady((ObservableField)object, fieldId);
            }
            default:
            {
                return false;
            }
        }
    }
    
    /**
     * Sets only the full-rebind bit. Every field mask in executeBindings contains it, so the next
     * pass recomputes everything; a rebind is then scheduled.
     */
    public void invalidateAll()
    {
        synchronized(this)
        {
            this.mDirtyFlags = 512L;
        }
        
        this.requestRebind();
    }
    
    /**
     * Stores the fragment before setting bit 8, so the next pass reads it. The old fragment's
     * observables stay registered until that pass re-registers each local id against the new one.
     */
    @Override
    public void setSetupBinding(PlaycardFragment viewModel)
    {
        this.setupBinding = viewModel;
        synchronized(this)
        {
            this.mDirtyFlags |= 256L;
        }
        
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    /**
     * Each listener class keeps the fragment handed to setValue and forwards clicks to it. onClick
     * relies on that fragment being non-null, which holds because executeBindings calls setValue
     * only with a non-null fragment.
     */
    public static class ExtraTimeClickListener implements View.OnClickListener
    {
        private PlaycardFragment viewModel;
        
        public ExtraTimeClickListener setValue(PlaycardFragment value)
        {
            this.viewModel = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(View view)
        {
            // Attached to okButton.
            this.viewModel.onScoreClick(view);
        }
    }
    
    public static class ReferencesClickListener implements View.OnClickListener
    {
        private PlaycardFragment viewModel;
        
        public ReferencesClickListener setValue(PlaycardFragment value)
        {
            this.viewModel = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(View view)
        {
            // Attached to rootLayout.
            this.viewModel.onReferencesClick(view);
        }
    }
    
    public static class ReplaceClickListener implements View.OnClickListener
    {
        private PlaycardFragment viewModel;
        
        public ReplaceClickListener setValue(PlaycardFragment value)
        {
            this.viewModel = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(View view)
        {
            // Attached to menuButton.
            this.viewModel.onMenuClick(view);
        }
    }
    
    public static class ReportClickListener implements View.OnClickListener
    {
        private PlaycardFragment viewModel;
        
        public ReportClickListener setValue(PlaycardFragment value)
        {
            this.viewModel = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(View view)
        {
            // Attached to rewardsLayout.
            this.viewModel.showReferences(view);
        }
    }
    
    public static class ShareClickListener implements View.OnClickListener
    {
        private PlaycardFragment viewModel;
        
        public ShareClickListener setValue(PlaycardFragment value)
        {
            this.viewModel = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(View view)
        {
            // Attached to both iconImage and headerLayout.
            this.viewModel.toggleOverlay(view);
        }
    }
    
}
