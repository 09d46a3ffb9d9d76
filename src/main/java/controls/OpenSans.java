/*
 * A FontTextView adding nothing; both constructors only delegate to the superclass.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;

public class OpenSans extends FontTextView {
    public OpenSans(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenSans(Context context) {
        super(context);
    }


}
