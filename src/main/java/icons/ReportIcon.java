/*
 * Draws a single-colour warning sign: the constructor traces one StyledPath made of three closed
 * outlines (a rounded triangle, a dot and a vertical bar) in a 150-unit-wide design space. It
 * paints the path with the colour it was given. On each draw the stored path is copied, scaled by
 * the inherited ratio, offset to fit the drawable's bounds and then filled.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.PathBounds;
import gr.dalleno.paintcodeandroidlib.PathDrawable;
import gr.dalleno.paintcodeandroidlib.PaintColor;
import gr.dalleno.paintcodeandroidlib.StyledPath;

public class ReportIcon extends PathDrawable {

    private final PaintColor color;
    /**
     * Holds the one path built in the constructor; draw walks the array, so extra shapes would
     * only need adding here.
     */
    private final StyledPath[] paths;

    public ReportIcon(int color) {
        // The triangle's points span x from about 0.56 to 150.44 and y from 4.99 to 145.99.
        super(240, 150);

        this.color = new PaintColor(color);

        StyledPath warning = new StyledPath();
        warning.moveToPoint(new PointF(10.37f,145.99f));
        warning.lineToPoint(new PointF(140.62f,145.99f));
        // In curveToPoints the first PointF is the end point and the next two are control points:
        // this curve ends at (148.66, 141.42), where the next curve starts.
        warning.curveToPoints(new PointF(148.66f,141.42f),new PointF(143.91f,145.99f),new PointF(146.96f,144.27f));
        warning.curveToPoints(new PointF(148.89f,132.17f),new PointF(150.36f,138.6f),new PointF(150.44f,135.08f));
        warning.lineToPoint(new PointF(83.9f,9.96f));
        warning.curveToPoints(new PointF(75.66f,4.99f),new PointF(82.29f,6.91f),new PointF(79.11f,4.99f));
        warning.lineToPoint(new PointF(75.65f,4.99f));
        warning.curveToPoints(new PointF(67.4f,9.96f),new PointF(72.19f,4.99f),new PointF(69.02f,6.9f));
        warning.lineToPoint(new PointF(2.12f,132.15f));
        warning.curveToPoints(new PointF(2.33f,141.42f),new PointF(0.56f,135.07f),new PointF(0.65f,138.59f));
        warning.curveToPoints(new PointF(10.37f,145.99f),new PointF(4.03f,144.25f),new PointF(7.08f,145.99f));
        warning.closeShape();

        // The dot is a circle of radius 9.37 around (75.65, 117.79), drawn as four quarter curves:
        // 85.02 - 75.65 = 9.37.
        warning.moveToPoint(new PointF(75.65f,108.39f));
        warning.curveToPoints(new PointF(85.02f,117.79f),new PointF(80.81f,108.39f),new PointF(85.02f,112.61f));
        warning.curveToPoints(new PointF(75.65f,127.19f),new PointF(85.02f,122.98f),new PointF(80.81f,127.19f));
        warning.curveToPoints(new PointF(66.28f,117.79f),new PointF(70.48f,127.19f),new PointF(66.28f,122.98f));
        warning.curveToPoints(new PointF(75.65f,108.39f),new PointF(66.28f,112.61f),new PointF(70.48f,108.39f));
        warning.closeShape();
        // The bar runs from y 42.75 to 99.14 between x 66.28 and 85.02, and both ends are rounded
        // with radius 9.37.
        warning.moveToPoint(new PointF(66.28f,89.74f));
        warning.lineToPoint(new PointF(66.28f,52.15f));
        warning.curveToPoints(new PointF(75.65f,42.75f),new PointF(66.28f,46.95f),new PointF(70.48f,42.75f));
        warning.curveToPoints(new PointF(85.02f,52.15f),new PointF(80.81f,42.75f),new PointF(85.02f,46.95f));
        warning.lineToPoint(new PointF(85.02f,89.74f));
        warning.curveToPoints(new PointF(75.65f,99.14f),new PointF(85.02f,94.94f),new PointF(80.81f,99.14f));
        warning.curveToPoints(new PointF(66.28f,89.74f),new PointF(70.48f,99.14f),new PointF(66.28f,94.94f));
        warning.closeShape();

        warning.setFillColor(this.color);

        this.paths = new StyledPath[] { warning };
    }

    @Override
    public void draw(Canvas canvas) {

        super.draw(canvas);

        // The offset is worked out once for all paths together, so every shape keeps its place
        // relative to the others after scaling.
        PointF offset = PathBounds.<StyledPath>fitOffset(getBounds(), this.ratio, this.paths);
        for (StyledPath path : this.paths) {
            // The transform goes on a new path built from the stored one, so this.paths keeps its
            // design coordinates for the next draw.
            path = new StyledPath(path);
            path.applyUniformScaleTransform(this.ratio, offset.x, offset.y, 0);

            path.fill(canvas);
        }
    }
}
