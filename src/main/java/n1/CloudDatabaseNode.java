package n1;

import java.util.Iterator;

/**
 * Wraps a Firebase DataSnapshot in a CloudDatabaseNode, so callers can move through children, read
 * and write values and test whether the node exists. CloudDatabaseWrapper's list helpers use child
 * counts and indexed children from these nodes.
 */
public class CloudDatabaseNode extends CloudDatabaseWrapper<com.google.firebase.database.DataSnapshot> {

    public CloudDatabaseNode(com.google.firebase.database.DataSnapshot wrapped) {
        super(wrapped);
    }

    /**
     * Returns the snapshot's child count. readList uses this value as the number of indexed
     * children, not as a time.
     */
    public long getLastUpdate() {
        return wrapped.getChildrenCount();
    }

    public Iterable<CloudDatabaseNode> children() {
        final Iterator<com.google.firebase.database.DataSnapshot> it = wrapped.getChildren().iterator();
        Iterator<CloudDatabaseNode> nodeIterator = new Iterator<CloudDatabaseNode>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public CloudDatabaseNode next() {
                return new CloudDatabaseNode(it.next());
            }
        };
        // Every call to iterator() on the returned Iterable gives back the same single iterator,
        // so the children can be walked only once.
        return () -> nodeIterator;
    }

    public CloudDatabaseNode child(String path) {
        return new CloudDatabaseNode(wrapped.child(path));
    }

    protected String getKey() {
        return wrapped.getKey();
    }

    public <T> T readValue(String child, Class<T> expectedClass) {
        // The value comes from Firebase's getValue conversion into expectedClass.
        return wrapped.child(child).getValue(expectedClass);
    }

    public void writeValue(String child, Object value) {
        wrapped.child(child).setValue(value);
    }

    public boolean exists() {
        return wrapped.exists();
    }
}
