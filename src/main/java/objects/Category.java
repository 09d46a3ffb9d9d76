package objects;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A category of the card database (categories table).
 */
public class Category {
    private long categoryID;
    private String name;

    public long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The icon drawable "category_&lt;id&gt;", or "category_default" for a category without one. */
    public static Drawable imageForID(Context context, long id) {
        int res = context.getResources().getIdentifier("category_" + id, "drawable", context.getPackageName());
        if (res == 0) {
            res = context.getResources().getIdentifier("category_default", "drawable", context.getPackageName());
        }
        return context.getResources().getDrawable(res, context.getTheme());
    }
}
