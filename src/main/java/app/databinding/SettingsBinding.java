/*
 * Wires the settings screen's menu and OK buttons to an AllSettingsScreen. Setting a view model
 * sets bit 0 and requests a rebind. executeBindings then points two reusable click-listener
 * objects at the model and attaches them, or attaches null when there is no model. No observable
 * fields are watched, so those two bits are the only triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.screens.AllSettingsScreen;

public class SettingsBinding extends SettingsBindingBase {

    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // Slots 3 to 6 are found by these ids. Slots 0 to 2 (root, menu button and OK button) come
        // from binding tags.
        viewIdToIndex.put(pes.vres.R.id.teamSettingsRL, 3);
        viewIdToIndex.put(pes.vres.R.id.allSettingsBottomLinearLayout, 4);
        viewIdToIndex.put(pes.vres.R.id.allSettingsSettingsContainer, 5);
        viewIdToIndex.put(pes.vres.R.id.allSettingsTeamSettingsContainer, 6);
    }
    /**
     * Created on the first bind that has a model and reused afterwards. Later binds only point
     * them at the current model.
     */
    private OkClickListener okListener;
    private MenuClickListener menuListener;
    // bit 0: view model, bit 1: full rebind
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
    }

    /**
     * Property id 30 is reported to this binding's listeners before the rebind is scheduled.
     */
    @Override
    public void setViewModel(AllSettingsScreen ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Both bits lead to the same work: rebuild both click targets from the current model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AllSettingsScreen viewModel = this.viewModel;
        MenuClickListener viewModelMenuClickAndroidViewViewOnClickListener = null;
        OkClickListener viewModelConfirmClickAndroidViewViewOnClickListener = null;

        // With no model both locals stay null, so the buttons' listeners are cleared rather than
        // left pointing at an old screen.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel::onConfirmClick
            viewModelConfirmClickAndroidViewViewOnClickListener = (((okListener == null) ? (okListener = new OkClickListener()) : okListener).setValue(viewModel));
            // read viewModel::onMenuClick
            viewModelMenuClickAndroidViewViewOnClickListener = (((menuListener == null) ? (menuListener = new MenuClickListener()) : menuListener).setValue(viewModel));
        }
        // 0x3 is true for either bit, a new model or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            this.menuButton.setOnClickListener(viewModelMenuClickAndroidViewViewOnClickListener);
            this.okButton.setOnClickListener(viewModelConfirmClickAndroidViewViewOnClickListener);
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
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Passes 0 observable slots. It then clears the tags on the two buttons and the root, and
     * invalidateAll schedules the first bind.
     */
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (controls.MenuButton) bindings[1]
            , (controls.OkButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.menuButton.setTag(null);
        this.okButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sends a menu-button click to the held screen's onMenuClick. setValue returns null for a null
     * value, so its result can go straight to setOnClickListener.
     */
    public static class MenuClickListener implements android.view.View.OnClickListener{
        private AllSettingsScreen value;
        public MenuClickListener setValue(AllSettingsScreen value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuClick(arg0); 
        }
    }public static class OkClickListener implements android.view.View.OnClickListener{
        /**
         * Screen whose onConfirmClick receives OK-button clicks. It is set through setValue on
         * each bind that has a model.
         */
        private AllSettingsScreen value;
        public OkClickListener setValue(AllSettingsScreen value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClick(arg0); 
        }
    }
}
