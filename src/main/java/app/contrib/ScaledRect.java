/*
 * A RectF that also keeps width and height fields. The constructor and setters recompute right and
 * bottom from left and top, so left 10 with width 20 gives right 30.
 */
package app.contrib;

import android.graphics.RectF;

public class ScaledRect extends RectF {
    public float width;
    public float height;

    public ScaledRect(int left, int top, int width, int height) {
        super();
        this.left = (float)left;
        this.top = (float)top;
        setWidth((float)width);
        setHeight((float)height);
    }

    public void setHeight(float nH) {
        this.bottom = this.top + nH;
        this.height = nH;
    }
    public void setWidth(float nW) {
        this.right = this.left + nW;
        this.width = nW;
    }
}
