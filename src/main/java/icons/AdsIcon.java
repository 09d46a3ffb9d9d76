/*
 * Builds a square vector icon out of seven filled outlines and paints them onto an Android Canvas.
 * The constructor declares a 2667 by 2667 drawing area and creates two colors. It traces each
 * outline with move, straight-line and two-control-point curve commands, gives each outline an
 * alpha value and one of the two colors, and passes all seven to setPaths. draw then runs the
 * parent's drawing followed by drawAllPaths. Several outlines repeat another outline's points in
 * reverse order, so the colored regions meet along shared edges instead of overlapping: a ring, a
 * disc inside it with three cut-out shapes, the three shapes themselves, and fills for the
 * openings inside two of those shapes.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.PaintColor;
import gr.dalleno.paintcodeandroidlib.PathDrawable;
import gr.dalleno.paintcodeandroidlib.StyledPath;

/**
 * Declares no fields of its own; everything it draws is built in the constructor and handed to the
 * parent class, so every instance draws the same seven paths.
 */
public class AdsIcon extends PathDrawable {

    /**
     * Does all of the geometry work once per instance; draw only reuses what was registered here
     * and builds nothing new.
     */
    public AdsIcon() {
        // The two sizes match the outermost contour's reach: path0 spans x and y from 0 to
        // 2666.67, and no point or control point in this constructor falls outside that range, so
        // the whole icon fits in a 2667 by 2667 box.
        super(2667, 2667);

        // Only two colors are used. Index 1 fills path0 to path3, and index 0 fills path4 to
        // path6. Because those regions share edges instead of stacking, swapping the two entries
        // swaps the colors of the ring and shapes with those of the disc and openings.
        PaintColor[] colors = new PaintColor[2];
        // All four components are 1.000; this entry colors the disc (path4) and the two small
        // opening fills (path5, path6).
        colors[0] = PaintColor.fromFloats(1.000f, 1.000f, 1.000f, 1.000f);
        // Components 0.041, 0.375, 0.998 and 1.000; this entry colors the ring (path0) and the
        // three shapes (path1, path2, path3).
        colors[1] = PaintColor.fromFloats(0.041f, 0.375f, 0.998f, 1.000f);

        // The ring: a first contour along the icon's outer edge and a second, smaller contour
        // inside it that is left unfilled.
        StyledPath path0 = new StyledPath();
        // Every contour in this constructor ends on its own starting point; here the last curve of
        // this contour returns to (1315.99, 0) before closeShape.
        path0.moveToPoint(new PointF(1315.990f, 0.000f));
        // A short straight run along the top edge, from x 1315.99 to 1350.31 (about 34 units). The
        // matching runs on the other sides are at x 2666.67 (y 1316.96 to 1349.57), at y 2666.67
        // (x 1350.76 to 1316.25) and at x 0 (y 1349.69 to 1317.19).
        path0.lineToPoint(new PointF(1350.310f, 0.000f));
        // In each curveToPoints call, the first point is the segment's end and the next two are
        // its control points. This segment runs from (1350.31, 0) to (1751.83, 67.03), and both
        // control points lie between those two ends. Each call starts where the previous segment
        // ended, so reordering the calls breaks the outline.
        path0.curveToPoints(new PointF(1751.830f, 67.030f), new PointF(1486.510f, 1.930f), new PointF(1622.490f, 24.160f));
        path0.curveToPoints(new PointF(2059.670f, 215.040f), new PointF(1860.250f, 102.800f), new PointF(1963.990f, 152.750f));
        path0.curveToPoints(new PointF(2493.550f, 675.880f), new PointF(2238.290f, 331.110f), new PointF(2388.480f, 490.550f));
        path0.curveToPoints(new PointF(2622.890f, 993.280f), new PointF(2550.150f, 775.480f), new PointF(2593.770f, 882.470f));
        path0.curveToPoints(new PointF(2666.670f, 1316.960f), new PointF(2650.760f, 1098.830f), new PointF(2665.110f, 1207.830f));
        path0.lineToPoint(new PointF(2666.670f, 1349.570f));
        path0.curveToPoints(new PointF(2622.610f, 1674.450f), new PointF(2665.120f, 1459.110f), new PointF(2650.680f, 1568.520f));
        path0.curveToPoints(new PointF(2367.270f, 2175.240f), new PointF(2574.590f, 1857.080f), new PointF(2486.690f, 2028.990f));
        path0.curveToPoints(new PointF(2019.470f, 2476.790f), new PointF(2269.870f, 2294.800f), new PointF(2151.650f, 2397.360f));
        path0.curveToPoints(new PointF(1478.630f, 2658.830f), new PointF(1855.230f, 2575.760f), new PointF(1669.280f, 2638.370f));
        path0.curveToPoints(new PointF(1350.760f, 2666.670f), new PointF(1436.160f, 2663.520f), new PointF(1393.470f, 2665.830f));
        path0.lineToPoint(new PointF(1316.250f, 2666.670f));
        path0.curveToPoints(new PointF(977.350f, 2618.590f), new PointF(1201.870f, 2664.970f), new PointF(1087.610f, 2649.190f));
        path0.curveToPoints(new PointF(661.390f, 2485.20f), new PointF(866.830f, 2588.09f), new PointF(760.350f, 2543.07f));
        path0.curveToPoints(new PointF(198.030f, 2032.83f), new PointF(473.050f, 2375.29f), new PointF(312.430f, 2218.45f));
        path0.curveToPoints(new PointF(53.390f, 1708.0f), new PointF(135.530f, 1931.69f), new PointF(86.710f, 1822.12f));
        path0.curveToPoints(new PointF(0.0f, 1349.69f), new PointF(19.290f, 1591.75f), new PointF(1.690f, 1470.80f));
        path0.lineToPoint(new PointF(0.0f, 1317.19f));
        path0.curveToPoints(new PointF(9.60f, 1172.71f), new PointF(0.840f, 1268.91f), new PointF(3.760f, 1220.65f));
        path0.curveToPoints(new PointF(107.280f, 808.55f), new PointF(24.590f, 1047.49f), new PointF(57.550f, 924.44f));
        path0.curveToPoints(new PointF(290.470f, 502.51f), new PointF(154.230f, 698.92f), new PointF(216.080f, 595.71f));
        path0.curveToPoints(new PointF(635.60f, 196.95f), new PointF(386.720f, 381.75f), new PointF(504.040f, 277.83f));
        path0.curveToPoints(new PointF(946.410f, 57.04f), new PointF(732.610f, 137.21f), new PointF(837.350f, 90.03f));
        path0.curveToPoints(new PointF(1315.990f, 0.000f), new PointF(1066.090f, 20.67f), new PointF(1190.950f, 1.850f));
        // Ends the outer contour so that the following moveToPoint starts a separate inner contour
        // rather than drawing a connecting line to it.
        path0.closeShape();
        // The inner contour winds the opposite way. The outer contour goes top, right, bottom,
        // left, while this one goes top, left, bottom, right. Under either nonzero or even-odd
        // filling, that opposite winding leaves the inside unfilled. As a result, path0 paints
        // only a band about 268 units wide, with the outer top at y 0 and the inner top at y
        // 267.84.
        path0.moveToPoint(new PointF(1283.350f, 267.840f));
        path0.curveToPoints(new PointF(1035.830f, 308.77f), new PointF(1199.610f, 271.73f), new PointF(1116.310f, 285.320f));
        path0.curveToPoints(new PointF(739.990f, 446.80f), new PointF(930.840f, 339.05f), new PointF(830.750f, 386.0f));
        path0.curveToPoints(new PointF(507.570f, 658.15f), new PointF(652.710f, 505.35f), new PointF(574.080f, 576.770f));
        path0.curveToPoints(new PointF(342.630f, 937.28f), new PointF(438.790f, 742.05f), new PointF(382.930f, 836.55f));
        path0.curveToPoints(new PointF(267.730f, 1285.64f), new PointF(298.240f, 1048.07f), new PointF(272.910f, 1166.410f));
        path0.curveToPoints(new PointF(333.350f, 1705.33f), new PointF(261.330f, 1428.04f), new PointF(283.520f, 1571.730f));
        path0.curveToPoints(new PointF(491.950f, 1989.01f), new PointF(371.240f, 1807.28f), new PointF(425.030f, 1903.28f));
        path0.curveToPoints(new PointF(711.770f, 2200.23f), new PointF(554.650f, 2069.41f), new PointF(628.920f, 2140.79f));
        path0.curveToPoints(new PointF(1009.480f, 2349.93f), new PointF(802.310f, 2265.370f), new PointF(903.190f, 2316.130f));
        path0.curveToPoints(new PointF(1382.710f, 2398.83f), new PointF(1129.680f, 2388.240f), new PointF(1256.720f, 2404.710f));
        path0.curveToPoints(new PointF(1742.630f, 2318.63f), new PointF(1506.130f, 2393.360f), new PointF(1628.570f, 2366.12f));
        path0.curveToPoints(new PointF(1996.690f, 2168.67f), new PointF(1833.750f, 2280.79f), new PointF(1919.470f, 2230.05f));
        path0.curveToPoints(new PointF(2322.890f, 1732.23f), new PointF(2140.570f, 2054.49f), new PointF(2254.330f, 1902.67f));
        path0.curveToPoints(new PointF(2398.170f, 1396.05f), new PointF(2366.090f, 1625.27f), new PointF(2391.570f, 1511.20f));
        path0.curveToPoints(new PointF(2354.440f, 1024.03f), new PointF(2405.470f, 1270.76f), new PointF(2390.870f, 1144.160f));
        path0.curveToPoints(new PointF(2208.550f, 723.45f), new PointF(2322.120f, 916.95f), new PointF(2272.560f, 815.15f));
        path0.curveToPoints(new PointF(1992.950f, 495.03f), new PointF(2148.400f, 637.280f), new PointF(2075.480f, 560.050f));
        path0.curveToPoints(new PointF(1705.490f, 333.40f), new PointF(1906.250f, 426.710f), new PointF(1808.930f, 371.910f));
        path0.curveToPoints(new PointF(1283.350f, 267.84f), new PointF(1571.130f, 283.240f), new PointF(1426.550f, 261.16f));
        path0.closeShape();
        // All seven paths receive this same alpha value; changing it on one path alone makes that
        // region look different from the regions it borders.
        path0.alpha = 4.0f;
        path0.setFillColor(colors[1]);

        // A shape with an enclosed opening. The first contour combines a straight vertical bar,
        // from x 1533.08 to about 1695.2 and y 867.17 to about 1624.5, with a rounded part
        // reaching left to about x 1155. The second contour cuts an oval hole out of the rounded
        // part.
        StyledPath path1 = new StyledPath();
        // This contour's points, in reverse order, form path4's second contour; they must stay
        // identical, or the disc and this shape will leave a gap or overlap along their shared
        // edge.
        path1.moveToPoint(new PointF(1533.080f, 867.170f));
        path1.curveToPoints(new PointF(1695.200f, 867.16f), new PointF(1587.120f, 867.150f), new PointF(1641.160f, 867.170f));
        path1.curveToPoints(new PointF(1695.170f, 1329.290f), new PointF(1695.130f, 1021.20f), new PointF(1695.190f, 1175.24f));
        path1.curveToPoints(new PointF(1699.570f, 1624.520f), new PointF(1695.390f, 1427.72f), new PointF(1693.790f, 1526.21f));
        path1.curveToPoints(new PointF(1555.60f, 1624.550f), new PointF(1651.59f, 1624.520f), new PointF(1603.59f, 1624.45f));
        path1.curveToPoints(new PointF(1547.84f, 1547.760f), new PointF(1552.67f, 1598.99f), new PointF(1550.80f, 1573.31f));
        path1.curveToPoints(new PointF(1543.20f, 1552.56f), new PointF(1545.15f, 1547.790f), new PointF(1544.52f, 1550.760f));
        path1.curveToPoints(new PointF(1442.44f, 1628.0f), new PointF(1521.07f, 1589.59f), new PointF(1483.72f, 1616.29f));
        path1.curveToPoints(new PointF(1279.28f, 1608.720f), new PointF(1388.43f, 1643.61f), new PointF(1327.93f, 1637.37f));
        path1.curveToPoints(new PointF(1184.17f, 1497.03f), new PointF(1236.0f, 1583.73f), new PointF(1203.28f, 1542.84f));
        path1.curveToPoints(new PointF(1162.81f, 1316.990f), new PointF(1160.39f, 1440.49f), new PointF(1155.56f, 1377.44f));
        path1.curveToPoints(new PointF(1222.41f, 1171.88f), new PointF(1169.43f, 1264.57f), new PointF(1188.43f, 1212.81f));
        path1.curveToPoints(new PointF(1335.96f, 1098.59f), new PointF(1251.47f, 1136.49f), new PointF(1291.59f, 1110.19f));
        path1.curveToPoints(new PointF(1439.16f, 1095.360f), new PointF(1369.53f, 1089.69f), new PointF(1405.080f, 1089.07f));
        path1.curveToPoints(new PointF(1515.43f, 1131.2f), new PointF(1466.97f, 1100.67f), new PointF(1494.47f, 1111.72f));
        path1.curveToPoints(new PointF(1532.21f, 1150.67f), new PointF(1521.91f, 1136.890f), new PointF(1526.77f, 1144.040f));
        path1.curveToPoints(new PointF(1533.11f, 1141.370f), new PointF(1533.61f, 1147.75f), new PointF(1532.97f, 1144.45f));
        path1.curveToPoints(new PointF(1533.080f, 867.170f), new PointF(1533.07f, 1049.97f), new PointF(1533.120f, 958.570f));
        path1.closeShape();
        // Starts at (1423.40, 1215.72) and heads left, the opposite winding to the outer contour,
        // so the oval is a hole here. path6 later fills that hole with the other color.
        path1.moveToPoint(new PointF(1423.40f, 1215.72f));
        path1.curveToPoints(new PointF(1381.09f, 1230.49f), new PointF(1408.44f, 1217.41f), new PointF(1393.75f, 1222.27f));
        path1.curveToPoints(new PointF(1343.73f, 1272.95f), new PointF(1365.080f, 1240.92f), new PointF(1352.480f, 1256.05f));
        path1.curveToPoints(new PointF(1324.43f, 1350.67f), new PointF(1331.39f, 1296.930f), new PointF(1325.88f, 1323.89f));
        path1.curveToPoints(new PointF(1338.25f, 1440.390f), new PointF(1323.19f, 1381.04f), new PointF(1326.29f, 1412.19f));
        path1.curveToPoints(new PointF(1380.12f, 1491.890f), new PointF(1346.91f, 1461.04f), new PointF(1361.04f, 1479.84f));
        path1.curveToPoints(new PointF(1461.16f, 1503.6f), new PointF(1403.92f, 1506.84f), new PointF(1434.11f, 1510.96f));
        path1.curveToPoints(new PointF(1514.23f, 1464.73f), new PointF(1482.84f, 1497.730f), new PointF(1501.95f, 1483.480f));
        path1.curveToPoints(new PointF(1533.03f, 1398.69f), new PointF(1526.93f, 1445.240f), new PointF(1532.07f, 1421.68f));
        path1.curveToPoints(new PointF(1533.09f, 1334.61f), new PointF(1533.19f, 1377.33f), new PointF(1533.05f, 1355.96f));
        path1.curveToPoints(new PointF(1530.79f, 1294.4f), new PointF(1533.39f, 1321.160f), new PointF(1532.68f, 1307.710f));
        path1.curveToPoints(new PointF(1492.69f, 1233.77f), new PointF(1525.43f, 1270.690f), new PointF(1512.25f, 1248.450f));
        path1.curveToPoints(new PointF(1423.40f, 1215.72f), new PointF(1473.24f, 1218.75f), new PointF(1447.65f, 1212.71f));
        path1.closeShape();
        path1.alpha = 4.0f;
        path1.setFillColor(colors[1]);

        // A roughly triangular shape. Its top edge lies at y 905.81 between x 677.49 and 891.15.
        // Its two feet rest on y about 1624.5 (x 457.96 to 626.63 and x 938.87 to 1114.01). A bar
        // at y 1440.23, between x 677.77 and 883.47, joins them. The second contour cuts a small
        // triangle out of the space above that bar.
        StyledPath path2 = new StyledPath();
        // As with path1, these outer points in reverse order make up a contour of path4 (its
        // third), so both copies have to change together.
        path2.moveToPoint(new PointF(677.490f, 905.810f));
        path2.curveToPoints(new PointF(891.150f, 905.85f), new PointF(748.710f, 905.870f), new PointF(819.930f, 905.80f));
        path2.curveToPoints(new PointF(1114.01f, 1624.510f), new PointF(965.430f, 1145.400f), new PointF(1039.680f, 1384.960f));
        path2.curveToPoints(new PointF(938.870f, 1624.52f), new PointF(1055.6300000000001f, 1624.52f), new PointF(997.240f, 1624.49f));
        path2.curveToPoints(new PointF(883.470f, 1440.230f), new PointF(920.450f, 1563.080f), new PointF(901.990f, 1501.64f));
        path2.curveToPoints(new PointF(677.7700000000001f, 1440.23f), new PointF(814.910f, 1440.240f), new PointF(746.350f, 1440.250f));
        path2.curveToPoints(new PointF(626.630f, 1624.49f), new PointF(660.640f, 1501.63f), new PointF(643.6500000000001f, 1563.07f));
        path2.curveToPoints(new PointF(457.96f, 1624.49f), new PointF(570.4f, 1624.51f), new PointF(514.17f, 1624.52f));
        path2.curveToPoints(new PointF(677.49f, 905.810f), new PointF(531.04f, 1384.91f), new PointF(604.450f, 1145.41f));
        path2.closeShape();
        // A hole triangle with its top near (777, 1027) and its base at y about 1318, from x
        // 701.27 to 859.96. It winds opposite to the outer contour, and path5 refills it with the
        // disc color.
        path2.moveToPoint(new PointF(776.97f, 1027.21f));
        path2.curveToPoints(new PointF(757.44f, 1111.87f), new PointF(770.01f, 1055.32f), new PointF(763.950f, 1083.650f));
        path2.curveToPoints(new PointF(728.55f, 1220.790f), new PointF(749.33f, 1148.570f), new PointF(738.60f, 1184.59f));
        path2.curveToPoints(new PointF(701.27f, 1318.37f), new PointF(719.48f, 1253.32f), new PointF(710.36f, 1285.84f));
        path2.curveToPoints(new PointF(859.96f, 1318.39f), new PointF(754.16f, 1318.48f), new PointF(807.07f, 1318.44f));
        path2.curveToPoints(new PointF(813.04f, 1158.67f), new PointF(844.32f, 1265.15f), new PointF(828.69f, 1211.89f));
        path2.curveToPoints(new PointF(778.95f, 1027.08f), new PointF(800.44f, 1115.13f), new PointF(789.790f, 1071.07f));
        path2.curveToPoints(new PointF(776.97f, 1027.21f), new PointF(778.45f, 1027.11f), new PointF(777.470f, 1027.17f));
        path2.closeShape();
        path2.alpha = 4.0f;
        path2.setFillColor(colors[1]);

        // A single contour with no opening, spanning about x 1795 to 2191 and y 1090 to 1637. Its
        // reverse is path4's fourth contour, so it needs no matching opening fill.
        StyledPath path3 = new StyledPath();
        path3.moveToPoint(new PointF(1929.27f, 1105.41f));
        path3.curveToPoints(new PointF(2028.0100000000002f, 1091.32f), new PointF(1960.93f, 1094.61f), new PointF(1994.650f, 1090.53f));
        path3.curveToPoints(new PointF(2121.19f, 1104.01f), new PointF(2059.43f, 1091.83f), new PointF(2090.8000000000002f, 1096.0f));
        path3.curveToPoints(new PointF(2167.83f, 1121.0f), new PointF(2137.19f, 1108.28f), new PointF(2152.93f, 1113.69f));
        path3.curveToPoints(new PointF(2139.08f, 1233.24f), new PointF(2158.41f, 1158.45f), new PointF(2148.59f, 1195.810f));
        path3.curveToPoints(new PointF(2025.32f, 1203.16f), new PointF(2104.08f, 1214.91f), new PointF(2064.92f, 1203.80f));
        path3.curveToPoints(new PointF(1976.39f, 1217.72f), new PointF(2008.28f, 1203.69f), new PointF(1989.73f, 1206.080f));
        path3.curveToPoints(new PointF(1974.81f, 1270.49f), new PointF(1961.2099999999998f, 1230.610f), new PointF(1959.510f, 1257.010f));
        path3.curveToPoints(new PointF(2030.24f, 1299.01f), new PointF(1990.6100000000001f, 1284.41f), new PointF(2010.96f, 1291.39f));
        path3.curveToPoints(new PointF(2106.35f, 1330.87f), new PointF(2056.13f, 1308.28f), new PointF(2082.4f, 1317.11f));
        path3.curveToPoints(new PointF(2166.23f, 1383.2f), new PointF(2129.59f, 1343.91f), new PointF(2151.27f, 1360.87f));
        path3.curveToPoints(new PointF(2189.88f, 1457.430f), new PointF(2181.1499999999996f, 1404.96f), new PointF(2188.6f, 1431.230f));
        path3.curveToPoints(new PointF(2176.65f, 1532.51f), new PointF(2191.44f, 1483.010f), new PointF(2187.2500000000005f, 1509.090f));
        path3.curveToPoints(new PointF(2125.29f, 1593.280f), new PointF(2165.6f, 1557.01f), new PointF(2147.290f, 1577.950f));
        path3.curveToPoints(new PointF(1984.05f, 1634.85f), new PointF(2084.17f, 1621.9300000000003f), new PointF(2033.350f, 1632.440f));
        path3.curveToPoints(new PointF(1868.410f, 1624.970f), new PointF(1945.31f, 1636.330f), new PointF(1906.29f, 1633.51f));
        path3.curveToPoints(new PointF(1795.450f, 1598.85f), new PointF(1843.2099999999998f, 1619.19f), new PointF(1818.21f, 1611.29f));
        path3.curveToPoints(new PointF(1824.2699999999998f, 1482.470f), new PointF(1805.1699999999998f, 1560.08f), new PointF(1814.77f, 1521.280f));
        path3.curveToPoints(new PointF(1893.36f, 1510.840f), new PointF(1845.76f, 1495.2300000000002f), new PointF(1869.45f, 1503.81f));
        path3.curveToPoints(new PointF(1986.57f, 1520.6299999999999f), new PointF(1923.55f, 1519.1599999999999f), new PointF(1955.240f, 1524.930f));
        path3.curveToPoints(new PointF(2019.28f, 1508.61f), new PointF(1998.09f, 1518.9299999999998f), new PointF(2009.850f, 1515.770f));
        path3.curveToPoints(new PointF(2019.29f, 1447.48f), new PointF(2038.31f, 1494.37f), new PointF(2038.1499999999999f, 1461.810f));
        path3.curveToPoints(new PointF(1959.88f, 1419.89f), new PointF(2001.92f, 1433.84f), new PointF(1980.410f, 1427.190f));
        path3.curveToPoints(new PointF(1876.77f, 1380.560f), new PointF(1930.75f, 1410.2f), new PointF(1902.21f, 1397.910f));
        path3.curveToPoints(new PointF(1827.0f, 1330.29f), new PointF(1857.25f, 1367.1499999999999f), new PointF(1839.470f, 1350.590f));
        path3.curveToPoints(new PointF(1808.49f, 1262.63f), new PointF(1814.51f, 1310.15f), new PointF(1807.7200000000003f, 1286.37f));
        path3.curveToPoints(new PointF(1835.08f, 1173.81f), new PointF(1807.8400000000001f, 1231.21f), new PointF(1817.330f, 1199.720f));
        path3.curveToPoints(new PointF(1929.27f, 1105.410f), new PointF(1857.4f, 1141.0f), new PointF(1892.030f, 1118.070f));
        path3.closeShape();
        path3.alpha = 4.0f;
        path3.setFillColor(colors[1]);

        // The disc and its cut-outs. The first contour fills the area that path0's inner contour
        // leaves empty. The next three contours are the outer contours of path1, path2 and path3
        // in reverse order. Each winds opposite to this first contour, so the disc has holes
        // exactly where those shapes sit.
        StyledPath path4 = new StyledPath();
        // The same points as path0's inner contour, traversed the other way: here the path heads
        // right from (1283.35, 267.84) toward (1705.49, 333.40), while path0 heads left toward
        // (1035.83, 308.77). That reversal turns path0's hole into this path's filled disc.
        path4.moveToPoint(new PointF(1283.350f, 267.840f));
        path4.curveToPoints(new PointF(1705.490f, 333.40f), new PointF(1426.550f, 261.16f), new PointF(1571.130f, 283.240f));
        path4.curveToPoints(new PointF(1992.950f, 495.030f), new PointF(1808.930f, 371.910f), new PointF(1906.250f, 426.710f));
        path4.curveToPoints(new PointF(2208.550f, 723.450f), new PointF(2075.480f, 560.050f), new PointF(2148.40f, 637.280f));
        path4.curveToPoints(new PointF(2354.440f, 1024.03f), new PointF(2272.56f, 815.15f), new PointF(2322.120f, 916.950f));
        path4.curveToPoints(new PointF(2398.170f, 1396.05f), new PointF(2390.87f, 1144.160f), new PointF(2405.47f, 1270.760f));
        path4.curveToPoints(new PointF(2322.8900000000003f, 1732.230f), new PointF(2391.57f, 1511.20f), new PointF(2366.09f, 1625.270f));
        path4.curveToPoints(new PointF(1996.69f, 2168.67f), new PointF(2254.33f, 1902.67f), new PointF(2140.57f, 2054.49f));
        path4.curveToPoints(new PointF(1742.63f, 2318.630f), new PointF(1919.47f, 2230.05f), new PointF(1833.7500000000002f, 2280.790f));
        path4.curveToPoints(new PointF(1382.71f, 2398.83f), new PointF(1628.57f, 2366.12f), new PointF(1506.130f, 2393.360f));
        path4.curveToPoints(new PointF(1009.4799999999998f, 2349.930f), new PointF(1256.72f, 2404.7099999999996f), new PointF(1129.6799999999998f, 2388.24f));
        path4.curveToPoints(new PointF(711.77f, 2200.23f), new PointF(903.19f, 2316.13f), new PointF(802.310f, 2265.370f));
        path4.curveToPoints(new PointF(491.95f, 1989.010f), new PointF(628.92f, 2140.79f), new PointF(554.6500000000001f, 2069.41f));
        path4.curveToPoints(new PointF(333.35f, 1705.330f), new PointF(425.03f, 1903.28f), new PointF(371.2400000000001f, 1807.28f));
        path4.curveToPoints(new PointF(267.73f, 1285.64f), new PointF(283.52f, 1571.73f), new PointF(261.3299999999999f, 1428.04f));
        path4.curveToPoints(new PointF(342.63f, 937.28f), new PointF(272.91f, 1166.410f), new PointF(298.2400000000001f, 1048.070f));
        path4.curveToPoints(new PointF(507.570f, 658.150f), new PointF(382.93f, 836.55f), new PointF(438.79f, 742.050f));
        path4.curveToPoints(new PointF(739.99f, 446.80f), new PointF(574.08f, 576.77f), new PointF(652.7099999999996f, 505.35f));
        path4.curveToPoints(new PointF(1035.830f, 308.770f), new PointF(830.75f, 386.0f), new PointF(930.8399999999999f, 339.050f));
        path4.curveToPoints(new PointF(1283.350f, 267.840f), new PointF(1116.3099999999997f, 285.32f), new PointF(1199.6099999999997f, 271.73f));
        path4.closeShape();
        // path1's outer contour reversed, starting at the same point (1533.08, 867.17) but heading
        // down the bar first instead of across its top.
        path4.moveToPoint(new PointF(1533.080f, 867.170f));
        path4.curveToPoints(new PointF(1533.110f, 1141.37f), new PointF(1533.12f, 958.570f), new PointF(1533.070f, 1049.970f));
        path4.curveToPoints(new PointF(1532.21f, 1150.67f), new PointF(1532.97f, 1144.45f), new PointF(1533.61f, 1147.750f));
        path4.curveToPoints(new PointF(1515.4299999999998f, 1131.2f), new PointF(1526.77f, 1144.04f), new PointF(1521.91f, 1136.89f));
        path4.curveToPoints(new PointF(1439.1599999999999f, 1095.360f), new PointF(1494.47f, 1111.72f), new PointF(1466.97f, 1100.67f));
        path4.curveToPoints(new PointF(1335.96f, 1098.59f), new PointF(1405.0800000000002f, 1089.070f), new PointF(1369.53f, 1089.690f));
        path4.curveToPoints(new PointF(1222.41f, 1171.880f), new PointF(1291.5900000000001f, 1110.19f), new PointF(1251.47f, 1136.49f));
        path4.curveToPoints(new PointF(1162.81f, 1316.990f), new PointF(1188.43f, 1212.81f), new PointF(1169.43f, 1264.570f));
        path4.curveToPoints(new PointF(1184.169999999999f, 1497.03f), new PointF(1155.56f, 1377.440f), new PointF(1160.39f, 1440.490f));
        path4.curveToPoints(new PointF(1279.28f, 1608.720f), new PointF(1203.28f, 1542.84f), new PointF(1236.0f, 1583.730f));
        path4.curveToPoints(new PointF(1442.44f, 1628.0f), new PointF(1327.93f, 1637.3700000000003f), new PointF(1388.43f, 1643.610f));
        path4.curveToPoints(new PointF(1543.2f, 1552.56f), new PointF(1483.7200000000003f, 1616.2899999999997f), new PointF(1521.070f, 1589.590f));
        path4.curveToPoints(new PointF(1547.8399999999997f, 1547.760f), new PointF(1544.5199999999998f, 1550.76f), new PointF(1545.15f, 1547.790f));
        path4.curveToPoints(new PointF(1555.6f, 1624.550f), new PointF(1550.8f, 1573.31f), new PointF(1552.67f, 1598.990f));
        path4.curveToPoints(new PointF(1699.5699999999997f, 1624.520f), new PointF(1603.5900000000001f, 1624.45f), new PointF(1651.5900000000001f, 1624.520f));
        path4.curveToPoints(new PointF(1695.1699999999998f, 1329.290f), new PointF(1693.79f, 1526.21f), new PointF(1695.3900000000003f, 1427.720f));
        path4.curveToPoints(new PointF(1695.1999999999998f, 867.160f), new PointF(1695.19f, 1175.240f), new PointF(1695.13f, 1021.200f));
        path4.curveToPoints(new PointF(1533.080f, 867.170f), new PointF(1641.1599999999999f, 867.170f), new PointF(1587.1199999999999f, 867.15f));
        path4.closeShape();
        // path2's outer contour reversed, starting at (677.49, 905.81) and heading down the left
        // side toward (457.96, 1624.49).
        path4.moveToPoint(new PointF(677.490f, 905.810f));
        path4.curveToPoints(new PointF(457.95999999999987f, 1624.490f), new PointF(604.45f, 1145.41f), new PointF(531.04f, 1384.910f));
        path4.curveToPoints(new PointF(626.63f, 1624.490f), new PointF(514.1699999999998f, 1624.52f), new PointF(570.3999999999999f, 1624.510f));
        path4.curveToPoints(new PointF(677.77f, 1440.230f), new PointF(643.65f, 1563.07f), new PointF(660.6399999999999f, 1501.630f));
        path4.curveToPoints(new PointF(883.47f, 1440.230f), new PointF(746.3499999999999f, 1440.25f), new PointF(814.9099999999999f, 1440.240f));
        path4.curveToPoints(new PointF(938.8699999999999f, 1624.52f), new PointF(901.99f, 1501.64f), new PointF(920.45f, 1563.080f));
        path4.curveToPoints(new PointF(1114.01f, 1624.510f), new PointF(997.24f, 1624.4899999999998f), new PointF(1055.6299999999999f, 1624.520f));
        path4.curveToPoints(new PointF(891.15f, 905.85f), new PointF(1039.68f, 1384.96f), new PointF(965.4299999999998f, 1145.4f));
        path4.curveToPoints(new PointF(677.490f, 905.810f), new PointF(819.9299999999998f, 905.8f), new PointF(748.7099999999998f, 905.870f));
        path4.closeShape();
        // path3's contour reversed, starting at (1929.27, 1105.41) and heading toward smaller x,
        // whereas path3 heads toward larger x.
        path4.moveToPoint(new PointF(1929.2699999999998f, 1105.41f));
        path4.curveToPoints(new PointF(1835.08f, 1173.81f), new PointF(1892.03f, 1118.07f), new PointF(1857.4f, 1141.0f));
        path4.curveToPoints(new PointF(1808.49f, 1262.63f), new PointF(1817.33f, 1199.720f), new PointF(1807.8400000000001f, 1231.210f));
        path4.curveToPoints(new PointF(1827.0f, 1330.29f), new PointF(1807.7200000000003f, 1286.370f), new PointF(1814.51f, 1310.150f));
        path4.curveToPoints(new PointF(1876.7700000000002f, 1380.560f), new PointF(1839.47f, 1350.590f), new PointF(1857.25f, 1367.150f));
        path4.curveToPoints(new PointF(1959.88f, 1419.890f), new PointF(1902.21f, 1397.910f), new PointF(1930.75f, 1410.2f));
        path4.curveToPoints(new PointF(2019.29f, 1447.480f), new PointF(1980.4100000000003f, 1427.1900000000003f), new PointF(2001.920f, 1433.840f));
        path4.curveToPoints(new PointF(2019.28f, 1508.610f), new PointF(2038.15f, 1461.8100000000002f), new PointF(2038.31f, 1494.3700000000001f));
        path4.curveToPoints(new PointF(1986.57f, 1520.63f), new PointF(2009.85f, 1515.77f), new PointF(1998.0900000000004f, 1518.9300000000003f));
        path4.curveToPoints(new PointF(1893.36f, 1510.84f), new PointF(1955.24f, 1524.9300000000003f), new PointF(1923.5500000000002f, 1519.160f));
        path4.curveToPoints(new PointF(1824.27f, 1482.470f), new PointF(1869.4500000000003f, 1503.81f), new PointF(1845.76f, 1495.230f));
        path4.curveToPoints(new PointF(1795.45f, 1598.850f), new PointF(1814.77f, 1521.280f), new PointF(1805.17f, 1560.080f));
        path4.curveToPoints(new PointF(1868.41f, 1624.97f), new PointF(1818.21f, 1611.290f), new PointF(1843.21f, 1619.190f));
        path4.curveToPoints(new PointF(1984.05f, 1634.85f), new PointF(1906.29f, 1633.51f), new PointF(1945.3100000000002f, 1636.330f));
        path4.curveToPoints(new PointF(2125.29f, 1593.28f), new PointF(2033.3500000000004f, 1632.44f), new PointF(2084.1700000000005f, 1621.930f));
        path4.curveToPoints(new PointF(2176.65f, 1532.51f), new PointF(2147.29f, 1577.950f), new PointF(2165.6f, 1557.010f));
        path4.curveToPoints(new PointF(2189.88f, 1457.430f), new PointF(2187.25f, 1509.09f), new PointF(2191.4399999999996f, 1483.010f));
        path4.curveToPoints(new PointF(2166.23f, 1383.20f), new PointF(2188.6f, 1431.230f), new PointF(2181.15f, 1404.960f));
        path4.curveToPoints(new PointF(2106.35f, 1330.870f), new PointF(2151.27f, 1360.870f), new PointF(2129.5900000000006f, 1343.91f));
        path4.curveToPoints(new PointF(2030.2400000000002f, 1299.01f), new PointF(2082.4000000000005f, 1317.11f), new PointF(2056.13f, 1308.28f));
        path4.curveToPoints(new PointF(1974.8100000000004f, 1270.49f), new PointF(2010.9600000000003f, 1291.39f), new PointF(1990.6100000000004f, 1284.41f));
        path4.curveToPoints(new PointF(1976.3900000000008f, 1217.72f), new PointF(1959.5100000000007f, 1257.01f), new PointF(1961.2100000000005f, 1230.610f));
        path4.curveToPoints(new PointF(2025.3200000000006f, 1203.16f), new PointF(1989.7300000000007f, 1206.08f), new PointF(2008.280f, 1203.690f));
        path4.curveToPoints(new PointF(2139.080f, 1233.24f), new PointF(2064.920f, 1203.8f), new PointF(2104.0800000000004f, 1214.910f));
        path4.curveToPoints(new PointF(2167.83f, 1121.0f), new PointF(2148.59f, 1195.81f), new PointF(2158.410f, 1158.450f));
        path4.curveToPoints(new PointF(2121.19f, 1104.01f), new PointF(2152.93f, 1113.69f), new PointF(2137.19f, 1108.28f));
        path4.curveToPoints(new PointF(2028.0100000000002f, 1091.32f), new PointF(2090.8f, 1096.0f), new PointF(2059.43f, 1091.83f));
        path4.curveToPoints(new PointF(1929.27f, 1105.410f), new PointF(1994.65f, 1090.53f), new PointF(1960.93f, 1094.610f));
        path4.closeShape();
        path4.alpha = 4.0f;
        // The disc and its holes take colors[0], the opposite entry to the ring and the shapes.
        path4.setFillColor(colors[0]);

        // Fills path2's triangular opening. path4 has a hole over the whole of path2's outline,
        // and path2 leaves this triangle empty, so without path5 nothing would be painted there.
        // Its points are path2's inner contour in reverse, so its winding makes it filled rather
        // than a hole.
        StyledPath path5 = new StyledPath();
        path5.moveToPoint(new PointF(776.970f, 1027.21f));
        path5.curveToPoints(new PointF(778.9499999999999f, 1027.08f), new PointF(777.47f, 1027.17f), new PointF(778.45f, 1027.110f));
        path5.curveToPoints(new PointF(813.04f, 1158.670f), new PointF(789.79f, 1071.070f), new PointF(800.44f, 1115.130f));
        path5.curveToPoints(new PointF(859.96f, 1318.390f), new PointF(828.6900000000001f, 1211.89f), new PointF(844.3199999999999f, 1265.15f));
        path5.curveToPoints(new PointF(701.27f, 1318.370f), new PointF(807.07f, 1318.44f), new PointF(754.1600000000001f, 1318.480f));
        path5.curveToPoints(new PointF(728.55f, 1220.790f), new PointF(710.36f, 1285.840f), new PointF(719.4800000000001f, 1253.320f));
        path5.curveToPoints(new PointF(757.4399999999999f, 1111.87f), new PointF(738.6f, 1184.59f), new PointF(749.3299999999999f, 1148.570f));
        path5.curveToPoints(new PointF(776.9699999999999f, 1027.21f), new PointF(763.95f, 1083.65f), new PointF(770.01f, 1055.320f));
        path5.closeShape();
        path5.alpha = 4.0f;
        path5.setFillColor(colors[0]);

        // Fills path1's oval opening in the same way. It is path1's inner contour in reverse,
        // starting at (1423.40, 1215.72) and heading right instead of left.
        StyledPath path6 = new StyledPath();
        path6.moveToPoint(new PointF(1423.400f, 1215.72f));
        path6.curveToPoints(new PointF(1492.69f, 1233.77f), new PointF(1447.65f, 1212.71f), new PointF(1473.240f, 1218.750f));
        path6.curveToPoints(new PointF(1530.79f, 1294.4f), new PointF(1512.25f, 1248.450f), new PointF(1525.4300000000003f, 1270.690f));
        path6.curveToPoints(new PointF(1533.089999999999f, 1334.610f), new PointF(1532.6799999999998f, 1307.71f), new PointF(1533.3899999999999f, 1321.160f));
        path6.curveToPoints(new PointF(1533.030f, 1398.69f), new PointF(1533.05f, 1355.96f), new PointF(1533.19f, 1377.330f));
        path6.curveToPoints(new PointF(1514.2300000000002f, 1464.73f), new PointF(1532.07f, 1421.68f), new PointF(1526.93f, 1445.240f));
        path6.curveToPoints(new PointF(1461.16f, 1503.6f), new PointF(1501.95f, 1483.480f), new PointF(1482.8400000000001f, 1497.730f));
        path6.curveToPoints(new PointF(1380.119999999999f, 1491.89f), new PointF(1434.109999999999f, 1510.96f), new PointF(1403.919999999999f, 1506.84f));
        path6.curveToPoints(new PointF(1338.25f, 1440.390f), new PointF(1361.04f, 1479.840f), new PointF(1346.9099999999999f, 1461.040f));
        path6.curveToPoints(new PointF(1324.43f, 1350.67f), new PointF(1326.29f, 1412.19f), new PointF(1323.19f, 1381.040f));
        path6.curveToPoints(new PointF(1343.73f, 1272.95f), new PointF(1325.88f, 1323.89f), new PointF(1331.39f, 1296.930f));
        path6.curveToPoints(new PointF(1381.09f, 1230.49f), new PointF(1352.48f, 1256.05f), new PointF(1365.08f, 1240.920f));
        path6.curveToPoints(new PointF(1423.400f, 1215.72f), new PointF(1393.75f, 1222.27f), new PointF(1408.44f, 1217.41f));
        path6.closeShape();
        path6.alpha = 4.0f;
        path6.setFillColor(colors[0]);

        // All seven paths have to be passed here. Leaving any one out leaves its region unpainted,
        // because the paths around it have holes where it belongs.
        setPaths(path0, path1, path2, path3, path4, path5, path6);
    }

    /**
     * Keeps the parent's behavior and adds the registered paths on top of it.
     */
    @Override
    public void draw(Canvas canvas) {
        // Runs first, so anything it paints on the canvas is covered by the paths drawn next.
        super.draw(canvas);
        // Paints the paths registered by setPaths in the constructor; this method adds no geometry
        // of its own.
        drawAllPaths(canvas);
    }
}
