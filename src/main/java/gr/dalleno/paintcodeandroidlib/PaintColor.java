/*
 * Builds colors from float channels and keeps a ColorStop mirror of the current value in stop, so
 * the color can also serve as a gradient stop.
 */
package gr.dalleno.paintcodeandroidlib;

import android.graphics.Color;

public class PaintColor extends ColorStop {
  public ColorStop stop;

  public PaintColor() {
    super(0);
  }

  public PaintColor(int value) {
    super(value);
  }

  /**
   * Channels are expected in 0..1. Each one is multiplied by 255 and truncated, so 0.5 becomes 127
   * and 1.0 becomes 255.
   */
  public static PaintColor fromFloats(float r, float g, float b, float a) {
    PaintColor color = new PaintColor();
    color.value = Color.argb((int)(a * 255), (int)(r * 255), (int)(g * 255), (int)(b * 255));
    color.stop = new ColorStop(color.value);
    return color;
  }

  /**
   * Changes this color in place and refreshes stop so that it matches the new value.
   */
  public void setOpacity(float v) {
    PaintColor ret = withOpacity(v);
    value = ret.value;
    stop = new ColorStop(value);
  }

  /**
   * Converts RGB back to fractions and replaces only alpha. This object is not changed.
   */
  public PaintColor withOpacity(float a) {
    return PaintColor.fromFloats(Color.red(value)/255f, Color.green(value)/255f, Color.blue(value)/255f, a );
  }


}
