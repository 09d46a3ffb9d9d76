/*
 * Binds a profile screen's view model to its views: three observable values (header text,
 * description text, avatar drawable) and two click listeners. Setting the view model, or one of
 * its observables firing, ORs a bit into dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock, rereads only the affected values and pushes
 * them into the views. Its updateRegistration calls keep the binding subscribed to whichever
 * observable the current view model returns, so onFieldChange can route changes by local field id
 * 0, 1 or 2.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.login.widget.LoginButton;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.screens.ProfileParentScreen;

import controls.AnimatableRelativeLayout;
import controls.MenuButton;
import controls.OpenSans;
import controls.ProfileSegmentsBar;

public class ProfileBinding extends ProfileBaseBinding  {

    /**
     * Maps layout ids to slots 6 to 13 of the binding array; mapBindings fills slots 0 to 5, which
     * are not listed here, from the binding tags on those views.
     */
    private static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(pes.vres.R.id.profileParentTop, 6);
        viewIndexes.put(pes.vres.R.id.profileParentSegmentsBar, 7);
        viewIndexes.put(pes.vres.R.id.profileParentDescription, 8);
        viewIndexes.put(pes.vres.R.id.profileParentSegmentsContainer, 9);
        viewIndexes.put(pes.vres.R.id.profileParentLoginView, 10);
        viewIndexes.put(pes.vres.R.id.profileParentFBLoginButton, 11);
        viewIndexes.put(pes.vres.R.id.profileParentMenuButtonContainer, 12);
        viewIndexes.put(pes.vres.R.id.profileParentMenuButton, 13);
    }
    
    private final RelativeLayout rootLayout;
    
    private ProfileMenuClickListener menuListener;
    
    /**
     * Pending-work bits: 0x1 name, 0x2 description, 0x4 icon, 0x8 view model, 0x10 full refresh.
     * It starts at -1 (every bit) until the constructor's invalidateAll narrows it to 0x10, which
     * on its own still matches every mask in executeBindings.
     */
    private long dirtyFlags = -1L;
    
    private ProfileLoginClickListener loginListener;

    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates 14 slots, one past the highest index 13, and fills them from the root view
        // before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIndexes));
    }
    private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (OpenSans) bindings[2]
            , (RelativeLayout) bindings[8]
            , (AnimatableRelativeLayout) bindings[3]
            , (OpenSans) bindings[4]
            , (LoginButton) bindings[11]
            , (ImageView) bindings[1]
            , (Button) bindings[5]
            , (RelativeLayout) bindings[10]
            , (MenuButton) bindings[13]
            , (LinearLayout) bindings[12]
            , (ProfileSegmentsBar) bindings[7]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Resets the tags of the views that carry bindings now that mapBindings has located them.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.animatedLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and observer callbacks use to write
        // them.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x10 alone is enough: every mask in
            // executeBindings includes it.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ProfileParentScreen viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in every mask, so a new view model reloads the name, description, icon and
            // both listeners.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; an unknown id
        // returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the name dirty; any other id returns false and leaves the flags
     * untouched.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // field id 0: any property of the observable changed
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the name handler, but with bit 0x2, so only the description text is
     * refreshed.
     */
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern again with bit 0x4, which reruns only the avatar image block.
     */
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change arriving while the bindings run
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGet = null;
        androidx.databinding.ObservableField<Drawable> viewModelIcon = null;
        Drawable viewModelIconCast = null;
        ProfileParentScreen viewModel = this.viewModel;
        ProfileLoginClickListener viewModelLoginClick = null;
        ProfileMenuClickListener viewModelMenuClick = null;

        // 0x1f is the union of every bit, so all value lookups are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means a full refresh, a view model change or a name change. Example: only the
            // name observable fires (0x1), so this block and the name setText below run, while
            // 0x1a and 0x1c miss and the description and avatar are left as they are.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelName = viewModel.getHeaderText();
                    }
                    // Called even when viewModelName is null, so the subscription follows the
                    // current observable; a new or missing observable replaces the earlier
                    // registration for field 0.
                    updateRegistration(0, viewModelName);


                    if (viewModelName != null) {
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        viewModelDescription = viewModel.getDescriptionText();
                    }
                    updateRegistration(1, viewModelDescription);


                    if (viewModelDescription != null) {
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        viewModelIcon = viewModel.getAvatarImage();
                    }
                    updateRegistration(2, viewModelIcon);


                    if (viewModelIcon != null) {
                        viewModelIconCast = viewModelIcon.get();
                    }
            }
            // Listeners depend only on the view model itself, so name, description or icon changes
            // never rebuild them.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // Reuses one cached listener of each kind and points it at the current
                        // view model. When viewModel is null both stay null, and the
                        // setOnClickListener calls below then clear the click handlers.
                        viewModelLoginClick = (((this.loginListener == null) ? (this.loginListener = new ProfileLoginClickListener()) : this.loginListener).setValue(viewModel));
                        viewModelMenuClick = (((this.menuListener == null) ? (this.menuListener = new ProfileMenuClickListener()) : this.menuListener).setValue(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                this.animatedLayout.setOnClickListener(viewModelLoginClick);
                this.actionButton.setOnClickListener(viewModelMenuClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextBindingAdapter.setText(this.subtitleText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ImageBindingAdapter.setImageDrawable(this.avatarImage, viewModelIconCast);
        }

    }
    // Listener Stub Implementations
    public static class ProfileLoginClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to; it is filled through setValue before
         * the listener is attached.
         */
        private ProfileParentScreen value;
        public ProfileLoginClickListener setValue(ProfileParentScreen value) {
            this.value = value;
            // Returns null for a null value, so the caller attaches no listener rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideDescription(arg0);
        }
    }
    /**
     * Reused across rebinds through setValue like the class above; its click is forwarded to
     * onLoginClick on the stored view model.
     */
    public static class ProfileMenuClickListener implements android.view.View.OnClickListener{
        private ProfileParentScreen value;
        public ProfileMenuClickListener setValue(ProfileParentScreen value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClick(arg0);
        }
    }
}
