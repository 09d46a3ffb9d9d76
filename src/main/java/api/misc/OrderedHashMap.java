/*
 * Pairs an observable array map with a key list so entries can be read in insertion order. Put,
 * remove and clear update both, while replace keeps a key's position because it calls the
 * superclass put directly.
 */
package api.misc;

import androidx.databinding.ObservableArrayMap;

import java.util.ArrayList;

/**
 * Map that also keeps its keys in insertion order; putting an existing key moves it to the end.
 */
public class OrderedHashMap<K, V> extends ObservableArrayMap<K, V> {
    private ArrayList<K> keys = new ArrayList<>();

    @Override
    public void clear() {
        super.clear();
        keys.clear();
    }

    @Override
    public V remove(Object key) {
        keys.remove(key);
        return super.remove(key);
    }

    @Override
    public V put(K key, V value) {
        // Removing first keeps each key listed once; re-putting key a into [a, b] yields [b, a].
        keys.remove(key);
        keys.add(key);
        return super.put(key, value);
    }

    @Override
    public V replace(K key, V value) {
        V oldValue = get(key);
        return ((oldValue != null) || containsKey(key)) ? super.put(key, value) : oldValue;
    }

    public ArrayList<K> getKeys() {
        return keys;
    }

    public V getWithIndex(int index) {
        return get(keys.get(index));
    }
}
