/*
 * Binds the split scoreboard and playcard screen, where the only bound behaviour is the click
 * handling of its menu and OK buttons, both routed to the ScoreboardPlaycardFragment. setViewModel
 * raises bit 0x1 and invalidateAll sets 0x2, and each requests a rebind. executeBindings then
 * re-targets two reusable listener objects at the fragment and attaches them. No observable is
 * registered, so these two calls are the only triggers for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import controls.DynamicImageButton;
import controls.MenuButton;
import controls.OkButton;
import controls.OpenSansBoldAR;
import controls.RewardButton;

import app.screens.ScoreboardPlaycardFragment;

import pes.vres.R;

public class SplitScoreboardPlaycardBinding extends SplitScoreboardPlaycardBindingBase {

    /**
     * Gives the views with these twelve ids fixed slots 3 to 14 in the array the private
     * constructor casts from.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static
    {
        viewIdIndexes.put(R.id.splitScoreboardPlaycardLinearLayout1, 3);
        viewIdIndexes.put(R.id.splitScoreboardPlaycardProgressBarContainer, 4);
        viewIdIndexes.put(R.id.splitScoreboardPlaycardProgressBar, 5);
        viewIdIndexes.put(R.id.savingGameLabel, 6);
        viewIdIndexes.put(R.id.splitScoreboardPlaycardProgressBarInverseContainer, 7);
        viewIdIndexes.put(R.id.splitScoreboardPlayCardRewardButtonsContainer, 8);
        viewIdIndexes.put(R.id.splitScoreboardPlayCardRewardButton, 9);
        viewIdIndexes.put(R.id.splitScoreboardPlayCardExtraTimeRewardButton, 10);
        viewIdIndexes.put(R.id.splitScoreboardPlayCardReplaceCardRewardButton, 11);
        viewIdIndexes.put(R.id.splitScoreboardPlaycardScoreboardContainer, 12);
        viewIdIndexes.put(R.id.splitScoreboardPlaycardPlaycardContainer, 13);
        viewIdIndexes.put(R.id.splitScoreboardPlayCardRewardsContainer, 14);
    }

    /**
     * Created lazily and reused across rebinds; init re-targets each one at the current fragment.
     */
    private SecondRewardClickListener secondClickListener;

    private FirstRewardClickListener firstClickListener;

    /**
     * The root layout, taken from slot 0.
     */
    private final RelativeLayout rootLayout2;

    // 0x1: view model changed, 0x2: full rebind requested
    private long dirtyFlags = -1l;
    public SplitScoreboardPlaycardBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 15 slots: the root, the two buttons, and twelve views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIdIndexes));
    }
    @Override
    public void setViewModel(ScoreboardPlaycardFragment ViewModel) {
        // Stored before the bit is raised, so a rebind triggered here reads the new fragment.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x2, which still matches the 0x3 mask, so the next bind
            // reattaches both listeners.
            dirtyFlags = 0x2l;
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
        // No observable slots exist (localFieldCount 0), so no field change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setViewModel during the bind causes another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ScoreboardPlaycardFragment viewModel = this.mViewModel;
        SecondRewardClickListener extraTimeClickListener = null;
        FirstRewardClickListener replaceClickListener = null;

        // Either bit rebuilds the listeners. With no fragment both stay null, and the buttons
        // below lose their handlers.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (this.secondClickListener == null) {
                secondClickListener = new SecondRewardClickListener();
            }
            extraTimeClickListener = secondClickListener.init(viewModel);
            if (this.firstClickListener == null) {
                firstClickListener = new FirstRewardClickListener();
            }
            replaceClickListener = firstClickListener.init(viewModel);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // menuButton forwards to onReplaceClicked and okButton to onExtraTimeClicked.
            this.menuButton.setOnClickListener(replaceClickListener);
            this.okButton.setOnClickListener(extraTimeClickListener);
        }
    }

    private SplitScoreboardPlaycardBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // localFieldCount 0: this binding registers no observables.
        super(bindingComponent, _root, 0
                , (OpenSansBoldAR) bindings[6]
                , (RewardButton) bindings[10]
                , (RewardButton) bindings[11]
                , (DynamicImageButton) bindings[9]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[14]
                , (LinearLayout) bindings[3]
                , (MenuButton) bindings[1]
                , (OkButton) bindings[2]
                , (RelativeLayout) bindings[13]
                , (ProgressBar) bindings[5]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[12]
        );
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Clears the mapping tags on the root and both buttons, then tags the root with this
        // binding.
        this.menuButton.setTag(null);
        this.okButton.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    public static class FirstRewardClickListener implements android.view.View.OnClickListener{
        private ScoreboardPlaycardFragment viewModel;
        /**
         * Returns null for a null fragment, so the view gets no listener; otherwise it returns
         * itself for onClick to forward to the fragment.
         */
        public FirstRewardClickListener init(ScoreboardPlaycardFragment value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onReplaceClicked(view);
        }
    }
    public static class SecondRewardClickListener implements android.view.View.OnClickListener{
        private ScoreboardPlaycardFragment viewModel;
        /**
         * Same contract as FirstRewardClickListener.init: null in gives null out, otherwise this
         * instance.
         */
        public SecondRewardClickListener init(ScoreboardPlaycardFragment value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onExtraTimeClicked(view);
        }
    }
}
