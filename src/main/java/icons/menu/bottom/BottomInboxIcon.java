package icons.menu.bottom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The menu's inbox button: the word "Inbox" in an orange circle, with a red badge holding the
 * number of unread items when there are any.
 */
public class BottomInboxIcon extends GlyphIcon {
    private final long unreadCount;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BottomInboxIcon(Context context, boolean pressed, long unreadCount) {
        super(Color.rgb(240, 127, 26), pressed, "Inbox");
        this.unreadCount = unreadCount;
        badgePaint.setColor(Color.rgb(210, 53, 47));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (unreadCount > 0) {
            Rect b = getBounds();
            float radius = Math.min(b.width(), b.height()) / 5f;
            float cx = b.right - radius;
            float cy = b.top + radius;
            canvas.drawCircle(cx, cy, radius, badgePaint);
            drawGlyph(canvas, unreadCount > 99 ? "99+" : String.valueOf(unreadCount), cx, cy, radius);
        }
    }
}
