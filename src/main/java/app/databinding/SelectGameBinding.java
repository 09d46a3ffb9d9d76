/*
 * Keeps the select-game screen in step with a SelectGameViewModel. The grid shows two columns in
 * tablet mode and one otherwise, the OK button is enabled only while a game is selected, and three
 * views forward taps to the model. Change notices and setViewModel only set dirty bits under a
 * lock on this object; executeBindings takes and clears them and updates just the views whose
 * inputs changed. The constructor captures the views and queues a full first pass, and the click
 * forwarders are cached and reused across passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import controls.MenuButton;
import controls.OkButton;
import controls.OpenSans;
import controls.OpenSansBoldAR;
import controls.PaperBackRelativeLayout;

import objects.Game;

import pes.vres.R;

import app.screens.BaseScreen;
import app.screens.SelectGameViewModel;

/**
 * Binds the select-game layout to a SelectGameViewModel. Dirty bits: 0x1 is the tabletMode field,
 * 0x2 the selectedGame field, 0x4 the view model and 0x8 a full rebind. Each update mask combines
 * the bits its value depends on. For example, 0xd = 0x8 | 0x4 | 0x1 covers the column count.
 */
public class SelectGameBinding extends PlayerSelectBaseBinding {

    /**
     * Views without a binding tag, by layout id, placed in slots 5 to 7 of the 8-slot array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.select_game_view, 5);
        sViewIds.put(R.id.selectGameopenSansBold1, 6);
        sViewIds.put(R.id.selectGameLinearLayout1, 7);
    }
    // views
    private final RelativeLayout rootLayout;
    // listeners
    private PlayClickListener mViewModelOnPlayClickViewInjected;
    /**
     * Cached forwarders, created on the first pass that has a model and reused afterwards;
     * setViewModel does not touch them, only the next pass does.
     */
    private CancelClickListener mViewModelOnCancelClickViewInjected;
    private DeleteAllClickListener mViewModelOnDeleteAllClickViewInjected;

    public SelectGameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewIds));
    }
    private SelectGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable slots, matching the two local field ids that onFieldChange
        // handles.
        super(bindingComponent, root, 2
            , (OpenSans) bindings[1]
            , (GridView) bindings[2]
            , (LinearLayout) bindings[7]
            , (MenuButton) bindings[3]
            , (OkButton) bindings[4]
            , (PaperBackRelativeLayout) bindings[5]
            , (OpenSansBoldAR) bindings[6]
            );
        // The root RelativeLayout sits in slot 0 and the tagged views in slots 1 to 4, each with
        // its tag cleared once captured; slots 5 to 7 go to the base class without this step.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLabel.setTag(null);
        this.playerGrid.setTag(null);
        this.filterButton.setTag(null);
        this.okButton.setTag(null);
        setRootTag(root);
        // Must follow every assignment above, since it queues a pass that writes to these views.
        invalidateAll();
    }

    /**
     * Resets the mask to 0x8 alone, dropping other pending bits; since 0x8 is in every update
     * mask, no pending change is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for tabletMode, 1 for selectedGame.
     * Returning true marks the binding dirty and schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabletMode((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeSelectedGame((ObservableField<Game>) object, fieldId);
        }
        return false;
    }
    /**
     * Like onChangeSelectedGame below, this reacts only to fieldId 0, the id an ObservableField
     * reports when it is set, and returns false for any other id.
     */
    private boolean onChangeTabletMode(ObservableField<Boolean> tabletMode, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;

        }
        return false;
    }
    private boolean onChangeSelectedGame(ObservableField<Game> SelectedGame, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;

        }
        return false;
    }

    /**
     * The model is stored before bit 0x4 is set, so the queued pass reads it; 0x4 is in all three
     * update masks, so the listeners, column count and button state all refresh.
     */
    @Override
    public void setViewModel(SelectGameViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means notices arriving during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no model, this pass yields null listeners, tabletMode false and therefore one
        // column, and a disabled OK button.
        int numColumns = 0;
        ObservableField<Game> viewModelSelectedGame = null;
        View.OnClickListener playClickListener = null;
        View.OnClickListener cancelClickListener = null;
        SelectGameViewModel viewModel = this.viewModel;
        View.OnClickListener deleteAllClickListener = null;
        ObservableField<Boolean> viewModelTabletMode = null;
        Game viewModelSelectedGameGet = null;
        Boolean viewModelTabletModeGet = null;
        boolean tabletMode = false;
        boolean viewModelSelectedGameNotNull = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is the model and full-rebind bits only; with no model all three listeners stay
            // null and the views get null listeners.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onPlayClick()
                        playClickListener = (((mViewModelOnPlayClickViewInjected == null) ? (mViewModelOnPlayClickViewInjected = new PlayClickListener()) : mViewModelOnPlayClickViewInjected).setValue(viewModel));
                        // read viewModel.onCancelClick()
                        cancelClickListener = (((mViewModelOnCancelClickViewInjected == null) ? (mViewModelOnCancelClickViewInjected = new CancelClickListener()) : mViewModelOnCancelClickViewInjected).setValue(viewModel));
                        // read viewModel.onDeleteAllClick()
                        deleteAllClickListener = (((mViewModelOnDeleteAllClickViewInjected == null) ? (mViewModelOnDeleteAllClickViewInjected = new DeleteAllClickListener()) : mViewModelOnDeleteAllClickViewInjected).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tabletMode
                        viewModelTabletMode = viewModel.getTabletMode();
                    }
                    // Registering null drops the observer on any previous tabletMode field, so an
                    // old view model stops triggering rebinds here.
                    updateRegistration(0, viewModelTabletMode);


                    if (viewModelTabletMode != null) {
                        // read viewModel.tabletMode.get()
                        viewModelTabletModeGet = viewModelTabletMode.get();
                    }


                    // safeUnbox maps a null Boolean to false, so a missing tabletMode field or
                    // value means one column.
                    tabletMode = ViewDataBinding.safeUnbox(viewModelTabletModeGet);
                // These bits only record which branch tabletMode took for this pass.
                if((dirtyFlags & 0xdL) != 0) {
                    if(tabletMode) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // two columns in tablet mode, otherwise one
                    numColumns = tabletMode ? 2 : 1;
            }
            // The OK button state follows whether get() returns a non-null Game: for example, a
            // selection cleared to null disables the button on the next pass.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectedGame
                        viewModelSelectedGame = viewModel.getSelectedGame();
                    }
                    // As with tabletMode, registering null releases the previous selectedGame
                    // field.
                    updateRegistration(1, viewModelSelectedGame);


                    if (viewModelSelectedGame != null) {
                        // read viewModel.selectedGame.get()
                        viewModelSelectedGameGet = viewModelSelectedGame.get();
                    }


                    // read viewModel.selectedGame.get() != null
                    viewModelSelectedGameNotNull = (viewModelSelectedGameGet) != (null);
            }
        }
        // This pairing decides which model method a tap calls: titleLabel calls onDeleteAllClick,
        // filterButton calls onCancelClick and okButton calls onPlayClick.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleLabel.setOnClickListener(deleteAllClickListener);
            this.filterButton.setOnClickListener(cancelClickListener);
            this.okButton.setOnClickListener(playClickListener);
        }
        // The column count is pushed to the grid whenever tabletMode, the model or a full rebind
        // is dirty.
        if ((dirtyFlags & 0xdL) != 0) {
            this.playerGrid.setNumColumns(numColumns);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BaseScreen.setViewEnabled(this.okButton, viewModelSelectedGameNotNull);
        }
    }
    // Listener Stub Implementations
    public static class CancelClickListener implements View.OnClickListener{
        private SelectGameViewModel mViewModel;
        /**
         * setValue returns null for a null model, so the binding passes null to
         * setOnClickListener. onClick calls the model without a check, because the binding
         * attaches this forwarder only after a non-null setValue.
         */
        public CancelClickListener setValue(SelectGameViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            mViewModel.onCancelClick(view);
        }
    }
    /**
     * Same pattern as CancelClickListener; forwards to onPlayClick and is okButton's listener.
     */
    public static class PlayClickListener implements View.OnClickListener{
        private SelectGameViewModel mViewModel;
        public PlayClickListener setValue(SelectGameViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            mViewModel.onPlayClick(view);
        }
    }
    /**
     * Same pattern; forwards to onDeleteAllClick and is titleLabel's listener.
     */
    public static class DeleteAllClickListener implements View.OnClickListener{
        private SelectGameViewModel mViewModel;
        public DeleteAllClickListener setValue(SelectGameViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            mViewModel.onDeleteAllClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
