/*
 * A BackgroundLayout that hands back the paper_back drawable resource id from its
 * getBackgroundColor override.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;

import pes.vres.R;

public class PaperBackRelativeLayout extends BackgroundLayout {

    public PaperBackRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getBackgroundColor() {
        return R.drawable.paper_back;
    }
}
