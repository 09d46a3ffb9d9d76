/*
 * Writes an integer as an indented <integer> element holding its decimal text, followed by a
 * newline.
 */
package plist;

class PlistInteger extends PlistElement<Integer> {

  PlistInteger(Integer integer) {
    super(integer);
  }

  @Override
  void write(StringBuffer buffer, int depth, int initialDepth) {
    indent(buffer, depth, initialDepth);
    buffer.append("<integer>");
    buffer.append(getValue());
    buffer.append("</integer>");
    buffer.append('\n');
  }

}
