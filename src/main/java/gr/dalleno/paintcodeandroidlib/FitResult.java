/*
 * Pairs the combined bounds of a set of paths with the offset that centres them on a canvas, as
 * built by PathBounds.fitPaths. Both values are kept by reference and can be replaced.
 */
package gr.dalleno.paintcodeandroidlib;

import android.graphics.PointF;
import android.graphics.RectF;

public class FitResult {
  private RectF bounds;
  private PointF offset;

  public FitResult(RectF bounds, PointF offset) {
    setBounds(bounds);
    setOffset(offset);
  }

  public RectF getBounds() {
    return bounds;
  }

  public PointF getOffset() {
    return offset;
  }

  public void setBounds(RectF bounds) {
    this.bounds = bounds;
  }

  public void setOffset(PointF offset) {
    this.offset = offset;
  }
}
