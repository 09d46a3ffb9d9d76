/*
 * Base binding for the inbox screen. It keeps seven inbox widgets as public final fields and a
 * slot for the InboxScreen model, and leaves setViewModel to a subclass such as InboxViewBinding,
 * which derives visibilities and click handlers from that model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import controls.MenuButton;
import controls.OpenSans;
import controls.OpenSansBold;

import app.screens.InboxScreen;

public abstract class InboxBaseBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setViewModel and read during its executeBindings; null until
     * then.
     */
    protected InboxScreen viewModel;
    public final TextView emptyInboxLabel;
    public final ListView inboxListView;
    public final MenuButton inboxSwitchButton;
    public final LinearLayout inboxBottom;
    public final OpenSans inboxLabel;
    public final OpenSansBold inboxHeader;
    public final RelativeLayout inboxMiscContainer;

    /**
     * The argument order must match the casts in the subclass constructor, which pulls each widget
     * out of the mapped bindings array by index.
     */
    protected InboxBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyInboxLabel
        , ListView inboxListView
        , MenuButton inboxSwitchButton
        , LinearLayout inboxBottom
        , OpenSans inboxLabel
        , OpenSansBold inboxHeader
        , RelativeLayout inboxMiscContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyInboxLabel = emptyInboxLabel;
        this.inboxListView = inboxListView;
        this.inboxSwitchButton = inboxSwitchButton;
        this.inboxBottom = inboxBottom;
        this.inboxLabel = inboxLabel;
        this.inboxHeader = inboxHeader;
        this.inboxMiscContainer = inboxMiscContainer;
    }
    public abstract void setViewModel(InboxScreen viewModel);
}
