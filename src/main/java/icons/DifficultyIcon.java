/*
 * Builds a circular badge of eight filled shapes in a 628 by 628 design space and lets it be
 * turned by a stored angle. The constructor first registers seven shapes so the inherited paths
 * list can be measured. It then takes their union bounds and sizes an orange circle centred at
 * 314,314 from that union. Finally it registers all eight with the circle first and passes the
 * same list to setStrokePaths. rotation starts at 0 and only setRotation changes it; draw reads it
 * on every pass and wraps the inherited drawing in that turn.
 */
package icons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import gr.dalleno.paintcodeandroidlib.StyledPath;
import gr.dalleno.paintcodeandroidlib.PaintColor;

import pes.vres.R;

public class DifficultyIcon extends SettingsIcon {
    /**
     * Angle in degrees handed to Canvas.rotate; the default 0 leaves the badge unturned until
     * setRotation is called.
     */
    private float rotation;

    public DifficultyIcon(Context context) {
        // The circle is centred at 314,314, which is half this size, so it sits in the middle of
        // the space.
        super(628, 628);

        // Grey at 78/255 on each channel with full alpha, stored in the inherited strokeColor
        // field before any path is registered.
        this.strokeColor = PaintColor.fromFloats(78 / 255f, 78 / 255f, 78 / 255f, 1);
        PaintColor white = new PaintColor(Color.WHITE);
        // Four of the fill colours come from the app's colour resources through the context, which
        // is read only here and is not kept.
        PaintColor orange = new PaintColor(context.getResources().getColor(R.color.color_5));
        PaintColor green = new PaintColor(context.getResources().getColor(R.color.color_0));
        PaintColor red = new PaintColor(context.getResources().getColor(R.color.color_2));
        PaintColor blue = new PaintColor(context.getResources().getColor(R.color.color_1));

        // Six coloured segments follow in pairs that share a fill: two green on the left, two blue
        // along the top and two red on the right, each one closed contour.
        StyledPath pesBckg = new StyledPath();
        pesBckg.moveToPoint(new PointF(183.2f, 158.75f));
        pesBckg.curveToPoints(new PointF(181.37f, 153.37f), new PointF(183.33f, 156.79f), new PointF(182.67f, 154.85f));
        pesBckg.lineToPoint(new PointF(122.53f, 86.48f));
        pesBckg.curveToPoints(new PointF(117.43f, 83.97f), new PointF(121.23f, 85.0f), new PointF(119.4f, 84.1f));
        pesBckg.curveToPoints(new PointF(112.05f, 85.81f), new PointF(115.45f, 83.85f), new PointF(113.53f, 84.51f));
        pesBckg.curveToPoints(new PointF(45.34f, 169.05f), new PointF(85.01f, 109.55f), new PointF(62.57f, 137.56f));
        pesBckg.curveToPoints(new PointF(44.73f, 174.7f), new PointF(44.4f, 170.78f), new PointF(44.18f, 172.81f));
        pesBckg.curveToPoints(new PointF(48.3f, 179.12f), new PointF(45.29f, 176.58f), new PointF(46.57f, 178.18f));
        pesBckg.lineToPoint(new PointF(126.5f, 221.84f));
        pesBckg.curveToPoints(new PointF(130.06f, 222.75f), new PointF(127.63f, 222.46f), new PointF(128.85f, 222.75f));
        pesBckg.curveToPoints(new PointF(136.58f, 218.88f), new PointF(132.69f, 222.75f), new PointF(135.23f, 221.35f));
        pesBckg.curveToPoints(new PointF(180.7f, 163.85f), new PointF(147.97f, 198.07f), new PointF(162.81f, 179.55f));
        pesBckg.curveToPoints(new PointF(183.2f, 158.75f), new PointF(182.18f, 162.55f), new PointF(183.08f, 160.71f));
        pesBckg.closeShape();
        pesBckg.setFillColor(green);

        StyledPath padBckg = new StyledPath();
        padBckg.moveToPoint(new PointF(113.78f, 253.4f));
        padBckg.lineToPoint(new PointF(27.77f, 230.08f));
        padBckg.curveToPoints(new PointF(22.13f, 230.81f), new PointF(25.87f, 229.57f), new PointF(23.84f, 229.83f));
        padBckg.curveToPoints(new PointF(18.65f, 235.3f), new PointF(20.42f, 231.79f), new PointF(19.17f, 233.4f));
        // This curve and its mirror in eosBckg reach the extreme left and right x values, 8.0 and
        // 620.0, which fix the circle's width.
        padBckg.curveToPoints(new PointF(8.0f, 315.54f), new PointF(11.59f, 261.35f), new PointF(8.0f, 288.34f));
        padBckg.curveToPoints(new PointF(8.34f, 329.81f), new PointF(8.0f, 320.19f), new PointF(8.11f, 324.86f));
        padBckg.curveToPoints(new PointF(15.76f, 336.89f), new PointF(8.53f, 333.79f), new PointF(11.81f, 336.89f));
        padBckg.curveToPoints(new PointF(16.11f, 336.88f), new PointF(15.87f, 336.89f), new PointF(15.99f, 336.89f));
        padBckg.lineToPoint(new PointF(105.14f, 332.77f));
        padBckg.curveToPoints(new PointF(110.28f, 330.36f), new PointF(107.1f, 332.68f), new PointF(108.96f, 331.81f));
        padBckg.curveToPoints(new PointF(112.21f, 325.01f), new PointF(111.61f, 328.9f), new PointF(112.3f, 326.98f));
        padBckg.curveToPoints(new PointF(111.98f, 315.54f), new PointF(112.06f, 321.68f), new PointF(111.98f, 318.57f));
        padBckg.curveToPoints(new PointF(119.01f, 262.51f), new PointF(111.98f, 297.53f), new PointF(114.35f, 279.69f));
        padBckg.curveToPoints(new PointF(113.78f, 253.4f), new PointF(120.08f, 258.55f), new PointF(117.74f, 254.48f));
        padBckg.closeShape();
        padBckg.setFillColor(green);

        StyledPath pniBckg = new StyledPath();
        pniBckg.moveToPoint(new PointF(209.46f, 133.98f));
        pniBckg.curveToPoints(new PointF(216.03f, 137.92f), new PointF(210.8f, 136.49f), new PointF(213.37f, 137.92f));
        pniBckg.curveToPoints(new PointF(219.5f, 137.06f), new PointF(217.2f, 137.92f), new PointF(218.39f, 137.64f));
        pniBckg.curveToPoints(new PointF(286.53f, 115.51f), new PointF(240.46f, 125.95f), new PointF(263.01f, 118.7f));
        pniBckg.curveToPoints(new PointF(292.89f, 107.16f), new PointF(290.59f, 114.96f), new PointF(293.44f, 111.22f));
        pniBckg.lineToPoint(new PointF(280.91f, 18.91f));
        pniBckg.curveToPoints(new PointF(272.55f, 12.55f), new PointF(280.36f, 14.85f), new PointF(276.61f, 12.0f));
        pniBckg.curveToPoints(new PointF(170.78f, 45.26f), new PointF(236.84f, 17.39f), new PointF(202.6f, 28.4f));
        pniBckg.lineToPoint(new PointF(209.46f, 133.98f));
        pniBckg.closeShape();
        pniBckg.setFillColor(blue);

        StyledPath svlBckg = new StyledPath();
        svlBckg.moveToPoint(new PointF(446.73f, 39.96f));
        // Its control point at y 11.0 is the topmost of all the shapes and sets the top of the
        // union bounds.
        svlBckg.curveToPoints(new PointF(343.8f, 11.2f), new PointF(414.32f, 24.35f), new PointF(379.69f, 14.67f));
        svlBckg.curveToPoints(new PointF(338.37f, 12.85f), new PointF(341.83f, 11.0f), new PointF(339.89f, 11.6f));
        svlBckg.curveToPoints(new PointF(335.69f, 17.87f), new PointF(336.84f, 14.11f), new PointF(335.88f, 15.91f));
        svlBckg.lineToPoint(new PointF(327.1f, 106.52f));
        svlBckg.curveToPoints(new PointF(333.78f, 114.62f), new PointF(326.71f, 110.59f), new PointF(329.7f, 114.22f));
        svlBckg.curveToPoints(new PointF(401.58f, 133.56f), new PointF(357.43f, 116.91f), new PointF(380.24f, 123.28f));
        svlBckg.curveToPoints(new PointF(404.8f, 134.3f), new PointF(402.59f, 134.05f), new PointF(403.7f, 134.3f));
        svlBckg.curveToPoints(new PointF(407.25f, 133.88f), new PointF(405.63f, 134.3f), new PointF(406.46f, 134.16f));
        svlBckg.curveToPoints(new PointF(411.49f, 130.1f), new PointF(409.11f, 133.23f), new PointF(410.64f, 131.87f));
        svlBckg.lineToPoint(new PointF(450.19f, 49.87f));
        svlBckg.curveToPoints(new PointF(446.73f, 39.96f), new PointF(451.98f, 46.18f), new PointF(450.43f, 41.74f));
        svlBckg.closeShape();
        svlBckg.setFillColor(blue);

        StyledPath archBckg = new StyledPath();
        archBckg.moveToPoint(new PointF(577.64f, 164.46f));
        archBckg.curveToPoints(new PointF(576.81f, 158.84f), new PointF(578.12f, 162.55f), new PointF(577.82f, 160.53f));
        archBckg.curveToPoints(new PointF(506.96f, 78.22f), new PointF(558.38f, 128.03f), new PointF(534.88f, 100.9f));
        archBckg.curveToPoints(new PointF(501.52f, 76.59f), new PointF(505.44f, 76.97f), new PointF(503.48f, 76.39f));
        archBckg.curveToPoints(new PointF(496.52f, 79.29f), new PointF(499.56f, 76.79f), new PointF(497.76f, 77.76f));
        archBckg.lineToPoint(new PointF(440.28f, 148.38f));
        archBckg.curveToPoints(new PointF(438.66f, 153.83f), new PointF(439.04f, 149.91f), new PointF(438.45f, 151.87f));
        archBckg.curveToPoints(new PointF(441.36f, 158.82f), new PointF(438.86f, 155.78f), new PointF(439.83f, 157.58f));
        archBckg.curveToPoints(new PointF(487.56f, 212.15f), new PointF(459.83f, 173.83f), new PointF(475.37f, 191.77f));
        archBckg.curveToPoints(new PointF(493.95f, 215.77f), new PointF(488.95f, 214.48f), new PointF(491.42f, 215.77f));
        archBckg.curveToPoints(new PointF(497.75f, 214.72f), new PointF(495.24f, 215.77f), new PointF(496.56f, 215.43f));
        archBckg.lineToPoint(new PointF(574.25f, 169.02f));
        archBckg.curveToPoints(new PointF(577.64f, 164.46f), new PointF(575.94f, 168.01f), new PointF(577.16f, 166.37f));
        archBckg.closeShape();
        archBckg.setFillColor(red);

        StyledPath eosBckg = new StyledPath();
        eosBckg.moveToPoint(new PointF(606.04f, 224.02f));
        eosBckg.curveToPoints(new PointF(596.73f, 219.16f), new PointF(604.81f, 220.11f), new PointF(600.65f, 217.93f));
        eosBckg.lineToPoint(new PointF(511.69f, 245.79f));
        eosBckg.curveToPoints(new PointF(506.82f, 255.08f), new PointF(507.77f, 247.01f), new PointF(505.59f, 251.17f));
        eosBckg.curveToPoints(new PointF(516.02f, 315.53f), new PointF(512.92f, 274.56f), new PointF(516.02f, 294.89f));
        eosBckg.curveToPoints(new PointF(515.79f, 325.01f), new PointF(516.02f, 318.57f), new PointF(515.94f, 321.67f));
        eosBckg.curveToPoints(new PointF(517.72f, 330.35f), new PointF(515.7f, 326.98f), new PointF(516.39f, 328.9f));
        eosBckg.curveToPoints(new PointF(522.86f, 332.77f), new PointF(519.05f, 331.81f), new PointF(520.9f, 332.68f));
        eosBckg.lineToPoint(new PointF(611.89f, 336.88f));
        eosBckg.curveToPoints(new PointF(612.24f, 336.88f), new PointF(612.01f, 336.88f), new PointF(612.13f, 336.88f));
        eosBckg.curveToPoints(new PointF(619.66f, 329.81f), new PointF(616.19f, 336.88f), new PointF(619.47f, 333.78f));
        eosBckg.curveToPoints(new PointF(620.0f, 315.53f), new PointF(619.89f, 324.86f), new PointF(620.0f, 320.19f));
        eosBckg.curveToPoints(new PointF(606.04f, 224.02f), new PointF(620.0f, 284.34f), new PointF(615.3f, 253.55f));
        eosBckg.closeShape();
        eosBckg.setFillColor(red);

        // White shape in the middle: a pointed end near 180,230 widens into a rounded body whose
        // lowest point, y 439.0, is the bottom of the union bounds.
        StyledPath iconBck = new StyledPath();
        iconBck.moveToPoint(new PointF(313.74f, 299.78f));
        iconBck.curveToPoints(new PointF(309.91f, 299.89f), new PointF(312.45f, 299.78f), new PointF(311.18f, 299.82f));
        iconBck.lineToPoint(new PointF(189.26f, 228.76f));
        iconBck.curveToPoints(new PointF(180.09f, 229.82f), new PointF(186.31f, 227.01f), new PointF(182.56f, 227.45f));
        iconBck.curveToPoints(new PointF(178.63f, 238.94f), new PointF(177.61f, 232.19f), new PointF(177.02f, 235.92f));
        iconBck.lineToPoint(new PointF(244.45f, 362.2f));
        iconBck.curveToPoints(new PointF(244.07f, 369.39f), new PointF(244.2f, 364.57f), new PointF(244.07f, 366.97f));
        iconBck.curveToPoints(new PointF(264.48f, 418.61f), new PointF(244.07f, 387.98f), new PointF(251.32f, 405.46f));
        iconBck.curveToPoints(new PointF(313.74f, 439.0f), new PointF(277.64f, 431.76f), new PointF(295.13f, 439.0f));
        iconBck.curveToPoints(new PointF(362.99f, 418.61f), new PointF(332.34f, 439.0f), new PointF(349.84f, 431.76f));
        iconBck.curveToPoints(new PointF(383.4f, 369.39f), new PointF(376.15f, 405.46f), new PointF(383.4f, 387.98f));
        iconBck.curveToPoints(new PointF(362.99f, 320.17f), new PointF(383.4f, 350.8f), new PointF(376.15f, 333.32f));
        iconBck.curveToPoints(new PointF(313.74f, 299.78f), new PointF(349.84f, 307.02f), new PointF(332.34f, 299.78f));
        iconBck.closeShape();
        iconBck.setFillColor(white);

        // This first registration exists so the loop below can read the seven shapes through the
        // inherited paths list; a second call a few lines later registers the final list.
        setPaths(pesBckg,
                padBckg,
                pniBckg,
                svlBckg,
                archBckg,
                eosBckg,
                iconBck);

        // The box starts inverted, with huge left and top and tiny right and bottom, so the first
        // shape's box takes over at once.
        RectF bounds = new RectF();
        bounds.set(Float.MAX_VALUE, Float.MAX_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);
        for (Path path : paths) {
            RectF area = new RectF();
            // With exact set to false, the box covers the control points as well as the end
            // points, so it can be looser than the drawn curve.
            path.computeBounds(area, false);
            // Each pass widens the running box to cover the current shape; for these shapes it
            // ends at left 8.0, top 11.0, right 620.0 and bottom 439.0.
            bounds.set(
                    Math.min(area.left, bounds.left),
                    Math.min(area.top, bounds.top),
                    Math.max(area.right, bounds.right),
                    Math.max(area.bottom, bounds.bottom)
            );
        }

        StyledPath circle = new StyledPath();
        // The radius is half the larger side. Width 612 beats height 428, so the radius is 306,
        // and the circle spans x 8 to 620, just reaching the leftmost and rightmost points while
        // covering the 11 to 439 vertical range.
        circle.addCircle(314, 314, Math.max(bounds.width(), bounds.height()) / 2, Path.Direction.CCW);
        circle.closeShape();
        circle.setFillColor(orange);

        // This call puts the circle at the head of the list, ahead of the seven shapes inside its
        // disc, which follow in their original order.
        setPaths(circle,
                pesBckg,
                padBckg,
                pniBckg,
                svlBckg,
                archBckg,
                eosBckg,
                iconBck);

        // The same eight paths, circle included, are handed to setStrokePaths in the same order.
        setStrokePaths(circle,
                pesBckg,
                padBckg,
                pniBckg,
                svlBckg,
                archBckg,
                eosBckg,
                iconBck);
    }

    /**
     * The whole badge is turned by the stored angle about the centre of its bounds.
     */
    @Override
    public void draw(Canvas canvas) {
        // save and restore confine the turn to this call, so later drawing on the same canvas is
        // not rotated.
        canvas.save();
        // exactCenter uses float halves, so odd-sized bounds still turn about their true middle;
        // for example, a width of 101 gives a centre 50.5 past the left edge.
        canvas.rotate(rotation, getBounds().exactCenterX(), getBounds().exactCenterY());
        // Everything the inherited draw paints lands on the already-rotated canvas.
        super.draw(canvas);
        canvas.restore();
    }

    public void setRotation(float rotation) {
        // invalidateSelf asks the drawable's callback to redraw, so a new angle shows without any
        // other call. The angle is not normalised, so 370 and 10 turn alike.
        this.rotation = rotation;
        invalidateSelf();
    }
}
