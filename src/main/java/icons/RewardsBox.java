/*
 * Draws a gift box with a ribbon bow in a 512-unit design space, built from eleven StyledPaths in
 * five fixed colours. Every filled path is registered through SetFill, which keeps a map from each
 * PaintColor to the paths painted with it. That map lets dynamicImageButtonImageSetColor change
 * all the colours in place and push them back to their paths. Drawing is left to the inherited
 * drawAllPaths, working on the paths handed to setPaths at the end of the constructor.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.PointF;

import controls.DynamicImageButton;

import gr.dalleno.paintcodeandroidlib.PathDrawable;
import gr.dalleno.paintcodeandroidlib.PaintColor;
import gr.dalleno.paintcodeandroidlib.RectWithSize;
import gr.dalleno.paintcodeandroidlib.StyledPath;

import java.util.ArrayList;
import java.util.HashMap;

public class RewardsBox extends PathDrawable implements DynamicImageButton.ColorableDrawable {

    /**
     * Colours are given as red, green, blue and alpha floats, all fully opaque here; each field is
     * one shared instance, so changing it affects every path registered under it.
     */
    private final PaintColor  ribbonSideColor = PaintColor.fromFloats(0.997f, 0.835f, 0.275f, 1);
    private final PaintColor  ribbonShadowColor = PaintColor.fromFloats(0.913f, 0.502f, 0.115f, 1);

    private final PaintColor  boxColor = PaintColor.fromFloats(0.948f, 0.163f, 0.235f, 1);
    private final PaintColor  boxShadowColor = PaintColor.fromFloats(0.815f, 0.091f, 0.166f, 1);

    private final PaintColor  ribbonTopColor = PaintColor.fromFloats(0.945f, 0.679f, 0.187f, 1);

    /**
     * Groups paths by the PaintColor object they were filled with; the five colour fields have
     * distinct values, so it ends up with five keys.
     */
    private final HashMap<PaintColor, ArrayList<StyledPath>> pathsToColor = new HashMap<>();

    /**
     * Must be used instead of a plain setFillColor for any path that should follow later colour
     * changes, because only paths added here are revisited by dynamicImageButtonImageSetColor.
     */
    private void SetFill(StyledPath path, PaintColor color) {

        path.setFillColor(color);

        // The first path for a colour creates its list. Later ones append, so ribbonSideColor ends
        // up with four paths: centerSide, rightBig, leftBig and centerTopBoxEnd.
        ArrayList<StyledPath> paths = pathsToColor.get(color);
        if(paths == null) {
            paths = new ArrayList<>();
            pathsToColor.put(color, paths);
        }

        paths.add(path);
    }

    public RewardsBox() {
        super(512, 512);

        StyledPath body = new StyledPath();
        // The box body is a rectangle from (34.75, 228) to (477.25, 495) with corners rounded by
        // about 8.08 units: 42.84 - 34.75 = 8.09.
        body.moveToPoint(new PointF(469.16f,228));
        body.lineToPoint(new PointF(42.84f,228));
        body.curveToPoints(new PointF(34.75f,236.08f), new PointF(38.37f,228), new PointF(34.75f,231.62f));
        body.lineToPoint(new PointF(34.75f,486.92f));
        body.curveToPoints(new PointF(42.84f,495), new PointF(34.75f,491.38f), new PointF(38.37f,495));
        body.lineToPoint(new PointF(469.16f,495));
        body.curveToPoints(new PointF(477.25f,486.92f), new PointF(473.63f,495), new PointF(477.25f,491.38f));
        body.lineToPoint(new PointF(477.25f,236.08f));
        body.curveToPoints(new PointF( 469.16f,228), new PointF(477.25f,231.62f),new PointF(473.63f,228));
        body.closeShape();
        // Every traced path sets alpha to 4 before it is registered; only centerTopBoxEnd, built
        // with fromRect, leaves alpha as it is.
        body.alpha = 4;

        SetFill(body, this.boxColor);

        StyledPath bodyShadow = new StyledPath();
        // Follows the body's top edge but is cut off flat at y 268.42, covering only a 40.42-unit
        // band at the top of the body in the darker box colour.
        bodyShadow.moveToPoint(new PointF(469.16f,228));
        bodyShadow.lineToPoint(new PointF(42.84f,228));
        bodyShadow.curveToPoints(new PointF(34.75f,236.08f), new PointF(38.37f,228), new PointF(34.75f,231.62f));
        bodyShadow.lineToPoint(new PointF(34.75f,268.42f));
        bodyShadow.lineToPoint(new PointF(477.25f,268.42f));
        bodyShadow.lineToPoint(new PointF(477.25f,236.08f));
        bodyShadow.curveToPoints(new PointF( 469.16f,228), new PointF(477.25f,231.62f),new PointF(473.63f,228));
        bodyShadow.closeShape();
        bodyShadow.alpha = 4;
        SetFill(bodyShadow, this.boxShadowColor);

        StyledPath centerSide = new StyledPath();
        // The vertical ribbon strip runs from x 206.62 to 305.38, centred on x 256, and spans the
        // full body height from 228 to 495.
        centerSide.moveToPoint(new PointF(297.3f,228.0f));
        centerSide.lineToPoint(new PointF(214.7f, 228.0f));
        centerSide.curveToPoints(new PointF(206.62f,236.08f), new PointF(210.24f,228.0f), new PointF(206.62f, 231.62f));
        centerSide.lineToPoint(new PointF(206.62f, 486.92f));
        centerSide.curveToPoints(new PointF(214.7f,495.0f), new PointF(206.62f, 491.38f), new PointF(210.24f, 495.0f));
        centerSide.lineToPoint(new PointF(297.3f,495.0f));
        centerSide.curveToPoints(new PointF(305.38f,486.92f), new PointF(301.76f, 495.0f), new PointF(305.38f, 491.38f));
        centerSide.lineToPoint(new PointF(305.38f,236.08f));
        centerSide.curveToPoints(new PointF( 297.3f,228.0f), new PointF(305.38f,231.62f),new PointF(301.76f,228.0f));
        centerSide.closeShape();
        centerSide.alpha = 4;

        SetFill(centerSide, this.ribbonSideColor);

        StyledPath centerTop = new StyledPath();
        // Same outline as centerSide but stopped at y 268.25, giving the strip a lighter top band
        // that roughly matches bodyShadow's band.
        centerTop.moveToPoint(new PointF(297.3f,228.0f));
        centerTop.lineToPoint(new PointF(214.7f, 228.0f));
        centerTop.curveToPoints(new PointF(206.62f,236.08f), new PointF(210.24f,228.0f), new PointF(206.62f, 231.62f));
        centerTop.lineToPoint(new PointF(206.62f, 268.25f));
        centerTop.lineToPoint(new PointF(305.38f,268.25f));
        centerTop.lineToPoint(new PointF(305.38f,236.08f));
        centerTop.curveToPoints(new PointF( 297.3f,228.0f), new PointF(305.38f,231.62f),new PointF(301.76f,228.0f));
        centerTop.closeShape();
        centerTop.alpha = 4;


        SetFill(centerTop, this.ribbonTopColor);

        StyledPath rightBig = new StyledPath();
        // The right bow loop; leftBig mirrors it about x 256, so matching x values add up to 512,
        // for example 453.41 and 58.59, or 283.86 and 228.14.
        rightBig.moveToPoint(new PointF(453.41f,78.66f));
        rightBig.curveToPoints(new PointF(419.96f,24.68f), new PointF(445.49f,58.0f), new PointF(432.98f,37.82f));
        rightBig.curveToPoints(new PointF( 401.42f,17.57f), new PointF(415.18f,19.86f),new PointF(408.74f,17.41f));
        rightBig.curveToPoints(new PointF( 283.86f,108.11f), new PointF(377.15f,18.14f),new PointF(337.59f,48.6f));
        rightBig.curveToPoints(new PointF( 281.78f,113.53f), new PointF(282.52f,109.6f),new PointF(281.78f,111.53f));
        rightBig.lineToPoint(new PointF(281.78f,156.29f));
        rightBig.curveToPoints(new PointF(289.86f,164.38f), new PointF(281.78f,160.76f),new PointF(285.39f,164.38f));
        rightBig.lineToPoint(new PointF(414.21f,164.38f));
        rightBig.curveToPoints(new PointF(458.07f,139.59f), new PointF(441.92f,164.38f), new PointF(453.36f,150.9f));
        rightBig.curveToPoints(new PointF( 453.41f,78.66f), new PointF(464.36f,124.51f), new PointF(462.7f,102.87f));
        rightBig.closeShape();
        rightBig.alpha = 4;
        SetFill(rightBig, this.ribbonSideColor);

        StyledPath rightBigShadow = new StyledPath();
        // The darker inner part of the right loop shares its bottom edge at y 164.38 with rightBig
        // and mirrors leftBigShadow: 458.04 + 53.96 = 512.
        rightBigShadow.moveToPoint(new PointF(458.04f,92.75f));
        rightBigShadow.curveToPoints(new PointF(456.98f,90.41f), new PointF(457.81f,91.92f), new PointF(457.46f, 91.13f));
        rightBigShadow.curveToPoints(new PointF(398.42f,87.9f), new PointF(444.78f,71.95f), new PointF(418.4f, 78.86f));
        rightBigShadow.curveToPoints(new PointF(315.42f,151.89f), new PointF(340.38f,114.17f), new PointF(316.42f, 150.36f));
        rightBigShadow.curveToPoints(new PointF(315.1f,160.15f), new PointF(313.81f,154.38f), new PointF(313.68f, 157.55f));
        rightBigShadow.curveToPoints(new PointF(322.2f,164.38f), new PointF(316.51f,162.76f), new PointF(319.24f, 164.38f));
        rightBigShadow.lineToPoint(new PointF(414.21f,164.38f));
        rightBigShadow.curveToPoints(new PointF(453.08f,148.29f), new PointF(431.85f,164.38f), new PointF(444.92f, 158.97f));
        rightBigShadow.curveToPoints(new PointF(458.04f,92.75f), new PointF(462.77f,135.61f), new PointF(464.48f,116.4f));
        rightBigShadow.closeShape();
        rightBigShadow.alpha = 4;
        SetFill(rightBigShadow, this.ribbonShadowColor);

        StyledPath leftBig = new StyledPath();
        // Traced in the mirrored direction of rightBig, starting at the inner tip (228.14, 108.11)
        // and sweeping out to the left.
        leftBig.moveToPoint(new PointF(228.14f,108.11f));
        leftBig.curveToPoints(new PointF( 110.58f,17.57f), new PointF(174.41f,48.6f),new PointF(134.85f,18.14f));
        leftBig.curveToPoints(new PointF( 92.04f,24.68f), new PointF(103.24f,17.41f),new PointF(96.82f,19.86f));
        leftBig.curveToPoints(new PointF( 58.59f,78.66f), new PointF(79.02f,37.82f),new PointF(66.51f,58));
        leftBig.curveToPoints(new PointF( 53.93f,139.59f), new PointF(49.3f,102.87f),new PointF(47.64f,124.51f));
        leftBig.curveToPoints(new PointF( 97.78f,164.38f), new PointF(58.64f,150.9f), new PointF(70.08f,164.38f));
        leftBig.lineToPoint(new PointF(222.14f,164.38f));
        leftBig.curveToPoints(new PointF(230.22f,156.29f), new PointF(226.6f,164.38f),new PointF(230.22f,160.76f));
        leftBig.lineToPoint(new PointF(230.22f,113.53f));
        leftBig.curveToPoints(new PointF( 228.14f,108.11f), new PointF(230.22f,111.53f),new PointF(229.48f,109.6f));
        leftBig.closeShape();
        leftBig.alpha = 4;
        SetFill(leftBig, this.ribbonSideColor);

        StyledPath leftBigShadow = new StyledPath();
        leftBigShadow.moveToPoint(new PointF(196.58f,151.89f));
        leftBigShadow.curveToPoints(new PointF(113.58f,87.9f), new PointF(195.59f,150.36f), new PointF(171.62f, 114.17f));
        leftBigShadow.curveToPoints(new PointF(55.02f,90.41f), new PointF(93.6f,78.86f), new PointF(67.22f, 71.96f));
        leftBigShadow.curveToPoints(new PointF(53.96f,92.75f), new PointF(54.54f,91.13f), new PointF(54.19f, 91.92f));
        leftBigShadow.curveToPoints(new PointF(58.92f,148.29f), new PointF(47.52f,116.4f), new PointF(49.23f, 135.61f));
        leftBigShadow.curveToPoints(new PointF(97.79f,164.38f), new PointF(67.08f,158.96f), new PointF(80.15f, 164.38f));
        leftBigShadow.lineToPoint(new PointF(189.8f,164.38f));
        leftBigShadow.curveToPoints(new PointF(196.9f,160.15f), new PointF(192.76f,164.38f), new PointF(195.49f, 162.76f));
        leftBigShadow.curveToPoints(new PointF(196.58f,151.89f), new PointF(198.32f,157.55f), new PointF(198.19f, 154.38f));
        leftBigShadow.closeShape();
        leftBigShadow.alpha = 4;
        SetFill(leftBigShadow, this.ribbonShadowColor);

        StyledPath centerTopSmall = new StyledPath();
        // The knot in the middle of the bow spans x 214.06 to 297.94, centred on 256, and ends at
        // y 164.38 like the loops.
        centerTopSmall.moveToPoint(new PointF(289.86f,97.46f));
        centerTopSmall.lineToPoint(new PointF(222.14f, 97.46f));
        centerTopSmall.curveToPoints(new PointF(214.06f,105.54f), new PointF(217.67f,97.46f), new PointF(214.06f,101.08f));
        centerTopSmall.lineToPoint(new PointF(214.06f,156.29f));
        centerTopSmall.curveToPoints(new PointF(222.14f,164.38f), new PointF(214.06f,160.76f),new PointF(217.67f,164.38f));
        centerTopSmall.lineToPoint(new PointF(289.86f,164.38f));
        centerTopSmall.curveToPoints(new PointF(297.94f,156.29f), new PointF(294.33f,164.38f),new PointF(297.94f,160.76f));
        centerTopSmall.lineToPoint(new PointF(297.94f,105.54f));
        centerTopSmall.curveToPoints(new PointF( 289.86f,97.46f), new PointF(297.94f,101.08f),new PointF(294.33f,97.46f));
        centerTopSmall.closeShape();
        centerTopSmall.alpha = 4;
        SetFill(centerTopSmall, this.ribbonTopColor);

        StyledPath centerTopBox = new StyledPath();
        // The lid covers the full 512-unit width from y 148.23 to 244.17, so it overlaps the
        // body's top edge at 228 by about 16 units.
        centerTopBox.moveToPoint(new PointF(503.92f,148.23f));
        centerTopBox.lineToPoint(new PointF(8.08f, 148.23f));
        centerTopBox.curveToPoints(new PointF(0,156.31f), new PointF(3.62f, 148.23f), new PointF(0, 151.85f));
        centerTopBox.lineToPoint(new PointF(0,236.08f));
        centerTopBox.curveToPoints(new PointF(8.08f,244.17f), new PointF(0,240.55f),new PointF(3.62f,244.17f));
        centerTopBox.lineToPoint(new PointF(503.92f,244.17f));
        centerTopBox.curveToPoints(new PointF(512,236.08f), new PointF(508.38f, 244.17f), new PointF(512, 240.55f));
        centerTopBox.lineToPoint(new PointF(512,156.31f));
        centerTopBox.curveToPoints(new PointF( 503.92f,148.23f), new PointF(512,151.84f),new PointF(508.38f, 148.23f));
        centerTopBox.closeShape();
        centerTopBox.alpha = 4;
        SetFill(centerTopBox, this.boxColor);

        // A plain rectangle from x 193.9 to 318.09 (centre about 256) and y 148.22 to 244.16,
        // matching the lid's height, so the ribbon crosses the lid.
        StyledPath centerTopBoxEnd = StyledPath.<StyledPath>fromRect(new RectWithSize(193.9f, 148.22f, 124.19f, 95.94f));
        SetFill(centerTopBoxEnd, this.ribbonSideColor);

        // Only paths passed here are drawn; registering a path through SetFill alone does not make
        // it appear.
        setPaths(body, bodyShadow, centerSide, centerTop, rightBig,
                rightBigShadow, leftBig, leftBigShadow, centerTopSmall, centerTopBox,
                centerTopBoxEnd);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Unlike ReportIcon, no fitting or scaling happens in this class; it relies on the
        // inherited drawAllPaths.
        drawAllPaths(canvas);
    }

    @Override
    public void dynamicImageButtonImageSetColor(int i) {
        // The requested color is ignored; every fill is dimmed instead.
        for (PaintColor oldColor : this.pathsToColor.keySet()) {
            // The opacity is changed on the shared colour objects themselves, so it applies to
            // every path in that colour's list.
            oldColor.setOpacity(0.75f);
            for (StyledPath path : this.pathsToColor.get(oldColor)) {
                // Assigning the same colour object again is how each registered path is given the
                // changed opacity.
                path.setFillColor(oldColor);
            }
        }
    }
}
