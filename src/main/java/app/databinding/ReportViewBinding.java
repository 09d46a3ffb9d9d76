/*
 * Binds a ReportCardViewModel to the report dialog's views. It maps the inflated layout into view
 * fields, watches three observable fields of the model, and writes their values into the views
 * when the data-binding framework calls executeBindings. Each change sets a bit in mDirtyFlags
 * under the binding's own lock. Every bind pass takes and clears those bits, so only the affected
 * views are rewritten. Typing in the message input makes the model recompute its submit state, and
 * clicks reach the model either through callbacks on this binding or through small listener
 * objects that carry the current model.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.callback.OnClickListener;
import callback.TextChangeCallback;
import controls.CloseButton;
import controls.OkButton;
import controls.OpenSans;
import controls.OpenSansBold;
import app.screens.BaseScreen;
import app.screens.PopupScreen;
import app.screens.ReportCardViewModel;

public class ReportViewBinding extends EditDialogBinding implements TextChangeCallback.TextChangeListener, OnClickListener.Listener {
    // Positions of the id-only views in the mapped bindings array
    private static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Slots 7 to 9 hold views that are only looked up by id. The private constructor casts
        // these and slots 0 to 6 to their view types.
        VIEW_INDEXES.put(pes.vres.R.id.reportViewRL, 7);
        VIEW_INDEXES.put(pes.vres.R.id.reportViewList, 8);
        VIEW_INDEXES.put(pes.vres.R.id.reportViewButtonsLL, 9);
    }

    /**
     * Both listeners are created on the first bind with a non-null model. Later binds reuse them
     * and point them at the current model through withViewModel.
     */
    private CancelClickListener cancelListener;
    private OkClickListener okListener;
    private final TextBindingAdapter.InverseTextListener textChangedListener;
    private final View.OnClickListener clickListener;
    // 0x1: last updated, 0x2: report title, 0x4: submit enabled, 0x8: view model, 0x10: everything
    private long mDirtyFlags;

    public ReportViewBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots cover indexes 0 to 6 cast in the private constructor plus the three id-only
        // views at 7 to 9.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, VIEW_INDEXES));
    }

    private ReportViewBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 3 is the count of observable slots this binding can register, which matches local
        // field ids 0 to 2 in onFieldChange and executeBindings.
        super(bindingComponent, view, 3
                , (EditText) objects[5]
                , (OpenSans) objects[4]
                , (OkButton) objects[6]
                , (LinearLayout) objects[9]
                , (CloseButton) objects[3]
                , (ScrollView) objects[8]
                , (RelativeLayout) objects[7]
                , (RelativeLayout) objects[0]
                , (OpenSansBold) objects[2]
                , (OpenSansBold) objects[1]
        );
        // Starts with every bit set. invalidateAll below then narrows it to the full-pass bit
        // 0x10.
        this.mDirtyFlags = -1;
        this.messageInput.setTag(null);
        this.descriptionText.setTag(null);
        this.okButton.setTag(null);
        this.closeButton.setTag(null);
        this.footerLayout.setTag(null);
        this.headerText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // The ids 2 and 1 come back as the first argument of onTextChanged and _internalCallbackOnClick, which
        // ignore them.
        this.textChangedListener = new TextChangeCallback(this, 2);
        this.clickListener = new OnClickListener(this, 1);
        // Schedules the first full bind. No view is written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the one left by invalidateAll, means executeBindings still
            // has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x10 is set, but every mask in executeBindings includes 0x10. A full pass
            // therefore recomputes all values and also attaches the fixed listeners.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is last updated, 1 is the report
        // title and 2 is submit enabled. Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelSpanned((ObservableField<Spanned>) object, fieldId);
            case 1:
                return onChangeModelText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModelEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelSpanned(ObservableField<Spanned> ModelSpanned, int fieldId) {
        // fieldId 0 means the whole observable value changed. Other property ids return false, so
        // they schedule no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelText(ObservableField<String> ModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelEnabled(ObservableField<Boolean> ModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ReportCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is part of the masks for all three model values and for the click handlers,
            // so swapping the model rebuilds all of them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Changes that arrive during the pass set
        // fresh bits for the next pass and are not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned replayViewModelGetLastUpdated = null;
        String replayViewModelGetReportTitle = null;
        ReportCardViewModel viewModel = this.mViewModel;
        ObservableField<Spanned> viewModelLastUpdated = null;
        ObservableField<String> viewModelReportTitle = null;
        ObservableField<Boolean> replayViewModelGetSubmitEnabled = null;
        boolean replayViewModelGetSubmitEnabledCDerived = false;
        OkClickListener viewModelOkClickAndroidViewViewCreateHandler = null;
        CancelClickListener viewModelXButtonClickAndroidViewViewCreateHandler = null;
        // Example: if only the report title changed, dirtyFlags is 0x2. Then 0x2 & 0x1a is
        // nonzero, so the title is re-read and written. 0x2 & 0x19, 0x18 and 0x1c are all zero, so
        // the other values are not read and their views are not touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLastUpdated()
                    viewModelLastUpdated = viewModel.getLastUpdated();
                } else {
                    // read viewModel.getLastUpdated()
                    viewModelLastUpdated = null;
                }
                // Registering slot 0 makes later changes to this observable call onFieldChange
                // with id 0. With a null model, the null argument drops the previous registration.
                updateRegistration(0, viewModelLastUpdated);


                if (viewModelLastUpdated != null) {
                    // read viewModel.getLastUpdated().get()
                    replayViewModelGetLastUpdated = viewModelLastUpdated.get();
                } else {
                    // read viewModel.getLastUpdated().get()
                    replayViewModelGetLastUpdated = null;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getReportTitle()
                    viewModelReportTitle = viewModel.getReportTitle();
                } else {
                    // read viewModel.getReportTitle()
                    viewModelReportTitle = null;
                }
                updateRegistration(1, viewModelReportTitle);


                if (viewModelReportTitle != null) {
                    // read viewModel.getReportTitle().get()
                    replayViewModelGetReportTitle = viewModelReportTitle.get();
                } else {
                    // read viewModel.getReportTitle().get()
                    replayViewModelGetReportTitle = null;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // One listener of each kind is reused, and each bind repoints it at the
                    // current model instead of allocating a new one.
                    viewModelXButtonClickAndroidViewViewCreateHandler = (cancelListener == null)

                            ? (cancelListener = new CancelClickListener())

                            : cancelListener;
                    viewModelXButtonClickAndroidViewViewCreateHandler = viewModelXButtonClickAndroidViewViewCreateHandler.withViewModel(viewModel);

                    viewModelOkClickAndroidViewViewCreateHandler = (okListener == null)

                            ? (okListener = new OkClickListener())

                            : okListener;
                    viewModelOkClickAndroidViewViewCreateHandler = viewModelOkClickAndroidViewViewCreateHandler.withViewModel(viewModel);
                } else {
                    // With no model, null is set as the click listener below, which removes any
                    // earlier handler from those views.
                    viewModelXButtonClickAndroidViewViewCreateHandler = null;
                    viewModelOkClickAndroidViewViewCreateHandler = null;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSubmitEnabled()
                    replayViewModelGetSubmitEnabled = viewModel.getSubmitEnabled();
                } else {
                    // read viewModel.getSubmitEnabled()
                    replayViewModelGetSubmitEnabled = null;
                }
                // Slot 2 ties later changes of submit enabled to onChangeModelEnabled.
                updateRegistration(2, replayViewModelGetSubmitEnabled);


                if (replayViewModelGetSubmitEnabled != null) {
                    // read viewModel.getSubmitEnabled().get()
                    replayViewModelGetSubmitEnabledCDerived = ViewDataBinding.safeUnbox(replayViewModelGetSubmitEnabled.get());
                } else {
                    // read viewModel.getSubmitEnabled().get()
                    replayViewModelGetSubmitEnabledCDerived = false;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0)

        {
            // This runs only on a full pass (bit 0x10). The text watcher, close-button click and
            // footer touch handler are attached then, not on every model change.
            TextBindingAdapter.setTextWatcher(this.messageInput, null, textChangedListener, null, null);

            this.closeButton.setOnClickListener(clickListener);
            BaseScreen.setTouchListener(this.footerLayout, PopupScreen.touchConsumer);
        }
        if ((dirtyFlags & 0x1aL) != 0)

        {
            TextBindingAdapter.setText(this.descriptionText, replayViewModelGetReportTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0)

        {
            // Bits 0x4 and 0x8 both lead here, so the enabled state follows both value changes and
            // model swaps.
            this.okButton.setEnabled(replayViewModelGetSubmitEnabledCDerived);
        }
        if ((dirtyFlags & 0x18L) != 0)

        {
            this.okButton.setOnClickListener(viewModelOkClickAndroidViewViewCreateHandler);

            // The header and the title share the same cancel handler, so a click on either calls
            // the model's close.
            this.headerText.setOnClickListener(viewModelXButtonClickAndroidViewViewCreateHandler);

            this.titleText.setOnClickListener(viewModelXButtonClickAndroidViewViewCreateHandler);
        }
        if ((dirtyFlags & 0x19L) != 0)

        {
            // The header shows the last-updated text, while descriptionText above shows the report
            // title.
            TextBindingAdapter.setText(this.headerText, replayViewModelGetLastUpdated);
        }

    }

    @Override
    public final void onTextChanged(int id, CharSequence text, int start, int before, int count) {
        // The model is read at call time, so text typed before a model is set triggers nothing.
        // The typed text itself is not passed on, only the request to update submit state.
        ReportCardViewModel viewModel = this.mViewModel;
        if (viewModel != null) {

            viewModel.updateSubmitState();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // The same null guard as onTextChanged applies: a click with no model set is dropped.
        ReportCardViewModel viewModel = this.mViewModel;
        if (viewModel != null) {

            viewModel.isAdBlocking();
        }
    }

    /**
     * Forwards the clicked view to the model's onSubmitClick. It is attached to the OK button in
     * executeBindings.
     */
    public static class OkClickListener implements View.OnClickListener {
        private ReportCardViewModel viewModel;

        public OkClickListener withViewModel(ReportCardViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller set no listener, instead of one that
            // has no model to call.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSubmitClick(view);
        }
    }

    /**
     * Follows the same pattern as OkClickListener but forwards clicks to the model's close method.
     */
    public static class CancelClickListener implements View.OnClickListener {
        private ReportCardViewModel viewModel;

        public CancelClickListener withViewModel(ReportCardViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.close(view);
        }
    }
}
