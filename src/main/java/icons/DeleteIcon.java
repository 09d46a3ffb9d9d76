/*
 * Builds a filled vector glyph from one multi-contour path laid out in a 774 by 774 design space,
 * and lets its fill colour be swapped at run time. The constructor traces every contour into a
 * single StyledPath, gives it one fill and registers it with setPaths. draw runs the base class's
 * draw before drawAllPaths, and the colour hook replaces the fill on every registered path.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import controls.DynamicImageButton;

import gr.dalleno.paintcodeandroidlib.PathDrawable;
import gr.dalleno.paintcodeandroidlib.StyledPath;
import gr.dalleno.paintcodeandroidlib.PaintColor;

public class DeleteIcon extends PathDrawable implements DynamicImageButton.ColorableDrawable {
    /**
     * The no-argument form delegates with Color.BLACK, so both constructors build the same shape.
     */
    public DeleteIcon() {
        this(Color.BLACK);
    }

    public DeleteIcon(int color) {
        // Every coordinate below lies within 0 to 774 on both axes, matching the size passed here.
        super(774, 774);

        PaintColor brush = new PaintColor(color);

        // All six contours go into this one path, each opened by moveToPoint and ended by
        // closeShape, so they share the single fill set at the end.
        StyledPath bezierPath = new StyledPath();
        // First contour is the outer outline: a narrower raised section from x 237.6 to 536.84
        // above y 91.14, a wide band down to y 230.24, and a body from x 126.8 to 647.63 that
        // reaches y 774 with rounded lower corners.
        bezierPath.moveToPoint(new PointF(640.22f, 91.14f));
        bezierPath.lineToPoint(new PointF(536.84f, 91.14f));
        bezierPath.lineToPoint(new PointF(536.84f, 23.98f));
        bezierPath.curveToPoints(new PointF(512.41f, -0.0f), new PointF(536.84f, 10.46f), new PointF(525.93f, -0.0f));
        bezierPath.curveToPoints(new PointF(509.8f, 0.87f), new PointF(511.1f, -0.0f), new PointF(510.22f, 0.44f));
        bezierPath.curveToPoints(new PointF(508.05f, -0.0f), new PointF(509.36f, 0.44f), new PointF(508.48f, -0.0f));
        bezierPath.lineToPoint(new PointF(265.08f, -0.0f));
        bezierPath.lineToPoint(new PointF(263.34f, -0.0f));
        bezierPath.lineToPoint(new PointF(261.59f, -0.0f));
        bezierPath.curveToPoints(new PointF(237.6f, 23.98f), new PointF(248.07f, -0.0f), new PointF(237.6f, 10.46f));
        bezierPath.lineToPoint(new PointF(237.6f, 91.14f));
        bezierPath.lineToPoint(new PointF(133.78f, 91.14f));
        bezierPath.curveToPoints(new PointF(81.0f, 143.9f), new PointF(104.12f, 91.14f), new PointF(81.0f, 114.25f));
        bezierPath.lineToPoint(new PointF(81.0f, 182.28f));
        bezierPath.lineToPoint(new PointF(81.0f, 230.24f));
        bezierPath.lineToPoint(new PointF(126.8f, 230.24f));
        bezierPath.lineToPoint(new PointF(126.8f, 721.67f));
        bezierPath.curveToPoints(new PointF(179.15f, 774.0f), new PointF(126.8f, 751.33f), new PointF(149.48f, 774.0f));
        bezierPath.lineToPoint(new PointF(594.85f, 774.0f));
        bezierPath.curveToPoints(new PointF(647.63f, 721.67f), new PointF(624.52f, 774.0f), new PointF(647.63f, 751.33f));
        bezierPath.lineToPoint(new PointF(647.63f, 230.24f));
        bezierPath.lineToPoint(new PointF(693.0f, 230.24f));
        bezierPath.lineToPoint(new PointF(693.0f, 182.28f));
        bezierPath.lineToPoint(new PointF(693.0f, 143.9f));
        bezierPath.curveToPoints(new PointF(640.22f, 91.14f), new PointF(693.0f, 114.25f), new PointF(669.87f, 91.14f));
        bezierPath.closeShape();
        // Second contour is a rectangle 202.84 wide and 43.18 tall inside the raised section.
        bezierPath.moveToPoint(new PointF(285.58f, 47.96f));
        bezierPath.lineToPoint(new PointF(488.42f, 47.96f));
        bezierPath.lineToPoint(new PointF(488.42f, 91.14f));
        bezierPath.lineToPoint(new PointF(285.58f, 91.14f));
        bezierPath.lineToPoint(new PointF(285.58f, 47.96f));
        bezierPath.closeShape();
        // Third contour is the inner face of the body, inset from the outline to x 174.78–599.22
        // and down to y 726.04.
        bezierPath.moveToPoint(new PointF(599.22f, 721.67f));
        bezierPath.curveToPoints(new PointF(594.85f, 726.04f), new PointF(599.22f, 724.73f), new PointF(597.9f, 726.04f));
        bezierPath.lineToPoint(new PointF(179.15f, 726.04f));
        bezierPath.curveToPoints(new PointF(174.78f, 721.67f), new PointF(176.1f, 726.04f), new PointF(174.78f, 724.73f));
        bezierPath.lineToPoint(new PointF(174.78f, 230.24f));
        bezierPath.lineToPoint(new PointF(599.22f, 230.24f));
        bezierPath.lineToPoint(new PointF(599.22f, 721.67f));
        bezierPath.closeShape();
        // Fourth contour is the inner face of the band between y 139.1 and 182.28; its final
        // lineToPoint repeats the previous point and adds no length.
        bezierPath.moveToPoint(new PointF(644.58f, 182.28f));
        bezierPath.lineToPoint(new PointF(129.42f, 182.28f));
        bezierPath.lineToPoint(new PointF(129.42f, 143.9f));
        bezierPath.curveToPoints(new PointF(133.78f, 139.1f), new PointF(129.42f, 140.85f), new PointF(130.73f, 139.1f));
        bezierPath.lineToPoint(new PointF(640.22f, 139.1f));
        bezierPath.curveToPoints(new PointF(644.58f, 143.9f), new PointF(643.27f, 139.1f), new PointF(644.58f, 140.85f));
        bezierPath.lineToPoint(new PointF(644.58f, 182.28f));
        bezierPath.lineToPoint(new PointF(644.58f, 182.28f));
        bezierPath.closeShape();
        // The last three contours are upright bars, each 48.42 wide and running from y 286.49 to
        // 683.3, with left edges 111.67 apart (474.9, 363.23, 251.56).
        bezierPath.moveToPoint(new PointF(474.9f, 286.49f));
        bezierPath.lineToPoint(new PointF(523.32f, 286.49f));
        bezierPath.lineToPoint(new PointF(523.32f, 683.3f));
        bezierPath.lineToPoint(new PointF(474.9f, 683.3f));
        bezierPath.lineToPoint(new PointF(474.9f, 286.49f));
        bezierPath.closeShape();
        bezierPath.moveToPoint(new PointF(363.23f, 286.49f));
        bezierPath.lineToPoint(new PointF(411.65f, 286.49f));
        bezierPath.lineToPoint(new PointF(411.65f, 683.3f));
        bezierPath.lineToPoint(new PointF(363.23f, 683.3f));
        bezierPath.lineToPoint(new PointF(363.23f, 286.49f));
        bezierPath.closeShape();
        bezierPath.moveToPoint(new PointF(251.56f, 286.49f));
        bezierPath.lineToPoint(new PointF(299.98f, 286.49f));
        bezierPath.lineToPoint(new PointF(299.98f, 683.3f));
        bezierPath.lineToPoint(new PointF(251.56f, 683.3f));
        bezierPath.lineToPoint(new PointF(251.56f, 286.49f));
        bezierPath.closeShape();
        bezierPath.setFillColor(brush);

        setPaths(bezierPath);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        drawAllPaths(canvas);
    }

    @Override
    public void dynamicImageButtonImageSetColor(int color) {
        // A fresh PaintColor is built from the packed colour int, and that one instance is set on
        // every path in the inherited paths list. The constructor registers a single path, but the
        // loop also covers any others that are registered.
        final PaintColor brush = new PaintColor(color);
        for (StyledPath path : paths)
            path.setFillColor(brush);
    }
}
