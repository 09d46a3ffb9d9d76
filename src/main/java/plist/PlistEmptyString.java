package plist;

/**
 * Empty string element; writes nothing when serialized.
 */
class PlistEmptyString extends PlistElement<String> {

  PlistEmptyString(String s) {
    super(s);
  }

  /**
   * Appends nothing, not even indentation or a newline.
   */
  @Override
  public void write(StringBuffer buffer, int depth, int initialDepth) {
  }

  @Override
  public String get() throws PlistException {
    return getValue();
  }
}
