/*
 * Shows whether the user has liked the app's page, using text with inline images. bind uses the
 * cached liked flag from SocialHandler if it is already set. Otherwise it asks SocialHandler
 * asynchronously and updates when the answer arrives. updateView then either shows a disabled
 * "liked" button with the label visible, or an enabled button that opens the page. The cell
 * supplies its own drawables for the image tags in that text.
 */
package controls.cells;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import base.BaseCell;

import java.util.HashMap;

import pes.vres.R;

import app.utils.HtmlImageGetter;

import app.utils.ResultCallback;

import app.social.SocialHandler;

import ui.FontLoader;

public class ProfileLikesPageCell extends BaseCell implements HtmlImageGetter.DrawableProvider {

    private TextView pageButton;
    private TextView label;

    /**
     * Keys are matched ignoring case. Any other key yields null.
     */
    @Override
    public Drawable getDrawable(String key) {
        if (key.equalsIgnoreCase("get_replace_card_reward")) {
            return getContext().getResources().getDrawable(R.drawable.get_replace_card_reward);
        } else if (key.equalsIgnoreCase("like_button_hand")) {
            return getContext().getResources().getDrawable(R.drawable.like_button_hand);
        }

        return null;
    }

    @Override
    protected void findViews() {
        label = (TextView) findViewById(R.id.profileLikesCellLabel);
        pageButton = (TextView) findViewById(R.id.profileLikesPageButton);
    }

    @Override
    public void bind(String key, Object obj) {

        // Only a true cached flag skips the network check. A false one always triggers
        // checkPageLiked.
        if (SocialHandler.getInstance().isPageLiked()) {
            updateView(true);
        } else {
            SocialHandler.getInstance().checkPageLiked(new ResultCallback<Boolean>() {
                @Override
                public void onCallback(Boolean answer) {
                    updateView(answer);
                }
            });
        }
    }

    public ProfileLikesPageCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void likePage() {
        SocialHandler.getInstance().openPageInFacebook();
    }

    /**
     * Posting keeps all view changes on the view's thread, whichever thread the like-check
     * callback runs on.
     */
    private void updateView(final boolean liked) {
        post(new Runnable() {
            @Override
            public void run() {
                // Both tags are registered, although the texts below only use like_button_hand.
                HashMap<String, HtmlImageGetter.DrawableProvider> imageTags = new HashMap<String, HtmlImageGetter.DrawableProvider>();
                imageTags.put("like_button_hand", ProfileLikesPageCell.this);
                imageTags.put("get_replace_card_reward", ProfileLikesPageCell.this);


                // A liked page disables the button, so it cannot be pressed again.
                pageButton.setEnabled(!liked);
                pageButton.setTypeface(FontLoader.getTypeface(getContext(), "fonts/OpenSans-Regular.ttf"));

                // Liked: the label is shown, the button shows the liked text with the hand icon,
                // and its click handler and background are removed. Not liked: the label is hidden
                // and the button gets a two-part prompt, a button background and a click handler
                // that opens the page.
                if (liked) {
                    label.setVisibility(View.VISIBLE);
                    String text = getContext().getString(R.string.profile_likes_page) + " <img src=\"like_button_hand\"/>";
                    HtmlImageGetter.setHtmlWithImages(pageButton, text, imageTags);
                    pageButton.setOnClickListener(null);
                    pageButton.setBackgroundDrawable(null);
                } else {
                    label.setText(R.string.profile_likes_page);
                    label.setVisibility(View.GONE);
                    String text = getContext().getString(R.string.like_page_part1) + " <img src=\"like_button_hand\"/> " + getContext().getString(R.string.like_page_part2);
                    HtmlImageGetter.setHtmlWithImages(pageButton, text, imageTags);
                    pageButton.setBackgroundResource(R.drawable.lite_button);
                    pageButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            likePage();
                        }
                    });
                }
            }
        });
    }
}
