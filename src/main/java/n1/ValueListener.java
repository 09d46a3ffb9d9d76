package n1;

/**
 * Callbacks that deliver a key's value, or the value of one of its children.
 */
public interface ValueListener {
    void onValue(String key, String value);

    void onChildValue(String key, String child, String value);
}
