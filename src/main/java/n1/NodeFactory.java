package n1;

/**
 * Creates a new list item when readList finds more node children than list entries.
 */
public interface NodeFactory<T> {
    T instantiateNew(Object... args);
}
