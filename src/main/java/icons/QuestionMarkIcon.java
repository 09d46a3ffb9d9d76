/*
 * Builds a fixed vector drawing from three StyledPath objects laid out on a square grid just under
 * 2667 units, then draws them through the PathDrawable base. p0 holds three closed contours: a
 * round outline touching 0 and 2666.67 on both axes, a hooked curve in the upper middle, and a
 * small rectangle below it, all filled with Color. p1 and p2 retrace the hook and the rectangle in
 * the opposite direction and are filled with Color2. Every path is built and coloured before
 * setPaths receives them, and draw then calls drawAllPaths with no per-draw geometry of its own.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.PaintColor;
import gr.dalleno.paintcodeandroidlib.PathDrawable;
import gr.dalleno.paintcodeandroidlib.StyledPath;

public class QuestionMarkIcon extends PathDrawable {
	/**
	 * All geometry is fixed at construction: the constructor takes no arguments, so every instance
	 * gets identical paths and colours, and nothing in this class changes them afterwards.
	 */
	public QuestionMarkIcon() {

		// Both sizes passed to the base are 2667; the outer contour of p0 runs from 0 to 2666.67
		// in x and y, so the drawing sits just inside this square.
		super (2667f,  2667f);
		
		// All four floats passed to fromFloats are 1 here, while Color2 below has three components
		// near 0.11 and a last one of 1, so the two fills contrast strongly.
		final PaintColor Color = PaintColor.fromFloats(1f, 1f, 1f, 1f);
		final PaintColor Color2 = PaintColor.fromFloats(0.112f, 0.109f, 0.106f, 1f);
		
		
		// First contour of p0 is a closed round outline. Each curveToPoints call takes the end
		// point first and then two control points, as the coordinates show: the segment after this
		// start runs from (1349.35, 0) to (1755.16, 68.12), and its controls (1487.04, 1.81) and
		// (1624.52, 24.45) lie between them.
		StyledPath p0 = new StyledPath();
		// The outline starts near the middle of the top edge. Short straight pieces at the top,
		// right, bottom and left edges (for example x 2666.67 from y 1316.49 to 1349.24) join the
		// curved stretches at the four extremes.
		p0.moveToPoint(new PointF( 1316.55f,  0.0f ));
		p0.lineToPoint(new PointF( 1349.35f,  0.0f ));
		p0.curveToPoints(new PointF( 1755.16f,  68.12f ), new PointF( 1487.04f,  1.81f ), new PointF( 1624.52f,  24.45f )); 
		p0.curveToPoints(new PointF( 2295.24f,  410.04f ), new PointF( 1959.41f,  135.97f ), new PointF( 2146.35f,  254.68f )); 
		p0.curveToPoints(new PointF( 2493.55f,  675.88f ), new PointF( 2372.01f,  489.99f ), new PointF( 2438.83f,  579.49f )); 
		p0.curveToPoints(new PointF( 2622.63f,  992.29f ), new PointF( 2549.99f,  775.2f ), new PointF( 2593.52f,  881.84f )); 
		p0.curveToPoints(new PointF( 2666.67f,  1316.49f ), new PointF( 2650.64f,  1098.0f ), new PointF( 2665.05f,  1207.19f )); 
		p0.lineToPoint(new PointF( 2666.67f,  1349.24f )); 
		p0.curveToPoints(new PointF( 2622.63f,  1674.37f ), new PointF( 2665.16f,  1458.87f ), new PointF( 2650.71f,  1568.36f )); 
		p0.curveToPoints(new PointF( 2375.01f,  2165.67f ), new PointF( 2575.64f,  1853.05f ), new PointF( 2490.52f,  2021.49f )); 
		p0.curveToPoints(new PointF( 2044.19f,  2461.55f ), new PointF( 2282.19f,  2281.75f ), new PointF( 2169.91f,  2382.24f )); 
		p0.curveToPoints(new PointF( 1478.71f,  2658.81f ), new PointF( 1874.0f,  2569.27f ), new PointF( 1678.97f,  2637.36f )); 
		p0.curveToPoints(new PointF( 1350.21f,  2666.67f ), new PointF( 1436.03f,  2663.53f ), new PointF( 1393.12f,  2665.85f )); 
		p0.lineToPoint(new PointF( 1317.07f,  2666.67f ));  
		p0.curveToPoints(new PointF( 961.69f,  2614.16f ), new PointF( 1196.97f,  2665.0f ), new PointF( 1077.04f,  2647.69f )); 
		p0.curveToPoints(new PointF( 647.96f,  2477.24f ), new PointF( 851.77f,  2582.36f ), new PointF( 746.05f,  2536.16f )); 
		p0.curveToPoints(new PointF( 197.97f,  2032.75f ), new PointF( 465.37f,  2367.8f ), new PointF( 309.67f,  2213.97f )); 
		p0.curveToPoints(new PointF( 57.92f,  1723.21f ), new PointF( 138.29f,  1936.13f ), new PointF( 91.07f,  1831.84f )); 
		p0.curveToPoints(new PointF( 0.0f,  1352.41f ), new PointF( 21.13f,  1603.17f ), new PointF( 2.07f,  1477.89f )); 
		p0.lineToPoint(new PointF( 0.0f,  1315.59f )); 
		p0.curveToPoints(new PointF( 9.52f,  1173.4f ), new PointF( 0.93f,  1268.08f ), new PointF( 3.77f,  1220.57f )); 
		p0.curveToPoints(new PointF( 100.55f,  824.52f ), new PointF( 23.79f,  1053.68f ), new PointF( 54.47f,  935.93f )); 
		p0.curveToPoints(new PointF( 279.32f,  516.67f ), new PointF( 145.97f,  714.51f ), new PointF( 206.33f,  610.68f )); 
		p0.curveToPoints(new PointF( 633.93f,  197.97f ), new PointF( 377.23f,  390.4f ), new PointF( 497.93f,  281.87f )); 
		p0.curveToPoints(new PointF( 946.27f,  57.08f ), new PointF( 731.37f,  137.79f ), new PointF( 836.63f,  90.25f )); 
		// The last curve ends at (1316.55, 0), the point given to moveToPoint, so closeShape joins
		// a contour that has already returned to its start.
		p0.curveToPoints(new PointF( 1316.55f,  0.0f ), new PointF( 1066.17f,  20.63f ), new PointF( 1191.27f,  1.79f )); 
		p0.closeShape();
		// Second contour of p0 is the hooked shape: its top lies near y 452, and its stem ends at
		// y 1730.21, between x 1216.81 and 1344.44.
		p0.moveToPoint(new PointF( 1119.93f,  478.83f )); 
		p0.curveToPoints(new PointF( 978.72f,  538.77f ), new PointF( 1070.49f,  492.44f ), new PointF( 1022.71f,  512.35f )); 
		p0.curveToPoints(new PointF( 741.72f,  742.72f ), new PointF( 888.37f,  591.92f ), new PointF( 808.39f,  661.97f )); 
		p0.curveToPoints(new PointF( 869.24f,  865.55f ), new PointF( 784.03f,  783.87f ), new PointF( 826.89f,  824.44f )); 
		p0.curveToPoints(new PointF( 1098.13f,  679.33f ), new PointF( 933.12f,  790.17f ), new PointF( 1009.05f,  723.28f )); 
		p0.curveToPoints(new PointF( 1234.57f,  637.2f ), new PointF( 1141.13f,  658.49f ), new PointF( 1187.37f,  644.56f )); 
		p0.curveToPoints(new PointF( 1348.08f,  630.93f ), new PointF( 1272.07f,  631.09f ), new PointF( 1310.16f,  629.79f )); 
		p0.curveToPoints(new PointF( 1524.43f,  676.91f ), new PointF( 1409.23f,  633.25f ), new PointF( 1470.48f,  647.51f )); 
		p0.curveToPoints(new PointF( 1638.13f,  780.51f ), new PointF( 1570.08f,  701.4f ), new PointF( 1609.55f,  737.28f )); 
		p0.curveToPoints(new PointF( 1689.15f,  953.36f ), new PointF( 1671.85f,  831.36f ), new PointF( 1689.41f,  892.44f )); 
		p0.curveToPoints(new PointF( 1648.47f,  1119.07f ), new PointF( 1690.52f,  1010.83f ), new PointF( 1678.01f,  1069.37f )); 
		p0.curveToPoints(new PointF( 1543.73f,  1226.28f ), new PointF( 1622.92f,  1162.65f ), new PointF( 1585.72f,  1198.59f )); 
		p0.curveToPoints(new PointF( 1393.07f,  1288.85f ), new PointF( 1497.89f,  1256.21f ), new PointF( 1446.04f,  1275.85f )); 
		p0.curveToPoints(new PointF( 1191.77f,  1312.85f ), new PointF( 1327.23f,  1304.99f ), new PointF( 1259.39f,  1311.19f )); 
		// A very short bend, from (1191.77, 1312.85) to (1179.43, 1325.16), turns the hook into
		// the downward stem.
		p0.curveToPoints(new PointF( 1179.43f,  1325.16f ), new PointF( 1187.65f,  1316.95f ), new PointF( 1183.57f,  1321.09f )); 
		p0.curveToPoints(new PointF( 1197.11f,  1518.56f ), new PointF( 1184.93f,  1389.65f ), new PointF( 1191.33f,  1454.09f )); 
		p0.curveToPoints(new PointF( 1216.81f,  1730.19f ), new PointF( 1203.76f,  1589.09f ), new PointF( 1210.08f,  1659.67f )); 
		p0.curveToPoints(new PointF( 1344.44f,  1730.21f ), new PointF( 1259.35f,  1730.2f ), new PointF( 1301.89f,  1730.16f )); 
		p0.curveToPoints(new PointF( 1369.44f,  1460.4f ), new PointF( 1352.76f,  1640.27f ), new PointF( 1361.07f,  1550.33f )); 
		p0.curveToPoints(new PointF( 1479.48f,  1438.2f ), new PointF( 1406.52f,  1455.25f ), new PointF( 1443.31f,  1447.91f )); 
		p0.curveToPoints(new PointF( 1642.13f,  1374.11f ), new PointF( 1535.83f,  1422.96f ), new PointF( 1590.99f,  1402.43f )); 
		p0.curveToPoints(new PointF( 1758.71f,  1287.99f ), new PointF( 1684.48f,  1350.59f ), new PointF( 1724.05f,  1321.88f )); 
		p0.curveToPoints(new PointF( 1853.57f,  1147.03f ), new PointF( 1799.07f,  1247.72f ), new PointF( 1831.17f,  1199.41f )); 
		p0.curveToPoints(new PointF( 1889.04f,  974.87f ), new PointF( 1876.64f,  1092.69f ), new PointF( 1887.07f,  1033.65f )); 
		p0.curveToPoints(new PointF( 1884.33f,  873.49f ), new PointF( 1890.07f,  941.03f ), new PointF( 1889.17f,  907.04f )); 
		p0.curveToPoints(new PointF( 1829.48f,  710.56f ), new PointF( 1876.48f,  816.39f ), new PointF( 1857.93f,  760.72f )); 
		p0.curveToPoints(new PointF( 1732.03f,  590.71f ), new PointF( 1804.17f,  665.41f ), new PointF( 1770.89f,  624.83f )); 
		p0.curveToPoints(new PointF( 1602.75f,  507.87f ), new PointF( 1693.49f,  556.68f ), new PointF( 1649.49f,  529.09f )); 
		p0.curveToPoints(new PointF( 1423.87f,  458.17f ), new PointF( 1546.27f,  481.88f ), new PointF( 1485.56f,  465.52f )); 
		p0.curveToPoints(new PointF( 1297.36f,  453.11f ), new PointF( 1381.93f,  452.76f ), new PointF( 1339.57f,  452.11f )); 
		p0.curveToPoints(new PointF( 1119.93f,  478.83f ), new PointF( 1237.53f,  455.12f ), new PointF( 1177.69f,  462.83f )); 
		p0.closeShape();
		// Third contour of p0 is a rectangle 229.71 wide (1394.19 − 1164.48) and 262.66 tall
		// (2225.33 − 1962.67). It begins 232.46 below the stem's end at 1730.21.
		p0.moveToPoint(new PointF( 1164.48f,  1962.67f ));
		// Each control point lies on the line between its curve's end points (x 1164.47 against
		// 1164.48 here), so each of these four curves draws a practically straight side.
		p0.curveToPoints(new PointF( 1164.48f,  2225.33f ), new PointF( 1164.47f,  2050.23f ), new PointF( 1164.47f,  2137.77f )); 
		p0.curveToPoints(new PointF( 1394.19f,  2225.33f ), new PointF( 1241.05f,  2225.33f ), new PointF( 1317.63f,  2225.33f )); 
		p0.curveToPoints(new PointF( 1394.19f,  1962.67f ), new PointF( 1394.19f,  2137.77f ), new PointF( 1394.19f,  2050.23f )); 
		p0.curveToPoints(new PointF( 1164.48f,  1962.67f ), new PointF( 1317.63f,  1962.67f ), new PointF( 1241.05f,  1962.67f )); 
		p0.closeShape();
		// The same alpha value, 4, is assigned to all three paths before their fill colours are
		// set.
		p0.alpha = 4f;
		
		p0.setFillColor(Color);
		
		// p1 repeats the hook contour of p0 exactly in reverse: it visits the same end points in
		// the opposite order and swaps each curve's two controls. For example, p0 goes from
		// (1119.93, 478.83) to (978.72, 538.77) with controls (1070.49, 492.44) then (1022.71,
		// 512.35), while the last curve here goes from (978.72, 538.77) to (1119.93, 478.83) with
		// controls (1022.71, 512.35) then (1070.49, 492.44). Any edit to the hook in p0 must be
		// mirrored here, or the two paths stop covering the same region.
		StyledPath p1 = new StyledPath();
		p1.moveToPoint(new PointF( 1119.93f,  478.83f ));
		p1.curveToPoints(new PointF( 1297.36f,  453.11f ), new PointF( 1177.69f,  462.83f ), new PointF( 1237.53f,  455.12f )); 
		p1.curveToPoints(new PointF( 1423.87f,  458.17f ), new PointF( 1339.57f,  452.11f ), new PointF( 1381.93f,  452.76f )); 
		p1.curveToPoints(new PointF( 1602.75f,  507.87f ), new PointF( 1485.56f,  465.52f ), new PointF( 1546.27f,  481.88f )); 
		p1.curveToPoints(new PointF( 1732.03f,  590.71f ), new PointF( 1649.49f,  529.09f ), new PointF( 1693.49f,  556.68f )); 
		p1.curveToPoints(new PointF( 1829.48f,  710.56f ), new PointF( 1770.89f,  624.83f ), new PointF( 1804.17f,  665.41f )); 
		p1.curveToPoints(new PointF( 1884.33f,  873.49f ), new PointF( 1857.93f,  760.72f ), new PointF( 1876.48f,  816.39f )); 
		p1.curveToPoints(new PointF( 1889.04f,  974.87f ), new PointF( 1889.17f,  907.04f ), new PointF( 1890.07f,  941.03f )); 
		p1.curveToPoints(new PointF( 1853.57f,  1147.03f ), new PointF( 1887.07f,  1033.65f ), new PointF( 1876.64f,  1092.69f )); 
		p1.curveToPoints(new PointF( 1758.71f,  1287.99f ), new PointF( 1831.17f,  1199.41f ), new PointF( 1799.07f,  1247.72f )); 
		p1.curveToPoints(new PointF( 1642.13f,  1374.11f ), new PointF( 1724.05f,  1321.88f ), new PointF( 1684.48f,  1350.59f )); 
		p1.curveToPoints(new PointF( 1479.48f,  1438.2f ), new PointF( 1590.99f,  1402.43f ), new PointF( 1535.83f,  1422.96f )); 
		p1.curveToPoints(new PointF( 1369.44f,  1460.4f ), new PointF( 1443.31f,  1447.91f ), new PointF( 1406.52f,  1455.25f )); 
		p1.curveToPoints(new PointF( 1344.44f,  1730.21f ), new PointF( 1361.07f,  1550.33f ), new PointF( 1352.76f,  1640.27f )); 
		p1.curveToPoints(new PointF( 1216.81f,  1730.19f ), new PointF( 1301.89f,  1730.16f ), new PointF( 1259.35f,  1730.2f )); 
		p1.curveToPoints(new PointF( 1197.11f,  1518.56f ), new PointF( 1210.08f,  1659.67f ), new PointF( 1203.76f,  1589.09f )); 
		p1.curveToPoints(new PointF( 1179.43f,  1325.16f ), new PointF( 1191.33f,  1454.09f ), new PointF( 1184.93f,  1389.65f )); 
		p1.curveToPoints(new PointF( 1191.77f,  1312.85f ), new PointF( 1183.57f,  1321.09f ), new PointF( 1187.65f,  1316.95f )); 
		p1.curveToPoints(new PointF( 1393.07f,  1288.85f ), new PointF( 1259.39f,  1311.19f ), new PointF( 1327.23f,  1304.99f )); 
		p1.curveToPoints(new PointF( 1543.73f,  1226.28f ), new PointF( 1446.04f,  1275.85f ), new PointF( 1497.89f,  1256.21f )); 
		p1.curveToPoints(new PointF( 1648.47f,  1119.07f ), new PointF( 1585.72f,  1198.59f ), new PointF( 1622.92f,  1162.65f )); 
		p1.curveToPoints(new PointF( 1689.15f,  953.36f ), new PointF( 1678.01f,  1069.37f ), new PointF( 1690.52f,  1010.83f )); 
		p1.curveToPoints(new PointF( 1638.13f,  780.51f ), new PointF( 1689.41f,  892.44f ), new PointF( 1671.85f,  831.36f )); 
		p1.curveToPoints(new PointF( 1524.43f,  676.91f ), new PointF( 1609.55f,  737.28f ), new PointF( 1570.08f,  701.4f )); 
		p1.curveToPoints(new PointF( 1348.08f,  630.93f ), new PointF( 1470.48f,  647.51f ), new PointF( 1409.23f,  633.25f )); 
		p1.curveToPoints(new PointF( 1234.57f,  637.2f ), new PointF( 1310.16f,  629.79f ), new PointF( 1272.07f,  631.09f )); 
		p1.curveToPoints(new PointF( 1098.13f,  679.33f ), new PointF( 1187.37f,  644.56f ), new PointF( 1141.13f,  658.49f )); 
		p1.curveToPoints(new PointF( 869.24f,  865.55f ), new PointF( 1009.05f,  723.28f ), new PointF( 933.12f,  790.17f )); 
		p1.curveToPoints(new PointF( 741.72f,  742.72f ), new PointF( 826.89f,  824.44f ), new PointF( 784.03f,  783.87f )); 
		p1.curveToPoints(new PointF( 978.72f,  538.77f ), new PointF( 808.39f,  661.97f ), new PointF( 888.37f,  591.92f )); 
		p1.curveToPoints(new PointF( 1119.93f,  478.83f ), new PointF( 1022.71f,  512.35f ), new PointF( 1070.49f,  492.44f )); 
		p1.closeShape();
		p1.alpha = 4f;
		  
		// p1 and p2 share Color2, so the hook and the rectangle get the darker fill, while p0 uses
		// Color.
		p1.setFillColor(Color2);
		
		// p2 likewise retraces the rectangle contour of p0 in the opposite direction. p0 goes down
		// the left side first (to y 2225.33), whereas p2 goes right along the top first (to x
		// 1394.19).
		StyledPath p2 = new StyledPath();
		p2.moveToPoint(new PointF( 1164.48f,  1962.67f ));
		p2.curveToPoints(new PointF( 1394.19f,  1962.67f ), new PointF( 1241.05f,  1962.67f ), new PointF( 1317.63f,  1962.67f )); 
		p2.curveToPoints(new PointF( 1394.19f,  2225.33f ), new PointF( 1394.19f,  2050.23f ), new PointF( 1394.19f,  2137.77f )); 
		p2.curveToPoints(new PointF( 1164.48f,  2225.33f ), new PointF( 1317.63f,  2225.33f ), new PointF( 1241.05f,  2225.33f )); 
		p2.curveToPoints(new PointF( 1164.48f,  1962.67f ), new PointF( 1164.47f,  2137.77f ), new PointF( 1164.47f,  2050.23f )); 
		p2.closeShape();
		p2.alpha = 4f;
		  
		p2.setFillColor(Color2);
		
		// The paths are handed over in the order p0, p1, p2: the round outline first, then the two
		// overlays.
		setPaths(p0, p1, p2);
	
	}
	
	/**
	 * Calls the base draw before drawAllPaths and computes no scaling or offset of its own, unlike
	 * ReferencesIcon, which fits its paths to getBounds on every draw.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		this.drawAllPaths(canvas);
	}
}
