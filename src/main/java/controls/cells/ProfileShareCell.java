package controls.cells;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.share.widget.ShareButton;

import base.BaseCell;

import o2.f_2;

import pes.vres.R;

public class ProfileShareCell extends BaseCell {

    private ShareButton shareButton;

    @Override
    public void bind(String key, Object obj) {
        // Share content is rebuilt on every bind with the same fixed link. key and obj are
        // ignored.
        f_2 shareContent = new f_2.a_2()
                .h(Uri.parse("http://app-page.example/share"))
                .n();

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
