/*
 * Turns a view click into a call of onAction with the value given at construction, which stays
 * null for the no-argument constructor.
 */
package controls;

import android.view.View;

public abstract class ActionClickListener<T> implements View.OnClickListener {
    private T data;

    public ActionClickListener() {
    }

    public ActionClickListener(T data) {
        this.data = data;
    }

    public abstract void onAction(T data);

    @Override
    final public void onClick(View v) {
        onAction(data);
    }
}
