/*
 * Keeps the menu card's views in step with a MenuScreen view model. Observable fields on the model
 * set bits in a shared dirty mask, and a later pass reads only the fields those bits cover and
 * pushes their values into the views. setViewModel, onFieldChange and invalidateAll only record
 * what changed, under a lock on this object. executeBindings takes and clears the mask in one
 * step, then does all the reading and view updates. Seven small forwarder classes pass taps on to
 * the current model, and each forwarder is created once per binding and reused.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;

import controls.OpenSans;
import controls.PaperBackRelativeLayout;

import pes.vres.R;

import app.screens.BaseScreen;
import app.screens.MenuScreen;

public class MenuBinding extends CardBaseBinding {

    /**
     * Layout ids of views that carry no binding tag, mapped to fixed slots 17 to 23 of the array
     * that mapBindings fills; slots 0 to 16 are filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.menuRL, 17);
        sViewIds.put(R.id.menuProfileTextView, 18);
        sViewIds.put(R.id.menuInboxTextView, 19);
        sViewIds.put(R.id.contributeTextView, 20);
        sViewIds.put(R.id.menuInfoTextView, 21);
        sViewIds.put(R.id.menuMainButtonsLL, 22);
        sViewIds.put(R.id.fragmentFL, 23);
    }
    // views
    private final Space contributeSpace;
    /**
     * Together with contributeSpace above, these are the rows and spacers whose width
     * executeBindings switches between two dimensions whenever the loading state is rebound.
     */
    private final RelativeLayout infoLayout;
    private final RelativeLayout profileLayout;
    private final Space profileSpace;
    private final RelativeLayout inboxLayout;
    private final Space inboxSpace;
    // listeners
    private OpenHelpDialogListener mViewModelOpenHelpDialogViewInjected;
    private OpenProfileListener mViewModelOpenProfileViewInjected;
    private InboxClickListener mViewModelOnInboxClickViewInjected;
    private PlayClickListener mViewModelOnPlayClickViewInjected;
    private SideClickListener mViewModelOnSideClickViewInjected;
    private RulesClickListener mViewModelOnRulesClickViewInjected;
    private TeamsClickListener mViewModelOnTeamsClickViewInjected;

    /**
     * mapBindings walks the inflated tree into a 24-slot array, and the private constructor then
     * casts each slot to its typed view.
     */
    public MenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewIds));
    }
    private MenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding registers, matching local field ids 0
        // to 7 in updateRegistration and onFieldChange; the array indexes pick each view the base
        // class stores, in the order its constructor expects.
        super(bindingComponent, root, 8
            , (RelativeLayout) bindings[23]
            , (OpenSans) bindings[20]
            , (RelativeLayout) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (OpenSans) bindings[19]
            , (ImageView) bindings[12]
            , (OpenSans) bindings[21]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[22]
            , (OpenSans) bindings[13]
            , (ImageView) bindings[3]
            , (OpenSans) bindings[18]
            , (RelativeLayout) bindings[17]
            , (OpenSans) bindings[15]
            , (OpenSans) bindings[14]
            , (PaperBackRelativeLayout) bindings[0]
            );
        // Each view taken from a tagged slot has its tag cleared once it is captured; the untagged
        // slots 17 to 23 are not touched here.
        this.contributeLayout.setTag(null);
        this.contributeSpace = (Space) bindings[10];
        this.contributeSpace.setTag(null);
        this.infoLayout = (RelativeLayout) bindings[11];
        this.infoLayout.setTag(null);
        this.profileLayout = (RelativeLayout) bindings[2];
        this.profileLayout.setTag(null);
        this.profileSpace = (Space) bindings[4];
        this.profileSpace.setTag(null);
        this.inboxLayout = (RelativeLayout) bindings[5];
        this.inboxLayout.setTag(null);
        this.inboxSpace = (Space) bindings[7];
        this.inboxSpace.setTag(null);
        this.contributeImage.setTag(null);
        this.aboutImage.setTag(null);
        this.inboxImage.setTag(null);
        this.inboxButton.setTag(null);
        this.inboxBadge.setTag(null);
        this.helpLabel.setTag(null);
        this.helpImage.setTag(null);
        this.versionLabel.setTag(null);
        this.footerLabel.setTag(null);
        this.mainLayout.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll must come last, after
        // every view field is assigned, because it queues a pass that writes to all of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x200, the full-rebind bit, rather than OR-ing it in; every update
     * mask in executeBindings includes 0x200, so the next pass recomputes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True from any change notice until executeBindings takes and clears the mask.
     */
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
     * Routes a change from observable slot localFieldId to its handler, in the slot order that
     * updateRegistration uses in executeBindings: for example, slot 2 is menuWidth and slot 7 is
     * loadingMenuWidth. An unknown slot returns false, which tells the base class that no rebind
     * is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInboxIcon((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeInfoIcon((ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onChangeMenuWidth((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeProfileIcon((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onChangeContributeIcon((ObservableField<Drawable>) object, fieldId);
            case 5 :
                return onChangeIsLoading((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangePesIcon((ObservableField<Drawable>) object, fieldId);
            case 7 :
                return onChangeLoadingMenuWidth((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its slot's bit, 1 << slot (0x1 here, 0x80 for slot 7), only when fieldId
     * is 0, the id an ObservableField reports when it is set; any other id leaves the mask alone
     * and returns false.
     */
    private boolean onChangeInboxIcon(ObservableField<Drawable> InboxIcon, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;

        }
        return false;
    }
    private boolean onChangeInfoIcon(ObservableField<Drawable> InfoIcon, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;

        }
        return false;
    }
    private boolean onChangeMenuWidth(ObservableField<Integer> MenuWidth, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;

        }
        return false;
    }
    private boolean onChangeProfileIcon(ObservableField<Drawable> ProfileIcon, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;

        }
        return false;
    }
    private boolean onChangeContributeIcon(ObservableField<Drawable> ContributeIcon, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;

        }
        return false;
    }
    private boolean onChangeIsLoading(ObservableField<Boolean> IsLoading, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;

        }
        return false;
    }
    private boolean onChangePesIcon(ObservableField<Drawable> PesIcon, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;

        }
        return false;
    }
    private boolean onChangeLoadingMenuWidth(ObservableField<Integer> LoadingMenuWidth, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;

        }
        return false;
    }

    /**
     * The model is stored before bit 0x100 is set, so the queued pass reads the new one. 0x100 is
     * in every update mask, so a model swap refreshes all values, listeners and registrations,
     * like invalidateAll except that bits already pending are kept.
     */
    @Override
    public void setViewModel(MenuScreen ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means changes arriving during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works on one instance even if
        // setViewModel runs meanwhile.
        MenuScreen viewModel = this.viewModel;
        // Defaults that hold when the model or a field is null: null drawables and listeners,
        // false for both loading flags and 0 for every width.
        Drawable viewModelInboxIconGet = null;
        Drawable viewModelInfoIconGet = null;
        Drawable viewModelProfileIconGet = null;
        Drawable viewModelContributeIconGet = null;
        Drawable viewModelPesIconGet = null;
        Integer viewModelMenuWidthGet = null;
        Integer viewModelLoadingMenuWidthGet = null;
        View.OnClickListener openHelpDialogListener = null;
        View.OnClickListener openProfileListener = null;
        View.OnClickListener inboxClickListener = null;
        View.OnClickListener playClickListener = null;
        View.OnClickListener sideClickListener = null;
        View.OnClickListener rulesClickListener = null;
        View.OnClickListener teamsClickListener = null;
        boolean isLoading = false;
        boolean notLoading = false;
        float contributeLayoutWidth = 0f;
        float contributeSpaceWidth = 0f;
        float infoLayoutWidth = 0f;
        float profileLayoutWidth = 0f;
        float profileSpaceWidth = 0f;
        float inboxLayoutWidth = 0f;
        float inboxSpaceWidth = 0f;

        // 0x3ff covers every input bit, from 0x1 to 0x200; the two menu-width reads further down
        // only happen if this block sets their bits.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines the full-rebind, view-model and inboxIcon bits; the same pattern,
            // 0x300 plus a field's own bit, guards each field below.
            if ((dirtyFlags & 0x301L) != 0) {
                    ObservableField<Drawable> viewModelInboxIcon = null;

                    if (viewModel != null) {
                        // read viewModel.inboxIcon
                        viewModelInboxIcon = viewModel.getInboxIcon();
                    }
                    // Registering the current field, or null when there is no model, replaces
                    // whatever slot 0 watched before, so a field from an earlier model no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelInboxIcon);


                    if (viewModelInboxIcon != null) {
                        // read viewModel.inboxIcon.get()
                        viewModelInboxIconGet = viewModelInboxIcon.get();
                    }
            }
            // Listeners depend only on the model, so they are rebuilt only on a model change or a
            // full rebind; with no model all seven stay null and the views get null listeners.
            if ((dirtyFlags & 0x300L) != 0) {

                    // setValue on each cached forwarder updates its model and returns the
                    // forwarder itself, because the model is not null here.
                    if (viewModel != null) {
                        // read viewModel::openHelpDialog
                        openHelpDialogListener = (((mViewModelOpenHelpDialogViewInjected == null) ? (mViewModelOpenHelpDialogViewInjected = new OpenHelpDialogListener()) : mViewModelOpenHelpDialogViewInjected).setValue(viewModel));
                        // read viewModel::openProfile
                        openProfileListener = (((mViewModelOpenProfileViewInjected == null) ? (mViewModelOpenProfileViewInjected = new OpenProfileListener()) : mViewModelOpenProfileViewInjected).setValue(viewModel));
                        // read viewModel::onInboxClick
                        inboxClickListener = (((mViewModelOnInboxClickViewInjected == null) ? (mViewModelOnInboxClickViewInjected = new InboxClickListener()) : mViewModelOnInboxClickViewInjected).setValue(viewModel));
                        // read viewModel::onPlayClick
                        playClickListener = (((mViewModelOnPlayClickViewInjected == null) ? (mViewModelOnPlayClickViewInjected = new PlayClickListener()) : mViewModelOnPlayClickViewInjected).setValue(viewModel));
                        // read viewModel::onSideClick
                        sideClickListener = (((mViewModelOnSideClickViewInjected == null) ? (mViewModelOnSideClickViewInjected = new SideClickListener()) : mViewModelOnSideClickViewInjected).setValue(viewModel));
                        // read viewModel::onRulesClick
                        rulesClickListener = (((mViewModelOnRulesClickViewInjected == null) ? (mViewModelOnRulesClickViewInjected = new RulesClickListener()) : mViewModelOnRulesClickViewInjected).setValue(viewModel));
                        // read viewModel::onTeamsClick
                        teamsClickListener = (((mViewModelOnTeamsClickViewInjected == null) ? (mViewModelOnTeamsClickViewInjected = new TeamsClickListener()) : mViewModelOnTeamsClickViewInjected).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    ObservableField<Drawable> viewModelInfoIcon = null;

                    if (viewModel != null) {
                        // read viewModel.infoIcon
                        viewModelInfoIcon = viewModel.getAboutIcon();
                    }
                    updateRegistration(1, viewModelInfoIcon);


                    if (viewModelInfoIcon != null) {
                        // read viewModel.infoIcon.get()
                        viewModelInfoIconGet = viewModelInfoIcon.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    ObservableField<Drawable> viewModelProfileIcon = null;

                    if (viewModel != null) {
                        // read viewModel.profileIcon
                        viewModelProfileIcon = viewModel.getAvatarIcon();
                    }
                    updateRegistration(3, viewModelProfileIcon);


                    if (viewModelProfileIcon != null) {
                        // read viewModel.profileIcon.get()
                        viewModelProfileIconGet = viewModelProfileIcon.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    ObservableField<Drawable> viewModelContributeIcon = null;

                    if (viewModel != null) {
                        // read viewModel.contributeIcon
                        viewModelContributeIcon = viewModel.getContributeIcon();
                    }
                    updateRegistration(4, viewModelContributeIcon);


                    if (viewModelContributeIcon != null) {
                        // read viewModel.contributeIcon.get()
                        viewModelContributeIconGet = viewModelContributeIcon.get();
                    }
            }
            // 0x3a4 groups every input of the loading state and the menu width: full rebind,
            // model, isLoading (0x20), loadingMenuWidth (0x80) and menuWidth (0x4). A change to
            // either width field therefore also rereads isLoading.
            if ((dirtyFlags & 0x3a4L) != 0) {
                    ObservableField<Boolean> viewModelIsLoading = null;

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(5, viewModelIsLoading);


                    // safeUnbox turns a missing field or a null value into false, so with no model
                    // the not-loading branch is taken.
                    isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);

                // The narrower 0x320 mask means only a full rebind, a model change or an isLoading
                // change recomputes the seven row widths and the inbox button state.
                if ((dirtyFlags & 0x320L) != 0) {
                    // these bits only record which branch each computed width took
                    if(isLoading) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x3a4L) != 0) {
                    // selects which of the two width values is read below
                    if(isLoading) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Worked case: when isLoading is true, each of the seven views gets the
                // generic_button_height dimension and notLoading is false; when it is false, each
                // gets the zero dimension and notLoading is true. Each dimension is read through
                // that view's own Resources.
                if ((dirtyFlags & 0x320L) != 0) {
                    inboxSpaceWidth = isLoading ? this.inboxSpace.getResources().getDimension(R.dimen.generic_button_height) : this.inboxSpace.getResources().getDimension(R.dimen.zero);
                    notLoading = !isLoading;
                    contributeLayoutWidth = isLoading ? this.contributeLayout.getResources().getDimension(R.dimen.generic_button_height) : this.contributeLayout.getResources().getDimension(R.dimen.zero);
                    profileLayoutWidth = isLoading ? this.profileLayout.getResources().getDimension(R.dimen.generic_button_height) : this.profileLayout.getResources().getDimension(R.dimen.zero);
                    inboxLayoutWidth = isLoading ? this.inboxLayout.getResources().getDimension(R.dimen.generic_button_height) : this.inboxLayout.getResources().getDimension(R.dimen.zero);
                    contributeSpaceWidth = isLoading ? this.contributeSpace.getResources().getDimension(R.dimen.generic_button_height) : this.contributeSpace.getResources().getDimension(R.dimen.zero);
                    infoLayoutWidth = isLoading ? this.infoLayout.getResources().getDimension(R.dimen.generic_button_height) : this.infoLayout.getResources().getDimension(R.dimen.zero);
                    profileSpaceWidth = isLoading ? this.profileSpace.getResources().getDimension(R.dimen.generic_button_height) : this.profileSpace.getResources().getDimension(R.dimen.zero);
                }
            }
            // 0x340 is full rebind, model and pesIcon; the icon is registered in slot 6.
            if ((dirtyFlags & 0x340L) != 0) {
                    ObservableField<Drawable> viewModelPesIcon = null;

                    if (viewModel != null) {
                        // read viewModel.pesIcon
                        viewModelPesIcon = viewModel.getLogoIcon();
                    }
                    updateRegistration(6, viewModelPesIcon);


                    if (viewModelPesIcon != null) {
                        // read viewModel.pesIcon.get()
                        viewModelPesIconGet = viewModelPesIcon.get();
                    }
            }
        }
        // These checks sit outside the 0x3ff block because bits 0x40000 and 0x80000 exist only
        // when the branch above set them. At most one of the two width fields is read and
        // registered per pass, and the other slot's registration is left as it was.
        if ((dirtyFlags & 0x40000L) != 0) {
                ObservableField<Integer> viewModelMenuWidth = null;

                if (viewModel != null) {
                    // read viewModel.menuWidth
                    viewModelMenuWidth = viewModel.getMenuWidth();
                }
                updateRegistration(2, viewModelMenuWidth);


                if (viewModelMenuWidth != null) {
                    // read viewModel.menuWidth.get()
                    viewModelMenuWidthGet = viewModelMenuWidth.get();
                }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                ObservableField<Integer> viewModelLoadingMenuWidth = null;

                if (viewModel != null) {
                    // read viewModel.loadingMenuWidth
                    viewModelLoadingMenuWidth = viewModel.getLoadingMenuWidth();
                }
                updateRegistration(7, viewModelLoadingMenuWidth);


                if (viewModelLoadingMenuWidth != null) {
                    // read viewModel.loadingMenuWidth.get()
                    viewModelLoadingMenuWidthGet = viewModelLoadingMenuWidth.get();
                }
        }
        // Worked case: with isLoading true and loadingMenuWidth holding 120, menuWidth is 120; if
        // the chosen field or its value is null, safeUnbox yields 0.
        long menuWidthFlags = dirtyFlags & 0x3a4L;
        int menuWidth = menuWidthFlags != 0 ? ViewDataBinding.safeUnbox(isLoading ? viewModelLoadingMenuWidthGet : viewModelMenuWidthGet) : 0;
        // Applies the widths computed under the same 0x320 mask; the inbox button is visible and
        // clickable only while notLoading is true, and set to GONE otherwise.
        if ((dirtyFlags & 0x320L) != 0) {
            BaseScreen.setWidth(this.contributeLayout, contributeLayoutWidth);
            BaseScreen.setWidth(this.contributeSpace, contributeSpaceWidth);
            BaseScreen.setWidth(this.infoLayout, infoLayoutWidth);
            BaseScreen.setWidth(this.profileLayout, profileLayoutWidth);
            BaseScreen.setWidth(this.profileSpace, profileSpaceWidth);
            BaseScreen.setWidth(this.inboxLayout, inboxLayoutWidth);
            BaseScreen.setWidth(this.inboxSpace, inboxSpaceWidth);
            BaseScreen.setViewVisibility(this.inboxButton, notLoading ? View.VISIBLE : View.GONE);
            this.inboxButton.setClickable(notLoading);
        }
        // The contribute icon is redrawn only when its own bit, the model bit or the full-rebind
        // bit is set.
        if ((dirtyFlags & 0x310L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.contributeImage, viewModelContributeIconGet);
        }
        // These view–listener pairings decide which model method a tap on each view calls: for
        // example, a tap on contributeImage calls onSideClick and a tap on footerLabel calls
        // onRulesClick.
        if ((dirtyFlags & 0x300L) != 0) {
            this.contributeImage.setOnClickListener(sideClickListener);
            this.aboutImage.setOnClickListener(inboxClickListener);
            this.inboxImage.setOnClickListener(teamsClickListener);
            this.helpLabel.setOnClickListener(playClickListener);
            this.helpImage.setOnClickListener(openProfileListener);
            this.versionLabel.setOnClickListener(openHelpDialogListener);
            this.footerLabel.setOnClickListener(rulesClickListener);
        }
        // The inboxIcon value is drawn into aboutImage, and the info icon below into inboxImage.
        if ((dirtyFlags & 0x301L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.aboutImage, viewModelInboxIconGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.inboxImage, viewModelInfoIconGet);
        }
        // The menu width goes to inboxButton after the 0x320 block above has set that button's
        // visibility.
        if (menuWidthFlags != 0) {
            BaseScreen.setWidth(this.inboxButton, menuWidth);
        }
        // The pesIcon value is drawn into inboxBadge, and the profile icon below into helpImage.
        if ((dirtyFlags & 0x340L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.inboxBadge, viewModelPesIconGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.helpImage, viewModelProfileIconGet);
        }
    }
    // Listener Stub Implementations
    public static class OpenProfileListener implements View.OnClickListener{
        /**
         * Holds the model from the last setValue. Returning null for a null model lets the binding
         * pass null straight to setOnClickListener. onClick calls the model without a check; the
         * binding attaches this forwarder only when setValue returned it, which needs a non-null
         * model. This forwarder is helpImage's listener.
         */
        private MenuScreen mViewModel;
        public OpenProfileListener setValue(MenuScreen viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            mViewModel.openProfile(view);
        }
    }
    /**
     * Same pattern as OpenProfileListener; forwards to onInboxClick and is aboutImage's listener.
     */
    public static class InboxClickListener implements View.OnClickListener{
        private MenuScreen mViewModel;
        public InboxClickListener setValue(MenuScreen viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            mViewModel.onInboxClick(view);
        }
    }
    /**
     * Same pattern; forwards to onPlayClick and is helpLabel's listener.
     */
    public static class PlayClickListener implements View.OnClickListener{
        private MenuScreen mViewModel;
        public PlayClickListener setValue(MenuScreen viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            mViewModel.onPlayClick(view);
        }
    }
    /**
     * Same pattern; forwards to onSideClick and is contributeImage's listener.
     */
    public static class SideClickListener implements View.OnClickListener{
        private MenuScreen mViewModel;
        public SideClickListener setValue(MenuScreen viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            mViewModel.onSideClick(view);
        }
    }
    /**
     * Same pattern; forwards to onRulesClick and is footerLabel's listener.
     */
    public static class RulesClickListener implements View.OnClickListener{
        private MenuScreen mViewModel;
        public RulesClickListener setValue(MenuScreen viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            mViewModel.onRulesClick(view);
        }
    }
    /**
     * Same pattern; forwards to onTeamsClick and is inboxImage's listener.
     */
    public static class TeamsClickListener implements View.OnClickListener{
        private MenuScreen mViewModel;
        public TeamsClickListener setValue(MenuScreen viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            mViewModel.onTeamsClick(view);
        }
    }
    /**
     * Same pattern; forwards to openHelpDialog and is versionLabel's listener.
     */
    public static class OpenHelpDialogListener implements View.OnClickListener{
        private MenuScreen mViewModel;
        public OpenHelpDialogListener setValue(MenuScreen viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            mViewModel.openHelpDialog(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
