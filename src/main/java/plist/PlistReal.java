/*
 * Writes a double as an indented <real> element using Java's default text for a Double, followed
 * by a newline.
 */
package plist;

class PlistReal extends PlistElement<Double> {

  PlistReal(Double dbl) {
    super(dbl);
  }

  @Override
  public void write(StringBuffer buffer, int depth, int initialDepth) {
    indent(buffer, depth, initialDepth);
    buffer.append("<real>");
    buffer.append(getValue());
    buffer.append("</real>");
    buffer.append('\n');
  }

}
