package plist;

/**
 * A value of a property list that writes itself as XML.
 */
abstract class PlistElement<T> {
  private final T value;

  PlistElement(T value) {
    this.value = value;
  }

  T getValue() {
    return value;
  }

  /** One tab per level below initialDepth. */
  void indent(StringBuffer buffer, int depth, int initialDepth) {
    for (int i = initialDepth; i < depth; i++) {
      buffer.append('\t');
    }
  }

  abstract void write(StringBuffer buffer, int depth, int initialDepth);

  /** The element as a string; only string elements are one. */
  public String get() throws PlistException {
    throw new PlistException("Not a string: " + value);
  }
}
