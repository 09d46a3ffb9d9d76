package base;

import android.content.Context;
import android.util.AttributeSet;

import controls.ChangeNotifyingLayout;

/**
 * A profile row: looks its views up again whenever its children change and shows one value
 * under a key.
 */
public abstract class BaseCell extends ChangeNotifyingLayout {

    public BaseCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onChildrenChanged() {
        findViews();
    }

    protected abstract void findViews();

    public abstract void bind(String key, Object value);
}
