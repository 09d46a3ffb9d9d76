/*
 * Adapts a support-library SupportSubMenu to the platform SubMenu interface, with menu behaviour
 * inherited from BaseMenuWrapper. Each setter forwards to the delegate and returns this wrapper
 * rather than the delegate, so chained calls keep going through the wrapper. getItem wraps the
 * delegate's item with the inherited wrapMenuItem.
 */
package menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.internal.view.SupportSubMenu;

class SubMenuWrapper extends BaseMenuWrapper implements SubMenu {
    /**
     * Kept with its SupportSubMenu type so submenu-specific calls need no cast; the same object is
     * also passed to the base class.
     */
    private final SupportSubMenu delegate;

    SubMenuWrapper(Context context, SupportSubMenu delegate) {
        super(context, delegate);
        this.delegate = delegate;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        delegate.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        delegate.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        delegate.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        delegate.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        delegate.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        delegate.setIcon(icon);
        return this;
    }

    @Override
    public void clearHeader() {
        delegate.clearHeader();
    }

    @Override
    public MenuItem getItem() {
        return wrapMenuItem(delegate.getItem());
    }

    @Override
    public SubMenu setHeaderView(View view) {
        delegate.setHeaderView(view);
        return this;
    }
}
