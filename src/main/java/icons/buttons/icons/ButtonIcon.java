/*
 * Draws the stored paths either filled or as outlines, chosen by a flag set through setStroke; the
 * icon classes build their geometry in their constructors and pass it to this base.
 */
package icons.buttons.icons;

import android.graphics.Canvas;
import android.graphics.PointF;

import gr.dalleno.paintcodeandroidlib.PaintColor;
import gr.dalleno.paintcodeandroidlib.PathBounds;
import gr.dalleno.paintcodeandroidlib.PathDrawable;
import gr.dalleno.paintcodeandroidlib.StyledPath;

public class ButtonIcon extends PathDrawable {

    private boolean stroke;
    private float strokeSize;
    private int strokeColor;

    /**
     * With stroke false the color and size are kept but unused; draw reads them only in outline
     * mode.
     */
    public void setStroke(boolean stroke, int color, float size) {
        this.stroke = stroke;
        this.strokeColor = color;
        this.strokeSize = size;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!stroke) {
            drawAllPaths(canvas);
        } else {
            strokeAllPaths(canvas);
        }
    }

    protected void strokeAllPaths(Canvas canvas) {
        // One fit offset is computed for all paths so they stay aligned; pasPartous is a single
        // reused path that is overwritten on each pass.
        final PointF fitOffset = PathBounds.fitOffset(getBounds(), ratio, paths);
        for (StyledPath path : paths) {
            pasPartous.copyFrom(path);
            pasPartous.applyUniformScaleTransform(ratio, fitOffset.x, fitOffset.y, 0);
            pasPartous.setStroke(new PaintColor(strokeColor), strokeSize);
            pasPartous.stroke(canvas);
        }
    }

    protected ButtonIcon(float width, float height) {
        super(width, height);
    }
}
