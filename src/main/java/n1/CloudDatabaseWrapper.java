package n1;

import java.util.List;
import java.util.Map;

/**
 * Holds one wrapped object for subclasses. Static helpers sync a list of CloudSyncable items with
 * a node's children, which are keyed "0", "1", and so on in list order.
 */
public abstract class CloudDatabaseWrapper<T> {

    protected final T wrapped;

    public CloudDatabaseWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    protected static void logWarning(String s, Object... args) {
    }

    /**
     * Walks max(db children, list size) indices. It creates items through factory for indices past
     * the list's end and reads node data only for indices below the child count. Example: list 2,
     * node 4 gives two new items and four reads. List 5, node 3 gives three reads, and items 3 and
     * 4 stay unchanged. Stops at the first failed read and returns false. Returns true when both
     * are empty.
     */
    public static <T extends CloudSyncable> boolean readList(List<T> memList, CloudDatabaseNode node,
         int version, NodeFactory<T> factory, Map<String, Object> parametersFromFactory, Object... instantiateNewArgs) {

        boolean results = true;

        long maxChildren = Math.max(node.getLastUpdate(), memList.size());
        long dbSize = node.getLastUpdate();
        long memListSize = memList.size();

        for (long i = 0; i < maxChildren; i++) {
            T item;
            if (i < memListSize) {
                item = memList.get((int)i);
            } else {
                item = factory.instantiateNew(instantiateNewArgs);
                // Items already added stay in the list even if a later read fails.
                memList.add(item);
            }
            if (i < dbSize) {
                results = item.readFromCloudDatabase(version, node.child(String.valueOf(i)), parametersFromFactory);
                if (!results) {
                    logWarning("Failed to read list under %s in firebase", node.getKey());
                    break;
                }
            }

        }
        return results;
    }

    /**
     * Writes item i to child "i". Node children beyond the list size are left in place.
     */
    public static <T extends CloudSyncable> void writeList(List<T> memList, CloudDatabaseNode node, int version) {

        for (int i = 0; i < memList.size(); i++) {
            T item = memList.get(i);
            item.writeToCloudDatabase(version, node.child(String.valueOf(i)));
        }
    }
}
