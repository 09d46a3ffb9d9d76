/*
 * Builds three separately colored paths in a 2196 by 2667 coordinate space and hands them to
 * SettingsIcon, registering all three as both paths and stroke paths. dieciseis is a closed shape
 * bounded on the right by a nearly vertical edge at x ≈ 1265. veintiseis and seis are two closed
 * bands to its right, and veintiseis reaches out to x = 2196. SettingsIcon.draw fills and then
 * strokes each path in turn, in the order given to setPaths.
 */
package icons;

import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.StyledPath;
import gr.dalleno.paintcodeandroidlib.PaintColor;

public class SoundsIcon extends SettingsIcon {
    public SoundsIcon() {
        // The width comes from veintiseis, whose outline reaches x = 2196. The height comes from
        // dieciseis, which spans y 0 to 2666.67.
        super(2196f, 2667f);

        // General Declarations
        PaintColor color = PaintColor.fromFloats(0.989f, 0.383f, 0.031f, 1.000f);
        PaintColor color2 = PaintColor.fromFloats(0.986f, 0.000f, 0.027f, 1.000f);
        PaintColor color3 = PaintColor.fromFloats(0.801f, 0.730f, 0.082f, 1.000f);
        // strokeColor is assigned after the fill colors. Any point before the first draw works,
        // because SettingsIcon.draw reads it only when it strokes a path.
        strokeColor = PaintColor.fromFloats(0.30588236f, 0.30588236f, 0.30588236f, 1.000f);

        StyledPath dieciseis = new StyledPath();
        // The start and end point (1264.56, 0) is the top of the right edge. The path closes there
        // after the diagonal curve that comes up from (534.03, 803.64).
        dieciseis.moveToPoint(new PointF(1264.560f, 0.000f));
        dieciseis.lineToPoint(new PointF(1264.930f, 0.000f));
        dieciseis.curveToPoints(new PointF(1265.410f, 65.310f),
                new PointF(1266.010f, 21.730f),
                new PointF(1265.120f, 43.550f));
        // One curve carries the right edge all the way down to y = 2666.67. Its control points
        // keep x between 1265.41 and 1265.43, so it is in effect a straight vertical line.
        dieciseis.curveToPoints(new PointF(1265.430f, 2666.670f),
                new PointF(1265.430f, 932.430f),
                new PointF(1265.410f, 1799.550f));
        dieciseis.lineToPoint(new PointF(1265.360f, 2666.670f));
        // From the bottom of that edge, the outline slants back to (564.52, 1863.04), runs flat to
        // (135.96, 1863.01) and rounds the lower left corner.
        dieciseis.curveToPoints(new PointF(564.520f, 1863.040f),
                new PointF(1031.720f, 2398.810f),
                new PointF(798.110f, 2130.950f));
        dieciseis.curveToPoints(new PointF(135.960f, 1863.010f),
                new PointF(421.670f, 1862.960f),
                new PointF(278.810f, 1863.010f));
        dieciseis.curveToPoints(new PointF(97.360f, 1857.010f),
                new PointF(122.880f, 1863.200f),
                new PointF(109.760f, 1861.230f));
        dieciseis.curveToPoints(new PointF(16.230f, 1779.610f),
                new PointF(60.600f, 1844.680f),
                new PointF(31.970f, 1814.440f));
        dieciseis.curveToPoints(new PointF(0.000f, 1710.930f),
                new PointF(6.320f, 1758.080f),
                new PointF(1.250f, 1734.550f));
        // This is a straight left edge at x = 0, rising from y 1710.93 to 955.47. The curves that
        // follow round the upper left corner into the flat top at y ≈ 803.6.
        dieciseis.lineToPoint(new PointF(0.000f, 955.470f));
        dieciseis.curveToPoints(new PointF(51.810f, 837.150f),
                new PointF(2.040f, 911.560f),
                new PointF(19.200f, 867.350f));
        dieciseis.curveToPoints(new PointF(121.190f, 804.360f),
                new PointF(70.800f, 819.410f),
                new PointF(95.230f, 807.150f));
        dieciseis.curveToPoints(new PointF(152.000f, 803.670f),
                new PointF(131.430f, 803.210f),
                new PointF(141.730f, 803.810f));
        dieciseis.curveToPoints(new PointF(534.030f, 803.640f),
                new PointF(279.350f, 803.650f),
                new PointF(406.680f, 803.690f));
        // The long diagonal climbs from (534.03, 803.64) to (1260.27, 5.56), roughly mirroring the
        // lower diagonal. A short curve then closes on the start point.
        dieciseis.curveToPoints(new PointF(1260.270f, 5.560f),
                new PointF(776.090f, 537.610f),
                new PointF(1018.190f, 271.590f));
        dieciseis.curveToPoints(new PointF(1264.560f, 0.000f),
                new PointF(1261.670f, 3.730f),
                new PointF(1264.000f, 2.330f));
        dieciseis.closeShape();
        dieciseis.miterLimit = 4.0f;
        // dieciseis takes color2, not color. The fills pair up as dieciseis with color2,
        // veintiseis with color3 and seis with color.
        dieciseis.setFillColor(color2);

        StyledPath veintiseis = new StyledPath();
        // veintiseis starts and ends at (1625.47, 607.56). Its outer edge runs through (2196,
        // 1366.11) to (2196, 1399.52) and returns to (1625.52, 2163.80); its inner edge comes back
        // through (1931.15, 1193.40). That makes the band about 265 units wide at mid-height.
        veintiseis.moveToPoint(new PointF(1625.470f, 607.560f));
        veintiseis.curveToPoints(new PointF(1801.150f, 432.090f),
                new PointF(1684.070f, 549.120f),
                new PointF(1742.390f, 490.370f));
        veintiseis.curveToPoints(new PointF(2016.710f, 712.490f),
                new PointF(1884.760f, 515.680f),
                new PointF(1957.590f, 610.090f));
        veintiseis.curveToPoints(new PointF(2140.840f, 1001.600f),
                new PointF(2069.320f, 803.510f),
                new PointF(2111.090f, 900.770f));
        veintiseis.curveToPoints(new PointF(2196.000f, 1366.110f),
                new PointF(2175.880f, 1119.810f),
                new PointF(2194.030f, 1242.870f));
        veintiseis.lineToPoint(new PointF(2196.000f, 1399.520f));
        veintiseis.curveToPoints(new PointF(2114.570f, 1849.370f),
                new PointF(2194.470f, 1552.630f),
                new PointF(2167.240f, 1705.550f));
        veintiseis.curveToPoints(new PointF(1801.040f, 2339.320f),
                new PointF(2047.720f, 2033.110f),
                new PointF(1939.360f, 2201.270f));
        veintiseis.curveToPoints(new PointF(1625.520f, 2163.800f),
                new PointF(1742.530f, 2280.810f),
                new PointF(1684.010f, 2222.320f));
        veintiseis.curveToPoints(new PointF(1809.170f, 1921.330f),
                new PointF(1697.390f, 2091.840f),
                new PointF(1759.610f, 2010.160f));
        veintiseis.curveToPoints(new PointF(1927.070f, 1599.880f),
                new PointF(1865.150f, 1821.310f),
                new PointF(1905.040f, 1712.350f));
        veintiseis.curveToPoints(new PointF(1931.150f, 1193.400f),
                new PointF(1953.280f, 1466.160f),
                new PointF(1954.610f, 1327.630f));
        veintiseis.curveToPoints(new PointF(1821.650f, 873.030f),
                new PointF(1911.610f, 1081.770f),
                new PointF(1874.600f, 973.210f));
        veintiseis.curveToPoints(new PointF(1625.470f, 607.560f),
                new PointF(1770.150f, 775.310f),
                new PointF(1703.560f, 685.650f));
        veintiseis.closeShape();
        veintiseis.miterLimit = 4.0f;
        veintiseis.setFillColor(color3);

        StyledPath seis = new StyledPath();
        // seis is a smaller band of the same kind, lying between dieciseis and veintiseis. Its
        // outer edge peaks at (1779.52, 1286.73) and its inner edge at (1527.09, 1272.19).
        seis.moveToPoint(new PointF(1500.490f, 703.640f));
        seis.curveToPoints(new PointF(1679.360f, 948.870f),
                new PointF(1572.400f, 775.400f),
                new PointF(1633.130f, 858.390f));
        seis.curveToPoints(new PointF(1779.520f, 1286.730f),
                new PointF(1733.230f, 1054.030f),
                new PointF(1767.230f, 1169.240f));
        seis.curveToPoints(new PointF(1737.690f, 1691.080f),
                new PointF(1793.800f, 1422.450f),
                new PointF(1779.920f, 1561.240f));
        seis.curveToPoints(new PointF(1500.490f, 2076.960f),
                new PointF(1690.850f, 1836.170f),
                new PointF(1608.430f, 1969.360f));
        seis.curveToPoints(new PointF(1324.970f, 1901.410f),
                new PointF(1441.990f, 2018.440f),
                new PointF(1383.470f, 1959.950f));
        seis.curveToPoints(new PointF(1491.360f, 1643.200f),
                new PointF(1398.000f, 1828.520f),
                new PointF(1455.440f, 1739.970f));
        seis.curveToPoints(new PointF(1527.090f, 1272.190f),
                new PointF(1535.410f, 1525.470f),
                new PointF(1547.390f, 1396.160f));
        seis.curveToPoints(new PointF(1398.200f, 964.610f),
                new PointF(1509.160f, 1161.400f),
                new PointF(1464.560f, 1055.110f));
        seis.curveToPoints(new PointF(1325.010f, 879.210f),
                new PointF(1376.050f, 934.310f),
                new PointF(1351.480f, 905.810f));
        seis.curveToPoints(new PointF(1500.490f, 703.640f),
                new PointF(1383.400f, 820.590f),
                new PointF(1442.010f, 762.170f));
        seis.closeShape();
        seis.miterLimit = 4.0f;
        seis.setFillColor(color);


        this.setPaths(dieciseis, veintiseis, seis);
        // All three paths are stroked, so strokeSize in SettingsIcon.draw is 25 * ratio. Each path
        // is filled and then stroked before the next one is filled, so a later fill can paint over
        // an earlier path's stroke where they meet.
        this.setStrokePaths(dieciseis, veintiseis, seis);
    }
}
