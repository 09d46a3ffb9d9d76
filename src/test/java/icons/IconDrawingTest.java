/*
 * Draws PesVresLogo onto a Canvas subclass that records the bounds of every path drawn. It checks
 * that the shapes stay within the given bounds and nearly fill its width. It also checks that the
 * 17 mark shapes come before, and sit above, the 18 label shapes.
 */
package icons;

import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The logo draws its mark and, below it, its label, all inside the bounds it is given. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class IconDrawingTest {

    @Test
    public void logoDrawsMarkAndLabelWithinItsBounds() {
        List<RectF> shapes = new ArrayList<>();
        // Only drawPath is recorded, and computeBounds with exact=true gives each path's tight
        // bounds.
        Canvas canvas = new Canvas() {
            @Override public void drawPath(Path path, Paint paint) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                shapes.add(bounds);
            }
        };
        PesVresLogo logo = new PesVresLogo();
        // Bounds from (100, 50) to (250, 250) give an area 150 wide and 200 high.
        logo.setBounds(100, 50, 250, 250);
        logo.draw(canvas);

        RectF all = new RectF(shapes.get(0));
        for (RectF r : shapes) all.union(r);
        // Half a pixel of slack on each edge allows for rounding in the path maths.
        assertTrue("inside the bounds: " + all, all.left >= 99.5f && all.top >= 49.5f && all.right <= 250.5f && all.bottom <= 250.5f);
        // More than 140 of the 150 available pixels.
        assertTrue("fills the width: " + all, all.width() > 140);
        // Mark (17 shapes) on top, label (18 shapes) under it.
        assertTrue(shapes.size() == 35);
        float markBottom = 0, labelTop = Float.MAX_VALUE;
        // The mark's lowest edge is the largest bottom among shapes 0 to 16.
        for (int i = 0; i < 17; i++) markBottom = Math.max(markBottom, shapes.get(i).bottom);
        for (int i = 17; i < 35; i++) labelTop = Math.min(labelTop, shapes.get(i).top);
        // The label's top may overlap the mark's bottom by at most 1 pixel.
        assertTrue("label under the mark", labelTop >= markBottom - 1);
    }
}
