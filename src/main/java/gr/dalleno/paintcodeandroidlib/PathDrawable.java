/*
 * Drawable base for vector art that is held as StyledPath objects and authored at a fixed width
 * and height. draw works out a uniform scale ratio from the current bounds. Subclasses then call
 * drawAllPaths, which copies each path into one shared scratch path, scales and centres that copy,
 * and fills or strokes it according to its paint style. The source paths themselves are never
 * transformed, so each draw starts from the same geometry.
 */
package gr.dalleno.paintcodeandroidlib;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import org.apache.commons.lang.ArrayUtils;

public class PathDrawable extends Drawable {
  protected String name = null;
  protected int version = 1;
  protected boolean cacheable = false;
  protected float width = 1;
  protected float height = 1;
  /**
   * Set by draw for the current bounds. drawAllPaths reads it, so draw has to run first.
   */
  protected float ratio;
  protected float offsetX, offsetY;
  protected StyledPath pasPartous;
  protected StyledPath[] paths;
  protected boolean record = false;

  protected PathDrawable(float width, float height) {
    pasPartous = new StyledPath();
    this.width = width;
    this.height = height;
  }

  @Override
  public void draw(Canvas canvas) {
    float w = getBounds().width();
    float h = getBounds().height();
    // The smaller axis ratio keeps the aspect ratio. For example, bounds of 200x100 with art of
    // 100x100 give min(2, 1) = 1.
    ratio = Math.min(w / width, h / height);
    offsetX = (w - width)/2;
    offsetY = (h - height)/2;
  }

  protected void drawAllPaths(Canvas canvas, Paint paint) {
    // Centres the union of all path bounds, scaled by ratio, inside the drawable bounds.
    PointF offset = PathBounds.fitOffset(getBounds(), ratio, paths);
    for (StyledPath p : paths) {
      // The scratch path is overwritten for each path, so the previous path's geometry and styling
      // never carry over.
      pasPartous.copyFrom(p);
      if (paint != null) {
        // A supplied paint replaces the path's own paint for this draw only, including its style,
        // so it also decides between fill and stroke.
        pasPartous.getPaint().set(paint);
      }
      pasPartous.applyUniformScaleTransform(this.ratio, offset.x, offset.y, 0);
      if (pasPartous.getPaint().getStyle() == Paint.Style.FILL) {
        pasPartous.fill(canvas);
      } else {
        // Stroke width is scaled by the same ratio as the geometry and is restored afterwards.
        pasPartous.strokeScaled(canvas, this.ratio);
      }
    }
  }

  protected void drawAllPaths(Canvas canvas) {
    drawAllPaths(canvas, null);
  }

  public float getHeight() {
    return height;
  }

  public String getName() {
    return name;
  }

  @Override
  public int getOpacity() {
    return 0;
  }

  public StyledPath[] getPaths() {
    return paths;
  }

  public int getVersion() {
    return version;
  }

  public float getWidth() {
    return width;
  }

  @Override
  public void setAlpha(int alpha) {

  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {

  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPaths(StyledPath... paths) {
    this.paths = paths;
  }
  protected StyledPath newPath() {
    StyledPath path = new StyledPath();
    // New paths record commands only if record was already true when they were created.
    path.setRecording(record);
    // Copies the array and appends the path. A null paths array yields a one-element array.
    paths = (StyledPath[]) ArrayUtils.add(paths, path);
    return path;
  }
}
