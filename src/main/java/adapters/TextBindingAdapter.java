package adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Text adapters the bindings call: set a text only when it changed (an EditText keeps its cursor and
 * a watcher does not loop), and route a view's text changes to a binding.
 */
public class TextBindingAdapter {
    private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

    /** Receives each text change of a watched view (TextWatcher.onTextChanged). */
    public interface InverseTextListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }

    /**
     * Puts one watcher on the view that calls on.onTextChanged, replacing the one set before. The
     * bindings pass null for the before/after/inverse listeners, which this app never binds.
     */
    public static void setTextWatcher(TextView view, Object before, final InverseTextListener on, Object after,
            Object textAttrChanged) {
        TextWatcher newValue = null;
        if (on != null) {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    on.onTextChanged(s, start, before, count);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }
        TextWatcher oldValue = newValue != null ? WATCHERS.put(view, newValue) : WATCHERS.remove(view);
        if (oldValue != null) {
            view.removeTextChangedListener(oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }
}
