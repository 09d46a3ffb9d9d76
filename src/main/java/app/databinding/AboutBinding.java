/*
 * Connects an about-screen view model to views inherited from LargeLayoutBinding. Three observable
 * fields (icon, credits, title) feed the logo image and two text views, and two reusable click
 * listeners forward clicks to the view model. Setters and field-change callbacks only OR bits into
 * dirtyFlags under the instance lock and request a rebind. executeBindings() takes and clears
 * those bits in one step, re-reads only the parts whose masks match, re-registers observers for
 * slots 0 to 2, and then pushes the values to the views. The constructor resolves 17 views from
 * the root and calls invalidateAll(), so the first pass binds everything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;

import pes.vres.R;

import app.screens.BaseScreen;
import app.screens.PopupScreen;

/**
 * Dirty bits: 0x1 icon, 0x2 credits, 0x4 title, 0x8 view model replaced, 0x10 full rebind. Each
 * mask in executeBindings() joins a field's bit with 0x8 and 0x10, so a new view model or full
 * rebind refreshes everything that reads it.
 */
public class AboutBinding extends LargeLayoutBinding {
    
    /**
     * Maps the ids of views that have no binding expression to slots 8 to 16 of the bindings
     * array, so mapBindings can place them by id.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    /**
     * Created lazily in executeBindings() and kept across passes; later passes only swap its view
     * model.
     */
    private AltActionClickListener secondaryListener;
    
    /**
     * Lazily created and reused like secondaryListener; attached to footerLayout and extraLayout.
     */
    private ActionClickListener primaryListener;
    
    /**
     * The all-ones start value is overwritten in the constructor by invalidateAll(), which leaves
     * only 0x10 set.
     */
    private long dirtyFlags = -1;
    
    public static class ActionClickListener implements android.view.View.OnClickListener {
        
        private app.screens.AboutScreen viewModel;
        
        /**
         * Returns null for a null view model, so a caller that passes the result straight to
         * setOnClickListener removes click handling instead of installing a listener with nothing
         * to call.
         */
        public ActionClickListener setViewModel(app.screens.AboutScreen value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(android.view.View view) {
            // Relies on setViewModel having stored a non-null view model before this listener was
            // attached to a view.
            this.viewModel.sendFeedbackEmail(view);
        }
    }
    
    public static class AltActionClickListener implements android.view.View.OnClickListener {
        
        private app.screens.AboutScreen viewModel;
        
        public AltActionClickListener setViewModel(app.screens.AboutScreen value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onCloseClicked(view);
        }
    }
    
    // Views without binding expressions, mapped to their index in the bindings array
    static {
        AboutBinding.VIEW_IDS.put(R.id.aboutViewRL, 8);
        
        AboutBinding.VIEW_IDS.put(R.id.aboutShowContibutorsTextView, 9);
        
        AboutBinding.VIEW_IDS.put(R.id.aboutViewButtonsLL, 10);
        
        AboutBinding.VIEW_IDS.put(R.id.aboutGameTitle, 11);
        
        AboutBinding.VIEW_IDS.put(R.id.ScrollView01, 12);
        
        AboutBinding.VIEW_IDS.put(R.id.aboutContributorsLL, 13);
        
        AboutBinding.VIEW_IDS.put(R.id.openSansBoldAR1, 14);
        
        AboutBinding.VIEW_IDS.put(R.id.scrollView1, 15);
        
        AboutBinding.VIEW_IDS.put(R.id.aboutContributorsTextView, 16);
    }
    
    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, slots 0 to 16; the private constructor casts each
        // slot by its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, AboutBinding.VIEW_IDS));
    }
    
    /**
     * Only field id 0, the whole value changing, marks the icon dirty; any other id returns false
     * and schedules nothing.
     */
    private boolean onChangeViewModelDrawable(ObservableField<Drawable> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelSpanned(ObservableField<Spanned> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(app.screens.AboutScreen ViewModel) {
        // Bit 0x8 matches every mask in executeBindings(), so the next pass re-reads all three
        // fields from the new model and re-points both listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, yet every mask tested in executeBindings() includes it, so one call
            // re-runs all bindings; the touch-handler binding runs on this bit alone.
            dirtyFlags = 16;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AltActionClickListener ViewModelOnCloseClickedViewAndroidViewView = null;
        ActionClickListener ViewModelSendFeedbackEmailViewAndroidViewView = null;
        ObservableField<Drawable> ViewModelIcon = null;
        Spanned ViewModelCreditsGet = null;
        Drawable ViewModelIconGet = null;
        ObservableField<Spanned> ViewModelCredits = null;
        String ViewModelTitleGet = null;
        ObservableField<String> ViewModelTitle = null;
        app.screens.AboutScreen ViewModel = this.viewModel;
        
        // 0x1f covers every bit, so this skips all view-model reads when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            
            if ((dirtyFlags & 0x19L) != 0) {
                
                if (ViewModel != null) {
                    // read ViewModel.icon
                    ViewModelIcon = ViewModel.getIcon();
                }
                // Runs even when ViewModelIcon is null, so a replaced or cleared view model drops
                // the observer on the old field; slot 0 routes later changes to case 0 of
                // onFieldChange.
                this.updateRegistration(0, ViewModelIcon);
                
                if (ViewModelIcon != null) {
                    // read ViewModel.icon.get()
                    ViewModelIconGet = ViewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                
                if (ViewModel != null) {
                    // read ViewModel.credits
                    ViewModelCredits = ViewModel.getCredits();
                }
                this.updateRegistration(1, ViewModelCredits);
                
                if (ViewModelCredits != null) {
                    // read ViewModel.credits.get()
                    ViewModelCreditsGet = ViewModelCredits.get();
                }
            }
            // With a null view model both locals stay null, so the views below get null listeners
            // and stop reacting to clicks.
            if ((dirtyFlags & 0x18L) != 0) {
                
                
                if (ViewModel != null) {
                    // read (ViewModel::onCloseClicked)::viewModel
                    secondaryListener = ( secondaryListener == null ? new AltActionClickListener() :  secondaryListener);
                    ViewModelOnCloseClickedViewAndroidViewView = secondaryListener.setViewModel(ViewModel);
                    // read (ViewModel::sendFeedbackEmail)::viewModel
                    primaryListener = ( primaryListener == null ? new ActionClickListener() :  primaryListener);
                    ViewModelSendFeedbackEmailViewAndroidViewView = primaryListener.setViewModel(ViewModel);
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                
                if (ViewModel != null) {
                    // read ViewModel.title
                    ViewModelTitle = ViewModel.getTitle();
                }
                this.updateRegistration(2, ViewModelTitle);
                
                if (ViewModelTitle != null) {
                    // read ViewModel.title.get()
                    ViewModelTitleGet = ViewModelTitle.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            
            // For example, setViewModel(null) sets 0x8, 0x18 matches, and all four views have
            // their click listeners cleared in this step.
            this.footerLayout.setOnClickListener(ViewModelSendFeedbackEmailViewAndroidViewView);
            this.okButton.setOnClickListener(ViewModelOnCloseClickedViewAndroidViewView);
            this.closeButton.setOnClickListener(ViewModelOnCloseClickedViewAndroidViewView);
            this.extraLayout.setOnClickListener(ViewModelSendFeedbackEmailViewAndroidViewView);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            
            TextBindingAdapter.setText(this.footerText, ViewModelCreditsGet);
        }
        // Runs only on a full rebind because the touch listener does not depend on the view model.
        if ((dirtyFlags & 0x10L) != 0) {
            
            BaseScreen.setTouchListener(this.bottomOverlay, PopupScreen.touchConsumer);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            
            TextBindingAdapter.setText(this.secondaryActionText, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            
            // For example, calling icon.set(d) leads to onFieldChange(0, …, 0) and sets 0x1; of
            // all the masks only 0x19 and 0x1f match, so only the icon is re-read and only this
            // view is updated.
            ImageBindingAdapter.setImageDrawable(this.logoImage, ViewModelIconGet);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases must match the slot ids given to updateRegistration in executeBindings(); an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                // Each case must use the slot number that executeBindings() passes to
                // updateRegistration for the same field; the casts are unchecked.
                return this.onChangeViewModelDrawable((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return this.onChangeViewModelSpanned((ObservableField<Spanned>) object, fieldId);
            case 2 :
                return this.onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    
    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding registers; each bindings index is cast
        // to the view type the superclass expects in that position.
        super(bindingComponent, root, 3
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (controls.OpenSans) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (controls.OpenSans) bindings[7]
            , (controls.OpenSansBoldAR) bindings[11]
            , (controls.OkButton) bindings[2]
            , (controls.OpenSansBold) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (controls.CloseButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (controls.OpenSansBoldAR) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (controls.OpenSansBold) bindings[14]
            , (android.widget.ScrollView) bindings[15]
            );
        // Clears the layout tags that mapBindings used to find these bound views, leaving each
        // view's tag free for other uses.
        this.footerLayout.setTag(null);
        this.footerText.setTag(null);
        this.okButton.setTag(null);
        this.closeButton.setTag(null);
        this.bottomOverlay.setTag(null);
        this.secondaryActionText.setTag(null);
        this.logoImage.setTag(null);
        this.extraLayout.setTag(null);
        setRootTag(root);
        // invalidate all
        this.invalidateAll();
    }
}
