/*
 * Shows a referral button whose text contains an inline referral icon. The cell supplies that icon
 * through getDrawable, and a tap starts referral creation through ReferralManager.
 */
package controls.cells;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import base.BaseCell;

import java.util.HashMap;

import pes.vres.R;

import app.referral.ReferralManager;

import app.utils.HtmlImageGetter;

public class ProfileReferPageCell extends BaseCell implements HtmlImageGetter.DrawableProvider {

    private TextView referButton;

    /**
     * Only "REFER_PAGE_ICON" is recognised, ignoring case. Any other key yields null.
     */
    @Override
    public Drawable getDrawable(String key) {
        if (key.equalsIgnoreCase("REFER_PAGE_ICON")) {
            return AppCompatResources.getDrawable(getContext(), R.drawable.referral);
        }

        return null;
    }

    @Override
    public void bind(String key, Object obj) {
        HashMap<String, HtmlImageGetter.DrawableProvider> imageTags = new HashMap<String, HtmlImageGetter.DrawableProvider>();
        imageTags.put("REFER_PAGE_ICON", this);
        // The img tag, padded with spaces, is passed as the format argument of the refer_page
        // string. Its place in the text therefore depends on that string resource.
        String text = getContext().getString(R.string.refer_page, " <img src=\"REFER_PAGE_ICON\"/> ");
        HtmlImageGetter.setHtmlWithImages(referButton, text, imageTags);
        // Background and click handler are set again on every bind, and each bind replaces the
        // previous listener.
        referButton.setBackgroundResource(R.drawable.lite_button);
        referButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openReferral();
            }
        });
    }

    public ProfileReferPageCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void openReferral() {
        ReferralManager.getInstance().startCreatingReferral(getContext());
    }

    @Override
    protected void findViews() {
        referButton = (TextView) findViewById(R.id.profileReferPageCellButton);
    }
}
