package icons;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import gr.dalleno.paintcodeandroidlib.c_2;
import gr.dalleno.paintcodeandroidlib.d_2;
import gr.dalleno.paintcodeandroidlib.g_2;
import gr.dalleno.paintcodeandroidlib.j_2;
import gr.dalleno.paintcodeandroidlib.k_2;

import org.apache.commons.lang.ArrayUtils;

public class SettingsIcon extends d_2 {
    protected k_2 strokeColor;
    protected float strokeSize;
    private RectF bufferRect = new RectF();
    private int prevColor;

    protected j_2[] strokePaths = {};

    protected SettingsIcon(float width, float height) {
        super(width, height);
    }

    @Override
    public void draw(Canvas canvas) {

        super.draw(canvas);

        g_2 fitResult = c_2.c(getBounds(), ratio, paths);

        PointF translate = fitResult.b();
        j_2[] pathsArray = paths;
        int length = pathsArray.length;
        // Room is reserved only when strokePaths is non-empty: 25 * ratio, otherwise 0, which
        // leaves both scales at 1.
        strokeSize = strokePaths.length > 0 ? 25 * ratio : 0;

        float innerRectWidth = fitResult.a().width() * ratio;
        float innerRectHeight = fitResult.a().height() * ratio;

        // Shrink each path so the stroke fits inside the bounds
        float scaleX = (innerRectWidth - strokeSize * 2) / innerRectWidth;
        // For example, a height of 1000 with strokeSize 25 gives 950 / 1000 = 0.95. Adding
        // strokeSize to the translate below leaves a 25 margin on each side.
        float scaleY = (innerRectHeight - strokeSize * 2) / innerRectHeight;

        for(int i=0; i < length; i++){
            j_2 path = pathsArray[i];
            boolean isStroke = ArrayUtils.contains(strokePaths, path);

            pasPartous.s(path);
            pasPartous.p(scaleX * ratio, scaleY * ratio, translate.x + strokeSize, translate.y + strokeSize, 0.0f);
            pasPartous.e(canvas);

            if(isStroke) {
                // prevColor must be read before l receives strokeColor. It is handed back through
                // j after m(canvas), for each stroked path.
                prevColor = pasPartous.r().getColor();
                pasPartous.l(strokeColor, strokeSize);
                pasPartous.m(canvas);
                pasPartous.j(new k_2(prevColor));
            }
        }
    }

    public void setStrokePaths(final j_2 ...strokePaths) {
        this.strokePaths = strokePaths;
    }
}
