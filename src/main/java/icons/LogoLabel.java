/*
 * Builds a fixed two-colour vector label in the constructor and draws it through the PathDrawable
 * base. Eighteen StyledPath objects are filled from hard-coded points with moveToPoint,
 * curveToPoints, lineToPoint and closeShape. Each then gets miterLimit 4 and one of two PaintColor
 * values, and setPaths hands all of them to the base class. The nine darkColor paths hold only
 * contours copied from the nine lightColor paths and walked in reverse, fourteen of the
 * twenty-four light contours in all. draw calls the base draw and then drawAllPaths with the same
 * canvas and builds nothing, so the geometry never changes after construction.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.PathDrawable;
import gr.dalleno.paintcodeandroidlib.StyledPath;
import gr.dalleno.paintcodeandroidlib.PaintColor;

/**
 * Declares no fields and overrides only draw. The paths built in the constructor reach the base
 * class only through the single setPaths call at its end, so a new shape has to be added to that
 * call as well as built.
 */
public class LogoLabel extends PathDrawable {

  /**
   * All geometry is built here in one pass: each path is created, traced, closed and styled before
   * the next begins. Each of the 38 contours ends with a curveToPoints call whose first point
   * equals its moveToPoint, just before closeShape. The paths share only the two colour locals.
   * However, fourteen light contours have exact reversed copies in the dark paths and each pair
   * shares every coordinate, so changing one side alone makes the pair differ.
   */
  public LogoLabel(){
    // The two values exceed every coordinate in the file. The largest x is 3076.57, a point of
    // shape1's outer contour, and the largest y is 759.33, a point of shape0's outer contour. The
    // smallest x is -3.07, also on shape0's outer contour, so a few points lie left of zero; no y
    // is negative, the smallest being 0.59.
    super(3083.0F, 774.0F);
    // Nine paths use this value, shape10 to shape18, and each contour in them repeats a light-path
    // contour backwards. Its first three arguments are each 0.015 and its last is 1.0.
    PaintColor darkColor = PaintColor.fromFloats(0.015F, 0.015F, 0.015F, 1.0F);
    // Used by the other nine paths: shape0, shape1 and shape3 to shape9. Each of its first three
    // arguments, 0.985, is 1 minus the matching value in darkColor, and its last argument, 0.97,
    // is 0.03 below darkColor's.
    PaintColor lightColor = PaintColor.fromFloats(0.985F, 0.985F, 0.985F, 0.97F);
    // shape0 covers the left part of the label: x from about -3 to 1274 and y from about 0.6 to
    // 759. It is made of five contours, each opened by moveToPoint and finished by closeShape().
    StyledPath shape0 = new StyledPath();
    // The first contour, opened here, has 121 curveToPoints calls and no lineToPoint. It alone
    // reaches all four limits of shape0: x -3.07 and 1274.45, y 0.59 and 759.33. Each of the other
    // four contours stays inside that box. No dark path retraces this contour.
    shape0.moveToPoint(new PointF(563.67F, 6.36F));
    // In every curveToPoints call the first point is the one that the following curveToPoints call continues from. The
    // last curveToPoints call of a contour repeats the point given to moveToPoint.
    shape0.curveToPoints(new PointF(590.69F, 1.35F), new PointF(572.48F, 3.85F), new PointF(581.48F, 1.65F));
    // Second segment, from (590.69, 1.35) to (655.24, 20.87), along the top edge. The next call
    // drops 77.57 in y to (701.29, 98.44).
    shape0.curveToPoints(new PointF(655.24F, 20.87F), new PointF(613.52F, 0.59F), new PointF(636.71F, 7.44F));
    shape0.curveToPoints(new PointF(701.29F, 98.44F), new PointF(680.65F, 38.55F), new PointF(698.63F, 67.39F));
    shape0.curveToPoints(new PointF(691.13F, 144.69F), new PointF(702.08F, 114.4F), new PointF(697.85F, 130.32F));
    shape0.curveToPoints(new PointF(639.44F, 203.55F), new PointF(679.36F, 168.37F), new PointF(660.72F, 188.09F));
    shape0.curveToPoints(new PointF(578.49F, 237.29F), new PointF(620.71F, 217.39F), new PointF(600.09F, 228.63F));
    // This and the next call form a near-vertical run from (578.49, 237.29) to (574.17, 484.0).
    // That start and the six points of the two calls keep x between 572.83 and 578.49 while y
    // grows by 246.71.
    shape0.curveToPoints(new PointF(573.33F, 389.41F), new PointF(574.84F, 287.92F), new PointF(574.19F, 338.69F));
    shape0.curveToPoints(new PointF(574.17F, 484.0F), new PointF(573.51F, 420.95F), new PointF(572.83F, 452.49F));
    // After that run the outline turns back up: over three calls the ends go from y 484.0 to
    // 434.93, 386.65 and 378.28 while x rises from 574.17 to 653.29.
    shape0.curveToPoints(new PointF(613.59F, 434.93F), new PointF(591.2F, 471.27F), new PointF(602.87F, 452.96F));
    shape0.curveToPoints(new PointF(637.49F, 386.65F), new PointF(622.6F, 419.37F), new PointF(630.41F, 403.16F));
    shape0.curveToPoints(new PointF(653.29F, 378.28F), new PointF(640.07F, 380.48F), new PointF(647.17F, 378.44F));
    shape0.curveToPoints(new PointF(687.72F, 396.29F), new PointF(666.68F, 378.31F), new PointF(680.93F, 384.21F));
    shape0.curveToPoints(new PointF(690.71F, 435.04F), new PointF(694.27F, 408.11F), new PointF(693.29F, 422.24F));
    // From (690.71, 435.04) this call climbs to (735.79, 378.07). The next three calls walk back
    // left and up through x 705.09 and 711.91 to (748.16, 177.49).
    shape0.curveToPoints(new PointF(735.79F, 378.07F), new PointF(700.95F, 412.91F), new PointF(716.75F, 393.28F));
    shape0.curveToPoints(new PointF(705.09F, 317.51F), new PointF(719.81F, 361.52F), new PointF(709.68F, 339.91F));
    shape0.curveToPoints(new PointF(711.91F, 236.11F), new PointF(698.49F, 290.47F), new PointF(702.87F, 262.04F));
    shape0.curveToPoints(new PointF(748.16F, 177.49F), new PointF(719.76F, 214.33F), new PointF(732.41F, 194.4F));
    // This and the next call cross the top of a bulge, ending on (816.25, 137.51) and (873.51,
    // 136.52). The in-between point (854.83, 131.03) has the smallest y reached between them.
    shape0.curveToPoints(new PointF(816.25F, 137.51F), new PointF(766.71F, 158.44F), new PointF(790.15F, 143.49F));
    shape0.curveToPoints(new PointF(873.51F, 136.52F), new PointF(834.89F, 132.79F), new PointF(854.83F, 131.03F));
    shape0.curveToPoints(new PointF(917.08F, 176.43F), new PointF(893.67F, 141.32F), new PointF(909.93F, 157.21F));
    shape0.curveToPoints(new PointF(921.84F, 241.27F), new PointF(924.32F, 197.05F), new PointF(927.41F, 219.84F));
    shape0.curveToPoints(new PointF(890.97F, 288.32F), new PointF(917.87F, 260.0F), new PointF(907.0F, 277.59F));
    shape0.curveToPoints(new PointF(857.36F, 300.61F), new PointF(881.19F, 295.47F), new PointF(869.27F, 299.08F));
    shape0.curveToPoints(new PointF(831.97F, 291.99F), new PointF(848.29F, 301.12F), new PointF(838.39F, 298.81F));
    // Three short calls make a hook: from (831.97, 291.99) to (826.92, 279.03), up to (825.27,
    // 225.45), and back down-left to (810.97, 249.57). After that the outline heads down again
    // toward (808.64, 291.73).
    shape0.curveToPoints(new PointF(826.92F, 279.03F), new PointF(828.63F, 288.61F), new PointF(826.56F, 283.79F));
    shape0.curveToPoints(new PointF(825.27F, 225.45F), new PointF(831.04F, 261.71F), new PointF(834.41F, 241.75F));
    shape0.curveToPoints(new PointF(810.97F, 249.57F), new PointF(817.23F, 231.0F), new PointF(813.87F, 240.69F));
    shape0.curveToPoints(new PointF(808.64F, 291.73F), new PointF(807.39F, 263.27F), new PointF(806.89F, 277.72F));
    shape0.curveToPoints(new PointF(821.17F, 331.89F), new PointF(810.27F, 305.77F), new PointF(815.41F, 319.09F));
    shape0.curveToPoints(new PointF(857.03F, 323.19F), new PointF(832.92F, 328.25F), new PointF(844.87F, 325.11F));
    shape0.curveToPoints(new PointF(887.96F, 330.61F), new PointF(867.63F, 321.75F), new PointF(879.85F, 322.88F));
    shape0.curveToPoints(new PointF(895.61F, 356.01F), new PointF(894.4F, 337.31F), new PointF(895.19F, 347.21F));
    shape0.curveToPoints(new PointF(877.88F, 405.85F), new PointF(894.88F, 373.85F), new PointF(889.32F, 391.92F));
    shape0.curveToPoints(new PointF(836.04F, 428.37F), new PointF(867.91F, 418.8F), new PointF(852.49F, 427.68F));
    shape0.curveToPoints(new PointF(808.29F, 423.47F), new PointF(826.55F, 428.75F), new PointF(817.32F, 426.01F));
    shape0.curveToPoints(new PointF(801.21F, 461.48F), new PointF(803.0F, 435.32F), new PointF(799.39F, 448.41F));
    shape0.curveToPoints(new PointF(818.96F, 484.59F), new PointF(802.8F, 471.41F), new PointF(808.73F, 481.68F));
    shape0.curveToPoints(new PointF(858.41F, 478.55F), new PointF(832.31F, 487.49F), new PointF(846.2F, 484.15F));
    shape0.curveToPoints(new PointF(924.84F, 426.05F), new PointF(884.43F, 466.77F), new PointF(906.21F, 447.37F));
    shape0.curveToPoints(new PointF(959.57F, 372.68F), new PointF(938.87F, 410.03F), new PointF(950.73F, 392.07F));
    // Two short calls run from (959.57, 372.68) to (975.97, 364.31) and then to (996.28, 369.31).
    // The next call jumps 51.63 in x to (1047.91, 340.75).
    shape0.curveToPoints(new PointF(975.97F, 364.31F), new PointF(962.33F, 366.29F), new PointF(969.73F, 364.73F));
    shape0.curveToPoints(new PointF(996.28F, 369.31F), new PointF(983.04F, 363.93F), new PointF(990.11F, 365.91F));
    shape0.curveToPoints(new PointF(1047.91F, 340.75F), new PointF(1006.99F, 351.57F), new PointF(1027.25F, 340.53F));
    shape0.curveToPoints(new PointF(1071.51F, 349.8F), new PointF(1056.31F, 341.76F), new PointF(1065.25F, 343.65F));
    shape0.curveToPoints(new PointF(1076.45F, 362.88F), new PointF(1075.15F, 353.13F), new PointF(1075.37F, 358.39F));
    shape0.curveToPoints(new PointF(1099.92F, 425.36F), new PointF(1079.84F, 384.96F), new PointF(1086.59F, 407.16F));
    shape0.curveToPoints(new PointF(1137.01F, 447.92F), new PointF(1108.89F, 437.0F), new PointF(1121.8F, 447.16F));
    shape0.curveToPoints(new PointF(1157.56F, 442.91F), new PointF(1144.08F, 448.24F), new PointF(1152.13F, 448.19F));
    shape0.curveToPoints(new PointF(1166.03F, 413.12F), new PointF(1166.04F, 435.63F), new PointF(1167.32F, 423.56F));
    shape0.curveToPoints(new PointF(1149.29F, 381.39F), new PointF(1165.07F, 400.72F), new PointF(1157.2F, 390.41F));
    // From (1149.29, 381.39) the outline runs up-left in three calls through (1102.57, 336.23) and
    // (1048.88, 261.47) to (1040.55, 201.05). It then turns right and up toward (1067.69, 127.43).
    shape0.curveToPoints(new PointF(1102.57F, 336.23F), new PointF(1134.73F, 365.32F), new PointF(1118.75F, 350.63F));
    shape0.curveToPoints(new PointF(1048.88F, 261.47F), new PointF(1079.31F, 315.92F), new PointF(1058.84F, 291.08F));
    shape0.curveToPoints(new PointF(1040.55F, 201.05F), new PointF(1042.65F, 242.05F), new PointF(1038.4F, 221.52F));
    shape0.curveToPoints(new PointF(1067.69F, 127.43F), new PointF(1043.2F, 174.77F), new PointF(1051.8F, 148.73F));
    shape0.curveToPoints(new PointF(1138.07F, 80.51F), new PointF(1084.45F, 104.01F), new PointF(1109.8F, 86.55F));
    // Ends on (1194.64, 79.99), 56.57 right of the previous end (1138.07, 80.51). Both in-between
    // points have smaller y (76.05 and 74.92) than either end.
    shape0.curveToPoints(new PointF(1194.64F, 79.99F), new PointF(1156.53F, 76.05F), new PointF(1176.16F, 74.92F));
    shape0.curveToPoints(new PointF(1248.19F, 127.72F), new PointF(1219.13F, 85.23F), new PointF(1240.47F, 103.76F));
    shape0.curveToPoints(new PointF(1252.09F, 159.93F), new PointF(1251.25F, 138.11F), new PointF(1253.85F, 149.05F));
    shape0.curveToPoints(new PointF(1241.43F, 189.39F), new PointF(1250.41F, 170.27F), new PointF(1247.73F, 180.81F));
    shape0.curveToPoints(new PointF(1222.85F, 202.84F), new PointF(1237.01F, 195.69F), new PointF(1231.09F, 202.37F));
    shape0.curveToPoints(new PointF(1203.25F, 194.19F), new PointF(1215.49F, 202.21F), new PointF(1209.76F, 197.11F));
    shape0.curveToPoints(new PointF(1153.23F, 180.72F), new PointF(1187.76F, 186.53F), new PointF(1171.03F, 178.43F));
    shape0.curveToPoints(new PointF(1145.65F, 190.67F), new PointF(1148.39F, 180.91F), new PointF(1145.32F, 186.21F));
    shape0.curveToPoints(new PointF(1156.09F, 215.93F), new PointF(1145.77F, 200.07F), new PointF(1151.11F, 208.33F));
    shape0.curveToPoints(new PointF(1202.17F, 265.81F), new PointF(1169.59F, 234.17F), new PointF(1185.83F, 250.17F));
    shape0.curveToPoints(new PointF(1255.03F, 327.65F), new PointF(1221.09F, 285.24F), new PointF(1240.48F, 304.61F));
    // Ends on (1274.32, 391.99). The next call passes the point (1274.45, 437.11), the largest x
    // of shape0, before ending on (1218.09, 510.03).
    shape0.curveToPoints(new PointF(1274.32F, 391.99F), new PointF(1267.4F, 346.72F), new PointF(1273.04F, 369.51F));
    shape0.curveToPoints(new PointF(1218.09F, 510.03F), new PointF(1274.45F, 437.11F), new PointF(1252.85F, 481.44F));
    shape0.curveToPoints(new PointF(1156.69F, 541.71F), new PointF(1200.21F, 524.83F), new PointF(1179.19F, 535.89F));
    // Ends on (1067.92, 543.92). Its in-between points have y 549.45 and 551.84, both larger than
    // either end, 541.71 and 543.92.
    shape0.curveToPoints(new PointF(1067.92F, 543.92F), new PointF(1127.89F, 549.45F), new PointF(1096.95F, 551.84F));
    shape0.curveToPoints(new PointF(1012.12F, 511.84F), new PointF(1046.73F, 538.95F), new PointF(1027.08F, 527.64F));
    shape0.curveToPoints(new PointF(984.88F, 460.83F), new PointF(998.93F, 497.48F), new PointF(989.44F, 479.79F));
    // A single call covers 99.51 in x and 101.85 in y, from (984.88, 460.83) to (885.37, 562.68).
    shape0.curveToPoints(new PointF(885.37F, 562.68F), new PointF(960.72F, 502.16F), new PointF(926.67F, 538.16F));
    shape0.curveToPoints(new PointF(801.52F, 590.01F), new PointF(859.91F, 577.87F), new PointF(831.01F, 587.19F));
    shape0.curveToPoints(new PointF(741.07F, 581.71F), new PointF(781.07F, 591.97F), new PointF(760.25F, 588.92F));
    shape0.curveToPoints(new PointF(688.25F, 531.83F), new PointF(717.89F, 572.69F), new PointF(698.43F, 554.57F));
    shape0.curveToPoints(new PointF(681.08F, 463.39F), new PointF(678.93F, 510.52F), new PointF(675.12F, 486.15F));
    shape0.curveToPoints(new PointF(644.92F, 523.53F), new PointF(671.91F, 485.0F), new PointF(659.0F, 504.83F));
    shape0.curveToPoints(new PointF(591.55F, 578.31F), new PointF(629.41F, 543.83F), new PointF(611.87F, 562.73F));
    shape0.curveToPoints(new PointF(547.88F, 602.96F), new PointF(578.28F, 588.52F), new PointF(563.88F, 597.68F));
    shape0.curveToPoints(new PointF(498.01F, 605.75F), new PointF(531.83F, 607.73F), new PointF(514.4F, 610.68F));
    shape0.curveToPoints(new PointF(465.39F, 574.64F), new PointF(482.51F, 602.13F), new PointF(470.61F, 589.32F));
    // This and the next call fall 180.31 in y, from (465.39, 574.64) to (457.35, 394.33), with
    // every point at x between 455.83 and 465.39.
    shape0.curveToPoints(new PointF(456.31F, 493.32F), new PointF(455.83F, 548.64F), new PointF(457.31F, 520.53F));
    shape0.curveToPoints(new PointF(457.35F, 394.33F), new PointF(456.2F, 460.32F), new PointF(456.69F, 427.32F));
    // From (457.35, 394.33) the outline turns left and down to (410.88, 432.49), then (380.95,
    // 438.31). Two further calls then drop to (369.37, 574.59).
    shape0.curveToPoints(new PointF(410.88F, 432.49F), new PointF(448.84F, 413.45F), new PointF(430.49F, 426.55F));
    shape0.curveToPoints(new PointF(380.95F, 438.31F), new PointF(401.09F, 435.27F), new PointF(391.12F, 437.61F));
    shape0.curveToPoints(new PointF(377.8F, 493.51F), new PointF(380.33F, 456.72F), new PointF(378.84F, 475.11F));
    shape0.curveToPoints(new PointF(369.37F, 574.59F), new PointF(376.53F, 520.65F), new PointF(374.6F, 547.87F));
    shape0.curveToPoints(new PointF(341.75F, 660.76F), new PointF(363.65F, 604.25F), new PointF(355.41F, 633.69F));
    shape0.curveToPoints(new PointF(302.52F, 714.51F), new PointF(331.56F, 680.55F), new PointF(318.72F, 699.17F));
    shape0.curveToPoints(new PointF(238.01F, 750.37F), new PointF(284.28F, 731.35F), new PointF(262.16F, 744.25F));
    shape0.curveToPoints(new PointF(165.59F, 753.05F), new PointF(214.52F, 756.65F), new PointF(189.37F, 759.33F));
    shape0.curveToPoints(new PointF(107.96F, 713.25F), new PointF(142.13F, 748.07F), new PointF(120.79F, 733.56F));
    shape0.curveToPoints(new PointF(89.8F, 662.88F), new PointF(97.8F, 698.28F), new PointF(92.83F, 680.53F));
    shape0.curveToPoints(new PointF(102.73F, 586.73F), new PointF(85.51F, 636.91F), new PointF(92.2F, 610.41F));
    shape0.curveToPoints(new PointF(169.41F, 491.25F), new PointF(119.33F, 551.37F), new PointF(143.97F, 520.6F));
    shape0.curveToPoints(new PointF(233.12F, 425.2F), new PointF(189.84F, 468.48F), new PointF(210.96F, 446.31F));
    // The outline doubles back here: from (233.12, 425.2) down-left to (215.63, 385.39), then
    // right to (232.44, 349.92) and (251.87, 339.65).
    shape0.curveToPoints(new PointF(215.63F, 385.39F), new PointF(222.67F, 414.61F), new PointF(216.32F, 400.24F));
    shape0.curveToPoints(new PointF(232.44F, 349.92F), new PointF(216.15F, 371.97F), new PointF(221.72F, 358.36F));
    shape0.curveToPoints(new PointF(251.87F, 339.65F), new PointF(238.12F, 345.2F), new PointF(244.83F, 341.84F));
    // Climbs to (271.45, 251.28). The next call runs left 141.98 to (129.47, 251.56); its ends
    // differ by only 0.28 in y, though its in-between points reach y 246.48 and 242.96.
    shape0.curveToPoints(new PointF(271.45F, 251.28F), new PointF(254.52F, 309.53F), new PointF(261.48F, 279.8F));
    shape0.curveToPoints(new PointF(129.47F, 251.56F), new PointF(224.35F, 246.48F), new PointF(176.36F, 242.96F));
    shape0.curveToPoints(new PointF(101.17F, 273.08F), new PointF(117.69F, 254.21F), new PointF(104.71F, 260.55F));
    shape0.curveToPoints(new PointF(114.52F, 318.8F), new PointF(97.93F, 289.31F), new PointF(103.03F, 306.87F));
    shape0.curveToPoints(new PointF(160.23F, 347.41F), new PointF(126.88F, 332.24F), new PointF(143.53F, 340.64F));
    shape0.curveToPoints(new PointF(174.13F, 356.59F), new PointF(165.39F, 349.4F), new PointF(171.53F, 351.16F));
    shape0.curveToPoints(new PointF(176.39F, 372.01F), new PointF(176.2F, 361.43F), new PointF(176.49F, 366.81F));
    shape0.curveToPoints(new PointF(151.91F, 416.84F), new PointF(175.84F, 389.65F), new PointF(166.84F, 407.15F));
    shape0.curveToPoints(new PointF(116.16F, 430.17F), new PointF(141.48F, 424.51F), new PointF(128.72F, 427.93F));
    shape0.curveToPoints(new PointF(76.93F, 424.28F), new PointF(102.84F, 432.12F), new PointF(89.36F, 428.95F));
    // Ends on (10.84, 353.08). The next call reaches (5.15, 257.01) through in-between x values
    // -0.51 and -3.07, the only negative numbers in the file.
    shape0.curveToPoints(new PointF(10.84F, 353.08F), new PointF(46.12F, 411.23F), new PointF(22.93F, 383.84F));
    shape0.curveToPoints(new PointF(5.15F, 257.01F), new PointF(-0.51F, 322.59F), new PointF(-3.07F, 288.61F));
    shape0.curveToPoints(new PointF(58.45F, 174.44F), new PointF(12.44F, 224.39F), new PointF(31.51F, 194.33F));
    shape0.curveToPoints(new PointF(124.04F, 145.31F), new PointF(77.67F, 159.75F), new PointF(100.48F, 150.31F));
    // From this call's end, (187.89, 136.44), the next three calls run right along the top edge to
    // (471.91, 143.67). That is 284.02 in x, with every point's y between 134.77 and 144.09.
    shape0.curveToPoints(new PointF(187.89F, 136.44F), new PointF(145.07F, 140.84F), new PointF(166.43F, 137.8F));
    shape0.curveToPoints(new PointF(273.24F, 135.85F), new PointF(216.31F, 134.77F), new PointF(244.8F, 135.2F));
    shape0.curveToPoints(new PointF(382.72F, 140.21F), new PointF(309.75F, 136.53F), new PointF(346.25F, 138.13F));
    shape0.curveToPoints(new PointF(471.91F, 143.67F), new PointF(412.43F, 141.8F), new PointF(442.13F, 144.09F));
    // Climbs from (471.91, 143.67) to (493.71, 72.63) and then (521.61, 32.31), leading into the
    // call that closes this contour.
    shape0.curveToPoints(new PointF(493.71F, 72.63F), new PointF(476.6F, 119.32F), new PointF(482.64F, 94.95F));
    shape0.curveToPoints(new PointF(521.61F, 32.31F), new PointF(500.81F, 57.83F), new PointF(510.25F, 44.16F));
    // This call ends on (563.67, 6.36), the point given to moveToPoint, so the contour is back at its start
    // before closeShape() is called.
    shape0.curveToPoints(new PointF(563.67F, 6.36F), new PointF(533.67F, 20.96F), new PointF(547.69F, 11.19F));
    // Ends the outer contour. Four more contours follow in shape0, with 94, 39, 42 and 6 drawing
    // calls; with this contour's 121, that makes 302 calls after shape0's moveToPoint calls.
    shape0.closeShape();
    // The second contour starts 15.2 right of and 9.73 below the first contour's start, (563.67,
    // 6.36). shape10's first contour walks these same 94 segments in reverse, so keeping the two
    // identical means changing both. Its points span x 12.84 to 688.83 and y 12.81 to 744.71.
    shape0.moveToPoint(new PointF(578.87F, 16.09F));
    shape0.curveToPoints(new PointF(564.17F, 20.12F), new PointF(573.85F, 16.99F), new PointF(568.96F, 18.41F));
    shape0.curveToPoints(new PointF(504.71F, 80.27F), new PointF(536.77F, 30.48F), new PointF(516.93F, 54.37F));
    shape0.curveToPoints(new PointF(484.01F, 151.91F), new PointF(494.01F, 102.84F), new PointF(487.8F, 127.28F));
    // A short step of 0.97 left and 4.76 down, from (484.01, 151.91) to (483.04, 156.67), between
    // two long runs.
    shape0.curveToPoints(new PointF(483.04F, 156.67F), new PointF(483.68F, 153.49F), new PointF(483.35F, 155.08F));
    // This call and the next four run left 293.73, from x 483.04 to 189.31, with every one of
    // their points at y between 147.92 and 158.0.
    shape0.curveToPoints(new PointF(378.51F, 153.4F), new PointF(448.15F, 158.0F), new PointF(413.33F, 155.12F));
    shape0.curveToPoints(new PointF(354.49F, 152.16F), new PointF(370.53F, 152.48F), new PointF(362.49F, 152.65F));
    shape0.curveToPoints(new PointF(323.84F, 150.81F), new PointF(344.32F, 151.04F), new PointF(334.04F, 151.41F));
    shape0.curveToPoints(new PointF(268.07F, 148.95F), new PointF(305.29F, 149.23F), new PointF(286.61F, 150.35F));
    shape0.curveToPoints(new PointF(189.31F, 149.81F), new PointF(241.81F, 148.75F), new PointF(215.49F, 147.92F));
    shape0.curveToPoints(new PointF(155.87F, 152.99F), new PointF(178.11F, 150.28F), new PointF(167.01F, 151.92F));
    // With this call, four short calls move the ends from (155.87, 152.99) to (109.68, 162.83), in
    // steps of 9.22, 15.92, 5.58 and 15.47 in x.
    shape0.curveToPoints(new PointF(146.65F, 154.81F), new PointF(152.81F, 153.67F), new PointF(149.69F, 154.04F));
    shape0.curveToPoints(new PointF(130.73F, 157.56F), new PointF(141.31F, 155.45F), new PointF(135.8F, 155.47F));
    shape0.curveToPoints(new PointF(125.15F, 158.32F), new PointF(128.88F, 157.81F), new PointF(127.01F, 158.07F));
    shape0.curveToPoints(new PointF(109.68F, 162.83F), new PointF(120.03F, 159.93F), new PointF(114.69F, 160.87F));
    shape0.curveToPoints(new PointF(86.84F, 172.2F), new PointF(101.8F, 165.25F), new PointF(94.21F, 168.52F));
    shape0.curveToPoints(new PointF(59.01F, 191.05F), new PointF(76.89F, 177.41F), new PointF(67.44F, 183.61F));
    // Drops from (59.01, 191.05) to (16.13, 268.21). The next call keeps x within 12.84 to 16.25
    // while y grows 54.26, to (16.25, 322.47).
    shape0.curveToPoints(new PointF(16.13F, 268.21F), new PointF(36.29F, 210.75F), new PointF(21.24F, 238.67F));
    shape0.curveToPoints(new PointF(16.25F, 322.47F), new PointF(12.95F, 286.09F), new PointF(12.84F, 304.61F));
    shape0.curveToPoints(new PointF(17.16F, 329.39F), new PointF(16.56F, 324.76F), new PointF(16.83F, 327.08F));
    shape0.curveToPoints(new PointF(24.12F, 350.6F), new PointF(19.29F, 336.52F), new PointF(21.24F, 343.71F));
    shape0.curveToPoints(new PointF(32.17F, 366.57F), new PointF(26.51F, 356.07F), new PointF(29.11F, 361.45F));
    shape0.curveToPoints(new PointF(54.11F, 393.88F), new PointF(38.16F, 376.64F), new PointF(45.51F, 385.93F));
    // Reaches (108.97, 417.6), lower on the page than both the previous end (54.11, 393.88) and
    // the next end (156.47, 393.63).
    shape0.curveToPoints(new PointF(108.97F, 417.6F), new PointF(69.04F, 407.53F), new PointF(88.35F, 417.69F));
    shape0.curveToPoints(new PointF(156.47F, 393.63F), new PointF(126.97F, 416.31F), new PointF(146.16F, 409.28F));
    shape0.curveToPoints(new PointF(163.08F, 363.28F), new PointF(162.53F, 384.77F), new PointF(163.8F, 373.73F));
    shape0.curveToPoints(new PointF(141.13F, 353.53F), new PointF(156.09F, 359.37F), new PointF(148.21F, 357.32F));
    shape0.curveToPoints(new PointF(102.6F, 325.35F), new PointF(126.87F, 346.4F), new PointF(112.96F, 337.68F));
    shape0.curveToPoints(new PointF(88.2F, 271.0F), new PointF(90.05F, 310.59F), new PointF(84.21F, 290.05F));
    shape0.curveToPoints(new PointF(109.91F, 244.55F), new PointF(90.61F, 259.28F), new PointF(99.27F, 249.64F));
    shape0.curveToPoints(new PointF(161.43F, 234.11F), new PointF(125.92F, 236.8F), new PointF(144.03F, 235.91F));
    shape0.curveToPoints(new PointF(208.01F, 233.16F), new PointF(176.95F, 233.29F), new PointF(192.47F, 232.57F));
    // Runs right 80.91 to (288.92, 240.31). The next call then falls 97.24 in y to (265.51,
    // 337.55).
    shape0.curveToPoints(new PointF(288.92F, 240.31F), new PointF(235.07F, 234.27F), new PointF(262.07F, 236.72F));
    shape0.curveToPoints(new PointF(265.51F, 337.55F), new PointF(277.73F, 271.75F), new PointF(268.17F, 304.13F));
    // Three short calls step from (265.51, 337.55) through (264.51, 349.59) and (256.15, 352.2) to
    // (249.33, 354.72).
    shape0.curveToPoints(new PointF(264.51F, 349.59F), new PointF(264.79F, 341.52F), new PointF(264.59F, 345.56F));
    shape0.curveToPoints(new PointF(256.15F, 352.2F), new PointF(261.72F, 350.44F), new PointF(258.92F, 351.27F));
    shape0.curveToPoints(new PointF(249.33F, 354.72F), new PointF(253.87F, 353.01F), new PointF(251.59F, 353.84F));
    shape0.curveToPoints(new PointF(229.13F, 389.24F), new PointF(236.25F, 360.63F), new PointF(227.33F, 374.77F));
    shape0.curveToPoints(new PointF(253.41F, 424.16F), new PointF(231.32F, 403.77F), new PointF(240.68F, 416.91F));
    // From (253.41, 424.16) the outline runs down-left to (172.31, 508.33) and (115.64, 590.48),
    // then down to (102.57, 657.31).
    shape0.curveToPoints(new PointF(172.31F, 508.33F), new PointF(225.39F, 451.23F), new PointF(197.67F, 478.72F));
    shape0.curveToPoints(new PointF(115.64F, 590.48F), new PointF(150.73F, 533.68F), new PointF(130.12F, 560.35F));
    shape0.curveToPoints(new PointF(102.57F, 657.31F), new PointF(105.87F, 611.16F), new PointF(99.53F, 634.32F));
    shape0.curveToPoints(new PointF(131.37F, 720.75F), new PointF(105.09F, 680.69F), new PointF(113.93F, 704.37F));
    shape0.curveToPoints(new PointF(182.61F, 742.71F), new PointF(145.2F, 733.77F), new PointF(163.8F, 741.11F));
    // Ends on (244.01, 734.81). Its in-between point (203.33, 744.71) is this contour's largest y.
    shape0.curveToPoints(new PointF(244.01F, 734.81F), new PointF(203.33F, 744.71F), new PointF(224.36F, 741.43F));
    shape0.curveToPoints(new PointF(310.17F, 686.15F), new PointF(270.35F, 725.79F), new PointF(293.39F, 708.23F));
    shape0.curveToPoints(new PointF(344.88F, 618.41F), new PointF(325.85F, 665.97F), new PointF(336.89F, 642.57F));
    shape0.curveToPoints(new PointF(363.19F, 517.45F), new PointF(355.55F, 585.79F), new PointF(360.87F, 551.63F));
    // Rises from (363.19, 517.45) to (368.21, 426.0), then turns right to (409.11, 419.16) and up
    // to (446.79, 385.21).
    shape0.curveToPoints(new PointF(368.21F, 426.0F), new PointF(364.55F, 486.95F), new PointF(367.29F, 456.51F));
    shape0.curveToPoints(new PointF(409.11F, 419.16F), new PointF(381.97F, 424.77F), new PointF(396.04F, 424.05F));
    shape0.curveToPoints(new PointF(446.79F, 385.21F), new PointF(425.52F, 413.63F), new PointF(440.95F, 402.04F));
    // Goes up to (431.87, 325.31) through in-between x 453.67 and 449.09. Four calls then step
    // left through (422.57, 326.45), (408.13, 332.13) and (393.29, 335.92) to (367.63, 341.07).
    shape0.curveToPoints(new PointF(431.87F, 325.31F), new PointF(453.67F, 364.77F), new PointF(449.09F, 339.33F));
    shape0.curveToPoints(new PointF(422.57F, 326.45F), new PointF(428.99F, 322.73F), new PointF(425.41F, 325.16F));
    shape0.curveToPoints(new PointF(408.13F, 332.13F), new PointF(417.92F, 328.72F), new PointF(412.99F, 330.33F));
    shape0.curveToPoints(new PointF(393.29F, 335.92F), new PointF(403.19F, 333.4F), new PointF(398.27F, 334.76F));
    shape0.curveToPoints(new PointF(367.63F, 341.07F), new PointF(384.85F, 338.19F), new PointF(376.21F, 339.48F));
    // Two calls climb from (367.63, 341.07) to (368.2, 298.96), with every point's x between 367.4
    // and 368.2; the second call is only 6.53 long in y.
    shape0.curveToPoints(new PointF(368.05F, 305.49F), new PointF(367.65F, 329.2F), new PointF(367.4F, 317.33F));
    shape0.curveToPoints(new PointF(368.2F, 298.96F), new PointF(368.09F, 303.31F), new PointF(368.11F, 301.13F));
    shape0.curveToPoints(new PointF(373.16F, 245.99F), new PointF(368.77F, 281.21F), new PointF(370.52F, 263.53F));
    // Runs right 96.15 from (373.16, 245.99) to (469.31, 246.83), with in-between y 249.44 and
    // 249.4. The next call adds only 5.24 in x, to (474.55, 246.09).
    shape0.curveToPoints(new PointF(469.31F, 246.83F), new PointF(405.08F, 249.44F), new PointF(437.32F, 249.4F));
    shape0.curveToPoints(new PointF(474.55F, 246.09F), new PointF(471.04F, 246.56F), new PointF(472.79F, 246.32F));
    // This and the next five calls descend 299.22 in y, from (474.55, 246.09) to (471.95, 545.31),
    // while every point of the six calls keeps x between 468.64 and 474.0.
    shape0.curveToPoints(new PointF(473.52F, 288.29F), new PointF(474.0F, 260.16F), new PointF(473.91F, 274.23F));
    shape0.curveToPoints(new PointF(472.12F, 337.44F), new PointF(472.39F, 304.64F), new PointF(472.92F, 321.08F));
    shape0.curveToPoints(new PointF(472.25F, 342.67F), new PointF(472.15F, 339.19F), new PointF(472.24F, 340.92F));
    shape0.curveToPoints(new PointF(470.93F, 391.37F), new PointF(471.05F, 358.87F), new PointF(471.33F, 375.15F));
    shape0.curveToPoints(new PointF(470.11F, 425.48F), new PointF(469.99F, 402.72F), new PointF(470.43F, 414.12F));
    shape0.curveToPoints(new PointF(471.95F, 545.31F), new PointF(469.97F, 465.43F), new PointF(468.64F, 505.48F));
    shape0.curveToPoints(new PointF(476.09F, 565.2F), new PointF(472.71F, 552.04F), new PointF(473.97F, 558.73F));
    shape0.curveToPoints(new PointF(495.59F, 590.89F), new PointF(479.28F, 575.65F), new PointF(485.39F, 586.03F));
    shape0.curveToPoints(new PointF(537.6F, 592.39F), new PointF(508.75F, 597.11F), new PointF(523.81F, 595.01F));
    // Three calls climb up-right from (537.6, 592.39) through (592.48, 560.45) and (634.99,
    // 514.69) to (673.64, 446.59).
    shape0.curveToPoints(new PointF(592.48F, 560.45F), new PointF(558.28F, 586.63F), new PointF(576.33F, 574.24F));
    shape0.curveToPoints(new PointF(634.99F, 514.69F), new PointF(608.16F, 546.69F), new PointF(622.4F, 531.32F));
    shape0.curveToPoints(new PointF(673.64F, 446.59F), new PointF(650.67F, 493.77F), new PointF(664.76F, 471.31F));
    shape0.curveToPoints(new PointF(678.79F, 410.64F), new PointF(677.41F, 435.07F), new PointF(680.97F, 422.84F));
    shape0.curveToPoints(new PointF(659.73F, 391.92F), new PointF(677.83F, 400.76F), new PointF(668.93F, 393.85F));
    // A short step 9.66 left, from (659.73, 391.92) to (650.07, 391.41), after which the outline
    // turns down-left to (616.64, 455.29).
    shape0.curveToPoints(new PointF(650.07F, 391.41F), new PointF(656.52F, 391.57F), new PointF(653.28F, 391.47F));
    shape0.curveToPoints(new PointF(616.64F, 455.29F), new PointF(640.25F, 413.36F), new PointF(629.88F, 435.17F));
    shape0.curveToPoints(new PointF(584.72F, 492.72F), new PointF(607.57F, 468.95F), new PointF(597.87F, 482.65F));
    shape0.curveToPoints(new PointF(567.41F, 498.96F), new PointF(579.76F, 496.35F), new PointF(573.81F, 499.92F));
    // From (567.41, 498.96) this and the next five calls climb to (560.23, 389.63), with every
    // point's x between 559.37 and 563.37. A single call then climbs another 154.76, to (565.43,
    // 234.87).
    shape0.curveToPoints(new PointF(561.32F, 489.73F), new PointF(563.37F, 497.79F), new PointF(561.81F, 493.49F));
    shape0.curveToPoints(new PointF(559.95F, 459.99F), new PointF(560.17F, 479.85F), new PointF(560.89F, 469.87F));
    shape0.curveToPoints(new PointF(559.89F, 433.31F), new PointF(560.81F, 451.09F), new PointF(559.37F, 442.2F));
    shape0.curveToPoints(new PointF(559.85F, 421.17F), new PointF(560.25F, 429.27F), new PointF(560.2F, 425.21F));
    shape0.curveToPoints(new PointF(560.17F, 397.21F), new PointF(559.92F, 413.2F), new PointF(560.09F, 405.21F));
    shape0.curveToPoints(new PointF(560.23F, 389.63F), new PointF(560.11F, 394.68F), new PointF(560.07F, 392.16F));
    shape0.curveToPoints(new PointF(565.43F, 234.87F), new PointF(560.68F, 338.01F), new PointF(561.52F, 286.35F));
    shape0.curveToPoints(new PointF(566.16F, 227.83F), new PointF(565.64F, 232.52F), new PointF(565.89F, 230.17F));
    shape0.curveToPoints(new PointF(589.01F, 218.2F), new PointF(574.01F, 225.21F), new PointF(581.52F, 221.69F));
    // Rises 60.16 in y in one call, to (667.36, 158.04), and then to (688.19, 99.89), the largest
    // end x of this contour.
    shape0.curveToPoints(new PointF(667.36F, 158.04F), new PointF(618.84F, 203.89F), new PointF(647.25F, 184.69F));
    shape0.curveToPoints(new PointF(688.19F, 99.89F), new PointF(680.01F, 141.44F), new PointF(688.83F, 121.07F));
    shape0.curveToPoints(new PointF(681.09F, 72.24F), new PointF(687.43F, 90.35F), new PointF(685.01F, 80.97F));
    shape0.curveToPoints(new PointF(677.04F, 64.28F), new PointF(679.84F, 69.55F), new PointF(678.49F, 66.88F));
    // Two calls run up-left from (677.04, 64.28) to (642.44, 28.2) and then (627.97, 20.84); the
    // call after them ends the contour.
    shape0.curveToPoints(new PointF(642.44F, 28.2F), new PointF(668.73F, 49.63F), new PointF(656.68F, 37.16F));
    shape0.curveToPoints(new PointF(627.97F, 20.84F), new PointF(637.83F, 25.35F), new PointF(632.92F, 23.03F));
    // This returns to (578.87, 16.09). In shape10 this segment becomes the first curveToPoints call, curveToPoints(627.97,
    // 20.84; 595.27, 12.81; 612.43, 14.75): the previous end becomes the target, and the second
    // and third points swap places.
    shape0.curveToPoints(new PointF(578.87F, 16.09F), new PointF(612.43F, 14.75F), new PointF(595.27F, 12.81F));
    shape0.closeShape();
    // The third contour starts at (1130.83, 96.16) and has 39 curveToPoints calls; shape12 walks
    // it in reverse. Its points span x 990.79 to 1262.95 and y 89.33 to 536.75.
    shape0.moveToPoint(new PointF(1130.83F, 96.16F));
    shape0.curveToPoints(new PointF(1079.44F, 133.96F), new PointF(1110.32F, 103.05F), new PointF(1092.27F, 116.61F));
    shape0.curveToPoints(new PointF(1054.8F, 229.09F), new PointF(1059.19F, 160.76F), new PointF(1049.97F, 195.85F));
    // Four calls step down-right from (1054.8, 229.09) to (1069.55, 275.8), each under 25 in y:
    // 24.08, 7.94, 8.33 and 6.36.
    shape0.curveToPoints(new PointF(1060.17F, 253.17F), new PointF(1056.15F, 237.2F), new PointF(1057.31F, 245.43F));
    shape0.curveToPoints(new PointF(1062.87F, 261.11F), new PointF(1060.99F, 255.84F), new PointF(1061.8F, 258.52F));
    shape0.curveToPoints(new PointF(1066.36F, 269.44F), new PointF(1063.96F, 263.91F), new PointF(1065.13F, 266.69F));
    shape0.curveToPoints(new PointF(1069.55F, 275.8F), new PointF(1067.44F, 271.55F), new PointF(1068.45F, 273.69F));
    // Two calls run down-right from (1069.55, 275.8) to (1150.25, 362.75); the outline then turns
    // down to (1177.47, 402.52).
    shape0.curveToPoints(new PointF(1112.69F, 327.36F), new PointF(1080.2F, 295.72F), new PointF(1095.65F, 312.69F));
    shape0.curveToPoints(new PointF(1150.25F, 362.75F), new PointF(1125.48F, 338.85F), new PointF(1138.23F, 350.44F));
    shape0.curveToPoints(new PointF(1177.47F, 402.52F), new PointF(1161.2F, 374.49F), new PointF(1172.96F, 386.67F));
    // Reaches (1173.09, 445.04) through in-between x 1181.04 and 1180.99. It then curls left and
    // up through (1149.49, 460.68) and (1102.97, 447.65) to (1069.41, 391.75).
    shape0.curveToPoints(new PointF(1173.09F, 445.04F), new PointF(1181.04F, 416.53F), new PointF(1180.99F, 432.45F));
    shape0.curveToPoints(new PointF(1149.49F, 460.68F), new PointF(1167.99F, 453.29F), new PointF(1159.23F, 459.51F));
    shape0.curveToPoints(new PointF(1102.97F, 447.65F), new PointF(1133.07F, 463.67F), new PointF(1115.81F, 458.0F));
    shape0.curveToPoints(new PointF(1069.41F, 391.75F), new PointF(1085.83F, 433.49F), new PointF(1075.55F, 412.76F));
    // Four short calls climb from (1069.41, 391.75) to (1057.16, 355.84), with x dropping 12.25 in
    // total.
    shape0.curveToPoints(new PointF(1065.12F, 374.88F), new PointF(1067.6F, 386.23F), new PointF(1066.79F, 380.44F));
    shape0.curveToPoints(new PointF(1063.75F, 368.17F), new PointF(1064.71F, 372.63F), new PointF(1064.41F, 370.36F));
    shape0.curveToPoints(new PointF(1062.93F, 360.12F), new PointF(1063.39F, 365.49F), new PointF(1063.11F, 362.8F));
    shape0.curveToPoints(new PointF(1057.16F, 355.84F), new PointF(1061.13F, 358.52F), new PointF(1059.19F, 357.11F));
    shape0.curveToPoints(new PointF(1039.91F, 354.37F), new PointF(1051.52F, 354.27F), new PointF(1045.72F, 353.63F));
    shape0.curveToPoints(new PointF(1025.03F, 359.48F), new PointF(1034.84F, 355.79F), new PointF(1029.72F, 357.05F));
    // Turns down from (1025.03, 359.48) to (999.73, 392.25). The next call reaches (1002.87,
    // 473.13) through in-between x 990.79, this contour's smallest x.
    shape0.curveToPoints(new PointF(999.73F, 392.25F), new PointF(1012.79F, 366.73F), new PointF(1004.32F, 378.97F));
    shape0.curveToPoints(new PointF(1002.87F, 473.13F), new PointF(990.79F, 418.4F), new PointF(992.31F, 447.68F));
    shape0.curveToPoints(new PointF(1021.51F, 502.35F), new PointF(1007.28F, 483.88F), new PointF(1013.73F, 493.73F));
    shape0.curveToPoints(new PointF(1080.36F, 533.33F), new PointF(1036.87F, 519.03F), new PointF(1058.16F, 529.51F));
    shape0.curveToPoints(new PointF(1134.25F, 533.28F), new PointF(1098.16F, 536.75F), new PointF(1116.41F, 535.68F));
    shape0.curveToPoints(new PointF(1194.68F, 510.73F), new PointF(1155.56F, 529.72F), new PointF(1176.47F, 522.52F));
    // Ends on (1260.04, 409.39) after in-between x 1229.75 and 1254.83. The next call's in-between
    // point (1262.95, 387.21) has this contour's largest x.
    shape0.curveToPoints(new PointF(1260.04F, 409.39F), new PointF(1229.75F, 488.57F), new PointF(1254.83F, 450.69F));
    shape0.curveToPoints(new PointF(1249.23F, 344.16F), new PointF(1262.95F, 387.21F), new PointF(1259.05F, 364.24F));
    shape0.curveToPoints(new PointF(1225.6F, 310.36F), new PointF(1242.85F, 331.91F), new PointF(1234.51F, 320.85F));
    shape0.curveToPoints(new PointF(1179.95F, 262.72F), new PointF(1211.27F, 293.65F), new PointF(1195.67F, 278.11F));
    shape0.curveToPoints(new PointF(1140.28F, 215.68F), new PointF(1165.51F, 248.16F), new PointF(1150.8F, 233.43F));
    shape0.curveToPoints(new PointF(1133.03F, 184.83F), new PointF(1134.95F, 206.45F), new PointF(1130.87F, 195.61F));
    shape0.curveToPoints(new PointF(1146.8F, 168.56F), new PointF(1134.53F, 177.56F), new PointF(1139.61F, 170.92F));
    shape0.curveToPoints(new PointF(1177.08F, 169.44F), new PointF(1156.72F, 166.01F), new PointF(1167.23F, 166.97F));
    // Ends on (1223.08, 189.87). The next three calls climb to (1239.08, 157.29), (1231.76,
    // 122.97) and (1216.65, 104.8).
    shape0.curveToPoints(new PointF(1223.08F, 189.87F), new PointF(1193.35F, 173.83F), new PointF(1208.48F, 181.59F));
    shape0.curveToPoints(new PointF(1239.08F, 157.29F), new PointF(1232.95F, 182.05F), new PointF(1237.92F, 169.56F));
    shape0.curveToPoints(new PointF(1231.76F, 122.97F), new PointF(1240.27F, 145.43F), new PointF(1237.24F, 133.47F));
    shape0.curveToPoints(new PointF(1216.65F, 104.8F), new PointF(1227.95F, 116.01F), new PointF(1222.79F, 109.84F));
    // Runs left 51.41, from (1216.65, 104.8) to (1165.24, 90.01). Its in-between point (1183.31,
    // 89.33) is the contour's smallest y; the closing call then returns to (1130.83, 96.16).
    shape0.curveToPoints(new PointF(1165.24F, 90.01F), new PointF(1202.27F, 93.33F), new PointF(1183.31F, 89.33F));
    shape0.curveToPoints(new PointF(1130.83F, 96.16F), new PointF(1153.57F, 90.69F), new PointF(1141.89F, 92.28F));
    shape0.closeShape();
    // The fourth contour starts at (816.37, 150.95). shape14 retraces it backwards, including the
    // two lineToPoint calls at mirrored positions.
    shape0.moveToPoint(new PointF(816.37F, 150.95F));
    // First segment of the fourth contour, which has 40 curveToPoints calls and 2 lineToPoint
    // calls and spans x 690.44 to 997.05 and y 144.25 to 577.75.
    shape0.curveToPoints(new PointF(742.29F, 206.11F), new PointF(785.95F, 159.37F), new PointF(759.8F, 180.12F));
    shape0.curveToPoints(new PointF(716.13F, 274.95F), new PointF(728.15F, 226.44F), new PointF(718.93F, 250.31F));
    shape0.curveToPoints(new PointF(724.96F, 337.51F), new PointF(713.39F, 296.11F), new PointF(716.93F, 317.81F));
    // Ends on (756.07, 378.89). The next call drops 89.34 in y to (693.23, 468.23); the one after
    // reaches (696.25, 515.73) through in-between x 690.44, this contour's smallest x.
    shape0.curveToPoints(new PointF(756.07F, 378.89F), new PointF(731.88F, 353.49F), new PointF(742.33F, 368.07F));
    shape0.curveToPoints(new PointF(693.23F, 468.23F), new PointF(726.03F, 400.48F), new PointF(700.77F, 431.29F));
    shape0.curveToPoints(new PointF(696.25F, 515.73F), new PointF(690.44F, 484.03F), new PointF(690.87F, 500.51F));
    // A short step 2.5 right and 6.87 down, from (696.25, 515.73) to (698.75, 522.6).
    shape0.curveToPoints(new PointF(698.75F, 522.6F), new PointF(697.03F, 518.03F), new PointF(697.83F, 520.33F));
    shape0.curveToPoints(new PointF(726.57F, 558.57F), new PointF(704.52F, 536.8F), new PointF(714.05F, 549.61F));
    shape0.curveToPoints(new PointF(786.47F, 577.08F), new PointF(743.69F, 571.35F), new PointF(765.31F, 577.05F));
    // Ends on (859.83, 561.07); its in-between point (811.77, 577.75) is the contour's largest y.
    // The next call climbs 103.96 in y to (971.93, 457.11).
    shape0.curveToPoints(new PointF(859.83F, 561.07F), new PointF(811.77F, 577.75F), new PointF(836.85F, 571.4F));
    shape0.curveToPoints(new PointF(971.93F, 457.11F), new PointF(906.91F, 539.21F), new PointF(944.8F, 500.84F));
    shape0.curveToPoints(new PointF(993.84F, 407.65F), new PointF(981.13F, 441.6F), new PointF(989.64F, 425.31F));
    // Ends on (990.97, 382.47) through in-between x 995.71 and 997.05, the latter this contour's
    // largest x. The next call turns left to (971.72, 377.92).
    shape0.curveToPoints(new PointF(990.97F, 382.47F), new PointF(995.71F, 399.39F), new PointF(997.05F, 389.36F));
    shape0.curveToPoints(new PointF(971.72F, 377.92F), new PointF(986.21F, 376.91F), new PointF(978.31F, 377.51F));
    // Runs down-left from (971.72, 377.92) to (896.56, 471.09) and then (834.68, 498.73). Three
    // calls then step left to (788.01, 462.49).
    shape0.curveToPoints(new PointF(896.56F, 471.09F), new PointF(955.04F, 414.64F), new PointF(928.39F, 446.49F));
    shape0.curveToPoints(new PointF(834.68F, 498.73F), new PointF(878.35F, 484.6F), new PointF(857.63F, 496.35F));
    shape0.curveToPoints(new PointF(815.68F, 497.53F), new PointF(828.31F, 499.67F), new PointF(821.95F, 498.53F));
    shape0.curveToPoints(new PointF(801.25F, 489.41F), new PointF(810.49F, 495.6F), new PointF(805.31F, 493.27F));
    shape0.curveToPoints(new PointF(788.01F, 462.49F), new PointF(793.63F, 482.49F), new PointF(789.79F, 472.43F));
    // Climbs to (802.51, 406.89) and swings right to (838.44, 415.01) and (871.72, 391.76). It
    // then reaches (881.89, 347.27), just before the lineToPoint.
    shape0.curveToPoints(new PointF(802.51F, 406.89F), new PointF(785.77F, 443.01F), new PointF(792.31F, 423.32F));
    shape0.curveToPoints(new PointF(838.44F, 415.01F), new PointF(813.76F, 411.88F), new PointF(825.95F, 416.04F));
    shape0.curveToPoints(new PointF(871.72F, 391.76F), new PointF(852.56F, 413.39F), new PointF(864.37F, 403.47F));
    shape0.curveToPoints(new PointF(881.89F, 347.27F), new PointF(880.2F, 378.67F), new PointF(883.43F, 362.71F));
    // This single point sits 0.8 left of the previous end (881.89, 347.27), with y nearly
    // unchanged. In shape14 the pair appears swapped: the curveToPoints call ends on (881.09, 347.23) and lineToPoint is
    // given (881.89, 347.27).
    shape0.lineToPoint(new PointF(881.09F, 347.23F));
    // After the lineToPoint the outline runs up-left through (876.41, 338.03) and (869.12,
    // 335.87), then to (830.81, 342.8) and (814.81, 347.96).
    shape0.curveToPoints(new PointF(876.41F, 338.03F), new PointF(881.25F, 343.48F), new PointF(879.36F, 340.23F));
    shape0.curveToPoints(new PointF(869.12F, 335.87F), new PointF(874.01F, 337.21F), new PointF(871.56F, 336.52F));
    shape0.curveToPoints(new PointF(830.81F, 342.8F), new PointF(856.03F, 335.83F), new PointF(843.25F, 338.97F));
    shape0.curveToPoints(new PointF(814.81F, 347.96F), new PointF(825.37F, 344.19F), new PointF(820.15F, 346.27F));
    // Rises 70.68 in y to (794.31, 277.28), then to (809.27, 222.59). Four calls then form a loop
    // through (829.67, 212.96), (842.68, 233.55) and (840.77, 277.15) to (848.55, 286.45).
    shape0.curveToPoints(new PointF(794.31F, 277.28F), new PointF(802.59F, 326.49F), new PointF(794.59F, 302.11F));
    shape0.curveToPoints(new PointF(809.27F, 222.59F), new PointF(794.75F, 258.32F), new PointF(797.87F, 238.29F));
    shape0.curveToPoints(new PointF(829.67F, 212.96F), new PointF(813.75F, 216.23F), new PointF(821.48F, 210.44F));
    shape0.curveToPoints(new PointF(842.68F, 233.55F), new PointF(837.92F, 216.28F), new PointF(840.45F, 225.8F));
    shape0.curveToPoints(new PointF(840.77F, 277.15F), new PointF(845.43F, 248.01F), new PointF(844.6F, 262.95F));
    shape0.curveToPoints(new PointF(848.55F, 286.45F), new PointF(838.49F, 282.23F), new PointF(844.21F, 285.91F));
    // This point is 0.16 right of and 0.72 below the previous end (848.55, 286.45). shape14
    // mirrors it as a curveToPoints call ending on (848.71, 287.17) followed by lineToPoint(848.55, 286.45).
    shape0.lineToPoint(new PointF(848.71F, 287.17F));
    // Runs up-right from (848.71, 287.17) to (904.87, 251.25); the next call climbs 60.38 to
    // (907.89, 190.87).
    shape0.curveToPoints(new PointF(904.87F, 251.25F), new PointF(872.75F, 289.36F), new PointF(895.71F, 272.99F));
    shape0.curveToPoints(new PointF(907.89F, 190.87F), new PointF(913.28F, 232.32F), new PointF(912.77F, 210.65F));
    // Three short calls climb from (907.89, 190.87) to (897.65, 167.97), each under 9 in y: 8.19,
    // 6.51 and 8.2.
    shape0.curveToPoints(new PointF(905.37F, 182.68F), new PointF(907.08F, 188.12F), new PointF(906.32F, 185.37F));
    shape0.curveToPoints(new PointF(902.45F, 176.17F), new PointF(904.36F, 180.52F), new PointF(903.43F, 178.33F));
    shape0.curveToPoints(new PointF(897.65F, 167.97F), new PointF(900.89F, 173.4F), new PointF(899.32F, 170.67F));
    // Ends on (867.05, 148.39). The closing call to (816.37, 150.95) passes in-between y 144.25,
    // the contour's smallest y.
    shape0.curveToPoints(new PointF(867.05F, 148.39F), new PointF(890.35F, 157.89F), new PointF(879.19F, 150.99F));
    shape0.curveToPoints(new PointF(816.37F, 150.95F), new PointF(850.27F, 144.25F), new PointF(832.92F, 147.15F));
    shape0.closeShape();
    // The fifth contour is not retraced by any dark path. Its points span x 380.95 to 460.85 and y
    // 260.27 to 340.89. Its left edge stays at x 380.95 to 384.36 from y 260.27 to 325.21, and its
    // right edge at x 458.43 to 460.85 from y 340.89 to 260.61.
    shape0.moveToPoint(new PointF(384.36F, 260.27F));
    shape0.curveToPoints(new PointF(381.0F, 325.21F), new PointF(382.05F, 281.83F), new PointF(380.95F, 303.52F));
    // Runs right from (381.0, 325.21) to (420.55, 312.73) and (435.75, 312.31), then down to
    // (458.43, 340.89), the contour's largest y.
    shape0.curveToPoints(new PointF(420.55F, 312.73F), new PointF(394.59F, 322.57F), new PointF(408.12F, 318.96F));
    shape0.curveToPoints(new PointF(435.75F, 312.31F), new PointF(425.29F, 310.28F), new PointF(430.92F, 309.73F));
    shape0.curveToPoints(new PointF(458.43F, 340.89F), new PointF(446.63F, 318.44F), new PointF(454.27F, 329.29F));
    shape0.curveToPoints(new PointF(460.85F, 260.61F), new PointF(459.65F, 314.15F), new PointF(459.83F, 287.37F));
    // The contour closes on its start point (384.36, 260.27). It uses six curveToPoints calls in total.
    shape0.curveToPoints(new PointF(384.36F, 260.27F), new PointF(435.43F, 262.72F), new PointF(409.79F, 262.48F));
    shape0.closeShape();
    // miterLimit is set to 4.0 on all eighteen shapes. The assignment always follows the final closeShape() call and
    // comes before setFillColor.
    shape0.miterLimit = 4.0F;
    // shape0 takes lightColor. Three of its five contours return, reversed, in dark paths: the
    // second in shape10, the third in shape12 and the fourth in shape14.
    shape0.setFillColor(lightColor);
    // shape1 holds two contours. The outer one has 15 calls, spans x 2891.43 to 3076.57 and y
    // 17.79 to 368.87, and has no dark copy. The inner one has 25 calls inside that box, and
    // shape11 retraces it in reverse.
    StyledPath shape1 = new StyledPath();
    shape1.moveToPoint(new PointF(2949.15F, 43.49F));
    shape1.curveToPoints(new PointF(3019.81F, 19.04F), new PointF(2970.55F, 30.28F), new PointF(2994.93F, 22.29F));
    shape1.curveToPoints(new PointF(3047.81F, 20.67F), new PointF(3029.13F, 17.79F), new PointF(3038.73F, 17.96F));
    shape1.curveToPoints(new PointF(3071.79F, 41.53F), new PointF(3058.64F, 23.03F), new PointF(3067.83F, 31.21F));
    shape1.curveToPoints(new PointF(3075.0F, 70.37F), new PointF(3075.0F, 50.75F), new PointF(3076.57F, 60.65F));
    shape1.curveToPoints(new PointF(3051.77F, 143.93F), new PointF(3071.43F, 95.99F), new PointF(3062.56F, 120.53F));
    shape1.curveToPoints(new PointF(3046.57F, 156.01F), new PointF(3049.96F, 147.92F), new PointF(3047.56F, 151.69F));
    // The longest call of the outer contour, from (3046.57, 156.01) to (3016.0, 340.08), 184.07 in
    // y.
    shape1.curveToPoints(new PointF(3016.0F, 340.08F), new PointF(3031.04F, 216.33F), new PointF(3021.85F, 278.12F));
    shape1.curveToPoints(new PointF(3010.49F, 354.16F), new PointF(3015.49F, 345.13F), new PointF(3014.69F, 350.76F));
    shape1.curveToPoints(new PointF(2983.23F, 364.35F), new PointF(3002.53F, 359.99F), new PointF(2992.68F, 362.24F));
    // Turns up-left from (2983.23, 364.35) to (2919.19, 338.08). The next two calls climb through
    // (2904.92, 298.48) to (2909.03, 161.52), the second of them covering 136.96 in y.
    shape1.curveToPoints(new PointF(2919.19F, 338.08F), new PointF(2959.21F, 368.87F), new PointF(2933.11F, 358.2F));
    shape1.curveToPoints(new PointF(2904.92F, 298.48F), new PointF(2910.47F, 326.71F), new PointF(2906.69F, 312.48F));
    shape1.curveToPoints(new PointF(2909.03F, 161.52F), new PointF(2900.07F, 252.93F), new PointF(2902.36F, 206.77F));
    // Two calls climb the left side from (2909.03, 161.52) to (2894.23, 126.08) and (2897.81,
    // 96.68). The second passes in-between x 2891.43, the contour's smallest x.
    shape1.curveToPoints(new PointF(2894.23F, 126.08F), new PointF(2901.49F, 151.0F), new PointF(2896.75F, 138.72F));
    shape1.curveToPoints(new PointF(2897.81F, 96.68F), new PointF(2891.43F, 116.23F), new PointF(2894.36F, 105.96F));
    // This closes on (2949.15, 43.49), the point given to moveToPoint.
    shape1.curveToPoints(new PointF(2949.15F, 43.49F), new PointF(2908.11F, 73.61F), new PointF(2927.99F, 56.45F));
    shape1.closeShape();
    // The inner contour starts 56.33 right of and 8.61 above the outer start (2949.15, 43.49). Its
    // points span x 2904.28 to 3063.59 and y 31.23 to 353.0.
    shape1.moveToPoint(new PointF(3005.48F, 34.88F));
    // Six calls run left and down from (3005.48, 34.88) to (2908.17, 106.95); each of the first
    // four moves under 20 in x.
    shape1.curveToPoints(new PointF(3000.11F, 36.24F), new PointF(3003.65F, 35.32F), new PointF(3001.83F, 35.75F));
    shape1.curveToPoints(new PointF(2990.85F, 38.89F), new PointF(2996.96F, 36.95F), new PointF(2993.85F, 37.81F));
    shape1.curveToPoints(new PointF(2970.92F, 46.85F), new PointF(2984.01F, 41.04F), new PointF(2977.35F, 43.72F));
    shape1.curveToPoints(new PointF(2962.87F, 50.88F), new PointF(2968.17F, 48.13F), new PointF(2965.49F, 49.47F));
    shape1.curveToPoints(new PointF(2940.43F, 65.61F), new PointF(2955.03F, 55.21F), new PointF(2947.45F, 60.05F));
    shape1.curveToPoints(new PointF(2908.17F, 106.95F), new PointF(2926.8F, 76.64F), new PointF(2913.69F, 89.91F));
    shape1.curveToPoints(new PointF(2912.09F, 139.89F), new PointF(2904.28F, 117.91F), new PointF(2908.05F, 129.56F));
    // Ends on (2923.12, 158.43). The next three calls run down the left side to (2917.51, 205.55),
    // (2915.91, 230.73) and (2918.64, 301.16), with x staying between 2915.27 and 2920.29.
    shape1.curveToPoints(new PointF(2923.12F, 158.43F), new PointF(2915.0F, 146.49F), new PointF(2918.79F, 152.65F));
    shape1.curveToPoints(new PointF(2917.51F, 205.55F), new PointF(2920.29F, 173.99F), new PointF(2918.44F, 189.76F));
    shape1.curveToPoints(new PointF(2915.91F, 230.73F), new PointF(2916.13F, 213.88F), new PointF(2917.03F, 222.4F));
    shape1.curveToPoints(new PointF(2918.64F, 301.16F), new PointF(2915.27F, 254.24F), new PointF(2915.93F, 277.8F));
    shape1.curveToPoints(new PointF(2921.43F, 313.17F), new PointF(2919.12F, 305.25F), new PointF(2920.01F, 309.28F));
    shape1.curveToPoints(new PointF(2928.2F, 327.88F), new PointF(2922.93F, 318.39F), new PointF(2925.41F, 323.23F));
    // Ends on (2967.16, 351.83). The next call's in-between point (2974.96, 353.0) is this
    // contour's largest y.
    shape1.curveToPoints(new PointF(2967.16F, 351.83F), new PointF(2936.76F, 341.11F), new PointF(2951.24F, 350.77F));
    shape1.curveToPoints(new PointF(2990.32F, 349.17F), new PointF(2974.96F, 353.0F), new PointF(2982.84F, 351.37F));
    shape1.curveToPoints(new PointF(3002.01F, 344.32F), new PointF(2994.32F, 347.83F), new PointF(2998.17F, 346.11F));
    shape1.curveToPoints(new PointF(3005.21F, 314.57F), new PointF(3003.51F, 334.45F), new PointF(3004.09F, 324.48F));
    shape1.curveToPoints(new PointF(3007.96F, 291.8F), new PointF(3006.17F, 306.99F), new PointF(3007.01F, 299.39F));
    // The longest call of the inner contour: 120.79 up in y, from (3007.96, 291.8) to (3029.49,
    // 171.01).
    shape1.curveToPoints(new PointF(3029.49F, 171.01F), new PointF(3013.09F, 251.21F), new PointF(3020.05F, 210.83F));
    shape1.curveToPoints(new PointF(3038.45F, 141.11F), new PointF(3032.25F, 161.0F), new PointF(3033.41F, 150.35F));
    shape1.curveToPoints(new PointF(3060.31F, 79.29F), new PointF(3047.79F, 121.32F), new PointF(3055.91F, 100.79F));
    // Ends on (3059.83, 46.89) after in-between x 3062.35 and 3063.59, the latter this contour's
    // largest x. Two calls then run left to (3044.39, 33.0) and (3029.43, 31.6).
    shape1.curveToPoints(new PointF(3059.83F, 46.89F), new PointF(3062.35F, 68.67F), new PointF(3063.59F, 57.29F));
    shape1.curveToPoints(new PointF(3044.39F, 33.0F), new PointF(3057.15F, 40.08F), new PointF(3051.25F, 35.23F));
    shape1.curveToPoints(new PointF(3029.43F, 31.6F), new PointF(3039.41F, 32.44F), new PointF(3034.44F, 31.23F));
    // This closes on (3005.48, 34.88). It is also the first curveToPoints call in reverse order in shape11,
    // with its second and third points swapped.
    shape1.curveToPoints(new PointF(3005.48F, 34.88F), new PointF(3021.41F, 32.6F), new PointF(3013.25F, 32.51F));
    shape1.closeShape();
    shape1.miterLimit = 4.0F;
    // shape1 takes lightColor; its inner contour is given darkColor again as shape11.
    shape1.setFillColor(lightColor);
    // shape3 holds two small contours. The first has six calls, spans x 562.99 to 622.93 and y
    // 81.48 to 149.17, and is retraced by shape10's second contour. The second has three calls
    // within x 576.76 to 608.09 and y 95.27 to 131.28, and has no dark copy.
    StyledPath shape3 = new StyledPath();
    shape3.moveToPoint(new PointF(579.41F, 82.2F));
    shape3.curveToPoints(new PointF(610.83F, 95.43F), new PointF(591.27F, 81.48F), new PointF(602.25F, 87.77F));
    shape3.curveToPoints(new PointF(620.45F, 107.72F), new PointF(614.83F, 98.85F), new PointF(617.85F, 103.17F));
    shape3.curveToPoints(new PointF(611.17F, 128.4F), new PointF(622.93F, 116.01F), new PointF(617.51F, 123.68F));
    // The longest call here runs 48.18 left and 20.77 down, from (611.17, 128.4) to (562.99,
    // 149.17), the contour's largest y. The next call climbs 51.21 to (568.28, 97.96).
    shape3.curveToPoints(new PointF(562.99F, 149.17F), new PointF(597.0F, 139.0F), new PointF(579.8F, 144.39F));
    shape3.curveToPoints(new PointF(568.28F, 97.96F), new PointF(563.48F, 132.01F), new PointF(563.97F, 114.67F));
    shape3.curveToPoints(new PointF(579.41F, 82.2F), new PointF(570.09F, 91.75F), new PointF(572.89F, 84.73F));
    shape3.closeShape();
    // Starts 2.65 left of and 49.08 below shape3's first start, (579.41, 82.2). It goes up-right
    // to (608.09, 112.35), left to (583.4, 95.27), then back down to the start.
    shape3.moveToPoint(new PointF(576.76F, 131.28F));
    shape3.curveToPoints(new PointF(608.09F, 112.35F), new PointF(587.84F, 126.32F), new PointF(600.53F, 122.51F));
    shape3.curveToPoints(new PointF(583.4F, 95.27F), new PointF(602.0F, 104.23F), new PointF(593.56F, 97.29F));
    // This closes on (576.76, 131.28) after only three curveToPoints calls, the shortest contour in shape3.
    shape3.curveToPoints(new PointF(576.76F, 131.28F), new PointF(577.99F, 106.49F), new PointF(578.32F, 119.21F));
    shape3.closeShape();
    shape3.miterLimit = 4.0F;
    // shape3's first contour returns as shape10's second contour; its second contour appears only
    // here, with lightColor.
    shape3.setFillColor(lightColor);
    // shape4 holds five contours. The outer one has 118 calls, spans x 1499.76 to 2850.36 and y
    // 121.23 to 703.05, contains the boxes of the other four and has no dark copy. The other four
    // have 39, 45, 43 and 33 calls and are retraced, in reverse, by shape13, shape15's first
    // contour, shape16 and shape17's first contour.
    StyledPath shape4 = new StyledPath();
    shape4.moveToPoint(new PointF(2703.41F, 132.61F));
    // Ends on (2773.59, 127.8) through in-between point (2750.48, 121.23), the smallest y of
    // shape4.
    shape4.curveToPoints(new PointF(2773.59F, 127.8F), new PointF(2725.71F, 124.67F), new PointF(2750.48F, 121.23F));
    shape4.curveToPoints(new PointF(2823.99F, 177.29F), new PointF(2797.73F, 133.44F), new PointF(2818.29F, 152.99F));
    shape4.curveToPoints(new PointF(2825.09F, 209.11F), new PointF(2826.92F, 187.6F), new PointF(2827.84F, 198.65F));
    shape4.curveToPoints(new PointF(2805.36F, 241.4F), new PointF(2822.52F, 221.6F), new PointF(2816.43F, 234.37F));
    shape4.curveToPoints(new PointF(2787.23F, 239.51F), new PointF(2799.52F, 245.04F), new PointF(2792.55F, 243.04F));
    // Turns back left 54.0, from (2787.23, 239.51) to (2733.23, 223.0). Two calls then drop
    // through (2727.48, 229.36) to (2732.57, 247.37).
    shape4.curveToPoints(new PointF(2733.23F, 223.0F), new PointF(2770.53F, 230.91F), new PointF(2752.73F, 220.59F));
    shape4.curveToPoints(new PointF(2727.48F, 229.36F), new PointF(2729.93F, 223.11F), new PointF(2727.84F, 226.4F));
    shape4.curveToPoints(new PointF(2732.57F, 247.37F), new PointF(2726.67F, 235.79F), new PointF(2729.53F, 241.91F));
    shape4.curveToPoints(new PointF(2757.49F, 278.45F), new PointF(2739.17F, 258.99F), new PointF(2748.51F, 268.69F));
    shape4.curveToPoints(new PointF(2808.56F, 331.27F), new PointF(2774.51F, 296.05F), new PointF(2792.65F, 312.6F));
    shape4.curveToPoints(new PointF(2843.32F, 393.39F), new PointF(2824.17F, 349.25F), new PointF(2838.75F, 369.51F));
    // Ends on (2837.33, 469.37); its in-between point (2850.36, 418.52) is the largest x of
    // shape4.
    shape4.curveToPoints(new PointF(2837.33F, 469.37F), new PointF(2850.36F, 418.52F), new PointF(2846.32F, 445.29F));
    // A long call, 101.42 left and 89.42 down, from (2837.33, 469.37) to (2735.91, 558.79).
    shape4.curveToPoints(new PointF(2735.91F, 558.79F), new PointF(2820.53F, 513.23F), new PointF(2781.45F, 547.49F));
    shape4.curveToPoints(new PointF(2657.36F, 561.49F), new PointF(2710.41F, 565.57F), new PointF(2683.17F, 567.95F));
    shape4.curveToPoints(new PointF(2593.2F, 520.21F), new PointF(2631.93F, 556.2F), new PointF(2608.13F, 541.65F));
    shape4.curveToPoints(new PointF(2576.23F, 483.31F), new PointF(2585.09F, 509.24F), new PointF(2579.44F, 496.55F));
    // From (2576.23, 483.31) one call runs 100.0 left and 100.78 down to (2476.23, 584.09).
    shape4.curveToPoints(new PointF(2476.23F, 584.09F), new PointF(2552.36F, 524.71F), new PointF(2518.15F, 560.75F));
    shape4.curveToPoints(new PointF(2396.0F, 606.96F), new PointF(2451.68F, 597.64F), new PointF(2423.99F, 605.53F));
    shape4.curveToPoints(new PointF(2318.04F, 580.79F), new PointF(2368.16F, 607.65F), new PointF(2338.87F, 600.04F));
    shape4.curveToPoints(new PointF(2287.69F, 513.4F), new PointF(2299.17F, 563.67F), new PointF(2289.39F, 538.45F));
    shape4.curveToPoints(new PointF(2293.11F, 476.95F), new PointF(2287.07F, 501.01F), new PointF(2289.73F, 488.77F));
    // Climbs from (2293.11, 476.95) to (2340.59, 408.41), doubles back up-left to (2315.04,
    // 360.73), then drops to (2299.2, 436.24): a narrow fold 41.39 wide in x.
    shape4.curveToPoints(new PointF(2340.59F, 408.41F), new PointF(2301.44F, 449.95F), new PointF(2319.11F, 426.44F));
    shape4.curveToPoints(new PointF(2315.04F, 360.73F), new PointF(2328.49F, 394.84F), new PointF(2319.11F, 378.53F));
    shape4.curveToPoints(new PointF(2299.2F, 436.24F), new PointF(2315.21F, 386.64F), new PointF(2308.99F, 412.36F));
    // A long drop, 105.97 left and 111.56 down, from (2299.2, 436.24) to (2193.23, 547.8).
    shape4.curveToPoints(new PointF(2193.23F, 547.8F), new PointF(2278.51F, 484.29F), new PointF(2240.73F, 525.39F));
    shape4.curveToPoints(new PointF(2169.64F, 556.36F), new PointF(2185.61F, 551.27F), new PointF(2177.76F, 554.28F));
    // From (2169.64, 556.36) the outline drops 80.96 to (2137.37, 637.32). It then runs left
    // through (2091.68, 676.15) and (2059.88, 686.01) to (2008.72, 677.95).
    shape4.curveToPoints(new PointF(2137.37F, 637.32F), new PointF(2163.96F, 584.96F), new PointF(2154.71F, 613.53F));
    shape4.curveToPoints(new PointF(2091.68F, 676.15F), new PointF(2125.79F, 653.89F), new PointF(2109.96F, 667.47F));
    shape4.curveToPoints(new PointF(2059.88F, 686.01F), new PointF(2081.68F, 681.12F), new PointF(2070.77F, 683.84F));
    shape4.curveToPoints(new PointF(2008.72F, 677.95F), new PointF(2042.65F, 689.49F), new PointF(2023.93F, 686.92F));
    shape4.curveToPoints(new PointF(1980.6F, 626.68F), new PointF(1990.95F, 667.49F), new PointF(1981.15F, 646.83F));
    // A short step 1.2 right and 10.37 up, from (1980.6, 626.68) to (1981.8, 616.31), after which
    // the outline runs left.
    shape4.curveToPoints(new PointF(1981.8F, 616.31F), new PointF(1980.31F, 623.13F), new PointF(1981.72F, 619.8F));
    shape4.curveToPoints(new PointF(1939.01F, 661.65F), new PointF(1972.52F, 635.28F), new PointF(1956.6F, 650.32F));
    shape4.curveToPoints(new PointF(1854.72F, 690.61F), new PointF(1913.76F, 677.99F), new PointF(1884.16F, 685.96F));
    shape4.curveToPoints(new PointF(1776.08F, 687.29F), new PointF(1828.6F, 694.73F), new PointF(1801.8F, 693.19F));
    shape4.curveToPoints(new PointF(1703.79F, 663.91F), new PointF(1751.27F, 681.96F), new PointF(1727.2F, 673.61F));
    // Two calls run from (1703.79, 663.91) to (1673.03, 693.09) and (1645.4, 703.05), the largest
    // y of shape4.
    shape4.curveToPoints(new PointF(1673.03F, 693.09F), new PointF(1694.35F, 674.45F), new PointF(1684.83F, 685.12F));
    shape4.curveToPoints(new PointF(1645.4F, 703.05F), new PointF(1665.0F, 698.97F), new PointF(1655.21F, 702.08F));
    // Climbs from (1645.4, 703.05) through (1595.13, 669.96) and (1580.32, 629.55) to (1583.12,
    // 609.49).
    shape4.curveToPoints(new PointF(1595.13F, 669.96F), new PointF(1624.2F, 701.95F), new PointF(1606.15F, 687.31F));
    shape4.curveToPoints(new PointF(1580.32F, 629.55F), new PointF(1587.04F, 657.89F), new PointF(1582.72F, 643.76F));
    shape4.curveToPoints(new PointF(1583.12F, 609.49F), new PointF(1579.13F, 622.75F), new PointF(1580.99F, 615.91F));
    shape4.curveToPoints(new PointF(1610.95F, 584.45F), new PointF(1588.27F, 597.52F), new PointF(1599.52F, 589.79F));
    shape4.curveToPoints(new PointF(1651.11F, 570.35F), new PointF(1623.77F, 578.28F), new PointF(1637.71F, 574.88F));
    // Climbs 83.66 to (1666.57, 486.69). The next call climbs 173.66 more, to (1678.01, 313.03),
    // keeping x between 1666.57 and 1678.09.
    shape4.curveToPoints(new PointF(1666.57F, 486.69F), new PointF(1658.09F, 542.84F), new PointF(1662.69F, 514.79F));
    shape4.curveToPoints(new PointF(1678.01F, 313.03F), new PointF(1674.23F, 429.15F), new PointF(1678.09F, 371.08F));
    // Turns back left and down from (1678.01, 313.03) to (1605.07, 355.71) and (1580.07, 395.93),
    // then left through (1558.96, 410.93) to (1521.36, 402.57).
    shape4.curveToPoints(new PointF(1605.07F, 355.71F), new PointF(1651.68F, 323.15F), new PointF(1625.19F, 335.37F));
    shape4.curveToPoints(new PointF(1580.07F, 395.93F), new PointF(1593.6F, 366.8F), new PointF(1584.91F, 380.72F));
    shape4.curveToPoints(new PointF(1558.96F, 410.93F), new PointF(1577.35F, 405.04F), new PointF(1567.27F, 408.68F));
    shape4.curveToPoints(new PointF(1521.36F, 402.57F), new PointF(1546.11F, 415.07F), new PointF(1531.31F, 411.63F));
    // Climbs from (1521.36, 402.57) through (1505.09, 370.87) to (1510.95, 308.41). The second of
    // these calls has in-between x 1499.76, the smallest x of shape4.
    shape4.curveToPoints(new PointF(1505.09F, 370.87F), new PointF(1512.43F, 394.28F), new PointF(1507.4F, 382.65F));
    shape4.curveToPoints(new PointF(1510.95F, 308.41F), new PointF(1499.76F, 350.09F), new PointF(1503.68F, 328.2F));
    shape4.curveToPoints(new PointF(1560.2F, 241.47F), new PointF(1521.21F, 282.31F), new PointF(1539.29F, 259.89F));
    // Two long calls run right along the top: 135.95 to (1696.15, 174.12), then 114.5 to (1810.65,
    // 161.35).
    shape4.curveToPoints(new PointF(1696.15F, 174.12F), new PointF(1598.93F, 208.0F), new PointF(1646.73F, 186.37F));
    shape4.curveToPoints(new PointF(1810.65F, 161.35F), new PointF(1733.49F, 164.8F), new PointF(1772.09F, 159.09F));
    shape4.curveToPoints(new PointF(1876.71F, 176.83F), new PointF(1833.25F, 162.97F), new PointF(1855.92F, 167.57F));
    shape4.curveToPoints(new PointF(1933.47F, 229.61F), new PointF(1900.71F, 187.65F), new PointF(1921.19F, 206.24F));
    shape4.curveToPoints(new PointF(1948.69F, 277.01F), new PointF(1941.52F, 244.27F), new PointF(1945.81F, 260.64F));
    shape4.curveToPoints(new PointF(1938.73F, 354.56F), new PointF(1952.68F, 303.21F), new PointF(1946.52F, 329.64F));
    shape4.curveToPoints(new PointF(1902.21F, 427.24F), new PointF(1929.88F, 380.24F), new PointF(1917.73F, 404.95F));
    shape4.curveToPoints(new PointF(1972.0F, 478.37F), new PointF(1929.21F, 438.0F), new PointF(1954.52F, 454.84F));
    // Drops 117.74 in one call, from (1972.0, 478.37) to (1990.77, 596.11), through in-between x
    // 1997.28 and 2003.33.
    shape4.curveToPoints(new PointF(1990.77F, 596.11F), new PointF(1997.28F, 511.28F), new PointF(2003.33F, 556.95F));
    shape4.curveToPoints(new PointF(2021.61F, 575.45F), new PointF(1997.52F, 585.33F), new PointF(2008.95F, 577.32F));
    shape4.curveToPoints(new PointF(2033.12F, 580.07F), new PointF(2025.85F, 575.52F), new PointF(2029.84F, 577.44F));
    shape4.curveToPoints(new PointF(2053.56F, 588.45F), new PointF(2039.19F, 584.21F), new PointF(2045.87F, 588.83F));
    shape4.curveToPoints(new PointF(2065.13F, 562.44F), new PointF(2060.63F, 581.65F), new PointF(2062.73F, 571.57F));
    // This and the next call climb 212.93 from (2065.13, 562.44) to (2081.77, 349.51), with x
    // staying between 2065.13 and 2081.77.
    shape4.curveToPoints(new PointF(2075.07F, 465.08F), new PointF(2071.32F, 530.36F), new PointF(2072.61F, 497.6F));
    shape4.curveToPoints(new PointF(2081.77F, 349.51F), new PointF(2077.67F, 426.57F), new PointF(2079.47F, 388.03F));
    shape4.curveToPoints(new PointF(2041.89F, 380.19F), new PointF(2066.96F, 357.48F), new PointF(2052.55F, 367.0F));
    shape4.curveToPoints(new PointF(2021.28F, 383.89F), new PointF(2036.4F, 385.11F), new PointF(2028.15F, 385.8F));
    shape4.curveToPoints(new PointF(1998.29F, 368.59F), new PointF(2012.0F, 382.15F), new PointF(2003.32F, 376.65F));
    shape4.curveToPoints(new PointF(1990.69F, 344.25F), new PointF(1993.39F, 361.45F), new PointF(1991.63F, 352.71F));
    shape4.curveToPoints(new PointF(2020.17F, 285.48F), new PointF(1990.96F, 321.35F), new PointF(2004.24F, 300.99F));
    shape4.curveToPoints(new PointF(2091.35F, 242.97F), new PointF(2040.57F, 266.52F), new PointF(2065.17F, 252.33F));
    shape4.curveToPoints(new PointF(2145.25F, 203.04F), new PointF(2099.32F, 220.6F), new PointF(2121.87F, 204.95F));
    // Two short calls step from (2145.25, 203.04) to (2163.92, 211.01) and (2170.37, 226.72). The
    // next runs right 84.16 to (2254.53, 242.68).
    shape4.curveToPoints(new PointF(2163.92F, 211.01F), new PointF(2152.13F, 203.13F), new PointF(2159.57F, 205.31F));
    shape4.curveToPoints(new PointF(2170.37F, 226.72F), new PointF(2167.72F, 215.41F), new PointF(2169.03F, 221.21F));
    shape4.curveToPoints(new PointF(2254.53F, 242.68F), new PointF(2199.05F, 224.89F), new PointF(2228.93F, 229.03F));
    shape4.curveToPoints(new PointF(2310.13F, 321.95F), new PointF(2284.19F, 258.51F), new PointF(2304.11F, 289.28F));
    // A 37.87 climb from (2310.13, 321.95) to (2316.52, 284.08), then a long call up-right to
    // (2385.39, 196.19).
    shape4.curveToPoints(new PointF(2316.52F, 284.08F), new PointF(2309.87F, 309.05F), new PointF(2313.17F, 296.43F));
    shape4.curveToPoints(new PointF(2385.39F, 196.19F), new PointF(2327.56F, 247.69F), new PointF(2352.09F, 215.0F));
    shape4.curveToPoints(new PointF(2438.4F, 180.17F), new PointF(2401.55F, 186.91F), new PointF(2419.95F, 182.04F));
    shape4.curveToPoints(new PointF(2478.41F, 185.57F), new PointF(2451.92F, 178.75F), new PointF(2465.69F, 180.84F));
    shape4.curveToPoints(new PointF(2505.83F, 209.11F), new PointF(2489.69F, 190.31F), new PointF(2499.45F, 198.64F));
    shape4.curveToPoints(new PointF(2517.67F, 244.79F), new PointF(2512.71F, 219.79F), new PointF(2515.56F, 232.41F));
    shape4.curveToPoints(new PointF(2502.29F, 311.48F), new PointF(2520.99F, 267.77F), new PointF(2516.67F, 292.79F));
    shape4.curveToPoints(new PointF(2461.19F, 336.48F), new PointF(2492.32F, 324.55F), new PointF(2477.36F, 333.61F));
    shape4.curveToPoints(new PointF(2437.96F, 334.28F), new PointF(2453.44F, 338.55F), new PointF(2445.24F, 337.37F));
    shape4.curveToPoints(new PointF(2425.79F, 317.65F), new PointF(2431.52F, 331.16F), new PointF(2426.08F, 325.08F));
    // Climbs 49.97 from (2425.79, 317.65) to (2425.24, 267.68), then goes back down-left to
    // (2412.31, 291.91) before descending to (2415.71, 348.39).
    shape4.curveToPoints(new PointF(2425.24F, 267.68F), new PointF(2429.57F, 301.44F), new PointF(2432.73F, 283.31F));
    shape4.curveToPoints(new PointF(2412.31F, 291.91F), new PointF(2417.99F, 273.76F), new PointF(2414.68F, 283.04F));
    shape4.curveToPoints(new PointF(2415.71F, 348.39F), new PointF(2408.39F, 310.56F), new PointF(2409.28F, 330.39F));
    shape4.curveToPoints(new PointF(2422.01F, 364.57F), new PointF(2417.52F, 353.89F), new PointF(2419.83F, 359.21F));
    shape4.curveToPoints(new PointF(2459.89F, 356.01F), new PointF(2434.32F, 360.59F), new PointF(2447.0F, 357.31F));
    shape4.curveToPoints(new PointF(2487.79F, 368.31F), new PointF(2470.16F, 355.75F), new PointF(2482.6F, 358.37F));
    shape4.curveToPoints(new PointF(2491.69F, 389.39F), new PointF(2490.81F, 374.84F), new PointF(2491.75F, 382.24F));
    shape4.curveToPoints(new PointF(2456.36F, 450.67F), new PointF(2490.53F, 413.73F), new PointF(2478.47F, 438.87F));
    shape4.curveToPoints(new PointF(2426.35F, 455.67F), new PointF(2447.13F, 455.04F), new PointF(2436.53F, 457.52F));
    shape4.curveToPoints(new PointF(2410.17F, 451.81F), new PointF(2420.87F, 454.75F), new PointF(2415.48F, 453.37F));
    shape4.curveToPoints(new PointF(2404.29F, 487.81F), new PointF(2405.01F, 462.97F), new PointF(2402.19F, 475.56F));
    shape4.curveToPoints(new PointF(2420.03F, 506.63F), new PointF(2406.19F, 496.0F), new PointF(2411.48F, 504.33F));
    shape4.curveToPoints(new PointF(2443.36F, 505.67F), new PointF(2427.69F, 508.44F), new PointF(2435.76F, 507.41F));
    shape4.curveToPoints(new PointF(2504.09F, 466.6F), new PointF(2466.8F, 498.64F), new PointF(2486.75F, 483.43F));
    shape4.curveToPoints(new PointF(2549.07F, 403.69F), new PointF(2522.41F, 448.32F), new PointF(2538.41F, 427.39F));
    shape4.curveToPoints(new PointF(2569.56F, 394.73F), new PointF(2552.36F, 395.79F), new PointF(2561.97F, 394.27F));
    shape4.curveToPoints(new PointF(2584.79F, 399.73F), new PointF(2574.83F, 395.57F), new PointF(2580.33F, 396.51F));
    // Climbs 25.89 from (2584.79, 399.73) to (2614.17, 373.84), then runs right to (2643.96,
    // 371.37).
    shape4.curveToPoints(new PointF(2614.17F, 373.84F), new PointF(2591.61F, 388.35F), new PointF(2601.59F, 378.57F));
    shape4.curveToPoints(new PointF(2643.96F, 371.37F), new PointF(2623.67F, 370.6F), new PointF(2634.09F, 368.33F));
    shape4.curveToPoints(new PointF(2662.23F, 387.33F), new PointF(2652.08F, 373.11F), new PointF(2661.33F, 378.15F));
    shape4.curveToPoints(new PointF(2682.31F, 445.76F), new PointF(2665.33F, 407.77F), new PointF(2670.73F, 428.36F));
    shape4.curveToPoints(new PointF(2712.11F, 468.67F), new PointF(2689.61F, 456.12F), new PointF(2699.53F, 465.43F));
    shape4.curveToPoints(new PointF(2730.32F, 468.8F), new PointF(2718.07F, 469.89F), new PointF(2724.32F, 470.0F));
    shape4.curveToPoints(new PointF(2744.19F, 451.93F), new PointF(2737.72F, 466.49F), new PointF(2742.73F, 459.31F));
    shape4.curveToPoints(new PointF(2738.63F, 421.72F), new PointF(2745.57F, 441.64F), new PointF(2744.49F, 430.56F));
    shape4.curveToPoints(new PointF(2709.48F, 389.2F), new PointF(2730.67F, 409.44F), new PointF(2719.8F, 399.44F));
    shape4.curveToPoints(new PointF(2662.04F, 343.36F), new PointF(2693.87F, 373.71F), new PointF(2675.97F, 360.49F));
    shape4.curveToPoints(new PointF(2638.45F, 305.25F), new PointF(2652.47F, 331.84F), new PointF(2644.16F, 319.13F));
    // Climbs 83.6 from (2638.45, 305.25) to (2630.93, 221.65) through in-between x 2628.01 and
    // 2623.56; the closing call then reaches the start.
    shape4.curveToPoints(new PointF(2630.93F, 221.65F), new PointF(2628.01F, 278.92F), new PointF(2623.56F, 249.39F));
    // This closes on (2703.41, 132.61), the point given to moveToPoint.
    shape4.curveToPoints(new PointF(2703.41F, 132.61F), new PointF(2638.97F, 182.76F), new PointF(2665.84F, 147.07F));
    shape4.closeShape();
    // Second contour of shape4, with 39 calls, retraced by shape13. It starts 20.87 right of and
    // 7.48 below the outer start (2703.41, 132.61), and its points span x 2639.47 to 2833.69 and y
    // 136.15 to 554.64.
    shape4.moveToPoint(new PointF(2724.28F, 140.09F));
    shape4.curveToPoints(new PointF(2704.12F, 146.69F), new PointF(2717.41F, 141.87F), new PointF(2710.55F, 143.68F));
    // Drops from (2704.12, 146.69) to (2644.08, 222.81). The next three calls continue down to
    // (2645.48, 285.09), with x between 2639.47 and 2645.48.
    shape4.curveToPoints(new PointF(2644.08F, 222.81F), new PointF(2673.25F, 160.4F), new PointF(2651.61F, 190.37F));
    shape4.curveToPoints(new PointF(2642.71F, 229.43F), new PointF(2643.53F, 225.01F), new PointF(2643.13F, 227.23F));
    shape4.curveToPoints(new PointF(2641.15F, 239.71F), new PointF(2641.95F, 232.83F), new PointF(2641.71F, 236.29F));
    shape4.curveToPoints(new PointF(2645.48F, 285.09F), new PointF(2639.47F, 254.96F), new PointF(2641.44F, 270.36F));
    shape4.curveToPoints(new PointF(2653.61F, 306.43F), new PointF(2647.51F, 292.44F), new PointF(2650.23F, 299.59F));
    shape4.curveToPoints(new PointF(2685.65F, 349.19F), new PointF(2661.32F, 322.64F), new PointF(2672.89F, 336.69F));
    // Ends on (2741.87, 403.77). The next two calls are short, reaching (2756.27, 429.21) and
    // (2757.64, 435.83).
    shape4.curveToPoints(new PointF(2741.87F, 403.77F), new PointF(2704.8F, 366.93F), new PointF(2724.96F, 383.76F));
    shape4.curveToPoints(new PointF(2756.27F, 429.21F), new PointF(2748.29F, 411.19F), new PointF(2753.59F, 419.71F));
    shape4.curveToPoints(new PointF(2757.64F, 435.83F), new PointF(2756.6F, 431.43F), new PointF(2757.0F, 433.64F));
    shape4.curveToPoints(new PointF(2745.15F, 475.59F), new PointF(2759.47F, 449.95F), new PointF(2756.61F, 466.07F));
    shape4.curveToPoints(new PointF(2709.05F, 481.64F), new PointF(2735.23F, 484.05F), new PointF(2721.17F, 484.12F));
    shape4.curveToPoints(new PointF(2701.13F, 478.91F), new PointF(2706.37F, 480.75F), new PointF(2703.76F, 479.8F));
    shape4.curveToPoints(new PointF(2673.44F, 456.05F), new PointF(2690.01F, 474.0F), new PointF(2680.45F, 465.93F));
    shape4.curveToPoints(new PointF(2652.01F, 404.01F), new PointF(2662.25F, 440.75F), new PointF(2655.72F, 422.48F));
    shape4.curveToPoints(new PointF(2648.73F, 387.52F), new PointF(2650.88F, 398.52F), new PointF(2650.36F, 392.89F));
    shape4.curveToPoints(new PointF(2641.07F, 383.8F), new PointF(2646.17F, 386.24F), new PointF(2643.61F, 384.99F));
    shape4.curveToPoints(new PointF(2617.4F, 386.76F), new PointF(2633.08F, 382.44F), new PointF(2624.84F, 383.75F));
    shape4.curveToPoints(new PointF(2596.2F, 406.77F), new PointF(2608.41F, 390.95F), new PointF(2600.99F, 398.12F));
    shape4.curveToPoints(new PointF(2585.52F, 449.47F), new PointF(2588.84F, 419.68F), new PointF(2585.44F, 434.67F));
    shape4.curveToPoints(new PointF(2589.53F, 482.43F), new PointF(2585.05F, 460.55F), new PointF(2586.43F, 471.75F));
    shape4.curveToPoints(new PointF(2604.33F, 512.95F), new PointF(2592.72F, 493.32F), new PointF(2597.57F, 503.79F));
    shape4.curveToPoints(new PointF(2659.03F, 548.51F), new PointF(2617.28F, 531.13F), new PointF(2637.41F, 543.52F));
    shape4.curveToPoints(new PointF(2739.27F, 544.21F), new PointF(2685.51F, 554.64F), new PointF(2713.45F, 552.27F));
    shape4.curveToPoints(new PointF(2808.85F, 494.04F), new PointF(2766.99F, 535.41F), new PointF(2791.96F, 517.79F));
    // Reaches (2833.49, 428.23). The next call, through in-between x 2833.69, reaches (2833.55,
    // 414.44); these two calls hold this contour's largest x.
    shape4.curveToPoints(new PointF(2833.49F, 428.23F), new PointF(2822.91F, 474.92F), new PointF(2831.6F, 451.89F));
    shape4.curveToPoints(new PointF(2833.55F, 414.44F), new PointF(2833.69F, 423.63F), new PointF(2833.68F, 419.04F));
    shape4.curveToPoints(new PointF(2829.56F, 391.72F), new PointF(2832.67F, 406.8F), new PointF(2831.56F, 399.16F));
    shape4.curveToPoints(new PointF(2826.61F, 382.73F), new PointF(2828.51F, 388.73F), new PointF(2827.67F, 385.69F));
    shape4.curveToPoints(new PointF(2809.99F, 354.05F), new PointF(2822.49F, 372.43F), new PointF(2816.67F, 362.89F));
    shape4.curveToPoints(new PointF(2762.03F, 301.99F), new PointF(2795.63F, 335.27F), new PointF(2778.83F, 318.56F));
    shape4.curveToPoints(new PointF(2722.89F, 257.09F), new PointF(2747.95F, 288.0F), new PointF(2733.71F, 273.85F));
    shape4.curveToPoints(new PointF(2714.32F, 228.05F), new PointF(2717.6F, 248.45F), new PointF(2713.17F, 238.4F));
    shape4.curveToPoints(new PointF(2729.52F, 210.27F), new PointF(2715.11F, 219.79F), new PointF(2721.15F, 211.85F));
    shape4.curveToPoints(new PointF(2753.49F, 211.07F), new PointF(2737.43F, 208.13F), new PointF(2745.63F, 209.61F));
    shape4.curveToPoints(new PointF(2798.57F, 230.57F), new PointF(2769.55F, 214.85F), new PointF(2784.23F, 222.68F));
    // Ends on (2810.45, 177.71) through in-between x 2813.45 and 2816.51. The remaining calls run
    // left to (2777.49, 142.84) and the start (2724.28, 140.09).
    shape4.curveToPoints(new PointF(2810.45F, 177.71F), new PointF(2813.45F, 217.84F), new PointF(2816.51F, 195.56F));
    shape4.curveToPoints(new PointF(2777.49F, 142.84F), new PointF(2805.45F, 161.85F), new PointF(2792.97F, 148.8F));
    shape4.curveToPoints(new PointF(2724.28F, 140.09F), new PointF(2760.6F, 136.15F), new PointF(2741.85F, 136.92F));
    shape4.closeShape();
    // Third contour of shape4, with 45 calls, retraced as shape15's first contour. Its points span
    // x 1516.11 to 1984.57 and y 173.2 to 689.77.
    shape4.moveToPoint(new PointF(1762.49F, 175.73F));
    // Five calls run left from (1762.49, 175.73) to (1646.89, 204.2), while y grows only 28.47.
    shape4.curveToPoints(new PointF(1740.03F, 178.73F), new PointF(1755.0F, 176.72F), new PointF(1747.44F, 177.23F));
    shape4.curveToPoints(new PointF(1700.12F, 186.75F), new PointF(1726.69F, 181.2F), new PointF(1713.17F, 182.95F));
    shape4.curveToPoints(new PointF(1676.2F, 193.44F), new PointF(1692.05F, 188.63F), new PointF(1684.07F, 190.85F));
    shape4.curveToPoints(new PointF(1653.55F, 201.53F), new PointF(1668.55F, 195.84F), new PointF(1660.99F, 198.56F));
    shape4.curveToPoints(new PointF(1646.89F, 204.2F), new PointF(1651.29F, 202.37F), new PointF(1649.07F, 203.24F));
    shape4.curveToPoints(new PointF(1618.77F, 217.48F), new PointF(1637.33F, 208.23F), new PointF(1627.91F, 212.57F));
    shape4.curveToPoints(new PointF(1547.72F, 273.19F), new PointF(1592.17F, 231.81F), new PointF(1567.24F, 249.97F));
    // Drops 73.45 from (1547.72, 273.19) to (1516.2, 346.64). The next call is 5.36 long, ending
    // on (1516.11, 352.0), the contour's smallest x.
    shape4.curveToPoints(new PointF(1516.2F, 346.64F), new PointF(1530.52F, 293.88F), new PointF(1516.85F, 319.2F));
    shape4.curveToPoints(new PointF(1516.11F, 352.0F), new PointF(1516.15F, 348.43F), new PointF(1516.15F, 350.21F));
    shape4.curveToPoints(new PointF(1524.29F, 385.09F), new PointF(1516.39F, 363.41F), new PointF(1518.4F, 375.15F));
    shape4.curveToPoints(new PointF(1542.13F, 398.95F), new PointF(1528.04F, 391.84F), new PointF(1534.49F, 397.28F));
    shape4.curveToPoints(new PointF(1566.67F, 393.33F), new PointF(1550.57F, 400.41F), new PointF(1559.61F, 398.11F));
    shape4.curveToPoints(new PointF(1572.04F, 380.01F), new PointF(1568.85F, 389.09F), new PointF(1569.85F, 384.28F));
    shape4.curveToPoints(new PointF(1617.65F, 328.23F), new PointF(1581.49F, 358.56F), new PointF(1598.41F, 341.2F));
    shape4.curveToPoints(new PointF(1690.95F, 294.79F), new PointF(1640.0F, 313.03F), new PointF(1665.36F, 303.05F));
    // This and the next three calls descend 266.64 from (1690.95, 294.79) to (1666.77, 561.43),
    // with x staying between 1666.77 and 1691.79.
    shape4.curveToPoints(new PointF(1690.53F, 353.37F), new PointF(1691.36F, 314.29F), new PointF(1691.79F, 333.92F));
    shape4.curveToPoints(new PointF(1688.25F, 406.75F), new PointF(1690.63F, 371.17F), new PointF(1689.01F, 388.96F));
    shape4.curveToPoints(new PointF(1681.19F, 477.09F), new PointF(1686.21F, 430.21F), new PointF(1684.33F, 453.73F));
    shape4.curveToPoints(new PointF(1666.77F, 561.43F), new PointF(1677.63F, 505.4F), new PointF(1672.96F, 533.57F));
    // Three short calls end on (1662.41, 578.37), (1661.85, 581.2) and (1657.23, 582.51); each
    // moves under 17 in y.
    shape4.curveToPoints(new PointF(1662.41F, 578.37F), new PointF(1665.32F, 567.08F), new PointF(1664.11F, 572.8F));
    shape4.curveToPoints(new PointF(1661.85F, 581.2F), new PointF(1662.27F, 579.08F), new PointF(1661.99F, 580.49F));
    shape4.curveToPoints(new PointF(1657.23F, 582.51F), new PointF(1660.29F, 581.63F), new PointF(1658.75F, 582.07F));
    shape4.curveToPoints(new PointF(1642.8F, 586.8F), new PointF(1652.48F, 584.16F), new PointF(1647.55F, 585.2F));
    shape4.curveToPoints(new PointF(1620.23F, 594.88F), new PointF(1635.12F, 589.01F), new PointF(1627.56F, 591.68F));
    shape4.curveToPoints(new PointF(1593.25F, 621.55F), new PointF(1608.4F, 599.76F), new PointF(1595.25F, 607.71F));
    shape4.curveToPoints(new PointF(1600.27F, 651.65F), new PointF(1593.33F, 631.96F), new PointF(1596.16F, 642.16F));
    shape4.curveToPoints(new PointF(1622.17F, 680.36F), new PointF(1605.17F, 662.76F), new PointF(1612.65F, 672.79F));
    // Ends on (1644.07, 689.77), this contour's largest y, between the ends (1622.17, 680.36) and
    // (1674.05, 675.43).
    shape4.curveToPoints(new PointF(1644.07F, 689.77F), new PointF(1628.57F, 685.13F), new PointF(1635.99F, 689.09F));
    shape4.curveToPoints(new PointF(1674.05F, 675.43F), new PointF(1655.6F, 689.51F), new PointF(1665.79F, 682.97F));
    shape4.curveToPoints(new PointF(1699.65F, 648.2F), new PointF(1683.16F, 666.92F), new PointF(1691.75F, 657.84F));
    shape4.curveToPoints(new PointF(1717.56F, 655.25F), new PointF(1705.81F, 650.04F), new PointF(1711.53F, 653.03F));
    // Runs right 86.6 from (1717.56, 655.25) to (1804.16, 678.52).
    shape4.curveToPoints(new PointF(1804.16F, 678.52F), new PointF(1745.43F, 666.13F), new PointF(1774.24F, 675.63F));
    shape4.curveToPoints(new PointF(1880.21F, 672.15F), new PointF(1829.63F, 681.36F), new PointF(1855.45F, 678.43F));
    shape4.curveToPoints(new PointF(1951.99F, 634.59F), new PointF(1906.53F, 665.37F), new PointF(1932.37F, 653.83F));
    shape4.curveToPoints(new PointF(1982.75F, 573.24F), new PointF(1968.77F, 618.36F), new PointF(1979.57F, 596.33F));
    // Ends on (1980.24, 524.79) through in-between x 1984.57, the contour's largest x. The outline
    // then climbs left to (1963.76, 489.56) and (1881.83, 433.69).
    shape4.curveToPoints(new PointF(1980.24F, 524.79F), new PointF(1984.57F, 557.11F), new PointF(1984.01F, 540.61F));
    shape4.curveToPoints(new PointF(1963.76F, 489.56F), new PointF(1976.81F, 512.2F), new PointF(1971.21F, 500.25F));
    shape4.curveToPoints(new PointF(1881.83F, 433.69F), new PointF(1944.19F, 461.84F), new PointF(1913.64F, 443.95F));
    // Climbs from (1881.83, 433.69) to (1913.44, 381.45) and (1935.88, 307.8), then to (1923.95,
    // 240.0).
    shape4.curveToPoints(new PointF(1913.44F, 381.45F), new PointF(1894.08F, 417.4F), new PointF(1904.53F, 399.79F));
    shape4.curveToPoints(new PointF(1935.88F, 307.8F), new PointF(1924.57F, 358.27F), new PointF(1933.25F, 333.52F));
    shape4.curveToPoints(new PointF(1923.95F, 240.0F), new PointF(1938.79F, 284.64F), new PointF(1933.81F, 261.0F));
    shape4.curveToPoints(new PointF(1919.75F, 232.23F), new PointF(1922.57F, 237.39F), new PointF(1921.23F, 234.76F));
    shape4.curveToPoints(new PointF(1898.69F, 206.64F), new PointF(1914.2F, 222.59F), new PointF(1906.91F, 214.09F));
    // Runs left 74.81, from (1898.69, 206.64) to (1823.88, 175.96), before the closing call
    // returns to the start.
    shape4.curveToPoints(new PointF(1823.88F, 175.96F), new PointF(1878.03F, 188.41F), new PointF(1850.88F, 179.28F));
    shape4.curveToPoints(new PointF(1762.49F, 175.73F), new PointF(1803.51F, 173.2F), new PointF(1782.91F, 173.97F));
    shape4.closeShape();
    // Fourth contour of shape4, with 43 calls, retraced by shape16. Its points span x 2299.55 to
    // 2584.07 and y 192.37 to 596.0.
    shape4.moveToPoint(new PointF(2429.51F, 194.87F));
    shape4.curveToPoints(new PointF(2408.31F, 200.17F), new PointF(2422.23F, 195.69F), new PointF(2415.17F, 197.73F));
    shape4.curveToPoints(new PointF(2399.89F, 203.63F), new PointF(2405.47F, 201.27F), new PointF(2402.68F, 202.45F));
    shape4.curveToPoints(new PointF(2393.45F, 206.85F), new PointF(2397.75F, 204.73F), new PointF(2395.57F, 205.77F));
    // One call drops 68.16 left and 95.99 down, from (2393.45, 206.85) to (2325.29, 302.84).
    shape4.curveToPoints(new PointF(2325.29F, 302.84F), new PointF(2357.81F, 226.51F), new PointF(2333.15F, 263.23F));
    shape4.curveToPoints(new PointF(2324.09F, 310.91F), new PointF(2324.84F, 305.52F), new PointF(2324.45F, 308.21F));
    shape4.curveToPoints(new PointF(2325.36F, 347.96F), new PointF(2322.47F, 323.21F), new PointF(2322.81F, 335.8F));
    // Ends on (2361.16, 409.19). The next call turns back left 55.8 and down 72.32, to (2305.36,
    // 481.51).
    shape4.curveToPoints(new PointF(2361.16F, 409.19F), new PointF(2329.72F, 371.61F), new PointF(2341.91F, 394.4F));
    shape4.curveToPoints(new PointF(2305.36F, 481.51F), new PointF(2336.04F, 427.08F), new PointF(2314.83F, 451.77F));
    shape4.curveToPoints(new PointF(2302.43F, 525.48F), new PointF(2301.16F, 495.72F), new PointF(2299.55F, 510.84F));
    shape4.curveToPoints(new PointF(2308.11F, 543.87F), new PointF(2303.99F, 531.69F), new PointF(2305.56F, 537.95F));
    shape4.curveToPoints(new PointF(2345.68F, 583.71F), new PointF(2315.29F, 561.12F), new PointF(2328.83F, 575.57F));
    // Ends on (2426.55, 589.32); its in-between points, at y 596.0 and 595.81, hold this contour's
    // largest y.
    shape4.curveToPoints(new PointF(2426.55F, 589.32F), new PointF(2370.63F, 596.0F), new PointF(2400.01F, 595.81F));
    shape4.curveToPoints(new PointF(2517.32F, 537.27F), new PointF(2461.05F, 581.17F), new PointF(2491.88F, 561.52F));
    shape4.curveToPoints(new PointF(2571.35F, 464.57F), new PointF(2539.13F, 516.21F), new PointF(2557.8F, 491.73F));
    shape4.curveToPoints(new PointF(2583.36F, 429.29F), new PointF(2576.75F, 453.37F), new PointF(2581.76F, 441.72F));
    shape4.curveToPoints(new PointF(2578.11F, 411.28F), new PointF(2584.07F, 422.99F), new PointF(2583.44F, 415.49F));
    // A short turn from (2578.11, 411.28) to (2561.43, 408.51), after which the outline runs
    // down-left to (2512.09, 477.35).
    shape4.curveToPoints(new PointF(2561.43F, 408.51F), new PointF(2573.55F, 407.16F), new PointF(2567.0F, 408.33F));
    shape4.curveToPoints(new PointF(2512.09F, 477.35F), new PointF(2549.91F, 434.52F), new PointF(2532.37F, 457.56F));
    shape4.curveToPoints(new PointF(2457.44F, 514.83F), new PointF(2496.2F, 492.79F), new PointF(2478.04F, 506.36F));
    shape4.curveToPoints(new PointF(2449.65F, 517.6F), new PointF(2454.83F, 515.76F), new PointF(2452.2F, 516.61F));
    shape4.curveToPoints(new PointF(2419.92F, 520.33F), new PointF(2440.08F, 520.72F), new PointF(2429.88F, 521.47F));
    shape4.curveToPoints(new PointF(2414.4F, 518.8F), new PointF(2418.07F, 519.79F), new PointF(2416.17F, 519.28F));
    // Climbs 42.87 from (2414.4, 518.8) to (2390.35, 475.93), then to (2404.11, 435.41).
    shape4.curveToPoints(new PointF(2390.35F, 475.93F), new PointF(2397.13F, 512.81F), new PointF(2388.91F, 493.11F));
    shape4.curveToPoints(new PointF(2404.11F, 435.41F), new PointF(2391.59F, 461.59F), new PointF(2396.51F, 447.61F));
    shape4.curveToPoints(new PointF(2428.15F, 442.72F), new PointF(2411.85F, 438.61F), new PointF(2419.79F, 441.51F));
    shape4.curveToPoints(new PointF(2456.27F, 434.99F), new PointF(2438.11F, 444.25F), new PointF(2448.39F, 441.19F));
    shape4.curveToPoints(new PointF(2477.24F, 377.47F), new PointF(2472.93F, 421.56F), new PointF(2481.47F, 398.48F));
    shape4.curveToPoints(new PointF(2462.51F, 369.24F), new PointF(2475.84F, 370.75F), new PointF(2468.27F, 369.35F));
    shape4.curveToPoints(new PointF(2438.65F, 373.31F), new PointF(2454.4F, 369.24F), new PointF(2446.47F, 371.36F));
    shape4.curveToPoints(new PointF(2415.69F, 380.8F), new PointF(2430.87F, 375.4F), new PointF(2423.12F, 377.68F));
    shape4.curveToPoints(new PointF(2411.76F, 373.45F), new PointF(2414.4F, 378.33F), new PointF(2413.15F, 375.85F));
    // Climbs 77.32 from (2411.76, 373.45) to (2398.17, 296.13), then to (2414.29, 259.59) and
    // (2433.36, 257.35).
    shape4.curveToPoints(new PointF(2398.17F, 296.13F), new PointF(2400.08F, 349.69F), new PointF(2393.47F, 322.56F));
    shape4.curveToPoints(new PointF(2414.29F, 259.59F), new PointF(2400.51F, 283.01F), new PointF(2404.59F, 269.24F));
    shape4.curveToPoints(new PointF(2433.36F, 257.35F), new PointF(2419.08F, 254.59F), new PointF(2427.81F, 252.12F));
    shape4.curveToPoints(new PointF(2442.6F, 281.21F), new PointF(2439.65F, 263.56F), new PointF(2441.47F, 272.76F));
    shape4.curveToPoints(new PointF(2439.07F, 318.72F), new PointF(2444.49F, 293.83F), new PointF(2441.59F, 306.43F));
    shape4.curveToPoints(new PointF(2450.47F, 324.36F), new PointF(2442.13F, 321.91F), new PointF(2446.16F, 323.6F));
    // Ends on (2497.28, 294.91). Two calls then climb to (2505.57, 258.71) and (2499.87, 226.81).
    shape4.curveToPoints(new PointF(2497.28F, 294.91F), new PointF(2470.0F, 324.11F), new PointF(2488.37F, 312.16F));
    shape4.curveToPoints(new PointF(2505.57F, 258.71F), new PointF(2503.39F, 283.89F), new PointF(2505.49F, 271.17F));
    shape4.curveToPoints(new PointF(2499.87F, 226.81F), new PointF(2505.16F, 247.88F), new PointF(2503.57F, 237.04F));
    shape4.curveToPoints(new PointF(2469.13F, 196.19F), new PointF(2494.81F, 212.69F), new PointF(2483.67F, 200.64F));
    shape4.curveToPoints(new PointF(2454.45F, 193.41F), new PointF(2464.33F, 194.77F), new PointF(2459.43F, 193.79F));
    shape4.curveToPoints(new PointF(2429.51F, 194.87F), new PointF(2446.13F, 192.37F), new PointF(2437.69F, 193.48F));
    shape4.closeShape();
    // Fifth contour of shape4, with 33 calls, retraced as shape17's first contour. Its points span
    // x 1992.48 to 2305.15 and y 214.83 to 675.83.
    shape4.moveToPoint(new PointF(2125.57F, 222.69F));
    shape4.curveToPoints(new PointF(2102.72F, 252.92F), new PointF(2114.63F, 229.36F), new PointF(2104.21F, 239.57F));
    // With this call, four short calls step left and down from (2102.72, 252.92) to (2067.99,
    // 267.73).
    shape4.curveToPoints(new PointF(2097.47F, 254.8F), new PointF(2100.91F, 253.53F), new PointF(2099.2F, 254.13F));
    shape4.curveToPoints(new PointF(2084.03F, 260.12F), new PointF(2092.91F, 256.4F), new PointF(2088.44F, 258.2F));
    shape4.curveToPoints(new PointF(2074.99F, 264.29F), new PointF(2080.99F, 261.48F), new PointF(2077.95F, 262.81F));
    shape4.curveToPoints(new PointF(2067.99F, 267.73F), new PointF(2072.64F, 265.44F), new PointF(2070.31F, 266.59F));
    shape4.curveToPoints(new PointF(2033.8F, 291.24F), new PointF(2055.83F, 274.36F), new PointF(2044.12F, 281.97F));
    shape4.curveToPoints(new PointF(2003.83F, 341.35F), new PointF(2019.03F, 304.27F), new PointF(2005.88F, 321.13F));
    shape4.curveToPoints(new PointF(2011.84F, 364.2F), new PointF(2004.35F, 349.45F), new PointF(2005.79F, 358.25F));
    shape4.curveToPoints(new PointF(2032.17F, 371.25F), new PointF(2016.87F, 369.83F), new PointF(2024.72F, 372.57F));
    // Ends on (2095.93, 328.59). The next call is a 12.8 step to (2095.48, 341.39), and the one
    // after drops 108.06 to (2089.43, 449.45).
    shape4.curveToPoints(new PointF(2095.93F, 328.59F), new PointF(2048.61F, 351.08F), new PointF(2072.23F, 338.35F));
    shape4.curveToPoints(new PointF(2095.48F, 341.39F), new PointF(2096.72F, 332.85F), new PointF(2095.47F, 337.11F));
    shape4.curveToPoints(new PointF(2089.43F, 449.45F), new PointF(2093.61F, 377.43F), new PointF(2091.63F, 413.44F));
    // A 2.62 step to (2089.35, 452.07). Three calls then descend through (2085.41, 508.12) and
    // (2084.11, 522.92) to (2077.89, 565.23).
    shape4.curveToPoints(new PointF(2089.35F, 452.07F), new PointF(2089.41F, 450.11F), new PointF(2089.36F, 451.41F));
    shape4.curveToPoints(new PointF(2085.41F, 508.12F), new PointF(2088.19F, 470.76F), new PointF(2086.68F, 489.43F));
    shape4.curveToPoints(new PointF(2084.11F, 522.92F), new PointF(2084.57F, 513.01F), new PointF(2084.59F, 517.99F));
    shape4.curveToPoints(new PointF(2077.89F, 565.23F), new PointF(2082.55F, 537.08F), new PointF(2081.01F, 551.29F));
    shape4.curveToPoints(new PointF(2066.99F, 593.53F), new PointF(2075.69F, 575.09F), new PointF(2072.87F, 585.17F));
    shape4.curveToPoints(new PointF(2050.6F, 601.83F), new PointF(2063.33F, 598.83F), new PointF(2057.13F, 602.37F));
    // Drops left to (2022.03, 588.39), then to (1994.71, 619.47). The call after that passes
    // in-between x 1992.48, the contour's smallest x.
    shape4.curveToPoints(new PointF(2022.03F, 588.39F), new PointF(2039.85F, 600.76F), new PointF(2030.47F, 594.71F));
    shape4.curveToPoints(new PointF(1994.71F, 619.47F), new PointF(2007.97F, 592.59F), new PointF(1997.4F, 605.19F));
    shape4.curveToPoints(new PointF(1998.91F, 647.76F), new PointF(1992.48F, 629.07F), new PointF(1994.88F, 638.99F));
    shape4.curveToPoints(new PointF(2033.49F, 673.41F), new PointF(2005.19F, 661.49F), new PointF(2018.75F, 670.93F));
    shape4.curveToPoints(new PointF(2084.76F, 664.77F), new PointF(2050.93F, 675.83F), new PointF(2068.81F, 671.91F));
    shape4.curveToPoints(new PointF(2133.63F, 618.93F), new PointF(2105.53F, 655.37F), new PointF(2122.23F, 638.48F));
    shape4.curveToPoints(new PointF(2158.13F, 546.17F), new PointF(2146.57F, 596.64F), new PointF(2154.19F, 571.55F));
    shape4.curveToPoints(new PointF(2203.41F, 527.41F), new PointF(2173.96F, 541.92F), new PointF(2189.37F, 535.97F));
    // From (2203.41, 527.41) the outline climbs 86.02 right and 102.21 up to (2289.43, 425.2). It
    // then reaches (2298.88, 330.45) through in-between x 2305.15.
    shape4.curveToPoints(new PointF(2289.43F, 425.2F), new PointF(2242.21F, 503.97F), new PointF(2272.84F, 467.33F));
    shape4.curveToPoints(new PointF(2298.88F, 330.45F), new PointF(2301.21F, 395.29F), new PointF(2305.15F, 362.08F));
    shape4.curveToPoints(new PointF(2254.87F, 258.45F), new PointF(2293.83F, 302.2F), new PointF(2279.43F, 274.39F));
    shape4.curveToPoints(new PointF(2159.6F, 240.77F), new PointF(2227.09F, 239.85F), new PointF(2191.93F, 237.68F));
    // Two short calls climb from (2159.6, 240.77) to (2158.99, 235.79) and (2150.83, 217.12); the
    // closing call then returns left to the start.
    shape4.curveToPoints(new PointF(2158.99F, 235.79F), new PointF(2159.37F, 239.11F), new PointF(2159.17F, 237.44F));
    shape4.curveToPoints(new PointF(2150.83F, 217.12F), new PointF(2156.97F, 229.45F), new PointF(2157.27F, 220.84F));
    shape4.curveToPoints(new PointF(2125.57F, 222.69F), new PointF(2142.09F, 214.83F), new PointF(2133.16F, 218.6F));
    shape4.closeShape();
    shape4.miterLimit = 4.0F;
    // shape4 takes lightColor. Four of its five contours are also given darkColor, through
    // shape13, shape15, shape16 and shape17.
    shape4.setFillColor(lightColor);
    // shape5 holds two contours. The first has 12 calls, spans x 1761.77 to 1837.72 and y 280.81
    // to 436.57, and is retraced by shape15's second contour. The second has 5 calls within x
    // 1776.53 to 1825.19 and y 294.68 to 419.08, and is not retraced.
    StyledPath shape5 = new StyledPath();
    shape5.moveToPoint(new PointF(1766.87F, 280.81F));
    shape5.curveToPoints(new PointF(1813.25F, 291.21F), new PointF(1782.75F, 280.89F), new PointF(1799.41F, 282.84F));
    shape5.curveToPoints(new PointF(1833.56F, 318.57F), new PointF(1823.33F, 297.21F), new PointF(1830.2F, 307.49F));
    shape5.curveToPoints(new PointF(1836.68F, 358.55F), new PointF(1837.72F, 331.47F), new PointF(1837.12F, 345.19F));
    shape5.curveToPoints(new PointF(1829.44F, 400.25F), new PointF(1835.67F, 372.64F), new PointF(1833.03F, 386.6F));
    shape5.curveToPoints(new PointF(1820.61F, 426.17F), new PointF(1826.88F, 409.01F), new PointF(1824.08F, 417.72F));
    shape5.curveToPoints(new PointF(1761.77F, 436.57F), new PointF(1800.79F, 427.93F), new PointF(1780.75F, 430.17F));
    // From (1761.77, 436.57) this and the next five calls climb the left side 155.76 in y to the
    // start (1766.87, 280.81), with x between 1761.77 and 1767.25. The last five change x by at
    // most 0.3 between their ends.
    shape5.curveToPoints(new PointF(1766.43F, 337.32F), new PointF(1764.83F, 403.59F), new PointF(1766.11F, 370.44F));
    shape5.curveToPoints(new PointF(1766.73F, 321.49F), new PointF(1767.25F, 332.05F), new PointF(1766.41F, 326.76F));
    shape5.curveToPoints(new PointF(1766.91F, 314.99F), new PointF(1766.75F, 319.32F), new PointF(1766.81F, 317.16F));
    shape5.curveToPoints(new PointF(1766.88F, 302.21F), new PointF(1766.91F, 310.73F), new PointF(1766.95F, 306.47F));
    shape5.curveToPoints(new PointF(1766.8F, 293.43F), new PointF(1767.01F, 299.29F), new PointF(1766.87F, 296.36F));
    shape5.curveToPoints(new PointF(1766.87F, 280.81F), new PointF(1766.96F, 289.23F), new PointF(1766.93F, 285.01F));
    shape5.closeShape();
    // Starts 13.13 right of and 13.87 below shape5's first start.
    shape5.moveToPoint(new PointF(1780.0F, 294.68F));
    // The longest call of the second contour: 124.4 down, from (1780.0, 294.68) to (1776.53,
    // 419.08), with x staying between 1776.53 and 1780.27.
    shape5.curveToPoints(new PointF(1776.53F, 419.08F), new PointF(1780.27F, 336.17F), new PointF(1779.48F, 377.68F));
    shape5.curveToPoints(new PointF(1811.35F, 413.65F), new PointF(1787.95F, 416.32F), new PointF(1799.63F, 414.6F));
    shape5.curveToPoints(new PointF(1823.25F, 335.77F), new PointF(1820.36F, 388.83F), new PointF(1825.19F, 362.2F));
    shape5.curveToPoints(new PointF(1811.73F, 306.84F), new PointF(1822.59F, 325.28F), new PointF(1819.43F, 314.36F));
    // This closes on (1780.0, 294.68) after five curveToPoints calls.
    shape5.curveToPoints(new PointF(1780.0F, 294.68F), new PointF(1803.32F, 298.67F), new PointF(1791.35F, 295.71F));
    shape5.closeShape();
    shape5.miterLimit = 4.0F;
    // Only shape5's first contour returns in a dark path, as shape15's second contour.
    shape5.setFillColor(lightColor);
    // shape6 holds two contours. The first has 7 calls, spans x 2159.37 to 2229.64 and y 317.93 to
    // 482.16, and is retraced by shape17's second contour. The second has 5 calls within x 2173.27
    // to 2214.65 and y 332.24 to 465.91, and is not retraced.
    StyledPath shape6 = new StyledPath();
    shape6.moveToPoint(new PointF(2159.37F, 317.93F));
    shape6.curveToPoints(new PointF(2179.89F, 320.13F), new PointF(2166.24F, 318.19F), new PointF(2173.12F, 318.87F));
    shape6.curveToPoints(new PointF(2215.53F, 341.91F), new PointF(2193.85F, 322.67F), new PointF(2207.53F, 329.85F));
    shape6.curveToPoints(new PointF(2225.2F, 365.53F), new PointF(2220.6F, 348.88F), new PointF(2223.09F, 357.27F));
    shape6.curveToPoints(new PointF(2226.72F, 373.41F), new PointF(2225.72F, 368.15F), new PointF(2226.04F, 370.81F));
    shape6.curveToPoints(new PointF(2210.12F, 453.91F), new PointF(2229.64F, 401.0F), new PointF(2226.16F, 430.57F));
    shape6.curveToPoints(new PointF(2163.05F, 482.16F), new PointF(2199.65F, 469.72F), new PointF(2182.25F, 481.15F));
    // The closing call climbs 164.23, from (2163.05, 482.16) to (2159.37, 317.93), with x between
    // 2159.37 and 2163.64.
    shape6.curveToPoints(new PointF(2159.37F, 317.93F), new PointF(2163.64F, 427.39F), new PointF(2162.16F, 372.61F));
    shape6.closeShape();
    // Starts 13.9 right of and 14.31 below the first start. Its first call drops 133.67 to
    // (2176.35, 465.91).
    shape6.moveToPoint(new PointF(2173.27F, 332.24F));
    shape6.curveToPoints(new PointF(2176.35F, 465.91F), new PointF(2175.6F, 376.76F), new PointF(2176.64F, 421.33F));
    shape6.curveToPoints(new PointF(2195.37F, 451.36F), new PointF(2183.64F, 462.48F), new PointF(2190.21F, 457.59F));
    shape6.curveToPoints(new PointF(2214.35F, 390.71F), new PointF(2209.31F, 434.56F), new PointF(2214.65F, 412.19F));
    shape6.curveToPoints(new PointF(2204.91F, 349.84F), new PointF(2213.87F, 376.72F), new PointF(2212.91F, 361.84F));
    shape6.curveToPoints(new PointF(2173.27F, 332.24F), new PointF(2198.0F, 339.23F), new PointF(2185.43F, 333.87F));
    shape6.closeShape();
    shape6.miterLimit = 4.0F;
    // shape6's first contour returns as shape17's second contour; the inner one does not.
    shape6.setFillColor(lightColor);
    // shape7 holds two contours. The outer one has 9 calls, spans x 2861.29 to 3026.39 and y
    // 372.71 to 520.88, and has no dark copy. The inner one has 11 calls within x 2874.65 to
    // 3014.92 and y 386.61 to 505.41, and is retraced by shape18.
    StyledPath shape7 = new StyledPath();
    shape7.moveToPoint(new PointF(2974.07F, 374.32F));
    shape7.curveToPoints(new PointF(3005.21F, 377.83F), new PointF(2984.52F, 372.71F), new PointF(2995.41F, 373.76F));
    shape7.curveToPoints(new PointF(3022.76F, 400.09F), new PointF(3014.17F, 381.96F), new PointF(3020.59F, 390.53F));
    shape7.curveToPoints(new PointF(3022.96F, 438.96F), new PointF(3026.39F, 412.73F), new PointF(3026.05F, 426.24F));
    shape7.curveToPoints(new PointF(2974.49F, 507.85F), new PointF(3017.19F, 467.16F), new PointF(3000.15F, 493.93F));
    // Runs left 80.16 from (2974.49, 507.85) to (2894.33, 506.99), through in-between y 520.88 and
    // 519.53; 520.88 is the outer contour's largest y.
    shape7.curveToPoints(new PointF(2894.33F, 506.99F), new PointF(2949.73F, 520.88F), new PointF(2919.0F, 519.53F));
    shape7.curveToPoints(new PointF(2865.15F, 476.23F), new PointF(2881.68F, 500.25F), new PointF(2870.2F, 489.93F));
    shape7.curveToPoints(new PointF(2862.84F, 455.89F), new PointF(2863.12F, 469.69F), new PointF(2861.29F, 462.73F));
    shape7.curveToPoints(new PointF(2894.6F, 409.35F), new PointF(2866.07F, 436.63F), new PointF(2879.89F, 421.24F));
    shape7.curveToPoints(new PointF(2974.07F, 374.32F), new PointF(2917.44F, 391.04F), new PointF(2944.96F, 378.29F));
    shape7.closeShape();
    // Starts 34.04 left of and 23.09 below the outer start (2974.07, 374.32).
    shape7.moveToPoint(new PointF(2940.03F, 397.41F));
    shape7.curveToPoints(new PointF(2893.48F, 428.19F), new PointF(2922.91F, 404.89F), new PointF(2906.84F, 415.08F));
    shape7.curveToPoints(new PointF(2876.04F, 457.35F), new PointF(2885.63F, 436.39F), new PointF(2877.91F, 445.8F));
    shape7.curveToPoints(new PointF(2878.85F, 474.53F), new PointF(2874.65F, 463.17F), new PointF(2876.27F, 469.25F));
    shape7.curveToPoints(new PointF(2902.83F, 496.43F), new PointF(2883.87F, 484.45F), new PointF(2892.99F, 491.64F));
    shape7.curveToPoints(new PointF(2949.2F, 502.6F), new PointF(2917.13F, 503.27F), new PointF(2933.6F, 505.41F));
    shape7.curveToPoints(new PointF(2994.13F, 472.75F), new PointF(2967.61F, 499.73F), new PointF(2983.56F, 487.75F));
    shape7.curveToPoints(new PointF(3010.99F, 406.45F), new PointF(3007.61F, 453.81F), new PointF(3014.92F, 429.65F));
    shape7.curveToPoints(new PointF(3007.91F, 397.53F), new PointF(3009.96F, 403.47F), new PointF(3009.05F, 400.45F));
    shape7.curveToPoints(new PointF(2998.87F, 389.49F), new PointF(3005.41F, 394.35F), new PointF(3002.75F, 390.97F));
    shape7.curveToPoints(new PointF(2980.01F, 387.13F), new PointF(2993.01F, 386.61F), new PointF(2986.32F, 387.01F));
    shape7.curveToPoints(new PointF(2940.03F, 397.41F), new PointF(2966.2F, 388.12F), new PointF(2952.69F, 391.89F));
    shape7.closeShape();
    shape7.miterLimit = 4.0F;
    // Only the inner contour of shape7 returns in a dark path, as shape18.
    shape7.setFillColor(lightColor);
    // shape8 holds two contours. The first has 11 calls and a lineToPoint, spans x 1729.12 to
    // 1890.05 and y 485.68 to 598.4, and is retraced by shape15's third contour. The second has 7
    // calls within x 1748.03 to 1875.71 and y 501.55 to 584.27, and is not retraced.
    StyledPath shape8 = new StyledPath();
    shape8.moveToPoint(new PointF(1755.92F, 485.68F));
    // Runs right 74.11, from (1755.92, 485.68) to (1830.03, 507.64).
    shape8.curveToPoints(new PointF(1830.03F, 507.64F), new PointF(1781.13F, 490.97F), new PointF(1806.05F, 498.16F));
    shape8.curveToPoints(new PointF(1874.07F, 535.35F), new PointF(1846.0F, 514.43F), new PointF(1862.15F, 522.37F));
    shape8.curveToPoints(new PointF(1887.01F, 558.59F), new PointF(1880.12F, 541.93F), new PointF(1884.76F, 549.88F));
    shape8.curveToPoints(new PointF(1882.51F, 585.29F), new PointF(1890.05F, 567.49F), new PointF(1888.69F, 578.03F));
    shape8.curveToPoints(new PointF(1868.08F, 594.85F), new PointF(1878.84F, 589.95F), new PointF(1873.41F, 592.63F));
    shape8.curveToPoints(new PointF(1821.12F, 596.23F), new PointF(1852.71F, 598.4F), new PointF(1836.73F, 596.69F));
    shape8.curveToPoints(new PointF(1804.76F, 595.03F), new PointF(1815.71F, 595.37F), new PointF(1810.21F, 595.13F));
    // This point is 0.19 left of and 0.71 above the previous end (1804.76, 595.03). shape15
    // mirrors it as a curveToPoints call ending on (1804.57, 594.32) followed by lineToPoint(1804.76, 595.03).
    shape8.lineToPoint(new PointF(1804.57F, 594.32F));
    shape8.curveToPoints(new PointF(1782.47F, 592.17F), new PointF(1797.15F, 594.24F), new PointF(1789.85F, 592.71F));
    shape8.curveToPoints(new PointF(1735.83F, 585.48F), new PointF(1766.89F, 590.16F), new PointF(1751.37F, 587.64F));
    shape8.curveToPoints(new PointF(1729.12F, 584.27F), new PointF(1733.59F, 585.04F), new PointF(1731.32F, 584.67F));
    // The closing call climbs 98.59, from (1729.12, 584.27) back to (1755.92, 485.68).
    shape8.curveToPoints(new PointF(1755.92F, 485.68F), new PointF(1743.72F, 553.31F), new PointF(1752.68F, 519.73F));
    shape8.closeShape();
    // Starts 11.36 right of and 15.87 below the first start. Its first call drops 72.44 to
    // (1748.03, 573.99), the second contour's smallest x.
    shape8.moveToPoint(new PointF(1767.28F, 501.55F));
    shape8.curveToPoints(new PointF(1748.03F, 573.99F), new PointF(1763.51F, 526.28F), new PointF(1757.23F, 550.69F));
    shape8.curveToPoints(new PointF(1822.88F, 582.88F), new PointF(1772.89F, 577.53F), new PointF(1797.8F, 581.07F));
    shape8.curveToPoints(new PointF(1859.93F, 582.91F), new PointF(1835.2F, 583.69F), new PointF(1847.63F, 584.27F));
    shape8.curveToPoints(new PointF(1874.89F, 571.68F), new PointF(1866.36F, 582.25F), new PointF(1873.16F, 578.25F));
    shape8.curveToPoints(new PointF(1871.03F, 553.93F), new PointF(1875.71F, 565.49F), new PointF(1873.96F, 559.33F));
    shape8.curveToPoints(new PointF(1839.79F, 526.72F), new PointF(1864.43F, 541.33F), new PointF(1852.05F, 533.15F));
    shape8.curveToPoints(new PointF(1767.28F, 501.55F), new PointF(1816.87F, 515.13F), new PointF(1792.05F, 507.99F));
    shape8.closeShape();
    shape8.miterLimit = 4.0F;
    // shape8's first contour returns as shape15's third contour; its second has no dark copy.
    shape8.setFillColor(lightColor);
    // shape9 holds two contours. The first has 11 calls and a lineToPoint, spans x 184.08 to
    // 257.53 and y 495.71 to 673.91, and is retraced by shape10's third contour. The second has 9
    // calls within x 197.79 to 243.64 and y 535.75 to 660.49, and is not retraced.
    StyledPath shape9 = new StyledPath();
    shape9.moveToPoint(new PointF(218.64F, 550.59F));
    // Climbs 38.61 right and 54.88 up to (257.25, 495.71), shape9's smallest y. The next call
    // moves only 0.28 right and 4.26 down.
    shape9.curveToPoints(new PointF(257.25F, 495.71F), new PointF(230.73F, 531.75F), new PointF(243.88F, 513.64F));
    shape9.curveToPoints(new PointF(257.53F, 499.97F), new PointF(257.35F, 497.12F), new PointF(257.44F, 498.55F));
    shape9.curveToPoints(new PointF(256.32F, 545.92F), new PointF(256.77F, 515.27F), new PointF(256.63F, 530.6F));
    // This point is 0.68 left of the previous end (256.32, 545.92), with y nearly unchanged.
    // shape10 mirrors it as a curveToPoints call ending on (255.64, 546.03) followed by lineToPoint(256.32, 545.92).
    shape9.lineToPoint(new PointF(255.64F, 546.03F));
    // From (255.64, 546.03) four calls run down through (250.77, 600.07), (238.31, 649.04) and
    // (221.99, 671.04) to (209.05, 673.63). The last of them passes in-between y 673.91, the
    // largest of shape9.
    shape9.curveToPoints(new PointF(250.77F, 600.07F), new PointF(255.44F, 564.15F), new PointF(253.0F, 582.12F));
    shape9.curveToPoints(new PointF(238.31F, 649.04F), new PointF(247.84F, 616.65F), new PointF(244.85F, 633.43F));
    shape9.curveToPoints(new PointF(221.99F, 671.04F), new PointF(234.72F, 657.47F), new PointF(229.99F, 666.07F));
    shape9.curveToPoints(new PointF(209.05F, 673.63F), new PointF(218.04F, 673.15F), new PointF(213.49F, 673.91F));
    shape9.curveToPoints(new PointF(194.4F, 664.31F), new PointF(203.31F, 672.29F), new PointF(197.69F, 669.35F));
    shape9.curveToPoints(new PointF(185.35F, 638.48F), new PointF(188.99F, 656.75F), new PointF(187.03F, 647.44F));
    shape9.curveToPoints(new PointF(189.75F, 606.91F), new PointF(184.08F, 627.79F), new PointF(186.37F, 617.01F));
    shape9.curveToPoints(new PointF(218.64F, 550.59F), new PointF(196.59F, 586.84F), new PointF(207.47F, 568.48F));
    shape9.closeShape();
    // Starts 25.0 right of and 14.84 above shape9's first start.
    shape9.moveToPoint(new PointF(243.64F, 535.75F));
    shape9.curveToPoints(new PointF(237.15F, 546.47F), new PointF(242.21F, 539.73F), new PointF(239.43F, 542.96F));
    shape9.curveToPoints(new PointF(205.93F, 601.45F), new PointF(225.47F, 564.03F), new PointF(214.36F, 582.08F));
    shape9.curveToPoints(new PointF(198.51F, 627.97F), new PointF(202.47F, 609.96F), new PointF(198.97F, 618.68F));
    shape9.curveToPoints(new PointF(206.25F, 657.85F), new PointF(197.79F, 638.33F), new PointF(199.8F, 649.47F));
    shape9.curveToPoints(new PointF(214.59F, 660.08F), new PointF(208.23F, 660.49F), new PointF(211.69F, 659.95F));
    shape9.curveToPoints(new PointF(223.17F, 649.96F), new PointF(218.13F, 657.37F), new PointF(221.2F, 654.0F));
    shape9.curveToPoints(new PointF(233.79F, 619.35F), new PointF(228.17F, 640.35F), new PointF(231.33F, 629.87F));
    // Climbs 68.58 from (233.79, 619.35) to (242.28, 550.77), leading into the short closing call.
    shape9.curveToPoints(new PointF(242.28F, 550.77F), new PointF(238.56F, 596.79F), new PointF(240.8F, 573.76F));
    shape9.curveToPoints(new PointF(243.64F, 535.75F), new PointF(242.69F, 545.76F), new PointF(242.45F, 540.67F));
    shape9.closeShape();
    shape9.miterLimit = 4.0F;
    // shape9's first contour returns as shape10's third contour.
    shape9.setFillColor(lightColor);
    // shape10 combines three light contours, each walked in reverse: shape0's second contour, from
    // (578.87, 16.09); shape3's first, from (579.41, 82.2); and shape9's first, from (218.64,
    // 550.59). Each keeps its start point, so only the direction and the order of points inside
    // each call change.
    StyledPath shape10 = new StyledPath();
    shape10.moveToPoint(new PointF(578.87F, 16.09F));
    shape10.curveToPoints(new PointF(627.97F, 20.84F), new PointF(595.27F, 12.81F), new PointF(612.43F, 14.75F));
    // Reverse of shape0's call from (642.44, 28.2) to (627.97, 20.84), whose points are (637.83,
    // 25.35) then (632.92, 23.03). Here the trip runs from (627.97, 20.84) to (642.44, 28.2) and
    // lists (632.92, 23.03) before (637.83, 25.35).
    shape10.curveToPoints(new PointF(642.44F, 28.2F), new PointF(632.92F, 23.03F), new PointF(637.83F, 25.35F));
    shape10.curveToPoints(new PointF(677.04F, 64.28F), new PointF(656.68F, 37.16F), new PointF(668.73F, 49.63F));
    shape10.curveToPoints(new PointF(681.09F, 72.24F), new PointF(678.49F, 66.88F), new PointF(679.84F, 69.55F));
    shape10.curveToPoints(new PointF(688.19F, 99.89F), new PointF(685.01F, 80.97F), new PointF(687.43F, 90.35F));
    shape10.curveToPoints(new PointF(667.36F, 158.04F), new PointF(688.83F, 121.07F), new PointF(680.01F, 141.44F));
    shape10.curveToPoints(new PointF(589.01F, 218.2F), new PointF(647.25F, 184.69F), new PointF(618.84F, 203.89F));
    shape10.curveToPoints(new PointF(566.16F, 227.83F), new PointF(581.52F, 221.69F), new PointF(574.01F, 225.21F));
    shape10.curveToPoints(new PointF(565.43F, 234.87F), new PointF(565.89F, 230.17F), new PointF(565.64F, 232.52F));
    // Reverse of the single 154.76-long climb in shape0's second contour. Here it descends from
    // (565.43, 234.87) to (560.23, 389.63); (561.52, 286.35), now listed first, is the point
    // nearer this call's start.
    shape10.curveToPoints(new PointF(560.23F, 389.63F), new PointF(561.52F, 286.35F), new PointF(560.68F, 338.01F));
    shape10.curveToPoints(new PointF(560.17F, 397.21F), new PointF(560.07F, 392.16F), new PointF(560.11F, 394.68F));
    shape10.curveToPoints(new PointF(559.85F, 421.17F), new PointF(560.09F, 405.21F), new PointF(559.92F, 413.2F));
    shape10.curveToPoints(new PointF(559.89F, 433.31F), new PointF(560.2F, 425.21F), new PointF(560.25F, 429.27F));
    shape10.curveToPoints(new PointF(559.95F, 459.99F), new PointF(559.37F, 442.2F), new PointF(560.81F, 451.09F));
    shape10.curveToPoints(new PointF(561.32F, 489.73F), new PointF(560.89F, 469.87F), new PointF(560.17F, 479.85F));
    shape10.curveToPoints(new PointF(567.41F, 498.96F), new PointF(561.81F, 493.49F), new PointF(563.37F, 497.79F));
    shape10.curveToPoints(new PointF(584.72F, 492.72F), new PointF(573.81F, 499.92F), new PointF(579.76F, 496.35F));
    shape10.curveToPoints(new PointF(616.64F, 455.29F), new PointF(597.87F, 482.65F), new PointF(607.57F, 468.95F));
    shape10.curveToPoints(new PointF(650.07F, 391.41F), new PointF(629.88F, 435.17F), new PointF(640.25F, 413.36F));
    shape10.curveToPoints(new PointF(659.73F, 391.92F), new PointF(653.28F, 391.47F), new PointF(656.52F, 391.57F));
    shape10.curveToPoints(new PointF(678.79F, 410.64F), new PointF(668.93F, 393.85F), new PointF(677.83F, 400.76F));
    shape10.curveToPoints(new PointF(673.64F, 446.59F), new PointF(680.97F, 422.84F), new PointF(677.41F, 435.07F));
    shape10.curveToPoints(new PointF(634.99F, 514.69F), new PointF(664.76F, 471.31F), new PointF(650.67F, 493.77F));
    shape10.curveToPoints(new PointF(592.48F, 560.45F), new PointF(622.4F, 531.32F), new PointF(608.16F, 546.69F));
    shape10.curveToPoints(new PointF(537.6F, 592.39F), new PointF(576.33F, 574.24F), new PointF(558.28F, 586.63F));
    shape10.curveToPoints(new PointF(495.59F, 590.89F), new PointF(523.81F, 595.01F), new PointF(508.75F, 597.11F));
    shape10.curveToPoints(new PointF(476.09F, 565.2F), new PointF(485.39F, 586.03F), new PointF(479.28F, 575.65F));
    shape10.curveToPoints(new PointF(471.95F, 545.31F), new PointF(473.97F, 558.73F), new PointF(472.71F, 552.04F));
    // Reverse of the 299.22-long near-vertical stretch. This call climbs from (471.95, 545.31) to
    // (470.11, 425.48), and the next five continue to (474.55, 246.09).
    shape10.curveToPoints(new PointF(470.11F, 425.48F), new PointF(468.64F, 505.48F), new PointF(469.97F, 465.43F));
    shape10.curveToPoints(new PointF(470.93F, 391.37F), new PointF(470.43F, 414.12F), new PointF(469.99F, 402.72F));
    shape10.curveToPoints(new PointF(472.25F, 342.67F), new PointF(471.33F, 375.15F), new PointF(471.05F, 358.87F));
    shape10.curveToPoints(new PointF(472.12F, 337.44F), new PointF(472.24F, 340.92F), new PointF(472.15F, 339.19F));
    shape10.curveToPoints(new PointF(473.52F, 288.29F), new PointF(472.92F, 321.08F), new PointF(472.39F, 304.64F));
    shape10.curveToPoints(new PointF(474.55F, 246.09F), new PointF(473.91F, 274.23F), new PointF(474.0F, 260.16F));
    shape10.curveToPoints(new PointF(469.31F, 246.83F), new PointF(472.79F, 246.32F), new PointF(471.04F, 246.56F));
    // Runs left 96.15, from (469.31, 246.83) to (373.16, 245.99); shape0 has the same segment
    // running right.
    shape10.curveToPoints(new PointF(373.16F, 245.99F), new PointF(437.32F, 249.4F), new PointF(405.08F, 249.44F));
    shape10.curveToPoints(new PointF(368.2F, 298.96F), new PointF(370.52F, 263.53F), new PointF(368.77F, 281.21F));
    shape10.curveToPoints(new PointF(368.05F, 305.49F), new PointF(368.11F, 301.13F), new PointF(368.09F, 303.31F));
    shape10.curveToPoints(new PointF(367.63F, 341.07F), new PointF(367.4F, 317.33F), new PointF(367.65F, 329.2F));
    shape10.curveToPoints(new PointF(393.29F, 335.92F), new PointF(376.21F, 339.48F), new PointF(384.85F, 338.19F));
    shape10.curveToPoints(new PointF(408.13F, 332.13F), new PointF(398.27F, 334.76F), new PointF(403.19F, 333.4F));
    shape10.curveToPoints(new PointF(422.57F, 326.45F), new PointF(412.99F, 330.33F), new PointF(417.92F, 328.72F));
    shape10.curveToPoints(new PointF(431.87F, 325.31F), new PointF(425.41F, 325.16F), new PointF(428.99F, 322.73F));
    shape10.curveToPoints(new PointF(446.79F, 385.21F), new PointF(449.09F, 339.33F), new PointF(453.67F, 364.77F));
    shape10.curveToPoints(new PointF(409.11F, 419.16F), new PointF(440.95F, 402.04F), new PointF(425.52F, 413.63F));
    shape10.curveToPoints(new PointF(368.21F, 426.0F), new PointF(396.04F, 424.05F), new PointF(381.97F, 424.77F));
    shape10.curveToPoints(new PointF(363.19F, 517.45F), new PointF(367.29F, 456.51F), new PointF(364.55F, 486.95F));
    shape10.curveToPoints(new PointF(344.88F, 618.41F), new PointF(360.87F, 551.63F), new PointF(355.55F, 585.79F));
    shape10.curveToPoints(new PointF(310.17F, 686.15F), new PointF(336.89F, 642.57F), new PointF(325.85F, 665.97F));
    shape10.curveToPoints(new PointF(244.01F, 734.81F), new PointF(293.39F, 708.23F), new PointF(270.35F, 725.79F));
    shape10.curveToPoints(new PointF(182.61F, 742.71F), new PointF(224.36F, 741.43F), new PointF(203.33F, 744.71F));
    shape10.curveToPoints(new PointF(131.37F, 720.75F), new PointF(163.8F, 741.11F), new PointF(145.2F, 733.77F));
    shape10.curveToPoints(new PointF(102.57F, 657.31F), new PointF(113.93F, 704.37F), new PointF(105.09F, 680.69F));
    shape10.curveToPoints(new PointF(115.64F, 590.48F), new PointF(99.53F, 634.32F), new PointF(105.87F, 611.16F));
    shape10.curveToPoints(new PointF(172.31F, 508.33F), new PointF(130.12F, 560.35F), new PointF(150.73F, 533.68F));
    shape10.curveToPoints(new PointF(253.41F, 424.16F), new PointF(197.67F, 478.72F), new PointF(225.39F, 451.23F));
    shape10.curveToPoints(new PointF(229.13F, 389.24F), new PointF(240.68F, 416.91F), new PointF(231.32F, 403.77F));
    shape10.curveToPoints(new PointF(249.33F, 354.72F), new PointF(227.33F, 374.77F), new PointF(236.25F, 360.63F));
    shape10.curveToPoints(new PointF(256.15F, 352.2F), new PointF(251.59F, 353.84F), new PointF(253.87F, 353.01F));
    shape10.curveToPoints(new PointF(264.51F, 349.59F), new PointF(258.92F, 351.27F), new PointF(261.72F, 350.44F));
    shape10.curveToPoints(new PointF(265.51F, 337.55F), new PointF(264.59F, 345.56F), new PointF(264.79F, 341.52F));
    // Reverse of shape0's 97.24 drop: it climbs from (265.51, 337.55) to (288.92, 240.31). The
    // next call then runs left 80.91 to (208.01, 233.16).
    shape10.curveToPoints(new PointF(288.92F, 240.31F), new PointF(268.17F, 304.13F), new PointF(277.73F, 271.75F));
    shape10.curveToPoints(new PointF(208.01F, 233.16F), new PointF(262.07F, 236.72F), new PointF(235.07F, 234.27F));
    shape10.curveToPoints(new PointF(161.43F, 234.11F), new PointF(192.47F, 232.57F), new PointF(176.95F, 233.29F));
    shape10.curveToPoints(new PointF(109.91F, 244.55F), new PointF(144.03F, 235.91F), new PointF(125.92F, 236.8F));
    shape10.curveToPoints(new PointF(88.2F, 271.0F), new PointF(99.27F, 249.64F), new PointF(90.61F, 259.28F));
    shape10.curveToPoints(new PointF(102.6F, 325.35F), new PointF(84.21F, 290.05F), new PointF(90.05F, 310.59F));
    shape10.curveToPoints(new PointF(141.13F, 353.53F), new PointF(112.96F, 337.68F), new PointF(126.87F, 346.4F));
    shape10.curveToPoints(new PointF(163.08F, 363.28F), new PointF(148.21F, 357.32F), new PointF(156.09F, 359.37F));
    shape10.curveToPoints(new PointF(156.47F, 393.63F), new PointF(163.8F, 373.73F), new PointF(162.53F, 384.77F));
    shape10.curveToPoints(new PointF(108.97F, 417.6F), new PointF(146.16F, 409.28F), new PointF(126.97F, 416.31F));
    shape10.curveToPoints(new PointF(54.11F, 393.88F), new PointF(88.35F, 417.69F), new PointF(69.04F, 407.53F));
    shape10.curveToPoints(new PointF(32.17F, 366.57F), new PointF(45.51F, 385.93F), new PointF(38.16F, 376.64F));
    shape10.curveToPoints(new PointF(24.12F, 350.6F), new PointF(29.11F, 361.45F), new PointF(26.51F, 356.07F));
    shape10.curveToPoints(new PointF(17.16F, 329.39F), new PointF(21.24F, 343.71F), new PointF(19.29F, 336.52F));
    shape10.curveToPoints(new PointF(16.25F, 322.47F), new PointF(16.83F, 327.08F), new PointF(16.56F, 324.76F));
    // Climbs 54.26 from (16.25, 322.47) to (16.13, 268.21); in shape0 this stretch runs downward.
    shape10.curveToPoints(new PointF(16.13F, 268.21F), new PointF(12.84F, 304.61F), new PointF(12.95F, 286.09F));
    shape10.curveToPoints(new PointF(59.01F, 191.05F), new PointF(21.24F, 238.67F), new PointF(36.29F, 210.75F));
    shape10.curveToPoints(new PointF(86.84F, 172.2F), new PointF(67.44F, 183.61F), new PointF(76.89F, 177.41F));
    shape10.curveToPoints(new PointF(109.68F, 162.83F), new PointF(94.21F, 168.52F), new PointF(101.8F, 165.25F));
    shape10.curveToPoints(new PointF(125.15F, 158.32F), new PointF(114.69F, 160.87F), new PointF(120.03F, 159.93F));
    shape10.curveToPoints(new PointF(130.73F, 157.56F), new PointF(127.01F, 158.07F), new PointF(128.88F, 157.81F));
    shape10.curveToPoints(new PointF(146.65F, 154.81F), new PointF(135.8F, 155.47F), new PointF(141.31F, 155.45F));
    shape10.curveToPoints(new PointF(155.87F, 152.99F), new PointF(149.69F, 154.04F), new PointF(152.81F, 153.67F));
    shape10.curveToPoints(new PointF(189.31F, 149.81F), new PointF(167.01F, 151.92F), new PointF(178.11F, 150.28F));
    // This and the next four calls run right 293.73, from (189.31, 149.81) to (483.04, 156.67),
    // the top-edge run of shape0's second contour taken the other way.
    shape10.curveToPoints(new PointF(268.07F, 148.95F), new PointF(215.49F, 147.92F), new PointF(241.81F, 148.75F));
    shape10.curveToPoints(new PointF(323.84F, 150.81F), new PointF(286.61F, 150.35F), new PointF(305.29F, 149.23F));
    shape10.curveToPoints(new PointF(354.49F, 152.16F), new PointF(334.04F, 151.41F), new PointF(344.32F, 151.04F));
    shape10.curveToPoints(new PointF(378.51F, 153.4F), new PointF(362.49F, 152.65F), new PointF(370.53F, 152.48F));
    shape10.curveToPoints(new PointF(483.04F, 156.67F), new PointF(413.33F, 155.12F), new PointF(448.15F, 158.0F));
    shape10.curveToPoints(new PointF(484.01F, 151.91F), new PointF(483.35F, 155.08F), new PointF(483.68F, 153.49F));
    shape10.curveToPoints(new PointF(504.71F, 80.27F), new PointF(487.8F, 127.28F), new PointF(494.01F, 102.84F));
    shape10.curveToPoints(new PointF(564.17F, 20.12F), new PointF(516.93F, 54.37F), new PointF(536.77F, 30.48F));
    shape10.curveToPoints(new PointF(578.87F, 16.09F), new PointF(568.96F, 18.41F), new PointF(573.85F, 16.99F));
    // Closes the first of shape10's three contours; the next two come from shape3 and shape9.
    shape10.closeShape();
    // Second contour: shape3's first contour reversed, six calls. It starts on the same point,
    // (579.41, 82.2), and visits the ends (568.28, 97.96), (562.99, 149.17), (611.17, 128.4),
    // (620.45, 107.72) and (610.83, 95.43), the opposite of shape3's order.
    shape10.moveToPoint(new PointF(579.41F, 82.2F));
    shape10.curveToPoints(new PointF(568.28F, 97.96F), new PointF(572.89F, 84.73F), new PointF(570.09F, 91.75F));
    shape10.curveToPoints(new PointF(562.99F, 149.17F), new PointF(563.97F, 114.67F), new PointF(563.48F, 132.01F));
    shape10.curveToPoints(new PointF(611.17F, 128.4F), new PointF(579.8F, 144.39F), new PointF(597.0F, 139.0F));
    shape10.curveToPoints(new PointF(620.45F, 107.72F), new PointF(617.51F, 123.68F), new PointF(622.93F, 116.01F));
    shape10.curveToPoints(new PointF(610.83F, 95.43F), new PointF(617.85F, 103.17F), new PointF(614.83F, 98.85F));
    shape10.curveToPoints(new PointF(579.41F, 82.2F), new PointF(602.25F, 87.77F), new PointF(591.27F, 81.48F));
    shape10.closeShape();
    // Third contour: shape9's first contour reversed. Eight calls, the lineToPoint, then three
    // calls, mirroring shape9's three calls, lineToPoint and eight calls.
    shape10.moveToPoint(new PointF(218.64F, 550.59F));
    shape10.curveToPoints(new PointF(189.75F, 606.91F), new PointF(207.47F, 568.48F), new PointF(196.59F, 586.84F));
    shape10.curveToPoints(new PointF(185.35F, 638.48F), new PointF(186.37F, 617.01F), new PointF(184.08F, 627.79F));
    shape10.curveToPoints(new PointF(194.4F, 664.31F), new PointF(187.03F, 647.44F), new PointF(188.99F, 656.75F));
    shape10.curveToPoints(new PointF(209.05F, 673.63F), new PointF(197.69F, 669.35F), new PointF(203.31F, 672.29F));
    shape10.curveToPoints(new PointF(221.99F, 671.04F), new PointF(213.49F, 673.91F), new PointF(218.04F, 673.15F));
    shape10.curveToPoints(new PointF(238.31F, 649.04F), new PointF(229.99F, 666.07F), new PointF(234.72F, 657.47F));
    shape10.curveToPoints(new PointF(250.77F, 600.07F), new PointF(244.85F, 633.43F), new PointF(247.84F, 616.65F));
    shape10.curveToPoints(new PointF(255.64F, 546.03F), new PointF(253.0F, 582.12F), new PointF(255.44F, 564.15F));
    // This is shape9's lineToPoint(255.64, 546.03) seen from the other direction: the curveToPoints call above ends on
    // 255.64 and lineToPoint moves to 256.32.
    shape10.lineToPoint(new PointF(256.32F, 545.92F));
    shape10.curveToPoints(new PointF(257.53F, 499.97F), new PointF(256.63F, 530.6F), new PointF(256.77F, 515.27F));
    shape10.curveToPoints(new PointF(257.25F, 495.71F), new PointF(257.44F, 498.55F), new PointF(257.35F, 497.12F));
    // Reverse of shape9's opening call: from (257.25, 495.71) back to (218.64, 550.59), 38.61 left
    // and 54.88 down.
    shape10.curveToPoints(new PointF(218.64F, 550.59F), new PointF(243.88F, 513.64F), new PointF(230.73F, 531.75F));
    shape10.closeShape();
    shape10.miterLimit = 4.0F;
    shape10.setFillColor(darkColor);
    StyledPath shape11 = new StyledPath();
    shape11.moveToPoint(new PointF(3005.48F, 34.88F));
    shape11.curveToPoints(new PointF(3029.43F, 31.6F), new PointF(3013.25F, 32.51F), new PointF(3021.41F, 32.6F));
    shape11.curveToPoints(new PointF(3044.39F, 33.0F), new PointF(3034.44F, 31.23F), new PointF(3039.41F, 32.44F));
    shape11.curveToPoints(new PointF(3059.83F, 46.89F), new PointF(3051.25F, 35.23F), new PointF(3057.15F, 40.08F));
    shape11.curveToPoints(new PointF(3060.31F, 79.29F), new PointF(3063.59F, 57.29F), new PointF(3062.35F, 68.67F));
    shape11.curveToPoints(new PointF(3038.45F, 141.11F), new PointF(3055.91F, 100.79F), new PointF(3047.79F, 121.32F));
    shape11.curveToPoints(new PointF(3029.49F, 171.01F), new PointF(3033.41F, 150.35F), new PointF(3032.25F, 161.0F));
    shape11.curveToPoints(new PointF(3007.96F, 291.8F), new PointF(3020.05F, 210.83F), new PointF(3013.09F, 251.21F));
    shape11.curveToPoints(new PointF(3005.21F, 314.57F), new PointF(3007.01F, 299.39F), new PointF(3006.17F, 306.99F));
    shape11.curveToPoints(new PointF(3002.01F, 344.32F), new PointF(3004.09F, 324.48F), new PointF(3003.51F, 334.45F));
    shape11.curveToPoints(new PointF(2990.32F, 349.17F), new PointF(2998.17F, 346.11F), new PointF(2994.32F, 347.83F));
    shape11.curveToPoints(new PointF(2967.16F, 351.83F), new PointF(2982.84F, 351.37F), new PointF(2974.96F, 353.0F));
    shape11.curveToPoints(new PointF(2928.2F, 327.88F), new PointF(2951.24F, 350.77F), new PointF(2936.76F, 341.11F));
    shape11.curveToPoints(new PointF(2921.43F, 313.17F), new PointF(2925.41F, 323.23F), new PointF(2922.93F, 318.39F));
    shape11.curveToPoints(new PointF(2918.64F, 301.16F), new PointF(2920.01F, 309.28F), new PointF(2919.12F, 305.25F));
    shape11.curveToPoints(new PointF(2915.91F, 230.73F), new PointF(2915.93F, 277.8F), new PointF(2915.27F, 254.24F));
    shape11.curveToPoints(new PointF(2917.51F, 205.55F), new PointF(2917.03F, 222.4F), new PointF(2916.13F, 213.88F));
    shape11.curveToPoints(new PointF(2923.12F, 158.43F), new PointF(2918.44F, 189.76F), new PointF(2920.29F, 173.99F));
    shape11.curveToPoints(new PointF(2912.09F, 139.89F), new PointF(2918.79F, 152.65F), new PointF(2915.0F, 146.49F));
    shape11.curveToPoints(new PointF(2908.17F, 106.95F), new PointF(2908.05F, 129.56F), new PointF(2904.28F, 117.91F));
    shape11.curveToPoints(new PointF(2940.43F, 65.61F), new PointF(2913.69F, 89.91F), new PointF(2926.8F, 76.64F));
    shape11.curveToPoints(new PointF(2962.87F, 50.88F), new PointF(2947.45F, 60.05F), new PointF(2955.03F, 55.21F));
    shape11.curveToPoints(new PointF(2970.92F, 46.85F), new PointF(2965.49F, 49.47F), new PointF(2968.17F, 48.13F));
    shape11.curveToPoints(new PointF(2990.85F, 38.89F), new PointF(2977.35F, 43.72F), new PointF(2984.01F, 41.04F));
    shape11.curveToPoints(new PointF(3000.11F, 36.24F), new PointF(2993.85F, 37.81F), new PointF(2996.96F, 36.95F));
    shape11.curveToPoints(new PointF(3005.48F, 34.88F), new PointF(3001.83F, 35.75F), new PointF(3003.65F, 35.32F));
    shape11.closeShape();
    shape11.miterLimit = 4.0F;
    shape11.setFillColor(darkColor);
    StyledPath shape12 = new StyledPath();
    shape12.moveToPoint(new PointF(1130.83F, 96.16F));
    shape12.curveToPoints(new PointF(1165.24F, 90.01F), new PointF(1141.89F, 92.28F), new PointF(1153.57F, 90.69F));
    shape12.curveToPoints(new PointF(1216.65F, 104.8F), new PointF(1183.31F, 89.33F), new PointF(1202.27F, 93.33F));
    shape12.curveToPoints(new PointF(1231.76F, 122.97F), new PointF(1222.79F, 109.84F), new PointF(1227.95F, 116.01F));
    shape12.curveToPoints(new PointF(1239.08F, 157.29F), new PointF(1237.24F, 133.47F), new PointF(1240.27F, 145.43F));
    shape12.curveToPoints(new PointF(1223.08F, 189.87F), new PointF(1237.92F, 169.56F), new PointF(1232.95F, 182.05F));
    shape12.curveToPoints(new PointF(1177.08F, 169.44F), new PointF(1208.48F, 181.59F), new PointF(1193.35F, 173.83F));
    shape12.curveToPoints(new PointF(1146.8F, 168.56F), new PointF(1167.23F, 166.97F), new PointF(1156.72F, 166.01F));
    shape12.curveToPoints(new PointF(1133.03F, 184.83F), new PointF(1139.61F, 170.92F), new PointF(1134.53F, 177.56F));
    shape12.curveToPoints(new PointF(1140.28F, 215.68F), new PointF(1130.87F, 195.61F), new PointF(1134.95F, 206.45F));
    shape12.curveToPoints(new PointF(1179.95F, 262.72F), new PointF(1150.8F, 233.43F), new PointF(1165.51F, 248.16F));
    shape12.curveToPoints(new PointF(1225.6F, 310.36F), new PointF(1195.67F, 278.11F), new PointF(1211.27F, 293.65F));
    shape12.curveToPoints(new PointF(1249.23F, 344.16F), new PointF(1234.51F, 320.85F), new PointF(1242.85F, 331.91F));
    shape12.curveToPoints(new PointF(1260.04F, 409.39F), new PointF(1259.05F, 364.24F), new PointF(1262.95F, 387.21F));
    shape12.curveToPoints(new PointF(1194.68F, 510.73F), new PointF(1254.83F, 450.69F), new PointF(1229.75F, 488.57F));
    shape12.curveToPoints(new PointF(1134.25F, 533.28F), new PointF(1176.47F, 522.52F), new PointF(1155.56F, 529.72F));
    shape12.curveToPoints(new PointF(1080.36F, 533.33F), new PointF(1116.41F, 535.68F), new PointF(1098.16F, 536.75F));
    shape12.curveToPoints(new PointF(1021.51F, 502.35F), new PointF(1058.16F, 529.51F), new PointF(1036.87F, 519.03F));
    shape12.curveToPoints(new PointF(1002.87F, 473.13F), new PointF(1013.73F, 493.73F), new PointF(1007.28F, 483.88F));
    shape12.curveToPoints(new PointF(999.73F, 392.25F), new PointF(992.31F, 447.68F), new PointF(990.79F, 418.4F));
    shape12.curveToPoints(new PointF(1025.03F, 359.48F), new PointF(1004.32F, 378.97F), new PointF(1012.79F, 366.73F));
    shape12.curveToPoints(new PointF(1039.91F, 354.37F), new PointF(1029.72F, 357.05F), new PointF(1034.84F, 355.79F));
    shape12.curveToPoints(new PointF(1057.16F, 355.84F), new PointF(1045.72F, 353.63F), new PointF(1051.52F, 354.27F));
    shape12.curveToPoints(new PointF(1062.93F, 360.12F), new PointF(1059.19F, 357.11F), new PointF(1061.13F, 358.52F));
    shape12.curveToPoints(new PointF(1063.75F, 368.17F), new PointF(1063.11F, 362.8F), new PointF(1063.39F, 365.49F));
    shape12.curveToPoints(new PointF(1065.12F, 374.88F), new PointF(1064.41F, 370.36F), new PointF(1064.71F, 372.63F));
    shape12.curveToPoints(new PointF(1069.41F, 391.75F), new PointF(1066.79F, 380.44F), new PointF(1067.6F, 386.23F));
    shape12.curveToPoints(new PointF(1102.97F, 447.65F), new PointF(1075.55F, 412.76F), new PointF(1085.83F, 433.49F));
    shape12.curveToPoints(new PointF(1149.49F, 460.68F), new PointF(1115.81F, 458.0F), new PointF(1133.07F, 463.67F));
    shape12.curveToPoints(new PointF(1173.09F, 445.04F), new PointF(1159.23F, 459.51F), new PointF(1167.99F, 453.29F));
    shape12.curveToPoints(new PointF(1177.47F, 402.52F), new PointF(1180.99F, 432.45F), new PointF(1181.04F, 416.53F));
    shape12.curveToPoints(new PointF(1150.25F, 362.75F), new PointF(1172.96F, 386.67F), new PointF(1161.2F, 374.49F));
    shape12.curveToPoints(new PointF(1112.69F, 327.36F), new PointF(1138.23F, 350.44F), new PointF(1125.48F, 338.85F));
    shape12.curveToPoints(new PointF(1069.55F, 275.8F), new PointF(1095.65F, 312.69F), new PointF(1080.2F, 295.72F));
    shape12.curveToPoints(new PointF(1066.36F, 269.44F), new PointF(1068.45F, 273.69F), new PointF(1067.44F, 271.55F));
    shape12.curveToPoints(new PointF(1062.87F, 261.11F), new PointF(1065.13F, 266.69F), new PointF(1063.96F, 263.91F));
    shape12.curveToPoints(new PointF(1060.17F, 253.17F), new PointF(1061.8F, 258.52F), new PointF(1060.99F, 255.84F));
    shape12.curveToPoints(new PointF(1054.8F, 229.09F), new PointF(1057.31F, 245.43F), new PointF(1056.15F, 237.2F));
    shape12.curveToPoints(new PointF(1079.44F, 133.96F), new PointF(1049.97F, 195.85F), new PointF(1059.19F, 160.76F));
    shape12.curveToPoints(new PointF(1130.83F, 96.16F), new PointF(1092.27F, 116.61F), new PointF(1110.32F, 103.05F));
    shape12.closeShape();
    shape12.miterLimit = 4.0F;
    shape12.setFillColor(darkColor);
    StyledPath shape13 = new StyledPath();
    shape13.moveToPoint(new PointF(2724.28F, 140.09F));
    shape13.curveToPoints(new PointF(2777.49F, 142.84F), new PointF(2741.85F, 136.92F), new PointF(2760.6F, 136.15F));
    shape13.curveToPoints(new PointF(2810.45F, 177.71F), new PointF(2792.97F, 148.8F), new PointF(2805.45F, 161.85F));
    shape13.curveToPoints(new PointF(2798.57F, 230.57F), new PointF(2816.51F, 195.56F), new PointF(2813.45F, 217.84F));
    shape13.curveToPoints(new PointF(2753.49F, 211.07F), new PointF(2784.23F, 222.68F), new PointF(2769.55F, 214.85F));
    shape13.curveToPoints(new PointF(2729.52F, 210.27F), new PointF(2745.63F, 209.61F), new PointF(2737.43F, 208.13F));
    shape13.curveToPoints(new PointF(2714.32F, 228.05F), new PointF(2721.15F, 211.85F), new PointF(2715.11F, 219.79F));
    shape13.curveToPoints(new PointF(2722.89F, 257.09F), new PointF(2713.17F, 238.4F), new PointF(2717.6F, 248.45F));
    shape13.curveToPoints(new PointF(2762.03F, 301.99F), new PointF(2733.71F, 273.85F), new PointF(2747.95F, 288.0F));
    shape13.curveToPoints(new PointF(2809.99F, 354.05F), new PointF(2778.83F, 318.56F), new PointF(2795.63F, 335.27F));
    shape13.curveToPoints(new PointF(2826.61F, 382.73F), new PointF(2816.67F, 362.89F), new PointF(2822.49F, 372.43F));
    shape13.curveToPoints(new PointF(2829.56F, 391.72F), new PointF(2827.67F, 385.69F), new PointF(2828.51F, 388.73F));
    shape13.curveToPoints(new PointF(2833.55F, 414.44F), new PointF(2831.56F, 399.16F), new PointF(2832.67F, 406.8F));
    shape13.curveToPoints(new PointF(2833.49F, 428.23F), new PointF(2833.68F, 419.04F), new PointF(2833.69F, 423.63F));
    shape13.curveToPoints(new PointF(2808.85F, 494.04F), new PointF(2831.6F, 451.89F), new PointF(2822.91F, 474.92F));
    shape13.curveToPoints(new PointF(2739.27F, 544.21F), new PointF(2791.96F, 517.79F), new PointF(2766.99F, 535.41F));
    shape13.curveToPoints(new PointF(2659.03F, 548.51F), new PointF(2713.45F, 552.27F), new PointF(2685.51F, 554.64F));
    shape13.curveToPoints(new PointF(2604.33F, 512.95F), new PointF(2637.41F, 543.52F), new PointF(2617.28F, 531.13F));
    shape13.curveToPoints(new PointF(2589.53F, 482.43F), new PointF(2597.57F, 503.79F), new PointF(2592.72F, 493.32F));
    shape13.curveToPoints(new PointF(2585.52F, 449.47F), new PointF(2586.43F, 471.75F), new PointF(2585.05F, 460.55F));
    shape13.curveToPoints(new PointF(2596.2F, 406.77F), new PointF(2585.44F, 434.67F), new PointF(2588.84F, 419.68F));
    shape13.curveToPoints(new PointF(2617.4F, 386.76F), new PointF(2600.99F, 398.12F), new PointF(2608.41F, 390.95F));
    shape13.curveToPoints(new PointF(2641.07F, 383.8F), new PointF(2624.84F, 383.75F), new PointF(2633.08F, 382.44F));
    shape13.curveToPoints(new PointF(2648.73F, 387.52F), new PointF(2643.61F, 384.99F), new PointF(2646.17F, 386.24F));
    shape13.curveToPoints(new PointF(2652.01F, 404.01F), new PointF(2650.36F, 392.89F), new PointF(2650.88F, 398.52F));
    shape13.curveToPoints(new PointF(2673.44F, 456.05F), new PointF(2655.72F, 422.48F), new PointF(2662.25F, 440.75F));
    shape13.curveToPoints(new PointF(2701.13F, 478.91F), new PointF(2680.45F, 465.93F), new PointF(2690.01F, 474.0F));
    shape13.curveToPoints(new PointF(2709.05F, 481.64F), new PointF(2703.76F, 479.8F), new PointF(2706.37F, 480.75F));
    shape13.curveToPoints(new PointF(2745.15F, 475.59F), new PointF(2721.17F, 484.12F), new PointF(2735.23F, 484.05F));
    shape13.curveToPoints(new PointF(2757.64F, 435.83F), new PointF(2756.61F, 466.07F), new PointF(2759.47F, 449.95F));
    shape13.curveToPoints(new PointF(2756.27F, 429.21F), new PointF(2757.0F, 433.64F), new PointF(2756.6F, 431.43F));
    shape13.curveToPoints(new PointF(2741.87F, 403.77F), new PointF(2753.59F, 419.71F), new PointF(2748.29F, 411.19F));
    shape13.curveToPoints(new PointF(2685.65F, 349.19F), new PointF(2724.96F, 383.76F), new PointF(2704.8F, 366.93F));
    shape13.curveToPoints(new PointF(2653.61F, 306.43F), new PointF(2672.89F, 336.69F), new PointF(2661.32F, 322.64F));
    shape13.curveToPoints(new PointF(2645.48F, 285.09F), new PointF(2650.23F, 299.59F), new PointF(2647.51F, 292.44F));
    shape13.curveToPoints(new PointF(2641.15F, 239.71F), new PointF(2641.44F, 270.36F), new PointF(2639.47F, 254.96F));
    shape13.curveToPoints(new PointF(2642.71F, 229.43F), new PointF(2641.71F, 236.29F), new PointF(2641.95F, 232.83F));
    shape13.curveToPoints(new PointF(2644.08F, 222.81F), new PointF(2643.13F, 227.23F), new PointF(2643.53F, 225.01F));
    shape13.curveToPoints(new PointF(2704.12F, 146.69F), new PointF(2651.61F, 190.37F), new PointF(2673.25F, 160.4F));
    shape13.curveToPoints(new PointF(2724.28F, 140.09F), new PointF(2710.55F, 143.68F), new PointF(2717.41F, 141.87F));
    shape13.closeShape();
    shape13.miterLimit = 4.0F;
    shape13.setFillColor(darkColor);
    // shape14 is a single contour: shape0's fourth contour, traced backwards from (816.37,
    // 150.95), with both of its lineToPoint calls kept.
    StyledPath shape14 = new StyledPath();
    shape14.moveToPoint(new PointF(816.37F, 150.95F));
    shape14.curveToPoints(new PointF(867.05F, 148.39F), new PointF(832.92F, 147.15F), new PointF(850.27F, 144.25F));
    shape14.curveToPoints(new PointF(897.65F, 167.97F), new PointF(879.19F, 150.99F), new PointF(890.35F, 157.89F));
    shape14.curveToPoints(new PointF(902.45F, 176.17F), new PointF(899.32F, 170.67F), new PointF(900.89F, 173.4F));
    shape14.curveToPoints(new PointF(905.37F, 182.68F), new PointF(903.43F, 178.33F), new PointF(904.36F, 180.52F));
    shape14.curveToPoints(new PointF(907.89F, 190.87F), new PointF(906.32F, 185.37F), new PointF(907.08F, 188.12F));
    shape14.curveToPoints(new PointF(904.87F, 251.25F), new PointF(912.77F, 210.65F), new PointF(913.28F, 232.32F));
    shape14.curveToPoints(new PointF(848.71F, 287.17F), new PointF(895.71F, 272.99F), new PointF(872.75F, 289.36F));
    // This mirrors the lineToPoint in shape0's fourth contour. The curveToPoints above ends on (848.71, 287.17), and lineToPoint
    // returns to (848.55, 286.45), the point shape0 reached first.
    shape14.lineToPoint(new PointF(848.55F, 286.45F));
    shape14.curveToPoints(new PointF(840.77F, 277.15F), new PointF(844.21F, 285.91F), new PointF(838.49F, 282.23F));
    shape14.curveToPoints(new PointF(842.68F, 233.55F), new PointF(844.6F, 262.95F), new PointF(845.43F, 248.01F));
    shape14.curveToPoints(new PointF(829.67F, 212.96F), new PointF(840.45F, 225.8F), new PointF(837.92F, 216.28F));
    shape14.curveToPoints(new PointF(809.27F, 222.59F), new PointF(821.48F, 210.44F), new PointF(813.75F, 216.23F));
    shape14.curveToPoints(new PointF(794.31F, 277.28F), new PointF(797.87F, 238.29F), new PointF(794.75F, 258.32F));
    shape14.curveToPoints(new PointF(814.81F, 347.96F), new PointF(794.59F, 302.11F), new PointF(802.59F, 326.49F));
    shape14.curveToPoints(new PointF(830.81F, 342.8F), new PointF(820.15F, 346.27F), new PointF(825.37F, 344.19F));
    shape14.curveToPoints(new PointF(869.12F, 335.87F), new PointF(843.25F, 338.97F), new PointF(856.03F, 335.83F));
    shape14.curveToPoints(new PointF(876.41F, 338.03F), new PointF(871.56F, 336.52F), new PointF(874.01F, 337.21F));
    shape14.curveToPoints(new PointF(881.09F, 347.23F), new PointF(879.36F, 340.23F), new PointF(881.25F, 343.48F));
    // This mirrors shape0's lineToPoint(881.09, 347.23). Here curveToPoints ends on 881.09 and lineToPoint moves 0.8 right to
    // (881.89, 347.27).
    shape14.lineToPoint(new PointF(881.89F, 347.27F));
    shape14.curveToPoints(new PointF(871.72F, 391.76F), new PointF(883.43F, 362.71F), new PointF(880.2F, 378.67F));
    shape14.curveToPoints(new PointF(838.44F, 415.01F), new PointF(864.37F, 403.47F), new PointF(852.56F, 413.39F));
    shape14.curveToPoints(new PointF(802.51F, 406.89F), new PointF(825.95F, 416.04F), new PointF(813.76F, 411.88F));
    shape14.curveToPoints(new PointF(788.01F, 462.49F), new PointF(792.31F, 423.32F), new PointF(785.77F, 443.01F));
    shape14.curveToPoints(new PointF(801.25F, 489.41F), new PointF(789.79F, 472.43F), new PointF(793.63F, 482.49F));
    shape14.curveToPoints(new PointF(815.68F, 497.53F), new PointF(805.31F, 493.27F), new PointF(810.49F, 495.6F));
    shape14.curveToPoints(new PointF(834.68F, 498.73F), new PointF(821.95F, 498.53F), new PointF(828.31F, 499.67F));
    shape14.curveToPoints(new PointF(896.56F, 471.09F), new PointF(857.63F, 496.35F), new PointF(878.35F, 484.6F));
    shape14.curveToPoints(new PointF(971.72F, 377.92F), new PointF(928.39F, 446.49F), new PointF(955.04F, 414.64F));
    shape14.curveToPoints(new PointF(990.97F, 382.47F), new PointF(978.31F, 377.51F), new PointF(986.21F, 376.91F));
    shape14.curveToPoints(new PointF(993.84F, 407.65F), new PointF(997.05F, 389.36F), new PointF(995.71F, 399.39F));
    shape14.curveToPoints(new PointF(971.93F, 457.11F), new PointF(989.64F, 425.31F), new PointF(981.13F, 441.6F));
    shape14.curveToPoints(new PointF(859.83F, 561.07F), new PointF(944.8F, 500.84F), new PointF(906.91F, 539.21F));
    shape14.curveToPoints(new PointF(786.47F, 577.08F), new PointF(836.85F, 571.4F), new PointF(811.77F, 577.75F));
    shape14.curveToPoints(new PointF(726.57F, 558.57F), new PointF(765.31F, 577.05F), new PointF(743.69F, 571.35F));
    shape14.curveToPoints(new PointF(698.75F, 522.6F), new PointF(714.05F, 549.61F), new PointF(704.52F, 536.8F));
    shape14.curveToPoints(new PointF(696.25F, 515.73F), new PointF(697.83F, 520.33F), new PointF(697.03F, 518.03F));
    shape14.curveToPoints(new PointF(693.23F, 468.23F), new PointF(690.87F, 500.51F), new PointF(690.44F, 484.03F));
    shape14.curveToPoints(new PointF(756.07F, 378.89F), new PointF(700.77F, 431.29F), new PointF(726.03F, 400.48F));
    shape14.curveToPoints(new PointF(724.96F, 337.51F), new PointF(742.33F, 368.07F), new PointF(731.88F, 353.49F));
    shape14.curveToPoints(new PointF(716.13F, 274.95F), new PointF(716.93F, 317.81F), new PointF(713.39F, 296.11F));
    shape14.curveToPoints(new PointF(742.29F, 206.11F), new PointF(718.93F, 250.31F), new PointF(728.15F, 226.44F));
    shape14.curveToPoints(new PointF(816.37F, 150.95F), new PointF(759.8F, 180.12F), new PointF(785.95F, 159.37F));
    shape14.closeShape();
    shape14.miterLimit = 4.0F;
    shape14.setFillColor(darkColor);
    StyledPath shape15 = new StyledPath();
    shape15.moveToPoint(new PointF(1762.49F, 175.73F));
    shape15.curveToPoints(new PointF(1823.88F, 175.96F), new PointF(1782.91F, 173.97F), new PointF(1803.51F, 173.2F));
    shape15.curveToPoints(new PointF(1898.69F, 206.64F), new PointF(1850.88F, 179.28F), new PointF(1878.03F, 188.41F));
    shape15.curveToPoints(new PointF(1919.75F, 232.23F), new PointF(1906.91F, 214.09F), new PointF(1914.2F, 222.59F));
    shape15.curveToPoints(new PointF(1923.95F, 240.0F), new PointF(1921.23F, 234.76F), new PointF(1922.57F, 237.39F));
    shape15.curveToPoints(new PointF(1935.88F, 307.8F), new PointF(1933.81F, 261.0F), new PointF(1938.79F, 284.64F));
    shape15.curveToPoints(new PointF(1913.44F, 381.45F), new PointF(1933.25F, 333.52F), new PointF(1924.57F, 358.27F));
    shape15.curveToPoints(new PointF(1881.83F, 433.69F), new PointF(1904.53F, 399.79F), new PointF(1894.08F, 417.4F));
    shape15.curveToPoints(new PointF(1963.76F, 489.56F), new PointF(1913.64F, 443.95F), new PointF(1944.19F, 461.84F));
    shape15.curveToPoints(new PointF(1980.24F, 524.79F), new PointF(1971.21F, 500.25F), new PointF(1976.81F, 512.2F));
    shape15.curveToPoints(new PointF(1982.75F, 573.24F), new PointF(1984.01F, 540.61F), new PointF(1984.57F, 557.11F));
    shape15.curveToPoints(new PointF(1951.99F, 634.59F), new PointF(1979.57F, 596.33F), new PointF(1968.77F, 618.36F));
    shape15.curveToPoints(new PointF(1880.21F, 672.15F), new PointF(1932.37F, 653.83F), new PointF(1906.53F, 665.37F));
    shape15.curveToPoints(new PointF(1804.16F, 678.52F), new PointF(1855.45F, 678.43F), new PointF(1829.63F, 681.36F));
    shape15.curveToPoints(new PointF(1717.56F, 655.25F), new PointF(1774.24F, 675.63F), new PointF(1745.43F, 666.13F));
    shape15.curveToPoints(new PointF(1699.65F, 648.2F), new PointF(1711.53F, 653.03F), new PointF(1705.81F, 650.04F));
    shape15.curveToPoints(new PointF(1674.05F, 675.43F), new PointF(1691.75F, 657.84F), new PointF(1683.16F, 666.92F));
    shape15.curveToPoints(new PointF(1644.07F, 689.77F), new PointF(1665.79F, 682.97F), new PointF(1655.6F, 689.51F));
    shape15.curveToPoints(new PointF(1622.17F, 680.36F), new PointF(1635.99F, 689.09F), new PointF(1628.57F, 685.13F));
    shape15.curveToPoints(new PointF(1600.27F, 651.65F), new PointF(1612.65F, 672.79F), new PointF(1605.17F, 662.76F));
    shape15.curveToPoints(new PointF(1593.25F, 621.55F), new PointF(1596.16F, 642.16F), new PointF(1593.33F, 631.96F));
    shape15.curveToPoints(new PointF(1620.23F, 594.88F), new PointF(1595.25F, 607.71F), new PointF(1608.4F, 599.76F));
    shape15.curveToPoints(new PointF(1642.8F, 586.8F), new PointF(1627.56F, 591.68F), new PointF(1635.12F, 589.01F));
    shape15.curveToPoints(new PointF(1657.23F, 582.51F), new PointF(1647.55F, 585.2F), new PointF(1652.48F, 584.16F));
    shape15.curveToPoints(new PointF(1661.85F, 581.2F), new PointF(1658.75F, 582.07F), new PointF(1660.29F, 581.63F));
    shape15.curveToPoints(new PointF(1662.41F, 578.37F), new PointF(1661.99F, 580.49F), new PointF(1662.27F, 579.08F));
    shape15.curveToPoints(new PointF(1666.77F, 561.43F), new PointF(1664.11F, 572.8F), new PointF(1665.32F, 567.08F));
    shape15.curveToPoints(new PointF(1681.19F, 477.09F), new PointF(1672.96F, 533.57F), new PointF(1677.63F, 505.4F));
    shape15.curveToPoints(new PointF(1688.25F, 406.75F), new PointF(1684.33F, 453.73F), new PointF(1686.21F, 430.21F));
    shape15.curveToPoints(new PointF(1690.53F, 353.37F), new PointF(1689.01F, 388.96F), new PointF(1690.63F, 371.17F));
    shape15.curveToPoints(new PointF(1690.95F, 294.79F), new PointF(1691.79F, 333.92F), new PointF(1691.36F, 314.29F));
    shape15.curveToPoints(new PointF(1617.65F, 328.23F), new PointF(1665.36F, 303.05F), new PointF(1640.0F, 313.03F));
    shape15.curveToPoints(new PointF(1572.04F, 380.01F), new PointF(1598.41F, 341.2F), new PointF(1581.49F, 358.56F));
    shape15.curveToPoints(new PointF(1566.67F, 393.33F), new PointF(1569.85F, 384.28F), new PointF(1568.85F, 389.09F));
    shape15.curveToPoints(new PointF(1542.13F, 398.95F), new PointF(1559.61F, 398.11F), new PointF(1550.57F, 400.41F));
    shape15.curveToPoints(new PointF(1524.29F, 385.09F), new PointF(1534.49F, 397.28F), new PointF(1528.04F, 391.84F));
    shape15.curveToPoints(new PointF(1516.11F, 352.0F), new PointF(1518.4F, 375.15F), new PointF(1516.39F, 363.41F));
    shape15.curveToPoints(new PointF(1516.2F, 346.64F), new PointF(1516.15F, 350.21F), new PointF(1516.15F, 348.43F));
    shape15.curveToPoints(new PointF(1547.72F, 273.19F), new PointF(1516.85F, 319.2F), new PointF(1530.52F, 293.88F));
    shape15.curveToPoints(new PointF(1618.77F, 217.48F), new PointF(1567.24F, 249.97F), new PointF(1592.17F, 231.81F));
    shape15.curveToPoints(new PointF(1646.89F, 204.2F), new PointF(1627.91F, 212.57F), new PointF(1637.33F, 208.23F));
    shape15.curveToPoints(new PointF(1653.55F, 201.53F), new PointF(1649.07F, 203.24F), new PointF(1651.29F, 202.37F));
    shape15.curveToPoints(new PointF(1676.2F, 193.44F), new PointF(1660.99F, 198.56F), new PointF(1668.55F, 195.84F));
    shape15.curveToPoints(new PointF(1700.12F, 186.75F), new PointF(1684.07F, 190.85F), new PointF(1692.05F, 188.63F));
    shape15.curveToPoints(new PointF(1740.03F, 178.73F), new PointF(1713.17F, 182.95F), new PointF(1726.69F, 181.2F));
    shape15.curveToPoints(new PointF(1762.49F, 175.73F), new PointF(1747.44F, 177.23F), new PointF(1755.0F, 176.72F));
    shape15.closeShape();
    shape15.moveToPoint(new PointF(1766.87F, 280.81F));
    shape15.curveToPoints(new PointF(1766.8F, 293.43F), new PointF(1766.93F, 285.01F), new PointF(1766.96F, 289.23F));
    shape15.curveToPoints(new PointF(1766.88F, 302.21F), new PointF(1766.87F, 296.36F), new PointF(1767.01F, 299.29F));
    shape15.curveToPoints(new PointF(1766.91F, 314.99F), new PointF(1766.95F, 306.47F), new PointF(1766.91F, 310.73F));
    shape15.curveToPoints(new PointF(1766.73F, 321.49F), new PointF(1766.81F, 317.16F), new PointF(1766.75F, 319.32F));
    shape15.curveToPoints(new PointF(1766.43F, 337.32F), new PointF(1766.41F, 326.76F), new PointF(1767.25F, 332.05F));
    shape15.curveToPoints(new PointF(1761.77F, 436.57F), new PointF(1766.11F, 370.44F), new PointF(1764.83F, 403.59F));
    shape15.curveToPoints(new PointF(1820.61F, 426.17F), new PointF(1780.75F, 430.17F), new PointF(1800.79F, 427.93F));
    shape15.curveToPoints(new PointF(1829.44F, 400.25F), new PointF(1824.08F, 417.72F), new PointF(1826.88F, 409.01F));
    shape15.curveToPoints(new PointF(1836.68F, 358.55F), new PointF(1833.03F, 386.6F), new PointF(1835.67F, 372.64F));
    shape15.curveToPoints(new PointF(1833.56F, 318.57F), new PointF(1837.12F, 345.19F), new PointF(1837.72F, 331.47F));
    shape15.curveToPoints(new PointF(1813.25F, 291.21F), new PointF(1830.2F, 307.49F), new PointF(1823.33F, 297.21F));
    shape15.curveToPoints(new PointF(1766.87F, 280.81F), new PointF(1799.41F, 282.84F), new PointF(1782.75F, 280.89F));
    shape15.closeShape();
    shape15.moveToPoint(new PointF(1755.92F, 485.68F));
    shape15.curveToPoints(new PointF(1729.12F, 584.27F), new PointF(1752.68F, 519.73F), new PointF(1743.72F, 553.31F));
    shape15.curveToPoints(new PointF(1735.83F, 585.48F), new PointF(1731.32F, 584.67F), new PointF(1733.59F, 585.04F));
    shape15.curveToPoints(new PointF(1782.47F, 592.17F), new PointF(1751.37F, 587.64F), new PointF(1766.89F, 590.16F));
    shape15.curveToPoints(new PointF(1804.57F, 594.32F), new PointF(1789.85F, 592.71F), new PointF(1797.15F, 594.24F));
    // This is shape8's c seen from the other direction: b ends on (1804.57, 594.32) and lineToPoint moves to
    // (1804.76, 595.03).
    shape15.lineToPoint(new PointF(1804.76F, 595.03F));
    shape15.curveToPoints(new PointF(1821.12F, 596.23F), new PointF(1810.21F, 595.13F), new PointF(1815.71F, 595.37F));
    shape15.curveToPoints(new PointF(1868.08F, 594.85F), new PointF(1836.73F, 596.69F), new PointF(1852.71F, 598.4F));
    shape15.curveToPoints(new PointF(1882.51F, 585.29F), new PointF(1873.41F, 592.63F), new PointF(1878.84F, 589.95F));
    shape15.curveToPoints(new PointF(1887.01F, 558.59F), new PointF(1888.69F, 578.03F), new PointF(1890.05F, 567.49F));
    shape15.curveToPoints(new PointF(1874.07F, 535.35F), new PointF(1884.76F, 549.88F), new PointF(1880.12F, 541.93F));
    shape15.curveToPoints(new PointF(1830.03F, 507.64F), new PointF(1862.15F, 522.37F), new PointF(1846.0F, 514.43F));
    shape15.curveToPoints(new PointF(1755.92F, 485.68F), new PointF(1806.05F, 498.16F), new PointF(1781.13F, 490.97F));
    shape15.closeShape();
    shape15.miterLimit = 4.0F;
    shape15.setFillColor(darkColor);
    StyledPath shape16 = new StyledPath();
    shape16.moveToPoint(new PointF(2429.51F, 194.87F));
    shape16.curveToPoints(new PointF(2454.45F, 193.41F), new PointF(2437.69F, 193.48F), new PointF(2446.13F, 192.37F));
    shape16.curveToPoints(new PointF(2469.13F, 196.19F), new PointF(2459.43F, 193.79F), new PointF(2464.33F, 194.77F));
    shape16.curveToPoints(new PointF(2499.87F, 226.81F), new PointF(2483.67F, 200.64F), new PointF(2494.81F, 212.69F));
    shape16.curveToPoints(new PointF(2505.57F, 258.71F), new PointF(2503.57F, 237.04F), new PointF(2505.16F, 247.88F));
    shape16.curveToPoints(new PointF(2497.28F, 294.91F), new PointF(2505.49F, 271.17F), new PointF(2503.39F, 283.89F));
    shape16.curveToPoints(new PointF(2450.47F, 324.36F), new PointF(2488.37F, 312.16F), new PointF(2470.0F, 324.11F));
    shape16.curveToPoints(new PointF(2439.07F, 318.72F), new PointF(2446.16F, 323.6F), new PointF(2442.13F, 321.91F));
    shape16.curveToPoints(new PointF(2442.6F, 281.21F), new PointF(2441.59F, 306.43F), new PointF(2444.49F, 293.83F));
    shape16.curveToPoints(new PointF(2433.36F, 257.35F), new PointF(2441.47F, 272.76F), new PointF(2439.65F, 263.56F));
    shape16.curveToPoints(new PointF(2414.29F, 259.59F), new PointF(2427.81F, 252.12F), new PointF(2419.08F, 254.59F));
    shape16.curveToPoints(new PointF(2398.17F, 296.13F), new PointF(2404.59F, 269.24F), new PointF(2400.51F, 283.01F));
    shape16.curveToPoints(new PointF(2411.76F, 373.45F), new PointF(2393.47F, 322.56F), new PointF(2400.08F, 349.69F));
    shape16.curveToPoints(new PointF(2415.69F, 380.8F), new PointF(2413.15F, 375.85F), new PointF(2414.4F, 378.33F));
    shape16.curveToPoints(new PointF(2438.65F, 373.31F), new PointF(2423.12F, 377.68F), new PointF(2430.87F, 375.4F));
    shape16.curveToPoints(new PointF(2462.51F, 369.24F), new PointF(2446.47F, 371.36F), new PointF(2454.4F, 369.24F));
    shape16.curveToPoints(new PointF(2477.24F, 377.47F), new PointF(2468.27F, 369.35F), new PointF(2475.84F, 370.75F));
    shape16.curveToPoints(new PointF(2456.27F, 434.99F), new PointF(2481.47F, 398.48F), new PointF(2472.93F, 421.56F));
    shape16.curveToPoints(new PointF(2428.15F, 442.72F), new PointF(2448.39F, 441.19F), new PointF(2438.11F, 444.25F));
    shape16.curveToPoints(new PointF(2404.11F, 435.41F), new PointF(2419.79F, 441.51F), new PointF(2411.85F, 438.61F));
    shape16.curveToPoints(new PointF(2390.35F, 475.93F), new PointF(2396.51F, 447.61F), new PointF(2391.59F, 461.59F));
    shape16.curveToPoints(new PointF(2414.4F, 518.8F), new PointF(2388.91F, 493.11F), new PointF(2397.13F, 512.81F));
    shape16.curveToPoints(new PointF(2419.92F, 520.33F), new PointF(2416.17F, 519.28F), new PointF(2418.07F, 519.79F));
    shape16.curveToPoints(new PointF(2449.65F, 517.6F), new PointF(2429.88F, 521.47F), new PointF(2440.08F, 520.72F));
    shape16.curveToPoints(new PointF(2457.44F, 514.83F), new PointF(2452.2F, 516.61F), new PointF(2454.83F, 515.76F));
    shape16.curveToPoints(new PointF(2512.09F, 477.35F), new PointF(2478.04F, 506.36F), new PointF(2496.2F, 492.79F));
    shape16.curveToPoints(new PointF(2561.43F, 408.51F), new PointF(2532.37F, 457.56F), new PointF(2549.91F, 434.52F));
    shape16.curveToPoints(new PointF(2578.11F, 411.28F), new PointF(2567.0F, 408.33F), new PointF(2573.55F, 407.16F));
    shape16.curveToPoints(new PointF(2583.36F, 429.29F), new PointF(2583.44F, 415.49F), new PointF(2584.07F, 422.99F));
    shape16.curveToPoints(new PointF(2571.35F, 464.57F), new PointF(2581.76F, 441.72F), new PointF(2576.75F, 453.37F));
    shape16.curveToPoints(new PointF(2517.32F, 537.27F), new PointF(2557.8F, 491.73F), new PointF(2539.13F, 516.21F));
    shape16.curveToPoints(new PointF(2426.55F, 589.32F), new PointF(2491.88F, 561.52F), new PointF(2461.05F, 581.17F));
    shape16.curveToPoints(new PointF(2345.68F, 583.71F), new PointF(2400.01F, 595.81F), new PointF(2370.63F, 596.0F));
    shape16.curveToPoints(new PointF(2308.11F, 543.87F), new PointF(2328.83F, 575.57F), new PointF(2315.29F, 561.12F));
    shape16.curveToPoints(new PointF(2302.43F, 525.48F), new PointF(2305.56F, 537.95F), new PointF(2303.99F, 531.69F));
    shape16.curveToPoints(new PointF(2305.36F, 481.51F), new PointF(2299.55F, 510.84F), new PointF(2301.16F, 495.72F));
    shape16.curveToPoints(new PointF(2361.16F, 409.19F), new PointF(2314.83F, 451.77F), new PointF(2336.04F, 427.08F));
    shape16.curveToPoints(new PointF(2325.36F, 347.96F), new PointF(2341.91F, 394.4F), new PointF(2329.72F, 371.61F));
    shape16.curveToPoints(new PointF(2324.09F, 310.91F), new PointF(2322.81F, 335.8F), new PointF(2322.47F, 323.21F));
    shape16.curveToPoints(new PointF(2325.29F, 302.84F), new PointF(2324.45F, 308.21F), new PointF(2324.84F, 305.52F));
    shape16.curveToPoints(new PointF(2393.45F, 206.85F), new PointF(2333.15F, 263.23F), new PointF(2357.81F, 226.51F));
    shape16.curveToPoints(new PointF(2399.89F, 203.63F), new PointF(2395.57F, 205.77F), new PointF(2397.75F, 204.73F));
    shape16.curveToPoints(new PointF(2408.31F, 200.17F), new PointF(2402.68F, 202.45F), new PointF(2405.47F, 201.27F));
    shape16.curveToPoints(new PointF(2429.51F, 194.87F), new PointF(2415.17F, 197.73F), new PointF(2422.23F, 195.69F));
    shape16.closeShape();
    shape16.miterLimit = 4.0F;
    shape16.setFillColor(darkColor);
    StyledPath shape17 = new StyledPath();
    shape17.moveToPoint(new PointF(2125.57F, 222.69F));
    shape17.curveToPoints(new PointF(2150.83F, 217.12F), new PointF(2133.16F, 218.6F), new PointF(2142.09F, 214.83F));
    shape17.curveToPoints(new PointF(2158.99F, 235.79F), new PointF(2157.27F, 220.84F), new PointF(2156.97F, 229.45F));
    shape17.curveToPoints(new PointF(2159.6F, 240.77F), new PointF(2159.17F, 237.44F), new PointF(2159.37F, 239.11F));
    shape17.curveToPoints(new PointF(2254.87F, 258.45F), new PointF(2191.93F, 237.68F), new PointF(2227.09F, 239.85F));
    shape17.curveToPoints(new PointF(2298.88F, 330.45F), new PointF(2279.43F, 274.39F), new PointF(2293.83F, 302.2F));
    shape17.curveToPoints(new PointF(2289.43F, 425.2F), new PointF(2305.15F, 362.08F), new PointF(2301.21F, 395.29F));
    shape17.curveToPoints(new PointF(2203.41F, 527.41F), new PointF(2272.84F, 467.33F), new PointF(2242.21F, 503.97F));
    shape17.curveToPoints(new PointF(2158.13F, 546.17F), new PointF(2189.37F, 535.97F), new PointF(2173.96F, 541.92F));
    shape17.curveToPoints(new PointF(2133.63F, 618.93F), new PointF(2154.19F, 571.55F), new PointF(2146.57F, 596.64F));
    shape17.curveToPoints(new PointF(2084.76F, 664.77F), new PointF(2122.23F, 638.48F), new PointF(2105.53F, 655.37F));
    shape17.curveToPoints(new PointF(2033.49F, 673.41F), new PointF(2068.81F, 671.91F), new PointF(2050.93F, 675.83F));
    shape17.curveToPoints(new PointF(1998.91F, 647.76F), new PointF(2018.75F, 670.93F), new PointF(2005.19F, 661.49F));
    shape17.curveToPoints(new PointF(1994.71F, 619.47F), new PointF(1994.88F, 638.99F), new PointF(1992.48F, 629.07F));
    shape17.curveToPoints(new PointF(2022.03F, 588.39F), new PointF(1997.4F, 605.19F), new PointF(2007.97F, 592.59F));
    shape17.curveToPoints(new PointF(2050.6F, 601.83F), new PointF(2030.47F, 594.71F), new PointF(2039.85F, 600.76F));
    shape17.curveToPoints(new PointF(2066.99F, 593.53F), new PointF(2057.13F, 602.37F), new PointF(2063.33F, 598.83F));
    shape17.curveToPoints(new PointF(2077.89F, 565.23F), new PointF(2072.87F, 585.17F), new PointF(2075.69F, 575.09F));
    shape17.curveToPoints(new PointF(2084.11F, 522.92F), new PointF(2081.01F, 551.29F), new PointF(2082.55F, 537.08F));
    shape17.curveToPoints(new PointF(2085.41F, 508.12F), new PointF(2084.59F, 517.99F), new PointF(2084.57F, 513.01F));
    shape17.curveToPoints(new PointF(2089.35F, 452.07F), new PointF(2086.68F, 489.43F), new PointF(2088.19F, 470.76F));
    shape17.curveToPoints(new PointF(2089.43F, 449.45F), new PointF(2089.36F, 451.41F), new PointF(2089.41F, 450.11F));
    shape17.curveToPoints(new PointF(2095.48F, 341.39F), new PointF(2091.63F, 413.44F), new PointF(2093.61F, 377.43F));
    shape17.curveToPoints(new PointF(2095.93F, 328.59F), new PointF(2095.47F, 337.11F), new PointF(2096.72F, 332.85F));
    shape17.curveToPoints(new PointF(2032.17F, 371.25F), new PointF(2072.23F, 338.35F), new PointF(2048.61F, 351.08F));
    shape17.curveToPoints(new PointF(2011.84F, 364.2F), new PointF(2024.72F, 372.57F), new PointF(2016.87F, 369.83F));
    shape17.curveToPoints(new PointF(2003.83F, 341.35F), new PointF(2005.79F, 358.25F), new PointF(2004.35F, 349.45F));
    shape17.curveToPoints(new PointF(2033.8F, 291.24F), new PointF(2005.88F, 321.13F), new PointF(2019.03F, 304.27F));
    shape17.curveToPoints(new PointF(2067.99F, 267.73F), new PointF(2044.12F, 281.97F), new PointF(2055.83F, 274.36F));
    shape17.curveToPoints(new PointF(2074.99F, 264.29F), new PointF(2070.31F, 266.59F), new PointF(2072.64F, 265.44F));
    shape17.curveToPoints(new PointF(2084.03F, 260.12F), new PointF(2077.95F, 262.81F), new PointF(2080.99F, 261.48F));
    shape17.curveToPoints(new PointF(2097.47F, 254.8F), new PointF(2088.44F, 258.2F), new PointF(2092.91F, 256.4F));
    shape17.curveToPoints(new PointF(2102.72F, 252.92F), new PointF(2099.2F, 254.13F), new PointF(2100.91F, 253.53F));
    shape17.curveToPoints(new PointF(2125.57F, 222.69F), new PointF(2104.21F, 239.57F), new PointF(2114.63F, 229.36F));
    shape17.closeShape();
    shape17.moveToPoint(new PointF(2159.37F, 317.93F));
    shape17.curveToPoints(new PointF(2163.05F, 482.16F), new PointF(2162.16F, 372.61F), new PointF(2163.64F, 427.39F));
    shape17.curveToPoints(new PointF(2210.12F, 453.91F), new PointF(2182.25F, 481.15F), new PointF(2199.65F, 469.72F));
    shape17.curveToPoints(new PointF(2226.72F, 373.41F), new PointF(2226.16F, 430.57F), new PointF(2229.64F, 401.0F));
    shape17.curveToPoints(new PointF(2225.2F, 365.53F), new PointF(2226.04F, 370.81F), new PointF(2225.72F, 368.15F));
    shape17.curveToPoints(new PointF(2215.53F, 341.91F), new PointF(2223.09F, 357.27F), new PointF(2220.6F, 348.88F));
    shape17.curveToPoints(new PointF(2179.89F, 320.13F), new PointF(2207.53F, 329.85F), new PointF(2193.85F, 322.67F));
    shape17.curveToPoints(new PointF(2159.37F, 317.93F), new PointF(2173.12F, 318.87F), new PointF(2166.24F, 318.19F));
    shape17.closeShape();
    shape17.miterLimit = 4.0F;
    shape17.setFillColor(darkColor);
    StyledPath shape18 = new StyledPath();
    shape18.moveToPoint(new PointF(2940.03F, 397.41F));
    shape18.curveToPoints(new PointF(2980.01F, 387.13F), new PointF(2952.69F, 391.89F), new PointF(2966.2F, 388.12F));
    shape18.curveToPoints(new PointF(2998.87F, 389.49F), new PointF(2986.32F, 387.01F), new PointF(2993.01F, 386.61F));
    shape18.curveToPoints(new PointF(3007.91F, 397.53F), new PointF(3002.75F, 390.97F), new PointF(3005.41F, 394.35F));
    shape18.curveToPoints(new PointF(3010.99F, 406.45F), new PointF(3009.05F, 400.45F), new PointF(3009.96F, 403.47F));
    shape18.curveToPoints(new PointF(2994.13F, 472.75F), new PointF(3014.92F, 429.65F), new PointF(3007.61F, 453.81F));
    shape18.curveToPoints(new PointF(2949.2F, 502.6F), new PointF(2983.56F, 487.75F), new PointF(2967.61F, 499.73F));
    shape18.curveToPoints(new PointF(2902.83F, 496.43F), new PointF(2933.6F, 505.41F), new PointF(2917.13F, 503.27F));
    shape18.curveToPoints(new PointF(2878.85F, 474.53F), new PointF(2892.99F, 491.64F), new PointF(2883.87F, 484.45F));
    shape18.curveToPoints(new PointF(2876.04F, 457.35F), new PointF(2876.27F, 469.25F), new PointF(2874.65F, 463.17F));
    shape18.curveToPoints(new PointF(2893.48F, 428.19F), new PointF(2877.91F, 445.8F), new PointF(2885.63F, 436.39F));
    shape18.curveToPoints(new PointF(2940.03F, 397.41F), new PointF(2906.84F, 415.08F), new PointF(2922.91F, 404.89F));
    shape18.closeShape();
    shape18.miterLimit = 4.0F;
    shape18.setFillColor(darkColor);
    setPaths(shape0, shape1, shape3, shape4, shape5, shape6, shape7, shape8, shape9, shape10, shape11, shape12, shape13, shape14, shape15, shape16, shape17, shape18);
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    drawAllPaths(canvas);
  }
}
