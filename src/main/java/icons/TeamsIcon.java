/*
 * Builds a single-outline icon on a narrow 1291 by 2667 canvas, with fill and stroke colours that
 * both take an alpha supplied by the caller. The no-argument constructor delegates with alpha 1.0.
 * One closed Bézier outline is built and passed to the superclass as both the fill path and the
 * stroke path.
 */
package icons;

import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.StyledPath;
import gr.dalleno.paintcodeandroidlib.PaintColor;

public class TeamsIcon extends SettingsIcon {
    public TeamsIcon() {
        // 1.0 becomes the fourth component of both colours below.
        this(1.0f);
    }
        public TeamsIcon(float alpha) {
            // The outline spans x 0 to 1290.67 and y 0 to 2666.67, so it fits this size with under
            // one unit to spare on each axis.
            super(1291.0f, 2667.0f);

            StyledPath first;
            // The argument reaches only these two colours and is passed on unchecked; the path's
            // own alpha field below is set to a fixed value.
            PaintColor color = PaintColor.fromFloats(0.366f, 0.551f, 0.109f, alpha);
            this.strokeColor = PaintColor.fromFloats(0.22352941f, 0.3254902f, 0.047058824f, alpha);

            {
                first = new StyledPath();
                // Traced from the top centre: the right side of a rounded upper lobe narrows to a
                // neck near (909.39, 930.43), then widens into a larger lower lobe reaching x =
                // 1290.67. The outline rounds off at the bottom and returns up the left side
                // through x = 0 and a second neck near (363.96, 902.77).
                first.moveToPoint(new PointF(633.37f, 0.00f));
                first.lineToPoint(new PointF(656.79f, 0.00f));
                first.curveToPoints(new PointF(811.96f, 33.40f), new PointF(709.96f, 1.60f), new PointF(762.91f, 12.68f));
                first.curveToPoints(new PointF(996.81f, 181.95f), new PointF(885.85f, 64.35f), new PointF(950.63f, 116.51f));
                first.curveToPoints(new PointF(1058.67f, 310.23f), new PointF(1024.39f, 220.87f), new PointF(1045.41f, 264.40f));
                first.curveToPoints(new PointF(1074.29f, 465.47f), new PointF(1073.32f, 360.45f), new PointF(1078.23f, 413.33f));
                first.curveToPoints(new PointF(1042.44f, 635.57f), new PointF(1070.08f, 523.13f), new PointF(1058.19f, 580.01f));
                first.curveToPoints(new PointF(983.85f, 794.68f), new PointF(1026.89f, 689.96f), new PointF(1007.25f, 743.17f));
                first.curveToPoints(new PointF(913.85f, 923.15f), new PointF(963.60f, 839.08f), new PointF(940.52f, 882.24f));
                // These two short curves turn the outline at the right-hand neck, from heading
                // down-left to heading down-right into the lower lobe.
                first.curveToPoints(new PointF(909.39f, 930.43f), new PointF(912.33f, 925.55f), new PointF(910.45f, 927.77f));
                first.curveToPoints(new PointF(915.77f, 937.60f), new PointF(910.77f, 933.33f), new PointF(913.69f, 935.17f));
                first.curveToPoints(new PointF(1049.72f, 1122.23f), new PointF(968.59f, 992.68f), new PointF(1012.13f, 1056.00f));
                first.curveToPoints(new PointF(1170.99f, 1399.52f), new PointF(1099.41f, 1210.24f), new PointF(1138.68f, 1303.84f));
                first.curveToPoints(new PointF(1255.39f, 1739.40f), new PointF(1208.13f, 1510.32f), new PointF(1235.80f, 1624.21f));
                first.curveToPoints(new PointF(1290.67f, 2130.57f), new PointF(1277.40f, 1868.60f), new PointF(1288.97f, 1999.53f));
                // A straight run along the right edge, x = 1290.67 from y 2130.57 to 2169.79; the
                // left side has a matching run at x = 0.
                first.lineToPoint(new PointF(1290.67f, 2169.79f));
                first.curveToPoints(new PointF(1256.11f, 2336.08f), new PointF(1288.88f, 2226.65f), new PointF(1278.15f, 2283.51f));
                first.curveToPoints(new PointF(1173.97f, 2464.61f), new PointF(1236.56f, 2383.31f), new PointF(1208.41f, 2426.88f));
                first.curveToPoints(new PointF(938.95f, 2616.48f), new PointF(1110.35f, 2534.43f), new PointF(1027.13f, 2584.13f));
                first.curveToPoints(new PointF(661.45f, 2666.67f), new PointF(850.21f, 2649.00f), new PointF(755.79f, 2664.67f));
                // A flat stretch along the bottom edge, y = 2666.67, from x 661.45 back to 627.61.
                first.lineToPoint(new PointF(627.61f, 2666.67f));
                first.curveToPoints(new PointF(277.03f, 2584.11f), new PointF(506.84f, 2663.80f), new PointF(385.33f, 2638.71f));
                first.curveToPoints(new PointF(74.51f, 2410.76f), new PointF(197.01f, 2543.73f), new PointF(124.47f, 2485.79f));
                first.curveToPoints(new PointF(9.43f, 2253.36f), new PointF(42.75f, 2363.24f), new PointF(20.55f, 2309.41f));
                first.curveToPoints(new PointF(0.00f, 2170.35f), new PointF(3.80f, 2226.03f), new PointF(1.19f, 2198.19f));
                first.lineToPoint(new PointF(0.00f, 2132.03f));
                first.curveToPoints(new PointF(32.57f, 1755.67f), new PointF(1.53f, 2006.00f), new PointF(12.23f, 1880.07f));
                first.curveToPoints(new PointF(119.68f, 1399.59f), new PointF(52.29f, 1634.96f), new PointF(80.80f, 1515.59f));
                first.curveToPoints(new PointF(233.77f, 1135.12f), new PointF(150.41f, 1308.53f), new PointF(187.45f, 1219.40f));
                first.curveToPoints(new PointF(381.55f, 930.92f), new PointF(274.52f, 1061.48f), new PointF(322.16f, 990.89f));
                // Matches the right neck: the outline turns from heading up-right to heading
                // up-left at (381.55, 930.92) before climbing the upper lobe.
                first.curveToPoints(new PointF(363.96f, 902.77f), new PointF(376.08f, 921.31f), new PointF(369.56f, 912.32f));
                first.curveToPoints(new PointF(288.76f, 752.71f), new PointF(334.73f, 854.97f), new PointF(309.92f, 804.56f));
                first.curveToPoints(new PointF(234.33f, 581.39f), new PointF(266.17f, 697.15f), new PointF(247.69f, 639.88f));
                first.curveToPoints(new PointF(215.37f, 445.55f), new PointF(224.27f, 536.76f), new PointF(216.97f, 491.33f));
                first.curveToPoints(new PointF(238.99f, 288.40f), new PointF(213.48f, 392.31f), new PointF(221.40f, 338.71f));
                first.curveToPoints(new PointF(307.71f, 163.48f), new PointF(254.71f, 243.31f), new PointF(278.07f, 200.91f));
                first.curveToPoints(new PointF(496.11f, 26.53f), new PointF(356.41f, 101.75f), new PointF(422.31f, 53.72f));
                first.curveToPoints(new PointF(633.37f, 0.00f), new PointF(540.00f, 10.20f), new PointF(586.60f, 1.53f));
                first.closeShape();
                first.alpha = 4f;

                first.setFillColor(color);
            }

            // The same path object goes to both calls, so the filled shape and its outline share
            // one edge.
            super.setPaths(first);
            super.setStrokePaths(first);
    }
}
