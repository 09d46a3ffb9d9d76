package app.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import widgets.HelperWidget;

/**
 * Constraint helper that places a barrier on the side given by its type.
 */
public class Barrier extends androidx.constraintlayout.widget.ConstraintHelper {

    /**
     * Values of the barrier type. Any other value passes through setType unresolved.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int START = 5;
    private static final int END = 6;

    private int type;
    private int resolvedType;
    private HelperWidget helperWidget;

    public Barrier(Context context) {
        super(context);
        super.setVisibility(View.GONE);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        // Created before the attributes are read, because setType and setAllowsGoneWidget write
        // into it.
        helperWidget = new HelperWidget();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.styleableIds);
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == StyleableIds.barrierTypeAttr) {
                    setType(a.getInt(attr, LEFT));
                } else if (attr == StyleableIds.allowsGoneWidgetAttr) {
                    helperWidget.setAllowsGoneWidget(a.getBoolean(attr, true));
                }
            }
            a.recycle();
        }
        // Hands the configured widget to the base class before its parameters are checked.
        mHelperWidget = helperWidget;
        validateParams();
    }

    /**
     * Set the type of barrier. Start and end are resolved to left or right
     * according to the layout direction.
     *
     * @param type 0 - left
     *             1 - right
     *             5 - start
     *             6 - end
     */
    public void setType(int type) {
        // getType keeps the value as given, so START stays 5. Only the widget gets the physical
        // side; for example, START under right-to-left becomes RIGHT.
        this.type = type;
        this.resolvedType = type;
        // Direction is read only here, so a later direction change is not applied until setType
        // runs again.
        boolean rtl = 1 == getResources().getConfiguration().getLayoutDirection(); // 1 is View.LAYOUT_DIRECTION_RTL
        if (rtl) {
            if (this.type == START) {
                this.resolvedType = RIGHT;
            } else if (this.type == END) {
                this.resolvedType = LEFT;
            }
        } else {
            if (this.type == START) {
                this.resolvedType = LEFT;
            } else if (this.type == END) {
                this.resolvedType = RIGHT;
            }
        }
        helperWidget.setBarrierType(this.resolvedType);
    }

    /**
     * Get the type of barrier
     *
     * @return the type as per {@link #setType(int)}
     */
    public int getType() {
        return type;
    }

    /**
     * Passes the allows-gone-widget flag on to the helper widget.
     *
     * @param allows
     */
    public void setAllowsGoneWidget(boolean allows) {
        helperWidget.setAllowsGoneWidget(allows);
    }
}
