/*
 * Builds a fixed two-path drawing in a 2667 by 2667 coordinate space. arasegiltar is an outer
 * outline with a second closed contour whose boundary matches aras2 traced in reverse. aras2 fills
 * that inner region with another color. draw calls super.draw and then drawAllPaths, with no
 * fitting or scaling of its own.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.PathDrawable;
import gr.dalleno.paintcodeandroidlib.StyledPath;
import gr.dalleno.paintcodeandroidlib.PaintColor;

/**
 * This class extends PathDrawable directly rather than SettingsIcon. It therefore has no strokePaths, no
 * strokeColor pass and no 25 * ratio inset.
 */
public class SliderIcon extends PathDrawable {
    public SliderIcon() {
        // Both sizes match the points below, which span 0 to 2666.67 on each axis.
        super(2667f, 2667f);

        // General Declarations
        PaintColor color = PaintColor.fromFloats(1.000f, 1.000f, 1.000f, 1.000f);
        // color fills arasegiltar and color2 fills aras2. Nothing here sets a stroke, so these are
        // the only colors this class supplies.
        PaintColor color2 = PaintColor.fromFloats(0.082f, 0.084f, 0.084f, 1.000f);

        // Outer
        StyledPath arasegiltar = new StyledPath();
        arasegiltar.moveToPoint(new PointF(1314.730f, 0.000f));
        // This short flat segment at y = 0, like those at x = 2666.67, y = 2666.67 and x = 0, is
        // where the outline touches a side of the space.
        arasegiltar.lineToPoint(new PointF(1351.590f, 0.000f));
        arasegiltar.curveToPoints(new PointF(1769.050f, 72.790f),
                new PointF(1493.430f, 2.050f),
                new PointF(1635.000f, 26.310f));
        arasegiltar.curveToPoints(new PointF(2293.350f, 407.990f),
                new PointF(1967.050f, 141.000f),
                new PointF(2148.160f, 257.120f));
        arasegiltar.curveToPoints(new PointF(2613.670f, 959.770f),
                new PointF(2442.590f, 562.450f),
                new PointF(2553.810f, 753.450f));
        arasegiltar.curveToPoints(new PointF(2666.670f, 1314.770f),
                new PointF(2647.330f, 1074.990f),
                new PointF(2664.840f, 1194.800f));
        arasegiltar.lineToPoint(new PointF(2666.670f, 1351.600f));
        arasegiltar.curveToPoints(new PointF(2622.950f, 1673.370f),
                new PointF(2665.010f, 1460.080f),
                new PointF(2650.640f, 1568.430f));
        arasegiltar.curveToPoints(new PointF(2405.200f, 2126.590f),
                new PointF(2580.170f, 1836.490f),
                new PointF(2505.690f, 1991.170f));
        arasegiltar.curveToPoints(new PointF(2100.190f, 2424.270f),
                new PointF(2320.270f, 2241.230f),
                new PointF(2216.870f, 2342.150f));
        arasegiltar.curveToPoints(new PointF(1642.840f, 2630.590f),
                new PointF(1962.670f, 2521.230f),
                new PointF(1806.590f, 2591.790f));
        arasegiltar.curveToPoints(new PointF(1351.930f, 2666.670f),
                new PointF(1547.590f, 2653.320f),
                new PointF(1449.810f, 2665.110f));
        arasegiltar.lineToPoint(new PointF(1315.090f, 2666.670f));
        arasegiltar.curveToPoints(new PointF(977.110f, 2618.590f),
                new PointF(1201.000f, 2664.950f),
                new PointF(1087.080f, 2649.090f));
        arasegiltar.curveToPoints(new PointF(661.360f, 2485.270f),
                new PointF(866.670f, 2588.080f),
                new PointF(760.250f, 2543.110f));
        arasegiltar.curveToPoints(new PointF(222.360f, 2070.920f),
                new PointF(486.050f, 2382.950f),
                new PointF(334.680f, 2240.000f));
        arasegiltar.curveToPoints(new PointF(72.280f, 1767.630f),
                new PointF(159.710f, 1976.760f),
                new PointF(109.080f, 1874.590f));
        arasegiltar.curveToPoints(new PointF(0.000f, 1351.890f),
                new PointF(26.160f, 1634.080f),
                new PointF(2.080f, 1493.120f));
        arasegiltar.lineToPoint(new PointF(0.000f, 1315.080f));
        arasegiltar.curveToPoints(new PointF(19.210f, 1106.320f),
                new PointF(1.160f, 1245.130f),
                new PointF(7.320f, 1175.250f));
        arasegiltar.curveToPoints(new PointF(121.600f, 776.160f),
                new PointF(38.710f, 992.410f),
                new PointF(73.230f, 881.110f));
        arasegiltar.curveToPoints(new PointF(310.230f, 478.200f),
                new PointF(170.890f, 669.050f),
                new PointF(234.550f, 568.600f));
        arasegiltar.curveToPoints(new PointF(647.960f, 189.350f),
                new PointF(405.690f, 364.030f),
                new PointF(520.330f, 265.920f));
        arasegiltar.curveToPoints(new PointF(945.310f, 57.310f),
                new PointF(741.160f, 133.370f),
                new PointF(841.270f, 88.870f));
        arasegiltar.curveToPoints(new PointF(1314.730f, 0.000f),
                new PointF(1064.930f, 20.870f),
                new PointF(1189.730f, 1.890f));
        arasegiltar.closeShape();
        // This is a separate subpath inside arasegiltar, since closeShape ended the outer contour.
        // It runs from (693.25, 1626.72) to (1973.48, 1626.75), up to (1333.33, 719.91) and back.
        arasegiltar.moveToPoint(new PointF(693.250f, 1626.720f));
        // Every point of this curve, controls included, has y between 1626.72 and 1626.79, so it
        // draws as an almost straight base edge.
        arasegiltar.curveToPoints(new PointF(1973.480f, 1626.750f),
                new PointF(1120.000f, 1626.790f),
                new PointF(1546.730f, 1626.730f));
        // The apex x of 1333.33 is half of 2666.67, and the base ends 693.25 and 1973.48 average
        // 1333.37. The contour is therefore centered horizontally in the space.
        arasegiltar.curveToPoints(new PointF(1333.330f, 719.910f),
                new PointF(1760.080f, 1324.480f),
                new PointF(1546.730f, 1022.170f));
        arasegiltar.curveToPoints(new PointF(693.250f, 1626.720f),
                new PointF(1119.960f, 1022.170f),
                new PointF(906.560f, 1324.410f));
        arasegiltar.closeShape();
        arasegiltar.miterLimit = 4.0f;
        arasegiltar.setFillColor(color);

        // Inner
        StyledPath aras2 = new StyledPath();
        // aras2 walks the same three curves as arasegiltar's second subpath in the opposite
        // direction. Each curve has its start and end exchanged and its two control points
        // swapped, so both paths share exactly one boundary. Changing a point in one copy needs
        // the matching change in the other.
        aras2.moveToPoint(new PointF(693.250f, 1626.720f));
        aras2.curveToPoints(new PointF(1333.330f, 719.910f),
                new PointF(906.560f, 1324.410f),
                new PointF(1119.960f, 1022.170f));
        aras2.curveToPoints(new PointF(1973.480f, 1626.750f),
                new PointF(1546.730f, 1022.170f),
                new PointF(1760.080f, 1324.480f));
        // The closing curve back to (693.25, 1626.72) uses controls (1546.73, 1626.73) and
        // (1120.00, 1626.79), which is the flat base of arasegiltar's contour in reverse.
        aras2.curveToPoints(new PointF(693.250f, 1626.720f),
                new PointF(1546.730f, 1626.730f),
                new PointF(1120.000f, 1626.790f));
        aras2.closeShape();
        aras2.miterLimit = 4.0f;
        aras2.setFillColor(color2);

        this.setPaths(arasegiltar, aras2);
    }

    @Override
    public void draw(Canvas canvas) {

        // super.draw runs before drawAllPaths, the same order SettingsIcon.draw keeps before its
        // own fitting and painting.
        super.draw(canvas);


        drawAllPaths(canvas);
    }
}
