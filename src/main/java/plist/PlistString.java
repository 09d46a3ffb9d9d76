/*
 * Writes a string as an indented <string> element followed by a newline; get() returns the stored
 * value as it is.
 */
package plist;

class PlistString extends PlistElement<String> {

  PlistString(String s) {
    super(s);
  }

  @Override
  public void write(StringBuffer buffer, int depth, int initialDepth) {
    indent(buffer, depth, initialDepth);
    buffer.append("<string>");
    buffer.append(getValue());
    buffer.append("</string>");
    buffer.append('\n');
  }

  @Override
  public String get() throws PlistException {
    return getValue();
  }
}
