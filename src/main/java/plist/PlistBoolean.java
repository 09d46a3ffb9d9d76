/*
 * Writes a boolean as an indented, self-closing <true /> or <false /> tag followed by a newline.
 */
package plist;

class PlistBoolean extends PlistElement<Boolean> {

  PlistBoolean(Boolean bool) {
    super(bool);
  }

  @Override
  public void write(StringBuffer buffer, int depth, int initialDepth) {
    indent(buffer, depth, initialDepth);
    buffer.append(getValue() ? "<true />" : "<false />");
    buffer.append('\n');
  }
}
