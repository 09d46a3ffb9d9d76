/*
 * Abstract RelativeLayout that listens to its own hierarchy, so subclasses get onChildrenChanged
 * after each direct child is added or removed. It also gives subclasses a PropertyChangeSupport
 * with this layout as source, and string lookup by resource name.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.beans.PropertyChangeSupport;

import app.utils.AppUtils;

public abstract class ChangeNotifyingLayout extends RelativeLayout
		implements ViewGroup.OnHierarchyChangeListener {
	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
			this);

	public ChangeNotifyingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		registerHierarchyListener();
	}

	/**
	 * A ViewGroup holds a single hierarchy listener, so setting another one would stop the
	 * onChildrenChanged calls.
	 */
	protected void registerHierarchyListener() {
		setOnHierarchyChangeListener(this);

	}

	protected abstract void onChildrenChanged();

	public String localize(String tag) {
		return AppUtils.getStringByName(getContext(), tag);
	}

	protected PropertyChangeSupport getPropertyChangeSupport() {
		return propertyChangeSupport;
	}

	@Override
	public void onChildViewAdded(View parent, View child) {
		onChildrenChanged();

	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		onChildrenChanged();
	}
}
