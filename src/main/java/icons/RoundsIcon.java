/*
 * Builds a fixed two-path vector drawing in a 2482 by 2667 coordinate space and hands it to
 * SettingsIcon for drawing. samaraki holds an outer outline plus a second closed contour that
 * traces the boundary of logaritmi in reverse. logaritmi fills that same inner region with a
 * second color. Both paths go to setPaths, samaraki first, so SettingsIcon.draw fills them in that
 * order; only samaraki goes to setStrokePaths and gets the strokeColor outline.
 */
package icons;

import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.StyledPath;
import gr.dalleno.paintcodeandroidlib.PaintColor;

public class RoundsIcon extends SettingsIcon {
    public RoundsIcon() {
        // Both sizes match the extent of the points below: x runs from 0 to 2481.33 and y from 0
        // to 2666.67, which round up to 2482 by 2667.
        super(2482f, 2667f);

        // SettingsIcon.draw passes strokeColor to setStroke for each path listed in strokePaths.
        // Here that list is samaraki alone, so this color only affects samaraki's outline.
        strokeColor = PaintColor.fromFloats(0.6627451f, 0.5019608f, 0.0627451f, 1.000f);

        // General Declarations
        PaintColor color = PaintColor.fromFloats(0.801f, 0.730f, 0.082f, 1.000f);
        PaintColor color2 = PaintColor.fromFloats(1.000f, 1.000f, 1.000f, 1.000f);

        // Outer
        StyledPath samaraki = new StyledPath();
        // (573.08, 0) is the topmost point of the outline. The first subpath both starts and ends
        // there, so the closing curve needs no extra line segment.
        samaraki.moveToPoint(new PointF(573.080f, 0.000f));
        // This is a 0.25-unit horizontal segment along y = 0. Together with the straight segments
        // at x = 2481.33, y = 2666.67 and x = 0, it marks where the outline reaches each edge of
        // the 2482 by 2667 space.
        samaraki.lineToPoint(new PointF(573.330f, 0.000f));
        // Each curveToPoints call takes the end point first and then two control points. The
        // closing call that ends back on (573.08, 0) shows this order; swapping the arguments
        // would move the curve's end.
        samaraki.curveToPoints(new PointF(974.210f, 177.930f),
                new PointF(706.960f, 59.310f),
                new PointF(840.590f, 118.610f));
        samaraki.curveToPoints(new PointF(1030.560f, 202.670f),
                new PointF(993.030f, 186.090f),
                new PointF(1011.600f, 194.890f));
        samaraki.curveToPoints(new PointF(1166.710f, 187.410f),
                new PointF(1075.670f, 195.560f),
                new PointF(1121.080f, 189.930f));
        samaraki.curveToPoints(new PointF(1660.430f, 258.320f),
                new PointF(1333.810f, 177.450f),
                new PointF(1502.960f, 201.370f));
        samaraki.curveToPoints(new PointF(2182.990f, 619.690f),
                new PointF(1862.040f, 330.760f),
                new PointF(2043.800f, 456.920f));
        samaraki.curveToPoints(new PointF(2349.730f, 870.040f),
                new PointF(2248.400f, 696.010f),
                new PointF(2304.560f, 780.250f));
        samaraki.curveToPoints(new PointF(2460.870f, 1200.640f),
                new PointF(2402.200f, 974.230f),
                new PointF(2439.790f, 1085.910f));
        samaraki.curveToPoints(new PointF(2481.330f, 1407.530f),
                new PointF(2473.520f, 1268.870f),
                new PointF(2480.080f, 1338.160f));
        samaraki.lineToPoint(new PointF(2481.330f, 1444.370f));
        samaraki.curveToPoints(new PointF(2431.570f, 1774.400f),
                new PointF(2479.480f, 1555.950f),
                new PointF(2463.050f, 1667.320f));
        samaraki.curveToPoints(new PointF(2171.800f, 2245.120f),
                new PointF(2380.890f, 1947.840f),
                new PointF(2291.290f, 2109.640f));
        samaraki.curveToPoints(new PointF(1744.880f, 2559.590f),
                new PointF(2054.160f, 2378.850f),
                new PointF(1907.590f, 2487.070f));
        samaraki.curveToPoints(new PointF(1451.250f, 2648.810f),
                new PointF(1651.240f, 2601.430f),
                new PointF(1552.330f, 2631.490f));
        samaraki.curveToPoints(new PointF(1259.150f, 2666.670f),
                new PointF(1387.800f, 2659.790f),
                new PointF(1323.510f, 2665.470f));
        // The bottom edge at y = 2666.67 runs right to left, from x 1259.15 to 1222.31. Going top,
        // right, bottom, then left, the outline is traced clockwise in screen coordinates, where y
        // grows downward.
        samaraki.lineToPoint(new PointF(1222.310f, 2666.670f));
        samaraki.curveToPoints(new PointF(875.000f, 2611.810f),
                new PointF(1104.730f, 2664.690f),
                new PointF(987.370f, 2646.530f));
        samaraki.curveToPoints(new PointF(592.010f, 2484.010f),
                new PointF(775.800f, 2581.330f),
                new PointF(680.470f, 2538.280f));
        samaraki.curveToPoints(new PointF(181.200f, 2072.010f),
                new PointF(424.960f, 2381.870f),
                new PointF(282.950f, 2239.280f));
        samaraki.curveToPoints(new PointF(43.990f, 1754.640f),
                new PointF(120.930f, 1973.320f),
                new PointF(74.520f, 1866.160f));
        samaraki.curveToPoints(new PointF(0.000f, 1444.430f),
                new PointF(16.230f, 1653.650f),
                new PointF(1.810f, 1549.120f));
        samaraki.lineToPoint(new PointF(0.000f, 1410.240f));
        samaraki.curveToPoints(new PointF(50.410f, 1074.710f),
                new PointF(1.600f, 1296.800f),
                new PointF(18.290f, 1183.530f));
        samaraki.curveToPoints(new PointF(188.230f, 766.890f),
                new PointF(82.240f, 966.530f),
                new PointF(128.640f, 862.630f));
        samaraki.curveToPoints(new PointF(388.510f, 521.830f),
                new PointF(244.090f, 677.050f),
                new PointF(311.560f, 594.430f));
        // The closing curve climbs from (665.20, 325.04) to (573.08, 0), while the other side
        // leaves the top point for (974.21, 177.93). The outline therefore narrows to a point at
        // its top.
        samaraki.curveToPoints(new PointF(665.200f, 325.040f),
                new PointF(471.040f, 443.840f),
                new PointF(564.490f, 377.470f));
        samaraki.curveToPoints(new PointF(573.080f, 0.000f),
                new PointF(634.480f, 216.690f),
                new PointF(603.890f, 108.320f));
        // closeShape ends the outer contour. The moveToPoint that follows starts a separate
        // subpath inside the same StyledPath, so both contours share one fill color and one
        // stroke.
        samaraki.closeShape();
        // This second contour uses exactly the points of logaritmi in the opposite order, so
        // samaraki's ring and the logaritmi region share an identical edge. Editing one copy
        // without the other would open a gap or an overlap between the two fills.
        samaraki.moveToPoint(new PointF(1090.640f, 470.720f));
        samaraki.curveToPoints(new PointF(1085.850f, 476.630f),
                new PointF(1088.510f, 472.130f),
                new PointF(1087.440f, 474.680f));
        // From (1085.85, 476.63) the contour drops to (813.96, 850.39) and then turns back up to
        // (742.04, 596.47), which gives the inner edge a notch near its upper left.
        samaraki.curveToPoints(new PointF(813.960f, 850.390f),
                new PointF(995.210f, 601.210f),
                new PointF(904.600f, 725.810f));
        samaraki.curveToPoints(new PointF(742.040f, 596.470f),
                new PointF(789.950f, 765.750f),
                new PointF(766.040f, 681.090f));
        samaraki.curveToPoints(new PointF(491.600f, 812.890f),
                new PointF(646.890f, 653.440f),
                new PointF(561.710f, 726.970f));
        samaraki.curveToPoints(new PointF(277.570f, 1338.650f),
                new PointF(369.920f, 961.550f),
                new PointF(294.370f, 1147.290f));
        samaraki.curveToPoints(new PointF(327.640f, 1745.440f),
                new PointF(265.280f, 1475.730f),
                new PointF(282.010f, 1615.520f));
        samaraki.curveToPoints(new PointF(479.710f, 2022.930f),
                new PointF(362.610f, 1845.470f),
                new PointF(414.370f, 1939.550f));
        samaraki.curveToPoints(new PointF(693.640f, 2223.670f),
                new PointF(540.270f, 2100.200f),
                new PointF(612.650f, 2168.170f));
        samaraki.curveToPoints(new PointF(973.650f, 2355.560f),
                new PointF(779.070f, 2282.320f),
                new PointF(874.030f, 2327.040f));
        samaraki.curveToPoints(new PointF(1359.840f, 2385.690f),
                new PointF(1098.610f, 2391.450f),
                new PointF(1230.830f, 2401.630f));
        samaraki.curveToPoints(new PointF(1667.950f, 2293.350f),
                new PointF(1466.760f, 2372.530f),
                new PointF(1571.410f, 2341.170f));
        samaraki.curveToPoints(new PointF(1918.070f, 2115.390f),
                new PointF(1760.070f, 2247.810f),
                new PointF(1844.800f, 2187.440f));
        samaraki.curveToPoints(new PointF(2099.470f, 1870.150f),
                new PointF(1990.910f, 2043.840f),
                new PointF(2052.430f, 1960.770f));
        samaraki.curveToPoints(new PointF(2198.960f, 1555.930f),
                new PointF(2150.400f, 1772.190f),
                new PointF(2184.250f, 1665.360f));
        samaraki.curveToPoints(new PointF(2177.630f, 1186.330f),
                new PointF(2215.560f, 1432.880f),
                new PointF(2208.450f, 1306.630f));
        samaraki.curveToPoints(new PointF(2046.050f, 891.280f),
                new PointF(2150.840f, 1081.490f),
                new PointF(2106.070f, 981.310f));
        samaraki.curveToPoints(new PointF(1841.730f, 668.970f),
                new PointF(1990.050f, 807.160f),
                new PointF(1920.830f, 731.870f));
        samaraki.curveToPoints(new PointF(1564.110f, 514.570f),
                new PointF(1758.520f, 602.710f),
                new PointF(1664.330f, 550.230f));
        samaraki.curveToPoints(new PointF(1090.640f, 470.720f),
                new PointF(1413.240f, 460.710f),
                new PointF(1248.830f, 445.680f));
        samaraki.closeShape();
        // miterLimit only matters where a path is stroked. SettingsIcon.draw strokes only the
        // paths found in strokePaths, and samaraki is one of them.
        samaraki.miterLimit = 4.0f;
        samaraki.setFillColor(color);

        // Inner
        StyledPath logaritmi = new StyledPath();
        // logaritmi starts at the same point as samaraki's second subpath but walks it the other
        // way. Each curve here is one of that subpath's curves reversed: its start and end trade
        // places and its two control points swap.
        logaritmi.moveToPoint(new PointF(1090.640f, 470.720f));
        logaritmi.curveToPoints(new PointF(1564.110f, 514.570f),
                new PointF(1248.830f, 445.680f),
                new PointF(1413.240f, 460.710f));
        logaritmi.curveToPoints(new PointF(1841.730f, 668.970f),
                new PointF(1664.330f, 550.230f),
                new PointF(1758.520f, 602.710f));
        logaritmi.curveToPoints(new PointF(2046.050f, 891.280f),
                new PointF(1920.830f, 731.870f),
                new PointF(1990.050f, 807.160f));
        logaritmi.curveToPoints(new PointF(2177.630f, 1186.330f),
                new PointF(2106.070f, 981.310f),
                new PointF(2150.840f, 1081.490f));
        logaritmi.curveToPoints(new PointF(2198.960f, 1555.930f),
                new PointF(2208.450f, 1306.630f),
                new PointF(2215.560f, 1432.880f));
        logaritmi.curveToPoints(new PointF(2099.470f, 1870.150f),
                new PointF(2184.250f, 1665.360f),
                new PointF(2150.400f, 1772.190f));
        logaritmi.curveToPoints(new PointF(1918.070f, 2115.390f),
                new PointF(2052.430f, 1960.770f),
                new PointF(1990.910f, 2043.840f));
        logaritmi.curveToPoints(new PointF(1667.950f, 2293.350f),
                new PointF(1844.800f, 2187.440f),
                new PointF(1760.070f, 2247.810f));
        logaritmi.curveToPoints(new PointF(1359.840f, 2385.690f),
                new PointF(1571.410f, 2341.170f),
                new PointF(1466.760f, 2372.530f));
        logaritmi.curveToPoints(new PointF(973.650f, 2355.560f),
                new PointF(1230.830f, 2401.630f),
                new PointF(1098.610f, 2391.450f));
        logaritmi.curveToPoints(new PointF(693.640f, 2223.670f),
                new PointF(874.030f, 2327.040f),
                new PointF(779.070f, 2282.320f));
        logaritmi.curveToPoints(new PointF(479.710f, 2022.930f),
                new PointF(612.650f, 2168.170f),
                new PointF(540.270f, 2100.200f));
        logaritmi.curveToPoints(new PointF(327.640f, 1745.440f),
                new PointF(414.370f, 1939.550f),
                new PointF(362.610f, 1845.470f));
        logaritmi.curveToPoints(new PointF(277.570f, 1338.650f),
                new PointF(282.010f, 1615.520f),
                new PointF(265.280f, 1475.730f));
        logaritmi.curveToPoints(new PointF(491.600f, 812.890f),
                new PointF(294.370f, 1147.290f),
                new PointF(369.920f, 961.550f));
        logaritmi.curveToPoints(new PointF(742.040f, 596.470f),
                new PointF(561.710f, 726.970f),
                new PointF(646.890f, 653.440f));
        logaritmi.curveToPoints(new PointF(813.960f, 850.390f),
                new PointF(766.040f, 681.090f),
                new PointF(789.950f, 765.750f));
        logaritmi.curveToPoints(new PointF(1085.850f, 476.630f),
                new PointF(904.600f, 725.810f),
                new PointF(995.210f, 601.210f));
        logaritmi.curveToPoints(new PointF(1090.640f, 470.720f),
                new PointF(1087.440f, 474.680f),
                new PointF(1088.510f, 472.130f));
        logaritmi.closeShape();
        logaritmi.miterLimit = 4.0f;
        // logaritmi is never added to strokePaths, so it is only filled. It still gets the stroke
        // inset, because SettingsIcon.draw applies the inset to every path whenever strokePaths is
        // non-empty, which keeps it aligned with samaraki.
        logaritmi.setFillColor(color2);

        // Order matters here: SettingsIcon.draw fills paths in this array order. logaritmi is
        // therefore filled after samaraki's fill and stroke, and it covers whatever samaraki
        // painted in the same area.
        this.setPaths(samaraki, logaritmi);
        // samaraki is the same object passed to setPaths. The ArrayUtils.contains check in
        // SettingsIcon.draw therefore finds it in strokePaths and strokes it right after filling
        // it.
        this.setStrokePaths(samaraki);
    }
}
