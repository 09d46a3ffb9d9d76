/*
 * Builds a fixed vector drawing from thirteen StyledPath outlines and paints them onto an Android
 * Canvas, fitted to the drawable's bounds. The constructor defines every outline once in a
 * 2075-by-2075 design space. It gives path1 to path7 one fill color and path8 to path13 another,
 * then stores all thirteen in an array whose order is the paint order. On each draw call one
 * offset is computed from the current bounds, the shared ratio and all paths together. Every path
 * is then scaled and shifted through a new StyledPath before being filled, so the stored outlines
 * are never the receiver of the transform.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.PathBounds;
import gr.dalleno.paintcodeandroidlib.PathDrawable;
import gr.dalleno.paintcodeandroidlib.PaintColor;
import gr.dalleno.paintcodeandroidlib.StyledPath;

/**
 * Subclass of PathDrawable that supplies its own geometry and overrides draw. All shape data is
 * built in the constructor, and the only per-frame work is in draw. The class declares no field of
 * its own besides the final paths array, which is assigned once at the very end of the
 * constructor.
 */
public class CustomLoaderIcon extends PathDrawable {

    /**
     * Thirteen filled outlines in design coordinates, in paint order: indices 0 to 6 use the
     * all-1.0 color and indices 7 to 12 the darker one. Later entries are filled after earlier
     * ones, so where outlines overlap the later color ends up on top. The array is created once,
     * and draw only reads it and builds new StyledPath objects from its entries.
     */
    private final StyledPath[] paths;

    /**
     * Builds every outline with absolute coordinates in one pass. Each StyledPath is started with
     * moveToPoint and extended with curveToPoints and occasional lineToPoint calls. Every contour
     * is ended with closeShape, and each path gets its fill color before the next path begins.
     * Several paths hold more than one contour, and the later, darker paths largely retrace
     * contours of the earlier ones in reverse order, so the geometry of the two groups is tied
     * together.
     */
    public CustomLoaderIcon() {
        // Passes 2075 for both dimensions, the design square the coordinates below are written in.
        // The outermost contour of path1 spans roughly 0.57 to 2074.19 on both axes, just inside
        // it. If this size were changed without rescaling the points, or points were moved past
        // 2075, the two would no longer describe the same square.
        super(2075.0f, 2075.0f);

        // Every component is 1.0. This value becomes the fill of path1 through path7, so all seven
        // paint in one identical color and changing it here recolors all of them at once.
        PaintColor color = PaintColor.fromFloats(1.0000f, 1.0000f, 1.0000f, 1.0000f);
        // Three components lie between 0.106 and 0.112, and the fourth is 1.0, the same as the
        // fourth component of the other color. path8 through path13 are filled with it, and since
        // they come later in the array they are painted after the lighter paths wherever outlines
        // overlap.
        PaintColor dark = PaintColor.fromFloats(0.1120f, 0.1090f, 0.1060f, 1.0000f);

        // Two contours: an outer rounded square from about 1 to 2074 on each axis, and an inner
        // rounded square from about 37 to 2037. The gap between them is about 36 units on each
        // straight side; for example, the top edges sit at y 1.32 and y 37.33, which differ by
        // 36.01. Filling both therefore yields a band of roughly constant width along the sides.
        StyledPath path1 = new StyledPath();
        // Start of the outer contour near its top-left corner. In every curveToPoints call here,
        // the first point is where the segment ends and the other two lie between the previous
        // point and that end. For example, the next call ends at (173.32, 1.32) with its other
        // points at x 160.47 and 166.89, and that end is exactly where the following segment
        // starts.
        path1.moveToPoint(new PointF(154.0800f, 2.3700f));
        // Short segment that flattens the corner into the top edge: y falls from 2.37 to 1.32 over
        // 19.24 units of x. Both inner points already sit at y 1.56 and 1.32, so the curve leaves
        // the corner almost horizontally and meets the straight edge without a kink.
        path1.curveToPoints(new PointF(173.3200f, 1.3200f), new PointF(160.4700f, 1.5600f), new PointF(166.8900f, 1.3200f));
        // Straight top edge drawn as a cubic whose inner points divide the span into thirds. The
        // span is 1902.67 - 173.32 = 1729.35 and a third is 576.45, so the inner points fall at
        // 173.32 + 576.45 = 749.77 and 173.32 + 2 × 576.45 ≈ 1326.21, the values used. With all
        // four points on one line and evenly spaced, the cubic is a straight segment traced at
        // even speed. Moving one inner point off y 1.33 would bow the whole edge.
        path1.curveToPoints(new PointF(1902.6700f, 1.3300f), new PointF(749.7700f, 1.3300f), new PointF(1326.2100f, 1.3200f));
        // The top-right corner is split over six segments. The end-point x values climb 1956.81,
        // 2016.89, 2042.31, 2063.64, 2070.87, 2073.35 while y climbs from 10.27 to 193.33, where
        // the straight right edge begins.
        path1.curveToPoints(new PointF(1956.8100f, 10.2700f), new PointF(1921.1200f, 0.9600f), new PointF(1939.1100f, 5.6400f));
        path1.curveToPoints(new PointF(2016.8900f, 44.5300f), new PointF(1979.3900f, 16.3900f), new PointF(1999.1100f, 29.7200f));
        path1.curveToPoints(new PointF(2042.3100f, 73.5900f), new PointF(2026.8300f, 52.8300f), new PointF(2034.8100f, 63.1100f));
        path1.curveToPoints(new PointF(2063.6400f, 115.2900f), new PointF(2051.5700f, 86.2300f), new PointF(2059.1200f, 100.2400f));
        path1.curveToPoints(new PointF(2070.8700f, 145.1200f), new PointF(2066.5500f, 125.1100f), new PointF(2068.7100f, 135.1200f));
        // Last segment of the corner. Its first inner point, at x 2074.19, lies beyond both its
        // start (2070.87) and its end (2073.35), so the curve bulges slightly outward before
        // settling on x 2073.35. That inner point is the largest x in the outer contour, still
        // below the 2075 design width.
        path1.curveToPoints(new PointF(2073.3500f, 193.3300f), new PointF(2074.1900f, 160.9900f), new PointF(2073.1900f, 177.2500f));
        // Straight right edge at x 2073.35, again with inner points at thirds: (1882.75 - 193.33)
        // / 3 = 563.14, which gives 756.47 and 1319.61. All four points share the same x, so the
        // edge is exactly vertical.
        path1.curveToPoints(new PointF(2073.3500f, 1882.7500f), new PointF(2073.3500f, 756.4700f), new PointF(2073.3500f, 1319.6100f));
        // The bottom-right corner takes six segments from (2073.35, 1882.75) down and left to
        // (1902.67, 2073.35), where the bottom edge begins. Its intermediate points are not a
        // reflection of the top-right corner's, for example (2041.77, 2001.84) here.
        path1.curveToPoints(new PointF(2070.6400f, 1930.6800f), new PointF(2073.2400f, 1898.7500f), new PointF(2074.0900f, 1914.9300f));
        path1.curveToPoints(new PointF(2059.3500f, 1971.3200f), new PointF(2067.5300f, 1944.3900f), new PointF(2064.8400f, 1958.3100f));
        path1.curveToPoints(new PointF(2041.7700f, 2001.8400f), new PointF(2054.8100f, 1982.1900f), new PointF(2048.7500f, 1992.3700f));
        path1.curveToPoints(new PointF(2016.9100f, 2030.1200f), new PointF(2034.4300f, 2012.0400f), new PointF(2026.5900f, 2022.0300f));
        path1.curveToPoints(new PointF(1957.5300f, 2064.1900f), new PointF(1999.2900f, 2044.7600f), new PointF(1979.8400f, 2058.0100f));
        path1.curveToPoints(new PointF(1902.6700f, 2073.3500f), new PointF(1939.6000f, 2068.9200f), new PointF(1921.3700f, 2073.7100f));
        // Straight bottom edge running right to left at y 2073.35. The span is 1902.67 - 171.95 =
        // 1730.72 and a third is 576.91, so the inner points sit at 1325.76 and 748.85. The
        // contour runs left here after running right along the top, so it keeps one turning
        // direction all the way round.
        path1.curveToPoints(new PointF(171.9500f, 2073.3500f), new PointF(1325.7600f, 2073.3500f), new PointF(748.8500f, 2073.3500f));
        // The bottom-left corner takes seven segments from (171.95, 2073.35) to (1.32, 1882.69),
        // passing for example (87.36, 2051.37) and (32.35, 2001.08). One inner point of the last
        // of these reaches x 0.57, the smallest x in the contour.
        path1.curveToPoints(new PointF(130.0900f, 2067.4900f), new PointF(157.7700f, 2073.5900f), new PointF(143.7700f, 2070.9600f));
        path1.curveToPoints(new PointF(87.3600f, 2051.3700f), new PointF(115.1500f, 2064.3100f), new PointF(100.5500f, 2059.1900f));
        path1.curveToPoints(new PointF(59.2500f, 2031.3700f), new PointF(77.4700f, 2045.4900f), new PointF(68.1700f, 2038.6300f));
        path1.curveToPoints(new PointF(32.3500f, 2001.0800f), new PointF(48.6500f, 2022.8500f), new PointF(40.2100f, 2012.0700f));
        path1.curveToPoints(new PointF(10.7500f, 1958.4300f), new PointF(22.8900f, 1988.1700f), new PointF(15.2300f, 1973.8300f));
        path1.curveToPoints(new PointF(3.6100f, 1928.6300f), new PointF(7.9200f, 1948.6000f), new PointF(5.7200f, 1938.6100f));
        path1.curveToPoints(new PointF(1.3200f, 1882.6900f), new PointF(0.5700f, 1913.4900f), new PointF(1.4400f, 1898.0100f));
        // Straight left edge at x 1.32, running upward. The span is 1882.69 - 170.61 = 1712.08 and
        // a third is 570.69, so the inner points are 1312.00 and 741.31, counted up from the start
        // of the edge.
        path1.curveToPoints(new PointF(1.3200f, 170.6100f), new PointF(1.3200f, 1312.0000f), new PointF(1.3200f, 741.3100f));
        path1.curveToPoints(new PointF(10.4100f, 117.3700f), new PointF(1.1600f, 152.4700f), new PointF(5.8500f, 134.7900f));
        path1.curveToPoints(new PointF(44.4700f, 57.8700f), new PointF(16.5300f, 95.0000f), new PointF(29.8300f, 75.5100f));
        path1.curveToPoints(new PointF(73.5700f, 32.3500f), new PointF(52.7600f, 47.8800f), new PointF(63.0800f, 39.8800f));
        path1.curveToPoints(new PointF(122.7500f, 8.9300f), new PointF(88.2800f, 21.5100f), new PointF(104.9600f, 13.2500f));
        // The top-left corner ends exactly where the contour started, (154.08, 2.37), so the outer
        // contour is already closed geometrically before closeShape is called.
        path1.curveToPoints(new PointF(154.0800f, 2.3700f), new PointF(133.1300f, 6.5100f), new PointF(143.4700f, 3.6900f));
        // Ends the outer contour. The next moveToPoint opens a second contour in the same
        // StyledPath, so one setFillColor call later colors both.
        path1.closeShape();
        // Inner contour, the hole of the band, traced in the opposite turning direction to the
        // outer one. From the top-left it goes down the left side, right along the bottom, up the
        // right side and back left along the top. A nested contour of opposite direction leaves
        // its inside unfilled under both the nonzero and the even-odd fill rule, so which rule
        // applies does not change the result here.
        path1.moveToPoint(new PointF(154.0100f, 38.2100f));
        path1.curveToPoints(new PointF(65.6500f, 88.2700f), new PointF(119.4500f, 42.3500f), new PointF(87.0500f, 60.8700f));
        path1.curveToPoints(new PointF(37.3300f, 170.6900f), new PointF(47.3200f, 111.5100f), new PointF(36.9300f, 141.0400f));
        // Inner left edge at x 37.33. The span is 1889.31 - 170.69 = 1718.62 and a third is
        // 572.87, which gives 743.56 and 1316.44. The edge sits 36.01 to the right of the outer
        // left edge at x 1.32.
        path1.curveToPoints(new PointF(37.3300f, 1889.3100f), new PointF(37.3300f, 743.5600f), new PointF(37.3300f, 1316.4400f));
        path1.curveToPoints(new PointF(38.7100f, 1924.0300f), new PointF(37.4800f, 1900.8800f), new PointF(36.7600f, 1912.5600f));
        path1.curveToPoints(new PointF(54.9500f, 1970.5900f), new PointF(41.1100f, 1940.3900f), new PointF(46.6900f, 1956.2500f));
        // The bottom-left inner corner is one long cubic from (54.95, 1970.59) to (169.33,
        // 2037.31). Its inner points (77.83, 2010.84) and (122.85, 2037.72) bend it round, the
        // second reaching 0.41 past the bottom edge's y of 2037.31.
        path1.curveToPoints(new PointF(169.3300f, 2037.3100f), new PointF(77.8300f, 2010.8400f), new PointF(122.8500f, 2037.7200f));
        // Inner bottom edge: from x 169.33 to 1890.61 the y values stay between 2037.31 and
        // 2037.36, a straight line within 0.05 units. The inner points at 743.09 and 1316.85 are
        // the thirds of the 1721.28 span.
        path1.curveToPoints(new PointF(1890.6100f, 2037.3300f), new PointF(743.0900f, 2037.3600f), new PointF(1316.8500f, 2037.3200f));
        path1.curveToPoints(new PointF(1926.7100f, 2035.5300f), new PointF(1902.6500f, 2037.2400f), new PointF(1914.8100f, 2037.8300f));
        path1.curveToPoints(new PointF(2013.0000f, 1981.0400f), new PointF(1961.2300f, 2029.8300f), new PointF(1992.8800f, 2009.6100f));
        path1.curveToPoints(new PointF(2037.3300f, 1902.6700f), new PointF(2029.1500f, 1958.3900f), new PointF(2037.9300f, 1930.5100f));
        // Inner right edge running up at x 2037.33. The second inner point is at 2037.32, a 0.01
        // difference that leaves the edge visually vertical.
        path1.curveToPoints(new PointF(2037.3300f, 176.0000f), new PointF(2037.3300f, 1327.1100f), new PointF(2037.3200f, 751.5500f));
        path1.curveToPoints(new PointF(2032.1100f, 133.0900f), new PointF(2037.7200f, 161.5300f), new PointF(2036.3100f, 146.9700f));
        // The inner top-right corner is a single wide cubic from (2032.11, 133.09) to (1942.79,
        // 42.91), unlike the outer top-right corner, which is split into six segments.
        path1.curveToPoints(new PointF(1942.7900f, 42.9100f), new PointF(2019.9900f, 90.5600f), new PointF(1985.1700f, 55.4700f));
        path1.curveToPoints(new PointF(1900.0400f, 37.3300f), new PointF(1928.9600f, 38.6500f), new PointF(1914.4700f, 36.9500f));
        // Inner top edge, right to left at y 37.33. The span is 1900.04 - 172.00 = 1728.04 and a
        // third is about 576.01, which gives about 1324.03 and 748.01.
        path1.curveToPoints(new PointF(172.0000f, 37.3300f), new PointF(1324.0300f, 37.3300f), new PointF(748.0100f, 37.3300f));
        // Closes the inner contour on its start, (154.01, 38.21). path8 begins with this same
        // contour traced the other way, so path8's outer edge lies exactly on this inner edge.
        path1.curveToPoints(new PointF(154.0100f, 38.2100f), new PointF(165.9900f, 37.4100f), new PointF(159.9600f, 37.3700f));
        path1.closeShape();
        // Both contours of path1 take the all-1.0 color, so the band between them is painted in
        // it. The inside of the hole is left for path8, which is filled later.
        path1.setFillColor(color);

        // Six contours share this path and one fill: a large first contour, then five smaller ones
        // starting at (494.35, 1100.96), (1174.52, 1286.80), (825.72, 1287.85), (1117.79, 1304.80)
        // and (784.56, 1380.64). path8 retraces the first in reverse as one of its own contours,
        // and path9 to path13 are built on the other five. Edits here therefore need matching
        // edits in those paths.
        StyledPath path2 = new StyledPath();
        // Start of the first contour, near its top-left. The contour is long and winds back on
        // itself several times. Its points span x from about 323 to 1620 and y from about 321 to
        // 1754.
        path2.moveToPoint(new PointF(837.9200f, 327.4900f));
        path2.curveToPoints(new PointF(921.2900f, 321.3600f), new PointF(865.2300f, 321.3200f), new PointF(893.4400f, 321.2700f));
        path2.curveToPoints(new PointF(1083.9700f, 333.5700f), new PointF(975.7100f, 322.2700f), new PointF(1029.9500f, 327.3300f));
        path2.curveToPoints(new PointF(1251.2800f, 359.0800f), new PointF(1140.0100f, 340.1300f), new PointF(1195.8300f, 348.6800f));
        path2.curveToPoints(new PointF(1372.3300f, 387.7700f), new PointF(1292.0100f, 366.8900f), new PointF(1332.6800f, 375.5200f));
        path2.curveToPoints(new PointF(1424.0400f, 409.1700f), new PointF(1390.0800f, 393.4900f), new PointF(1407.9500f, 399.5900f));
        path2.curveToPoints(new PointF(1441.6000f, 428.7600f), new PointF(1431.5100f, 413.8300f), new PointF(1439.5200f, 419.6700f));
        path2.curveToPoints(new PointF(1441.6100f, 467.8700f), new PointF(1444.8000f, 441.5600f), new PointF(1443.3100f, 454.9600f));
        path2.curveToPoints(new PointF(1427.7500f, 525.2100f), new PointF(1438.6400f, 487.3300f), new PointF(1433.6700f, 506.4500f));
        // The right side descends from (1441.61, 467.87) toward (1064.11, 1047.61) in one short
        // segment of about 59 units and then four longer ones of roughly 125 to 176 units.
        path2.curveToPoints(new PointF(1357.2700f, 685.0800f), new PointF(1410.0900f, 580.8500f), new PointF(1385.2300f, 633.9500f));
        path2.curveToPoints(new PointF(1265.1700f, 826.5700f), new PointF(1329.8400f, 734.2400f), new PointF(1299.9300f, 782.2100f));
        path2.curveToPoints(new PointF(1149.2900f, 959.9200f), new PointF(1228.7600f, 872.8900f), new PointF(1189.3300f, 916.7300f));
        path2.curveToPoints(new PointF(1064.1100f, 1047.6100f), new PointF(1121.2700f, 989.5100f), new PointF(1093.3100f, 1019.1700f));
        // Here the outline turns back. After reaching (1064.11, 1047.61) it steps to (1042.71,
        // 1013.16), about 21 left and 34 up, and then heads up and right to (1233.95, 812.61). The
        // outward run and this return run lie side by side and form a strip.
        path2.curveToPoints(new PointF(1042.7100f, 1013.1600f), new PointF(1057.1200f, 1036.0400f), new PointF(1049.7900f, 1024.6800f));
        path2.curveToPoints(new PointF(1233.9500f, 812.6100f), new PointF(1108.0300f, 947.8700f), new PointF(1174.7600f, 883.6500f));
        path2.curveToPoints(new PointF(1280.2500f, 749.5200f), new PointF(1250.6700f, 792.5600f), new PointF(1266.0400f, 771.4100f));
        path2.curveToPoints(new PointF(1368.3100f, 589.6700f), new PointF(1313.7300f, 698.6700f), new PointF(1343.6500f, 645.3700f));
        path2.curveToPoints(new PointF(1405.5900f, 484.2700f), new PointF(1383.2700f, 555.5200f), new PointF(1396.5300f, 520.4800f));
        // The return run heads left along y 439 to 353 toward (837.07, 361.51). It roughly
        // parallels the top run, which came the other way about 30 units above it; for example, at
        // x near 926 the top run is at y 321.36 and this run at 353.79.
        path2.curveToPoints(new PointF(1411.3500f, 439.3700f), new PointF(1408.9700f, 469.5600f), new PointF(1412.5300f, 454.5700f));
        path2.curveToPoints(new PointF(1364.2800f, 419.4700f), new PointF(1397.2700f, 429.4900f), new PointF(1380.4100f, 424.8300f));
        path2.curveToPoints(new PointF(1223.3900f, 387.1100f), new PointF(1318.1300f, 405.4400f), new PointF(1270.8000f, 395.7500f));
        path2.curveToPoints(new PointF(1033.4500f, 360.8000f), new PointF(1160.4400f, 375.9300f), new PointF(1097.0700f, 367.1500f));
        path2.curveToPoints(new PointF(926.7100f, 353.7900f), new PointF(997.9600f, 357.3300f), new PointF(962.3600f, 354.6800f));
        path2.curveToPoints(new PointF(858.6300f, 355.9900f), new PointF(904.0000f, 353.3900f), new PointF(881.2000f, 353.2100f));
        path2.curveToPoints(new PointF(837.0700f, 361.5100f), new PointF(851.2500f, 356.9600f), new PointF(843.8100f, 358.2500f));
        // The outline now runs down on the inner side, with x between about 799 and 872, from y
        // 361 to 670, before swinging out to the lower right. The final ascent of the contour, at
        // x 799 to 837, runs alongside it to the left.
        path2.curveToPoints(new PointF(831.3900f, 435.4700f), new PointF(829.7900f, 385.4100f), new PointF(831.3600f, 410.7900f));
        path2.curveToPoints(new PointF(849.0900f, 577.4900f), new PointF(833.1600f, 483.1900f), new PointF(839.8300f, 530.6400f));
        path2.curveToPoints(new PointF(862.9200f, 637.1600f), new PointF(853.2800f, 597.4700f), new PointF(857.7200f, 617.4100f));
        path2.curveToPoints(new PointF(869.0700f, 660.2500f), new PointF(864.8000f, 644.8900f), new PointF(867.0400f, 652.5500f));
        path2.curveToPoints(new PointF(871.7300f, 669.6300f), new PointF(869.9900f, 663.3600f), new PointF(870.9100f, 666.4800f));
        path2.curveToPoints(new PointF(923.2700f, 811.6900f), new PointF(885.7300f, 718.0500f), new PointF(902.6000f, 765.6900f));
        path2.curveToPoints(new PointF(1037.5300f, 1034.9100f), new PointF(957.2300f, 888.1300f), new PointF(997.2000f, 961.6900f));
        path2.curveToPoints(new PointF(1156.0000f, 1250.9200f), new PointF(1077.2300f, 1106.8000f), new PointF(1118.0100f, 1178.1100f));
        // From (1156.00, 1250.92) the outline jumps right to (1407.27, 1143.52) and doubles back
        // to (1212.28, 993.04). The next segments form a thin spike pointing up and to the left,
        // and the tiny steps through (1203.27, 983.91) and (1208.04, 980.41) round its tip.
        path2.curveToPoints(new PointF(1407.2700f, 1143.5200f), new PointF(1242.2800f, 1221.5600f), new PointF(1327.3600f, 1187.6000f));
        path2.curveToPoints(new PointF(1212.2800f, 993.0400f), new PointF(1347.4400f, 1087.0700f), new PointF(1281.1900f, 1037.8000f));
        path2.curveToPoints(new PointF(1203.2700f, 983.9100f), new PointF(1208.8000f, 990.5700f), new PointF(1205.0100f, 987.9500f));
        path2.curveToPoints(new PointF(1208.0400f, 980.4100f), new PointF(1201.9500f, 980.7500f), new PointF(1205.7900f, 979.9500f));
        path2.curveToPoints(new PointF(1231.6100f, 992.2900f), new PointF(1216.9300f, 981.8300f), new PointF(1224.1100f, 987.7700f));
        path2.curveToPoints(new PointF(1423.5200f, 1134.2900f), new PointF(1298.6800f, 1035.2300f), new PointF(1363.3500f, 1082.0800f));
        // At (1486.01, 1093.77) and (1512.33, 1142.76) the outline makes a small hook before the
        // wide lower-right lobe. That lobe reaches the end point (1610.56, 1377.48), and the next
        // segment has an inner point at x 1619.48, the largest x in this contour.
        path2.curveToPoints(new PointF(1486.0100f, 1093.7700f), new PointF(1444.9900f, 1121.8000f), new PointF(1465.9300f, 1108.3900f));
        path2.curveToPoints(new PointF(1512.3300f, 1142.7600f), new PointF(1495.6400f, 1109.6100f), new PointF(1504.4300f, 1125.9900f));
        path2.curveToPoints(new PointF(1462.6900f, 1169.9200f), new PointF(1496.0300f, 1152.2500f), new PointF(1479.4700f, 1161.2800f));
        // Lower-right lobe through (1556.35, 1274.39), (1610.56, 1377.48), (1607.80, 1455.88) and
        // (1560.00, 1498.57). These form a rounded bulge whose right side stays between x 1607 and
        // 1620.
        path2.curveToPoints(new PointF(1556.3500f, 1274.3900f), new PointF(1496.5500f, 1202.2400f), new PointF(1528.6100f, 1236.6300f));
        path2.curveToPoints(new PointF(1610.5600f, 1377.4800f), new PointF(1579.1900f, 1305.8700f), new PointF(1599.8000f, 1339.8300f));
        path2.curveToPoints(new PointF(1607.8000f, 1455.8800f), new PointF(1617.7300f, 1402.9300f), new PointF(1619.4800f, 1431.4500f));
        path2.curveToPoints(new PointF(1560.0000f, 1498.5700f), new PointF(1598.5500f, 1475.9600f), new PointF(1580.0700f, 1490.2800f));
        path2.curveToPoints(new PointF(1470.6400f, 1513.8300f), new PointF(1531.8100f, 1510.3100f), new PointF(1500.9100f, 1513.4100f));
        // (1252.51, 1477.44) is a notch. The outline comes left to it along y 1494 to 1514 and
        // then turns downward to (1274.61, 1573.31), so the lower edge continues on a lower level.
        path2.curveToPoints(new PointF(1319.6800f, 1494.8700f), new PointF(1419.7500f, 1514.0500f), new PointF(1369.2100f, 1505.9600f));
        path2.curveToPoints(new PointF(1252.5100f, 1477.4400f), new PointF(1297.1100f, 1489.7600f), new PointF(1274.7200f, 1483.8900f));
        path2.curveToPoints(new PointF(1274.6100f, 1573.3100f), new PointF(1261.9700f, 1508.8500f), new PointF(1269.3700f, 1540.9200f));
        path2.curveToPoints(new PointF(1280.9500f, 1655.9100f), new PointF(1278.9700f, 1600.6100f), new PointF(1281.6000f, 1628.2300f));
        path2.curveToPoints(new PointF(1272.8400f, 1714.3700f), new PointF(1280.9200f, 1675.6100f), new PointF(1278.9300f, 1695.5500f));
        path2.curveToPoints(new PointF(1256.1300f, 1738.8300f), new PointF(1269.5500f, 1723.7100f), new PointF(1265.0900f, 1733.6800f));
        path2.curveToPoints(new PointF(1217.9300f, 1749.7300f), new PointF(1244.4900f, 1745.4700f), new PointF(1231.0300f, 1747.8000f));
        // Bottom run, right to left from (1217.93, 1749.73) to (639.88, 1654.77). The largest y in
        // the contour is the inner point (1187.27, 1753.67) on the first segment here.
        path2.curveToPoints(new PointF(1125.4300f, 1752.1100f), new PointF(1187.2700f, 1753.6700f), new PointF(1156.2500f, 1753.1900f));
        path2.curveToPoints(new PointF(941.1600f, 1734.2700f), new PointF(1063.7300f, 1749.4500f), new PointF(1002.2900f, 1742.6900f));
        path2.curveToPoints(new PointF(759.9500f, 1701.0000f), new PointF(880.3600f, 1725.4800f), new PointF(819.7500f, 1715.0700f));
        path2.curveToPoints(new PointF(670.4400f, 1673.5100f), new PointF(729.6300f, 1693.6100f), new PointF(699.2400f, 1685.6900f));
        path2.curveToPoints(new PointF(639.8800f, 1654.7700f), new PointF(659.5500f, 1668.6300f), new PointF(648.3500f, 1663.4300f));
        path2.curveToPoints(new PointF(631.6000f, 1637.5100f), new PointF(635.1300f, 1650.2000f), new PointF(633.4100f, 1643.6100f));
        path2.curveToPoints(new PointF(631.1900f, 1632.3700f), new PointF(631.4400f, 1635.7700f), new PointF(631.3100f, 1634.0700f));
        // Straight one-unit step left from (631.19, 1632.37) to (630.19, 1632.73). It is followed
        // by a curve up to (630.16, 1597.69) and another straight step to (631.07, 1598.32). path8
        // repeats these points in reverse, including both straight steps, so the two paths share
        // this edge exactly. Turning either step into a curve in only one of them would make the
        // shared edge differ.
        path2.lineToPoint(new PointF(630.1900f, 1632.7300f));
        path2.curveToPoints(new PointF(630.1600f, 1597.6900f), new PointF(628.8800f, 1621.0900f), new PointF(629.2100f, 1609.3500f));
        path2.lineToPoint(new PointF(631.0700f, 1598.3200f));
        path2.curveToPoints(new PointF(647.5700f, 1523.1100f), new PointF(633.1500f, 1572.6700f), new PointF(639.8500f, 1547.5900f));
        path2.curveToPoints(new PointF(709.7600f, 1389.3500f), new PointF(662.9100f, 1476.2500f), new PointF(684.4100f, 1431.5600f));
        // (709.76, 1389.35) to (476.24, 1385.17) is a leftward run, the lower edge of the left
        // lobe. The lobe's farthest left is in the inner points 323.37 and 324.40 of the segment
        // that follows (330.32, 1302.53).
        path2.curveToPoints(new PointF(476.2400f, 1385.1700f), new PointF(632.1100f, 1395.6800f), new PointF(553.3900f, 1397.9100f));
        path2.curveToPoints(new PointF(369.2500f, 1348.1500f), new PointF(439.0300f, 1378.5900f), new PointF(401.3300f, 1368.8500f));
        path2.curveToPoints(new PointF(330.3200f, 1302.5300f), new PointF(352.3600f, 1337.0700f), new PointF(337.3500f, 1321.8100f));
        path2.curveToPoints(new PointF(330.7900f, 1244.3100f), new PointF(323.3700f, 1283.8800f), new PointF(324.4000f, 1262.9700f));
        // Upper edge of the left lobe, from (372.23, 1178.73) back up and right to (521.65,
        // 1066.16). Together with the lower run, the lobe spans y from about 1066 to 1398.
        path2.curveToPoints(new PointF(372.2300f, 1178.7300f), new PointF(339.1900f, 1219.5500f), new PointF(354.8500f, 1197.9900f));
        path2.curveToPoints(new PointF(460.4900f, 1104.4100f), new PointF(398.2500f, 1150.2400f), new PointF(428.7900f, 1126.2400f));
        path2.curveToPoints(new PointF(521.6500f, 1066.1600f), new PointF(480.3300f, 1090.8100f), new PointF(500.8100f, 1078.1700f));
        // (521.65, 1066.16) to (420.84, 956.09) to (448.89, 908.16) forms a thin loop reaching up
        // and left. The outline then comes back right along a parallel track to (560.13, 1044.99).
        path2.curveToPoints(new PointF(420.8400f, 956.0900f), new PointF(485.3100f, 1032.1300f), new PointF(450.6800f, 996.0300f));
        path2.curveToPoints(new PointF(448.8900f, 908.1600f), new PointF(430.1900f, 940.1100f), new PointF(439.5700f, 924.1500f));
        path2.curveToPoints(new PointF(560.1300f, 1044.9900f), new PointF(477.4100f, 960.0000f), new PointF(517.8500f, 1004.0800f));
        path2.curveToPoints(new PointF(845.5700f, 926.7900f), new PointF(651.4700f, 997.0700f), new PointF(747.7600f, 959.2100f));
        // Small turn at the right end of a long arm. The outline reaches (845.57, 926.79), steps
        // to (853.37, 926.64) and (853.05, 934.53), then runs back left to (569.63, 1053.95). The
        // arm is about 8 units wide at its tip.
        path2.curveToPoints(new PointF(853.3700f, 926.6400f), new PointF(848.0700f, 926.0300f), new PointF(851.0400f, 924.7600f));
        path2.curveToPoints(new PointF(853.0500f, 934.5300f), new PointF(856.2500f, 928.3500f), new PointF(857.0300f, 933.6500f));
        path2.curveToPoints(new PointF(569.6300f, 1053.9500f), new PointF(755.6300f, 966.6300f), new PointF(659.5600f, 1004.2500f));
        // From (569.63, 1053.95) the outline runs down and right to (823.44, 1241.25) and then up
        // to (998.32, 1063.37), a V whose lowest point is near (823, 1241).
        path2.curveToPoints(new PointF(823.4400f, 1241.2500f), new PointF(646.9300f, 1125.5700f), new PointF(733.3200f, 1186.8700f));
        path2.curveToPoints(new PointF(998.3200f, 1063.3700f), new PointF(879.6500f, 1179.9600f), new PointF(939.0300f, 1121.6700f));
        path2.curveToPoints(new PointF(1017.5700f, 1092.7600f), new PointF(1004.6800f, 1073.2100f), new PointF(1011.2800f, 1082.8800f));
        path2.curveToPoints(new PointF(890.0100f, 1219.3300f), new PointF(974.5600f, 1134.4500f), new PointF(932.0500f, 1176.6700f));
        path2.curveToPoints(new PointF(852.5200f, 1258.4800f), new PointF(877.2500f, 1232.1300f), new PointF(865.1100f, 1245.5200f));
        // From (852.52, 1258.48) the outline goes right to (875.67, 1271.67) and (948.72,
        // 1310.67), the lowest point of this stretch, then up to (1098.85, 1269.47) and (1124.71,
        // 1261.29). path8 takes a different route across this stretch.
        path2.curveToPoints(new PointF(875.6700f, 1271.6700f), new PointF(860.2100f, 1262.9200f), new PointF(867.9200f, 1267.3200f));
        path2.curveToPoints(new PointF(948.7200f, 1310.6700f), new PointF(899.7500f, 1285.1700f), new PointF(924.1100f, 1298.1700f));
        path2.curveToPoints(new PointF(1098.8500f, 1269.4700f), new PointF(999.2800f, 1298.9200f), new PointF(1049.3100f, 1284.9200f));
        path2.curveToPoints(new PointF(1124.7100f, 1261.2900f), new PointF(1107.4900f, 1266.8000f), new PointF(1116.1100f, 1264.0800f));
        // Last long stretch. From (1124.71, 1261.29) the outline climbs up and left through
        // (956.67, 954.08), (837.03, 666.04) and (799.23, 422.60) toward the start. It forms the
        // left side that the inner descent runs alongside.
        path2.curveToPoints(new PointF(956.6700f, 954.0800f), new PointF(1070.2800f, 1158.0300f), new PointF(1011.0500f, 1057.3700f));
        path2.curveToPoints(new PointF(888.2800f, 813.0700f), new PointF(932.3900f, 907.8100f), new PointF(908.9900f, 861.0500f));
        path2.curveToPoints(new PointF(837.0300f, 666.0400f), new PointF(867.4900f, 765.4500f), new PointF(850.7700f, 716.1300f));
        path2.curveToPoints(new PointF(803.4300f, 493.4500f), new PointF(821.5700f, 609.4500f), new PointF(809.8900f, 551.7700f));
        path2.curveToPoints(new PointF(799.2300f, 422.6000f), new PointF(801.0500f, 469.9100f), new PointF(799.0400f, 446.2900f));
        path2.curveToPoints(new PointF(804.7900f, 359.6800f), new PointF(799.0500f, 401.5300f), new PointF(799.9300f, 380.2500f));
        path2.curveToPoints(new PointF(815.7900f, 337.0700f), new PointF(806.9700f, 351.6000f), new PointF(809.4500f, 342.9300f));
        // Returns exactly to the start, (837.92, 327.49), so the first contour is closed on its
        // own start before closeShape.
        path2.curveToPoints(new PointF(837.9200f, 327.4900f), new PointF(822.0800f, 331.8400f), new PointF(830.1600f, 329.5300f));
        path2.closeShape();
        // Second contour, a closed lobe spanning x from about 383 to 797 and y from about 1076 to
        // 1352. path9 lists the same end points in the opposite order, with each segment's two
        // inner points swapped, so path9 traces this exact curve.
        path2.moveToPoint(new PointF(494.3500f, 1100.9600f));
        path2.curveToPoints(new PointF(410.5100f, 1178.6300f), new PointF(463.3500f, 1123.1900f), new PointF(433.4500f, 1147.8900f));
        path2.curveToPoints(new PointF(385.3200f, 1234.6500f), new PointF(398.3300f, 1195.2100f), new PointF(388.1900f, 1214.0400f));
        path2.curveToPoints(new PointF(396.5600f, 1284.7600f), new PointF(382.8000f, 1251.9700f), new PointF(386.5900f, 1270.2900f));
        path2.curveToPoints(new PointF(440.9500f, 1320.3600f), new PointF(407.4300f, 1300.7200f), new PointF(423.8100f, 1312.0000f));
        path2.curveToPoints(new PointF(518.4700f, 1343.4900f), new PointF(465.3600f, 1332.1500f), new PointF(491.8700f, 1338.8400f));
        path2.curveToPoints(new PointF(634.7200f, 1351.8300f), new PointF(556.8400f, 1350.0100f), new PointF(595.8400f, 1352.0000f));
        path2.curveToPoints(new PointF(734.7900f, 1346.4800f), new PointF(668.1300f, 1351.6000f), new PointF(701.5200f, 1349.7100f));
        path2.curveToPoints(new PointF(740.4100f, 1341.7100f), new PointF(737.6700f, 1346.6100f), new PointF(738.8300f, 1343.5500f));
        path2.curveToPoints(new PointF(797.1300f, 1270.6900f), new PointF(757.7900f, 1316.8700f), new PointF(777.2400f, 1293.5500f));
        path2.curveToPoints(new PointF(532.2000f, 1075.8900f), new PointF(703.5200f, 1213.4800f), new PointF(613.5900f, 1149.6400f));
        path2.curveToPoints(new PointF(494.3500f, 1100.9600f), new PointF(519.3500f, 1083.8800f), new PointF(506.6800f, 1092.2000f));
        path2.closeShape();
        // Third contour, spanning x from about 1174 to 1547 and y from about 1180 to 1454. path10
        // traces it in reverse with swapped inner points, so it covers the same area.
        path2.moveToPoint(new PointF(1174.5200f, 1286.8000f));
        path2.curveToPoints(new PointF(1235.6500f, 1424.8400f), new PointF(1196.9900f, 1331.8500f), new PointF(1218.2100f, 1377.5900f));
        path2.curveToPoints(new PointF(1383.0300f, 1452.2300f), new PointF(1283.8800f, 1438.0700f), new PointF(1333.0800f, 1448.5600f));
        path2.curveToPoints(new PointF(1472.2000f, 1447.3300f), new PointF(1412.7600f, 1454.2400f), new PointF(1443.0100f, 1454.0300f));
        path2.curveToPoints(new PointF(1527.5100f, 1418.1700f), new PointF(1492.6100f, 1442.5100f), new PointF(1513.1300f, 1433.9900f));
        path2.curveToPoints(new PointF(1546.0900f, 1359.9600f), new PointF(1541.7500f, 1402.6000f), new PointF(1547.3700f, 1380.7100f));
        path2.curveToPoints(new PointF(1521.1300f, 1282.9600f), new PointF(1544.4700f, 1332.6700f), new PointF(1533.9500f, 1306.7900f));
        path2.curveToPoints(new PointF(1443.3700f, 1179.6700f), new PointF(1500.3500f, 1245.0000f), new PointF(1472.8300f, 1211.1900f));
        path2.curveToPoints(new PointF(1174.5200f, 1286.8000f), new PointF(1356.7200f, 1222.3200f), new PointF(1266.1700f, 1256.5600f));
        path2.closeShape();
        
        // Fourth contour, a small shape between (781.17, 1341.23) and (888.95, 1323.57). path11
        // shares its start and its points (848.61, 1301.08), (818.16, 1336.08) and (781.17,
        // 1341.23). However, path11 goes directly from (848.61, 1301.08) to (818.16, 1336.08)
        // without visiting (888.95, 1323.57), so the part reaching toward x 889 lies inside this
        // contour but outside path11.
        path2.moveToPoint(new PointF(825.7200f, 1287.8500f));
        path2.curveToPoints(new PointF(781.1700f, 1341.2300f), new PointF(810.4500f, 1305.2800f), new PointF(795.3600f, 1322.8800f));
        path2.curveToPoints(new PointF(818.1600f, 1336.0800f), new PointF(793.5500f, 1339.7700f), new PointF(805.8400f, 1337.8500f));
        path2.curveToPoints(new PointF(888.9500f, 1323.5700f), new PointF(841.8300f, 1332.3500f), new PointF(865.4400f, 1328.2300f));
        path2.curveToPoints(new PointF(848.6100f, 1301.0800f), new PointF(875.4100f, 1316.2100f), new PointF(861.9900f, 1308.6900f));
        path2.curveToPoints(new PointF(825.7200f, 1287.8500f), new PointF(840.9600f, 1296.7100f), new PointF(833.3700f, 1292.2100f));
        path2.closeShape();
        
        // Fifth contour. path12 shares its start, (1142.97, 1296.95), (1196.45, 1413.21) and the
        // short pieces near (1163, 1401). path12 then returns in small steps along x 1141 to 1160
        // instead of bulging left through (1003.19, 1337.20). The left part of this contour, out
        // to x about 1003, therefore lies outside path12.
        path2.moveToPoint(new PointF(1117.7900f, 1304.8000f));
        path2.curveToPoints(new PointF(1003.1900f, 1337.2000f), new PointF(1079.8000f, 1316.3500f), new PointF(1041.6700f, 1327.4300f));
        path2.curveToPoints(new PointF(1163.8700f, 1402.4000f), new PointF(1055.6100f, 1361.5700f), new PointF(1109.0700f, 1383.9300f));
        // A straight step of about 1.5 units inside a chain of curves: (1163.87, 1402.40) to
        // (1163.19, 1401.09), then a curve back to (1164.33, 1402.96).
        path2.lineToPoint(new PointF(1163.1900f, 1401.0900f));
        path2.curveToPoints(new PointF(1164.3300f, 1402.9600f), new PointF(1163.4800f, 1401.5600f), new PointF(1164.0400f, 1402.4900f));
        path2.curveToPoints(new PointF(1196.4500f, 1413.2100f), new PointF(1175.1300f, 1406.0400f), new PointF(1185.6500f, 1410.0500f));
        path2.curveToPoints(new PointF(1142.9700f, 1296.9500f), new PointF(1180.2900f, 1373.7200f), new PointF(1162.4300f, 1334.9200f));
        path2.curveToPoints(new PointF(1117.7900f, 1304.8000f), new PointF(1134.5900f, 1299.5900f), new PointF(1126.1700f, 1302.1700f));
        path2.closeShape();
        
        // Sixth contour. It runs from (784.56, 1380.64) down the left via (677.05, 1538.39), along
        // the bottom through (920.68, 1698.33), up the right to (1184.91, 1455.95), and back left
        // through (942.51, 1351.83). path13 uses the left, bottom and right runs in reverse but
        // returns along an inner route. It therefore covers only the band between those routes and
        // leaves the middle of this contour uncovered.
        path2.moveToPoint(new PointF(784.5600f, 1380.6400f));
        // (750.64, 1385.07) is shared with path13, which starts there. path13's first segment, to
        // (784.56, 1380.64), is this segment reversed.
        path2.curveToPoints(new PointF(750.6400f, 1385.0700f), new PointF(773.2700f, 1382.2700f), new PointF(761.9300f, 1383.5300f));
        path2.curveToPoints(new PointF(677.0500f, 1538.3900f), new PointF(720.1500f, 1432.9900f), new PointF(694.1100f, 1484.0800f));
        path2.curveToPoints(new PointF(669.0700f, 1567.8000f), new PointF(674.1300f, 1548.1100f), new PointF(671.4500f, 1557.9200f));
        path2.curveToPoints(new PointF(663.5900f, 1598.6300f), new PointF(666.9200f, 1578.0100f), new PointF(664.8400f, 1588.2500f));
        path2.curveToPoints(new PointF(663.8500f, 1632.2900f), new PointF(662.7100f, 1609.8000f), new PointF(660.7900f, 1621.2500f));
        path2.curveToPoints(new PointF(674.3100f, 1640.2400f), new PointF(665.7600f, 1636.4500f), new PointF(670.5900f, 1638.0500f));
        path2.curveToPoints(new PointF(737.8800f, 1661.8300f), new PointF(694.6100f, 1649.7700f), new PointF(716.3200f, 1655.8100f));
        path2.curveToPoints(new PointF(920.6800f, 1698.3300f), new PointF(797.9700f, 1677.8300f), new PointF(859.2400f, 1688.9500f));
        path2.curveToPoints(new PointF(1108.1300f, 1718.6900f), new PointF(982.8500f, 1707.6400f), new PointF(1045.3500f, 1715.0900f));
        path2.curveToPoints(new PointF(1203.7700f, 1718.9600f), new PointF(1139.9700f, 1720.3600f), new PointF(1171.9500f, 1721.4300f));
        path2.curveToPoints(new PointF(1235.6400f, 1712.9300f), new PointF(1214.5100f, 1717.8800f), new PointF(1225.5200f, 1716.9600f));
        path2.curveToPoints(new PointF(1244.3500f, 1698.2100f), new PointF(1241.7900f, 1710.8700f), new PointF(1242.7500f, 1703.6000f));
        path2.curveToPoints(new PointF(1246.7600f, 1611.9500f), new PointF(1250.4800f, 1669.9100f), new PointF(1249.2300f, 1640.6100f));
        path2.curveToPoints(new PointF(1229.0900f, 1514.8100f), new PointF(1243.4900f, 1579.1700f), new PointF(1237.3300f, 1546.7100f));
        path2.curveToPoints(new PointF(1223.6900f, 1494.9300f), new PointF(1227.4300f, 1508.1500f), new PointF(1225.7100f, 1501.4900f));
        path2.curveToPoints(new PointF(1223.0000f, 1491.8300f), new PointF(1223.5200f, 1494.1600f), new PointF(1223.1700f, 1492.6000f));
        path2.curveToPoints(new PointF(1216.1700f, 1469.3600f), new PointF(1220.6400f, 1484.3600f), new PointF(1218.4800f, 1476.8300f));
        path2.curveToPoints(new PointF(1214.8800f, 1465.9500f), new PointF(1215.7300f, 1468.2000f), new PointF(1215.2900f, 1467.0700f));
        path2.curveToPoints(new PointF(1184.9100f, 1455.9500f), new PointF(1204.8700f, 1462.6800f), new PointF(1194.8800f, 1459.3300f));
        path2.curveToPoints(new PointF(942.5100f, 1351.8300f), new PointF(1101.7300f, 1427.1200f), new PointF(1020.9200f, 1391.7500f));
        path2.curveToPoints(new PointF(784.5600f, 1380.6400f), new PointF(890.2700f, 1363.5200f), new PointF(837.6000f, 1373.3500f));
        path2.closeShape();
        // One setFillColor after all six contours paints them together in the all-1.0 color. The
        // darker path9 to path13, drawn later, are painted after this path over the areas they
        // retrace.
        path2.setFillColor(color);

        // Single closed contour of seventeen segments, spanning x from about 363 to 637 and y from
        // about 560 to 860. path8 repeats it as a reversed contour.
        StyledPath path3 = new StyledPath();
        path3.moveToPoint(new PointF(447.0400f, 559.9100f));
        // Segment (447.04, 559.91) to (574.83, 610.45) has inner points (492.61, 567.13) then
        // (536.92, 583.96). path8's copy runs from (574.83, 610.45) back to (447.04, 559.91) with
        // the inner points listed as (536.92, 583.96) then (492.61, 567.13). Reversing a cubic
        // this way gives the same curve, so the two outlines coincide exactly.
        path3.curveToPoints(new PointF(574.8300f, 610.4500f), new PointF(492.6100f, 567.1300f), new PointF(536.9200f, 583.9600f));
        path3.curveToPoints(new PointF(623.6100f, 664.4100f), new PointF(594.8100f, 624.4900f), new PointF(612.3700f, 642.5700f));
        // Rightmost part of path3. The inner point (636.73, 705.91) is its largest x, about 5
        // units past the end point (631.68, 726.79), so the edge bulges slightly beyond its end
        // points.
        path3.curveToPoints(new PointF(631.6800f, 726.7900f), new PointF(633.4400f, 683.4000f), new PointF(636.7300f, 705.9100f));
        path3.curveToPoints(new PointF(609.6100f, 769.6100f), new PointF(627.9900f, 742.6300f), new PointF(619.4900f, 756.8700f));
        path3.curveToPoints(new PointF(552.0700f, 808.0700f), new PointF(595.1900f, 788.1100f), new PointF(574.8900f, 802.2400f));
        path3.curveToPoints(new PointF(467.7700f, 809.5600f), new PointF(524.5600f, 815.3500f), new PointF(495.6500f, 813.4300f));
        // (467.77, 809.56) to (438.48, 859.63) to (363.29, 815.59) to (406.43, 742.00) is a notch
        // cut down and left from the main outline, with its lowest point at y 859.63.
        path3.curveToPoints(new PointF(438.4800f, 859.6300f), new PointF(458.0000f, 826.2400f), new PointF(448.2400f, 842.9300f));
        path3.curveToPoints(new PointF(363.2900f, 815.5900f), new PointF(413.4100f, 844.9500f), new PointF(388.3500f, 830.2800f));
        path3.curveToPoints(new PointF(406.4300f, 742.0000f), new PointF(377.6800f, 791.0500f), new PointF(392.0400f, 766.5200f));
        path3.curveToPoints(new PointF(481.5600f, 749.4400f), new PointF(430.8500f, 748.1600f), new PointF(456.3200f, 753.8500f));
        path3.curveToPoints(new PointF(520.2400f, 730.9100f), new PointF(495.7300f, 746.9100f), new PointF(510.2900f, 741.7700f));
        path3.curveToPoints(new PointF(536.4100f, 695.9900f), new PointF(528.8900f, 721.2800f), new PointF(535.6000f, 709.1100f));
        path3.curveToPoints(new PointF(521.1600f, 662.8400f), new PointF(537.1300f, 683.2000f), new PointF(529.9600f, 671.5200f));
        path3.curveToPoints(new PointF(462.7200f, 633.7500f), new PointF(505.2900f, 647.3900f), new PointF(484.3600f, 637.8000f));
        path3.curveToPoints(new PointF(417.2300f, 629.6900f), new PointF(447.7300f, 631.0400f), new PointF(432.4900f, 629.1600f));
        path3.curveToPoints(new PointF(408.2400f, 626.2000f), new PointF(413.8000f, 630.1100f), new PointF(411.1100f, 627.5900f));
        path3.curveToPoints(new PointF(447.0400f, 559.9100f), new PointF(421.0900f, 604.0500f), new PointF(434.1100f, 582.0000f));
        path3.closeShape();
        path3.setFillColor(color);

        // One contour of fifteen segments, spanning x from about 1397 to 1767 and y from about 634
        // to 1162. The first two segments rise to (1760.35, 633.81) and come back down to
        // (1766.95, 671.33), a tip about 38 units tall. path8 repeats the contour reversed.
        StyledPath path4 = new StyledPath();
        path4.moveToPoint(new PointF(1669.3300f, 765.4400f));
        path4.curveToPoints(new PointF(1760.3500f, 633.8100f), new PointF(1695.1600f, 718.7200f), new PointF(1724.0500f, 673.2000f));
        path4.curveToPoints(new PointF(1766.9500f, 671.3300f), new PointF(1762.5500f, 646.3200f), new PointF(1764.7100f, 658.8400f));
        path4.curveToPoints(new PointF(1652.0800f, 897.3100f), new PointF(1719.9600f, 741.8000f), new PointF(1680.5900f, 817.4900f));
        path4.curveToPoints(new PointF(1595.4100f, 1109.5600f), new PointF(1627.1300f, 966.2800f), new PointF(1610.2300f, 1037.8300f));
        path4.curveToPoints(new PointF(1590.4900f, 1117.1600f), new PointF(1595.0100f, 1112.7500f), new PointF(1592.4400f, 1114.8700f));
        path4.curveToPoints(new PointF(1550.3700f, 1161.8900f), new PointF(1577.0700f, 1132.0300f), new PointF(1563.7500f, 1146.9900f));
        // Lowest point, (1550.37, 1161.89). From here the outline turns up and left to (1484.53,
        // 1041.93) and (1396.88, 970.33), a second arm whose end is rounded by the steps through
        // (1426.64, 941.39) and (1454.63, 932.79).
        path4.curveToPoints(new PointF(1484.5300f, 1041.9300f), new PointF(1533.5500f, 1119.4000f), new PointF(1512.0100f, 1078.5300f));
        path4.curveToPoints(new PointF(1396.8800f, 970.3300f), new PointF(1461.5100f, 1011.8000f), new PointF(1433.2000f, 983.5100f));
        path4.curveToPoints(new PointF(1426.6400f, 941.3900f), new PointF(1405.2000f, 959.2300f), new PointF(1414.8900f, 948.9200f));
        path4.curveToPoints(new PointF(1454.6300f, 932.7900f), new PointF(1434.9300f, 936.0900f), new PointF(1444.6300f, 932.3100f));
        path4.curveToPoints(new PointF(1477.8700f, 942.2500f), new PointF(1463.1900f, 933.1100f), new PointF(1471.3200f, 936.8400f));
        path4.curveToPoints(new PointF(1496.8900f, 964.5500f), new PointF(1485.5600f, 948.4300f), new PointF(1490.9700f, 956.7900f));
        // (1496.89, 964.55) to (1551.45, 1045.33) to (1601.65, 908.47): the outline dips to y 1045
        // between the two arms, then climbs back toward the start.
        path4.curveToPoints(new PointF(1551.4500f, 1045.3300f), new PointF(1516.2100f, 990.6800f), new PointF(1534.8900f, 1017.3600f));
        path4.curveToPoints(new PointF(1601.6500f, 908.4700f), new PointF(1566.2000f, 999.0100f), new PointF(1583.1700f, 953.4300f));
        path4.curveToPoints(new PointF(1669.3300f, 765.4400f), new PointF(1621.8000f, 859.7100f), new PointF(1643.9500f, 811.7100f));
        path4.closeShape();
        path4.setFillColor(color);

        // A thin sliver of five segments from (646.23, 761.84) out to (824.85, 819.60) and back.
        // Near its right end the two edges pass (808.57, 804.49) and (806.77, 813.35), under 9
        // units apart. path8 repeats it reversed.
        StyledPath path5 = new StyledPath();
        path5.moveToPoint(new PointF(646.2300f, 761.8400f));
        path5.curveToPoints(new PointF(650.1300f, 755.4300f), new PointF(647.5300f, 759.7100f), new PointF(648.8300f, 757.5600f));
        path5.curveToPoints(new PointF(808.5700f, 804.4900f), new PointF(703.4300f, 770.2100f), new PointF(756.1200f, 787.0400f));
        path5.curveToPoints(new PointF(824.8500f, 819.6000f), new PointF(816.1200f, 806.2100f), new PointF(824.4400f, 810.9300f));
        path5.curveToPoints(new PointF(806.7700f, 813.3500f), new PointF(818.5300f, 818.4300f), new PointF(812.7700f, 815.4900f));
        path5.curveToPoints(new PointF(646.2300f, 761.8400f), new PointF(754.2400f, 793.3300f), new PointF(701.0300f, 774.6400f));
        path5.closeShape();
        path5.setFillColor(color);

        // Nine segments forming a horizontal strip from x about 1302 to 1608, with an upper edge
        // near y 807 to 833 and a lower edge near y 831 to 888. path8 repeats it reversed.
        StyledPath path6 = new StyledPath();
        path6.moveToPoint(new PointF(1332.2400f, 816.9700f));
        path6.curveToPoints(new PointF(1501.8800f, 810.4800f), new PointF(1388.5100f, 810.7900f), new PointF(1445.2900f, 806.8100f));
        path6.curveToPoints(new PointF(1607.9600f, 832.8900f), new PointF(1538.0000f, 813.0100f), new PointF(1574.3900f, 818.8100f));
        // (1607.96, 832.89) to (1583.33, 888.29): the strip's right end turns sharply down into a
        // tip. It then runs back left, the lower edge rising from y 888 to about 831 by x 1355.
        path6.curveToPoints(new PointF(1583.3300f, 888.2900f), new PointF(1599.4100f, 851.2100f), new PointF(1591.1600f, 869.6700f));
        path6.curveToPoints(new PointF(1536.6700f, 851.0400f), new PointF(1571.8400f, 871.6100f), new PointF(1555.0500f, 859.1900f));
        path6.curveToPoints(new PointF(1465.0400f, 832.9900f), new PointF(1514.0500f, 840.9100f), new PointF(1489.5200f, 835.9200f));
        path6.curveToPoints(new PointF(1354.7100f, 831.2300f), new PointF(1428.4300f, 828.7600f), new PointF(1391.4400f, 829.1700f));
        path6.curveToPoints(new PointF(1313.4300f, 833.8100f), new PointF(1340.9200f, 831.7200f), new PointF(1327.2000f, 833.6900f));
        path6.curveToPoints(new PointF(1305.6900f, 827.2100f), new PointF(1309.8500f, 833.9500f), new PointF(1302.1600f, 832.0400f));
        path6.curveToPoints(new PointF(1332.2400f, 816.9700f), new PointF(1312.5200f, 820.1600f), new PointF(1322.9500f, 818.4500f));
        path6.closeShape();
        path6.setFillColor(color);

        // The smallest shape: four segments with corners near (306.59, 900.29), (340.60, 842.27),
        // (427.19, 892.99) and (393.19, 951.04). Each inner point sits a third or two thirds of
        // the way between its segment's ends; for example, 306.59 + (340.60 - 306.59) / 3 =
        // 317.93. The sides are therefore straight.
        StyledPath path7 = new StyledPath();
        path7.moveToPoint(new PointF(306.5900f, 900.2900f));
        path7.curveToPoints(new PointF(340.6000f, 842.2700f), new PointF(317.9300f, 880.9600f), new PointF(329.2700f, 861.6100f));
        path7.curveToPoints(new PointF(427.1900f, 892.9900f), new PointF(369.4700f, 859.1700f), new PointF(398.3300f, 876.0700f));
        path7.curveToPoints(new PointF(393.1900f, 951.0400f), new PointF(415.8500f, 912.3300f), new PointF(404.5200f, 931.6800f));
        path7.curveToPoints(new PointF(306.5900f, 900.2900f), new PointF(364.3200f, 934.1200f), new PointF(335.4500f, 917.2100f));
        path7.closeShape();
        path7.setFillColor(color);

        // The dark base layer, with eight contours all filled by one call at the end. They are the
        // reverse of path1's inner contour, the reverse of path2's first contour with a rerouted
        // stretch, a contour with no counterpart in the lighter paths, and then reverses of path3,
        // path4, path5, path6 and path7. Because it is drawn after path1 to path7, its fill lies
        // over theirs wherever it covers them.
        StyledPath path8 = new StyledPath();
        // The same sixteen end points as path1's inner contour, listed in reverse. This contour's
        // edge therefore lies exactly on the inner edge of the band path1 paints, and it turns in
        // the same direction as path1's outer contour.
        path8.moveToPoint(new PointF(154.0100f, 38.2100f));
        path8.curveToPoints(new PointF(172.0000f, 37.3300f), new PointF(159.9600f, 37.3700f), new PointF(165.9900f, 37.4100f));
        path8.curveToPoints(new PointF(1900.0400f, 37.3300f), new PointF(748.0100f, 37.3300f), new PointF(1324.0300f, 37.3300f));
        path8.curveToPoints(new PointF(1942.7900f, 42.9100f), new PointF(1914.4700f, 36.9500f), new PointF(1928.9600f, 38.6500f));
        path8.curveToPoints(new PointF(2032.1100f, 133.0900f), new PointF(1985.1700f, 55.4700f), new PointF(2019.9900f, 90.5600f));
        path8.curveToPoints(new PointF(2037.3300f, 176.0000f), new PointF(2036.3100f, 146.9700f), new PointF(2037.7200f, 161.5300f));
        path8.curveToPoints(new PointF(2037.3300f, 1902.6700f), new PointF(2037.3200f, 751.5500f), new PointF(2037.3300f, 1327.1100f));
        path8.curveToPoints(new PointF(2013.0000f, 1981.0400f), new PointF(2037.9300f, 1930.5100f), new PointF(2029.1500f, 1958.3900f));
        path8.curveToPoints(new PointF(1926.7100f, 2035.5300f), new PointF(1992.8800f, 2009.6100f), new PointF(1961.2300f, 2029.8300f));
        path8.curveToPoints(new PointF(1890.6100f, 2037.3300f), new PointF(1914.8100f, 2037.8300f), new PointF(1902.6500f, 2037.2400f));
        path8.curveToPoints(new PointF(169.3300f, 2037.3100f), new PointF(1316.8500f, 2037.3200f), new PointF(743.0900f, 2037.3600f));
        // Bottom-left inner corner in this direction: one cubic from (169.33, 2037.31) to (54.95,
        // 1970.59), whose inner points are those of path1's matching segment in swapped order.
        path8.curveToPoints(new PointF(54.9500f, 1970.5900f), new PointF(122.8500f, 2037.7200f), new PointF(77.8300f, 2010.8400f));
        path8.curveToPoints(new PointF(38.7100f, 1924.0300f), new PointF(46.6900f, 1956.2500f), new PointF(41.1100f, 1940.3900f));
        path8.curveToPoints(new PointF(37.3300f, 1889.3100f), new PointF(36.7600f, 1912.5600f), new PointF(37.4800f, 1900.8800f));
        path8.curveToPoints(new PointF(37.3300f, 170.6900f), new PointF(37.3300f, 1316.4400f), new PointF(37.3300f, 743.5600f));
        path8.curveToPoints(new PointF(65.6500f, 88.2700f), new PointF(36.9300f, 141.0400f), new PointF(47.3200f, 111.5100f));
        path8.curveToPoints(new PointF(154.0100f, 38.2100f), new PointF(87.0500f, 60.8700f), new PointF(119.4500f, 42.3500f));
        path8.closeShape();
        // Second contour: path2's first contour in reverse, starting from the same (837.92,
        // 327.49). This first segment, to (815.79, 337.07), pairs with path2's last segment, which
        // runs from (815.79, 337.07) to (837.92, 327.49).
        path8.moveToPoint(new PointF(837.9200f, 327.4900f));
        path8.curveToPoints(new PointF(815.7900f, 337.0700f), new PointF(830.1600f, 329.5300f), new PointF(822.0800f, 331.8400f));
        path8.curveToPoints(new PointF(804.7900f, 359.6800f), new PointF(809.4500f, 342.9300f), new PointF(806.9700f, 351.6000f));
        path8.curveToPoints(new PointF(799.2300f, 422.6000f), new PointF(799.9300f, 380.2500f), new PointF(799.0500f, 401.5300f));
        path8.curveToPoints(new PointF(803.4300f, 493.4500f), new PointF(799.0400f, 446.2900f), new PointF(801.0500f, 469.9100f));
        // path2's left-side climb, traced downward here through (837.03, 666.04), (888.28, 813.07)
        // and (956.67, 954.08), with the same points and swapped inner points.
        path8.curveToPoints(new PointF(837.0300f, 666.0400f), new PointF(809.8900f, 551.7700f), new PointF(821.5700f, 609.4500f));
        path8.curveToPoints(new PointF(888.2800f, 813.0700f), new PointF(850.7700f, 716.1300f), new PointF(867.4900f, 765.4500f));
        path8.curveToPoints(new PointF(956.6700f, 954.0800f), new PointF(908.9900f, 861.0500f), new PointF(932.3900f, 907.8100f));
        path8.curveToPoints(new PointF(1124.7100f, 1261.2900f), new PointF(1011.0500f, 1057.3700f), new PointF(1070.2800f, 1158.0300f));
        path8.curveToPoints(new PointF(1098.8500f, 1269.4700f), new PointF(1116.1100f, 1264.0800f), new PointF(1107.4900f, 1266.8000f));
        // Here the route departs from path2's. path2 goes from (1098.85, 1269.47) through (948.72,
        // 1310.67) to (875.67, 1271.67). This contour instead steps up and left in short cubics to
        // (1020.63, 1125.20), crosses to (910.31, 1235.69) and reaches (875.67, 1271.67) from
        // above. The two outlines therefore bound different areas between x 875 and 1100 and y
        // 1125 and 1311.
        path8.curveToPoints(new PointF(1097.1700f, 1264.5900f), new PointF(1098.3900f, 1267.7900f), new PointF(1097.7500f, 1266.1900f));
        
        // Each of these small cubics moves only a few units; for example, (1097.17, 1264.59) to
        // (1086.99, 1246.11) is 10.18 left and 18.48 up. Their inner points lie near each chord,
        // so the chain is close to a line from (1098.85, 1269.47) to (1020.63, 1125.20).
        path8.curveToPoints(new PointF(1086.9900f, 1246.1100f), new PointF(1093.9100f, 1258.3300f), new PointF(1090.0500f, 1252.4400f));
        path8.curveToPoints(new PointF(1085.0400f, 1241.8800f), new PointF(1086.3200f, 1244.6700f), new PointF(1085.6700f, 1243.2700f));
        path8.curveToPoints(new PointF(1078.2800f, 1229.9500f), new PointF(1082.9500f, 1237.8000f), new PointF(1080.3900f, 1234.0000f));
        path8.curveToPoints(new PointF(1070.2300f, 1215.2900f), new PointF(1076.0100f, 1224.8300f), new PointF(1072.9500f, 1220.1500f));
        path8.curveToPoints(new PointF(1068.4300f, 1211.3700f), new PointF(1069.6300f, 1213.9700f), new PointF(1069.0300f, 1212.6700f));
        path8.curveToPoints(new PointF(1062.2800f, 1200.6100f), new PointF(1066.4900f, 1207.7200f), new PointF(1064.1600f, 1204.2900f));
        path8.curveToPoints(new PointF(1054.2900f, 1185.9300f), new PointF(1060.0100f, 1195.4900f), new PointF(1056.9200f, 1190.8400f));
        path8.curveToPoints(new PointF(1047.6300f, 1173.9300f), new PointF(1052.3200f, 1181.7900f), new PointF(1049.7200f, 1178.0000f));
        path8.curveToPoints(new PointF(1040.3700f, 1160.7300f), new PointF(1045.4400f, 1169.4000f), new PointF(1042.5500f, 1165.2500f));
        path8.curveToPoints(new PointF(1033.6900f, 1148.7300f), new PointF(1038.2800f, 1156.6500f), new PointF(1035.6800f, 1152.8700f));
        path8.curveToPoints(new PointF(1027.0300f, 1136.7300f), new PointF(1031.6100f, 1144.6500f), new PointF(1029.0000f, 1140.8700f));
        path8.curveToPoints(new PointF(1020.6300f, 1125.2000f), new PointF(1025.0400f, 1132.8000f), new PointF(1022.5300f, 1129.1600f));
        
        // Long move back down and left to (910.31, 1235.69). Its inner points (984.03, 1162.20)
        // and (947.05, 1198.83) lie near the thirds of the chord; for example, 1020.63 - 110.32 /
        // 3 ≈ 983.86. The segment is therefore close to straight.
        path8.curveToPoints(new PointF(910.3100f, 1235.6900f), new PointF(984.0300f, 1162.2000f), new PointF(947.0500f, 1198.8300f));
        path8.curveToPoints(new PointF(890.2500f, 1256.8500f), new PointF(903.6000f, 1242.7100f), new PointF(896.0700f, 1249.0100f));
        
        // From (890.25, 1256.85) the contour rejoins path2's points: (875.67, 1271.67), (852.52,
        // 1258.48), (890.01, 1219.33) and onward match path2's in reverse.
        path8.curveToPoints(new PointF(875.6700f, 1271.6700f), new PointF(885.6400f, 1262.0300f), new PointF(880.4900f, 1266.6900f));
        path8.curveToPoints(new PointF(852.5200f, 1258.4800f), new PointF(867.9200f, 1267.3200f), new PointF(860.2100f, 1262.9200f));
        path8.curveToPoints(new PointF(890.0100f, 1219.3300f), new PointF(865.1100f, 1245.5200f), new PointF(877.2500f, 1232.1300f));
        path8.curveToPoints(new PointF(1017.5700f, 1092.7600f), new PointF(932.0500f, 1176.6700f), new PointF(974.5600f, 1134.4500f));
        path8.curveToPoints(new PointF(998.3200f, 1063.3700f), new PointF(1011.2800f, 1082.8800f), new PointF(1004.6800f, 1073.2100f));
        
        path8.curveToPoints(new PointF(823.4400f, 1241.2500f), new PointF(939.0300f, 1121.6700f), new PointF(879.6500f, 1179.9600f));
        
        // (823.44, 1241.25) to (569.63, 1053.95) to (853.05, 934.53): the V and the thin arm,
        // reversed with path2's exact points, so the two paths share these edges.
        path8.curveToPoints(new PointF(569.6300f, 1053.9500f), new PointF(733.3200f, 1186.8700f), new PointF(646.9300f, 1125.5700f));
        path8.curveToPoints(new PointF(853.0500f, 934.5300f), new PointF(659.5600f, 1004.2500f), new PointF(755.6300f, 966.6300f));
        path8.curveToPoints(new PointF(853.3700f, 926.6400f), new PointF(857.0300f, 933.6500f), new PointF(856.2500f, 928.3500f));
        path8.curveToPoints(new PointF(845.5700f, 926.7900f), new PointF(851.0400f, 924.7600f), new PointF(848.0700f, 926.0300f));
        path8.curveToPoints(new PointF(560.1300f, 1044.9900f), new PointF(747.7600f, 959.2100f), new PointF(651.4700f, 997.0700f));
        path8.curveToPoints(new PointF(448.8900f, 908.1600f), new PointF(517.8500f, 1004.0800f), new PointF(477.4100f, 960.0000f));
        path8.curveToPoints(new PointF(420.8400f, 956.0900f), new PointF(439.5700f, 924.1500f), new PointF(430.1900f, 940.1100f));
        path8.curveToPoints(new PointF(521.6500f, 1066.1600f), new PointF(450.6800f, 996.0300f), new PointF(485.3100f, 1032.1300f));
        
        path8.curveToPoints(new PointF(460.4900f, 1104.4100f), new PointF(500.8100f, 1078.1700f), new PointF(480.3300f, 1090.8100f));
        // path2's left lobe in reverse, through (372.23, 1178.73), (330.79, 1244.31), (330.32,
        // 1302.53), (369.25, 1348.15) and (476.24, 1385.17) to (709.76, 1389.35).
        path8.curveToPoints(new PointF(372.2300f, 1178.7300f), new PointF(428.7900f, 1126.2400f), new PointF(398.2500f, 1150.2400f));
        path8.curveToPoints(new PointF(330.7900f, 1244.3100f), new PointF(354.8500f, 1197.9900f), new PointF(339.1900f, 1219.5500f));
        path8.curveToPoints(new PointF(330.3200f, 1302.5300f), new PointF(324.4000f, 1262.9700f), new PointF(323.3700f, 1283.8800f));
        
        path8.curveToPoints(new PointF(369.2500f, 1348.1500f), new PointF(337.3500f, 1321.8100f), new PointF(352.3600f, 1337.0700f));
        
        path8.curveToPoints(new PointF(476.2400f, 1385.1700f), new PointF(401.3300f, 1368.8500f), new PointF(439.0300f, 1378.5900f));
        path8.curveToPoints(new PointF(709.7600f, 1389.3500f), new PointF(553.3900f, 1397.9100f), new PointF(632.1100f, 1395.6800f));
        
        path8.curveToPoints(new PointF(647.5700f, 1523.1100f), new PointF(684.4100f, 1431.5600f), new PointF(662.9100f, 1476.2500f));
        
        path8.curveToPoints(new PointF(631.0700f, 1598.3200f), new PointF(639.8500f, 1547.5900f), new PointF(633.1500f, 1572.6700f));
        
        // The two straight steps mirror path2's: a line to (630.16, 1597.69), a curve to (630.19,
        // 1632.73), then a line to (631.19, 1632.37).
        path8.lineToPoint(new PointF(630.1600f, 1597.6900f));
        path8.curveToPoints(new PointF(630.1900f, 1632.7300f), new PointF(629.2100f, 1609.3500f), new PointF(628.8800f, 1621.0900f));
        path8.lineToPoint(new PointF(631.1900f, 1632.3700f));
        
        path8.curveToPoints(new PointF(631.6000f, 1637.5100f), new PointF(631.3100f, 1634.0700f), new PointF(631.4400f, 1635.7700f));
        
        path8.curveToPoints(new PointF(639.8800f, 1654.7700f), new PointF(633.4100f, 1643.6100f), new PointF(635.1300f, 1650.2000f));
        
        path8.curveToPoints(new PointF(670.4400f, 1673.5100f), new PointF(648.3500f, 1663.4300f), new PointF(659.5500f, 1668.6300f));
        path8.curveToPoints(new PointF(759.9500f, 1701.0000f), new PointF(699.2400f, 1685.6900f), new PointF(729.6300f, 1693.6100f));
        // path2's bottom run in reverse, left to right from (670.44, 1673.51) to (1256.13,
        // 1738.83), on the same points.
        path8.curveToPoints(new PointF(941.1600f, 1734.2700f), new PointF(819.7500f, 1715.0700f), new PointF(880.3600f, 1725.4800f));
        path8.curveToPoints(new PointF(1125.4300f, 1752.1100f), new PointF(1002.2900f, 1742.6900f), new PointF(1063.7300f, 1749.4500f));
        path8.curveToPoints(new PointF(1217.9300f, 1749.7300f), new PointF(1156.2500f, 1753.1900f), new PointF(1187.2700f, 1753.6700f));
        path8.curveToPoints(new PointF(1256.1300f, 1738.8300f), new PointF(1231.0300f, 1747.8000f), new PointF(1244.4900f, 1745.4700f));
        path8.curveToPoints(new PointF(1272.8400f, 1714.3700f), new PointF(1265.0900f, 1733.6800f), new PointF(1269.5500f, 1723.7100f));
        path8.curveToPoints(new PointF(1280.9500f, 1655.9100f), new PointF(1278.9300f, 1695.5500f), new PointF(1280.9200f, 1675.6100f));
        path8.curveToPoints(new PointF(1274.6100f, 1573.3100f), new PointF(1281.6000f, 1628.2300f), new PointF(1278.9700f, 1600.6100f));
        
        path8.curveToPoints(new PointF(1252.5100f, 1477.4400f), new PointF(1269.3700f, 1540.9200f), new PointF(1261.9700f, 1508.8500f));
        
        // (1252.51, 1477.44) is the same notch as in path2, reached from below here because the
        // direction is reversed.
        path8.curveToPoints(new PointF(1319.6800f, 1494.8700f), new PointF(1274.7200f, 1483.8900f), new PointF(1297.1100f, 1489.7600f));
        path8.curveToPoints(new PointF(1470.6400f, 1513.8300f), new PointF(1369.2100f, 1505.9600f), new PointF(1419.7500f, 1514.0500f));
        path8.curveToPoints(new PointF(1560.0000f, 1498.5700f), new PointF(1500.9100f, 1513.4100f), new PointF(1531.8100f, 1510.3100f));
        path8.curveToPoints(new PointF(1607.8000f, 1455.8800f), new PointF(1580.0700f, 1490.2800f), new PointF(1598.5500f, 1475.9600f));
        path8.curveToPoints(new PointF(1610.5600f, 1377.4800f), new PointF(1619.4800f, 1431.4500f), new PointF(1617.7300f, 1402.9300f));
        // Lower-right lobe in reverse, up from (1610.56, 1377.48) to (1556.35, 1274.39) and
        // (1462.69, 1169.92), then the small hook at (1512.33, 1142.76) and (1486.01, 1093.77).
        path8.curveToPoints(new PointF(1556.3500f, 1274.3900f), new PointF(1599.8000f, 1339.8300f), new PointF(1579.1900f, 1305.8700f));
        path8.curveToPoints(new PointF(1462.6900f, 1169.9200f), new PointF(1528.6100f, 1236.6300f), new PointF(1496.5500f, 1202.2400f));
        path8.curveToPoints(new PointF(1512.3300f, 1142.7600f), new PointF(1479.4700f, 1161.2800f), new PointF(1496.0300f, 1152.2500f));
        path8.curveToPoints(new PointF(1486.0100f, 1093.7700f), new PointF(1504.4300f, 1125.9900f), new PointF(1495.6400f, 1109.6100f));
        path8.curveToPoints(new PointF(1423.5200f, 1134.2900f), new PointF(1465.9300f, 1108.3900f), new PointF(1444.9900f, 1121.8000f));
        path8.curveToPoints(new PointF(1231.6100f, 992.2900f), new PointF(1363.3500f, 1082.0800f), new PointF(1298.6800f, 1035.2300f));
        path8.curveToPoints(new PointF(1208.0400f, 980.4100f), new PointF(1224.1100f, 987.7700f), new PointF(1216.9300f, 981.8300f));
        // The spike's tip in reverse: (1208.04, 980.41) to (1203.27, 983.91) to (1212.28, 993.04),
        // matching path2's tiny steps.
        path8.curveToPoints(new PointF(1203.2700f, 983.9100f), new PointF(1205.7900f, 979.9500f), new PointF(1201.9500f, 980.7500f));
        path8.curveToPoints(new PointF(1212.2800f, 993.0400f), new PointF(1205.0100f, 987.9500f), new PointF(1208.8000f, 990.5700f));
        path8.curveToPoints(new PointF(1407.2700f, 1143.5200f), new PointF(1281.1900f, 1037.8000f), new PointF(1347.4400f, 1087.0700f));
        path8.curveToPoints(new PointF(1156.0000f, 1250.9200f), new PointF(1327.3600f, 1187.6000f), new PointF(1242.2800f, 1221.5600f));
        path8.curveToPoints(new PointF(1037.5300f, 1034.9100f), new PointF(1118.0100f, 1178.1100f), new PointF(1077.2300f, 1106.8000f));
        
        path8.curveToPoints(new PointF(923.2700f, 811.6900f), new PointF(997.2000f, 961.6900f), new PointF(957.2300f, 888.1300f));
        
        path8.curveToPoints(new PointF(871.7300f, 669.6300f), new PointF(902.6000f, 765.6900f), new PointF(885.7300f, 718.0500f));
        path8.curveToPoints(new PointF(869.0700f, 660.2500f), new PointF(870.9100f, 666.4800f), new PointF(869.9900f, 663.3600f));
        path8.curveToPoints(new PointF(862.9200f, 637.1600f), new PointF(867.0400f, 652.5500f), new PointF(864.8000f, 644.8900f));
        
        path8.curveToPoints(new PointF(849.0900f, 577.4900f), new PointF(857.7200f, 617.4100f), new PointF(853.2800f, 597.4700f));
        
        path8.curveToPoints(new PointF(831.3900f, 435.4700f), new PointF(839.8300f, 530.6400f), new PointF(833.1600f, 483.1900f));
        
        // path2's return run, now heading right: (837.07, 361.51), (858.63, 355.99), (926.71,
        // 353.79), (1033.45, 360.80), (1223.39, 387.11), (1364.28, 419.47), (1411.35, 439.37).
        path8.curveToPoints(new PointF(837.0700f, 361.5100f), new PointF(831.3600f, 410.7900f), new PointF(829.7900f, 385.4100f));
        
        path8.curveToPoints(new PointF(858.6300f, 355.9900f), new PointF(843.8100f, 358.2500f), new PointF(851.2500f, 356.9600f));
        
        path8.curveToPoints(new PointF(926.7100f, 353.7900f), new PointF(881.2000f, 353.2100f), new PointF(904.0000f, 353.3900f));
        
        path8.curveToPoints(new PointF(1033.4500f, 360.8000f), new PointF(962.3600f, 354.6800f), new PointF(997.9600f, 357.3300f));
        
        path8.curveToPoints(new PointF(1223.3900f, 387.1100f), new PointF(1097.0700f, 367.1500f), new PointF(1160.4400f, 375.9300f));
        
        path8.curveToPoints(new PointF(1364.2800f, 419.4700f), new PointF(1270.8000f, 395.7500f), new PointF(1318.1300f, 405.4400f));
        
        path8.curveToPoints(new PointF(1411.3500f, 439.3700f), new PointF(1380.4100f, 424.8300f), new PointF(1397.2700f, 429.4900f));
        
        path8.curveToPoints(new PointF(1405.5900f, 484.2700f), new PointF(1412.5300f, 454.5700f), new PointF(1408.9700f, 469.5600f));
        
        path8.curveToPoints(new PointF(1368.3100f, 589.6700f), new PointF(1396.5300f, 520.4800f), new PointF(1383.2700f, 555.5200f));
        
        path8.curveToPoints(new PointF(1280.2500f, 749.5200f), new PointF(1343.6500f, 645.3700f), new PointF(1313.7300f, 698.6700f));
        
        path8.curveToPoints(new PointF(1233.9500f, 812.6100f), new PointF(1266.0400f, 771.4100f), new PointF(1250.6700f, 792.5600f));
        // (1233.95, 812.61) to (1042.71, 1013.16) and on to (1064.11, 1047.61): path2's narrow
        // turn traced backwards, with every point matching.
        path8.curveToPoints(new PointF(1042.7100f, 1013.1600f), new PointF(1174.7600f, 883.6500f), new PointF(1108.0300f, 947.8700f));
        
        path8.curveToPoints(new PointF(1064.1100f, 1047.6100f), new PointF(1049.7900f, 1024.6800f), new PointF(1057.1200f, 1036.0400f));
        
        path8.curveToPoints(new PointF(1149.2900f, 959.9200f), new PointF(1093.3100f, 1019.1700f), new PointF(1121.2700f, 989.5100f));
        
        path8.curveToPoints(new PointF(1265.1700f, 826.5700f), new PointF(1189.3300f, 916.7300f), new PointF(1228.7600f, 872.8900f));
        
        path8.curveToPoints(new PointF(1357.2700f, 685.0800f), new PointF(1299.9300f, 782.2100f), new PointF(1329.8400f, 734.2400f));
        
        path8.curveToPoints(new PointF(1427.7500f, 525.2100f), new PointF(1385.2300f, 633.9500f), new PointF(1410.0900f, 580.8500f));
        path8.curveToPoints(new PointF(1441.6100f, 467.8700f), new PointF(1433.6700f, 506.4500f), new PointF(1438.6400f, 487.3300f));
        path8.curveToPoints(new PointF(1441.6000f, 428.7600f), new PointF(1443.3100f, 454.9600f), new PointF(1444.8000f, 441.5600f));
        path8.curveToPoints(new PointF(1424.0400f, 409.1700f), new PointF(1439.5200f, 419.6700f), new PointF(1431.5100f, 413.8300f));
        path8.curveToPoints(new PointF(1372.3300f, 387.7700f), new PointF(1407.9500f, 399.5900f), new PointF(1390.0800f, 393.4900f));
        
        path8.curveToPoints(new PointF(1251.2800f, 359.0800f), new PointF(1332.6800f, 375.5200f), new PointF(1292.0100f, 366.8900f));
        
        path8.curveToPoints(new PointF(1083.9700f, 333.5700f), new PointF(1195.8300f, 348.6800f), new PointF(1140.0100f, 340.1300f));
        
        path8.curveToPoints(new PointF(921.2900f, 321.3600f), new PointF(1029.9500f, 327.3300f), new PointF(975.7100f, 322.2700f));
        
        path8.curveToPoints(new PointF(837.9200f, 327.4900f), new PointF(893.4400f, 321.2700f), new PointF(865.2300f, 321.3200f));
        // Closes the second contour on (837.92, 327.49).
        path8.closeShape();
        
        // Third contour, with no counterpart among path1 to path7. It starts at (870.85, 381.07)
        // and runs down on the left in many short cubics to (1038.01, 981.47). It then moves up
        // and right to (1128.29, 890.92), climbs through (1240.48, 761.92) to (1384.08, 453.88),
        // and runs back left to its start. All its points fall between x 857 and 1385 and y 379
        // and 982.
        path8.moveToPoint(new PointF(870.8500f, 381.0700f));
        path8.curveToPoints(new PointF(858.6500f, 381.3700f), new PointF(866.7900f, 381.3600f), new PointF(862.7100f, 381.3600f));
        
        path8.curveToPoints(new PointF(857.6000f, 399.8100f), new PointF(858.4700f, 387.5100f), new PointF(859.4700f, 393.8500f));
        
        path8.curveToPoints(new PointF(857.6000f, 437.5200f), new PointF(857.1600f, 412.3700f), new PointF(857.1500f, 424.9600f));
        path8.curveToPoints(new PointF(859.7300f, 463.8400f), new PointF(860.2900f, 446.0700f), new PointF(857.0300f, 455.2900f));
        path8.curveToPoints(new PointF(861.0000f, 479.7900f), new PointF(860.1700f, 469.1500f), new PointF(859.4700f, 474.6100f));
        path8.curveToPoints(new PointF(861.6800f, 489.5500f), new PointF(861.2700f, 483.0400f), new PointF(861.3900f, 486.2900f));
        path8.curveToPoints(new PointF(863.0300f, 501.5300f), new PointF(862.7700f, 493.4500f), new PointF(862.6800f, 497.5200f));
        path8.curveToPoints(new PointF(864.9300f, 514.3700f), new PointF(864.0000f, 505.7600f), new PointF(864.0000f, 510.1300f));
        path8.curveToPoints(new PointF(865.6800f, 521.6800f), new PointF(865.1900f, 516.8000f), new PointF(865.4000f, 519.2400f));
        path8.curveToPoints(new PointF(867.6500f, 531.6500f), new PointF(866.4900f, 524.9700f), new PointF(866.8300f, 528.3600f));
        path8.curveToPoints(new PointF(868.3700f, 538.9700f), new PointF(867.9100f, 534.0800f), new PointF(868.1100f, 536.5300f));
        path8.curveToPoints(new PointF(869.7500f, 547.1300f), new PointF(869.0300f, 541.6500f), new PointF(869.3500f, 544.4000f));
        path8.curveToPoints(new PointF(871.6700f, 555.6000f), new PointF(870.4500f, 549.9300f), new PointF(870.9100f, 552.8000f));
        // The short segments each advance only a few units; for example, (872.33, 561.73) to
        // (874.23, 570.15) moves 1.90 right and 8.42 down. Their inner points lie close to each
        // chord, so changing a single point affects only a stretch of a few units.
        path8.curveToPoints(new PointF(872.3300f, 561.7300f), new PointF(871.8800f, 557.6400f), new PointF(872.0800f, 559.6800f));
        
        path8.curveToPoints(new PointF(874.2300f, 570.1500f), new PointF(873.0800f, 564.5100f), new PointF(873.5300f, 567.3500f));
        
        path8.curveToPoints(new PointF(875.5200f, 576.8300f), new PointF(874.6100f, 572.3700f), new PointF(874.9900f, 574.6100f));
        
        path8.curveToPoints(new PointF(876.8500f, 583.4900f), new PointF(875.9300f, 579.0500f), new PointF(876.3200f, 581.2800f));
        
        path8.curveToPoints(new PointF(878.2100f, 590.1600f), new PointF(877.2700f, 585.7200f), new PointF(877.6700f, 587.9500f));
        
        path8.curveToPoints(new PointF(879.0900f, 593.8500f), new PointF(878.4900f, 591.3900f), new PointF(878.7900f, 592.6100f));
        
        path8.curveToPoints(new PointF(880.9200f, 602.1500f), new PointF(879.7700f, 596.6000f), new PointF(880.2100f, 599.4000f));
        
        path8.curveToPoints(new PointF(881.7500f, 605.8500f), new PointF(881.1900f, 603.3700f), new PointF(881.4500f, 604.6100f));
        
        path8.curveToPoints(new PointF(883.6000f, 614.1600f), new PointF(882.4400f, 608.6000f), new PointF(882.8800f, 611.4000f));
        
        path8.curveToPoints(new PointF(884.3700f, 617.8400f), new PointF(883.8400f, 615.3700f), new PointF(884.1100f, 616.6000f));
        
        path8.curveToPoints(new PointF(885.8300f, 623.2500f), new PointF(884.8900f, 619.6100f), new PointF(885.3600f, 621.4300f));
        
        path8.curveToPoints(new PointF(887.0900f, 628.6000f), new PointF(886.2800f, 625.0100f), new PointF(886.6900f, 626.8000f));
        
        path8.curveToPoints(new PointF(888.9200f, 635.4000f), new PointF(887.7200f, 630.8500f), new PointF(888.2700f, 633.1300f));
        
        path8.curveToPoints(new PointF(889.7900f, 637.9100f), new PointF(889.1300f, 636.0300f), new PointF(889.5600f, 637.2800f));
        
        path8.curveToPoints(new PointF(891.1100f, 643.2700f), new PointF(890.2500f, 639.6800f), new PointF(890.6800f, 641.4700f));
        
        path8.curveToPoints(new PointF(892.9200f, 650.0800f), new PointF(891.7300f, 645.5200f), new PointF(892.2700f, 647.8100f));
        
        path8.curveToPoints(new PointF(893.7600f, 652.6000f), new PointF(893.1300f, 650.7100f), new PointF(893.5500f, 651.9600f));
        
        path8.curveToPoints(new PointF(895.5200f, 659.3600f), new PointF(894.3900f, 654.8300f), new PointF(894.8900f, 657.1100f));
        
        path8.curveToPoints(new PointF(897.0000f, 663.4100f), new PointF(895.9900f, 660.7100f), new PointF(896.4800f, 662.0700f));
        
        path8.curveToPoints(new PointF(897.7900f, 665.9100f), new PointF(897.2000f, 664.0400f), new PointF(897.6000f, 665.2800f));
        
        path8.curveToPoints(new PointF(899.0500f, 671.3300f), new PointF(898.2500f, 667.6900f), new PointF(898.6500f, 669.5100f));
        
        path8.curveToPoints(new PointF(901.0300f, 676.7300f), new PointF(899.7100f, 673.1200f), new PointF(900.3300f, 674.9300f));
        
        path8.curveToPoints(new PointF(901.7100f, 679.2400f), new PointF(901.2000f, 677.3600f), new PointF(901.5300f, 678.6100f));
        
        path8.curveToPoints(new PointF(903.6300f, 686.0800f), new PointF(902.3700f, 681.5100f), new PointF(902.9300f, 683.8100f));
        
        path8.curveToPoints(new PointF(904.3200f, 688.5700f), new PointF(903.8000f, 686.7100f), new PointF(904.1500f, 687.9500f));
        
        path8.curveToPoints(new PointF(905.8000f, 692.6400f), new PointF(904.8100f, 689.9200f), new PointF(905.3100f, 691.2800f));
        
        path8.curveToPoints(new PointF(907.0700f, 696.6700f), new PointF(906.2300f, 693.9700f), new PointF(906.6400f, 695.3200f));
        
        path8.curveToPoints(new PointF(908.9300f, 702.0000f), new PointF(907.6900f, 698.4300f), new PointF(908.2800f, 700.2100f));
        
        path8.curveToPoints(new PointF(910.2000f, 706.0300f), new PointF(909.3300f, 703.3300f), new PointF(909.7600f, 704.6800f));
        
        path8.curveToPoints(new PointF(911.7100f, 710.1100f), new PointF(910.6800f, 707.3900f), new PointF(911.1700f, 708.7500f));
        
        path8.curveToPoints(new PointF(912.2700f, 712.6000f), new PointF(911.8400f, 710.7300f), new PointF(912.1300f, 711.9700f));
        
        path8.curveToPoints(new PointF(914.4000f, 718.0700f), new PointF(912.9900f, 714.4100f), new PointF(913.6700f, 716.2400f));
        
        path8.curveToPoints(new PointF(914.9600f, 720.5600f), new PointF(914.5300f, 718.6900f), new PointF(914.8100f, 719.9300f));
        
        path8.curveToPoints(new PointF(916.5100f, 724.6400f), new PointF(915.4800f, 721.9100f), new PointF(915.9900f, 723.2700f));
        
        path8.curveToPoints(new PointF(917.6300f, 728.7700f), new PointF(916.8800f, 726.0100f), new PointF(917.2500f, 727.3900f));
        
        path8.curveToPoints(new PointF(919.8400f, 732.6900f), new PointF(918.3500f, 730.0700f), new PointF(919.0800f, 731.3700f));
        
        path8.curveToPoints(new PointF(920.2500f, 735.2000f), new PointF(919.9500f, 733.3200f), new PointF(920.1500f, 734.5700f));
        
        path8.curveToPoints(new PointF(921.8400f, 739.3100f), new PointF(920.7900f, 736.5500f), new PointF(921.3200f, 737.9200f));
        
        path8.curveToPoints(new PointF(922.9600f, 743.4500f), new PointF(922.2100f, 740.6800f), new PointF(922.5900f, 742.0500f));
        
        path8.curveToPoints(new PointF(925.2100f, 747.4000f), new PointF(923.6900f, 744.7600f), new PointF(924.4500f, 746.0800f));
        
        path8.curveToPoints(new PointF(925.4300f, 749.9700f), new PointF(925.2700f, 748.0400f), new PointF(925.3700f, 749.3300f));
        
        path8.curveToPoints(new PointF(927.9200f, 754.0300f), new PointF(926.2400f, 751.3200f), new PointF(927.0800f, 752.6700f));
        
        path8.curveToPoints(new PointF(928.0800f, 756.6400f), new PointF(927.9600f, 754.6800f), new PointF(928.0400f, 755.9900f));
        
        path8.curveToPoints(new PointF(930.5900f, 760.6900f), new PointF(928.9100f, 757.9900f), new PointF(929.7300f, 759.3300f));
        
        path8.curveToPoints(new PointF(930.7500f, 763.3100f), new PointF(930.6300f, 761.3500f), new PointF(930.7100f, 762.6500f));
        
        // Through this stretch the segments alternate between a small move and a larger one. For
        // example, (930.59, 760.69) to (930.75, 763.31) is 0.16 right and 2.62 down, and the next,
        // to (933.25, 767.36), is 2.50 right and 4.05 down.
        path8.curveToPoints(new PointF(933.2500f, 767.3600f), new PointF(931.5700f, 764.6500f), new PointF(932.4000f, 766.0000f));
        
        path8.curveToPoints(new PointF(933.4300f, 769.9700f), new PointF(933.2900f, 768.0100f), new PointF(933.3700f, 769.3200f));
        
        path8.curveToPoints(new PointF(935.9100f, 774.0100f), new PointF(934.2400f, 771.3100f), new PointF(935.0700f, 772.6500f));
        
        path8.curveToPoints(new PointF(936.1300f, 776.5900f), new PointF(935.9600f, 774.6500f), new PointF(936.0800f, 775.9300f));
        
        path8.curveToPoints(new PointF(938.3200f, 780.5900f), new PointF(936.8500f, 777.9100f), new PointF(937.5900f, 779.2400f));
        
        path8.curveToPoints(new PointF(939.8400f, 783.4000f), new PointF(938.7100f, 781.2900f), new PointF(939.4700f, 782.6900f));
        
        path8.curveToPoints(new PointF(940.1600f, 785.9300f), new PointF(939.9200f, 784.0400f), new PointF(940.0800f, 785.3100f));
        
        path8.curveToPoints(new PointF(941.6800f, 788.7500f), new PointF(940.5300f, 786.6400f), new PointF(941.2900f, 788.0400f));
        
        path8.curveToPoints(new PointF(943.8400f, 792.7200f), new PointF(942.3900f, 790.0700f), new PointF(943.1100f, 791.3900f));
        
        path8.curveToPoints(new PointF(944.1900f, 795.2300f), new PointF(943.9200f, 793.3500f), new PointF(944.0900f, 794.6000f));
        
        path8.curveToPoints(new PointF(947.0300f, 800.7700f), new PointF(945.1500f, 797.0500f), new PointF(946.0900f, 798.9100f));
        
        path8.curveToPoints(new PointF(949.1900f, 804.7500f), new PointF(947.7300f, 802.0900f), new PointF(948.4500f, 803.4100f));
        
        path8.curveToPoints(new PointF(949.4700f, 807.2800f), new PointF(949.2500f, 805.3700f), new PointF(949.4000f, 806.6400f));
        
        path8.curveToPoints(new PointF(951.0500f, 810.0500f), new PointF(949.8700f, 807.9700f), new PointF(950.6700f, 809.3600f));
        path8.curveToPoints(new PointF(952.9500f, 813.9500f), new PointF(951.6800f, 811.3300f), new PointF(952.3100f, 812.6400f));
        path8.curveToPoints(new PointF(954.5300f, 816.7300f), new PointF(953.3300f, 814.6400f), new PointF(954.1300f, 816.0300f));
        path8.curveToPoints(new PointF(954.8000f, 819.2800f), new PointF(954.6000f, 817.3600f), new PointF(954.7300f, 818.6400f));
        
        path8.curveToPoints(new PointF(956.4000f, 822.0500f), new PointF(955.2000f, 819.9700f), new PointF(956.0000f, 821.3600f));
        
        path8.curveToPoints(new PointF(959.0300f, 827.4300f), new PointF(957.2700f, 823.8400f), new PointF(958.1500f, 825.6300f));
        path8.curveToPoints(new PointF(960.9600f, 831.2500f), new PointF(959.6500f, 828.6900f), new PointF(960.3100f, 829.9600f));
        
        path8.curveToPoints(new PointF(963.8300f, 836.7600f), new PointF(961.8800f, 833.0900f), new PointF(962.8300f, 834.9300f));
        
        path8.curveToPoints(new PointF(964.1700f, 839.2500f), new PointF(963.9100f, 837.3900f), new PointF(964.0900f, 838.6300f));
        
        path8.curveToPoints(new PointF(967.6700f, 845.9100f), new PointF(965.3600f, 841.4500f), new PointF(966.5100f, 843.6800f));
        
        path8.curveToPoints(new PointF(969.6800f, 850.0900f), new PointF(968.3200f, 847.2900f), new PointF(969.0000f, 848.6800f));
        
        // Lower down the steps grow to about 5 to 10 units and run less steeply. For example,
        // (969.68, 850.09) to (974.31, 859.25) is 4.63 right and 9.16 down, against about 1.9
        // right per 8.4 down near the top.
        path8.curveToPoints(new PointF(974.3100f, 859.2500f), new PointF(971.2400f, 853.1300f), new PointF(972.7600f, 856.2000f));
        
        path8.curveToPoints(new PointF(976.9600f, 864.5900f), new PointF(975.1700f, 861.0300f), new PointF(976.0500f, 862.8000f));
        
        path8.curveToPoints(new PointF(979.6300f, 869.9200f), new PointF(977.8400f, 866.3600f), new PointF(978.7200f, 868.1300f));
        
        path8.curveToPoints(new PointF(982.3100f, 875.2500f), new PointF(980.5100f, 871.6900f), new PointF(981.3900f, 873.4700f));
        
        path8.curveToPoints(new PointF(987.0300f, 884.7500f), new PointF(983.8700f, 878.4100f), new PointF(985.4500f, 881.5700f));
        
        path8.curveToPoints(new PointF(989.7100f, 890.0800f), new PointF(987.9200f, 886.5100f), new PointF(988.8100f, 888.2900f));
        
        path8.curveToPoints(new PointF(993.6900f, 898.0800f), new PointF(991.0400f, 892.7300f), new PointF(992.3700f, 895.4000f));
        
        path8.curveToPoints(new PointF(996.9700f, 904.5900f), new PointF(994.7900f, 900.2400f), new PointF(995.8700f, 902.4100f));
        
        path8.curveToPoints(new PointF(998.3100f, 907.2400f), new PointF(997.3100f, 905.2500f), new PointF(997.9700f, 906.5700f));
        
        path8.curveToPoints(new PointF(1000.9200f, 912.6300f), new PointF(999.1600f, 909.0300f), new PointF(1000.0400f, 910.8100f));
        
        path8.curveToPoints(new PointF(1007.6900f, 924.5500f), new PointF(1003.0700f, 916.6500f), new PointF(1005.6100f, 920.4700f));
        
        path8.curveToPoints(new PointF(1008.9500f, 927.2400f), new PointF(1008.0100f, 925.2300f), new PointF(1008.6400f, 926.5700f));
        
        path8.curveToPoints(new PointF(1012.9500f, 935.2700f), new PointF(1010.2800f, 929.9100f), new PointF(1011.6100f, 932.5900f));
        
        path8.curveToPoints(new PointF(1020.4300f, 948.7100f), new PointF(1015.0900f, 939.9300f), new PointF(1017.9600f, 944.2000f));
        
        path8.curveToPoints(new PointF(1023.5700f, 955.2900f), new PointF(1021.4700f, 950.8900f), new PointF(1022.5200f, 953.0900f));
        
        path8.curveToPoints(new PointF(1029.7600f, 966.0400f), new PointF(1025.4900f, 958.9500f), new PointF(1027.8300f, 962.3700f));
        
        path8.curveToPoints(new PointF(1032.9100f, 972.6100f), new PointF(1030.8000f, 968.2300f), new PointF(1031.8500f, 970.4100f));
        
        // Lowest end point of the contour, (1038.01, 981.47). The next segment moves about 90
        // right and 91 up to (1128.29, 890.92), with inner points near the chord's thirds, so this
        // edge is nearly straight.
        path8.curveToPoints(new PointF(1038.0100f, 981.4700f), new PointF(1034.4800f, 975.6300f), new PointF(1036.2900f, 978.5200f));
        
        path8.curveToPoints(new PointF(1128.2900f, 890.9200f), new PointF(1067.9300f, 951.1200f), new PointF(1098.3500f, 921.2500f));
        
        path8.curveToPoints(new PointF(1154.8700f, 862.7900f), new PointF(1136.0700f, 880.5600f), new PointF(1146.4000f, 872.5300f));
        
        path8.curveToPoints(new PointF(1173.8700f, 841.9700f), new PointF(1160.3300f, 855.0700f), new PointF(1168.2800f, 849.5900f));
        
        // (1173.87, 841.97) to (1240.48, 761.92) is another long, near-straight piece. From there
        // the right side climbs in short steps, x growing and y shrinking, toward (1384.08,
        // 453.88).
        path8.curveToPoints(new PointF(1240.4800f, 761.9200f), new PointF(1197.2300f, 816.3200f), new PointF(1220.1100f, 790.0800f));
        
        path8.curveToPoints(new PointF(1242.2300f, 759.4500f), new PointF(1240.9200f, 761.3100f), new PointF(1241.8000f, 760.0700f));
        
        path8.curveToPoints(new PointF(1244.8500f, 755.3200f), new PointF(1243.0700f, 758.0500f), new PointF(1243.9500f, 756.6700f));
        
        path8.curveToPoints(new PointF(1249.8100f, 748.6000f), new PointF(1246.4700f, 753.0500f), new PointF(1248.2100f, 750.8900f));
        
        path8.curveToPoints(new PointF(1251.5600f, 746.0900f), new PointF(1250.2500f, 747.9700f), new PointF(1251.1200f, 746.7200f));
        
        path8.curveToPoints(new PointF(1254.2300f, 742.0100f), new PointF(1252.4100f, 744.7200f), new PointF(1253.2900f, 743.3500f));
        
        path8.curveToPoints(new PointF(1257.8000f, 736.6700f), new PointF(1255.3900f, 740.2100f), new PointF(1256.6000f, 738.4500f));
        
        path8.curveToPoints(new PointF(1261.0000f, 731.3700f), new PointF(1258.9100f, 734.9300f), new PointF(1259.9700f, 733.1700f));
        
        path8.curveToPoints(new PointF(1263.5500f, 727.3500f), new PointF(1261.8100f, 730.0100f), new PointF(1262.6700f, 728.6700f));
        
        path8.curveToPoints(new PointF(1267.0900f, 721.9700f), new PointF(1264.7100f, 725.5300f), new PointF(1265.9200f, 723.7700f));
        
        path8.curveToPoints(new PointF(1269.8100f, 718.0000f), new PointF(1267.9900f, 720.6400f), new PointF(1268.9100f, 719.3300f));
        
        path8.curveToPoints(new PointF(1272.3300f, 713.9500f), new PointF(1270.6400f, 716.6400f), new PointF(1271.5100f, 715.3100f));
        
        path8.curveToPoints(new PointF(1276.4100f, 707.2900f), new PointF(1273.6000f, 711.6700f), new PointF(1275.0100f, 709.4900f));
        
        path8.curveToPoints(new PointF(1279.0100f, 703.3100f), new PointF(1277.2800f, 705.9700f), new PointF(1278.1700f, 704.6500f));
        
        path8.curveToPoints(new PointF(1282.9900f, 696.5900f), new PointF(1280.2700f, 701.0300f), new PointF(1281.6500f, 698.8100f));
        
        path8.curveToPoints(new PointF(1287.0000f, 689.9300f), new PointF(1284.2700f, 694.3300f), new PointF(1285.6500f, 692.1500f));
        
        path8.curveToPoints(new PointF(1291.6100f, 682.1300f), new PointF(1288.4800f, 687.2900f), new PointF(1290.1200f, 684.7600f));
        
        path8.curveToPoints(new PointF(1296.9500f, 672.7900f), new PointF(1293.2000f, 678.9100f), new PointF(1295.1600f, 675.8900f));
        
        path8.curveToPoints(new PointF(1303.0400f, 661.9300f), new PointF(1298.8000f, 669.0700f), new PointF(1301.1600f, 665.6400f));
        
        path8.curveToPoints(new PointF(1309.7600f, 649.9600f), new PointF(1305.0000f, 657.7900f), new PointF(1307.5900f, 653.9900f));
        
        path8.curveToPoints(new PointF(1312.9100f, 643.3700f), new PointF(1310.7900f, 647.7600f), new PointF(1311.8400f, 645.5600f));
        
        path8.curveToPoints(new PointF(1319.6900f, 631.4500f), new PointF(1315.0700f, 639.3500f), new PointF(1317.6100f, 635.5300f));
        
        path8.curveToPoints(new PointF(1321.6700f, 627.2400f), new PointF(1320.3300f, 630.0400f), new PointF(1321.0000f, 628.6400f));
        
        path8.curveToPoints(new PointF(1324.9700f, 620.7500f), new PointF(1322.7700f, 625.0800f), new PointF(1323.8700f, 622.9100f));
        
        path8.curveToPoints(new PointF(1327.6400f, 615.4100f), new PointF(1325.8400f, 618.9600f), new PointF(1326.7200f, 617.1900f));
        
        path8.curveToPoints(new PointF(1331.0000f, 608.5600f), new PointF(1328.7500f, 613.1200f), new PointF(1329.8900f, 610.8500f));
        
        path8.curveToPoints(new PointF(1333.2000f, 604.6000f), new PointF(1331.7100f, 607.2300f), new PointF(1332.4400f, 605.9100f));
        
        path8.curveToPoints(new PointF(1333.4700f, 602.0700f), new PointF(1333.2700f, 603.9700f), new PointF(1333.4000f, 602.6900f));
        
        path8.curveToPoints(new PointF(1335.6700f, 598.1100f), new PointF(1334.2000f, 600.7500f), new PointF(1334.9200f, 599.4300f));
        
        path8.curveToPoints(new PointF(1339.6000f, 590.0500f), new PointF(1336.9500f, 595.4100f), new PointF(1338.2700f, 592.7300f));
        
        path8.curveToPoints(new PointF(1341.2000f, 587.2800f), new PointF(1340.0000f, 589.3600f), new PointF(1340.8000f, 587.9700f));
        
        // The climb alternates longer and tiny steps in the same way as the left descent; for
        // example, (1341.20, 587.28) to (1341.47, 584.73) moves 0.27 right and 2.55 up.
        path8.curveToPoints(new PointF(1341.4700f, 584.7300f), new PointF(1341.2700f, 586.6400f), new PointF(1341.4000f, 585.3600f));
        
        path8.curveToPoints(new PointF(1343.0700f, 581.9500f), new PointF(1341.8700f, 584.0300f), new PointF(1342.6700f, 582.6400f));
        
        path8.curveToPoints(new PointF(1344.9500f, 578.0400f), new PointF(1343.6700f, 580.6400f), new PointF(1344.3100f, 579.3300f));
        
        path8.curveToPoints(new PointF(1346.5300f, 575.2800f), new PointF(1345.3500f, 577.3600f), new PointF(1346.1300f, 575.9700f));
        
        path8.curveToPoints(new PointF(1346.8100f, 572.7300f), new PointF(1346.6000f, 574.6400f), new PointF(1346.7500f, 573.3700f));
        
        path8.curveToPoints(new PointF(1348.9900f, 568.7500f), new PointF(1347.5300f, 571.4000f), new PointF(1348.2500f, 570.0700f));
        
        path8.curveToPoints(new PointF(1350.5100f, 565.9300f), new PointF(1349.3700f, 568.0400f), new PointF(1350.1300f, 566.6400f));
        
        path8.curveToPoints(new PointF(1350.8300f, 563.4000f), new PointF(1350.5900f, 565.3100f), new PointF(1350.7500f, 564.0400f));
        
        path8.curveToPoints(new PointF(1352.3500f, 560.5900f), new PointF(1351.2000f, 562.7100f), new PointF(1351.9600f, 561.2900f));
        
        path8.curveToPoints(new PointF(1354.5200f, 556.5900f), new PointF(1353.0500f, 559.2500f), new PointF(1353.7700f, 557.9200f));
        
        path8.curveToPoints(new PointF(1354.8100f, 554.0700f), new PointF(1354.5900f, 555.9600f), new PointF(1354.7300f, 554.6900f));
        
        path8.curveToPoints(new PointF(1357.0000f, 550.1200f), new PointF(1355.5300f, 552.7500f), new PointF(1356.2500f, 551.4400f));
        
        path8.curveToPoints(new PointF(1358.3600f, 545.8500f), new PointF(1357.4100f, 548.6800f), new PointF(1357.8700f, 547.2500f));
        
        path8.curveToPoints(new PointF(1358.8300f, 543.3100f), new PointF(1358.4700f, 545.2100f), new PointF(1358.7100f, 543.9500f));
        
        path8.curveToPoints(new PointF(1361.2300f, 539.3100f), new PointF(1359.6100f, 541.9600f), new PointF(1360.4100f, 540.6300f));
        
        path8.curveToPoints(new PointF(1361.4500f, 536.7500f), new PointF(1361.2800f, 538.6700f), new PointF(1361.4000f, 537.3900f));
        
        path8.curveToPoints(new PointF(1363.6800f, 532.7900f), new PointF(1362.1900f, 535.4300f), new PointF(1362.9300f, 534.1100f));
        
        path8.curveToPoints(new PointF(1364.9600f, 528.5700f), new PointF(1364.0700f, 531.3700f), new PointF(1364.4900f, 529.9600f));
        
        path8.curveToPoints(new PointF(1365.6500f, 526.0900f), new PointF(1365.1300f, 527.9500f), new PointF(1365.4800f, 526.7100f));
        
        path8.curveToPoints(new PointF(1367.1200f, 522.0300f), new PointF(1366.1500f, 524.7300f), new PointF(1366.6300f, 523.3700f));
        
        path8.curveToPoints(new PointF(1368.4300f, 518.0100f), new PointF(1367.5500f, 520.6800f), new PointF(1367.9900f, 519.3500f));
        
        path8.curveToPoints(new PointF(1369.7900f, 514.0100f), new PointF(1368.8700f, 516.6800f), new PointF(1369.3200f, 515.3500f));
        
        path8.curveToPoints(new PointF(1371.0500f, 510.0000f), new PointF(1370.2000f, 512.6800f), new PointF(1370.6300f, 511.3300f));
        
        path8.curveToPoints(new PointF(1373.0400f, 504.5900f), new PointF(1371.7100f, 508.1900f), new PointF(1372.3300f, 506.3700f));
        
        path8.curveToPoints(new PointF(1373.6300f, 502.1100f), new PointF(1373.1900f, 503.9700f), new PointF(1373.4800f, 502.7200f));
        
        path8.curveToPoints(new PointF(1375.1500f, 498.0300f), new PointF(1374.1300f, 500.7500f), new PointF(1374.6400f, 499.3900f));
        
        path8.curveToPoints(new PointF(1376.9200f, 491.2500f), new PointF(1375.7500f, 495.7700f), new PointF(1376.2700f, 493.4900f));
        
        path8.curveToPoints(new PointF(1377.7200f, 488.7300f), new PointF(1377.1200f, 490.6300f), new PointF(1377.5200f, 489.3700f));
        
        path8.curveToPoints(new PointF(1379.6700f, 481.8700f), new PointF(1378.3900f, 486.4500f), new PointF(1378.9500f, 484.1300f));
        
        path8.curveToPoints(new PointF(1380.3500f, 478.1700f), new PointF(1379.8700f, 480.6300f), new PointF(1380.0900f, 479.4000f));
        
        path8.curveToPoints(new PointF(1381.8700f, 472.7300f), new PointF(1380.8800f, 476.3600f), new PointF(1381.3700f, 474.5500f));
        
        path8.curveToPoints(new PointF(1383.7300f, 462.9200f), new PointF(1382.5300f, 469.4700f), new PointF(1382.8400f, 466.1300f));
        
        // Top-right corner of the contour at (1384.08, 453.88). The next end point, (1380.56,
        // 452.19), turns the outline left, and the top edge then runs right to left with y falling
        // from about 452 to 380 over about 510 units of x.
        path8.curveToPoints(new PointF(1384.0800f, 453.8800f), new PointF(1383.9200f, 459.9100f), new PointF(1384.0000f, 456.8900f));
        
        path8.curveToPoints(new PointF(1380.5600f, 452.1900f), new PointF(1383.2000f, 453.4500f), new PointF(1381.4400f, 452.6100f));
        
        path8.curveToPoints(new PointF(1378.0400f, 451.8500f), new PointF(1379.9300f, 452.1100f), new PointF(1378.6700f, 451.9300f));
        
        path8.curveToPoints(new PointF(1374.1200f, 449.6300f), new PointF(1376.7200f, 451.1100f), new PointF(1375.4100f, 450.3600f));
        
        path8.curveToPoints(new PointF(1369.9700f, 448.4900f), new PointF(1372.7200f, 449.2700f), new PointF(1371.3300f, 448.8800f));
        
        path8.curveToPoints(new PointF(1365.9100f, 446.9600f), new PointF(1368.6000f, 448.0000f), new PointF(1367.2400f, 447.4900f));
        
        path8.curveToPoints(new PointF(1363.4400f, 446.3600f), new PointF(1365.2800f, 446.8100f), new PointF(1364.0500f, 446.5100f));
        
        path8.curveToPoints(new PointF(1359.3600f, 444.8800f), new PointF(1362.0700f, 445.8400f), new PointF(1360.7100f, 445.3500f));
        
        path8.curveToPoints(new PointF(1355.3500f, 443.5900f), new PointF(1358.0100f, 444.4300f), new PointF(1356.6800f, 444.0000f));
        
        path8.curveToPoints(new PointF(1351.3500f, 442.2000f), new PointF(1354.0000f, 443.1100f), new PointF(1352.6700f, 442.6400f));
        
        path8.curveToPoints(new PointF(1344.5700f, 440.4000f), new PointF(1349.0800f, 441.5700f), new PointF(1346.8100f, 441.0400f));
        
        path8.curveToPoints(new PointF(1342.0800f, 439.6900f), new PointF(1343.9600f, 440.2300f), new PointF(1342.7100f, 439.8700f));
        
        path8.curveToPoints(new PointF(1338.0100f, 438.1200f), new PointF(1340.7200f, 439.1500f), new PointF(1339.3600f, 438.6300f));
        
        path8.curveToPoints(new PointF(1332.7300f, 436.9100f), new PointF(1336.2400f, 437.6800f), new PointF(1334.4800f, 437.2900f));
        
        path8.curveToPoints(new PointF(1325.9300f, 435.1100f), new PointF(1330.4700f, 436.2700f), new PointF(1328.1900f, 435.7300f));
        
        path8.curveToPoints(new PointF(1320.5900f, 433.7900f), new PointF(1324.1300f, 434.6900f), new PointF(1322.3300f, 434.2700f));
        
        path8.curveToPoints(new PointF(1318.0700f, 432.8500f), new PointF(1319.9600f, 433.5600f), new PointF(1318.7100f, 433.0900f));
        
        path8.curveToPoints(new PointF(1309.8500f, 431.0800f), new PointF(1315.3300f, 432.1900f), new PointF(1312.5600f, 431.7700f));
        
        path8.curveToPoints(new PointF(1306.1600f, 430.2900f), new PointF(1308.6000f, 430.8100f), new PointF(1307.3700f, 430.5500f));
        
        path8.curveToPoints(new PointF(1300.7500f, 428.8400f), new PointF(1304.3500f, 429.7500f), new PointF(1302.5500f, 429.2900f));
        
        path8.curveToPoints(new PointF(1292.5100f, 427.0900f), new PointF(1298.0000f, 428.1900f), new PointF(1295.2300f, 427.7700f));
        
        path8.curveToPoints(new PointF(1288.8100f, 426.2500f), new PointF(1291.2700f, 426.8000f), new PointF(1290.0300f, 426.5200f));
        
        path8.curveToPoints(new PointF(1280.5200f, 424.4300f), new PointF(1286.0700f, 425.5500f), new PointF(1283.2500f, 425.1200f));
        
        path8.curveToPoints(new PointF(1276.8300f, 423.5500f), new PointF(1279.2700f, 424.1300f), new PointF(1278.0400f, 423.8400f));
        
        path8.curveToPoints(new PointF(1270.1600f, 422.1700f), new PointF(1274.6100f, 423.0100f), new PointF(1272.3700f, 422.6000f));
        
        path8.curveToPoints(new PointF(1263.4800f, 420.8900f), new PointF(1267.9500f, 421.6700f), new PointF(1265.7100f, 421.2800f));
        
        path8.curveToPoints(new PointF(1255.1200f, 419.0400f), new PointF(1260.7100f, 420.2000f), new PointF(1257.8700f, 419.7700f));
        
        path8.curveToPoints(new PointF(1250.1900f, 418.2900f), new PointF(1253.4700f, 418.7700f), new PointF(1251.8100f, 418.5300f));
        
        path8.curveToPoints(new PointF(1241.8000f, 416.4000f), new PointF(1247.4000f, 417.5600f), new PointF(1244.5600f, 417.1200f));
        
        path8.curveToPoints(new PointF(1233.7600f, 415.1300f), new PointF(1239.0900f, 416.0300f), new PointF(1236.4000f, 415.7300f));
        
        path8.curveToPoints(new PointF(1228.8800f, 414.2400f), new PointF(1232.1200f, 414.8100f), new PointF(1230.4900f, 414.5300f));
        
        // Each top-edge step moves mostly left and slightly up; for example, (1228.88, 414.24) to
        // (1219.11, 412.43) is 9.77 left and 1.81 up, a slope of about 1 in 5.4.
        path8.curveToPoints(new PointF(1219.1100f, 412.4300f), new PointF(1225.6400f, 413.4900f), new PointF(1222.3300f, 413.1600f));
        
        path8.curveToPoints(new PointF(1214.2300f, 411.5700f), new PointF(1217.4700f, 412.1300f), new PointF(1215.8400f, 411.8500f));
        
        path8.curveToPoints(new PointF(1204.4400f, 409.7900f), new PointF(1210.9700f, 410.8400f), new PointF(1207.6700f, 410.4900f));
        
        path8.curveToPoints(new PointF(1196.3700f, 408.4000f), new PointF(1201.7200f, 409.3700f), new PointF(1199.0100f, 409.0400f));
        
        path8.curveToPoints(new PointF(1190.2700f, 407.6100f), new PointF(1194.3200f, 408.1200f), new PointF(1192.2900f, 407.8800f));
        
        path8.curveToPoints(new PointF(1180.3600f, 405.7200f), new PointF(1186.9900f, 406.8300f), new PointF(1183.6300f, 406.4900f));
        
        path8.curveToPoints(new PointF(1171.0700f, 404.5100f), new PointF(1177.2400f, 405.3900f), new PointF(1174.1200f, 405.1500f));
        
        path8.curveToPoints(new PointF(1163.0000f, 403.0900f), new PointF(1168.3600f, 404.0700f), new PointF(1165.6500f, 403.7100f));
        
        path8.curveToPoints(new PointF(1153.6400f, 401.7300f), new PointF(1159.8500f, 402.7200f), new PointF(1156.7100f, 402.4700f));
        
        path8.curveToPoints(new PointF(1146.3600f, 400.9300f), new PointF(1151.2000f, 401.4400f), new PointF(1148.7700f, 401.2100f));
        
        path8.curveToPoints(new PointF(1136.9900f, 399.5600f), new PointF(1143.2800f, 400.2000f), new PointF(1140.1200f, 399.9300f));
        
        path8.curveToPoints(new PointF(1125.6500f, 397.7200f), new PointF(1133.2400f, 398.7600f), new PointF(1129.3900f, 398.5700f));
        
        path8.curveToPoints(new PointF(1118.3700f, 396.9200f), new PointF(1123.2100f, 397.4400f), new PointF(1120.7900f, 397.2100f));
        
        path8.curveToPoints(new PointF(1105.6300f, 395.0800f), new PointF(1114.1600f, 396.0100f), new PointF(1109.8300f, 395.9700f));
        
        path8.curveToPoints(new PointF(1098.3700f, 394.2500f), new PointF(1103.2000f, 394.7900f), new PointF(1100.7700f, 394.5500f));
        
        path8.curveToPoints(new PointF(1085.5300f, 392.3600f), new PointF(1094.1200f, 393.3500f), new PointF(1089.7500f, 393.3300f));
        
        path8.curveToPoints(new PointF(1073.5600f, 391.0800f), new PointF(1081.5200f, 392.0300f), new PointF(1077.4700f, 392.0500f));
        
        path8.curveToPoints(new PointF(1062.8700f, 389.6500f), new PointF(1069.9700f, 390.7100f), new PointF(1066.3500f, 390.6300f));
        
        path8.curveToPoints(new PointF(1051.8000f, 389.0100f), new PointF(1059.1700f, 389.3700f), new PointF(1055.4800f, 389.2900f));
        
        path8.curveToPoints(new PointF(1037.5200f, 386.9700f), new PointF(1047.1300f, 387.6700f), new PointF(1042.1700f, 388.3500f));
        
        path8.curveToPoints(new PointF(1025.1600f, 386.3700f), new PointF(1033.4000f, 386.6700f), new PointF(1029.2700f, 386.6500f));
        
        path8.curveToPoints(new PointF(1010.5100f, 385.0500f), new PointF(1020.4100f, 384.8800f), new PointF(1015.3900f, 385.4500f));
        
        path8.curveToPoints(new PointF(994.5100f, 383.7300f), new PointF(1005.3200f, 383.4100f), new PointF(999.8300f, 384.2000f));
        
        // Near the left end, inner points begin to fall outside the range of their segment's ends.
        // For example, the segment ending at (973.52, 381.60) starts at y 383.73 yet has inner
        // points at y 381.36 and 383.97, giving small ripples of about 2 units in the edge.
        path8.curveToPoints(new PointF(973.5200f, 381.6000f), new PointF(987.7200f, 381.3600f), new PointF(980.2900f, 383.9700f));
        
        path8.curveToPoints(new PointF(949.5200f, 380.2700f), new PointF(965.5500f, 380.6500f), new PointF(957.3100f, 382.5100f));
        
        path8.curveToPoints(new PointF(885.3900f, 379.9700f), new PointF(928.1500f, 379.6300f), new PointF(906.7600f, 380.2000f));
        // Ends on the start, (870.85, 381.07), and the closeShape that follows completes the third
        // contour.
        path8.curveToPoints(new PointF(870.8500f, 381.0700f), new PointF(880.5300f, 380.0500f), new PointF(875.5300f, 379.4800f));
        
        path8.closeShape();
        
        // Fourth contour: path3's seventeen segments in reverse, with inner points swapped per
        // segment, so this contour and path3's outline trace the same curve.
        path8.moveToPoint(new PointF(447.0400f, 559.9100f));
        path8.curveToPoints(new PointF(408.2400f, 626.2000f), new PointF(434.1100f, 582.0000f), new PointF(421.0900f, 604.0500f));
        path8.curveToPoints(new PointF(417.2300f, 629.6900f), new PointF(411.1100f, 627.5900f), new PointF(413.8000f, 630.1100f));
        path8.curveToPoints(new PointF(462.7200f, 633.7500f), new PointF(432.4900f, 629.1600f), new PointF(447.7300f, 631.0400f));
        path8.curveToPoints(new PointF(521.1600f, 662.8400f), new PointF(484.3600f, 637.8000f), new PointF(505.2900f, 647.3900f));
        path8.curveToPoints(new PointF(536.4100f, 695.9900f), new PointF(529.9600f, 671.5200f), new PointF(537.1300f, 683.2000f));
        path8.curveToPoints(new PointF(520.2400f, 730.9100f), new PointF(535.6000f, 709.1100f), new PointF(528.8900f, 721.2800f));
        path8.curveToPoints(new PointF(481.5600f, 749.4400f), new PointF(510.2900f, 741.7700f), new PointF(495.7300f, 746.9100f));
        path8.curveToPoints(new PointF(406.4300f, 742.0000f), new PointF(456.3200f, 753.8500f), new PointF(430.8500f, 748.1600f));
        path8.curveToPoints(new PointF(363.2900f, 815.5900f), new PointF(392.0400f, 766.5200f), new PointF(377.6800f, 791.0500f));
        path8.curveToPoints(new PointF(438.4800f, 859.6300f), new PointF(388.3500f, 830.2800f), new PointF(413.4100f, 844.9500f));
        path8.curveToPoints(new PointF(467.7700f, 809.5600f), new PointF(448.2400f, 842.9300f), new PointF(458.0000f, 826.2400f));
        path8.curveToPoints(new PointF(552.0700f, 808.0700f), new PointF(495.6500f, 813.4300f), new PointF(524.5600f, 815.3500f));
        path8.curveToPoints(new PointF(609.6100f, 769.6100f), new PointF(574.8900f, 802.2400f), new PointF(595.1900f, 788.1100f));
        path8.curveToPoints(new PointF(631.6800f, 726.7900f), new PointF(619.4900f, 756.8700f), new PointF(627.9900f, 742.6300f));
        
        path8.curveToPoints(new PointF(623.6100f, 664.4100f), new PointF(636.7300f, 705.9100f), new PointF(633.4400f, 683.4000f));
        
        path8.curveToPoints(new PointF(574.8300f, 610.4500f), new PointF(612.3700f, 642.5700f), new PointF(594.8100f, 624.4900f));
        
        path8.curveToPoints(new PointF(447.0400f, 559.9100f), new PointF(536.9200f, 583.9600f), new PointF(492.6100f, 567.1300f));
        
        path8.closeShape();
        
        // Fifth contour: path4 reversed, the same fifteen end points from (1669.33, 765.44) round
        // to itself.
        path8.moveToPoint(new PointF(1669.3300f, 765.4400f));
        path8.curveToPoints(new PointF(1601.6500f, 908.4700f), new PointF(1643.9500f, 811.7100f), new PointF(1621.8000f, 859.7100f));
        path8.curveToPoints(new PointF(1551.4500f, 1045.3300f), new PointF(1583.1700f, 953.4300f), new PointF(1566.2000f, 999.0100f));
        
        path8.curveToPoints(new PointF(1496.8900f, 964.5500f), new PointF(1534.8900f, 1017.3600f), new PointF(1516.2100f, 990.6800f));
        
        path8.curveToPoints(new PointF(1477.8700f, 942.2500f), new PointF(1490.9700f, 956.7900f), new PointF(1485.5600f, 948.4300f));
        path8.curveToPoints(new PointF(1454.6300f, 932.7900f), new PointF(1471.3200f, 936.8400f), new PointF(1463.1900f, 933.1100f));
        
        path8.curveToPoints(new PointF(1426.6400f, 941.3900f), new PointF(1444.6300f, 932.3100f), new PointF(1434.9300f, 936.0900f));
        
        path8.curveToPoints(new PointF(1396.8800f, 970.3300f), new PointF(1414.8900f, 948.9200f), new PointF(1405.2000f, 959.2300f));
        // Part of path4 in reverse: from (1396.88, 970.33) the outline turns down and right to
        // (1484.53, 1041.93) and the lowest point, (1550.37, 1161.89).
        path8.curveToPoints(new PointF(1484.5300f, 1041.9300f), new PointF(1433.2000f, 983.5100f), new PointF(1461.5100f, 1011.8000f));
        
        path8.curveToPoints(new PointF(1550.3700f, 1161.8900f), new PointF(1512.0100f, 1078.5300f), new PointF(1533.5500f, 1119.4000f));
        
        path8.curveToPoints(new PointF(1590.4900f, 1117.1600f), new PointF(1563.7500f, 1146.9900f), new PointF(1577.0700f, 1132.0300f));
        
        path8.curveToPoints(new PointF(1595.4100f, 1109.5600f), new PointF(1592.4400f, 1114.8700f), new PointF(1595.0100f, 1112.7500f));
        
        path8.curveToPoints(new PointF(1652.0800f, 897.3100f), new PointF(1610.2300f, 1037.8300f), new PointF(1627.1300f, 966.2800f));
        
        path8.curveToPoints(new PointF(1766.9500f, 671.3300f), new PointF(1680.5900f, 817.4900f), new PointF(1719.9600f, 741.8000f));
        path8.curveToPoints(new PointF(1760.3500f, 633.8100f), new PointF(1764.7100f, 658.8400f), new PointF(1762.5500f, 646.3200f));
        
        path8.curveToPoints(new PointF(1669.3300f, 765.4400f), new PointF(1724.0500f, 673.2000f), new PointF(1695.1600f, 718.7200f));
        
        path8.closeShape();
        
        // Sixth contour: path5's five segments in reverse.
        path8.moveToPoint(new PointF(646.2300f, 761.8400f));
        path8.curveToPoints(new PointF(806.7700f, 813.3500f), new PointF(701.0300f, 774.6400f), new PointF(754.2400f, 793.3300f));
        path8.curveToPoints(new PointF(824.8500f, 819.6000f), new PointF(812.7700f, 815.4900f), new PointF(818.5300f, 818.4300f));
        path8.curveToPoints(new PointF(808.5700f, 804.4900f), new PointF(824.4400f, 810.9300f), new PointF(816.1200f, 806.2100f));
        path8.curveToPoints(new PointF(650.1300f, 755.4300f), new PointF(756.1200f, 787.0400f), new PointF(703.4300f, 770.2100f));
        path8.curveToPoints(new PointF(646.2300f, 761.8400f), new PointF(648.8300f, 757.5600f), new PointF(647.5300f, 759.7100f));
        path8.closeShape();
        
        // Seventh contour: path6's nine segments in reverse.
        path8.moveToPoint(new PointF(1332.2400f, 816.9700f));
        path8.curveToPoints(new PointF(1305.6900f, 827.2100f), new PointF(1322.9500f, 818.4500f), new PointF(1312.5200f, 820.1600f));
        path8.curveToPoints(new PointF(1313.4300f, 833.8100f), new PointF(1302.1600f, 832.0400f), new PointF(1309.8500f, 833.9500f));
        path8.curveToPoints(new PointF(1354.7100f, 831.2300f), new PointF(1327.2000f, 833.6900f), new PointF(1340.9200f, 831.7200f));
        path8.curveToPoints(new PointF(1465.0400f, 832.9900f), new PointF(1391.4400f, 829.1700f), new PointF(1428.4300f, 828.7600f));
        path8.curveToPoints(new PointF(1536.6700f, 851.0400f), new PointF(1489.5200f, 835.9200f), new PointF(1514.0500f, 840.9100f));
        path8.curveToPoints(new PointF(1583.3300f, 888.2900f), new PointF(1555.0500f, 859.1900f), new PointF(1571.8400f, 871.6100f));
        path8.curveToPoints(new PointF(1607.9600f, 832.8900f), new PointF(1591.1600f, 869.6700f), new PointF(1599.4100f, 851.2100f));
        path8.curveToPoints(new PointF(1501.8800f, 810.4800f), new PointF(1574.3900f, 818.8100f), new PointF(1538.0000f, 813.0100f));
        path8.curveToPoints(new PointF(1332.2400f, 816.9700f), new PointF(1445.2900f, 806.8100f), new PointF(1388.5100f, 810.7900f));
        path8.closeShape();
        
        // Eighth contour: path7's four straight-sided segments in reverse.
        path8.moveToPoint(new PointF(306.5900f, 900.2900f));
        path8.curveToPoints(new PointF(393.1900f, 951.0400f), new PointF(335.4500f, 917.2100f), new PointF(364.3200f, 934.1200f));
        path8.curveToPoints(new PointF(427.1900f, 892.9900f), new PointF(404.5200f, 931.6800f), new PointF(415.8500f, 912.3300f));
        path8.curveToPoints(new PointF(340.6000f, 842.2700f), new PointF(398.3300f, 876.0700f), new PointF(369.4700f, 859.1700f));
        path8.curveToPoints(new PointF(306.5900f, 900.2900f), new PointF(329.2700f, 861.6100f), new PointF(317.9300f, 880.9600f));
        path8.closeShape();
        // A single fill color for all eight contours. Which areas come out dark depends on the
        // contours' directions and on the fill rule StyledPath applies. The lighter shapes drawn
        // earlier remain visible only where this fill does not cover them.
        path8.setFillColor(dark);

        // path2's second contour reversed: eleven segments from (494.35, 1100.96) round to itself,
        // each with its inner points swapped. For example, path2's segment (494.35, 1100.96) to
        // (410.51, 1178.63), with inner points (463.35, 1123.19) and (433.45, 1147.89), becomes
        // (410.51, 1178.63) to (494.35, 1100.96) with (433.45, 1147.89) and (463.35, 1123.19).
        StyledPath path9 = new StyledPath();
        path9.moveToPoint(new PointF(494.3500f, 1100.9600f));
        path9.curveToPoints(new PointF(532.2000f, 1075.8900f), new PointF(506.6800f, 1092.2000f), new PointF(519.3500f, 1083.8800f));
        path9.curveToPoints(new PointF(797.1300f, 1270.6900f), new PointF(613.5900f, 1149.6400f), new PointF(703.5200f, 1213.4800f));
        path9.curveToPoints(new PointF(740.4100f, 1341.7100f), new PointF(777.2400f, 1293.5500f), new PointF(757.7900f, 1316.8700f));
        path9.curveToPoints(new PointF(734.7900f, 1346.4800f), new PointF(738.8300f, 1343.5500f), new PointF(737.6700f, 1346.6100f));
        path9.curveToPoints(new PointF(634.7200f, 1351.8300f), new PointF(701.5200f, 1349.7100f), new PointF(668.1300f, 1351.6000f));
        path9.curveToPoints(new PointF(518.4700f, 1343.4900f), new PointF(595.8400f, 1352.0000f), new PointF(556.8400f, 1350.0100f));
        path9.curveToPoints(new PointF(440.9500f, 1320.3600f), new PointF(491.8700f, 1338.8400f), new PointF(465.3600f, 1332.1500f));
        path9.curveToPoints(new PointF(396.5600f, 1284.7600f), new PointF(423.8100f, 1312.0000f), new PointF(407.4300f, 1300.7200f));
        path9.curveToPoints(new PointF(385.3200f, 1234.6500f), new PointF(386.5900f, 1270.2900f), new PointF(382.8000f, 1251.9700f));
        path9.curveToPoints(new PointF(410.5100f, 1178.6300f), new PointF(388.1900f, 1214.0400f), new PointF(398.3300f, 1195.2100f));
        path9.curveToPoints(new PointF(494.3500f, 1100.9600f), new PointF(433.4500f, 1147.8900f), new PointF(463.3500f, 1123.1900f));
        path9.closeShape();
        path9.setFillColor(dark);

        // path2's third contour reversed: eight segments from (1174.52, 1286.80). Filled after
        // path2, it paints that contour's area in the darker color.
        StyledPath path10 = new StyledPath();
        path10.moveToPoint(new PointF(1174.5200f, 1286.8000f));
        path10.curveToPoints(new PointF(1443.3700f, 1179.6700f), new PointF(1266.1700f, 1256.5600f), new PointF(1356.7200f, 1222.3200f));
        path10.curveToPoints(new PointF(1521.1300f, 1282.9600f), new PointF(1472.8300f, 1211.1900f), new PointF(1500.3500f, 1245.0000f));
        path10.curveToPoints(new PointF(1546.0900f, 1359.9600f), new PointF(1533.9500f, 1306.7900f), new PointF(1544.4700f, 1332.6700f));
        path10.curveToPoints(new PointF(1527.5100f, 1418.1700f), new PointF(1547.3700f, 1380.7100f), new PointF(1541.7500f, 1402.6000f));
        path10.curveToPoints(new PointF(1472.2000f, 1447.3300f), new PointF(1513.1300f, 1433.9900f), new PointF(1492.6100f, 1442.5100f));
        path10.curveToPoints(new PointF(1383.0300f, 1452.2300f), new PointF(1443.0100f, 1454.0300f), new PointF(1412.7600f, 1454.2400f));
        path10.curveToPoints(new PointF(1235.6500f, 1424.8400f), new PointF(1333.0800f, 1448.5600f), new PointF(1283.8800f, 1438.0700f));
        path10.curveToPoints(new PointF(1174.5200f, 1286.8000f), new PointF(1218.2100f, 1377.5900f), new PointF(1196.9900f, 1331.8500f));
        path10.closeShape();
        path10.setFillColor(dark);

        // Four segments built from path2's fourth contour but skipping its point (888.95,
        // 1323.57). The second segment goes straight from (848.61, 1301.08) to (818.16, 1336.08),
        // with new inner points (838.41, 1312.69) and (828.51, 1324.59) near the chord's thirds.
        // The part of path2's shape that reached toward x 889 is therefore not covered.
        StyledPath path11 = new StyledPath();
        path11.moveToPoint(new PointF(825.7200f, 1287.8500f));
        path11.curveToPoints(new PointF(848.6100f, 1301.0800f), new PointF(833.3700f, 1292.2100f), new PointF(840.9600f, 1296.7100f));
        path11.curveToPoints(new PointF(818.1600f, 1336.0800f), new PointF(838.4100f, 1312.6900f), new PointF(828.5100f, 1324.5900f));
        path11.curveToPoints(new PointF(781.1700f, 1341.2300f), new PointF(805.8400f, 1337.8500f), new PointF(793.5500f, 1339.7700f));
        path11.curveToPoints(new PointF(825.7200f, 1287.8500f), new PointF(795.3600f, 1322.8800f), new PointF(810.4500f, 1305.2800f));
        path11.closeShape();
        path11.setFillColor(dark);

        // Starts like path2's fifth contour reversed: (1142.97, 1296.95), (1196.45, 1413.21),
        // (1164.33, 1402.96), (1163.19, 1401.09). It then returns to the start in short steps
        // along x 1141 to 1160 instead of passing (1003.19, 1337.20), so it covers only a narrow
        // piece on the right of that contour.
        StyledPath path12 = new StyledPath();
        path12.moveToPoint(new PointF(1117.7900f, 1304.8000f));
        path12.curveToPoints(new PointF(1142.9700f, 1296.9500f), new PointF(1126.1700f, 1302.1700f), new PointF(1134.5900f, 1299.5900f));
        path12.curveToPoints(new PointF(1196.4500f, 1413.2100f), new PointF(1162.4300f, 1334.9200f), new PointF(1180.2900f, 1373.7200f));
        path12.curveToPoints(new PointF(1164.3300f, 1402.9600f), new PointF(1185.6500f, 1410.0500f), new PointF(1175.1300f, 1406.0400f));
        path12.curveToPoints(new PointF(1163.1900f, 1401.0900f), new PointF(1164.0400f, 1402.4900f), new PointF(1163.4800f, 1401.5600f));
        
        // The steps here alternate between a move of a few units and a tiny one. For example,
        // (1163.19, 1401.09) to (1160.11, 1395.19) is 3.08 left and 5.90 up, and the next, to
        // (1159.89, 1392.83), is 0.22 left and 2.36 up.
        path12.curveToPoints(new PointF(1160.1100f, 1395.1900f), new PointF(1162.1300f, 1399.1200f), new PointF(1161.1300f, 1397.1300f));
        
        path12.curveToPoints(new PointF(1159.8900f, 1392.8300f), new PointF(1160.0500f, 1394.5900f), new PointF(1159.9500f, 1393.4100f));
        
        path12.curveToPoints(new PointF(1156.1100f, 1385.8400f), new PointF(1158.6100f, 1390.4900f), new PointF(1157.3700f, 1388.1600f));
        
        path12.curveToPoints(new PointF(1155.8700f, 1383.5300f), new PointF(1156.0500f, 1385.2700f), new PointF(1155.9200f, 1384.1100f));
        
        path12.curveToPoints(new PointF(1149.4800f, 1371.1500f), new PointF(1153.6900f, 1379.4100f), new PointF(1151.6400f, 1375.2500f));
        
        path12.curveToPoints(new PointF(1149.1900f, 1368.8700f), new PointF(1149.4100f, 1370.5900f), new PointF(1149.2700f, 1369.4400f));
        
        path12.curveToPoints(new PointF(1141.4800f, 1353.8100f), new PointF(1146.5600f, 1363.8800f), new PointF(1144.1100f, 1358.8000f));
        
        path12.curveToPoints(new PointF(1141.1700f, 1351.5200f), new PointF(1141.4100f, 1353.2400f), new PointF(1141.2500f, 1352.0900f));
        
        // The last segment is long, from (1141.17, 1351.52) back to the start (1117.79, 1304.80),
        // with inner points near the chord's thirds, so it is nearly straight.
        path12.curveToPoints(new PointF(1117.7900f, 1304.8000f), new PointF(1133.2500f, 1336.0000f), new PointF(1125.5200f, 1320.4000f));
        path12.closeShape();
        path12.setFillColor(dark);

        // A band along the left, bottom and right of path2's sixth contour. It starts at (750.64,
        // 1385.07), takes the short step to (784.56, 1380.64), and follows an inner route down and
        // around. It then comes back along path2's outer points in reverse, from (1184.91,
        // 1455.95) to the start.
        StyledPath path13 = new StyledPath();
        path13.moveToPoint(new PointF(750.6400f, 1385.0700f));
        path13.curveToPoints(new PointF(784.5600f, 1380.6400f), new PointF(761.9300f, 1383.5300f), new PointF(773.2700f, 1382.2700f));
        // Inner route: from (784.56, 1380.64) down to (730.81, 1472.87), then a long chain of
        // small steps down the left side to (689.31, 1618.40). It runs inside path2's left edge;
        // near y 1538, for example, the outer edge is at x 677.05 and this route at about x 704,
        // some 27 units in.
        path13.curveToPoints(new PointF(730.8100f, 1472.8700f), new PointF(764.6800f, 1410.1900f), new PointF(746.8800f, 1441.0900f));
        path13.curveToPoints(new PointF(730.5200f, 1475.1500f), new PointF(730.7500f, 1473.4400f), new PointF(730.5900f, 1474.5700f));
        
        path13.curveToPoints(new PointF(722.8100f, 1490.2000f), new PointF(727.8800f, 1480.1300f), new PointF(725.4400f, 1485.2100f));
        
        path13.curveToPoints(new PointF(722.5600f, 1492.5100f), new PointF(722.7500f, 1490.7700f), new PointF(722.6100f, 1491.9300f));
        
        path13.curveToPoints(new PointF(718.7700f, 1499.4900f), new PointF(721.2800f, 1494.8100f), new PointF(720.0400f, 1497.1600f));
        
        path13.curveToPoints(new PointF(718.5500f, 1501.8000f), new PointF(718.7200f, 1500.0700f), new PointF(718.6000f, 1501.2100f));
        
        path13.curveToPoints(new PointF(714.9900f, 1508.6500f), new PointF(717.3300f, 1504.0500f), new PointF(716.1600f, 1506.3500f));
        
        path13.curveToPoints(new PointF(713.6300f, 1512.8500f), new PointF(714.5300f, 1510.0400f), new PointF(714.0800f, 1511.4400f));
        
        path13.curveToPoints(new PointF(713.2300f, 1515.2400f), new PointF(713.5300f, 1513.4500f), new PointF(713.3300f, 1514.6500f));
        
        path13.curveToPoints(new PointF(710.7200f, 1519.4700f), new PointF(712.3900f, 1516.6400f), new PointF(711.5500f, 1518.0400f));
        
        path13.curveToPoints(new PointF(710.6000f, 1521.8000f), new PointF(710.6800f, 1520.0500f), new PointF(710.6300f, 1521.2100f));
        
        path13.curveToPoints(new PointF(708.2900f, 1525.9600f), new PointF(709.8100f, 1523.1700f), new PointF(709.0500f, 1524.5600f));
        
        path13.curveToPoints(new PointF(707.0100f, 1530.1500f), new PointF(707.8700f, 1527.3500f), new PointF(707.4400f, 1528.7300f));
        
        path13.curveToPoints(new PointF(706.3900f, 1532.5500f), new PointF(706.8500f, 1530.7500f), new PointF(706.5300f, 1531.9500f));
        
        path13.curveToPoints(new PointF(704.3700f, 1538.0500f), new PointF(705.6900f, 1534.3600f), new PointF(705.0400f, 1536.2000f));
        
        path13.curveToPoints(new PointF(703.1100f, 1542.0400f), new PointF(703.9500f, 1539.3600f), new PointF(703.5200f, 1540.6900f));
        
        path13.curveToPoints(new PointF(701.7600f, 1546.0500f), new PointF(702.6500f, 1543.3600f), new PointF(702.2000f, 1544.6900f));
        
        path13.curveToPoints(new PointF(700.4000f, 1550.1200f), new PointF(701.3100f, 1547.3900f), new PointF(700.8500f, 1548.7500f));
        
        path13.curveToPoints(new PointF(699.1300f, 1555.4400f), new PointF(699.9900f, 1551.8800f), new PointF(699.5600f, 1553.6400f));
        
        path13.curveToPoints(new PointF(698.2300f, 1557.8800f), new PointF(698.9100f, 1556.0500f), new PointF(698.4500f, 1557.2800f));
        
        // Each step on this part of the inner route drops a few units and shifts about 1.4 left;
        // for example, (698.23, 1557.88) to (696.87, 1563.19) is 1.36 left and 5.31 down.
        path13.curveToPoints(new PointF(696.8700f, 1563.1900f), new PointF(697.7500f, 1559.6100f), new PointF(697.3100f, 1561.4000f));
        
        path13.curveToPoints(new PointF(695.5600f, 1568.5200f), new PointF(696.4000f, 1564.9200f), new PointF(695.9900f, 1566.7200f));
        
        path13.curveToPoints(new PointF(694.1600f, 1573.8500f), new PointF(695.0700f, 1570.2700f), new PointF(694.6100f, 1572.0700f));
        
        path13.curveToPoints(new PointF(692.8100f, 1580.4800f), new PointF(693.6700f, 1576.0400f), new PointF(693.2500f, 1578.2500f));
        
        path13.curveToPoints(new PointF(691.4900f, 1588.4500f), new PointF(692.2900f, 1583.1200f), new PointF(691.9100f, 1585.7900f));
        
        path13.curveToPoints(new PointF(689.6400f, 1601.1300f), new PointF(690.7500f, 1592.6500f), new PointF(690.5700f, 1596.9500f));
        
        // Bottom of the inner route. After (689.31, 1618.40) it turns right and runs along y 1621
        // to 1695 toward (1219.67, 1690.88), roughly 25 units above the outer bottom edge. For
        // example, near x 1109 the two are at y 1692.99 and 1718.69.
        path13.curveToPoints(new PointF(689.3100f, 1618.4000f), new PointF(689.2400f, 1606.8700f), new PointF(689.3100f, 1612.6400f));
        
        path13.curveToPoints(new PointF(694.1300f, 1621.2800f), new PointF(690.9100f, 1619.3500f), new PointF(692.5100f, 1620.2900f));
        
        path13.curveToPoints(new PointF(696.4700f, 1621.4000f), new PointF(694.7100f, 1621.3200f), new PointF(695.8800f, 1621.3700f));
        
        path13.curveToPoints(new PointF(700.6400f, 1623.7100f), new PointF(697.8500f, 1622.1600f), new PointF(699.2400f, 1622.9200f));
        
        path13.curveToPoints(new PointF(704.8000f, 1624.9700f), new PointF(702.0300f, 1624.1100f), new PointF(703.4100f, 1624.5200f));
        
        path13.curveToPoints(new PointF(707.2000f, 1625.6500f), new PointF(705.4000f, 1625.1500f), new PointF(706.6000f, 1625.4800f));
        
        path13.curveToPoints(new PointF(711.2800f, 1627.0800f), new PointF(708.5500f, 1626.1200f), new PointF(709.9100f, 1626.5900f));
        
        path13.curveToPoints(new PointF(716.7200f, 1628.9300f), new PointF(713.0800f, 1627.6800f), new PointF(714.8900f, 1628.2900f));
        
        path13.curveToPoints(new PointF(720.7100f, 1630.2400f), new PointF(718.0400f, 1629.3500f), new PointF(719.3700f, 1629.7700f));
        
        path13.curveToPoints(new PointF(724.7300f, 1631.5500f), new PointF(722.0400f, 1630.6500f), new PointF(723.3900f, 1631.0800f));
        
        path13.curveToPoints(new PointF(728.8800f, 1633.1100f), new PointF(726.1100f, 1632.0400f), new PointF(727.4900f, 1632.5600f));
        
        path13.curveToPoints(new PointF(732.4700f, 1633.5500f), new PointF(730.0700f, 1633.2300f), new PointF(731.2700f, 1633.3900f));
        
        path13.curveToPoints(new PointF(736.6000f, 1635.2000f), new PointF(733.8400f, 1634.0900f), new PointF(735.2100f, 1634.6400f));
        
        path13.curveToPoints(new PointF(741.8500f, 1636.4500f), new PointF(738.3300f, 1635.6000f), new PointF(740.0900f, 1636.0300f));
        
        path13.curveToPoints(new PointF(747.2300f, 1637.7300f), new PointF(743.6100f, 1636.8700f), new PointF(745.4300f, 1637.3100f));
        
        path13.curveToPoints(new PointF(751.2700f, 1639.1100f), new PointF(748.5600f, 1638.1700f), new PointF(749.9100f, 1638.6300f));
        
        path13.curveToPoints(new PointF(758.2100f, 1641.0000f), new PointF(753.5700f, 1639.7300f), new PointF(755.8900f, 1640.3200f));
        
        path13.curveToPoints(new PointF(761.8000f, 1641.6500f), new PointF(759.4000f, 1641.2000f), new PointF(760.5900f, 1641.4100f));
        
        path13.curveToPoints(new PointF(768.8500f, 1643.6700f), new PointF(764.1300f, 1642.3300f), new PointF(766.4900f, 1642.9600f));
        
        path13.curveToPoints(new PointF(772.4800f, 1644.4100f), new PointF(770.0500f, 1643.8900f), new PointF(771.2500f, 1644.1500f));
        
        path13.curveToPoints(new PointF(780.8300f, 1646.1900f), new PointF(775.2400f, 1645.0400f), new PointF(778.0400f, 1645.5600f));
        
        path13.curveToPoints(new PointF(786.2000f, 1647.6300f), new PointF(782.6100f, 1646.6400f), new PointF(784.4000f, 1647.0900f));
        
        path13.curveToPoints(new PointF(789.8100f, 1648.4400f), new PointF(787.3900f, 1647.8700f), new PointF(788.5900f, 1648.1500f));
        
        path13.curveToPoints(new PointF(796.4700f, 1649.8300f), new PointF(792.0100f, 1648.9300f), new PointF(794.2400f, 1649.3700f));
        
        path13.curveToPoints(new PointF(803.1700f, 1651.1200f), new PointF(798.6800f, 1650.2800f), new PointF(800.9200f, 1650.6900f));
        
        path13.curveToPoints(new PointF(811.5100f, 1652.8900f), new PointF(805.9300f, 1651.7300f), new PointF(808.7200f, 1652.2500f));
        
        path13.curveToPoints(new PointF(815.1600f, 1653.7900f), new PointF(812.7100f, 1653.1700f), new PointF(813.9300f, 1653.4700f));
        
        path13.curveToPoints(new PointF(821.8100f, 1655.1500f), new PointF(817.3600f, 1654.2700f), new PointF(819.5900f, 1654.7100f));
        
        path13.curveToPoints(new PointF(828.4900f, 1656.5100f), new PointF(824.0300f, 1655.6100f), new PointF(826.2700f, 1656.0500f));
        
        // Along the bottom the steps move mostly right; for example, (828.49, 1656.51) to (838.17,
        // 1658.15) is 9.68 right and 1.64 down, a slope of about 1 in 5.9.
        path13.curveToPoints(new PointF(838.1700f, 1658.1500f), new PointF(831.7100f, 1657.1100f), new PointF(834.9500f, 1657.5300f));
        
        path13.curveToPoints(new PointF(844.8900f, 1659.5900f), new PointF(840.4100f, 1658.5900f), new PointF(842.6500f, 1659.0400f));
        
        path13.curveToPoints(new PointF(849.8000f, 1660.4400f), new PointF(846.5100f, 1659.8500f), new PointF(848.1500f, 1660.1200f));
        
        path13.curveToPoints(new PointF(859.5300f, 1662.2300f), new PointF(853.0300f, 1661.0900f), new PointF(856.2900f, 1661.5500f));
        
        path13.curveToPoints(new PointF(864.4500f, 1663.1300f), new PointF(861.1600f, 1662.5100f), new PointF(862.8000f, 1662.8000f));
        
        path13.curveToPoints(new PointF(872.4500f, 1664.5100f), new PointF(867.0900f, 1663.6700f), new PointF(869.7700f, 1664.0700f));
        
        path13.curveToPoints(new PointF(880.4500f, 1665.8000f), new PointF(875.0900f, 1665.0000f), new PointF(877.7700f, 1665.3900f));
        
        path13.curveToPoints(new PointF(890.2100f, 1667.5200f), new PointF(883.6900f, 1666.4300f), new PointF(886.9600f, 1666.8800f));
        
        path13.curveToPoints(new PointF(898.2500f, 1668.8900f), new PointF(892.8900f, 1667.9200f), new PointF(895.5900f, 1668.3200f));
        
        path13.curveToPoints(new PointF(904.4100f, 1669.8100f), new PointF(900.2900f, 1669.1700f), new PointF(902.3500f, 1669.4700f));
        
        path13.curveToPoints(new PointF(913.7300f, 1671.1300f), new PointF(907.4800f, 1670.3900f), new PointF(910.6000f, 1670.7300f));
        
        path13.curveToPoints(new PointF(924.9100f, 1672.8800f), new PointF(917.4300f, 1671.8100f), new PointF(921.1900f, 1672.1600f));
        
        path13.curveToPoints(new PointF(931.0900f, 1673.7700f), new PointF(926.9500f, 1673.1600f), new PointF(929.0100f, 1673.4500f));
        
        path13.curveToPoints(new PointF(942.2800f, 1675.5900f), new PointF(934.8000f, 1674.4800f), new PointF(938.5700f, 1674.8300f));
        
        path13.curveToPoints(new PointF(949.6900f, 1676.4400f), new PointF(944.7500f, 1675.8700f), new PointF(947.2100f, 1676.1200f));
        
        path13.curveToPoints(new PointF(962.2800f, 1678.1700f), new PointF(953.8500f, 1677.2300f), new PointF(958.0900f, 1677.4100f));
        
        path13.curveToPoints(new PointF(971.6800f, 1679.5600f), new PointF(965.4100f, 1678.5700f), new PointF(968.5600f, 1678.9300f));
        
        path13.curveToPoints(new PointF(982.3500f, 1680.8700f), new PointF(975.2300f, 1679.9100f), new PointF(978.8100f, 1680.1900f));
        
        path13.curveToPoints(new PointF(993.0100f, 1682.1900f), new PointF(985.8900f, 1681.2400f), new PointF(989.4800f, 1681.5100f));
        
        path13.curveToPoints(new PointF(1003.7300f, 1683.6000f), new PointF(996.5900f, 1682.5700f), new PointF(1000.2000f, 1682.8500f));
        
        path13.curveToPoints(new PointF(1013.6000f, 1684.4100f), new PointF(1007.0100f, 1683.8800f), new PointF(1010.3100f, 1684.0800f));
        
        path13.curveToPoints(new PointF(1027.7600f, 1686.2700f), new PointF(1018.2800f, 1685.3200f), new PointF(1023.0800f, 1685.3200f));
        
        path13.curveToPoints(new PointF(1038.8900f, 1687.0800f), new PointF(1031.4500f, 1686.5900f), new PointF(1035.1700f, 1686.7500f));
        
        path13.curveToPoints(new PointF(1053.4900f, 1688.4100f), new PointF(1043.6900f, 1688.0700f), new PointF(1048.6100f, 1688.0f));
        
        path13.curveToPoints(new PointF(1068.1600f, 1689.7600f), new PointF(1058.3200f, 1689.4f), new PointF(1063.2500f, 1689.3300f));
        
        path13.curveToPoints(new PointF(1085.4400f, 1691.0500f), new PointF(1073.8400f, 1690.9300f), new PointF(1079.6800f, 1690.5600f));
        
        path13.curveToPoints(new PointF(1109.2000f, 1692.9900f), new PointF(1093.2400f, 1692.8900f), new PointF(1101.4000f, 1691.0700f));
        
        path13.curveToPoints(new PointF(1139.8500f, 1694.3200f), new PointF(1119.3900f, 1694.0700f), new PointF(1129.7700f, 1692.2100f));
        
        path13.curveToPoints(new PointF(1168.0500f, 1694.6900f), new PointF(1149.2400f, 1694.9900f), new PointF(1158.6500f, 1694.5300f));
        
        path13.curveToPoints(new PointF(1186.5500f, 1693.6800f), new PointF(1174.2100f, 1694.6300f), new PointF(1180.4800f, 1695.1200f));
        
        path13.curveToPoints(new PointF(1207.7100f, 1692.5500f), new PointF(1193.5900f, 1693.0700f), new PointF(1200.7200f, 1693.8100f));
        
        path13.curveToPoints(new PointF(1219.6700f, 1690.8800f), new PointF(1211.6900f, 1692.0500f), new PointF(1215.7100f, 1691.6700f));
        
        // Right side of the inner route: from (1219.67, 1690.88) up along x 1185 to 1223 to
        // (1184.91, 1455.95). That is path2's point where the outer route begins, so the band
        // closes at its top right.
        path13.curveToPoints(new PointF(1220.9900f, 1680.1300f), new PointF(1219.9600f, 1687.2700f), new PointF(1220.2100f, 1683.6700f));
        
        path13.curveToPoints(new PointF(1222.3100f, 1662.8100f), new PointF(1221.4100f, 1674.3600f), new PointF(1221.0100f, 1668.4900f));
        
        path13.curveToPoints(new PointF(1221.6800f, 1636.1300f), new PointF(1222.6900f, 1653.9500f), new PointF(1223.4400f, 1644.8900f));
        
        path13.curveToPoints(new PointF(1221.0000f, 1617.1900f), new PointF(1221.1900f, 1629.8100f), new PointF(1221.4500f, 1623.4800f));
        
        path13.curveToPoints(new PointF(1219.5900f, 1603.7700f), new PointF(1219.9900f, 1612.7700f), new PointF(1219.9500f, 1608.2400f));
        
        path13.curveToPoints(new PointF(1218.2300f, 1592.9900f), new PointF(1218.8500f, 1600.2000f), new PointF(1218.5900f, 1596.5700f));
        
        path13.curveToPoints(new PointF(1216.5100f, 1581.7900f), new PointF(1217.4900f, 1589.2700f), new PointF(1217.1600f, 1585.4900f));
        
        path13.curveToPoints(new PointF(1215.1600f, 1573.7700f), new PointF(1216.0700f, 1579.0900f), new PointF(1215.6800f, 1576.4100f));
        
        path13.curveToPoints(new PointF(1213.8000f, 1565.7900f), new PointF(1214.7300f, 1571.0900f), new PointF(1214.3300f, 1568.4300f));
        
        // On the right side the steps go up; for example, (1213.80, 1565.79) to (1212.88, 1560.85)
        // moves 0.92 left and 4.94 up.
        path13.curveToPoints(new PointF(1212.8800f, 1560.8500f), new PointF(1213.4800f, 1564.1200f), new PointF(1213.1700f, 1562.4800f));
        
        path13.curveToPoints(new PointF(1211.1500f, 1551.1700f), new PointF(1212.2100f, 1557.6300f), new PointF(1211.7700f, 1554.3700f));
        
        path13.curveToPoints(new PointF(1210.2400f, 1547.5100f), new PointF(1210.8300f, 1549.9300f), new PointF(1210.5200f, 1548.7100f));
        
        path13.curveToPoints(new PointF(1208.4300f, 1539.1500f), new PointF(1209.5900f, 1544.7200f), new PointF(1209.0500f, 1541.9100f));
        
        path13.curveToPoints(new PointF(1207.5600f, 1535.4900f), new PointF(1208.1200f, 1537.9100f), new PointF(1207.8300f, 1536.6900f));
        
        path13.curveToPoints(new PointF(1205.8300f, 1527.1700f), new PointF(1206.9300f, 1532.7200f), new PointF(1206.4100f, 1529.9300f));
        
        path13.curveToPoints(new PointF(1204.3200f, 1521.7600f), new PointF(1205.3300f, 1525.3600f), new PointF(1204.8300f, 1523.5300f));
        
        path13.curveToPoints(new PointF(1203.7500f, 1518.1900f), new PointF(1204.1200f, 1520.5500f), new PointF(1203.9200f, 1519.3600f));
        
        path13.curveToPoints(new PointF(1201.7200f, 1512.6000f), new PointF(1203.0400f, 1516.3100f), new PointF(1202.3900f, 1514.4400f));
        
        path13.curveToPoints(new PointF(1200.3700f, 1507.1100f), new PointF(1201.2800f, 1510.7500f), new PointF(1200.8300f, 1508.9100f));
        
        path13.curveToPoints(new PointF(1199.7100f, 1503.5200f), new PointF(1200.1300f, 1505.8900f), new PointF(1199.9100f, 1504.6900f));
        
        path13.curveToPoints(new PointF(1198.2800f, 1499.3700f), new PointF(1199.2000f, 1502.1200f), new PointF(1198.7300f, 1500.7500f));
        
        path13.curveToPoints(new PointF(1196.2400f, 1493.8000f), new PointF(1197.5900f, 1497.5100f), new PointF(1196.9200f, 1495.6400f));
        
        path13.curveToPoints(new PointF(1195.7600f, 1490.2100f), new PointF(1196.0500f, 1492.5900f), new PointF(1195.8900f, 1491.3900f));
        
        path13.curveToPoints(new PointF(1194.2700f, 1486.0500f), new PointF(1195.2400f, 1488.8100f), new PointF(1194.7300f, 1487.4300f));
        
        path13.curveToPoints(new PointF(1192.2900f, 1480.5500f), new PointF(1193.5900f, 1484.2000f), new PointF(1192.9500f, 1482.3600f));
        
        path13.curveToPoints(new PointF(1191.6400f, 1478.1300f), new PointF(1192.1300f, 1479.9500f), new PointF(1191.8100f, 1478.7300f));
        
        path13.curveToPoints(new PointF(1189.6800f, 1471.1700f), new PointF(1190.9600f, 1475.8100f), new PointF(1190.3500f, 1473.4800f));
        
        path13.curveToPoints(new PointF(1189.0700f, 1468.7700f), new PointF(1189.5300f, 1470.5700f), new PointF(1189.2300f, 1469.3700f));
        
        path13.curveToPoints(new PointF(1186.9300f, 1463.2300f), new PointF(1188.3300f, 1466.9100f), new PointF(1187.6400f, 1465.0500f));
        
        path13.curveToPoints(new PointF(1186.2900f, 1460.8100f), new PointF(1186.7700f, 1462.6300f), new PointF(1186.4500f, 1461.4100f));
        
        path13.curveToPoints(new PointF(1184.9100f, 1455.9500f), new PointF(1185.8000f, 1459.1700f), new PointF(1185.3300f, 1457.5600f));
        
        // From here the outline is path2's sixth contour reversed: (1214.88, 1465.95), (1216.17,
        // 1469.36), and on through (1246.76, 1611.95) and (920.68, 1698.33) to (677.05, 1538.39)
        // and back to the start.
        path13.curveToPoints(new PointF(1214.8800f, 1465.9500f), new PointF(1194.8800f, 1459.3300f), new PointF(1204.8700f, 1462.6800f));
        
        path13.curveToPoints(new PointF(1216.1700f, 1469.3600f), new PointF(1215.2900f, 1467.0700f), new PointF(1215.7300f, 1468.2000f));
        
        path13.curveToPoints(new PointF(1223.0000f, 1491.8300f), new PointF(1218.4800f, 1476.8300f), new PointF(1220.6400f, 1484.3600f));
        
        path13.curveToPoints(new PointF(1223.6900f, 1494.9300f), new PointF(1223.1700f, 1492.6000f), new PointF(1223.5200f, 1494.1600f));
        
        path13.curveToPoints(new PointF(1229.0900f, 1514.8100f), new PointF(1225.7100f, 1501.4900f), new PointF(1227.4300f, 1508.1500f));
        
        path13.curveToPoints(new PointF(1246.7600f, 1611.9500f), new PointF(1237.3300f, 1546.7100f), new PointF(1243.4900f, 1579.1700f));
        
        path13.curveToPoints(new PointF(1244.3500f, 1698.2100f), new PointF(1249.2300f, 1640.6100f), new PointF(1250.4800f, 1669.9100f));
        
        path13.curveToPoints(new PointF(1235.6400f, 1712.9300f), new PointF(1242.7500f, 1703.6000f), new PointF(1241.7900f, 1710.8700f));
        
        path13.curveToPoints(new PointF(1203.7700f, 1718.9600f), new PointF(1225.5200f, 1716.9600f), new PointF(1214.5100f, 1717.8800f));
        
        path13.curveToPoints(new PointF(1108.1300f, 1718.6900f), new PointF(1171.9500f, 1721.4300f), new PointF(1139.9700f, 1720.3600f));
        
        // Outer bottom run in reverse, right to left: (1108.13, 1718.69), (920.68, 1698.33),
        // (737.88, 1661.83), the same points path2 uses.
        path13.curveToPoints(new PointF(920.6800f, 1698.3300f), new PointF(1045.3500f, 1715.0900f), new PointF(982.8500f, 1707.6400f));
        
        path13.curveToPoints(new PointF(737.8800f, 1661.8300f), new PointF(859.2400f, 1688.9500f), new PointF(797.9700f, 1677.8300f));
        
        path13.curveToPoints(new PointF(674.3100f, 1640.2400f), new PointF(716.3200f, 1655.8100f), new PointF(694.6100f, 1649.7700f));
        
        path13.curveToPoints(new PointF(663.8500f, 1632.2900f), new PointF(670.5900f, 1638.0500f), new PointF(665.7600f, 1636.4500f));
        
        path13.curveToPoints(new PointF(663.5900f, 1598.6300f), new PointF(660.7900f, 1621.2500f), new PointF(662.7100f, 1609.8000f));
        
        path13.curveToPoints(new PointF(669.0700f, 1567.8000f), new PointF(664.8400f, 1588.2500f), new PointF(666.9200f, 1578.0100f));
        
        path13.curveToPoints(new PointF(677.0500f, 1538.3900f), new PointF(671.4500f, 1557.9200f), new PointF(674.1300f, 1548.1100f));
        
        path13.curveToPoints(new PointF(750.6400f, 1385.0700f), new PointF(694.1100f, 1484.0800f), new PointF(720.1500f, 1432.9900f));
        
        path13.closeShape();
        // path13 is the last entry in the array, so it is filled after every other outline.
        path13.setFillColor(dark);
        // Array order is paint order in draw: the seven lighter outlines first, then the dark base
        // path8, then path9 to path13. Reordering these entries changes which color shows where
        // outlines overlap.
        paths = new StyledPath[]{path1, path2, path3, path4, path5, path6, path7, path8, path9, path10, path11, path12, path13};
    }

    /**
     * Computes one placement from the current bounds, then fills each outline, scaled and offset,
     * in array order. Nothing computed in an earlier call is kept, so a change of bounds takes
     * effect on the next draw.
     */
    @Override
    public void draw(Canvas canvas) {
        // Runs the superclass drawing first, so anything it paints lies under the outlines filled
        // below.
        super.draw(canvas);
        // One offset for the whole set: fitOffset receives all thirteen paths together with the
        // bounds and ratio, so every path is shifted by the same amount and their relative
        // positions are preserved. The same ratio is then passed to the scale call, so offset and
        // scale agree.
        PointF offset = PathBounds.fitOffset(getBounds(), ratio, paths);
        for (StyledPath path : paths) {
            // Each outline is transformed as a new StyledPath built from the stored one. The
            // entries in paths are therefore not themselves passed to applyUniformScaleTransform
            // on any draw.
            StyledPath copy = new StyledPath(path);
            // Applies one scale factor, ratio, to both axes plus the offset's x and y; the final
            // argument is 0.0f on every call. Using the same factor on both axes keeps the
            // 2075-by-2075 design square.
            copy.applyUniformScaleTransform(ratio, offset.x, offset.y, 0.0f);
            // Fills the transformed outline with the color set in the constructor. Because the
            // loop runs in array order, later paths are filled over earlier ones.
            copy.fill(canvas);
        }
    }
}
