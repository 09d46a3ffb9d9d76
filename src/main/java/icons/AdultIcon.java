/*
 * Builds a fixed vector icon from seven styled paths. The first is a red ring. Red shapes sit
 * inside it: a tall bar with a stub, a shape with a narrow waist and two holes, and a cross. White
 * paths retrace the ring's inner edge and every red outline with their points in reverse order.
 * All of the work happens in the constructor, which passes 240 and 238 and the finished path list
 * to SettingsIcon; every coordinate lies between 0 and 237.33 on both axes.
 */
package icons;

import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.StyledPath;
import gr.dalleno.paintcodeandroidlib.PaintColor;

/**
 * Has no members of its own besides the constructor; strokeColor and setPaths come from
 * SettingsIcon.
 */
public class AdultIcon extends SettingsIcon {

    public AdultIcon() {
        super(240, 238);

        // Sets the inherited stroke color to a gray with equal components near 0.306 and a last
        // component of 1; none of the paths here set a stroke of their own.
        strokeColor = PaintColor.fromFloats(0.30588236f, 0.30588236f, 0.30588236f, 1);

        // Fill shared by path, path1, path2 and path3; path4, path5 and path6 use whiteColor
        // instead.
        PaintColor redColor = PaintColor.fromFloats(0.664f, 0f, 0.013f, 1);
        PaintColor whiteColor = PaintColor.fromFloats(1f, 1f, 1f, 1f);

        // First path, two contours: an outer near-circle and an inner one turning the other way,
        // which together outline a ring.
        StyledPath path = new StyledPath();
        // The outer contour starts at the top centre and runs clockwise on screen. Each quarter is
        // two cubic curves, and a short straight segment joins neighbouring quarters at the top,
        // right, bottom and left, for example from x 113.75 to 122.33 along y 0.
        path.moveToPoint(new PointF(113.75f, 0));
        path.lineToPoint(new PointF(122.33f, 0));
        // In every curveToPoints call the first point is where the segment ends and where the next
        // segment picks up. The other two points shape the curve: here 148.05,0.87 lies near the
        // start and 173.48,10.16 near the end.
        path.curveToPoints(new PointF(193.4f, 26.52f), new PointF(148.05f, 0.87f), new PointF(173.48f, 10.16f));
        path.curveToPoints(new PointF(237.33f, 113.69f), new PointF(219.72f, 47.45f), new PointF(235.84f, 80.17f));
        path.lineToPoint(new PointF(237.33f, 122.41f));
        path.curveToPoints(new PointF(211.44f, 192.63f), new PointF(236.45f, 147.77f), new PointF(227.39f, 172.85f));
        path.curveToPoints(new PointF(122.43f, 237.33f), new PointF(190.27f, 219.68f), new PointF(156.71f, 236.28f));
        path.lineToPoint(new PointF(113.77f, 237.33f));
        path.curveToPoints(new PointF(44.67f, 211.41f), new PointF(88.8f, 236.12f), new PointF(64.16f, 227.16f));
        path.curveToPoints(new PointF(0f, 122.31f), new PointF(17.6f, 190.23f), new PointF(1.01f, 156.61f));
        path.lineToPoint(new PointF(0, 113.76f));
        path.curveToPoints(new PointF(44.63f, 25.95f), new PointF(1.48f, 79.92f), new PointF(17.89f, 46.88f));
        path.curveToPoints(new PointF(113.75f, 0), new PointF(64.12f, 10.19f), new PointF(88.76f, 1.21f));
        // Closes the outer contour back at 113.75,0, where it began.
        path.closeShape();

        // The inner contour starts near the top at 103.44,17.01 and goes left first, through eight
        // curves with no straight pieces. Its on-curve points reach from x 17.45 to 221.36, so the
        // ring is about 16 to 17 units thick at its left and right.
        path.moveToPoint(new PointF(103.44f, 17.01f));
        path.curveToPoints(new PointF(17.45f, 99.92f), new PointF(61.17f, 22.96f), new PointF(25.03f, 57.95f));
        path.curveToPoints(new PointF(28.39f, 167.44f), new PointF(13.67f, 122.81f), new PointF(16.71f, 147.16f));
        path.curveToPoints(new PointF(79.67f, 213.57f), new PointF(39.61f, 188.01f), new PointF(58f, 204.64f));
        path.curveToPoints(new PointF(134.48f, 220.23f), new PointF(96.73f, 221.39f), new PointF(116.07f, 222.36f));
        path.curveToPoints(new PointF(201.67f, 179.01f), new PointF(161.17f, 216.19f), new PointF(185.73f, 200.72f));
        path.curveToPoints(new PointF(221.36f, 118.56f), new PointF(214.4f, 161.63f), new PointF(221.96f, 140.25f));
        path.curveToPoints(new PointF(168.31f, 28.96f), new PointF(222.12f, 81.88f), new PointF(200.19f, 46.51f));
        path.curveToPoints(new PointF(103.44f, 17.01f), new PointF(148.89f, 17.43f), new PointF(125.63f, 14.2f));
        // Closes the inner contour at its start; path4 later retraces this same contour in
        // reverse.
        path.closeShape();
        // All seven paths set this same miter limit of 4 just before their fill color.
        path.miterLimit = 4f;
        path.setFillColor(redColor);

        // Second path: one outer contour with two contours nested inside it, spanning roughly x 94
        // to 157 and y 63 to 173.
        StyledPath path1 = new StyledPath();
        // The outer contour pinches inward at about y 111, where it reaches x 104.8 on the left
        // and 145.17 on the right, dividing it into an upper and a lower lobe.
        path1.moveToPoint(new PointF(102.52f, 70.41f));
        path1.curveToPoints(new PointF(129.36f, 63.4f), new PointF(109.69f, 63.84f), new PointF(120.08f, 62.96f));
        path1.curveToPoints(new PointF(150.55f, 71.89f), new PointF(136.96f, 63.91f), new PointF(145.64f, 65.43f));
        path1.curveToPoints(new PointF(155.04f, 100.07f), new PointF(156.37f, 79.91f), new PointF(157f, 90.65f));
        path1.curveToPoints(new PointF(145.17f, 110.75f), new PointF(154.12f, 105.28f), new PointF(149.24f, 108.11f));
        path1.curveToPoints(new PointF(155.27f, 121.23f), new PointF(149.43f, 113.15f), new PointF(154.09f, 116.11f));
        path1.curveToPoints(new PointF(156.87f, 145.4f), new PointF(157.11f, 129.12f), new PointF(157.15f, 137.33f));
        path1.curveToPoints(new PointF(152.16f, 162.81f), new PointF(156.35f, 151.36f), new PointF(156.08f, 157.93f));
        path1.curveToPoints(new PointF(130.59f, 172.49f), new PointF(147.05f, 169.32f), new PointF(138.56f, 171.96f));
        path1.curveToPoints(new PointF(102.32f, 165.68f), new PointF(120.85f, 173.19f), new PointF(110.03f, 172.36f));
        path1.curveToPoints(new PointF(94.63f, 146.68f), new PointF(96.67f, 161.13f), new PointF(95.07f, 153.56f));
        path1.curveToPoints(new PointF(96.08f, 121.27f), new PointF(94.15f, 138.21f), new PointF(94.15f, 129.57f));
        path1.curveToPoints(new PointF(104.8f, 110.88f), new PointF(97.16f, 116.61f), new PointF(100.92f, 113.33f));
        path1.curveToPoints(new PointF(95.95f, 97.36f), new PointF(99.97f, 107.96f), new PointF(96.72f, 102.93f));
        path1.curveToPoints(new PointF(102.52f, 70.41f), new PointF(94.45f, 88.11f), new PointF(95.44f, 77.27f));
        path1.closeShape();

        // First nested contour, about x 120.5 to 130.4 and y 79 to 106, lies inside the upper
        // lobe; path5 retraces it in reverse.
        path1.moveToPoint(new PointF(122.97f, 80.29f));
        path1.curveToPoints(new PointF(121.32f, 92.04f), new PointF(120.55f, 83.69f), new PointF(121.53f, 88.15f));
        path1.curveToPoints(new PointF(122.89f, 103.91f), new PointF(121.51f, 96f), new PointF(120.59f, 100.39f));
        path1.curveToPoints(new PointF(129.61f, 101.31f), new PointF(125.27f, 105.71f), new PointF(129.51f, 104.63f));
        path1.curveToPoints(new PointF(129.53f, 82.71f), new PointF(130.29f, 95.16f), new PointF(130.35f, 88.84f));
        path1.curveToPoints(new PointF(122.97f, 80.29f), new PointF(129.25f, 79.52f), new PointF(125.29f, 78.93f));
        path1.closeShape();

        // Second nested contour, about x 120 to 131 and y 121 to 158, lies inside the lower lobe;
        // path6 retraces it in reverse.
        path1.moveToPoint(new PointF(122.87f, 122.68f));
        path1.curveToPoints(new PointF(121.52f, 124.19f), new PointF(122.53f, 123.05f), new PointF(121.85f, 123.81f));
        path1.curveToPoints(new PointF(121.08f, 151.99f), new PointF(119.89f, 133.29f), new PointF(120.52f, 142.79f));
        path1.curveToPoints(new PointF(129.85f, 154.05f), new PointF(121.05f, 156.47f), new PointF(128.07f, 158.21f));
        path1.curveToPoints(new PointF(130.67f, 139.99f), new PointF(131.19f, 149.48f), new PointF(130.53f, 144.67f));
        path1.curveToPoints(new PointF(130.09f, 125.28f), new PointF(130.49f, 135.08f), new PointF(131.19f, 130.09f));
        path1.curveToPoints(new PointF(122.87f, 122.68f), new PointF(129.41f, 122.25f), new PointF(125.33f, 120.79f));
        path1.closeShape();
        path1.miterLimit = 4f;
        path1.setFillColor(redColor);

        // Third path: a single contour, a tall bar with a stub reaching out to its upper left.
        StyledPath path2 = new StyledPath();

        // It runs from 72.35,65.4 across the top to x 87.69, down the right edge to y 170.56, and
        // back along the bottom to x 61.31. From there it climbs the left edge to y 105.31, juts
        // out to x about 43 between y 82 and 95, and returns to the start.
        path2.moveToPoint(new PointF(72.35f, 65.4f));
        path2.curveToPoints(new PointF(87.69f, 65.39f), new PointF(77.47f, 65.29f), new PointF(82.59f, 65.31f));
        path2.curveToPoints(new PointF(87.75f, 170.56f), new PointF(87.61f, 100.45f), new PointF(87.57f, 135.51f));
        path2.curveToPoints(new PointF(61.31f, 170.69f), new PointF(78.93f, 170.83f), new PointF(70.12f, 170.64f));
        path2.curveToPoints(new PointF(61.32f, 105.31f), new PointF(61.35f, 148.89f), new PointF(61.35f, 127.09f));
        path2.curveToPoints(new PointF(58.33f, 96.21f), new PointF(61.17f, 102.15f), new PointF(61.4f, 98.13f));
        path2.curveToPoints(new PointF(43.27f, 94.44f), new PointF(53.61f, 94.03f), new PointF(48.27f, 94.99f));
        path2.curveToPoints(new PointF(43.49f, 82.41f), new PointF(43.48f, 90.44f), new PointF(43.28f, 86.43f));
        // The last curve rises from the stub's top at 43.49,82.41 back to the bar's top left
        // corner, closing the shape.
        path2.curveToPoints(new PointF(72.35f, 65.4f), new PointF(54.6f, 80.11f), new PointF(65.39f, 74.56f));
        path2.closeShape();
        path2.miterLimit = 4f;
        path2.setFillColor(redColor);

        // Fourth path: a cross drawn as one contour of twelve curves, each nearly straight because
        // its control points lie along the edge.
        StyledPath path3 = new StyledPath();
        // The vertical arm spans x 178.37 to 189.63 and y 91.7 to 136.9. The horizontal arm spans
        // x 161.33 to 206.65 and y 108.6 to 120.03, so the arms overlap at about x 178 to 190, y
        // 109 to 120.
        path3.moveToPoint(new PointF(178.37f, 91.71f));
        path3.curveToPoints(new PointF(189.63f, 91.69f), new PointF(182.12f, 91.68f), new PointF(185.88f, 91.68f));
        path3.curveToPoints(new PointF(189.57f, 108.59f), new PointF(189.64f, 97.33f), new PointF(189.65f, 102.96f));
        path3.curveToPoints(new PointF(206.48f, 108.6f), new PointF(195.2f, 108.8f), new PointF(200.85f, 108.75f));
        path3.curveToPoints(new PointF(206.65f, 120f), new PointF(206.76f, 112.39f), new PointF(206.65f, 116.19f));
        path3.curveToPoints(new PointF(189.59f, 120.03f), new PointF(200.96f, 120.01f), new PointF(195.27f, 119.96f));
        path3.curveToPoints(new PointF(189.57f, 136.91f), new PointF(189.59f, 125.65f), new PointF(189.59f, 131.28f));
        path3.curveToPoints(new PointF(178.43f, 136.92f), new PointF(185.85f, 137f), new PointF(182.13f, 137f));
        path3.curveToPoints(new PointF(178.44f, 120.03f), new PointF(178.43f, 131.29f), new PointF(178.4f, 125.65f));
        // The left end of the horizontal arm at x 161.33 runs straight from y 120 up to 108.72.
        path3.curveToPoints(new PointF(161.33f, 120f), new PointF(172.73f, 119.95f), new PointF(167.04f, 120.01f));
        path3.curveToPoints(new PointF(161.33f, 108.72f), new PointF(161.33f, 116.24f), new PointF(161.33f, 112.48f));
        path3.curveToPoints(new PointF(178.32f, 108.72f), new PointF(167f, 108.71f), new PointF(172.65f, 108.69f));
        path3.curveToPoints(new PointF(178.37f, 91.71f), new PointF(178.47f, 103.05f), new PointF(178.32f, 97.37f));
        path3.closeShape();
        path3.miterLimit = 4f;
        path3.setFillColor(redColor);

        // Fifth path, filled white, has four contours. They repeat, with points in reverse order,
        // the ring's inner contour and the outer outlines of path1, path2 and path3.
        StyledPath path4 = new StyledPath();

        // Same points as the inner contour of path, traversed the other way. Each curve ends at
        // the original segment's start, and its two control points are the original ones swapped.
        path4.moveToPoint(new PointF(103.44f, 17.01f));
        path4.curveToPoints(new PointF(168.31f, 28.96f), new PointF(125.63f, 14.2f), new PointF(148.89f, 17.43f));
        path4.curveToPoints(new PointF(221.36f, 118.56f), new PointF(200.19f, 46.51f), new PointF(222.12f, 81.88f));
        path4.curveToPoints(new PointF(201.67f, 179.01f), new PointF(221.96f, 140.25f), new PointF(214.4f, 161.63f));
        path4.curveToPoints(new PointF(134.48f, 220.23f), new PointF(185.73f, 200.72f), new PointF(161.17f, 216.19f));
        path4.curveToPoints(new PointF(79.67f, 213.57f), new PointF(116.07f, 222.36f), new PointF(96.73f, 221.39f));
        path4.curveToPoints(new PointF(28.39f, 167.44f), new PointF(58f, 204.64f), new PointF(39.61f, 188.01f));
        path4.curveToPoints(new PointF(17.45f, 99.92f), new PointF(16.71f, 147.16f), new PointF(13.67f, 122.81f));
        path4.curveToPoints(new PointF(103.44f, 17.01f), new PointF(25.03f, 57.95f), new PointF(61.17f, 22.96f));
        path4.closeShape();

        // Reverse of path1's outer contour, waist at about y 111 included.
        path4.moveToPoint(new PointF(102.52f, 70.41f));
        path4.curveToPoints(new PointF(95.95f, 97.36f), new PointF(95.44f, 77.27f), new PointF(94.45f, 88.11f));
        path4.curveToPoints(new PointF(104.8f, 110.88f), new PointF(96.72f, 102.93f), new PointF(99.97f, 107.96f));
        path4.curveToPoints(new PointF(96.08f, 121.27f), new PointF(100.92f, 113.33f), new PointF(97.16f, 116.61f));
        path4.curveToPoints(new PointF(94.63f, 146.68f), new PointF(94.15f, 129.57f), new PointF(94.15f, 138.21f));
        path4.curveToPoints(new PointF(102.32f, 165.68f), new PointF(95.07f, 153.56f), new PointF(96.67f, 161.13f));
        path4.curveToPoints(new PointF(130.59f, 172.49f), new PointF(110.03f, 172.36f), new PointF(120.85f, 173.19f));
        path4.curveToPoints(new PointF(152.16f, 162.81f), new PointF(138.56f, 171.96f), new PointF(147.05f, 169.32f));
        path4.curveToPoints(new PointF(156.87f, 145.4f), new PointF(156.08f, 157.93f), new PointF(156.35f, 151.36f));
        path4.curveToPoints(new PointF(155.27f, 121.23f), new PointF(157.15f, 137.33f), new PointF(157.11f, 129.12f));
        path4.curveToPoints(new PointF(145.17f, 110.75f), new PointF(154.09f, 116.11f), new PointF(149.43f, 113.15f));
        path4.curveToPoints(new PointF(155.04f, 100.07f), new PointF(149.24f, 108.11f), new PointF(154.12f, 105.28f));
        path4.curveToPoints(new PointF(150.55f, 71.89f), new PointF(157f, 90.65f), new PointF(156.37f, 79.91f));
        path4.curveToPoints(new PointF(129.36f, 63.4f), new PointF(145.64f, 65.43f), new PointF(136.96f, 63.91f));
        path4.curveToPoints(new PointF(102.52f, 70.41f), new PointF(120.08f, 62.96f), new PointF(109.69f, 63.84f));
        path4.closeShape();

        // Reverse of path2's only contour.
        path4.moveToPoint(new PointF(72.35f, 65.4f));
        path4.curveToPoints(new PointF(43.49f, 82.41f), new PointF(65.39f, 74.56f), new PointF(54.6f, 80.11f));
        path4.curveToPoints(new PointF(43.27f, 94.44f), new PointF(43.28f, 86.43f), new PointF(43.48f, 90.44f));
        path4.curveToPoints(new PointF(58.33f, 96.21f), new PointF(48.27f, 94.99f), new PointF(53.61f, 94.03f));
        path4.curveToPoints(new PointF(61.32f, 105.31f), new PointF(61.4f, 98.13f), new PointF(61.17f, 102.15f));
        path4.curveToPoints(new PointF(61.31f, 170.69f), new PointF(61.35f, 127.09f), new PointF(61.35f, 148.89f));
        path4.curveToPoints(new PointF(87.75f, 170.56f), new PointF(70.12f, 170.64f), new PointF(78.93f, 170.83f));
        path4.curveToPoints(new PointF(87.69f, 65.39f), new PointF(87.57f, 135.51f), new PointF(87.61f, 100.45f));
        path4.curveToPoints(new PointF(72.35f, 65.4f), new PointF(82.59f, 65.31f), new PointF(77.47f, 65.29f));
        path4.closeShape();

        // Reverse of path3's cross.
        path4.moveToPoint(new PointF(178.37f, 91.71f));
        path4.curveToPoints(new PointF(178.32f, 108.72f), new PointF(178.32f, 97.37f), new PointF(178.47f, 103.05f));
        path4.curveToPoints(new PointF(161.33f, 108.72f), new PointF(172.65f, 108.69f), new PointF(167f, 108.71f));
        path4.curveToPoints(new PointF(161.33f, 120f), new PointF(161.33f, 112.48f), new PointF(161.33f, 116.24f));
        path4.curveToPoints(new PointF(178.44f, 120.03f), new PointF(167.04f, 120.01f), new PointF(172.73f, 119.95f));
        path4.curveToPoints(new PointF(178.43f, 136.92f), new PointF(178.4f, 125.65f), new PointF(178.43f, 131.29f));
        path4.curveToPoints(new PointF(189.57f, 136.91f), new PointF(182.13f, 137f), new PointF(185.85f, 137f));
        path4.curveToPoints(new PointF(189.59f, 120.03f), new PointF(189.59f, 131.28f), new PointF(189.59f, 125.65f));
        path4.curveToPoints(new PointF(206.65f, 120f), new PointF(195.27f, 119.96f), new PointF(200.96f, 120.01f));
        path4.curveToPoints(new PointF(206.48f, 108.6f), new PointF(206.65f, 116.19f), new PointF(206.76f, 112.39f));
        path4.curveToPoints(new PointF(189.57f, 108.59f), new PointF(200.85f, 108.75f), new PointF(195.2f, 108.8f));
        path4.curveToPoints(new PointF(189.63f, 91.69f), new PointF(189.65f, 102.96f), new PointF(189.64f, 97.33f));
        path4.curveToPoints(new PointF(178.37f, 91.71f), new PointF(185.88f, 91.68f), new PointF(182.12f, 91.68f));
        path4.closeShape();
        path4.miterLimit = 4f;
        path4.setFillColor(whiteColor);

        // Sixth path, filled white: a reversed copy of path1's first nested contour alone.
        StyledPath path5 = new StyledPath();

        path5.moveToPoint(new PointF(122.97f, 80.29f));
        path5.curveToPoints(new PointF(129.53f, 82.71f), new PointF(125.29f, 78.93f), new PointF(129.25f, 79.52f));
        path5.curveToPoints(new PointF(129.61f, 101.31f), new PointF(130.35f, 88.84f), new PointF(130.29f, 95.16f));
        path5.curveToPoints(new PointF(122.89f, 103.91f), new PointF(129.51f, 104.63f), new PointF(125.27f, 105.71f));
        path5.curveToPoints(new PointF(121.32f, 92.04f), new PointF(120.59f, 100.39f), new PointF(121.51f, 96f));
        path5.curveToPoints(new PointF(122.97f, 80.29f), new PointF(121.53f, 88.15f), new PointF(120.55f, 83.69f));
        path5.closeShape();
        path5.miterLimit = 4f;
        path5.setFillColor(whiteColor);

        // Seventh path, filled white: a reversed copy of path1's second nested contour alone.
        StyledPath path6 = new StyledPath();

        path6.moveToPoint(new PointF(122.87f, 122.68f));
        path6.curveToPoints(new PointF(130.09f, 125.28f), new PointF(125.33f, 120.79f), new PointF(129.41f, 122.25f));
        path6.curveToPoints(new PointF(130.67f, 139.99f), new PointF(131.19f, 130.09f), new PointF(130.49f, 135.08f));
        path6.curveToPoints(new PointF(129.85f, 154.05f), new PointF(130.53f, 144.67f), new PointF(131.19f, 149.48f));
        path6.curveToPoints(new PointF(121.08f, 151.99f), new PointF(128.07f, 158.21f), new PointF(121.05f, 156.47f));
        path6.curveToPoints(new PointF(121.52f, 124.19f), new PointF(120.52f, 142.79f), new PointF(119.89f, 133.29f));
        path6.curveToPoints(new PointF(122.87f, 122.68f), new PointF(121.85f, 123.81f), new PointF(122.53f, 123.05f));
        path6.closeShape();
        path6.miterLimit = 4f;
        path6.setFillColor(whiteColor);

        // Hands all seven paths to SettingsIcon in this order, the four red paths first and the
        // three white ones after.
        setPaths(path, path1, path2, path3, path4, path5, path6);
    }
}
