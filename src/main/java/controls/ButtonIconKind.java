/*
 * Maps each button icon choice to an icon class and builds a fresh instance by reflection on
 * request; NONE gives no icon.
 */
package controls;

import android.graphics.drawable.Drawable;

import icons.buttons.icons.ButtonHourglass;
import icons.buttons.icons.ButtonIcon;
import icons.buttons.icons.ButtonReload;
import icons.buttons.icons.ButtonTick;

public enum ButtonIconKind {
    HOURGLASS(ButtonHourglass.class),
    TICK(ButtonTick.class),
    RELOAD(ButtonReload.class),
    NONE(null);

    private final Class<? extends ButtonIcon> iconClass;

    ButtonIconKind(Class<? extends ButtonIcon> iconClass) {
        this.iconClass = iconClass;
    }

    public Drawable createIcon() throws IllegalAccessException, InstantiationException {
        // newInstance needs an accessible no-argument constructor; its reflection errors pass to
        // the caller, and NONE returns null.
        return iconClass != null ? iconClass.newInstance() : null;
    }
}
