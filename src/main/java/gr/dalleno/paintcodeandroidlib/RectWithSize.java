/*
 * RectF made from an origin and a size. For example, (10, 20, 30, 40) gives right 40 and bottom
 * 60.
 */
package gr.dalleno.paintcodeandroidlib;

import android.graphics.RectF;

public class RectWithSize extends RectF {
  public RectWithSize(float left, float top, float width, float height) {
    set(left, top, width + left, height + top);
  }
}
