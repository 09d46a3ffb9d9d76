/*
 * Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database): a live view
 * of a path in the in-memory tree of FirebaseDatabase. As the app's cloud copies use it both to
 * read and to write, it also takes setValue (handed on to a DatabaseReference).
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final FirebaseDatabase database;
    private final String path;

    DataSnapshot(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    private Node node() {
        synchronized (database) {
            return database.root.find(path, false);
        }
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        Node node = node();
        return node != null && node.exists();
    }

    public DataSnapshot child(String childPath) {
        return new DataSnapshot(database, Node.normalize(path + "/" + childPath));
    }

    public long getChildrenCount() {
        Node node = node();
        return node == null ? 0 : node.children.size();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        Node node = node();
        if (node != null) {
            for (String key : node.children.keySet()) {
                list.add(child(key));
            }
        }
        return list;
    }

    /**
     * The value converted to the class asked for; null when absent, except for the primitive
     * classes (boolean.class, long.class, ...), which give false or 0.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        Node node = node();
        Object v = node == null ? null : node.value;
        if (v == null) {
            if (valueType == boolean.class) return (T) Boolean.FALSE;
            if (valueType == long.class) return (T) Long.valueOf(0);
            if (valueType == int.class) return (T) Integer.valueOf(0);
            if (valueType == double.class) return (T) Double.valueOf(0);
            return null;
        }
        if ((valueType == Integer.class || valueType == int.class) && v instanceof Number) {
            return (T) Integer.valueOf(((Number) v).intValue());
        }
        if ((valueType == Long.class || valueType == long.class) && v instanceof Number) {
            return (T) Long.valueOf(((Number) v).longValue());
        }
        if ((valueType == Double.class || valueType == double.class) && v instanceof Number) {
            return (T) Double.valueOf(((Number) v).doubleValue());
        }
        if (valueType == String.class) {
            return (T) String.valueOf(v);
        }
        return (T) v;
    }

    public void setValue(Object value) {
        new DatabaseReference(database, path).setValue(value);
    }
}
