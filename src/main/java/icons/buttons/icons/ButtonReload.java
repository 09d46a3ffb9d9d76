/*
 * Builds one path from two closed contours, an outer outline and a second outline traced inside
 * it, in a 2667 by 2667 drawing space. It fills the path with a fixed color and alpha and hands it
 * to ButtonIcon, which scales it to the view and either fills or strokes it. Because both contours
 * live in one StyledPath, they always share the same fill color, alpha and, in stroke mode, the
 * same outline settings.
 */
package icons.buttons.icons;

import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.PaintColor;
import gr.dalleno.paintcodeandroidlib.StyledPath;

public class ButtonReload extends ButtonIcon {

    public ButtonReload() {
        // The outer contour reaches the bottom of this space exactly, at y = 2666.67, while its
        // anchors span x from about 182 to 2500.
        super(2667, 2667);

        // A fixed four-component color with every component at 1.0, matching ButtonHourglass.
        PaintColor fillColor = PaintColor.fromFloats(1.0f, 1.0f, 1.0f, 1.0f);

        StyledPath path;

        path = new StyledPath();
        // The outer contour starts on the top edge at (841.65, 0), runs 1.87 units right, and dips
        // to y = 1 before heading right and down toward x = 1679.
        path.moveToPoint(new PointF(841.65f, 0.00f));
        path.lineToPoint(new PointF(843.52f, 0.00f));
        path.curveToPoints(new PointF(843.11f, 1.00f), new PointF(843.41f, 0.25f), new PointF(843.21f, 0.75f));
        // As in the other icons, the first point of each curveToPoints call is the segment's end,
        // and the two after it are control points.
        path.curveToPoints(new PointF(1145.27f, 134.97f), new PointF(943.95f, 45.36f), new PointF(1044.52f, 90.36f));
        path.curveToPoints(new PointF(1678.96f, 371.91f), new PointF(1323.16f, 213.95f), new PointF(1501.05f, 292.93f));
        path.curveToPoints(new PointF(1707.45f, 382.11f), new PointF(1688.15f, 376.13f), new PointF(1697.92f, 378.81f));
        path.curveToPoints(new PointF(2007.29f, 534.27f), new PointF(1814.04f, 418.01f), new PointF(1915.36f, 469.48f));
        path.curveToPoints(new PointF(2239.45f, 749.93f), new PointF(2093.93f, 595.24f), new PointF(2172.21f, 668.07f));
        path.curveToPoints(new PointF(2410.44f, 1030.80f), new PointF(2309.24f, 834.92f), new PointF(2367.03f, 929.76f));
        path.curveToPoints(new PointF(2499.92f, 1379.99f), new PointF(2458.13f, 1141.61f), new PointF(2488.40f, 1259.89f));
        path.curveToPoints(new PointF(2479.81f, 1738.33f), new PointF(2511.39f, 1499.52f), new PointF(2504.79f, 1620.84f));
        path.curveToPoints(new PointF(2250.53f, 2223.92f), new PointF(2442.48f, 1915.09f), new PointF(2363.16f, 2082.71f));
        path.curveToPoints(new PointF(1873.51f, 2534.75f), new PointF(2148.39f, 2352.32f), new PointF(2019.12f, 2459.08f));
        path.curveToPoints(new PointF(1603.92f, 2635.12f), new PointF(1788.25f, 2579.15f), new PointF(1697.47f, 2612.97f));
        path.curveToPoints(new PointF(1343.61f, 2666.67f), new PointF(1518.69f, 2655.37f), new PointF(1431.20f, 2665.81f));
        // A straight run of about 19 units along the bottom edge at y = 2666.67.
        path.lineToPoint(new PointF(1324.49f, 2666.67f));
        path.curveToPoints(new PointF(1003.04f, 2619.68f), new PointF(1215.87f, 2665.92f), new PointF(1107.31f, 2650.23f));
        path.curveToPoints(new PointF(712.17f, 2489.24f), new PointF(900.72f, 2589.80f), new PointF(802.55f, 2545.77f));
        path.curveToPoints(new PointF(302.95f, 2055.53f), new PointF(541.59f, 2382.93f), new PointF(399.15f, 2232.01f));
        path.curveToPoints(new PointF(184.19f, 1732.16f), new PointF(247.65f, 1954.41f), new PointF(207.37f, 1845.07f));
        path.curveToPoints(new PointF(182.19f, 1265.41f), new PointF(152.57f, 1578.76f), new PointF(151.91f, 1419.07f));
        path.curveToPoints(new PointF(292.71f,  951.20f), new PointF(203.75f, 1156.11f), new PointF(241.08f, 1049.93f));
        path.curveToPoints(new PointF(457.21f,  713.31f), new PointF(337.45f,  865.52f), new PointF(392.87f, 785.44f));
        // From (949.95, 384.80) the outline turns back up toward the top edge, and the last curve
        // returns to the exact start point, so the contour closes without a gap.
        path.curveToPoints(new PointF(949.95f, 384.80f), new PointF(589.91f, 564.23f), new PointF(761.15f, 449.67f));
        path.curveToPoints(new PointF(843.76f, 9.73f), new PointF(914.55f, 259.77f), new PointF(879.15f, 134.76f));
        path.curveToPoints(new PointF(841.65f, 0.00f), new PointF(842.87f, 6.53f), new PointF(841.65f, 3.36f));
        path.closeShape();

        // After closeShape, moveToPoint begins a second contour in the same path; its anchors stay
        // within x 432 to 2274 and y 569 to 2433, inside the bounds of the first.
        path.moveToPoint(new PointF(1526.89f, 598.76f));
        // The opening two curves dip to (1155.21, 1109.83) and climb back to (1010.89, 600.04),
        // cutting a notch into the top of the inner contour before it rounds the lower half.
        path.curveToPoints(new PointF(1155.21f, 1109.83f), new PointF(1402.99f, 769.12f), new PointF(1279.12f, 939.49f));
        path.curveToPoints(new PointF(1010.89f, 600.04f), new PointF(1107.09f, 939.91f), new PointF(1058.99f, 769.97f));
        path.curveToPoints(new PointF(597.81f, 892.44f), new PointF(850.15f, 657.83f), new PointF(705.84f, 760.15f));
        path.curveToPoints(new PointF(439.71f, 1170.29f), new PointF(529.92f, 975.24f), new PointF(476.11f, 1069.59f));
        path.curveToPoints(new PointF(432.45f, 1796.73f), new PointF(366.87f, 1370.33f), new PointF(364.43f, 1595.04f));
        path.curveToPoints(new PointF(584.31f, 2078.32f), new PointF(466.60f, 1898.31f), new PointF(518.24f, 1993.96f));
        path.curveToPoints(new PointF(801.71f, 2281.19f), new PointF(645.60f, 2156.73f), new PointF(719.24f, 2225.47f));
        path.curveToPoints(new PointF(1090.73f, 2412.33f), new PointF(889.76f, 2340.75f), new PointF(987.91f, 2385.37f));
        path.curveToPoints(new PointF(1472.76f, 2433.15f), new PointF(1214.93f, 2444.97f), new PointF(1345.75f, 2451.88f));
        path.curveToPoints(new PointF(1779.85f, 2331.71f), new PointF(1579.96f, 2417.37f), new PointF(1684.36f, 2382.91f));
        path.curveToPoints(new PointF(2004.08f, 2165.21f), new PointF(1862.24f, 2287.64f), new PointF(1938.00f, 2231.27f));
        path.curveToPoints(new PointF(2175.96f, 1930.60f), new PointF(2072.87f, 2096.37f), new PointF(2131.13f, 2017.00f));
        path.curveToPoints(new PointF(2273.48f, 1622.55f), new PointF(2225.89f, 1834.56f), new PointF(2259.03f, 1729.83f));
        path.curveToPoints(new PointF(2241.28f, 1217.24f), new PointF(2291.80f, 1487.23f), new PointF(2281.07f, 1347.92f));
        path.curveToPoints(new PointF(2090.44f,  921.56f), new PointF(2209.01f, 1110.79f), new PointF(2157.59f, 1010.23f));
        path.curveToPoints(new PointF(1857.33f,  702.23f), new PointF(2025.81f,  836.03f), new PointF(1946.64f, 761.52f));
        path.curveToPoints(new PointF(1548.84f,  568.83f), new PointF(1763.59f,  639.77f), new PointF(1658.55f, 594.39f));
        // Ends on (1526.89, 598.76), the point where the second contour started.
        path.curveToPoints(new PointF(1526.89f,  598.76f), new PointF(1541.29f,  578.64f), new PointF(1534.24f, 588.81f));
        path.closeShape();


        // Set once after both contours, so the alpha and fill apply to the whole two-contour path.
        path.alpha = 4.0f;
        path.setFillColor(fillColor);
        setPaths(path);

    }

}
