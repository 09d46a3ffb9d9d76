/*
 * Builds a fixed vector icon on a 2667 by 2667 canvas from three filled Bézier regions and a
 * circle that outlines them. The regions meet near the canvas centre, about (1333, 1333), and each
 * pair shares an edge, so together they cover a round area like a pie chart. The constructor
 * passes the regions to the superclass, measures the box around the entries in paths, then passes
 * them again with the circle appended and makes the circle the only stroke path.
 */
package icons;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import gr.dalleno.paintcodeandroidlib.StyledPath;
import gr.dalleno.paintcodeandroidlib.PaintColor;

public class StatsIcon extends SettingsIcon {

    public StatsIcon() {
        // Canvas size in the same units as every coordinate below; the shapes reach from 0 to
        // 2666.67 on both axes, just inside it.
        super(2667.0f, 2667.0f);

        StyledPath first, second, third;
        // The colours are used out of order: color3, with all four components at 1, fills first,
        // color2 fills second and color1 fills third.
        PaintColor color1 = PaintColor.fromFloats(0.446f, 0.000f, 0.993f, 1);
        PaintColor color2 = PaintColor.fromFloats(0.051f, 0.430f, 0.896f, 1);
        PaintColor color3 = PaintColor.fromFloats(1.000f, 1.000f, 1.000f, 1);
        this.strokeColor = PaintColor.fromFloats(0.30588236f, 0.30588236f, 0.30588236f, 1);

        {
            // The largest region runs from the top edge round the right side to the bottom, then
            // back in through the centre point (1333.28, 1332.97) to the top near x 1127.
            first = new StyledPath();
            first.moveToPoint(new PointF(1313.61f, 0.00f));
            first.lineToPoint(new PointF(1352.65f, 0.00f));
            first.curveToPoints(new PointF(1752.59f, 67.20f), new PointF(1488.33f, 2.08f), new PointF(1623.76f, 24.43f));
            first.curveToPoints(new PointF(2282.83f, 397.17f), new PointF(1952.20f, 133.03f), new PointF(2135.41f, 247.41f));
            first.curveToPoints(new PointF(2608.80f, 943.40f), new PointF(2433.31f, 549.49f), new PointF(2546.48f, 738.51f));
            first.curveToPoints(new PointF(2666.67f, 1313.61f), new PointF(2645.51f, 1063.24f), new PointF(2664.67f, 1188.32f));
            first.lineToPoint(new PointF(2666.67f, 1352.68f));
            first.curveToPoints(new PointF(2626.27f, 1660.57f), new PointF(2665.00f, 1456.40f), new PointF(2651.73f, 1559.99f));
            first.curveToPoints(new PointF(2406.93f, 2124.27f), new PointF(2584.29f, 1827.47f), new PointF(2509.19f, 1985.88f));
            first.curveToPoints(new PointF(2137.27f, 2397.21f), new PointF(2330.75f, 2227.55f), new PointF(2239.63f, 2319.79f));
            first.curveToPoints(new PointF(1691.24f, 2618.13f), new PointF(2004.24f, 2498.01f), new PointF(1852.09f, 2573.53f));
            first.curveToPoints(new PointF(1353.04f, 2666.67f), new PointF(1581.21f, 2648.83f), new PointF(1467.21f, 2664.81f));
            first.lineToPoint(new PointF(1314.00f, 2666.67f));
            first.curveToPoints(new PointF(1074.19f, 2641.61f), new PointF(1233.52f, 2665.37f), new PointF(1153.17f, 2657.08f));
            first.curveToPoints(new PointF(1076.57f, 2641.17f), new PointF(1074.77f, 2641.51f), new PointF(1075.97f, 2641.28f));
            // These curves form boundaries that second and third retrace in reverse, with the same
            // endpoints and control points swapped, so neighbouring fills follow one common edge.
            first.curveToPoints(new PointF(1331.63f, 1342.41f), new PointF(1161.61f, 2208.27f), new PointF(1246.59f, 1775.33f));
            first.curveToPoints(new PointF(1333.28f, 1332.97f), new PointF(1332.23f, 1339.27f), new PointF(1332.96f, 1336.15f));
            first.curveToPoints(new PointF(1233.63f, 4.03f), new PointF(1300.27f, 889.97f), new PointF(1266.80f, 447.01f));
            first.curveToPoints(new PointF(1127.31f, 16.24f), new PointF(1198.05f, 6.77f), new PointF(1162.56f, 10.72f));
            first.curveToPoints(new PointF(1094.52f, 21.24f), new PointF(1116.33f, 17.68f), new PointF(1105.53f, 20.29f));
            first.curveToPoints(new PointF(1313.61f, 0.00f), new PointF(1166.80f, 8.01f), new PointF(1240.17f, 1.31f));
            first.closeShape();
            first.alpha = 4f;

            first.setFillColor(color3);
        }
        {
            second = new StyledPath();
            // Starts where first ends and retraces first's edge down to the centre. For example,
            // the curve from (1127.31, 16.24) to (1233.63, 4.03) uses (1162.56, 10.72) and
            // (1198.05, 6.77), the pair first uses in the opposite direction.
            second.moveToPoint(new PointF(1127.31f, 16.24f));
            second.curveToPoints(new PointF(1233.63f, 4.03f), new PointF(1162.56f, 10.72f), new PointF(1198.05f, 6.77f));
            second.curveToPoints(new PointF(1333.28f, 1332.97f), new PointF(1266.80f, 447.01f), new PointF(1300.27f, 889.97f));
            second.curveToPoints(new PointF(1133.48f, 1117.17f), new PointF(1266.49f, 1261.21f), new PointF(1200.12f, 1189.08f));
            second.curveToPoints(new PointF(622.88f, 565.19f), new PointF(963.28f, 933.17f), new PointF(793.08f, 749.17f));
            second.curveToPoints(new PointF(427.96f, 354.20f), new PointF(557.95f, 494.81f), new PointF(492.68f, 424.76f));
            second.curveToPoints(new PointF(766.89f, 125.76f), new PointF(528.43f, 261.39f), new PointF(643.05f, 183.87f));
            second.curveToPoints(new PointF(1094.52f, 21.24f), new PointF(870.95f, 76.89f), new PointF(981.36f, 41.47f));
            second.curveToPoints(new PointF(1127.31f, 16.24f), new PointF(1105.53f, 20.29f), new PointF(1116.33f, 17.68f));
            second.closeShape();
            second.alpha = 4f;

            second.setFillColor(color2);
        }
        {
            third = new StyledPath();
            // Covers the left side: from the edge shared with second, through the centre, down
            // first's edge to the bottom, then up the left rim, which touches x = 0 between y
            // 1294.87 and 1372.56.
            third.moveToPoint(new PointF(187.72f, 650.35f));
            third.curveToPoints(new PointF(427.96f, 354.20f), new PointF(253.13f, 540.84f), new PointF(334.32f, 440.80f));
            third.curveToPoints(new PointF(622.88f, 565.19f), new PointF(492.68f, 424.76f), new PointF(557.95f, 494.81f));
            third.curveToPoints(new PointF(1133.48f, 1117.17f), new PointF(793.08f, 749.17f), new PointF(963.28f, 933.17f));
            third.curveToPoints(new PointF(1333.28f, 1332.97f), new PointF(1200.12f, 1189.08f), new PointF(1266.49f, 1261.21f));
            third.curveToPoints(new PointF(1331.63f, 1342.41f), new PointF(1332.96f, 1336.15f), new PointF(1332.23f, 1339.27f));
            third.curveToPoints(new PointF(1076.57f, 2641.17f), new PointF(1246.59f, 1775.33f), new PointF(1161.61f, 2208.27f));
            third.curveToPoints(new PointF(1074.19f, 2641.61f), new PointF(1075.97f, 2641.28f), new PointF(1074.77f, 2641.51f));
            third.curveToPoints(new PointF(479.44f, 2357.69f), new PointF(856.20f, 2599.17f), new PointF(649.75f, 2500.11f));
            third.curveToPoints(new PointF(110.67f, 1866.71f), new PointF(320.73f, 2225.51f), new PointF(193.25f, 2056.05f));
            third.curveToPoints(new PointF(4.07f, 1441.31f), new PointF(51.81f, 1732.15f), new PointF(15.67f, 1587.68f));
            third.curveToPoints(new PointF(0.00f, 1372.56f), new PointF(2.01f, 1418.43f), new PointF(1.37f, 1395.48f));
            third.lineToPoint(new PointF(0.00f, 1294.87f));
            third.curveToPoints(new PointF(3.43f, 1233.43f), new PointF(1.21f, 1274.37f), new PointF(1.77f, 1253.87f));
            third.curveToPoints(new PointF(56.81f, 946.17f), new PointF(10.63f, 1136.13f), new PointF(28.49f, 1039.56f));
            third.curveToPoints(new PointF(187.72f, 650.35f), new PointF(88.15f, 842.71f), new PointF(132.25f, 743.13f));
            third.closeShape();
            third.alpha = 4f;

            third.setFillColor(color1);
        }

        // This first call comes before the loop below reads paths; the call at the end passes the
        // regions again with the circle added.
        super.setPaths(first, second, third);

        // Bounding box of all filled paths, used to size the outline circle.
        RectF bounds = new RectF();
        // Starts inverted so the first rectangle's values win each min and max, and each later
        // path can only widen the box.
        bounds.set(Float.MAX_VALUE, Float.MAX_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);
        for (Path path: paths) {
            RectF rect = new RectF();
            // No control point in these shapes lies outside the range of their anchors, so the box
            // is the same whether or not control points are counted.
            path.computeBounds(rect, false);
            bounds.set(Math.min(rect.left, bounds.left), Math.min(rect.top, bounds.top),
                    Math.max(rect.right, bounds.right), Math.max(rect.bottom, bounds.bottom));
        }
        StyledPath circle = new StyledPath();
        // For the three regions, anchors reach 0 and 2666.67 on both axes, so the box is 2666.67
        // square and the radius is 1333.335; centred at (1333.5, 1333.5), the circle spans about
        // 0.165 to 2666.835.
        circle.addCircle(1333.5f, 1333.5f, Math.max(bounds.width(), bounds.height())/2, Path.Direction.CCW);
        circle.closeShape();
        circle.setFillColor(new PaintColor(0));

        // The circle goes last and is the only stroke path, so the outline drawn is the circle
        // rather than the edges of the regions.
        super.setPaths(first, second, third, circle);
        super.setStrokePaths(circle);
    }

}
