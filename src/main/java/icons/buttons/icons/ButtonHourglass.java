/*
 * Builds one filled outline in a 2667 by 2667 drawing space by tracing straight and cubic segments
 * point by point in the constructor, then gives it a fill color and alpha and passes it to the
 * inherited ButtonIcon setup. All geometry is fixed at construction. Drawing, scaling to the view
 * and the optional stroke mode come from ButtonIcon, which fits the stored paths to the drawable's
 * bounds each time it draws.
 */
package icons.buttons.icons;

import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.PaintColor;
import gr.dalleno.paintcodeandroidlib.StyledPath;

/**
 * Has no fields of its own, so every instance holds the same outline and instances differ only in
 * state set later, such as through setStroke.
 */
public class ButtonHourglass extends ButtonIcon {

    public ButtonHourglass() {
        // The points below are written in this 2667 square; every anchor lies between x = 373.31
        // and 2293.36 and between y = 0 and 2663.65, so the shape sits inside it with room left
        // and right.
        super(2667, 2667);

        // All four components are 1.0, and the color is fixed for every instance, unlike
        // ButtonTick, which takes its fill color from the caller.
        PaintColor fillColor = PaintColor.fromFloats(1.0f, 1.0f, 1.0f, 1.0f);

        StyledPath path;

        path = new StyledPath();
        // The outline starts on the top edge, y = 0, and runs about 15.4 units right along it
        // before the first curve.
        path.moveToPoint(new PointF(1264.51f, 0.00f));
        path.lineToPoint(new PointF(1279.93f, 0.00f));
        // In each curveToPoints call the first point is where the segment ends and the other two
        // shape the curve; the final call, which ends on the start point (1264.51, 0), shows this
        // order. From here the edge sweeps right and down toward its widest point near x = 2293.
        path.curveToPoints(new PointF(1370.75f, 12.23f), new PointF(1310.52f, 1.20f), new PointF(1340.79f, 6.23f));
        path.curveToPoints(new PointF(1479.59f, 39.09f), new PointF(1407.37f, 19.68f), new PointF(1443.60f, 29.00f));
        path.curveToPoints(new PointF(1657.56f, 95.59f), new PointF(1539.49f, 56.01f), new PointF(1598.75f, 75.20f));
        path.curveToPoints(new PointF(1812.63f, 152.51f), new PointF(1709.59f, 113.63f), new PointF(1761.32f, 132.51f));
        path.curveToPoints(new PointF(2108.36f, 281.21f), new PointF(1912.72f, 191.79f), new PointF(2012.08f, 233.27f));
        path.curveToPoints(new PointF(2236.60f, 355.24f), new PointF(2152.40f, 303.52f), new PointF(2196.17f, 326.77f));
        path.curveToPoints(new PointF(2285.25f, 400.28f), new PointF(2254.45f, 368.25f), new PointF(2272.47f, 382.00f));
        path.curveToPoints(new PointF(2293.36f, 426.67f), new PointF(2290.76f, 407.92f), new PointF(2293.59f, 417.25f));
        path.curveToPoints(new PointF(2285.15f, 471.63f), new PointF(2293.40f, 442.01f), new PointF(2289.61f, 457.05f));
        path.curveToPoints(new PointF(2254.48f, 543.95f), new PointF(2277.23f, 496.64f), new PointF(2266.32f, 520.59f));
        path.curveToPoints(new PointF(2185.28f, 658.68f), new PointF(2234.08f, 583.72f), new PointF(2210.44f, 621.76f));
        path.curveToPoints(new PointF(2084.44f, 791.09f), new PointF(2153.95f, 704.49f), new PointF(2120.05f, 748.53f));
        path.curveToPoints(new PointF(1876.81f, 1006.21f), new PointF(2020.35f, 867.52f), new PointF(1950.72f, 939.27f));
        path.curveToPoints(new PointF(1764.57f, 1097.75f), new PointF(1840.80f, 1038.39f), new PointF(1802.97f, 1068.47f));
        path.curveToPoints(new PointF(1640.19f, 1188.16f), new PointF(1723.79f, 1128.80f), new PointF(1682.17f, 1158.75f));
        // From the right-hand side the outline narrows toward the middle; this call and the next
        // two end near (1347.41, 1378.24), where the upper and lower halves meet.
        path.curveToPoints(new PointF(1375.16f, 1362.48f), new PointF(1553.41f, 1248.60f), new PointF(1465.11f, 1306.88f));
        path.curveToPoints(new PointF(1373.95f, 1358.17f), new PointF(1374.85f, 1361.40f), new PointF(1374.25f, 1359.25f));
        path.curveToPoints(new PointF(1347.41f, 1378.24f), new PointF(1364.93f, 1364.63f), new PointF(1356.28f, 1371.57f));
        // From the narrow middle the edge runs down to the bottom, whose lowest anchor, (1416.72,
        // 2663.65), is reached six calls later, then back up the left side to about x = 373.
        path.curveToPoints(new PointF(1445.33f, 1724.23f), new PointF(1380.37f, 1493.48f), new PointF(1414.47f, 1608.40f));
        path.curveToPoints(new PointF(1520.25f, 2070.77f), new PointF(1475.59f, 1838.49f), new PointF(1503.67f, 1953.63f));
        path.curveToPoints(new PointF(1535.11f, 2266.71f), new PointF(1529.23f, 2135.69f), new PointF(1533.95f, 2201.19f));
        path.curveToPoints(new PointF(1521.27f, 2470.68f), new PointF(1535.95f, 2334.91f), new PointF(1532.53f, 2403.35f));
        path.curveToPoints(new PointF(1485.15f, 2598.44f), new PointF(1513.71f, 2514.33f), new PointF(1503.29f, 2557.87f));
        path.curveToPoints(new PointF(1449.47f, 2650.87f), new PointF(1476.17f, 2617.59f), new PointF(1465.72f, 2636.88f));
        path.curveToPoints(new PointF(1416.72f, 2663.65f), new PointF(1440.44f, 2658.88f), new PointF(1428.33f, 2661.79f));
        path.curveToPoints(new PointF(1345.05f, 2662.17f), new PointF(1392.93f, 2666.93f), new PointF(1368.79f, 2664.99f));
        path.curveToPoints(new PointF(1197.37f, 2630.69f), new PointF(1295.07f, 2655.69f), new PointF(1245.99f, 2643.80f));
        path.curveToPoints(new PointF(876.59f, 2523.16f), new PointF(1088.60f, 2600.68f), new PointF(982.00f, 2563.28f));
        path.curveToPoints(new PointF(572.65f, 2391.53f), new PointF(773.69f, 2483.11f), new PointF(671.73f, 2440.36f));
        path.curveToPoints(new PointF(442.73f, 2318.48f), new PointF(528.23f, 2369.29f), new PointF(484.12f, 2346.07f));
        path.curveToPoints(new PointF(391.80f, 2277.35f), new PointF(424.67f, 2306.21f), new PointF(406.88f, 2293.23f));
        path.curveToPoints(new PointF(373.31f, 2245.32f), new PointF(383.39f, 2268.27f), new PointF(375.40f, 2257.84f));
        path.curveToPoints(new PointF(375.77f, 2196.05f), new PointF(370.44f, 2228.95f), new PointF(372.63f, 2212.20f));
        path.curveToPoints(new PointF(407.01f, 2105.69f), new PointF(382.24f, 2164.73f), new PointF(393.79f, 2134.71f));
        path.curveToPoints(new PointF(483.61f, 1974.36f), new PointF(428.28f, 2059.59f), new PointF(454.63f, 2015.99f));
        path.curveToPoints(new PointF(591.12f, 1841.57f), new PointF(516.25f, 1927.63f), new PointF(552.47f, 1883.45f));
        path.curveToPoints(new PointF(696.05f, 1738.84f), new PointF(624.41f, 1805.68f), new PointF(659.23f, 1771.12f));
        path.curveToPoints(new PointF(812.80f, 1647.57f), new PointF(733.43f, 1706.51f), new PointF(772.80f, 1676.57f));
        path.curveToPoints(new PointF(946.37f, 1555.85f), new PointF(856.60f, 1615.96f), new PointF(901.25f, 1585.55f));
        path.curveToPoints(new PointF(1217.92f, 1384.72f), new PointF(1035.71f, 1496.96f), new PointF(1126.69f, 1440.63f));
        // These calls climb back from the left side to a second narrow point at (1263.72,
        // 1336.44), about 84 units left of and 42 above the one passed on the way down.
        path.curveToPoints(new PointF(1230.88f, 1372.20f), new PointF(1223.29f, 1381.77f), new PointF(1226.60f, 1376.40f));
        path.curveToPoints(new PointF(1263.72f, 1336.44f), new PointF(1241.84f, 1360.29f), new PointF(1252.71f, 1348.31f));
        path.curveToPoints(new PointF(1259.35f, 1297.49f), new PointF(1262.36f, 1323.44f), new PointF(1260.79f, 1310.48f));
        path.curveToPoints(new PointF(1254.76f, 1267.97f), new PointF(1257.93f, 1287.63f), new PointF(1257.96f, 1277.48f));
        path.curveToPoints(new PointF(1185.04f, 996.64f), new PointF(1229.67f, 1178.01f), new PointF(1205.69f, 1087.72f));
        path.curveToPoints(new PointF(1144.67f, 776.19f), new PointF(1168.65f, 923.73f), new PointF(1154.27f, 850.32f));
        path.curveToPoints(new PointF(1132.05f, 638.76f), new PointF(1138.88f, 730.53f), new PointF(1134.85f, 684.68f));
        path.curveToPoints(new PointF(1145.51f, 244.19f), new PointF(1124.47f, 507.23f), new PointF(1127.32f, 374.79f));
        path.curveToPoints(new PointF(1180.05f, 86.87f), new PointF(1153.33f, 191.05f), new PointF(1163.20f, 137.96f));
        path.curveToPoints(new PointF(1208.33f, 25.47f), new PointF(1187.36f, 65.55f), new PointF(1195.56f, 44.19f));
        path.curveToPoints(new PointF(1230.15f, 6.03f), new PointF(1214.00f, 17.52f), new PointF(1220.77f, 9.59f));
        path.curveToPoints(new PointF(1264.51f, 0.00f), new PointF(1241.08f, 1.77f), new PointF(1252.89f, 0.68f));
        // Ends the only contour; since the last curve already lands on the start point, any
        // closing segment back to it has zero length.
        path.closeShape();

        // alpha is written directly on the path, and ButtonReload and ButtonTick set the same 4.0.
        path.alpha = 4.0f;
        path.setFillColor(fillColor);
        // Called last, after the contour is complete and styled; ButtonIcon later draws from the
        // drawable's paths collection.
        setPaths(path);

    }

}
