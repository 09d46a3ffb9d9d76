/*
 * Recording path that also owns its Paint, an optional extra transform and an optional two-stop
 * linear gradient, and can draw itself on a Canvas. Geometry is built with the point helpers or
 * the rect factories, styled with setFillColor, setStroke or setGradient, and transformed with
 * applyTransform before fill or stroke. copyFrom lets a single scratch instance take on another
 * path's geometry and styling, rebuilding the gradient shader from its GradientSpec so the source
 * shader's local matrix is not touched.
 */
package gr.dalleno.paintcodeandroidlib;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

public class StyledPath extends RecordingPath {
  public float alpha = 0;
  public float miterLimit = 0;
  private Paint paint = new Paint();
  /**
   * Applied after every applyTransform matrix. It is shared by reference when a path is copied.
   */
  private Matrix transform;
  private LinearGradient gradient;
  private GradientSpec gradientSpec;
  private boolean useGradient = false;
  /**
   * Reused as the gradient's local matrix on each transform, so no new Matrix is allocated for it.
   */
  private Matrix matrix = new Matrix();

  public StyledPath() { }
  /**
   * The paint is copied into a new Paint, but the transform is shared. Gradient state and the
   * recording flag are not copied.
   */
  public StyledPath(StyledPath path) {
    super(path);
    this.paint = new Paint(path.paint);
    this.transform = path.transform;
  }

  public static StyledPath fromRect(RectWithSize rect) {
    StyledPath path = new StyledPath();
    path.addRect(rect, Path.Direction.CW);
    return path;
  }
  public static StyledPath roundedRectUniform(RectF rect, float radius) {
    return roundedRect(rect, radius, radius);
  }
  public static StyledPath roundedRect(RectF rect, float rx, float ry) {
    StyledPath path = new StyledPath();
    path.moveTo(rect.left, rect.top);
    path.addRoundRect(rect, rx, ry, Path.Direction.CW);
    path.close();
    return path;
  }
  public void curveToPoints(PointF point2, PointF point3, PointF point4) {
    // point2 is the end point, while point3 and point4 are the first and second control points.
    cubicTo(point3.x, point3.y, point4.x, point4.y, point2.x, point2.y);
  }
  public void fill(Canvas canvas) {
    paint.setStyle(Paint.Style.FILL);
    // The gradient shader stays on the paint from then on.
    if (useGradient) paint.setShader(gradient);
    canvas.drawPath(this, paint);
  }
  public void lineToPoint(PointF point) {
    lineTo(point.x, point.y);
  }
  public void closeShape() {
    close();
  }
  public void moveToPoint(PointF point) {
    moveTo(point.x, point.y);
  }
  public void setFillColor(PaintColor paintColor) {
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(paintColor.value);
    // SET_FILL logs only the color int.
    if (recording) {
      ops.add(new PathCommand(PathOpType.SET_FILL, paintColor.value));
    }
  }
  public void setGradient(ColorStop[] colorStops, float[] locations, PointF point1, PointF point2) {
    // Only colorStops[0] and colorStops[1] are read, and the gradient runs from point1 to point2
    // with clamped ends. Fewer than two stops throws an ArrayIndexOutOfBoundsException.
    gradientSpec = new GradientSpec(point1.x, point1.y, point2.x, point2.y, colorStops[0].value, colorStops[1].value, Shader.TileMode.CLAMP);
    gradient = gradientSpec.toLinearGradient();
    useGradient = true;
  }
  public void setStroke(PaintColor paintColor, float lineWidth) {
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    paint.setColor(paintColor.value);
    paint.setStrokeWidth(lineWidth);
    if (recording) {
      ops.add(new PathCommand(PathOpType.SET_STROKE, paintColor.value, lineWidth));
    }
  }
  public void stroke(Canvas canvas) {
    // Uses the current stroke width without scaling.
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawPath(this, paint);
  }
  public void strokeScaled(Canvas canvas, float scale) {
    // Temporarily multiplies the stroke width and then restores it, so repeated draws do not
    // compound. For example, width 2 at scale 1.5 is drawn at 3.
    float old = paint.getStrokeWidth();
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(old * scale);
    canvas.drawPath(this, paint);
    paint.setStrokeWidth(old);
  }
  public void applyTransform(float sx, float sy, float tx, float ty, float angle) {
    Matrix tMatrix = new Matrix();
    RectF o = new RectF();
    // Bounds are taken before transforming. The path is scaled about the origin, then shifted,
    // then rotated about this original bounds centre.
    computeBounds(o, true);
    // scale
    tMatrix.postScale(sx, sy);
    // translate
    tMatrix.postTranslate(tx, ty);
    // rotate around the center of the path bounds
    tMatrix.postRotate(angle, o.centerX(), o.centerY());
    // Post-concatenating means the stored transform runs after the scale, translate and rotate
    // steps.
    if (transform != null) {
      tMatrix.postConcat(transform);
    }
    // Changes the geometry in place, so a second call transforms an already transformed path.
    this.transform(tMatrix);
    // The gradient's local matrix gets only the scale, translate and rotate steps, and it replaces
    // any earlier local matrix.
    if (useGradient) {
      matrix.reset();
      matrix.postScale(sx, sy);
      matrix.postTranslate(tx, ty);
      matrix.postRotate(angle, o.centerX(), o.centerY());
      gradient.setLocalMatrix(matrix);
    }
  }
  public void applyUniformScaleTransform(float scale, float tx, float ty, float angle) {
    float sx = scale;
    float sy = scale;
    applyTransform(sx, sy, tx, ty, angle);
  }
  public void copyFrom(StyledPath p) {
    // Replaces the geometry only. The recorded ops list is left as it is.
    this.set(p);
    this.paint.set(p.getPaint());
    transform = p.getTransform();
    useGradient = p.useGradient;
    if (useGradient) {
      // Each copy gets its own shader, so applyTransform on the copy leaves the source's shader
      // matrix unchanged.
      gradient = p.gradientSpec.toLinearGradient();
    }
  }

  public Matrix getTransform() {
    return transform;
  }

  public Paint getPaint() {
    return paint;
  }
}
