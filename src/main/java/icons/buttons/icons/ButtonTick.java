/*
 * Builds one closed outline in a 2667 by 2667 drawing space, fills it with a color chosen by the
 * caller, and hands it to ButtonIcon for scaling and drawing. The no-argument constructor
 * delegates to the int one, so both share the same geometry and differ only in fill color.
 */
package icons.buttons.icons;

import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.PaintColor;
import gr.dalleno.paintcodeandroidlib.StyledPath;

public class ButtonTick extends ButtonIcon {

    /**
     * color is a packed int converted by PaintColor; the no-argument form passes 0xFFFFFFFF, with
     * every byte set.
     */
    public ButtonTick(int color) {
        super(2667, 2667);

        PaintColor fillColor = new PaintColor(color);

        StyledPath path;

        path = new StyledPath();
        // Starts on the top edge at (2241.11, 0), only 0.12 units from the next point, then sweeps
        // down and left toward the bottom; each curveToPoints call lists its end point first.
        path.moveToPoint(new PointF(2241.11f, 0.00f));
        path.lineToPoint(new PointF(2241.23f, 0.00f));
        path.curveToPoints(new PointF(2273.39f, 189.63f), new PointF(2251.93f, 63.21f), new PointF(2262.68f, 126.41f));
        path.curveToPoints(new PointF(1950.89f, 729.43f), new PointF(2156.29f, 363.59f), new PointF(2047.84f, 543.45f));
        path.curveToPoints(new PointF(1680.05f, 1345.47f), new PointF(1846.96f, 928.40f), new PointF(1756.49f, 1134.40f));
        path.curveToPoints(new PointF(1479.16f, 2022.08f), new PointF(1599.65f, 1566.75f), new PointF(1534.83f, 1793.41f));
        path.curveToPoints(new PointF(1396.36f, 2386.53f), new PointF(1449.67f, 2143.12f), new PointF(1422.49f, 2264.72f));
        path.curveToPoints(new PointF(1389.28f, 2417.36f), new PointF(1393.84f, 2396.75f), new PointF(1392.47f, 2407.37f));
        path.curveToPoints(new PointF(1170.09f, 2659.48f), new PointF(1316.35f, 2498.17f), new PointF(1243.15f, 2578.76f));
        // The lowest part is a flat 1.39-unit run at y = 2666.67, the bottom of the drawing space.
        path.curveToPoints(new PointF(1164.59f, 2666.67f), new PointF(1168.09f, 2661.72f), new PointF(1165.57f, 2663.68f));
        path.lineToPoint(new PointF(1163.20f, 2666.67f));
        path.curveToPoints(new PointF(1149.59f, 2630.80f), new PointF(1159.27f, 2654.49f), new PointF(1154.19f, 2642.72f));
        path.curveToPoints(new PointF(1005.73f, 2327.43f), new PointF(1107.75f, 2526.93f), new PointF(1059.52f, 2425.64f));
        path.curveToPoints(new PointF(833.79f, 2058.17f), new PointF(954.40f, 2234.05f), new PointF(897.73f, 2143.47f));
        path.curveToPoints(new PointF(638.64f, 1844.05f), new PointF(775.69f, 1980.89f), new PointF(711.52f, 1907.77f));
        // (391.91, 1693.47) is the leftmost anchor; from here the outline turns back right and up.
        path.curveToPoints(new PointF(391.91f, 1693.47f), new PointF(565.79f, 1780.43f), new PointF(483.43f, 1726.07f));
        path.curveToPoints(new PointF(495.43f, 1582.25f), new PointF(421.75f, 1652.41f), new PointF(456.51f, 1614.85f));
        path.curveToPoints(new PointF(610.96f, 1515.11f), new PointF(529.84f, 1553.75f), new PointF(568.23f, 1529.01f));
        path.curveToPoints(new PointF(694.73f, 1505.48f), new PointF(637.85f, 1506.39f), new PointF(666.53f, 1502.40f));
        path.curveToPoints(new PointF(773.04f, 1532.55f), new PointF(722.47f, 1508.36f), new PointF(749.27f, 1518.09f));
        path.curveToPoints(new PointF(860.75f, 1616.52f), new PointF(807.99f, 1553.73f), new PointF(836.57f, 1583.88f));
        path.curveToPoints(new PointF(1092.79f, 1948.41f), new PointF(941.59f, 1724.64f), new PointF(1019.59f, 1834.96f));
        // (1172.05, 2077.68) is the inner corner where the edge stops heading down-right and
        // starts climbing up-right; from there it rises to the start point and closes the contour.
        path.curveToPoints(new PointF(1172.05f, 2077.68f), new PointF(1120.11f, 1990.95f), new PointF(1146.97f, 2033.79f));
        path.curveToPoints(new PointF(1318.32f, 1665.00f), new PointF(1216.80f, 1938.75f), new PointF(1266.41f, 1801.41f));
        path.curveToPoints(new PointF(1581.80f, 1044.67f), new PointF(1398.63f, 1455.15f), new PointF(1485.84f, 1247.87f));
        path.curveToPoints(new PointF(1883.56f,  480.79f), new PointF(1673.04f,  851.92f), new PointF(1771.96f, 662.60f));
        path.curveToPoints(new PointF(2056.44f,  223.09f), new PointF(1937.76f,  392.67f), new PointF(1995.00f, 306.36f));
        path.curveToPoints(new PointF(2241.11f,    0.00f), new PointF(2113.85f,  145.43f), new PointF(2174.84f, 70.31f));
        path.closeShape();


        // Uses the same alpha as the other icons; only the fill color varies per instance.
        path.alpha = 4.0f;
        path.setFillColor(fillColor);
        setPaths(path);

    }

    public ButtonTick() {
        this(0xFFFFFFFF);
    }
}
