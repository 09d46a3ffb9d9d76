/*
 * Binds one InboxItem row. Through the InboxAdapter it fills the row's texts and type icon,
 * colours the title and body by whether the item has expired, and dims the status icon for expired
 * items. setItem and setActions raise dirty bits and request a rebind; executeBindings later
 * snapshots and clears those bits under the lock and recomputes only the values they cover. The
 * item is registered as an observable, so its own changes raise bits through onChangeItem. Three
 * click callbacks send taps on the title, delete button and row back to the adapter through
 * _internalCallbackOnClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;

import controls.DynamicImageButton;
import controls.OpenSans;
import controls.OpenSansBold;

import objects.InboxItem;

import app.callback.OnClickListener;
import app.screens.InboxScreen;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built with a source id calls
 * back into _internalCallbackOnClick.
 */
public class InboxItemBindingImpl extends InboxItemBinding implements OnClickListener.Listener {

    /**
     * Null table: mapBindings gets no id-to-slot lookups for this layout.
     */
    private static final SparseIntArray viewIdIndexes = null;

    private final RelativeLayout rootLayout;
    /**
     * Built once in the constructor with source ids 3, 1 and 2, and attached to views only on a
     * full rebind (bit 0x8).
     */
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback32;

    // 0x1: item, 0x2: actions, 0x4: item.expired, 0x8: full rebind; higher bits track the expired branch
    private long dirtyFlags = -1;
    /**
     * Maps the row layout into a 7-slot array and hands it to the private constructor, which casts
     * each slot.
     */
    public InboxItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdIndexes));
    }
    @Override
    public void setActions(InboxScreen.InboxAdapter actions) {
        // The adapter is stored before bit 0x2 is raised, so a rebind triggered by this call
        // already reads the new value.
        this.mActions = actions;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setItem(InboxItem item) {
        // Makes the item observable slot 0, replacing any earlier item, so its property changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the bits: 0x8 alone selects every branch in
            // executeBindings, because each mask tested there (0xf, 0xb, 0xd, 0x9) includes 0x8.
            dirtyFlags = 0x8;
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
        switch (localFieldId) {
            case 0 :
                return onChangeItem((objects.InboxItem) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole item changed and raises 0x1. fieldId 7 raises only 0x4, which in
     * executeBindings matches just the description mask 0xd, so only the body text is refreshed.
     * Any other field returns false and causes no rebind.
     */
    private boolean onChangeItem(objects.InboxItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the bind sets fresh bits
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        InboxScreen.InboxAdapter actions = this.mActions;
        objects.InboxItem item = this.mItem;
        java.lang.String itemDescription = null;
        Spanned actionsFormatDateSpanItem = null;
        boolean itemExpired = false;
        float iconViewAndroidAlphaItemExpiredFloat10Float05f = 0;
        Spanned actionsFormatTitleItem = null;
        Drawable actionsGetTypeIconItem = null;
        int actionsExpiredLinkColor = 0;
        int actionsFallbackColor = 0;
        int itemExpiredColorActionsExpiredLinkColorActionsFallbackColor = 0;

        // Only bits 0x1 to 0x8 drive computation; the higher bits set below go into the local copy
        // only.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xb covers item, adapter or full rebind. A null adapter leaves the spans and
            // icon null and both colours 0, so those views are cleared.
            if ((dirtyFlags & 0xbL) != 0) {
                if (actions != null) {
                    // read actions.formatDateSpan(item)
                    actionsFormatDateSpanItem = actions.formatDateSpan(item);
                    // read actions.getTypeIcon(item)
                    actionsGetTypeIconItem = actions.getTypeIcon(item);
                    // read actions.formatTitle(item)
                    actionsFormatTitleItem = actions.formatTitle(item);
                }
                // A null item counts as not expired.
                if (item != null) {
                    // read item.expired
                    itemExpired = item.isExpired();
                }
                if(itemExpired) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // Mask 0x9 omits the adapter bit, so a new adapter does not recompute alpha.
                // Example: an expired item gives 0.5f, any other gives 1.0f.
                if((dirtyFlags & 0x9L) != 0) {
                        if(itemExpired) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                        // read item.expired ? 0.5f : 1.0f
                        iconViewAndroidAlphaItemExpiredFloat10Float05f = ((itemExpired) ? (0.5f) : (1.0f));
                }
            }
            // Refreshed on item, item-field-7 or full rebind (mask 0xd); a null item leaves the
            // description null.
            if ((dirtyFlags & 0xdL) != 0 && item != null) {
                // read item.getDescription()
                itemDescription = item.getDescription();
            }
        }
        // Only the getter for the chosen branch runs: 0x20 (expired) reads getExpiredLinkColor and
        // 0x10 reads getFallbackColor. Both bits are set only inside the 0xb block, so neither
        // getter runs on other passes.
        if ((dirtyFlags & 0x20L) != 0 && actions != null) {
            actionsExpiredLinkColor = actions.getExpiredLinkColor();
        }
        if ((dirtyFlags & 0x10L) != 0 && actions != null) {
            actionsFallbackColor = actions.getFallbackColor();
        }
        // read item.expired ? actions.getExpiredLinkColor() : actions.getFallbackColor()
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: an expired item takes the expired link colour, and the same value is
            // applied to both title and body below.
            itemExpiredColorActionsExpiredLinkColorActionsFallbackColor = ((itemExpired) ? (actionsExpiredLinkColor) : (actionsFallbackColor));
        }

        // The callbacks never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(this.mCallback31);
            this.deleteButton.setOnClickListener(this.mCallback32);
            this.rootLayout.setOnClickListener(this.mCallback33);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextBindingAdapter.setText(this.titleText, actionsFormatDateSpanItem);
            this.titleText.setTextColor(itemExpiredColorActionsExpiredLinkColorActionsFallbackColor);
            this.bodyText.setTextColor(itemExpiredColorActionsExpiredLinkColorActionsFallbackColor);
            ImageBindingAdapter.setImageDrawable(this.avatar, actionsGetTypeIconItem);
            TextBindingAdapter.setText(this.dateText, actionsFormatTitleItem);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapter.setText(this.bodyText, itemDescription);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // View.setAlpha needs API level 11, hence the guard; older builds keep the icon
                // fully opaque.
                if(ViewDataBinding.getBuildSdkInt() >= 11) {

                    this.statusIcon.setAlpha(iconViewAndroidAlphaItemExpiredFloat10Float05f);
                }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id given in the constructor: 1 for the row (onItemClicked), 2 for the
        // delete button (confirmDelete), 3 for the title (toggleSelection). Each case copies the
        // fields into locals first and skips the call when no adapter is set; the item passed may
        // still be null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                boolean actionsJavaLangObjectNull = false;
                InboxScreen.InboxAdapter actions = this.mActions;
                objects.InboxItem item = this.mItem;

                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
                    actions.confirmDelete(item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                InboxScreen.InboxAdapter actions = this.mActions;
                boolean actionsJavaLangObjectNull = false;
                objects.InboxItem item = this.mItem;

                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
                    actions.toggleSelection(view, item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                InboxScreen.InboxAdapter actions = this.mActions;
                boolean actionsJavaLangObjectNull = false;
                objects.InboxItem item = this.mItem;

                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {
                    actions.onItemClicked(item);
                }
                break;
            }
        }
    }

    private InboxItemBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // localFieldCount 1 matches the single observable slot used for the item; slot 0 of the
        // array is the row's root layout.
        super(bindingComponent, _root, 1
                , (OpenSans) bindings[5]
                , (DynamicImageButton) bindings[4]
                , (OpenSans) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (OpenSansBold) bindings[3]
        );
        // Clears the tags that mapping used to find these views, then setRootTag marks the root
        // with this binding.
        this.titleText.setTag(null);
        this.deleteButton.setTag(null);
        this.bodyText.setTag(null);
        this.avatar.setTag(null);
        this.statusIcon.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // These ids are the sourceId values that _internalCallbackOnClick switches on.
        mCallback31 = new OnClickListener(this, 3);
        mCallback33 = new OnClickListener(this, 1);
        mCallback32 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the callbacks and fills
        // every view.
        invalidateAll();
    }

}
