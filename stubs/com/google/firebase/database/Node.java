/*
 * Part of the Firebase Realtime Database stand-in: a node of the in-memory tree, holding either a
 * value (String, Long, Double, Boolean) or named children.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Node {
    Object value;
    final Map<String, Node> children = new LinkedHashMap<>();
    final List<ValueEventListener> listeners = new ArrayList<>();

    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    /** The node at path below this one, made on the way when create is set (else null if absent). */
    Node find(String path, boolean create) {
        Node node = this;
        if (path.isEmpty()) return node;
        for (String key : path.split("/")) {
            Node child = node.children.get(key);
            if (child == null) {
                if (!create) return null;
                child = new Node();
                node.children.put(key, child);
                node.value = null;
            }
            node = child;
        }
        return node;
    }

    boolean exists() {
        return value != null || !children.isEmpty();
    }

    /** Stores a value (numbers as Long or Double) or, for a Map, children; null removes. */
    void set(Object newValue) {
        children.clear();
        value = null;
        if (newValue instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) newValue).entrySet()) {
                find(String.valueOf(e.getKey()), true).set(e.getValue());
            }
        } else if (newValue instanceof Integer || newValue instanceof Long || newValue instanceof Short) {
            value = ((Number) newValue).longValue();
        } else if (newValue instanceof Number) {
            value = ((Number) newValue).doubleValue();
        } else {
            value = newValue;
        }
    }
}
