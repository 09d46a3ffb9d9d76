/*
 * Keeps an alert panel's icon, title and subtitle views in step with three observable fields of an
 * AlertView. Slots 0, 1 and 2 hold the HTML message, the plain message and the image. A change to
 * one of these fields, or a new view model, sets a bit in dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits in one locked step and refreshes only the views
 * whose bits were set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;

import pes.vres.AlertView;

public class AlertBinding extends InfoPanelBindingBase {

    /**
     * Maps layout ids to slots in the array that mapBindings fills. Only slots 4 to 7 come from
     * ids; slots 0 to 3 are the views the constructor finds by their binding tags.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(pes.vres.R.id.alertViewRL, 4);
        viewIdToIndex.put(pes.vres.R.id.alertViewCloseButton, 5);
        viewIdToIndex.put(pes.vres.R.id.alertViewButtonsLL, 6);
        viewIdToIndex.put(pes.vres.R.id.scrollView1, 7);
    }
    // bits 0-2: observed fields, bit 3: view model, bit 4: full rebind
    private long dirtyFlags = -1;
    /**
     * Lets mapBindings collect 8 slots from root, then passes the filled array to the private
     * constructor.
     */
    public AlertBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdToIndex));
    }
    /**
     * Handler for slot 2, the image field. ObservableField reports a new value with field id 0,
     * which sets bit 0x4 and returns true so the binding schedules a rebind. Any other field id is
     * ignored and returns false.
     */
    private boolean onObservable2Changed(androidx.databinding.ObservableField<Drawable> Observable, int fieldId) {
        if (fieldId == 0) {
            // The lock guards dirtyFlags because a field can change on any thread while
            // executeBindings reads and clears the flags.
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 0, the HTML message. It works like the image handler but sets bit 0x1.
     */
    private boolean onObservable0Changed(androidx.databinding.ObservableField<Spanned> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 1, the plain message. It sets bit 0x2, the same bit that the 0x1a mask in
     * executeBindings tests.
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
     * Bit 0x8 is part of every mask in executeBindings. A new model therefore re-reads all three
     * fields and moves their registrations to the new model's observables. Listeners of this
     * binding are told that property id 31 changed before the rebind is scheduled.
     */
    @Override
    public void setViewModel(AlertView ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * This assigns rather than ORs. 0x10 alone is in every mask, so other pending bits would add
     * nothing. The constructor calls this method to get its first full bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Worked example: if only the plain message changed, the flags are 0x2. Then 0x2 & 0x19 and
     * 0x2 & 0x1c are 0 while 0x2 & 0x1a is 0x2. Only the message field is re-read, and only
     * subtitleText is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock. A change that lands during the bind then
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlertView viewModel = this.viewModel;
        android.text.Spanned observableMessageHtmlObservableGetSpanned = null;
        java.lang.String observableMessageObservableGetString = null;
        android.graphics.drawable.Drawable observableImageObservableGetDrawable = null;

        // 0x1f covers all five bits. Each inner mask is one field's bit plus 0x8 and 0x10, so a
        // new model or a full rebind re-reads every field.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableField<Spanned> viewModelMessageHtmlObservable = null;
                if (viewModel != null) {
                    // read viewModel.messageHtmlObservable
                    viewModelMessageHtmlObservable = viewModel.getMessageHtmlObservable();
                }
                // updateRegistration makes slot 0 watch this observable and drops the one it
                // watched before. When there is no view model, null simply clears the slot and the
                // title is later set to null.
                updateRegistration(0, viewModelMessageHtmlObservable);
                if (viewModelMessageHtmlObservable != null) {
                    observableMessageHtmlObservableGetSpanned = viewModelMessageHtmlObservable.get();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableField<String> viewModelMessageObservable = null;
                if (viewModel != null) {
                    // read viewModel.messageObservable
                    viewModelMessageObservable = viewModel.getMessageObservable();
                }
                updateRegistration(1, viewModelMessageObservable);
                if (viewModelMessageObservable != null) {
                    observableMessageObservableGetString = viewModelMessageObservable.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.ObservableField<Drawable> viewModelImageObservable = null;
                if (viewModel != null) {
                    // read viewModel.imageObservable
                    viewModelImageObservable = viewModel.getImageObservable();
                }
                updateRegistration(2, viewModelImageObservable);
                if (viewModelImageObservable != null) {
                    observableImageObservableGetDrawable = viewModelImageObservable.get();
                }
            }
        }
        // Each view setter uses the same mask as the read that feeds it. A local that was not read
        // in this pass therefore never overwrites a view with null.
        if ((dirtyFlags & 0x1cL) != 0) {
            ImageBindingAdapter.setImageDrawable(this.iconImage, observableImageObservableGetDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // titleText shows the HTML message, subtitleText the plain one. Null values are
            // passed through unchanged.
            TextBindingAdapter.setText(this.titleText, observableMessageHtmlObservableGetSpanned);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextBindingAdapter.setText(this.subtitleText, observableMessageObservableGetString);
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
     * The framework calls this with the slot number that was given to updateRegistration. An
     * unknown slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservable0Changed((androidx.databinding.ObservableField<Spanned>) observable, fieldId);
            case 1 :
                return onObservable1Changed((androidx.databinding.ObservableField<String>) observable, fieldId);
            case 2 :
                return onObservable2Changed((androidx.databinding.ObservableField<Drawable>) observable, fieldId);
        }
        return false;
    }

    /**
     * Receives the 8 slots from mapBindings. The 3 passed up is the number of observable slots
     * that updateRegistration and onFieldChange use.
     */
    private AlertBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (controls.CloseButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (controls.OpenSans) bindings[2]
            , (controls.OpenSansBold) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[7]
            );
        // Clears the binding tags on the four tagged views. setRootTag then links this binding to
        // root, and invalidateAll schedules the first full bind.
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
