/*
 * Binds the inbox screen to an InboxScreen model. It shows either the empty-inbox label or the
 * inbox label, depending on whether the model's item list is empty, and wires two views to the
 * model's handlers. setViewModel raises a dirty bit and requests a rebind. executeBindings
 * re-reads the items, re-registers the observable list in slot 0 so later list changes raise bit
 * 0x1 through onChangeItems, and then applies visibilities and listeners. Two small listener
 * classes are created once and re-pointed at each new model to forward clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;

import controls.MenuButton;
import controls.OpenSans;
import controls.OpenSansBold;

import objects.InboxItem;

import app.screens.BaseScreen;
import app.screens.InboxScreen;

import pes.vres.R;

public class InboxViewBinding extends InboxBaseBinding {

    /**
     * Gives the views with these ids fixed slots 4 to 7 in the array that the private constructor
     * casts from.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static
    {
        viewIdIndexes.put(R.id.inboxViewHeader, 4);
        viewIdIndexes.put(R.id.inboxViewBottom, 5);
        viewIdIndexes.put(R.id.inboxListView, 6);
        viewIdIndexes.put(R.id.inboxViewMiscContainer, 7);
    }

    /**
     * Created lazily and reused on every rebind; init re-targets each one at the current model.
     */
    private InboxClearClickListener clearClickListener;

    private InboxOpenClickListener openClickListener;

    private final RelativeLayout rootLayout;

    // 0x1: items list, 0x2: view model, 0x4: full rebind
    private long dirtyFlags = -1L;
    public InboxViewBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 8 slots: the root layout plus seven widgets.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
    }
    @Override
    public void setViewModel(InboxScreen ViewModel) {
        // Stored before the bit is raised, so a rebind triggered here reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
        // Only slot 0, the items list, is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableList<objects.InboxItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(ObservableList<objects.InboxItem> Items, int fieldId) {
        // fieldId 0 is a change to the list itself; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the bind schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        InboxScreen viewModel = this.viewModel;
        ObservableList<InboxItem> viewModelGetItems = null;
        InboxClearClickListener viewModelOnLogoutClickedAndroidViewOnClickListener = null;
        int emptyInboxLabelVisibility = 0;
        InboxOpenClickListener viewModelOnDeleteAllClickedAndroidViewOnClickListener;
        int inboxLabelVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            // Listeners are rebuilt only for a new model or a full rebind (0x6); a list change
            // alone (0x1) leaves the attached ones in place. With no model both are null, so the
            // views lose their click handlers.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                if (this.clearClickListener == null) {
                    this.clearClickListener = new InboxClearClickListener();
                }
                viewModelOnLogoutClickedAndroidViewOnClickListener = this.clearClickListener.init(viewModel);
                if (this.openClickListener == null) {
                    this.openClickListener = new InboxOpenClickListener();
                }
                viewModelOnDeleteAllClickedAndroidViewOnClickListener = this.openClickListener.init(viewModel);
            } else {
                viewModelOnLogoutClickedAndroidViewOnClickListener = null;
                viewModelOnDeleteAllClickedAndroidViewOnClickListener = null;
            }
            if (viewModel != null) {
                // read viewModel.getItems()
                viewModelGetItems = viewModel.getItems();
            }
            // Registers even a null list, which drops any earlier list from slot 0 so its changes
            // stop triggering rebinds.
            updateRegistration(0, viewModelGetItems);
            // read viewModel.getItems().isEmpty()
            boolean viewModelItemsEmpty;
            // A null list counts as not empty: the inbox label is shown and the empty label
            // hidden.
            if (viewModelGetItems != null) {
                viewModelItemsEmpty = viewModelGetItems.isEmpty();
            } else {
                viewModelItemsEmpty = false;
            }
            if(viewModelItemsEmpty) {
                    dirtyFlags |= 0x10L | 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L | 0x20L;
            }
            // Example: an empty list gives inboxLabel GONE, and emptyInboxLabel keeps its initial
            // 0, which is View.VISIBLE; three items give inboxLabel VISIBLE and the empty label
            // GONE.
            inboxLabelVisibility = viewModelItemsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            if (!viewModelItemsEmpty) {
                emptyInboxLabelVisibility = android.view.View.GONE;
            }
        } else {
            viewModelOnDeleteAllClickedAndroidViewOnClickListener = null;
            inboxLabelVisibility = 0;
        }

        // Visibilities are applied whenever the list, the model or a full rebind is pending.
        if ((dirtyFlags & 0x7L) != 0) {
            BaseScreen.setViewVisibility(this.emptyInboxLabel, emptyInboxLabelVisibility);
            BaseScreen.setViewVisibility(this.inboxLabel, inboxLabelVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // inboxSwitchButton forwards to onLogoutClicked and inboxLabel to onDeleteAllClicked.
            this.inboxSwitchButton.setOnClickListener(viewModelOnLogoutClickedAndroidViewOnClickListener);
            this.inboxLabel.setOnClickListener(viewModelOnDeleteAllClickedAndroidViewOnClickListener);
        }
    }

    private InboxViewBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // localFieldCount 1 is the items slot; slot 0 of the array is the root layout.
        super(bindingComponent, _root, 1
                , (TextView) bindings[1]
                , (ListView) bindings[6]
                , (MenuButton) bindings[3]
                , (LinearLayout) bindings[5]
                , (OpenSans) bindings[2]
                , (OpenSansBold) bindings[4]
                , (RelativeLayout) bindings[7]
        );
        // Clears the mapping tags on the views that bindings touch, then tags the root with this
        // binding.
        this.emptyInboxLabel.setTag(null);
        this.inboxSwitchButton.setTag(null);
        this.inboxLabel.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    /**
     * init returns null for a null model, so the view is given no listener; otherwise it returns
     * itself, holding the model that onClick forwards to.
     */
    public static class InboxOpenClickListener implements android.view.View.OnClickListener{
        private InboxScreen viewModel;
        public InboxOpenClickListener init(InboxScreen value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onDeleteAllClicked(view);
        }
    }
    public static class InboxClearClickListener implements android.view.View.OnClickListener{
        private InboxScreen viewModel;
        public InboxClearClickListener init(InboxScreen value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onLogoutClicked(view);
        }
    }
}
