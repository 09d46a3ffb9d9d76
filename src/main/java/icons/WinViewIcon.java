/*
 * Builds a fixed vector drawing out of cubic-curve paths on a 2667 by 2776 design canvas, then
 * paints it scaled into the drawable's bounds with a second drawable placed inside its central
 * disc. The constructor builds every path once in design units. It hands the paths to setPaths in
 * paint order and keeps the central disc path and the nested logo drawable in fields. On each
 * call, draw computes one offset for the whole set, then copies each path into the inherited
 * scratch path pasPartous, scales and shifts that copy, and fills it. When the loop reaches the
 * disc, it measures the transformed disc and draws the logo inset inside it before the dark shapes
 * listed after the disc are painted.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import gr.dalleno.paintcodeandroidlib.PathBounds;
import gr.dalleno.paintcodeandroidlib.PathDrawable;
import gr.dalleno.paintcodeandroidlib.PaintColor;
import gr.dalleno.paintcodeandroidlib.StyledPath;

/**
 * All shape data is held in design coordinates, and draw maps it onto the current bounds through
 * the inherited ratio and a per-draw offset. Most side shapes come in pairs mirrored about x ≈
 * 1333.33, half the design width. For example, outlinePath12 starts at x = 20.13 and outlinePath13
 * at x = 2646.53, and 20.13 + 2646.53 = 2666.66, so editing one side of a pair without the other
 * breaks the symmetry.
 */
public class WinViewIcon extends PathDrawable {


    /**
     * The filled disc inside the innermost dark ring. Unlike the other paths it is kept as a
     * field, so draw can recognise it in the path list and use its transformed bounds to place the
     * logo.
     */
    private final StyledPath bezier46Path;
    /**
     * Nested drawable painted inside the disc. draw sets its bounds on every pass from the disc's
     * current on-screen box, so those bounds only reflect the present size after a draw has
     * reached bezier46Path.
     */
    private final PesVresLogoNoLabel pesVresLogo;
    /**
     * The inset last computed in draw, in the same units as the transformed disc bounds. It holds
     * Java's default 0 until the first draw reaches the disc and is overwritten on every later
     * pass.
     */
    private float padding;


    /**
     * Builds all paths once in design coordinates. Nothing here depends on the drawable's bounds,
     * so a resize only changes what draw computes, not the stored geometry.
     */
    public WinViewIcon() {
          // The design size matches the path extents. x runs from 0 (outlinePath14) to 2666.67
          // (outlinePath15) and y from 0.01 (the top tip of outlinePath) to 2776 (the bottom of
          // outlinePath21), so 2667 by 2776 encloses every end point.
          super(2667, 2776);


          // All four components are at full value. This colour is used only for the two light
          // fills, outlinePath22 and bezier46Path, which are painted before every dark shape.
          PaintColor brush1 = PaintColor.fromFloats(1, 1, 1, 1);

          // Near-black fill with each colour component about 0.11 and full alpha. The same
          // PaintColor instance is passed to every dark path's setFillColor call.
          PaintColor color = PaintColor.fromFloats(0.112f, 0.109f, 0.106f, 1f);

          // In each curveToPoints call the first point is the segment's end and the next two are
          // its control points. The last curve here ends at (1276.96, 100.61), the moveTo point,
          // so the outline meets itself exactly before closeShape.
          StyledPath outlinePath = new StyledPath();
          // The ten curved segments alternate between five outer tips (the top one at (1326.73,
          // 0.01)) and five inner corners, forming a five-pointed star outline. It is mirrored
          // about x ≈ 1326.7, since 1276.96 and 1376.48 are each 49.76 from it.
          outlinePath.moveToPoint(new PointF(1276.96f, 100.61f));
          // The control points sit on the straight line between the ends, about one third and two
          // thirds of the way along, so this segment is drawn as a straight-looking edge despite
          // being a curve call.
          outlinePath.curveToPoints(new PointF(1326.73f, 0.01f), new PointF(1293.64f, 67.12f), new PointF(1310.01f, 33.48f));
          outlinePath.curveToPoints(new PointF(1376.48f, 100.6f), new PointF(1343.43f, 33.48f), new PointF(1359.84f, 67.11f));
          outlinePath.curveToPoints(new PointF(1487.57f, 116.76f), new PointF(1413.52f, 105.97f), new PointF(1450.55f, 111.37f));
          outlinePath.curveToPoints(new PointF(1407.19f, 195.11f), new PointF(1460.81f, 142.91f), new PointF(1433.99f, 169.0f));
          outlinePath.curveToPoints(new PointF(1426.12f, 305.8f), new PointF(1413.45f, 232.01f), new PointF(1419.84f, 268.89f));
          outlinePath.curveToPoints(new PointF(1326.73f, 253.57f), new PointF(1392.99f, 288.4f), new PointF(1359.87f, 270.96f));
          outlinePath.curveToPoints(new PointF(1227.35f, 305.79f), new PointF(1293.59f, 270.95f), new PointF(1260.49f, 288.41f));
          outlinePath.curveToPoints(new PointF(1246.27f, 195.11f), new PointF(1233.61f, 268.88f), new PointF(1240.03f, 232.01f));
          outlinePath.curveToPoints(new PointF(1165.89f, 116.76f), new PointF(1219.48f, 168.99f), new PointF(1192.65f, 142.91f));
          outlinePath.curveToPoints(new PointF(1276.96f, 100.61f), new PointF(1202.91f, 111.36f), new PointF(1239.93f, 105.97f));
          outlinePath.closeShape();
          // A miter limit only affects corner joins when stroking. Every path here is only given a
          // fill colour, and the same 4.0 is set on each one.
          outlinePath.miterLimit = 4.0f;
          outlinePath.setFillColor(color);

          // Small four-segment closed shape above the rings, left of the star. outlinePath3 is its
          // roughly mirrored counterpart on the right (1112.72 + 1554.89 = 2667.61).
          StyledPath outlinePath1 = new StyledPath();
          outlinePath1.moveToPoint(new PointF(969.03f, 259.92f));
          outlinePath1.curveToPoints(new PointF(1112.72f, 223.0f), new PointF(1016.07f, 244.55f), new PointF(1064.09f, 232.21f));
          outlinePath1.curveToPoints(new PointF(1122.19f, 273.17f), new PointF(1115.88f, 239.72f), new PointF(1119.07f, 256.44f));
          outlinePath1.curveToPoints(new PointF(984.88f, 308.43f), new PointF(1075.72f, 281.97f), new PointF(1029.85f, 293.8f));
          outlinePath1.curveToPoints(new PointF(969.03f, 259.92f), new PointF(979.57f, 292.27f), new PointF(974.28f, 276.09f));
          outlinePath1.closeShape();
          outlinePath1.miterLimit = 4.0f;
          outlinePath1.setFillColor(color);

          // Right-hand counterpart of outlinePath1. Its tip at (1698.05, 264.49) mirrors
          // outlinePath1's leftmost start at (969.03, 259.92) to within a few units.
          StyledPath outlinePath3 = new StyledPath();
          outlinePath3.moveToPoint(new PointF(1554.89f, 226.08f));
          outlinePath3.curveToPoints(new PointF(1698.05f, 264.49f), new PointF(1603.36f, 235.85f), new PointF(1651.19f, 248.73f));
          outlinePath3.curveToPoints(new PointF(1681.69f, 312.87f), new PointF(1692.64f, 280.64f), new PointF(1687.16f, 296.75f));
          outlinePath3.curveToPoints(new PointF(1544.83f, 276.11f), new PointF(1636.91f, 297.75f), new PointF(1591.16f, 285.51f));
          outlinePath3.curveToPoints(new PointF(1554.89f, 226.08f), new PointF(1548.17f, 259.43f), new PointF(1551.53f, 242.75f));
          outlinePath3.closeShape();
          outlinePath3.miterLimit = 4.0f;
          outlinePath3.setFillColor(color);

          // Left member of a mirrored pair with outlinePath5 (831.44 + 1835.03 = 2666.47), placed
          // further out and lower than outlinePath1.
          StyledPath outlinePath4 = new StyledPath();
          outlinePath4.moveToPoint(new PointF(701.92f, 387.05f));
          outlinePath4.curveToPoints(new PointF(831.44f, 314.88f), new PointF(743.51f, 360.28f), new PointF(786.8f, 336.17f));
          outlinePath4.curveToPoints(new PointF(853.44f, 360.97f), new PointF(838.8f, 330.23f), new PointF(846.12f, 345.6f));
          outlinePath4.curveToPoints(new PointF(729.6f, 429.97f), new PointF(810.76f, 381.33f), new PointF(769.36f, 404.37f));
          outlinePath4.curveToPoints(new PointF(701.92f, 387.05f), new PointF(720.33f, 415.68f), new PointF(711.15f, 401.36f));
          outlinePath4.closeShape();
          outlinePath4.miterLimit = 4.0f;
          outlinePath4.setFillColor(color);

          // Right member of the pair with outlinePath4. Keep the two in step when reshaping
          // either.
          StyledPath outlinePath5 = new StyledPath();
          outlinePath5.moveToPoint(new PointF(1835.03f, 320.93f));
          outlinePath5.curveToPoints(new PointF(1963.67f, 394.65f), new PointF(1879.41f, 342.75f), new PointF(1922.41f, 367.36f));
          outlinePath5.curveToPoints(new PointF(1935.49f, 437.21f), new PointF(1954.29f, 408.85f), new PointF(1944.87f, 423.01f));
          outlinePath5.curveToPoints(new PointF(1812.56f, 366.81f), new PointF(1896.05f, 411.17f), new PointF(1854.99f, 387.61f));
          outlinePath5.curveToPoints(new PointF(1835.03f, 320.93f), new PointF(1820.03f, 351.51f), new PointF(1827.51f, 336.21f));
          outlinePath5.closeShape();
          outlinePath5.miterLimit = 4.0f;
          outlinePath5.setFillColor(color);

          // Outer ring, built from two subpaths. This first contour starts at the top at (1311.01,
          // 352.37) and heads right, which on a y-down canvas runs clockwise. It reaches from x =
          // 346.05 to about 2318.57 across.
          StyledPath outlinePath6 = new StyledPath();
          outlinePath6.moveToPoint(new PointF(1311.01f, 352.37f));
          outlinePath6.curveToPoints(new PointF(1694.67f, 421.41f), new PointF(1441.76f, 350.28f), new PointF(1572.96f, 373.49f));
          outlinePath6.curveToPoints(new PointF(1977.09f, 590.88f), new PointF(1797.36f, 461.68f), new PointF(1893.15f, 519.35f));
          outlinePath6.curveToPoints(new PointF(2180.47f, 826.2f), new PointF(2056.32f, 658.36f), new PointF(2125.33f, 737.89f));
          outlinePath6.curveToPoints(new PointF(2306.11f, 1130.12f), new PointF(2238.85f, 919.59f), new PointF(2281.52f, 1022.76f));
          outlinePath6.curveToPoints(new PointF(2318.57f, 1520.05f), new PointF(2335.39f, 1257.67f), new PointF(2339.47f, 1390.89f));
          outlinePath6.curveToPoints(new PointF(2205.47f, 1845.36f), new PointF(2300.15f, 1633.96f), new PointF(2261.75f, 1744.63f));
          outlinePath6.curveToPoints(new PointF(1751.04f, 2268.29f), new PointF(2103.01f, 2029.07f), new PointF(1941.84f, 2179.57f));
          outlinePath6.curveToPoints(new PointF(1397.47f, 2359.2f), new PointF(1640.13f, 2320.07f), new PointF(1519.56f, 2350.87f));
          outlinePath6.curveToPoints(new PointF(1017.25f, 2313.35f), new PointF(1269.36f, 2368.07f), new PointF(1139.49f, 2352.83f));
          outlinePath6.curveToPoints(new PointF(721.95f, 2159.57f), new PointF(911.09f, 2279.2f), new PointF(810.84f, 2226.88f));
          outlinePath6.curveToPoints(new PointF(505.17f, 1935.99f), new PointF(638.87f, 2096.67f), new PointF(565.43f, 2021.01f));
          outlinePath6.curveToPoints(new PointF(363.69f, 1645.71f), new PointF(442.63f, 1847.79f), new PointF(394.57f, 1749.33f));
          outlinePath6.curveToPoints(new PointF(346.05f, 1135.88f), new PointF(314.48f, 1480.97f), new PointF(308.64f, 1303.64f));
          outlinePath6.curveToPoints(new PointF(466.84f, 836.2f), new PointF(369.6f, 1030.29f), new PointF(410.56f, 928.6f));
          outlinePath6.curveToPoints(new PointF(934.84f, 431.2f), new PointF(575.79f, 657.07f), new PointF(741.51f, 512.71f));
          outlinePath6.curveToPoints(new PointF(1311.01f, 352.37f), new PointF(1053.55f, 380.84f), new PointF(1182.12f, 354.23f));
          // Closing here ends the outer contour, so the next moveTo starts a separate inner
          // contour instead of joining the two with a line.
          outlinePath6.closeShape();
          // The inner contour starts at (1288.15, 404.11) and heads left, the opposite way round
          // from the outer one. Under either the non-zero or the even-odd fill rule, the enclosed
          // area is left unfilled, leaving a dark band about 51.74 units thick at the top (404.11
          // − 352.37).
          outlinePath6.moveToPoint(new PointF(1288.15f, 404.11f));
          outlinePath6.curveToPoints(new PointF(1158.69f, 418.08f), new PointF(1244.75f, 405.97f), new PointF(1201.47f, 410.47f));
          outlinePath6.curveToPoints(new PointF(852.03f, 529.47f), new PointF(1051.04f, 437.04f), new PointF(946.73f, 474.88f));
          outlinePath6.curveToPoints(new PointF(605.23f, 733.29f), new PointF(759.08f, 582.92f), new PointF(675.45f, 652.32f));
          outlinePath6.curveToPoints(new PointF(438.15f, 1009.19f), new PointF(534.37f, 814.85f), new PointF(477.45f, 908.53f));
          outlinePath6.curveToPoints(new PointF(373.0f, 1353.32f), new PointF(395.29f, 1118.53f), new PointF(373.31f, 1235.92f));
          outlinePath6.curveToPoints(new PointF(455.41f, 1745.92f), new PointF(372.31f, 1488.04f), new PointF(400.29f, 1622.93f));
          outlinePath6.curveToPoints(new PointF(872.32f, 2195.76f), new PointF(540.17f, 1936.09f), new PointF(689.4f, 2096.49f));
          outlinePath6.curveToPoints(new PointF(1197.45f, 2301.84f), new PointF(973.03f, 2250.56f), new PointF(1083.84f, 2286.61f));
          outlinePath6.curveToPoints(new PointF(1589.13f, 2274.12f), new PointF(1328.07f, 2319.41f), new PointF(1462.33f, 2310.23f));
          outlinePath6.curveToPoints(new PointF(1890.36f, 2126.37f), new PointF(1697.31f, 2243.43f), new PointF(1799.83f, 2193.04f));
          outlinePath6.curveToPoints(new PointF(2111.36f, 1899.44f), new PointF(1975.77f, 2063.51f), new PointF(2050.81f, 1986.53f));
          outlinePath6.curveToPoints(new PointF(2250.03f, 1597.53f), new PointF(2174.95f, 1808.05f), new PointF(2222.19f, 1705.33f));
          outlinePath6.curveToPoints(new PointF(2267.76f, 1200.32f), new PointF(2283.53f, 1468.28f), new PointF(2289.36f, 1332.04f));
          outlinePath6.curveToPoints(new PointF(2155.49f, 884.23f), new PointF(2249.59f, 1089.39f), new PointF(2211.43f, 981.75f));
          outlinePath6.curveToPoints(new PointF(1697.88f, 478.04f), new PointF(2052.36f, 704.05f), new PointF(1889.37f, 558.56f));
          outlinePath6.curveToPoints(new PointF(1288.15f, 404.11f), new PointF(1569.0f, 423.4f), new PointF(1427.92f, 398.61f));
          outlinePath6.closeShape();
          outlinePath6.miterLimit = 4.0f;
          outlinePath6.setFillColor(color);

          // Second dark ring, inside outlinePath6 and built the same way. Its top band runs from y
          // = 468.49 to 521.51, leaving a gap from 404.11 to 468.49 between the two rings that
          // outlinePath22 fills.
          StyledPath outlinePath7 = new StyledPath();
          outlinePath7.moveToPoint(new PointF(1309.69f, 468.49f));
          outlinePath7.curveToPoints(new PointF(1686.31f, 544.36f), new PointF(1438.75f, 466.0f), new PointF(1568.35f, 491.8f));
          outlinePath7.curveToPoints(new PointF(1936.07f, 710.63f), new PointF(1778.17f, 585.11f), new PointF(1862.97f, 641.67f));
          outlinePath7.curveToPoints(new PointF(2125.19f, 966.79f), new PointF(2013.73f, 783.8f), new PointF(2078.19f, 870.97f));
          outlinePath7.curveToPoints(new PointF(2214.92f, 1325.37f), new PointF(2179.97f, 1078.19f), new PointF(2210.76f, 1201.29f));
          outlinePath7.curveToPoints(new PointF(2151.69f, 1687.63f), new PointF(2219.44f, 1448.76f), new PointF(2197.89f, 1573.09f));
          outlinePath7.curveToPoints(new PointF(1980.77f, 1958.0f), new PointF(2111.71f, 1787.11f), new PointF(2053.39f, 1879.13f));
          outlinePath7.curveToPoints(new PointF(1741.35f, 2142.76f), new PointF(1912.2f, 2032.56f), new PointF(1830.89f, 2095.39f));
          outlinePath7.curveToPoints(new PointF(1414.77f, 2241.15f), new PointF(1640.27f, 2196.36f), new PointF(1528.65f, 2230.04f));
          outlinePath7.curveToPoints(new PointF(1048.28f, 2200.84f), new PointF(1291.59f, 2253.28f), new PointF(1165.83f, 2239.85f));
          outlinePath7.curveToPoints(new PointF(773.44f, 2051.87f), new PointF(948.8f, 2168.0f), new PointF(855.31f, 2117.21f));
          outlinePath7.curveToPoints(new PointF(569.81f, 1822.25f), new PointF(693.04f, 1987.8f), new PointF(623.79f, 1909.76f));
          outlinePath7.curveToPoints(new PointF(450.8f, 1507.93f), new PointF(510.53f, 1726.37f), new PointF(469.81f, 1619.05f));
          outlinePath7.curveToPoints(new PointF(445.47f, 1241.27f), new PointF(435.69f, 1419.97f), new PointF(433.91f, 1329.75f));
          outlinePath7.curveToPoints(new PointF(547.84f, 929.24f), new PointF(459.63f, 1132.07f), new PointF(494.6f, 1025.63f));
          outlinePath7.curveToPoints(new PointF(741.8f, 688.45f), new PointF(597.84f, 838.52f), new PointF(663.85f, 756.67f));
          outlinePath7.curveToPoints(new PointF(1017.2f, 523.95f), new PointF(822.65f, 617.59f), new PointF(916.41f, 561.44f));
          outlinePath7.curveToPoints(new PointF(1309.69f, 468.49f), new PointF(1110.63f, 489.04f), new PointF(1210.01f, 470.44f));
          outlinePath7.closeShape();
          // The inner contour runs opposite to the outer contour, so it cuts the hole. Its points
          // are exactly those of bezier46Path in reverse order, so the light disc fits this hole
          // edge to edge, and a change here must be repeated there.
          outlinePath7.moveToPoint(new PointF(1293.52f, 521.51f));
          outlinePath7.curveToPoints(new PointF(985.68f, 593.67f), new PointF(1187.57f, 525.72f), new PointF(1082.41f, 550.15f));
          outlinePath7.curveToPoints(new PointF(735.55f, 766.27f), new PointF(892.71f, 635.31f), new PointF(807.52f, 694.19f));
          outlinePath7.curveToPoints(new PointF(565.11f, 1011.93f), new PointF(664.67f, 837.11f), new PointF(606.57f, 920.71f));
          outlinePath7.curveToPoints(new PointF(492.45f, 1300.09f), new PointF(523.8f, 1102.56f), new PointF(499.05f, 1200.72f));
          outlinePath7.curveToPoints(new PointF(557.63f, 1685.03f), new PointF(483.37f, 1431.13f), new PointF(505.75f, 1564.31f));
          outlinePath7.curveToPoints(new PointF(730.67f, 1942.69f), new PointF(598.57f, 1780.69f), new PointF(657.67f, 1868.53f));
          outlinePath7.curveToPoints(new PointF(967.12f, 2111.63f), new PointF(798.89f, 2012.15f), new PointF(879.27f, 2069.64f));
          outlinePath7.curveToPoints(new PointF(1309.36f, 2192.75f), new PointF(1073.67f, 2162.68f), new PointF(1191.24f, 2190.56f));
          outlinePath7.curveToPoints(new PointF(1668.93f, 2119.69f), new PointF(1432.65f, 2195.52f), new PointF(1556.51f, 2170.45f));
          outlinePath7.curveToPoints(new PointF(1910.07f, 1955.35f), new PointF(1758.11f, 2079.59f), new PointF(1840.08f, 2023.63f));
          outlinePath7.curveToPoints(new PointF(2079.92f, 1719.93f), new PointF(1979.75f, 1887.51f), new PointF(2037.55f, 1807.48f));
          outlinePath7.curveToPoints(new PointF(2162.83f, 1373.37f), new PointF(2132.21f, 1612.21f), new PointF(2160.56f, 1493.05f));
          outlinePath7.curveToPoints(new PointF(2090.73f, 1017.21f), new PointF(2165.27f, 1251.28f), new PointF(2140.69f, 1128.68f));
          outlinePath7.curveToPoints(new PointF(1921.76f, 770.15f), new PointF(2049.85f, 925.6f), new PointF(1992.25f, 841.51f));
          outlinePath7.curveToPoints(new PointF(1679.56f, 599.05f), new PointF(1852.0f, 699.39f), new PointF(1769.6f, 641.09f));
          outlinePath7.curveToPoints(new PointF(1293.52f, 521.51f), new PointF(1559.55f, 542.75f), new PointF(1425.93f, 516.24f));
          outlinePath7.closeShape();
          outlinePath7.miterLimit = 4.0f;
          outlinePath7.setFillColor(color);

          // Small shape outside the outer ring near its upper left, mirrored roughly by
          // outlinePath9 on the right (475.77 + 2187.2 = 2662.97).
          StyledPath outlinePath8 = new StyledPath();
          outlinePath8.moveToPoint(new PointF(475.77f, 577.57f));
          outlinePath8.curveToPoints(new PointF(582.83f, 475.0f), new PointF(509.21f, 541.13f), new PointF(545.01f, 506.87f));
          outlinePath8.curveToPoints(new PointF(615.73f, 514.03f), new PointF(593.8f, 488.0f), new PointF(604.76f, 501.01f));
          outlinePath8.curveToPoints(new PointF(513.39f, 612.07f), new PointF(579.61f, 544.52f), new PointF(545.41f, 577.28f));
          outlinePath8.curveToPoints(new PointF(475.77f, 577.57f), new PointF(500.84f, 600.59f), new PointF(488.29f, 589.08f));
          outlinePath8.closeShape();
          outlinePath8.miterLimit = 4.0f;
          outlinePath8.setFillColor(color);

          // Right-hand counterpart of outlinePath8. The mirroring is looser here, off by a few
          // units.
          StyledPath outlinePath9 = new StyledPath();
          outlinePath9.moveToPoint(new PointF(2048.17f, 522.8f));
          outlinePath9.curveToPoints(new PointF(2081.6f, 484.23f), new PointF(2059.29f, 509.93f), new PointF(2070.44f, 497.07f));
          outlinePath9.curveToPoints(new PointF(2187.2f, 588.28f), new PointF(2118.97f, 516.61f), new PointF(2154.27f, 551.39f));
          outlinePath9.curveToPoints(new PointF(2149.09f, 622.31f), new PointF(2174.51f, 599.64f), new PointF(2161.81f, 610.97f));
          outlinePath9.curveToPoints(new PointF(2048.17f, 522.8f), new PointF(2117.6f, 587.04f), new PointF(2083.87f, 553.8f));
          outlinePath9.closeShape();
          outlinePath9.miterLimit = 4.0f;
          outlinePath9.setFillColor(color);

          // Left-side shape between x ≈ 111 and 425, spanning y ≈ 618 to 1198. It is mirrored by
          // outlinePath11 (187.37 + 2479.27 = 2666.64).
          StyledPath outlinePath10 = new StyledPath();
          outlinePath10.moveToPoint(new PointF(187.37f, 618.76f));
          outlinePath10.curveToPoints(new PointF(319.87f, 792.84f), new PointF(246.67f, 662.93f), new PointF(292.25f, 724.43f));
          outlinePath10.curveToPoints(new PointF(382.89f, 692.8f), new PointF(339.13f, 758.43f), new PointF(360.21f, 725.07f));
          outlinePath10.curveToPoints(new PointF(424.64f, 722.21f), new PointF(396.83f, 702.59f), new PointF(410.73f, 712.39f));
          outlinePath10.curveToPoints(new PointF(350.69f, 842.95f), new PointF(397.44f, 760.83f), new PointF(372.77f, 801.2f));
          outlinePath10.curveToPoints(new PointF(334.21f, 834.21f), new PointF(345.19f, 840.05f), new PointF(339.65f, 837.21f));
          outlinePath10.curveToPoints(new PointF(309.41f, 1146.73f), new PointF(364.53f, 936.63f), new PointF(357.24f, 1050.76f));
          outlinePath10.curveToPoints(new PointF(278.77f, 1198.04f), new PointF(300.52f, 1164.59f), new PointF(290.28f, 1181.76f));
          outlinePath10.curveToPoints(new PointF(182.8f, 1098.47f), new PointF(241.37f, 1170.76f), new PointF(207.55f, 1137.83f));
          outlinePath10.curveToPoints(new PointF(129.29f, 953.31f), new PointF(154.83f, 1054.56f), new PointF(139.04f, 1004.12f));
          outlinePath10.curveToPoints(new PointF(120.28f, 774.64f), new PointF(118.32f, 894.6f), new PointF(111.27f, 834.11f));
          outlinePath10.curveToPoints(new PointF(187.37f, 618.76f), new PointF(128.51f, 717.88f), new PointF(153.75f, 664.8f));
          outlinePath10.closeShape();
          outlinePath10.miterLimit = 4.0f;
          outlinePath10.setFillColor(color);

          // Right-hand counterpart of outlinePath10. Both start at y ≈ 618.75 and bottom out at y
          // = 1198.04.
          StyledPath outlinePath11 = new StyledPath();
          outlinePath11.moveToPoint(new PointF(2479.27f, 618.75f));
          outlinePath11.curveToPoints(new PointF(2542.41f, 753.33f), new PointF(2508.57f, 659.04f), new PointF(2531.79f, 704.41f));
          outlinePath11.curveToPoints(new PointF(2540.73f, 934.75f), new PointF(2555.75f, 813.03f), new PointF(2550.77f, 874.97f));
          outlinePath11.curveToPoints(new PointF(2488.93f, 1090.25f), new PointF(2531.68f, 988.77f), new PointF(2517.11f, 1042.83f));
          outlinePath11.curveToPoints(new PointF(2387.92f, 1198.04f), new PointF(2463.8f, 1133.15f), new PointF(2427.95f, 1168.92f));
          outlinePath11.curveToPoints(new PointF(2329.11f, 1072.33f), new PointF(2361.05f, 1160.07f), new PointF(2341.23f, 1117.21f));
          outlinePath11.curveToPoints(new PointF(2329.43f, 845.04f), new PointF(2309.09f, 998.31f), new PointF(2309.65f, 919.05f));
          outlinePath11.curveToPoints(new PointF(2308.89f, 855.51f), new PointF(2322.56f, 848.49f), new PointF(2315.75f, 852.03f));
          outlinePath11.curveToPoints(new PointF(2236.41f, 733.75f), new PointF(2287.32f, 813.45f), new PointF(2263.15f, 772.73f));
          outlinePath11.curveToPoints(new PointF(2278.52f, 704.85f), new PointF(2250.41f, 724.05f), new PointF(2264.47f, 714.47f));
          outlinePath11.curveToPoints(new PointF(2341.23f, 807.37f), new PointF(2301.15f, 737.93f), new PointF(2322.13f, 772.13f));
          outlinePath11.curveToPoints(new PointF(2479.27f, 618.75f), new PointF(2368.13f, 733.15f), new PointF(2415.83f, 666.08f));
          outlinePath11.closeShape();
          outlinePath11.miterLimit = 4.0f;
          outlinePath11.setFillColor(color);

          // Left-side shape reaching in to x = 2.53, just inside the left edge. outlinePath13
          // mirrors it, and both start at y = 1042.45.
          StyledPath outlinePath12 = new StyledPath();
          outlinePath12.moveToPoint(new PointF(20.13f, 1042.45f));
          outlinePath12.curveToPoints(new PointF(228.27f, 1197.11f), new PointF(104.09f, 1069.27f), new PointF(177.35f, 1125.55f));
          outlinePath12.curveToPoints(new PointF(310.48f, 1434.63f), new PointF(277.67f, 1266.19f), new PointF(307.29f, 1349.63f));
          outlinePath12.curveToPoints(new PointF(295.17f, 1560.43f), new PointF(312.09f, 1477.01f), new PointF(307.08f, 1519.69f));
          outlinePath12.curveToPoints(new PointF(159.57f, 1487.05f), new PointF(245.75f, 1545.31f), new PointF(198.27f, 1521.73f));
          outlinePath12.curveToPoints(new PointF(81.17f, 1389.61f), new PointF(128.17f, 1459.28f), new PointF(102.76f, 1425.4f));
          outlinePath12.curveToPoints(new PointF(32.84f, 1295.09f), new PointF(63.01f, 1359.23f), new PointF(46.57f, 1327.75f));
          outlinePath12.curveToPoints(new PointF(2.53f, 1167.97f), new PointF(15.93f, 1254.76f), new PointF(4.28f, 1211.83f));
          outlinePath12.curveToPoints(new PointF(20.13f, 1042.45f), new PointF(0.61f, 1125.48f), new PointF(7.77f, 1083.01f));
          outlinePath12.closeShape();
          outlinePath12.miterLimit = 4.0f;
          outlinePath12.setFillColor(color);

          // Right-hand counterpart of outlinePath12. Its control point at x = 2668.81 lies
          // slightly past the design width, but the curve itself bends back from it.
          StyledPath outlinePath13 = new StyledPath();
          outlinePath13.moveToPoint(new PointF(2488.89f, 1138.27f));
          outlinePath13.curveToPoints(new PointF(2646.53f, 1042.45f), new PointF(2533.25f, 1094.92f), new PointF(2587.41f, 1061.43f));
          outlinePath13.curveToPoints(new PointF(2661.61f, 1196.63f), new PointF(2661.8f, 1092.11f), new PointF(2668.81f, 1144.92f));
          outlinePath13.curveToPoints(new PointF(2614.89f, 1336.2f), new PointF(2655.12f, 1245.63f), new PointF(2636.99f, 1292.27f));
          outlinePath13.curveToPoints(new PointF(2545.59f, 1446.85f), new PointF(2595.21f, 1375.05f), new PointF(2573.21f, 1413.04f));
          outlinePath13.curveToPoints(new PointF(2458.64f, 1522.51f), new PointF(2521.2f, 1476.77f), new PointF(2491.89f, 1502.8f));
          outlinePath13.curveToPoints(new PointF(2371.52f, 1560.44f), new PointF(2431.37f, 1538.81f), new PointF(2401.81f, 1551.04f));
          outlinePath13.curveToPoints(new PointF(2360.24f, 1390.56f), new PointF(2355.47f, 1505.51f), new PointF(2351.99f, 1447.13f));
          outlinePath13.curveToPoints(new PointF(2488.89f, 1138.27f), new PointF(2374.0f, 1295.43f), new PointF(2420.05f, 1205.35f));
          outlinePath13.closeShape();
          outlinePath13.miterLimit = 4.0f;
          outlinePath13.setFillColor(color);

          // Starts exactly on the left edge, x = 0, so this shape fixes the drawing's left extent.
          StyledPath outlinePath14 = new StyledPath();
          outlinePath14.moveToPoint(new PointF(0.0f, 1497.49f));
          outlinePath14.curveToPoints(new PointF(121.57f, 1514.29f), new PointF(41.08f, 1496.77f), new PointF(82.24f, 1502.47f));
          outlinePath14.curveToPoints(new PointF(327.69f, 1649.73f), new PointF(201.49f, 1538.21f), new PointF(273.57f, 1586.41f));
          outlinePath14.curveToPoints(new PointF(428.69f, 1897.73f), new PointF(386.85f, 1718.6f), new PointF(424.52f, 1806.68f));
          outlinePath14.curveToPoints(new PointF(285.25f, 1875.97f), new PointF(380.12f, 1899.41f), new PointF(330.79f, 1893.55f));
          outlinePath14.curveToPoints(new PointF(165.99f, 1801.92f), new PointF(241.16f, 1859.25f), new PointF(201.69f, 1832.37f));
          outlinePath14.curveToPoints(new PointF(75.51f, 1709.92f), new PointF(133.39f, 1773.81f), new PointF(102.24f, 1743.73f));
          outlinePath14.curveToPoints(new PointF(16.07f, 1598.77f), new PointF(49.31f, 1676.8f), new PointF(28.35f, 1639.27f));
          outlinePath14.curveToPoints(new PointF(0.0f, 1501.51f), new PointF(6.28f, 1567.27f), new PointF(1.77f, 1534.37f));
          // A straight run along x = 0 from y = 1501.51 back to 1497.49, a 4.02-unit edge lying on
          // the design boundary, closes the shape back to its start.
          outlinePath14.lineToPoint(new PointF(0.0f, 1497.49f));
          outlinePath14.closeShape();
          outlinePath14.miterLimit = 4.0f;
          outlinePath14.setFillColor(color);

          // Right-hand counterpart of outlinePath14, reaching the right edge of the design width.
          StyledPath outlinePath15 = new StyledPath();
          outlinePath15.moveToPoint(new PointF(2422.97f, 1573.6f));
          outlinePath15.curveToPoints(new PointF(2666.67f, 1497.49f), new PointF(2493.76f, 1523.97f), new PointF(2579.96f, 1495.65f));
          // A straight edge along x = 2666.67 from y = 1497.49 to 1500.43 (2.94 units), the
          // rightmost points of the drawing. Unlike outlinePath14, whose edge segment is last,
          // this one comes right after the first curve reaches the edge.
          outlinePath15.lineToPoint(new PointF(2666.67f, 1500.43f));
          outlinePath15.curveToPoints(new PointF(2641.65f, 1624.12f), new PointF(2664.76f, 1542.59f), new PointF(2657.57f, 1584.87f));
          outlinePath15.curveToPoints(new PointF(2571.11f, 1733.8f), new PointF(2625.44f, 1664.8f), new PointF(2600.27f, 1701.35f));
          outlinePath15.curveToPoints(new PointF(2494.15f, 1807.43f), new PointF(2547.32f, 1760.2f), new PointF(2521.39f, 1784.63f));
          outlinePath15.curveToPoints(new PointF(2376.29f, 1877.88f), new PointF(2458.84f, 1836.77f), new PointF(2419.69f, 1862.28f));
          outlinePath15.curveToPoints(new PointF(2238.01f, 1897.73f), new PointF(2332.2f, 1894.01f), new PointF(2284.76f, 1899.32f));
          outlinePath15.curveToPoints(new PointF(2268.68f, 1763.43f), new PointF(2240.21f, 1851.61f), new PointF(2250.83f, 1805.99f));
          outlinePath15.curveToPoints(new PointF(2422.97f, 1573.6f), new PointF(2300.6f, 1687.15f), new PointF(2355.23f, 1620.85f));
          outlinePath15.closeShape();
          outlinePath15.miterLimit = 4.0f;
          outlinePath15.setFillColor(color);

          // Lower-left shape mirrored by outlinePath17 (129.09 + 2537.6 = 2666.69).
          StyledPath outlinePath16 = new StyledPath();
          outlinePath16.moveToPoint(new PointF(129.09f, 1934.37f));
          outlinePath16.curveToPoints(new PointF(296.09f, 1911.37f), new PointF(182.25f, 1914.8f), new PointF(239.65f, 1907.31f));
          outlinePath16.curveToPoints(new PointF(566.19f, 2029.69f), new PointF(396.09f, 1918.49f), new PointF(493.15f, 1961.05f));
          outlinePath16.curveToPoints(new PointF(664.8f, 2173.23f), new PointF(608.87f, 2069.69f), new PointF(643.12f, 2118.84f));
          outlinePath16.curveToPoints(new PointF(506.83f, 2198.45f), new PointF(614.69f, 2192.48f), new PointF(560.59f, 2203.11f));
          outlinePath16.curveToPoints(new PointF(352.37f, 2154.37f), new PointF(453.0f, 2194.15f), new PointF(401.39f, 2176.19f));
          outlinePath16.curveToPoints(new PointF(223.92f, 2076.12f), new PointF(306.51f, 2133.91f), new PointF(261.68f, 2109.61f));
          outlinePath16.curveToPoints(new PointF(129.09f, 1934.37f), new PointF(180.51f, 2038.23f), new PointF(149.43f, 1987.95f));
          outlinePath16.closeShape();
          outlinePath16.miterLimit = 4.0f;
          outlinePath16.setFillColor(color);

          // Right-hand counterpart of outlinePath16. Both have their outer tip at y ≈ 1934.4.
          StyledPath outlinePath17 = new StyledPath();
          outlinePath17.moveToPoint(new PointF(2156.83f, 1985.0f));
          outlinePath17.curveToPoints(new PointF(2410.68f, 1910.43f), new PointF(2231.28f, 1935.28f), new PointF(2321.03f, 1908.2f));
          outlinePath17.curveToPoints(new PointF(2537.6f, 1934.39f), new PointF(2453.89f, 1911.49f), new PointF(2497.01f, 1919.41f));
          outlinePath17.curveToPoints(new PointF(2473.8f, 2044.59f), new PointF(2522.29f, 1974.15f), new PointF(2501.67f, 2012.2f));
          outlinePath17.curveToPoints(new PointF(2383.15f, 2119.19f), new PointF(2448.27f, 2074.55f), new PointF(2416.91f, 2099.13f));
          outlinePath17.curveToPoints(new PointF(2286.2f, 2166.28f), new PointF(2352.21f, 2137.56f), new PointF(2319.51f, 2152.76f));
          outlinePath17.curveToPoints(new PointF(2146.12f, 2199.25f), new PointF(2241.56f, 2184.2f), new PointF(2194.44f, 2197.53f));
          outlinePath17.curveToPoints(new PointF(2001.89f, 2173.21f), new PointF(2096.84f, 2201.35f), new PointF(2047.76f, 2190.77f));
          outlinePath17.curveToPoints(new PointF(2156.83f, 1985.0f), new PointF(2032.41f, 2096.39f), new PointF(2088.16f, 2030.61f));
          outlinePath17.closeShape();
          outlinePath17.miterLimit = 4.0f;
          outlinePath17.setFillColor(color);

          // Lower shape left of centre, mirrored by outlinePath19 (393.41 + 2273.29 = 2666.70).
          StyledPath outlinePath18 = new StyledPath();
          outlinePath18.moveToPoint(new PointF(520.2f, 2236.31f));
          outlinePath18.curveToPoints(new PointF(835.64f, 2252.31f), new PointF(622.52f, 2202.51f), new PointF(737.2f, 2208.65f));
          outlinePath18.curveToPoints(new PointF(977.72f, 2356.89f), new PointF(889.84f, 2276.27f), new PointF(939.04f, 2311.91f));
          outlinePath18.curveToPoints(new PointF(849.53f, 2428.52f), new PointF(939.99f, 2388.47f), new PointF(896.92f, 2414.48f));
          outlinePath18.curveToPoints(new PointF(675.89f, 2440.67f), new PointF(793.41f, 2445.53f), new PointF(733.83f, 2445.8f));
          outlinePath18.curveToPoints(new PointF(507.92f, 2398.76f), new PointF(618.27f, 2435.61f), new PointF(559.99f, 2425.03f));
          outlinePath18.curveToPoints(new PointF(393.41f, 2305.37f), new PointF(463.37f, 2376.63f), new PointF(425.21f, 2343.31f));
          outlinePath18.curveToPoints(new PointF(520.2f, 2236.31f), new PointF(430.93f, 2274.79f), new PointF(474.24f, 2251.44f));
          outlinePath18.closeShape();
          outlinePath18.miterLimit = 4.0f;
          outlinePath18.setFillColor(color);

          // Right-hand counterpart of outlinePath18. Both have an end point at y = 2305.37 and
          // another at y = 2356.89.
          StyledPath outlinePath19 = new StyledPath();
          outlinePath19.moveToPoint(new PointF(1909.03f, 2226.28f));
          outlinePath19.curveToPoints(new PointF(2180.21f, 2249.09f), new PointF(1998.8f, 2205.39f), new PointF(2095.39f, 2212.53f));
          outlinePath19.curveToPoints(new PointF(2273.29f, 2305.37f), new PointF(2213.63f, 2263.45f), new PointF(2245.08f, 2282.4f));
          outlinePath19.curveToPoints(new PointF(2191.73f, 2379.65f), new PointF(2249.52f, 2333.55f), new PointF(2222.57f, 2359.31f));
          outlinePath19.curveToPoints(new PointF(2085.37f, 2425.61f), new PointF(2159.4f, 2401.21f), new PointF(2123.0f, 2416.23f));
          outlinePath19.curveToPoints(new PointF(1959.95f, 2442.8f), new PointF(2044.33f, 2435.88f), new PointF(2002.11f, 2440.49f));
          outlinePath19.curveToPoints(new PointF(1809.6f, 2426.15f), new PointF(1909.43f, 2445.39f), new PointF(1857.89f, 2442.15f));
          outlinePath19.curveToPoints(new PointF(1688.97f, 2356.89f), new PointF(1765.12f, 2411.71f), new PointF(1724.71f, 2386.75f));
          outlinePath19.curveToPoints(new PointF(1909.03f, 2226.28f), new PointF(1745.59f, 2290.92f), new PointF(1824.6f, 2245.71f));
          outlinePath19.closeShape();
          outlinePath19.miterLimit = 4.0f;
          outlinePath19.setFillColor(color);

          // One shape spanning both sides of the centre line. It touches x = 1333.33 twice, at y =
          // 2428.57 and y = 2428.77, 0.2 units apart, where its left and right halves meet.
          StyledPath outlinePath20 = new StyledPath();
          outlinePath20.moveToPoint(new PointF(968.13f, 2404.29f));
          outlinePath20.curveToPoints(new PointF(1285.72f, 2405.07f), new PointF(1069.12f, 2365.25f), new PointF(1185.23f, 2363.53f));
          outlinePath20.curveToPoints(new PointF(1333.33f, 2428.57f), new PointF(1302.11f, 2411.8f), new PointF(1318.0f, 2419.71f));
          outlinePath20.curveToPoints(new PointF(1477.27f, 2378.84f), new PointF(1377.49f, 2402.88f), new PointF(1426.72f, 2386.09f));
          outlinePath20.curveToPoints(new PointF(1771.51f, 2440.44f), new PointF(1578.52f, 2364.17f), new PointF(1684.55f, 2386.64f));
          outlinePath20.curveToPoints(new PointF(1902.55f, 2570.15f), new PointF(1824.25f, 2472.99f), new PointF(1869.85f, 2517.39f));
          outlinePath20.curveToPoints(new PointF(1783.93f, 2617.79f), new PointF(1865.85f, 2592.09f), new PointF(1826.01f, 2609.47f));
          outlinePath20.curveToPoints(new PointF(1637.49f, 2616.12f), new PointF(1735.67f, 2627.64f), new PointF(1685.69f, 2625.01f));
          outlinePath20.curveToPoints(new PointF(1524.56f, 2586.12f), new PointF(1599.19f, 2608.93f), new PointF(1561.28f, 2599.25f));
          outlinePath20.curveToPoints(new PointF(1409.53f, 2521.07f), new PointF(1482.93f, 2571.17f), new PointF(1443.08f, 2550.15f));
          outlinePath20.curveToPoints(new PointF(1333.33f, 2428.77f), new PointF(1379.07f, 2494.96f), new PointF(1354.09f, 2462.99f));
          outlinePath20.curveToPoints(new PointF(1245.36f, 2530.73f), new PointF(1310.0f, 2467.32f), new PointF(1281.12f, 2503.0f));
          outlinePath20.curveToPoints(new PointF(1130.25f, 2590.27f), new PointF(1211.15f, 2557.57f), new PointF(1171.36f, 2576.53f));
          outlinePath20.curveToPoints(new PointF(1038.29f, 2614.41f), new PointF(1100.17f, 2600.31f), new PointF(1069.37f, 2608.16f));
          outlinePath20.curveToPoints(new PointF(883.84f, 2618.0f), new PointF(987.59f, 2624.52f), new PointF(934.84f, 2628.23f));
          outlinePath20.curveToPoints(new PointF(764.15f, 2570.16f), new PointF(841.36f, 2609.77f), new PointF(801.16f, 2592.29f));
          outlinePath20.curveToPoints(new PointF(968.13f, 2404.29f), new PointF(811.15f, 2494.09f), new PointF(884.93f, 2436.11f));
          outlinePath20.closeShape();
          outlinePath20.miterLimit = 4.0f;
          outlinePath20.setFillColor(color);

          // Bottom shape centred on the design, ending on the bottom edge. Its two bottom corners
          // are mirrored exactly: 1193.59 + 1473.08 = 2666.67.
          StyledPath outlinePath21 = new StyledPath();
          outlinePath21.moveToPoint(new PointF(1229.47f, 2594.77f));
          outlinePath21.curveToPoints(new PointF(1333.37f, 2519.65f), new PointF(1255.16f, 2559.76f), new PointF(1291.75f, 2532.49f));
          outlinePath21.curveToPoints(new PointF(1459.72f, 2632.32f), new PointF(1389.16f, 2536.77f), new PointF(1435.28f, 2579.75f));
          outlinePath21.curveToPoints(new PointF(1473.25f, 2776.0f), new PointF(1480.69f, 2676.68f), new PointF(1486.57f, 2728.55f));
          // Short straight runs along y = 2776 (1473.25 to 1473.08 here, and 1193.89 to 1193.59
          // further on) put this path on the bottom edge, matching the design height passed to
          // super.
          outlinePath21.lineToPoint(new PointF(1473.08f, 2776.0f));
          outlinePath21.curveToPoints(new PointF(1409.47f, 2743.76f), new PointF(1450.2f, 2769.15f), new PointF(1428.05f, 2758.93f));
          outlinePath21.curveToPoints(new PointF(1347.44f, 2659.16f), new PointF(1381.85f, 2721.48f), new PointF(1363.16f, 2690.47f));
          outlinePath21.curveToPoints(new PointF(1333.39f, 2625.15f), new PointF(1341.99f, 2648.15f), new PointF(1337.29f, 2636.79f));
          outlinePath21.curveToPoints(new PointF(1304.76f, 2686.15f), new PointF(1326.31f, 2646.53f), new PointF(1316.12f, 2666.75f));
          outlinePath21.curveToPoints(new PointF(1265.11f, 2737.11f), new PointF(1293.79f, 2704.72f), new PointF(1281.07f, 2722.48f));
          outlinePath21.curveToPoints(new PointF(1193.89f, 2776.0f), new PointF(1245.08f, 2755.79f), new PointF(1220.01f, 2768.29f));
          outlinePath21.lineToPoint(new PointF(1193.59f, 2776.0f));
          outlinePath21.curveToPoints(new PointF(1229.47f, 2594.77f), new PointF(1176.21f, 2714.29f), new PointF(1191.53f, 2645.83f));
          outlinePath21.closeShape();
          outlinePath21.miterLimit = 4.0f;
          outlinePath21.setFillColor(color);

          // Light band between the two dark rings. Its outer contour is outlinePath6's inner
          // contour traced forwards, starting rightward at (1288.15, 404.11). Its inner contour is
          // outlinePath7's outer contour traced leftwards. The fill therefore covers exactly the
          // gap between the rings, and points changed on either ring must be changed here too or
          // seams appear.
          StyledPath outlinePath22 = new StyledPath();
          outlinePath22.moveToPoint(new PointF(1288.15f, 404.11f));
          outlinePath22.curveToPoints(new PointF(1697.88f, 478.04f), new PointF(1427.92f, 398.61f), new PointF(1569.0f, 423.4f));
          outlinePath22.curveToPoints(new PointF(2155.49f, 884.23f), new PointF(1889.37f, 558.56f), new PointF(2052.36f, 704.05f));
          outlinePath22.curveToPoints(new PointF(2267.76f, 1200.32f), new PointF(2211.43f, 981.75f), new PointF(2249.59f, 1089.39f));
          outlinePath22.curveToPoints(new PointF(2250.03f, 1597.53f), new PointF(2289.36f, 1332.04f), new PointF(2283.53f, 1468.28f));
          outlinePath22.curveToPoints(new PointF(2111.36f, 1899.44f), new PointF(2222.19f, 1705.33f), new PointF(2174.95f, 1808.05f));
          outlinePath22.curveToPoints(new PointF(1890.36f, 2126.37f), new PointF(2050.81f, 1986.53f), new PointF(1975.77f, 2063.51f));
          outlinePath22.curveToPoints(new PointF(1589.13f, 2274.12f), new PointF(1799.83f, 2193.04f), new PointF(1697.31f, 2243.43f));
          outlinePath22.curveToPoints(new PointF(1197.45f, 2301.84f), new PointF(1462.33f, 2310.23f), new PointF(1328.07f, 2319.41f));
          outlinePath22.curveToPoints(new PointF(872.32f, 2195.76f), new PointF(1083.84f, 2286.61f), new PointF(973.03f, 2250.56f));
          outlinePath22.curveToPoints(new PointF(455.41f, 1745.92f), new PointF(689.4f, 2096.49f), new PointF(540.17f, 1936.09f));
          outlinePath22.curveToPoints(new PointF(373.0f, 1353.32f), new PointF(400.29f, 1622.93f), new PointF(372.31f, 1488.04f));
          outlinePath22.curveToPoints(new PointF(438.15f, 1009.19f), new PointF(373.31f, 1235.92f), new PointF(395.29f, 1118.53f));
          outlinePath22.curveToPoints(new PointF(605.23f, 733.29f), new PointF(477.45f, 908.53f), new PointF(534.37f, 814.85f));
          outlinePath22.curveToPoints(new PointF(852.03f, 529.47f), new PointF(675.45f, 652.32f), new PointF(759.08f, 582.92f));
          outlinePath22.curveToPoints(new PointF(1158.69f, 418.08f), new PointF(946.73f, 474.88f), new PointF(1051.04f, 437.04f));
          outlinePath22.curveToPoints(new PointF(1288.15f, 404.11f), new PointF(1201.47f, 410.47f), new PointF(1244.75f, 405.97f));
          outlinePath22.closeShape();
          // The inner contour runs opposite to the outer one and cuts the hole, so the band does
          // not cover the light disc.
          outlinePath22.moveToPoint(new PointF(1309.69f, 468.49f));
          outlinePath22.curveToPoints(new PointF(1017.2f, 523.95f), new PointF(1210.01f, 470.44f), new PointF(1110.63f, 489.04f));
          outlinePath22.curveToPoints(new PointF(741.8f, 688.45f), new PointF(916.41f, 561.44f), new PointF(822.65f, 617.59f));
          outlinePath22.curveToPoints(new PointF(547.84f, 929.24f), new PointF(663.85f, 756.67f), new PointF(597.84f, 838.52f));
          outlinePath22.curveToPoints(new PointF(445.47f, 1241.27f), new PointF(494.6f, 1025.63f), new PointF(459.63f, 1132.07f));
          outlinePath22.curveToPoints(new PointF(450.8f, 1507.93f), new PointF(433.91f, 1329.75f), new PointF(435.69f, 1419.97f));
          outlinePath22.curveToPoints(new PointF(569.81f, 1822.25f), new PointF(469.81f, 1619.05f), new PointF(510.53f, 1726.37f));
          outlinePath22.curveToPoints(new PointF(773.44f, 2051.87f), new PointF(623.79f, 1909.76f), new PointF(693.04f, 1987.8f));
          outlinePath22.curveToPoints(new PointF(1048.28f, 2200.84f), new PointF(855.31f, 2117.21f), new PointF(948.8f, 2168.0f));
          outlinePath22.curveToPoints(new PointF(1414.77f, 2241.15f), new PointF(1165.83f, 2239.85f), new PointF(1291.59f, 2253.28f));
          outlinePath22.curveToPoints(new PointF(1741.35f, 2142.76f), new PointF(1528.65f, 2230.04f), new PointF(1640.27f, 2196.36f));
          outlinePath22.curveToPoints(new PointF(1980.77f, 1958.0f), new PointF(1830.89f, 2095.39f), new PointF(1912.2f, 2032.56f));
          outlinePath22.curveToPoints(new PointF(2151.69f, 1687.63f), new PointF(2053.39f, 1879.13f), new PointF(2111.71f, 1787.11f));
          outlinePath22.curveToPoints(new PointF(2214.92f, 1325.37f), new PointF(2197.89f, 1573.09f), new PointF(2219.44f, 1448.76f));
          outlinePath22.curveToPoints(new PointF(2125.19f, 966.79f), new PointF(2210.76f, 1201.29f), new PointF(2179.97f, 1078.19f));
          outlinePath22.curveToPoints(new PointF(1936.07f, 710.63f), new PointF(2078.19f, 870.97f), new PointF(2013.73f, 783.8f));
          outlinePath22.curveToPoints(new PointF(1686.31f, 544.36f), new PointF(1862.97f, 641.67f), new PointF(1778.17f, 585.11f));
          outlinePath22.curveToPoints(new PointF(1309.69f, 468.49f), new PointF(1568.35f, 491.8f), new PointF(1438.75f, 466.0f));
          outlinePath22.closeShape();
          outlinePath22.miterLimit = 4.0f;
          outlinePath22.setFillColor(brush1);

          // outlinePath7's inner contour traced in the opposite direction, filled light. Its end
          // points span x 492.45 to 2162.83 and y 521.51 to 2192.75, about 1670 by 1671 units, so
          // its box and the logo's inset box are close to square.
          bezier46Path = new StyledPath();
          bezier46Path.moveToPoint(new PointF(1293.52f, 521.51f));
          bezier46Path.curveToPoints(new PointF(1679.56f, 599.05f), new PointF(1425.93f, 516.24f), new PointF(1559.55f, 542.75f));
          bezier46Path.curveToPoints(new PointF(1921.76f, 770.15f), new PointF(1769.6f, 641.09f), new PointF(1852.0f, 699.39f));
          bezier46Path.curveToPoints(new PointF(2090.73f, 1017.21f), new PointF(1992.25f, 841.51f), new PointF(2049.85f, 925.6f));
          bezier46Path.curveToPoints(new PointF(2162.83f, 1373.37f), new PointF(2140.69f, 1128.68f), new PointF(2165.27f, 1251.28f));
          bezier46Path.curveToPoints(new PointF(2079.92f, 1719.93f), new PointF(2160.56f, 1493.05f), new PointF(2132.21f, 1612.21f));
          bezier46Path.curveToPoints(new PointF(1910.07f, 1955.35f), new PointF(2037.55f, 1807.48f), new PointF(1979.75f, 1887.51f));
          bezier46Path.curveToPoints(new PointF(1668.93f, 2119.69f), new PointF(1840.08f, 2023.63f), new PointF(1758.11f, 2079.59f));
          bezier46Path.curveToPoints(new PointF(1309.36f, 2192.75f), new PointF(1556.51f, 2170.45f), new PointF(1432.65f, 2195.52f));
          bezier46Path.curveToPoints(new PointF(967.12f, 2111.63f), new PointF(1191.24f, 2190.56f), new PointF(1073.67f, 2162.68f));
          bezier46Path.curveToPoints(new PointF(730.67f, 1942.69f), new PointF(879.27f, 2069.64f), new PointF(798.89f, 2012.15f));
          bezier46Path.curveToPoints(new PointF(557.63f, 1685.03f), new PointF(657.67f, 1868.53f), new PointF(598.57f, 1780.69f));
          bezier46Path.curveToPoints(new PointF(492.45f, 1300.09f), new PointF(505.75f, 1564.31f), new PointF(483.37f, 1431.13f));
          bezier46Path.curveToPoints(new PointF(565.11f, 1011.93f), new PointF(499.05f, 1200.72f), new PointF(523.8f, 1102.56f));
          bezier46Path.curveToPoints(new PointF(735.55f, 766.27f), new PointF(606.57f, 920.71f), new PointF(664.67f, 837.11f));
          bezier46Path.curveToPoints(new PointF(985.68f, 593.67f), new PointF(807.52f, 694.19f), new PointF(892.71f, 635.31f));
          bezier46Path.curveToPoints(new PointF(1293.52f, 521.51f), new PointF(1082.41f, 550.15f), new PointF(1187.57f, 525.72f));
          bezier46Path.closeShape();
          bezier46Path.miterLimit = 4.0f;
          bezier46Path.setFillColor(brush1);

          // Paint order follows this list: the two light fills come first, then the dark shapes,
          // so the logo drawn just after bezier46Path sits beneath no light fill. The light fills
          // share only edges with the dark rings, so the dark paths painted later border them
          // without covering the logo's inset box. There are 23 entries, 2 light and 21 dark.
          setPaths(outlinePath22,
                  bezier46Path,
                  outlinePath,
                  outlinePath1,
                  outlinePath3,
                  outlinePath4,
                  outlinePath5,
                  outlinePath6,
                  outlinePath7,
                  outlinePath8,
                  outlinePath9,
                  outlinePath10,
                  outlinePath11,
                  outlinePath12,
                  outlinePath13,
                  outlinePath14,
                  outlinePath15,
                  outlinePath16,
                  outlinePath17,
                  outlinePath18,
                  outlinePath19,
                  outlinePath20,
                  outlinePath21);

          // Created once and reused across draws. draw only changes its bounds.
          pesVresLogo = new PesVresLogoNoLabel();


    }


    /**
     * Rebuilds every path's on-screen form on each call: one offset for the whole set, then copy,
     * scale, shift and fill per path. The logo is positioned from the disc in this same pass, so
     * it tracks any change of bounds or ratio.
     */
    @Override
    public void draw(Canvas c) {
        // The inherited draw runs first, and everything below paints onto the same canvas after it
        // returns.
        super.draw(c);

        // Computed once per call from the current bounds, the inherited ratio and the full path
        // list. Every path gets the same translation, which keeps their relative positions.
        PointF offset = PathBounds.fitOffset(getBounds(), ratio, paths);
        for (StyledPath path : paths) {
            // Tested before pasPartous is overwritten. bezier46Path is passed to setPaths once,
            // and this check singles out the entry that matches the field.
            boolean isPesvresLogoPath = path.equals(bezier46Path);

            // The transform is applied to pasPartous, not to path, so the stored path is not
            // itself transformed here. Because pasPartous is reused for every path, its contents
            // only describe the current entry until the next iteration.
            pasPartous.copyFrom(path);
            // A single ratio for both axes keeps the design's proportions, and the shared offset
            // places the scaled drawing within the bounds.
            pasPartous.applyUniformScaleTransform(ratio, offset.x, offset.y, 0);
            // Filled before the logo block runs, so the logo lands on top of the light disc rather
            // than under it.
            pasPartous.fill(c);

            // Runs for the disc only, so the logo is drawn once per call, after the two light
            // fills and before the 21 dark paths.
            if (isPesvresLogoPath) {
                // the logo is drawn inside the inner ring, inset by 10% of its smaller side
                RectF r = new RectF();
                // Bounds of the transformed copy, so r is in canvas units at the current scale and
                // offset, not in design units.
                pasPartous.computeBounds(r, true);
                // 10% of the shorter side. For a disc box of 167 by 167 pixels, padding = 16.7.
                // Using the minimum gives the same margin on all four sides even when the box is
                // not square.
                padding = (Math.min(r.width(), r.height()) * 0.1f);
                // Each side moves in by padding, so width and height each drop by twice that: 167
                // − 2 × 16.7 = 133.6.
                r.inset(padding, padding);

                // The int casts truncate toward zero, so for positive coordinates every edge moves
                // down to the integer below. For example, left 16.7 becomes 16 and right 150.3
                // becomes 150, shifting the box by up to a pixel toward the origin.
                pesVresLogo.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
                // Drawn immediately on the same canvas, so it appears above the light disc and
                // beneath anything later in the loop that overlaps it.
                pesVresLogo.draw(c);

            }
        }
    }


}
