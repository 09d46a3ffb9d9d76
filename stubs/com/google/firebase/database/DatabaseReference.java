/*
 * Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database): a path
 * in the in-memory tree of FirebaseDatabase. Writes apply at once and then tell the listeners on
 * the path and above it.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String childPath) {
        return new DatabaseReference(database, Node.normalize(path + "/" + childPath));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Firebase raises events on the main thread and also tells listeners below the written path,
     * while this stub tells only the path and its ancestors, synchronously on the calling thread.
     */
    public void setValue(Object value) {
        List<ValueEventListener> toTell = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        synchronized (database) {
            database.root.find(path, true).set(value);
            String p = path;
            while (true) {
                Node node = database.root.find(p, false);
                if (node != null) {
                    for (ValueEventListener l : node.listeners) {
                        toTell.add(l);
                        paths.add(p);
                    }
                }
                if (p.isEmpty()) break;
                p = p.contains("/") ? p.substring(0, p.lastIndexOf('/')) : "";
            }
        }
        for (int i = 0; i < toTell.size(); i++) {
            toTell.get(i).onDataChange(new DataSnapshot(database, paths.get(i)));
        }
    }

    public void addValueEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.root.find(path, true).listeners.add(listener);
        }
        listener.onDataChange(new DataSnapshot(database, path));
    }
}
