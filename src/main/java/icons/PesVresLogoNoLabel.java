/*
 * Builds one fixed vector picture in the constructor as seventeen closed StyledPath outlines in a
 * 2667 by 2603 coordinate space, then paints them in draw. Three PaintColor values are created
 * first, and each path takes one as its fill: the first five paths use myBlack, the next eight
 * myBlue and the last four myRed. Many neighbouring outlines share an edge. Each path writes that
 * edge as the same cubic curve traced in the opposite direction with its two control points
 * swapped, so the shapes meet without gaps or overlaps. The paths reach the superclass through
 * setPaths in the constructor, before any draw call can run.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.PaintColor;
import gr.dalleno.paintcodeandroidlib.PathDrawable;
import gr.dalleno.paintcodeandroidlib.StyledPath;

/**
 * Every instance is built from the same literal coordinates and colours, so every instance
 * describes the same picture; the only behaviour added on top of PathDrawable is the geometry and
 * the draw order.
 */
public class PesVresLogoNoLabel extends PathDrawable{

    private StyledPath [] paths;

    /**
     * The constructor is protected, so only subclasses and classes in the icons package can create
     * an instance. All geometry lives here as literal points, so changing a shape means editing
     * the points below. Where a point lies on an edge shared with another path, it must be edited
     * in both paths.
     */
    protected PesVresLogoNoLabel() {
        // The two arguments bound the x and y coordinates used below. The largest x is 2666.67,
        // the right tip of sp15. The largest y is 2602.08, a control point on the bottom of sp6.
        // sp10 reaches x = 0 and sp1 reaches y = 0, so the picture touches all four sides. A cubic
        // curve never leaves the hull of its four points, so checking the points is enough: a new
        // point beyond 2667 or 2603 would fall outside this space.
        super(2667.0F, 2603.0F);

        // Each colour is built from four floats, and the fourth is 1.0F for all three. Each
        // PaintColor object is created once per instance and handed to several paths through
        // setFillColor, so these final locals are shared by every path of the same colour.
        final PaintColor myRed =  PaintColor.fromFloats(0.986F,  0.0F,   0.027F, 1.0F);
        final PaintColor myBlue =     PaintColor.fromFloats(0.051F,  0.43F,   0.896F, 1.0F);
        final PaintColor myBlack =     PaintColor.fromFloats(0.112F,  0.109F,   0.106F, 1.0F);

        // sp1 is the largest black outline, a closed band with two arms. It follows the outer edge
        // from (1038.96, 0) right and down to (1336.89, 1319.4). It then comes back along an inner
        // edge to (915.49, 97.52), runs down to (1464.01, 1614.32), and returns up the outer side
        // of the left arm to the start. The band is about 58 to 60 units thick: at the top, the
        // outer edge sits at y = 0.0 near x = 1039 and the inner edge passes (1044.0, 58.51).
        StyledPath sp1 = new StyledPath();
        sp1.moveToPoint(new PointF(1038.96F, 0.0F));
        sp1.lineToPoint(new PointF(1075.67F, 0.0F));
        // curveToPoints takes the end point first and then the two control points. This curve, for
        // example, goes from (1075.67, 0.0) to (1344.09, 19.08), bending through (1165.4, 1.69)
        // and (1254.91, 9.28). The last curve of every path here ends exactly on that path's
        // moveToPoint, as this path does when it returns to (1038.96, 0.0).
        sp1.curveToPoints(new PointF(1344.09F, 19.08F), new PointF(1165.4F, 1.69F),new PointF(1254.91F, 9.28F));
        sp1.curveToPoints(new PointF(1563.79F, 48.85F), new PointF(1417.56F, 27.16F),new PointF(1490.81F, 37.08F));
        sp1.curveToPoints(new PointF(1765.51F, 86.4F), new PointF(1631.32F, 59.71F),new PointF(1698.67F, 71.81F));
        sp1.curveToPoints(new PointF(1933.21F, 132.29F), new PointF(1822.09F, 98.96F),new PointF(1878.57F, 112.75F));
        sp1.curveToPoints(new PointF(2002.33F, 165.55F), new PointF(1957.17F, 141.21F),new PointF(1981.23F, 150.87F));
        sp1.curveToPoints(new PointF(2023.99F, 190.68F), new PointF(2011.31F, 172.07F),new PointF(2020.35F, 179.83F));
        sp1.curveToPoints(new PointF(2028.11F, 242.64F), new PointF(2029.69F, 207.33F),new PointF(2029.2F, 225.31F));
        sp1.curveToPoints(new PointF(2008.73F, 341.89F), new PointF(2025.41F, 276.32F),new PointF(2017.73F, 309.39F));
        sp1.curveToPoints(new PointF(1908.39F, 591.07F), new PointF(1984.04F, 428.15F),new PointF(1948.49F, 510.93F));
        sp1.curveToPoints(new PointF(1749.61F, 856.19F), new PointF(1861.96F, 683.12F),new PointF(1808.59F, 771.64F));
        sp1.curveToPoints(new PointF(1655.53F, 976.79F), new PointF(1720.2F, 897.87F),new PointF(1688.23F, 937.65F));
        sp1.curveToPoints(new PointF(1547.04F, 1100.37F), new PointF(1620.27F, 1018.77F)	,new PointF(1584.01F, 1059.91F));
        sp1.curveToPoints(new PointF(1336.89F, 1319.4F), new PointF(1478.91F, 1175.2F),new PointF(1408.59F, 1248.0F));
        // A straight step under one unit long, from (1336.89, 1319.4) to (1336.04, 1319.24), turns
        // the band from its outer edge onto its inner edge at the lower right tip.
        sp1.lineToPoint(new PointF(1336.04F, 1319.24F));
        sp1.curveToPoints(new PointF(1297.15F, 1257.25F), new PointF(1323.07F, 1298.59F),new PointF(1310.04F, 1277.96F));
        sp1.curveToPoints(new PointF(1583.59F, 964.95F), new PointF(1393.96F, 1161.16F),new PointF(1491.91F, 1066.04F));
        sp1.curveToPoints(new PointF(1678.81F, 852.12F), new PointF(1616.57F, 928.41F),new PointF(1648.79F, 891.15F));
        sp1.curveToPoints(new PointF(1763.95F, 726.71F), new PointF(1709.49F, 811.93F),new PointF(1736.97F, 769.44F));
        sp1.curveToPoints(new PointF(1914.59F, 433.2F), new PointF(1822.12F, 633.25F),new PointF(1873.67F, 535.45F));
        sp1.curveToPoints(new PointF(1967.35F, 260.15F), new PointF(1936.59F, 377.03F),new PointF(1956.51F, 319.64F));
        sp1.curveToPoints(new PointF(1970.03F, 215.2F), new PointF(1969.59F, 245.33F),new PointF(1972.25F, 230.17F));
        sp1.curveToPoints(new PointF(1953.27F, 204.09F), new PointF(1965.53F, 210.17F),new PointF(1959.12F, 207.28F));
        sp1.curveToPoints(new PointF(1879.35F, 176.79F), new PointF(1929.6F, 192.57F),new PointF(1904.44F, 184.56F));
        sp1.curveToPoints(new PointF(1697.65F, 132.85F), new PointF(1819.63F, 158.91F),new PointF(1758.73F, 145.19F));
        sp1.curveToPoints(new PointF(1507.96F, 100.07F), new PointF(1634.72F, 120.27F),new PointF(1571.43F, 109.56F));
        sp1.curveToPoints(new PointF(1248.08F, 68.69F), new PointF(1421.64F, 87.27F),new PointF(1335.01F, 76.44F));
        sp1.curveToPoints(new PointF(1044.0F, 58.51F), new PointF(1180.21F, 62.77F),new PointF(1112.15F, 58.43F));
        sp1.curveToPoints(new PointF(951.33F, 64.36F), new PointF(1013.05F, 58.84F),new PointF(981.97F, 59.55F));
        sp1.curveToPoints(new PointF(922.24F, 72.85F), new PointF(941.41F, 66.17F),new PointF(931.2F, 68.0F));
        sp1.curveToPoints(new PointF(915.49F, 97.52F), new PointF(918.33F, 80.51F),new PointF(917.05F, 89.16F));
        // From here the inner edge of the left arm runs from about y = 180 down to (1464.01,
        // 1614.32), staying roughly 60 units to the right of the outer edge, which comes back up
        // later through (853.52, 135.99).
        sp1.curveToPoints(new PointF(910.67F, 179.99F), new PointF(911.31F, 124.79F),new PointF(910.63F, 152.44F));
        sp1.curveToPoints(new PointF(932.8F, 407.85F), new PointF(911.36F, 256.4F),new PointF(920.07F, 332.56F));
        sp1.curveToPoints(new PointF(1022.53F, 750.63F), new PointF(952.81F, 524.41F),new PointF(983.48F, 639.04F));
        sp1.curveToPoints(new PointF(1151.56F, 1043.01F), new PointF(1058.05F, 851.2F),new PointF(1103.53F, 947.89F));
        sp1.curveToPoints(new PointF(1464.01F, 1614.32F), new PointF(1250.03F, 1236.52F),new PointF(1360.55F, 1423.51F));
        // This curve, from (1464.01, 1614.32) to (1406.03, 1632.09), is the lower end of the left
        // arm. sp17 has the same two end points with the control points (1444.72, 1620.39) and
        // (1425.4, 1626.35) in swapped order, so the band's tip lies exactly on sp17's edge.
        // Moving any of these four points here without the same change in sp17 opens a gap or an
        // overlap between the black and red fills.
        sp1.curveToPoints(new PointF(1406.03F, 1632.09F), new PointF(1444.72F, 1620.39F),new PointF(1425.4F, 1626.35F));
        sp1.curveToPoints(new PointF(1155.12F, 1178.28F), new PointF(1323.41F, 1480.25F),new PointF(1236.68F, 1330.68F));
        sp1.curveToPoints(new PointF(994.8F, 845.23F), new PointF(1097.16F, 1069.53F),new PointF(1041.24F, 959.45F));
        sp1.curveToPoints(new PointF(938.93F, 686.45F), new PointF(973.67F, 793.23F),new PointF(955.39F, 740.11F));
        sp1.curveToPoints(new PointF(862.21F, 330.57F), new PointF(903.51F, 570.25F),new PointF(877.0F, 451.2F));
        sp1.curveToPoints(new PointF(853.52F, 135.99F), new PointF(854.72F, 266.05F),new PointF(849.92F, 200.95F));
        sp1.curveToPoints(new PointF(866.61F, 56.08F), new PointF(855.32F, 109.04F),new PointF(858.09F, 81.83F));
        sp1.curveToPoints(new PointF(887.63F, 24.92F), new PointF(870.83F, 44.27F),new PointF(876.36F, 31.6F));
        sp1.curveToPoints(new PointF(937.25F, 8.27F), new PointF(902.67F, 15.71F),new PointF(920.12F, 11.59F));
        sp1.curveToPoints(new PointF(1038.96F, 0.0F), new PointF(970.79F, 2.13F),new PointF(1004.96F, 0.87F));
        // The last curve already ends on (1038.96, 0.0), so closing the shape adds no visible
        // segment; it only marks the contour as closed before it is filled.
        sp1.closeShape();
        // Every path in this constructor gets the same alpha, 4.0F, assigned just before its fill
        // colour.
        sp1.alpha = 4.0F;
        sp1.setFillColor(myBlack);

        // sp2 is a small black wedge that starts at (1165.01, 1398.28), runs out to about x = 1251
        // and back to the same point. It spans roughly x 976 to 1251 and y 1349 to 1619, and sits
        // between sp1's inner edge and sp13.
        StyledPath sp2 = new StyledPath();
        sp2.moveToPoint(new PointF(1165.01F, 1398.28F));
        sp2.curveToPoints(new PointF(1216.0F, 1348.79F), new PointF(1182.07F, 1381.85F),new PointF(1198.65F, 1364.81F));
        sp2.curveToPoints(new PointF(1250.87F, 1401.27F), new PointF(1227.72F, 1366.21F),new PointF(1239.27F, 1383.76F));
        sp2.curveToPoints(new PointF(1233.4F, 1418.89F), new PointF(1245.73F, 1407.63F),new PointF(1239.11F, 1412.95F));
        sp2.curveToPoints(new PointF(1030.76F, 1619.01F), new PointF(1165.43F, 1485.17F),new PointF(1097.43F, 1551.43F));
        // This curve, from (1030.76, 1619.01) to (976.07, 1587.6), is shared with sp13. sp13 runs
        // it the other way with the same control points swapped, so the wedge rests on sp13
        // without a seam.
        sp2.curveToPoints(new PointF(976.07F, 1587.6F), new PointF(1012.47F, 1608.64F),new PointF(994.16F, 1598.31F));
        sp2.curveToPoints(new PointF(1165.01F, 1398.28F), new PointF(1038.07F, 1523.53F),new PointF(1101.31F, 1460.67F));
        sp2.closeShape();
        sp2.alpha = 4.0F;
        sp2.setFillColor(myBlack);

        // sp4 is a small black piece of four curves, spanning about x 823 to 980 and y 1640 to
        // 1755. It fits into the corner between sp13 above and sp17 below.
        StyledPath sp4 = new StyledPath();
        sp4.moveToPoint(new PointF(926.13F, 1640.05F));
        // This curve, from (926.13, 1640.05) to (979.93, 1671.44), reappears reversed in sp13,
        // which goes from (979.93, 1671.44) back to (926.13, 1640.05).
        sp4.curveToPoints(new PointF(979.93F, 1671.44F), new PointF(943.97F, 1650.67F),new PointF(961.95F, 1661.07F));
        sp4.curveToPoints(new PointF(912.03F, 1743.96F), new PointF(956.87F, 1695.2F),new PointF(934.44F, 1719.59F));
        // This curve, from (912.03, 1743.96) to (822.76, 1755.35), is traced backwards in sp17
        // with control points (852.6, 1752.27) and (882.33, 1748.19). This is where sp4 meets the
        // red shape.
        sp4.curveToPoints(new PointF(822.76F, 1755.35F), new PointF(882.33F, 1748.19F),new PointF(852.6F, 1752.27F));
        sp4.curveToPoints(new PointF(926.13F, 1640.05F), new PointF(855.97F, 1715.83F),new PointF(890.87F, 1677.75F));
        sp4.closeShape();
        sp4.alpha = 4.0F;
        sp4.setFillColor(myBlack);

        // sp5 is a black sliver of about x 1440 to 1594 and y 1679 to 1871. It is squeezed between
        // sp17, whose edge its first curve shares, and sp14, whose edge its third curve shares.
        StyledPath sp5 = new StyledPath();
        sp5.moveToPoint(new PointF(1440.33F, 1696.07F));
        sp5.curveToPoints(new PointF(1498.31F, 1678.57F), new PointF(1459.69F, 1690.36F),new PointF(1479.0F, 1684.47F));
        sp5.curveToPoints(new PointF(1593.61F, 1870.87F), new PointF(1531.69F, 1741.84F),new PointF(1563.99F, 1805.73F));
        sp5.curveToPoints(new PointF(1513.91F, 1843.41F), new PointF(1566.84F, 1862.32F),new PointF(1540.39F, 1852.83F));
        // A straight step of about 1.2 units, from (1513.91, 1843.41) to (1515.09, 1843.08), links
        // the shared sp14 edge to the sliver's return curve back to (1440.33, 1696.07).
        sp5.lineToPoint(new PointF(1515.09F, 1843.08F));
        sp5.curveToPoints(new PointF(1440.33F, 1696.07F), new PointF(1491.16F, 1793.59F),new PointF(1466.12F, 1744.63F));
        sp5.closeShape();
        sp5.alpha = 4.0F;
        sp5.setFillColor(myBlack);

        // sp6 is a black band, like sp1, drawn around the bottom of the picture. The inner edge
        // starts at (758.56, 1835.05) and drops to a bottom near y = 2542. It climbs the right
        // side to (1560.83, 1943.41), steps across to (1635.33, 1969.04), and the outer edge comes
        // back round to the start. At the bottom the band is about 59 units thick: the inner edge
        // is at 2542.32 and the outer at 2601.19, both near x = 1534.
        StyledPath sp6 = new StyledPath();
        sp6.moveToPoint(new PointF(758.56F, 1835.05F));
        // The first curve, from (758.56, 1835.05) to (841.24, 1825.91), is shared with sp17, which
        // traces it in the opposite direction with the two control points swapped.
        sp6.curveToPoints(new PointF(841.24F, 1825.91F), new PointF(786.17F, 1832.53F),new PointF(813.71F, 1829.15F));
        sp6.curveToPoints(new PointF(797.53F, 1882.88F), new PointF(826.27F, 1844.59F),new PointF(811.44F, 1863.39F));
        sp6.curveToPoints(new PointF(680.53F, 2081.88F), new PointF(753.15F, 1945.83F),new PointF(713.61F, 2012.29F));
        sp6.curveToPoints(new PointF(619.15F, 2247.43F), new PointF(655.41F, 2135.17F),new PointF(634.01F, 2190.36F));
        sp6.curveToPoints(new PointF(602.72F, 2345.31F), new PointF(610.96F, 2279.51F),new PointF(604.48F, 2312.19F));
        sp6.curveToPoints(new PointF(605.73F, 2383.84F), new PointF(602.39F, 2358.16F),new PointF(601.72F, 2371.44F));
        sp6.curveToPoints(new PointF(620.11F, 2394.61F), new PointF(609.07F, 2388.92F),new PointF(615.01F, 2391.56F));
        sp6.curveToPoints(new PointF(693.23F, 2422.44F), new PointF(643.37F, 2406.53F),new PointF(668.39F, 2414.55F));
        sp6.curveToPoints(new PointF(954.67F, 2482.67F), new PointF(778.88F, 2448.45F),new PointF(866.68F, 2466.59F));
        sp6.curveToPoints(new PointF(1345.24F, 2534.39F), new PointF(1084.0F, 2505.63F),new PointF(1214.31F, 2523.45F));
        sp6.curveToPoints(new PointF(1533.36F, 2542.32F), new PointF(1407.81F, 2539.41F),new PointF(1470.57F, 2542.96F));
        sp6.curveToPoints(new PointF(1620.61F, 2536.31F), new PointF(1562.51F, 2541.84F),new PointF(1591.76F, 2540.81F));
        sp6.curveToPoints(new PointF(1653.32F, 2526.93F), new PointF(1631.76F, 2534.31F),new PointF(1643.2F, 2532.25F));
        sp6.curveToPoints(new PointF(1661.09F, 2515.92F), new PointF(1657.79F, 2524.99F),new PointF(1659.32F, 2520.01F));
        sp6.curveToPoints(new PointF(1670.88F, 2467.85F), new PointF(1666.75F, 2500.49F),new PointF(1669.03F, 2484.09F));
        sp6.curveToPoints(new PointF(1671.15F, 2362.6F), new PointF(1674.43F, 2432.88F),new PointF(1673.72F, 2397.61F));
        sp6.curveToPoints(new PointF(1640.67F, 2181.32F), new PointF(1666.41F, 2301.41F),new PointF(1655.31F, 2240.87F));
        sp6.curveToPoints(new PointF(1591.11F, 2019.59F), new PointF(1626.99F, 2126.6F),new PointF(1610.47F, 2072.57F));
        sp6.curveToPoints(new PointF(1560.83F, 1943.41F), new PointF(1581.69F, 1993.93F),new PointF(1571.29F, 1968.65F));
        // This short curve, from (1560.83, 1943.41) to (1635.33, 1969.04), closes the right end of
        // the band against sp14. sp14 holds the same curve reversed.
        sp6.curveToPoints(new PointF(1635.33F, 1969.04F), new PointF(1585.61F, 1952.07F),new PointF(1610.36F, 1960.89F));
        sp6.curveToPoints(new PointF(1692.76F, 2145.36F), new PointF(1658.03F, 2026.57F),new PointF(1676.85F, 2085.6F));
        sp6.curveToPoints(new PointF(1729.08F, 2342.83F), new PointF(1709.72F, 2210.15F),new PointF(1722.88F, 2276.08F));
        sp6.curveToPoints(new PointF(1724.36F, 2505.19F), new PointF(1733.8F, 2396.81F),new PointF(1735.03F, 2451.79F));
        sp6.curveToPoints(new PointF(1702.13F, 2562.07F), new PointF(1719.99F, 2525.08F),new PointF(1714.17F, 2545.32F));
        sp6.curveToPoints(new PointF(1671.2F, 2583.23F), new PointF(1694.79F, 2572.65F),new PointF(1682.91F, 2578.69F));
        sp6.curveToPoints(new PointF(1609.17F, 2596.67F), new PointF(1651.28F, 2590.61F),new PointF(1630.17F, 2594.09F));
        sp6.curveToPoints(new PointF(1534.68F, 2601.19F), new PointF(1584.45F, 2599.53F),new PointF(1559.56F, 2600.67F));
        // The outer edge reaches its lowest point around here. The control point (1475.93,
        // 2602.08) holds the largest y in the picture and sets how tall the drawing space must be.
        sp6.curveToPoints(new PointF(1358.64F, 2594.68F), new PointF(1475.93F, 2602.08F),new PointF(1417.21F, 2599.08F));
        sp6.curveToPoints(new PointF(991.35F, 2548.88F), new PointF(1235.6F, 2584.99F),new PointF(1113.03F, 2569.49F));
        sp6.curveToPoints(new PointF(799.49F, 2511.47F), new PointF(927.11F, 2537.97F),new PointF(863.03F, 2525.95F));
        sp6.curveToPoints(new PointF(630.76F, 2462.72F), new PointF(742.45F, 2498.21F),new PointF(685.45F, 2483.84F));
        sp6.curveToPoints(new PointF(564.53F, 2426.27F), new PointF(607.45F, 2453.19F),new PointF(583.61F, 2443.11F));
        sp6.curveToPoints(new PointF(544.92F, 2380.72F), new PointF(551.36F, 2414.99F),new PointF(547.08F, 2397.19F));
        sp6.curveToPoints(new PointF(550.75F, 2279.91F), new PointF(540.96F, 2347.08F),new PointF(545.0F, 2313.09F));
        sp6.curveToPoints(new PointF(604.65F, 2105.84F), new PointF(561.88F, 2220.03F),new PointF(581.19F, 2161.95F));
        sp6.curveToPoints(new PointF(758.56F, 1835.05F), new PointF(645.11F, 2009.95F),new PointF(697.92F, 1919.51F));
        sp6.closeShape();
        sp6.alpha = 4.0F;
        sp6.setFillColor(myBlack);

        // sp7 is the first blue shape, in the upper left at about x 103 to 598 and y 330 to 875.
        // Like the rest, it starts and ends on the same point, (256.25, 330.43).
        StyledPath sp7 = new StyledPath();
        sp7.moveToPoint(new PointF(256.25F, 330.43F));
        sp7.curveToPoints(new PointF(328.0F, 346.35F), new PointF(280.63F, 333.33F),new PointF(304.43F, 339.71F));
        sp7.curveToPoints(new PointF(448.81F, 396.6F), new PointF(370.19F, 357.95F),new PointF(410.76F, 375.07F));
        sp7.curveToPoints(new PointF(528.6F, 453.99F), new PointF(477.49F, 412.56F),new PointF(504.85F, 431.24F));
        sp7.curveToPoints(new PointF(578.72F, 520.13F), new PointF(548.52F, 473.31F),new PointF(566.01F, 495.4F));
        sp7.curveToPoints(new PointF(597.8F, 596.01F), new PointF(590.83F, 543.48F),new PointF(597.63F, 569.67F));
        sp7.curveToPoints(new PointF(577.51F, 674.69F), new PointF(598.07F, 623.43F),new PointF(590.68F, 650.71F));
        sp7.curveToPoints(new PointF(535.33F, 731.29F), new PointF(566.07F, 695.32F),new PointF(552.12F, 714.67F));
        sp7.curveToPoints(new PointF(473.36F, 772.72F), new PointF(517.47F, 748.76F),new PointF(496.44F, 763.08F));
        sp7.curveToPoints(new PointF(389.32F, 789.77F), new PointF(446.72F, 783.59F),new PointF(417.95F, 788.45F));
        sp7.curveToPoints(new PointF(294.48F, 783.89F), new PointF(357.61F, 790.96F),new PointF(325.85F,788.41F));
        sp7.curveToPoints(new PointF(276.99F, 813.13F), new PointF(288.25F, 793.29F),new PointF(282.89F, 803.44F));
        sp7.curveToPoints(new PointF(240.93F, 874.61F), new PointF(265.0F, 833.64F),new PointF(252.77F, 854.03F));
        sp7.curveToPoints(new PointF(209.75F, 856.81F), new PointF(230.28F, 869.31F),new PointF(220.19F, 862.65F));
        sp7.curveToPoints(new PointF(103.49F, 794.8F), new PointF(174.35F, 836.12F),new PointF(138.83F, 815.6F));
        sp7.curveToPoints(new PointF(181.8F, 661.77F), new PointF(129.63F, 750.48F),new PointF(155.79F, 706.16F));
        // A straight step under one unit, from (181.8, 661.77) to (182.63, 661.23), joins two
        // curves whose ends do not quite meet.
        sp7.lineToPoint(new PointF(182.63F, 661.23F));
        sp7.curveToPoints(new PointF(238.65F, 673.35F), new PointF(201.08F, 666.21F),new PointF(219.81F, 670.11F));
        sp7.curveToPoints(new PointF(326.72F, 673.31F), new PointF(267.68F, 678.61F),new PointF(297.75F, 679.24F));
        sp7.curveToPoints(new PointF(389.53F, 641.56F), new PointF(349.77F, 668.2F),new PointF(373.13F, 659.23F));
        sp7.curveToPoints(new PointF(418.91F, 584.52F), new PointF(404.17F, 625.72F),new PointF(415.41F, 605.97F));
        sp7.curveToPoints(new PointF(407.53F, 536.53F), new PointF(421.71F, 567.76F),new PointF(416.83F, 550.53F));
        sp7.curveToPoints(new PointF(361.91F, 494.03F), new PointF(396.12F, 518.85F),new PointF(379.53F, 505.19F));
        sp7.curveToPoints(new PointF(263.88F, 460.99F), new PointF(332.61F, 474.99F),new PointF(298.24F, 465.48F));
        sp7.curveToPoints(new PointF(197.23F, 457.29F), new PointF(241.81F, 457.96F),new PointF(219.51F, 455.92F));
        sp7.curveToPoints(new PointF(185.65F, 450.52F), new PointF(193.35F, 455.09F),new PointF(189.49F, 452.8F));
        sp7.curveToPoints(new PointF(256.25F, 330.43F), new PointF(209.05F, 410.43F),new PointF(232.76F, 370.48F));
        sp7.closeShape();
        sp7.alpha = 4.0F;
        // sp7 through sp14 are all filled with myBlue.
        sp7.setFillColor(myBlue);

        StyledPath sp8 = new StyledPath();
        // sp8 is a thin blue sliver from about (620, 697) to (946, 799). Its outgoing and return
        // curves run close together, so small changes to either side can make the sliver cross
        // itself.
        sp8.moveToPoint(new PointF(620.15F, 697.13F));
        sp8.curveToPoints(new PointF(627.39F, 685.57F), new PointF(622.65F, 693.35F),new PointF(624.83F, 689.32F));
        sp8.curveToPoints(new PointF(927.93F, 778.63F), new PointF(728.43F, 713.71F),new PointF(828.47F, 745.35F));
        sp8.curveToPoints(new PointF(945.81F, 798.69F), new PointF(936.4F, 782.03F),new PointF(944.04F, 789.53F));
        sp8.curveToPoints(new PointF(940.01F, 801.01F), new PointF(946.35F, 802.07F),new PointF(942.07F, 802.19F));
        sp8.curveToPoints(new PointF(620.15F, 697.13F), new PointF(835.39F, 760.68F),new PointF(729.47F, 722.73F));
        sp8.closeShape();
        sp8.alpha = 4.0F;
        sp8.setFillColor(myBlue);

        // sp9 is a blue shape in the middle of the picture, at about x 1126 to 1641 and y 830 to
        // 1190. It runs right to (1640.57, 830.45), down to a lower tip near (1289.33, 1189.55),
        // and back up through (1129.32, 893.43).
        StyledPath sp9 = new StyledPath();
        sp9.moveToPoint(new PointF(1434.52F, 842.83F));
        sp9.curveToPoints(new PointF(1640.57F, 830.45F), new PointF(1503.13F, 837.68F),new PointF(1571.84F, 833.68F));
        sp9.curveToPoints(new PointF(1594.44F, 878.43F), new PointF(1625.63F, 846.83F),new PointF(1609.77F, 862.4F));
        sp9.curveToPoints(new PointF(1297.72F, 1181.68F), new PointF(1495.72F, 979.69F),new PointF(1396.71F, 1080.68F));
        sp9.curveToPoints(new PointF(1289.33F, 1189.55F), new PointF(1294.85F, 1184.19F),new PointF(1292.61F, 1187.77F));
        sp9.curveToPoints(new PointF(1208.51F, 1055.43F), new PointF(1263.76F, 1144.03F),new PointF(1235.81F, 1099.91F));
        sp9.curveToPoints(new PointF(1130.79F, 906.83F), new PointF(1179.48F, 1007.65F),new PointF(1150.47F, 959.35F));
        sp9.curveToPoints(new PointF(1129.32F, 893.43F), new PointF(1129.52F, 902.55F),new PointF(1126.05F, 897.65F));
        sp9.curveToPoints(new PointF(1152.09F, 880.76F), new PointF(1134.99F, 886.52F),new PointF(1144.01F, 883.8F));
        sp9.curveToPoints(new PointF(1238.56F, 862.84F), new PointF(1180.17F, 871.72F),new PointF(1209.48F, 867.35F));
        sp9.curveToPoints(new PointF(1434.52F, 842.83F), new PointF(1303.59F, 853.59F),new PointF(1369.05F, 847.81F));
        sp9.closeShape();
        sp9.alpha = 4.0F;
        sp9.setFillColor(myBlue);

        StyledPath sp10 = new StyledPath();
        // sp10 is a small blue shape at about x 0 to 220 and y 844 to 1041. It is one of the
        // shapes that touch x = 0, so the picture's left edge depends on its points.
        sp10.moveToPoint(new PointF(61.73F, 843.81F));
        sp10.lineToPoint(new PointF(62.37F, 843.61F));
        sp10.curveToPoints(new PointF(219.73F, 935.27F), new PointF(114.8F, 874.2F),new PointF(167.21F, 904.83F));
        sp10.curveToPoints(new PointF(217.84F, 939.27F), new PointF(219.8F, 936.79F),new PointF(218.41F, 937.92F));
        sp10.curveToPoints(new PointF(157.91F, 1040.93F), new PointF(197.83F, 973.13F),new PointF(178.03F, 1007.13F));
        sp10.curveToPoints(new PointF(0.0F, 948.83F), new PointF(105.29F, 1010.19F),new PointF(52.61F, 979.57F));
        // This vertical step of 0.15 units lies on x = 0.0, the smallest x in the picture, between
        // (0.0, 948.83) and (0.0, 948.68).
        sp10.lineToPoint(new PointF(0.0F, 948.68F));
        sp10.curveToPoints(new PointF(61.73F, 843.81F), new PointF(20.57F, 913.72F),new PointF(41.19F, 878.79F));
        sp10.closeShape();
        sp10.alpha = 4.0F;
        sp10.setFillColor(myBlue);

        StyledPath sp11 = new StyledPath();
        // sp11 is a blue shape at about x 209 to 463 and y 963 to 1250. Its corner (462.85,
        // 1211.81) is also where sp17 starts.
        sp11.moveToPoint(new PointF(208.67F, 1050.36F));
        sp11.curveToPoints(new PointF(259.84F, 963.24F), new PointF(225.44F, 1021.19F),new PointF(242.68F, 992.21F));
        sp11.curveToPoints(new PointF(357.41F, 1101.32F), new PointF(286.79F, 1012.92F),new PointF(320.85F, 1058.36F));
        sp11.curveToPoints(new PointF(462.85F, 1211.81F), new PointF(390.49F, 1140.07F),new PointF(426.07F, 1176.6F));
        // The curve from (462.85, 1211.81) to (392.77, 1250.21) is the last curve of sp17 run in
        // reverse, so sp11's lower edge and sp17's upper edge are the same line.
        sp11.curveToPoints(new PointF(392.77F, 1250.21F), new PointF(439.29F, 1224.24F),new PointF(415.88F, 1236.95F));
        sp11.curveToPoints(new PointF(208.67F, 1050.36F), new PointF(326.35F, 1188.56F),new PointF(263.24F, 1122.85F));
        sp11.closeShape();
        sp11.alpha = 4.0F;
        sp11.setFillColor(myBlue);

        StyledPath sp12 = new StyledPath();
        // sp12 is a thin blue strip from about (1636, 1095) to (2040, 1391). Its far end, the
        // curve between (2039.59, 1374.05) and (2009.95, 1390.79), is shared with sp17.
        sp12.moveToPoint(new PointF(1639.08F, 1095.32F));
        sp12.curveToPoints(new PointF(1649.93F, 1095.13F), new PointF(1642.41F, 1093.57F),new PointF(1646.4F, 1094.4F));
        sp12.curveToPoints(new PointF(1685.17F, 1113.55F), new PointF(1662.96F, 1098.44F),new PointF(1673.92F, 1106.57F));
        sp12.curveToPoints(new PointF(2039.59F, 1374.05F), new PointF(1809.04F, 1192.17F),new PointF(1928.44F, 1278.19F));
        sp12.curveToPoints(new PointF(2009.95F, 1390.79F), new PointF(2029.75F, 1379.69F),new PointF(2019.92F, 1385.36F));
        sp12.curveToPoints(new PointF(1653.56F, 1117.12F), new PointF(1900.55F, 1288.07F),new PointF(1779.44F, 1198.51F));
        sp12.curveToPoints(new PointF(1638.43F, 1102.89F), new PointF(1647.89F, 1113.13F),new PointF(1642.08F, 1108.89F));
        sp12.curveToPoints(new PointF(1639.08F, 1095.32F), new PointF(1636.96F, 1100.64F),new PointF(1636.21F, 1096.81F));
        sp12.closeShape();
        sp12.alpha = 4.0F;
        sp12.setFillColor(myBlue);

        StyledPath sp13 = new StyledPath();
        // sp13 is a long blue band from (411.95, 1267.87) to (1172.51, 1694.55). It borders more
        // pieces than any other blue path: sp17 along its lower side, and sp2 and sp4 along its
        // upper side.
        sp13.moveToPoint(new PointF(411.95F, 1267.87F));
        // This curve is sp17's curve from (480.23, 1228.04) to (411.95, 1267.87), run backwards.
        // Its controls, (434.37, 1254.03) and (457.16, 1240.77), appear in sp17 in the opposite
        // order.
        sp13.curveToPoints(new PointF(480.23F, 1228.04F), new PointF(434.37F, 1254.03F),new PointF(457.16F, 1240.77F));
        sp13.curveToPoints(new PointF(702.61F, 1409.47F), new PointF(550.4F, 1293.17F),new PointF(625.25F, 1353.12F));
        sp13.curveToPoints(new PointF(976.07F, 1587.6F), new PointF(790.64F, 1473.47F),new PointF(882.11F, 1532.69F));
        // This curve, from (976.07, 1587.6) to (1030.76, 1619.01), is the edge sp2 sits on.
        sp13.curveToPoints(new PointF(1030.76F, 1619.01F), new PointF(994.16F, 1598.31F),new PointF(1012.47F, 1608.64F));
        sp13.curveToPoints(new PointF(1172.51F, 1694.55F), new PointF(1077.47F, 1645.2F),new PointF(1124.69F, 1670.44F));
        // This curve, from (1172.51, 1694.55) to (1065.29, 1717.6), is shared with sp17. It is the
        // lower-right end of the band.
        sp13.curveToPoints(new PointF(1065.29F, 1717.6F), new PointF(1136.91F, 1702.84F),new PointF(1101.15F, 1710.49F));
        sp13.curveToPoints(new PointF(1059.99F, 1716.09F), new PointF(1063.32F, 1718.16F),new PointF(1061.6F, 1716.93F));
        sp13.curveToPoints(new PointF(979.93F, 1671.44F), new PointF(1033.13F, 1701.52F),new PointF(1006.48F, 1686.57F));
        // This curve, from (979.93, 1671.44) to (926.13, 1640.05), is the edge shared with sp4.
        sp13.curveToPoints(new PointF(926.13F, 1640.05F), new PointF(961.95F, 1661.07F),new PointF(943.97F, 1650.67F));
        sp13.curveToPoints(new PointF(664.72F, 1469.93F), new PointF(836.72F, 1586.95F),new PointF(749.35F, 1530.39F));
        sp13.curveToPoints(new PointF(411.95F, 1267.87F), new PointF(576.92F, 1407.17F),new PointF(492.0F, 1340.28F));
        sp13.closeShape();
        sp13.alpha = 4.0F;
        sp13.setFillColor(myBlue);

        StyledPath sp14 = new StyledPath();
        // sp14 is a blue band on the right, spanning about x 1161 to 2393 and y 1439 to 2066. It
        // follows sp17's lower right side and sp5, then bends round through about (2391, 1871) and
        // comes back.
        sp14.moveToPoint(new PointF(2075.81F, 1456.49F));
        // This first curve, from (2075.81, 1456.49) to (2111.05, 1438.76), is also in sp17, traced
        // the other way.
        sp14.curveToPoints(new PointF(2111.05F, 1438.76F), new PointF(2087.56F, 1450.59F),new PointF(2099.37F, 1444.8F));
        sp14.curveToPoints(new PointF(2264.89F, 1605.87F), new PointF(2166.01F, 1490.89F),new PointF(2218.25F, 1546.09F));
        sp14.curveToPoints(new PointF(2352.01F, 1741.44F), new PointF(2297.84F, 1648.36F),new PointF(2328.13F, 1693.17F));
        sp14.curveToPoints(new PointF(2391.01F, 1870.69F), new PointF(2371.83F, 1781.99F),new PointF(2387.56F, 1825.39F));
        sp14.curveToPoints(new PointF(2372.84F, 1964.77F), new PointF(2393.43F, 1902.87F),new PointF(2388.39F, 1936.21F));
        sp14.curveToPoints(new PointF(2298.39F, 2031.68F), new PointF(2356.81F, 1994.99F),new PointF(2328.99F, 2017.35F));
        sp14.curveToPoints(new PointF(2158.71F, 2062.6F), new PointF(2254.79F, 2052.13F),new PointF(2206.4F, 2059.64F));
        sp14.curveToPoints(new PointF(1967.75F, 2051.43F), new PointF(2094.88F, 2066.07F),new PointF(2030.89F, 2060.67F));
        sp14.curveToPoints(new PointF(1635.33F, 1969.04F), new PointF(1854.67F, 2034.4F),new PointF(1743.85F, 2004.73F));
        // This curve, from (1635.33, 1969.04) to (1560.83, 1943.41), is where the band meets the
        // right end of sp6.
        sp14.curveToPoints(new PointF(1560.83F, 1943.41F), new PointF(1610.36F, 1960.89F),new PointF(1585.61F, 1952.07F));
        sp14.curveToPoints(new PointF(1161.13F, 1769.25F), new PointF(1424.15F, 1893.75F),new PointF(1290.81F, 1835.01F));
        // This curve, from (1161.13, 1769.25) to (1272.81, 1742.6), is the band's left tip and is
        // shared with sp17.
        sp14.curveToPoints(new PointF(1272.81F, 1742.6F), new PointF(1198.49F, 1760.95F),new PointF(1235.67F, 1751.84F));
        sp14.curveToPoints(new PointF(1286.59F, 1749.51F), new PointF(1276.84F, 1745.65F),new PointF(1282.05F, 1747.11F));
        sp14.curveToPoints(new PointF(1513.91F, 1843.41F), new PointF(1361.09F, 1783.79F),new PointF(1436.93F, 1815.15F));
        // This curve, from (1513.91, 1843.41) to (1593.61, 1870.87), is shared with sp5.
        sp14.curveToPoints(new PointF(1593.61F, 1870.87F), new PointF(1540.39F, 1852.83F),new PointF(1566.84F, 1862.32F));
        sp14.curveToPoints(new PointF(1762.87F, 1919.04F), new PointF(1649.31F, 1889.31F),new PointF(1705.79F, 1905.44F));
        sp14.curveToPoints(new PointF(1954.04F, 1950.91F), new PointF(1825.8F, 1933.83F),new PointF(1889.59F, 1945.48F));
        sp14.curveToPoints(new PointF(2129.29F, 1942.72F), new PointF(2012.41F, 1955.55F),new PointF(2071.92F, 1955.88F));
        sp14.curveToPoints(new PointF(2212.49F, 1905.68F), new PointF(2158.95F, 1935.68F),new PointF(2188.25F, 1924.53F));
        sp14.curveToPoints(new PointF(2252.07F, 1854.56F), new PointF(2229.73F, 1892.36F),new PointF(2243.67F, 1874.71F));
        sp14.curveToPoints(new PointF(2261.23F, 1762.65F), new PointF(2264.44F, 1825.75F),new PointF(2265.97F, 1793.35F));
        sp14.curveToPoints(new PointF(2200.93F, 1615.04F), new PointF(2252.75F, 1709.6F),new PointF(2228.75F, 1660.48F));
        sp14.curveToPoints(new PointF(2075.81F, 1456.49F), new PointF(2165.28F, 1557.75F),new PointF(2122.12F, 1505.44F));
        sp14.closeShape();
        sp14.alpha = 4.0F;
        sp14.setFillColor(myBlue);

        StyledPath sp15 = new StyledPath();
        // sp15 is a red shape at the upper right, at about x 1991 to 2667 and y 465 to 1424.
        sp15.moveToPoint(new PointF(2555.43F, 592.77F));
        sp15.curveToPoints(new PointF(2654.71F, 464.8F), new PointF(2585.31F, 547.76F),new PointF(2617.72F, 504.25F));
        sp15.curveToPoints(new PointF(2666.67F, 531.31F), new PointF(2658.83F, 486.95F),new PointF(2662.25F, 509.24F));
        // This vertical step of 1.57 units, from (2666.67, 531.31) to (2666.67, 532.88), lies on
        // the largest x in the picture. It is why the width passed to the superclass is 2667.
        sp15.lineToPoint(new PointF(2666.67F, 532.88F));
        sp15.curveToPoints(new PointF(2573.6F, 685.72F), new PointF(2633.57F, 582.52F),new PointF(2602.31F, 633.4F));
        sp15.curveToPoints(new PointF(2443.51F, 981.99F), new PointF(2521.52F, 780.33F),new PointF(2477.95F, 879.63F));
        sp15.curveToPoints(new PointF(2352.4F, 1333.95F), new PointF(2404.48F, 1096.88F),new PointF(2377.23F, 1215.31F));
        sp15.curveToPoints(new PointF(2313.4F, 1377.32F), new PointF(2339.47F, 1348.47F),new PointF(2326.39F, 1362.85F));
        sp15.curveToPoints(new PointF(2271.04F, 1423.87F), new PointF(2299.21F, 1392.75F),new PointF(2285.57F, 1408.88F));
        sp15.curveToPoints(new PointF(2213.57F, 1302.41F), new PointF(2254.95F, 1382.03F),new PointF(2235.28F, 1341.61F));
        sp15.curveToPoints(new PointF(2115.13F, 1163.4F), new PointF(2185.71F, 1252.87F),new PointF(2153.89F, 1205.16F));
        sp15.curveToPoints(new PointF(1991.12F, 1076.23F), new PointF(2080.49F, 1126.27F),new PointF(2039.49F, 1093.31F));
        sp15.curveToPoints(new PointF(2040.27F, 1026.91F), new PointF(2004.79F, 1057.37F),new PointF(2021.17F, 1040.32F));
        sp15.curveToPoints(new PointF(2103.8F, 1008.65F), new PointF(2058.56F, 1014.09F),new PointF(2081.11F, 1004.91F));
        sp15.curveToPoints(new PointF(2159.57F, 1047.03F), new PointF(2127.07F, 1012.32F),new PointF(2145.84F, 1028.79F));
        sp15.curveToPoints(new PointF(2272.71F, 1211.88F), new PointF(2199.72F, 1100.24F),new PointF(2238.81F, 1154.45F));
        sp15.curveToPoints(new PointF(2273.71F, 1211.23F), new PointF(2272.96F, 1211.72F),new PointF(2273.47F, 1211.4F));
        sp15.curveToPoints(new PointF(2280.8F, 1189.12F), new PointF(2275.93F, 1203.81F),new PointF(2278.43F, 1196.48F));
        sp15.curveToPoints(new PointF(2404.76F, 871.87F), new PointF(2316.68F, 1081.36F),new PointF(2358.01F, 975.39F));
        sp15.curveToPoints(new PointF(2555.43F, 592.77F), new PointF(2448.55F, 775.59F),new PointF(2497.15F, 681.17F));
        sp15.closeShape();
        sp15.alpha = 4.0F;
        // sp15 through sp18 are all filled with myRed.
        sp15.setFillColor(myRed);

        StyledPath sp16 = new StyledPath();
        // sp16 is a thin red arc at about x 1823 to 2376 and y 779 to 929. Like sp8, its two sides
        // run close together, so edits on one side should keep clear of the other.
        sp16.moveToPoint(new PointF(1873.32F, 797.39F));
        sp16.curveToPoints(new PointF(2173.36F, 785.05F), new PointF(1972.87F, 786.51F),new PointF(2073.23F, 779.49F));
        sp16.curveToPoints(new PointF(2355.32F, 818.2F), new PointF(2234.99F, 788.81F),new PointF(2296.92F, 797.45F));
        sp16.curveToPoints(new PointF(2376.11F, 826.55F), new PointF(2362.25F, 820.91F),new PointF(2369.51F, 823.17F));
        sp16.curveToPoints(new PointF(2331.64F, 926.64F), new PointF(2361.05F, 859.77F),new PointF(2345.64F, 892.92F));
        sp16.curveToPoints(new PointF(2326.35F, 920.15F), new PointF(2329.25F, 925.25F),new PointF(2328.27F, 922.12F));
        sp16.curveToPoints(new PointF(2267.48F, 869.97F), new PointF(2310.67F, 899.39F),new PointF(2290.08F, 882.68F));
        sp16.curveToPoints(new PointF(2183.25F, 838.27F), new PointF(2241.23F, 855.16F),new PointF(2212.47F, 845.33F));
        sp16.curveToPoints(new PointF(1986.79F, 820.68F), new PointF(2119.0F, 823.11F),new PointF(2052.59F, 820.08F));
        sp16.curveToPoints(new PointF(1872.01F, 826.12F), new PointF(1948.48F, 821.17F),new PointF(1910.2F, 823.15F));
        sp16.curveToPoints(new PointF(1833.05F, 827.35F), new PointF(1859.05F, 826.84F),new PointF(1846.0F, 829.28F));
        sp16.curveToPoints(new PointF(1822.91F, 821.29F), new PointF(1829.24F, 826.57F),new PointF(1824.17F, 825.53F));
        sp16.curveToPoints(new PointF(1830.67F, 810.57F), new PointF(1822.36F, 816.36F),new PointF(1827.11F, 813.07F));
        sp16.curveToPoints(new PointF(1873.32F, 797.39F), new PointF(1843.47F, 802.64F),new PointF(1858.55F, 799.35F));
        sp16.closeShape();
        sp16.alpha = 4.0F;
        sp16.setFillColor(myRed);

        // sp17 is the large red shape that the others are fitted around. It starts at sp11's
        // corner (462.85, 1211.81). It shares curves, each stored in reverse in the neighbouring
        // path, with sp1, sp4, sp5, sp6, sp11, sp12, sp13 and sp14. A point on one of those curves
        // must be changed in both paths at once.
        StyledPath sp17 = new StyledPath();
        sp17.moveToPoint(new PointF(462.85F, 1211.81F));
        sp17.curveToPoints(new PointF(989.35F, 995.4F),new PointF(631.36F, 1123.95F),new PointF(808.91F, 1054.48F));
        sp17.curveToPoints(new PointF(999.67F, 1010.33F),new PointF(997.67F, 991.53F),new PointF(1008.03F, 1004.53F));
        sp17.curveToPoints(new PointF(956.83F, 1024.68F),new PointF(985.52F, 1015.47F),new PointF(971.04F, 1019.72F));
        sp17.curveToPoints(new PointF(711.21F, 1116.99F),new PointF(873.88F, 1052.48F),new PointF(791.85F, 1083.05F));
        sp17.curveToPoints(new PointF(480.23F, 1228.04F),new PointF(632.51F, 1150.25F),new PointF(555.01F, 1186.63F));
        sp17.curveToPoints(new PointF(411.95F, 1267.87F),new PointF(457.16F, 1240.77F),new PointF(434.37F, 1254.03F));
        sp17.curveToPoints(new PointF(230.16F, 1407.39F),new PointF(346.96F, 1308.15F),new PointF(284.01F, 1352.81F));
        sp17.curveToPoints(new PointF(176.4F, 1473.8F), new PointF(210.29F, 1427.84F),new PointF(191.75F, 1449.72F));
        sp17.curveToPoints(new PointF(143.03F, 1561.21F),new PointF(159.53F, 1500.23F),new PointF(146.33F, 1529.77F));
        sp17.curveToPoints(new PointF(161.63F, 1643.64F),new PointF(139.91F, 1589.72F),new PointF(146.12F, 1619.4F));
        sp17.curveToPoints(new PointF(215.21F, 1695.43F),new PointF(175.03F, 1664.88F),new PointF(194.24F, 1681.88F));
        sp17.curveToPoints(new PointF(301.41F, 1734.12F),new PointF(241.8F, 1712.57F),new PointF(271.35F, 1724.57F));
        sp17.curveToPoints(new PointF(482.07F, 1765.6F),new PointF(360.0F, 1752.24F),new PointF(421.07F, 1760.88F));
        sp17.curveToPoints(new PointF(694.71F, 1766.32F),new PointF(552.83F, 1770.8F),new PointF(623.89F, 1770.23F));
        sp17.curveToPoints(new PointF(822.76F, 1755.35F),new PointF(737.48F, 1763.8F),new PointF(780.21F, 1760.36F));
        sp17.curveToPoints(new PointF(912.03F, 1743.96F),new PointF(852.6F, 1752.27F),new PointF(882.33F, 1748.19F));
        sp17.curveToPoints(new PointF(1065.29F, 1717.6F),new PointF(963.33F, 1736.49F),new PointF(1014.43F, 1727.65F));
        sp17.curveToPoints(new PointF(1172.51F, 1694.55F),new PointF(1101.15F, 1710.49F),new PointF(1136.91F, 1702.84F));
        sp17.curveToPoints(new PointF(1406.03F, 1632.09F),new PointF(1251.03F, 1676.43F),new PointF(1328.85F, 1655.33F));
        // This curve, from (1406.03, 1632.09) to (1464.01, 1614.32), is the tip of sp1's left arm.
        sp17.curveToPoints(new PointF(1464.01F, 1614.32F),new PointF(1425.4F, 1626.35F),new PointF(1444.72F, 1620.39F));
        sp17.curveToPoints(new PointF(1706.92F, 1529.75F),new PointF(1545.84F, 1588.68F),new PointF(1626.93F, 1560.67F));
        sp17.curveToPoints(new PointF(2009.95F, 1390.79F),new PointF(1810.53F, 1489.47F),new PointF(1912.55F, 1444.53F));
        sp17.curveToPoints(new PointF(2039.59F, 1374.05F),new PointF(2019.92F, 1385.36F),new PointF(2029.75F, 1379.69F));
        sp17.curveToPoints(new PointF(2153.68F, 1300.45F),new PointF(2078.77F, 1351.37F),new PointF(2116.99F, 1326.99F));
        sp17.curveToPoints(new PointF(2201.69F, 1389.33F),new PointF(2171.29F, 1329.17F),new PointF(2187.25F, 1358.89F));
        sp17.curveToPoints(new PointF(2111.05F, 1438.76F),new PointF(2172.0F, 1406.72F),new PointF(2141.65F, 1423.01F));
        sp17.curveToPoints(new PointF(2075.81F, 1456.49F),new PointF(2099.37F, 1444.8F),new PointF(2087.56F, 1450.59F));
        sp17.curveToPoints(new PointF(1770.53F, 1586.36F),new PointF(1976.45F, 1505.17F),new PointF(1874.19F, 1547.72F));
        sp17.curveToPoints(new PointF(1498.31F, 1678.57F),new PointF(1680.75F, 1619.84F),new PointF(1589.85F, 1650.31F));
        // This curve, from (1498.31, 1678.57) to (1440.33, 1696.07), is shared with sp5. Note the
        // control points (1479.0, 1684.47) and (1459.69, 1690.36), which sp5 lists in the opposite
        // order.
        sp17.curveToPoints(new PointF(1440.33F, 1696.07F),new PointF(1479.0F ,1684.47F) ,new PointF(1459.69F, 1690.36F));
        sp17.curveToPoints(new PointF(1272.81F, 1742.6F),new PointF(1384.8F ,1712.65F) ,new PointF(1328.92F, 1728.11F));
        sp17.curveToPoints(new PointF(1161.13F, 1769.25F),new PointF(1235.67F ,1751.84F) ,new PointF(1198.49F, 1760.95F));
        sp17.curveToPoints(new PointF(841.24F, 1825.91F),new PointF(1055.43F ,1792.96F) ,new PointF(948.68F ,1812.03F));
        // This curve, from (841.24, 1825.91) to (758.56, 1835.05), is the top end of sp6's inner
        // edge.
        sp17.curveToPoints(new PointF(758.56F, 1835.05F),new PointF(813.71F ,1829.15F) ,new PointF(786.17F, 1832.53F));
        sp17.curveToPoints(new PointF(461.47F, 1845.13F),new PointF(659.89F ,1844.75F) ,new PointF(560.57F ,1849.21F));
        sp17.curveToPoints(new PointF(259.04F, 1819.72F),new PointF(393.48F ,1842.07F) ,new PointF(325.43F, 1835.12F));
        sp17.curveToPoints(new PointF(109.07F, 1759.04F),new PointF(206.49F ,1807.17F) ,new PointF(154.0F, 1789.79F));
        sp17.curveToPoints(new PointF(51.44F, 1697.76F),new PointF(85.87F ,1743.0F) ,new PointF(65.0F, 1722.73F));
        sp17.curveToPoints(new PointF(35.73F, 1610.05F),new PointF(36.87F ,1671.23F) ,new PointF(31.85F, 1639.96F));
        sp17.curveToPoints(new PointF(68.2F, 1522.73F),new PointF(39.65F ,1578.92F) ,new PointF(52.17F, 1549.48F));
        sp17.curveToPoints(new PointF(178.23F, 1398.2F),new PointF(97.11F ,1475.05F) ,new PointF(136.49F, 1434.75F));
        sp17.curveToPoints(new PointF(392.77F, 1250.21F),new PointF(244.15F ,1341.29F) ,new PointF(317.37F, 1293.49F));
        sp17.curveToPoints(new PointF(462.85F, 1211.81F),new PointF(415.88F ,1236.95F) ,new PointF(439.29F, 1224.24F));
        sp17.closeShape();
        sp17.alpha = 4.0F;
        sp17.setFillColor(myRed);

        StyledPath sp18 = new StyledPath();
        // sp18 is a red shape at about x 670 to 1612 and y 2076 to 2491. It lies inside the
        // opening of sp6's band without touching it. Near x = 1474 its bottom edge, at y 2490, is
        // about 50 units above the band's inner edge, at y 2542.
        sp18.moveToPoint(new PointF(1293.31F, 2090.85F));
        sp18.curveToPoints(new PointF(1488.07F, 2084.04F), new PointF(1357.68F, 2081.56F),new PointF(1423.23F, 2076.69F));
        sp18.curveToPoints(new PointF(1579.85F, 2102.59F), new PointF(1519.12F, 2087.51F),new PointF(1549.89F, 2093.68F));
        sp18.curveToPoints(new PointF(1605.65F, 2273.31F), new PointF(1592.32F, 2158.83F),new PointF(1600.15F, 2216.0F));
        sp18.curveToPoints(new PointF(1611.67F, 2378.69F), new PointF(1608.91F, 2308.35F),new PointF(1611.17F, 2343.49F));
        sp18.curveToPoints(new PointF(1608.92F, 2442.72F), new PointF(1611.76F, 2400.05F),new PointF(1611.65F, 2421.49F));
        sp18.curveToPoints(new PointF(1602.84F, 2466.6F), new PointF(1607.69F, 2450.83F),new PointF(1606.49F, 2459.16F));
        sp18.curveToPoints(new PointF(1593.28F, 2474.73F), new PointF(1601.03F, 2470.61F),new PointF(1596.96F, 2472.73F));
        sp18.curveToPoints(new PointF(1566.73F, 2483.17F), new PointF(1584.92F, 2478.91F),new PointF(1575.81F, 2481.21F));
        sp18.curveToPoints(new PointF(1474.67F, 2490.41F), new PointF(1536.43F, 2489.08F),new PointF(1505.45F, 2490.0F));
        sp18.curveToPoints(new PointF(1255.95F, 2477.27F), new PointF(1401.57F, 2490.57F),new PointF(1328.61F, 2484.73F));
        sp18.curveToPoints(new PointF(1061.48F, 2451.35F), new PointF(1190.91F, 2470.37F),new PointF(1126.07F, 2461.68F));
        sp18.curveToPoints(new PointF(814.6F, 2400.67F), new PointF(978.56F, 2437.81F),new PointF(895.83F, 2422.36F));
        sp18.curveToPoints(new PointF(732.55F, 2373.96F), new PointF(786.85F, 2393.05F),new PointF(759.21F, 2384.84F));
        sp18.curveToPoints(new PointF(698.63F, 2356.2F), new PointF(720.8F, 2368.96F),new PointF(709.03F, 2363.69F));
        sp18.curveToPoints(new PointF(681.13F, 2337.29F), new PointF(691.48F, 2351.23F),new PointF(686.67F, 2343.84F));
        sp18.curveToPoints(new PointF(671.56F, 2294.75F), new PointF(671.61F, 2325.4F),new PointF(670.61F, 2309.35F));
        sp18.curveToPoints(new PointF(687.01F, 2218.8F), new PointF(673.52F, 2268.89F),new PointF(680.13F, 2243.71F));
        sp18.curveToPoints(new PointF(708.96F, 2150.12F), new PointF(693.72F, 2195.73F),new PointF(700.73F, 2172.65F));
        sp18.curveToPoints(new PointF(921.32F, 2147.36F), new PointF(779.69F, 2154.2F),new PointF(850.71F, 2153.15F));
        sp18.curveToPoints(new PointF(1111.79F, 2122.03F), new PointF(985.19F, 2142.17F),new PointF(1048.67F, 2132.97F));
        sp18.curveToPoints(new PointF(1293.31F, 2090.85F), new PointF(1172.29F, 2111.67F),new PointF(1232.52F, 2099.59F));
        sp18.closeShape();
        sp18.alpha = 4.0F;
        sp18.setFillColor(myRed);

        // The seventeen paths are passed in the order they were built. A new StyledPath built
        // above must also be listed here, since this is the only place the constructor hands paths
        // to the superclass.
        setPaths(sp1,sp2,sp4,sp5,sp6,sp7,sp8,sp9,sp10,sp11,sp12,sp13,sp14,sp15,sp16,sp17,sp18);
    }

    /**
     * Runs the superclass's draw first and drawAllPaths second. The paths are therefore painted
     * after, and so over, anything the superclass draws on the same canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawAllPaths(canvas);
    }
}
