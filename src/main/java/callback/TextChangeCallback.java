package callback;

import adapters.TextBindingAdapter;

/** A binding's text-change listener: hands each change to the binding with the source id it was made with. */
public final class TextChangeCallback implements TextBindingAdapter.InverseTextListener {
    private final TextChangeListener mListener;
    private final int mSourceId;

    public TextChangeCallback(TextChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mListener.onTextChanged(mSourceId, s, start, before, count);
    }

    public interface TextChangeListener {
        void onTextChanged(int sourceId, CharSequence s, int start, int before, int count);
    }
}
