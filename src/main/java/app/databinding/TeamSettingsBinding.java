/*
 * Wires the two buttons of the team settings layout to a TeamSettingsScreen: the menu button calls
 * clearTeams and the OK button calls startGame. No observables are registered. Only setViewModel
 * and invalidateAll set dirty bits, and executeBindings rebuilds both click listeners whenever
 * either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.screens.TeamSettingsScreen;

public class TeamSettingsBinding extends TeamSettingsBaseBinding {
    @Nullable
    private static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        // Slots 3 to 6 are found by these ids. Slots 0 to 2 (the root and the menu and OK buttons)
        // carry layout tags, which is why only those three have their tags cleared.
        VIEW_INDICES.put(pes.vres.R.id.teamSettingsRL, 3);
        VIEW_INDICES.put(pes.vres.R.id.teamSettingsBottomLinearLayout, 4);
        VIEW_INDICES.put(pes.vres.R.id.teamSettingsLabel, 5);
        VIEW_INDICES.put(pes.vres.R.id.teamSettingsListView, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first bind and reused afterwards; only the screen they forward to changes.
     */
    private TeamSettingsBinding.PrimaryClickListener clearTeamsListener;
    private TeamSettingsBinding.SecondaryClickListener startGameListener;

    public TeamSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_INDICES));
    }
    private TeamSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (controls.OpenSansBold) bindings[5]
            , (android.widget.ListView) bindings[6]
            , (controls.MenuButton) bindings[1]
            , (controls.OkButton) bindings[2]
            , (controls.PaperBackRelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuButton.setTag(null);
        this.okButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full refresh; together with 0x1 from setViewModel it makes up
            // mask 0x3 in executeBindings.
            mDirtyFlags = 0x2L;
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

    @Override
    public void setViewModel(@Nullable TeamSettingsScreen ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass rebuild both listeners against the new screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamSettingsScreen viewModel = this.viewModel;
        TeamSettingsBinding.SecondaryClickListener viewModelStartGame = null;
        TeamSettingsBinding.PrimaryClickListener viewModelClearTeams = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves both listeners null, so the calls below remove any
                // click handlers set earlier.
                if (viewModel != null) {
                    // read viewModel::clearTeams
                    viewModelClearTeams = (((this.clearTeamsListener == null) ? (this.clearTeamsListener = new TeamSettingsBinding.PrimaryClickListener()) : this.clearTeamsListener).setValue(viewModel));
                    // read viewModel::startGame
                    viewModelStartGame = (((this.startGameListener == null) ? (this.startGameListener = new TeamSettingsBinding.SecondaryClickListener()) : this.startGameListener).setValue(viewModel));
                }
        }
        // Uses the same mask as the read block, so listeners are pushed only when they were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.menuButton.setOnClickListener(viewModelClearTeams);
            this.okButton.setOnClickListener(viewModelStartGame);
        }
    }
    /**
     * Calls clearTeams on the stored screen. setValue returns null for a null screen, so this
     * listener is attached only while value is set.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private TeamSettingsScreen value;
        @Override
        public void onClick(android.view.View arg0) {
                this.value.clearTeams(arg0);
        }
        public TeamSettingsBinding.PrimaryClickListener setValue(TeamSettingsScreen value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, calling startGame from the OK button.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private TeamSettingsScreen value;
        @Override
        public void onClick(android.view.View arg0) {
                this.value.startGame(arg0);
        }
        public TeamSettingsBinding.SecondaryClickListener setValue(TeamSettingsScreen value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
