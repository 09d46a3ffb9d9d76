/*
 * Draws icons whose paths may be outlined. draw takes an offset and bounds from
 * PathBounds.fitPaths and shrinks every path so a band of strokeSize fits on each side. Each path
 * is copied into the shared pasPartous and filled there; paths found in strokePaths are then
 * stroked with strokeColor. RoundsIcon and SoundsIcon set paths, strokeColor and strokePaths in
 * their constructors, before any draw.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import gr.dalleno.paintcodeandroidlib.PathBounds;
import gr.dalleno.paintcodeandroidlib.PathDrawable;
import gr.dalleno.paintcodeandroidlib.FitResult;
import gr.dalleno.paintcodeandroidlib.StyledPath;
import gr.dalleno.paintcodeandroidlib.PaintColor;

import org.apache.commons.lang.ArrayUtils;

public class SettingsIcon extends PathDrawable {
    protected PaintColor strokeColor;
    protected float strokeSize;
    private RectF bufferRect = new RectF();
    private int prevColor;

    protected StyledPath[] strokePaths = {};

    protected SettingsIcon(float width, float height) {
        super(width, height);
    }

    @Override
    public void draw(Canvas canvas) {

        super.draw(canvas);

        FitResult fitResult = PathBounds.fitPaths(getBounds(), ratio, paths);

        PointF translate = fitResult.getOffset();
        StyledPath[] pathsArray = paths;
        int length = pathsArray.length;
        // The band width depends only on whether any stroke path exists. With an empty
        // strokePaths, every path is drawn at full scale with no extra offset.
        strokeSize = strokePaths.length > 0 ? 25 * ratio : 0;

        float innerRectWidth = fitResult.getBounds().width() * ratio;
        float innerRectHeight = fitResult.getBounds().height() * ratio;

        // Shrink each path so the stroke fits inside the bounds
        float scaleX = (innerRectWidth - strokeSize * 2) / innerRectWidth;
        // Example: a fitted width of 2482 with ratio 0.04 gives innerRectWidth 99.28 and
        // strokeSize 1. scaleX is then 97.28 / 99.28 ≈ 0.980, and the path starts 1 unit further
        // in.
        float scaleY = (innerRectHeight - strokeSize * 2) / innerRectHeight;

        for(int i=0; i < length; i++){
            StyledPath path = pathsArray[i];
            boolean isStroke = ArrayUtils.contains(strokePaths, path);

            pasPartous.copyFrom(path);
            pasPartous.applyTransform(scaleX * ratio, scaleY * ratio, translate.x + strokeSize, translate.y + strokeSize, 0.0f);
            pasPartous.fill(canvas);

            if(isStroke) {
                // prevColor must be read before setStroke receives strokeColor. It is handed back through
                // setFillColor after stroke(canvas), for each stroked path.
                prevColor = pasPartous.getPaint().getColor();
                pasPartous.setStroke(strokeColor, strokeSize);
                pasPartous.stroke(canvas);
                pasPartous.setFillColor(new PaintColor(prevColor));
            }
        }
    }

    public void setStrokePaths(final StyledPath ...strokePaths) {
        this.strokePaths = strokePaths;
    }
}
