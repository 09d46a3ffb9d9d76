/*
 * Builds a vector icon out of three filled Bezier shapes whose points lie in a 2359 by 2667 space.
 * The first is an outer outline with a round hole, the second is a white disc that fills that
 * hole, and the third is a vertical rounded bar cut out of the disc and filled in its own color.
 * The constructor holds all the code: it makes the colors, builds each StyledPath with
 * moveToPoint, lineToPoint and curveToPoints, then passes all three shapes to the inherited
 * setPaths and only the outer one to setStrokePaths. Shapes that touch reuse the same boundary
 * points in reverse order, so each hole is exactly the region that the next shape fills.
 */
package icons;

import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.StyledPath;
import gr.dalleno.paintcodeandroidlib.PaintColor;

/**
 * Declares no fields of its own; all state it sets, strokeColor and the path lists given to
 * setPaths and setStrokePaths, belongs to SettingsIcon.
 */
public class TimeIcon extends SettingsIcon {
    public TimeIcon() {
        // The path points below reach from x 0 to 2358.67 and from y 0 to 2666.67, which these two
        // values just cover; scaling every point would require changing these together.
        super(2359f, 2667f);

        // The names do not match the use: this color and the white one below become fills, not
        // strokes. Components are red, green, blue and alpha in the 0 to 1 range, all with alpha
        // 1.
        PaintColor defaultStrokeColor = PaintColor.fromFloats(0.989f, 0.383f, 0.031f, 1.000f);
        PaintColor defaultStrokeColor1 = PaintColor.fromFloats(0.986f, 0.000f, 0.027f, 1.000f);
        // Pure white at full alpha, used as the fill of the inner disc.
        PaintColor defaultStrokeColor2 = PaintColor.fromFloats(1.000f, 1.000f, 1.000f, 1.000f);
        // Assigns the inherited strokeColor field rather than a local; it is the only color here
        // not passed to setFillColor.
        strokeColor = PaintColor.fromFloats(0.6745098f, 0.15686275f, 0.000f, 1.000f);

        // Outer shape made of two subpaths: the outline including its top and upper right
        // protrusions, then an inner circle that becomes a hole in it.
        StyledPath bezierPath = new StyledPath();
        bezierPath.moveToPoint(new PointF(1060.76f, 0.00f));
        bezierPath.lineToPoint(new PointF(1095.97f, 0.00f));
        // curveToPoints takes the end point first and then the two control points; here the
        // segment runs from (1095.97, 0) to (1296.01, 1.27) with controls at (1162.65, 0.67) and
        // (1229.33, 0.73), which lie between the two ends.
        bezierPath.curveToPoints(new PointF(1296.01f, 1.27f), new PointF(1162.65f, 0.67f), new PointF(1229.33f, 0.73f));
        bezierPath.curveToPoints(new PointF(1359.13f, 26.04f), new PointF(1319.13f, 1.59f), new PointF(1341.96f, 10.57f));
        bezierPath.curveToPoints(new PointF(1390.56f, 83.85f), new PointF(1375.88f, 40.91f), new PointF(1387.24f, 61.69f));
        bezierPath.curveToPoints(new PointF(1391.68f, 106.67f), new PointF(1391.80f, 91.39f), new PointF(1391.73f, 99.05f));
        bezierPath.curveToPoints(new PointF(1390.40f, 327.53f), new PointF(1391.24f, 180.28f), new PointF(1390.85f, 253.91f));
        // From the narrow top part the outline widens to (1801.80, 486.56), then bulges up and
        // right with a peak near (2316, 510) and comes back at (2115.24, 771.11) to follow the
        // round body.
        bezierPath.curveToPoints(new PointF(1801.80f, 486.56f), new PointF(1535.95f, 353.89f), new PointF(1676.37f, 408.16f));
        bezierPath.curveToPoints(new PointF(1991.25f, 299.28f), new PointF(1864.95f, 424.12f), new PointF(1928.09f, 361.69f));
        bezierPath.curveToPoints(new PointF(2054.64f, 270.84f), new PointF(2007.96f, 282.45f), new PointF(2030.95f, 272.09f));
        bezierPath.curveToPoints(new PointF(2127.68f, 297.65f), new PointF(2081.31f, 269.15f), new PointF(2108.47f, 279.07f));
        bezierPath.curveToPoints(new PointF(2288.84f, 460.47f), new PointF(2181.49f, 351.84f), new PointF(2235.11f, 406.21f));
        bezierPath.curveToPoints(new PointF(2315.93f, 510.49f), new PointF(2302.53f, 474.00f), new PointF(2312.16f, 491.60f));
        bezierPath.curveToPoints(new PointF(2300.43f, 585.75f), new PointF(2321.27f, 536.31f), new PointF(2315.60f, 564.17f));
        bezierPath.curveToPoints(new PointF(2278.09f, 610.12f), new PointF(2294.20f, 594.92f), new PointF(2285.87f, 602.32f));
        bezierPath.curveToPoints(new PointF(2115.24f, 771.11f), new PointF(2223.81f, 663.79f), new PointF(2169.55f, 717.47f));
        bezierPath.curveToPoints(new PointF(2261.32f, 1018.71f), new PointF(2173.73f, 847.31f), new PointF(2222.97f, 930.63f));
        bezierPath.curveToPoints(new PointF(2347.04f, 1321.52f), new PointF(2303.37f, 1115.16f), new PointF(2332.29f, 1217.33f));
        bezierPath.curveToPoints(new PointF(2358.67f, 1470.21f), new PointF(2354.08f, 1370.77f), new PointF(2357.75f, 1420.47f));
        // A short straight segment on the rightmost edge, at x 2358.67, the largest x in the icon;
        // the bottom and left edges below use the same kind of segment at y 2666.67 and x 0.
        bezierPath.lineToPoint(new PointF(2358.67f, 1505.32f));
        bezierPath.curveToPoints(new PointF(2303.43f, 1844.63f), new PointF(2356.76f, 1620.29f), new PointF(2338.44f, 1735.05f));
        bezierPath.curveToPoints(new PointF(2037.84f, 2295.21f), new PointF(2250.20f, 2012.23f), new PointF(2158.45f, 2167.31f));
        bezierPath.curveToPoints(new PointF(1617.25f, 2582.43f), new PointF(1920.61f, 2419.85f), new PointF(1776.12f, 2518.80f));
        bezierPath.curveToPoints(new PointF(1197.53f, 2666.67f), new PointF(1484.11f, 2636.04f), new PointF(1341.01f, 2664.35f));
        bezierPath.lineToPoint(new PointF(1161.27f, 2666.67f));
        bezierPath.curveToPoints(new PointF(811.77f, 2608.21f), new PointF(1042.73f, 2664.63f), new PointF(924.44f, 2645.21f));
        bezierPath.curveToPoints(new PointF(527.00f, 2470.27f), new PointF(711.21f, 2575.35f), new PointF(615.13f, 2528.79f));
        bezierPath.curveToPoints(new PointF(303.65f, 2277.75f), new PointF(444.87f, 2415.79f), new PointF(369.64f, 2350.95f));
        bezierPath.curveToPoints(new PointF(129.01f, 2024.36f), new PointF(234.72f, 2201.37f), new PointF(175.92f, 2115.91f));
        bezierPath.curveToPoints(new PointF(19.17f, 1700.33f), new PointF(76.85f, 1922.48f), new PointF(39.60f, 1812.96f));
        bezierPath.curveToPoints(new PointF(0.00f, 1505.61f), new PointF(7.35f, 1636.11f), new PointF(1.28f, 1570.88f));
        bezierPath.lineToPoint(new PointF(0.00f, 1471.83f));
        bezierPath.curveToPoints(new PointF(60.84f, 1112.57f), new PointF(1.77f, 1349.91f), new PointF(22.00f, 1228.19f));
        bezierPath.curveToPoints(new PointF(198.03f, 831.45f), new PointF(93.95f, 1013.37f), new PointF(140.11f, 918.52f));
        bezierPath.curveToPoints(new PointF(393.84f, 605.80f), new PointF(253.31f, 748.28f), new PointF(319.28f, 672.23f));
        bezierPath.curveToPoints(new PointF(650.00f, 432.37f), new PointF(471.04f, 536.97f), new PointF(557.44f, 478.49f));
        bezierPath.curveToPoints(new PointF(967.64f, 327.23f), new PointF(750.13f, 382.37f), new PointF(857.49f, 346.99f));
        bezierPath.curveToPoints(new PointF(968.91f, 110.59f), new PointF(968.12f, 255.01f), new PointF(968.45f, 182.80f));
        bezierPath.curveToPoints(new PointF(970.81f, 78.57f), new PointF(968.96f, 99.91f), new PointF(968.60f, 89.11f));
        bezierPath.curveToPoints(new PointF(1007.73f, 19.65f), new PointF(975.31f, 55.28f), new PointF(988.77f, 33.91f));
        bezierPath.curveToPoints(new PointF(1060.76f, 0.00f), new PointF(1022.96f, 8.03f), new PointF(1041.68f, 1.35f));
        // The last curve already ends on the start point (1060.76, 0), so closing adds no visible
        // segment and only joins the ends.
        bezierPath.close();
        // The second subpath runs from the top of the circle leftward, the opposite way round from
        // the outer outline. Because it is nested and reversed, it is left unfilled under either
        // the nonzero or the even-odd rule, which makes the outer shape a ring.
        bezierPath.moveToPoint(new PointF(1169.67f, 568.45f));
        bezierPath.curveToPoints(new PointF(951.44f, 596.53f), new PointF(1096.16f, 569.16f), new PointF(1022.72f, 578.55f));
        bezierPath.curveToPoints(new PointF(656.57f, 729.93f), new PointF(846.25f, 622.99f), new PointF(745.85f, 668.36f));
        bezierPath.curveToPoints(new PointF(445.57f, 932.19f), new PointF(575.96f, 785.40f), new PointF(504.40f, 853.99f));
        bezierPath.curveToPoints(new PointF(298.08f, 1225.23f), new PointF(379.36f, 1019.96f), new PointF(329.37f, 1119.84f));
        bezierPath.curveToPoints(new PointF(327.95f, 1834.68f), new PointF(238.84f, 1423.93f), new PointF(249.12f, 1642.79f));
        bezierPath.curveToPoints(new PointF(491.05f, 2096.92f), new PointF(367.08f, 1930.41f), new PointF(422.49f, 2019.47f));
        bezierPath.curveToPoints(new PointF(726.99f, 2287.83f), new PointF(558.39f, 2173.05f), new PointF(638.47f, 2237.87f));
        bezierPath.curveToPoints(new PointF(1044.12f, 2396.63f), new PointF(824.81f, 2343.16f), new PointF(932.92f, 2380.24f));
        bezierPath.curveToPoints(new PointF(1415.71f, 2375.76f), new PointF(1167.68f, 2414.93f), new PointF(1294.99f, 2407.96f));
        bezierPath.curveToPoints(new PointF(1694.00f, 2248.61f), new PointF(1514.75f, 2349.43f), new PointF(1609.23f, 2306.16f));
        bezierPath.curveToPoints(new PointF(1912.81f, 2040.81f), new PointF(1777.64f, 2191.92f), new PointF(1851.88f, 2121.40f));
        bezierPath.curveToPoints(new PointF(2058.92f, 1754.63f), new PointF(1977.80f, 1954.97f), new PointF(2027.61f, 1857.65f));
        bezierPath.curveToPoints(new PointF(2093.17f, 1387.92f), new PointF(2095.01f, 1636.39f), new PointF(2106.48f, 1510.80f));
        bezierPath.curveToPoints(new PointF(2000.25f, 1074.24f), new PointF(2081.44f, 1278.89f), new PointF(2049.79f, 1172.07f));
        bezierPath.curveToPoints(new PointF(1824.23f, 833.17f), new PointF(1955.19f, 985.04f), new PointF(1895.43f, 903.31f));
        bezierPath.curveToPoints(new PointF(1571.68f, 656.39f), new PointF(1750.72f, 760.68f), new PointF(1664.99f, 700.57f));
        bezierPath.curveToPoints(new PointF(1169.67f, 568.45f), new PointF(1446.68f, 596.99f), new PointF(1308.03f, 566.76f));
        bezierPath.close();
        // Miter limit 4 only affects sharp joins when a path is stroked; of the three paths, only
        // this one is passed to setStrokePaths.
        bezierPath.miterLimit = 4f;
        // Despite the variable name, this sets the fill of the outline and ring.
        bezierPath.setFillColor(defaultStrokeColor);

        // Disc that exactly fills the ring's hole, with a bar-shaped hole of its own cut out for
        // the third path.
        StyledPath bezierPath1 = new StyledPath();
        bezierPath1.moveToPoint(new PointF(1169.67f, 568.45f));
        // Retraces the ring's inner circle backwards: each segment swaps start and end, and its
        // two control points swap order. For example, the final curve here ends at (1169.67,
        // 568.45) with controls (1022.72, 578.55) and (1096.16, 569.16), which are the ring's
        // first inner controls in reverse. Editing one side of a shared edge without the other
        // leaves a gap or an overlap.
        bezierPath1.curveToPoints(new PointF(1571.68f, 656.39f), new PointF(1308.03f, 566.76f), new PointF(1446.68f, 596.99f));
        bezierPath1.curveToPoints(new PointF(1824.23f, 833.17f), new PointF(1664.99f, 700.57f), new PointF(1750.72f, 760.68f));
        bezierPath1.curveToPoints(new PointF(2000.25f, 1074.24f), new PointF(1895.43f, 903.31f), new PointF(1955.19f, 985.04f));
        bezierPath1.curveToPoints(new PointF(2093.17f, 1387.92f), new PointF(2049.79f, 1172.07f), new PointF(2081.44f, 1278.89f));
        bezierPath1.curveToPoints(new PointF(2058.92f, 1754.63f), new PointF(2106.48f, 1510.80f), new PointF(2095.01f, 1636.39f));
        bezierPath1.curveToPoints(new PointF(1912.81f, 2040.81f), new PointF(2027.61f, 1857.65f), new PointF(1977.80f, 1954.97f));
        bezierPath1.curveToPoints(new PointF(1694.00f, 2248.61f), new PointF(1851.88f, 2121.40f), new PointF(1777.64f, 2191.92f));
        bezierPath1.curveToPoints(new PointF(1415.71f, 2375.76f), new PointF(1609.23f, 2306.16f), new PointF(1514.75f, 2349.43f));
        bezierPath1.curveToPoints(new PointF(1044.12f, 2396.63f), new PointF(1294.99f, 2407.96f), new PointF(1167.68f, 2414.93f));
        bezierPath1.curveToPoints(new PointF(726.99f, 2287.83f), new PointF(932.92f, 2380.24f), new PointF(824.81f, 2343.16f));
        bezierPath1.curveToPoints(new PointF(491.05f, 2096.92f), new PointF(638.47f, 2237.87f), new PointF(558.39f, 2173.05f));
        bezierPath1.curveToPoints(new PointF(327.95f, 1834.68f), new PointF(422.49f, 2019.47f), new PointF(367.08f, 1930.41f));
        bezierPath1.curveToPoints(new PointF(298.08f, 1225.23f), new PointF(249.12f, 1642.79f), new PointF(238.84f, 1423.93f));
        bezierPath1.curveToPoints(new PointF(445.57f, 932.19f), new PointF(329.37f, 1119.84f), new PointF(379.36f, 1019.96f));
        bezierPath1.curveToPoints(new PointF(656.57f, 729.93f), new PointF(504.40f, 853.99f), new PointF(575.96f, 785.40f));
        bezierPath1.curveToPoints(new PointF(951.44f, 596.53f), new PointF(745.85f, 668.36f), new PointF(846.25f, 622.99f));
        bezierPath1.curveToPoints(new PointF(1169.67f, 568.45f), new PointF(1022.72f, 578.55f), new PointF(1096.16f, 569.16f));
        bezierPath1.close();
        // Vertical rounded bar from about y 682 to 1597 and x 1097 to 1261, traced from its top
        // leftward, the reverse of the disc, so it is cut out of the white fill.
        bezierPath1.moveToPoint(new PointF(1166.05f, 684.91f));
        bezierPath1.curveToPoints(new PointF(1101.53f, 741.36f), new PointF(1136.13f, 689.49f), new PointF(1110.08f, 712.35f));
        bezierPath1.curveToPoints(new PointF(1098.00f, 785.31f), new PointF(1096.85f, 755.55f), new PointF(1098.17f, 770.63f));
        bezierPath1.curveToPoints(new PointF(1097.99f, 1508.04f), new PointF(1097.99f, 1026.21f), new PointF(1098.00f, 1267.13f));
        bezierPath1.curveToPoints(new PointF(1100.57f, 1533.12f), new PointF(1097.83f, 1516.45f), new PointF(1098.39f, 1524.95f));
        bezierPath1.curveToPoints(new PointF(1142.71f, 1585.36f), new PointF(1106.24f, 1555.52f), new PointF(1122.04f, 1575.05f));
        bezierPath1.curveToPoints(new PointF(1212.43f, 1587.03f), new PointF(1164.13f, 1596.31f), new PointF(1190.48f, 1596.91f));
        bezierPath1.curveToPoints(new PointF(1255.92f, 1540.11f), new PointF(1232.49f, 1578.16f), new PointF(1248.61f, 1560.81f));
        bezierPath1.curveToPoints(new PointF(1260.67f, 1509.35f), new PointF(1259.49f, 1530.28f), new PointF(1260.84f, 1519.77f));
        bezierPath1.curveToPoints(new PointF(1260.64f, 765.20f), new PointF(1260.64f, 1261.29f), new PointF(1260.71f, 1013.25f));
        bezierPath1.curveToPoints(new PointF(1223.19f, 696.65f), new PointF(1260.91f, 737.92f), new PointF(1246.25f, 711.19f));
        bezierPath1.curveToPoints(new PointF(1166.05f, 684.91f), new PointF(1206.47f, 685.83f), new PointF(1185.68f, 681.64f));
        bezierPath1.close();
        bezierPath1.miterLimit = 4f;
        // The white fill goes only to the disc minus the bar, so it never covers the bar's own
        // color.
        bezierPath1.setFillColor(defaultStrokeColor2);

        // The bar on its own, traced in the reverse direction of the cut-out in the disc and using
        // the same points, so it lands exactly in that hole.
        StyledPath bezierPath2 = new StyledPath();
        bezierPath2.moveToPoint(new PointF(1166.05f, 684.91f));
        // As with the disc, every end point and control pair here mirrors the cut-out: this first
        // curve reaches (1223.19, 696.65), where the cut-out's second-to-last curve started.
        bezierPath2.curveToPoints(new PointF(1223.19f, 696.65f), new PointF(1185.68f, 681.64f), new PointF(1206.47f, 685.83f));
        bezierPath2.curveToPoints(new PointF(1260.64f, 765.20f), new PointF(1246.25f, 711.19f), new PointF(1260.91f, 737.92f));
        bezierPath2.curveToPoints(new PointF(1260.67f, 1509.35f), new PointF(1260.71f, 1013.25f), new PointF(1260.64f, 1261.29f));
        bezierPath2.curveToPoints(new PointF(1255.92f, 1540.11f), new PointF(1260.84f, 1519.77f), new PointF(1259.49f, 1530.28f));
        bezierPath2.curveToPoints(new PointF(1212.43f, 1587.03f), new PointF(1248.61f, 1560.81f), new PointF(1232.49f, 1578.16f));
        bezierPath2.curveToPoints(new PointF(1142.71f, 1585.36f), new PointF(1190.48f, 1596.91f), new PointF(1164.13f, 1596.31f));
        bezierPath2.curveToPoints(new PointF(1100.57f, 1533.12f), new PointF(1122.04f, 1575.05f), new PointF(1106.24f, 1555.52f));
        bezierPath2.curveToPoints(new PointF(1097.99f, 1508.04f), new PointF(1098.39f, 1524.95f), new PointF(1097.83f, 1516.45f));
        bezierPath2.curveToPoints(new PointF(1098.00f, 785.31f), new PointF(1098.00f, 1267.13f), new PointF(1097.99f, 1026.21f));
        bezierPath2.curveToPoints(new PointF(1101.53f, 741.36f), new PointF(1098.17f, 770.63f), new PointF(1096.85f, 755.55f));
        bezierPath2.curveToPoints(new PointF(1166.05f, 684.91f), new PointF(1110.08f, 712.35f), new PointF(1136.13f, 689.49f));
        bezierPath2.close();
        bezierPath2.miterLimit = 4f;
        // The bar is the only shape filled with this color. Since all three shapes meet edge to
        // edge and all colors have alpha 1, each area of the icon is covered by exactly one fill.
        bezierPath2.setFillColor(defaultStrokeColor1);

        // Passes all three filled shapes to the inherited setPaths, in the order outline, disc,
        // bar.
        setPaths(bezierPath, bezierPath1, bezierPath2);
        // Only the outer shape is given for stroking, and it carries both subpaths, the outer
        // outline and the inner circle; the disc and bar are set only as fills.
        setStrokePaths(bezierPath);

    }
}
