/*
 * Computes the combined bounds of several paths and the translation that centres those bounds,
 * after scaling, on a canvas rectangle.
 */
package gr.dalleno.paintcodeandroidlib;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public class PathBounds {
  public static RectF unionBounds(Path... paths) {
    RectF unionBounds = new RectF();
    // Starts as an inverted rectangle so the first path's bounds replace it. With no paths, the
    // result stays inverted.
    unionBounds.set(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
    for(Path path : paths) {
      RectF pathBounds = new RectF();
      path.computeBounds(pathBounds, false);
      // union the bounds
      unionBounds.set(
        Math.min(pathBounds.left, unionBounds.left),
        Math.min(pathBounds.top, unionBounds.top),
        Math.max(pathBounds.right, unionBounds.right),
        Math.max(pathBounds.bottom, unionBounds.bottom));
    }
    return unionBounds;
  }
  public static PointF fitOffset(Rect canvasRect, float ratio, Path... paths) {
    return fitPaths(canvasRect, ratio, paths).getOffset();
  }
  public static FitResult fitPaths(Rect canvasRect, float ratio, Path... paths) {
    RectF unionBounds = unionBounds(paths);
    // The offset moves the scaled bounds centre onto the canvas centre. For example, a canvas
    // centre x of 100, a bounds centre x of 20 and a ratio of 2 give 100 - 40 = 60.
    float cx = canvasRect.centerX() - unionBounds.centerX()*ratio;
    float cy = canvasRect.centerY() - unionBounds.centerY()*ratio;
    return new FitResult(unionBounds, new PointF(cx, cy));
  }
}
