/*
 * Writes a date as an indented <date> element holding the text of Date.toString(), followed by a
 * newline.
 */
package plist;

import java.util.Date;

class PlistDate extends PlistElement<Date> {
  PlistDate(Date date) {
    super(date);
  }

  @Override
  void write(StringBuffer buffer, int depth, int initialDepth) {
    indent(buffer, depth, initialDepth);
    buffer.append("<date>");
    buffer.append(getValue().toString());
    buffer.append("</date>");
    buffer.append('\n');
  }
}
