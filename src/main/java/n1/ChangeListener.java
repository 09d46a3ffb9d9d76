package n1;

/**
 * A callback pair that reports either a change or an error message.
 */
public interface ChangeListener {
    void onChange();

    void onError(String errorMessage);
}
