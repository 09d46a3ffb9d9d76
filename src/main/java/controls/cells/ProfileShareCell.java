/*
 * Configures a Facebook ShareButton to share a fixed link. The content is rebuilt on every bind,
 * and the key and object are ignored.
 */
package controls.cells;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.share.widget.ShareButton;

import base.BaseCell;

import com.facebook.share.model.ShareLinkContent;

import pes.vres.R;

public class ProfileShareCell extends BaseCell {

    private ShareButton shareButton;

    @Override
    public void bind(String key, Object obj) {
        // The content holds only a URL, with no title or image set here.
        ShareLinkContent shareContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("http://app-page.example/share"))
                .build();

        shareButton.setShareContent(shareContent);
    }

    public ProfileShareCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews() {
        shareButton = findViewById(R.id.profileShareButton);
    }
}
