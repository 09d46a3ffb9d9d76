/*
 * Shows a single logout button. Pressing it opens a confirmation dialog, and only its logout
 * choice calls SocialHandler to log out of Facebook. The button is set up once in findViews, so
 * bind has nothing to do.
 */
package controls.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import base.BaseCell;

import ui.FontLoader;

import pes.vres.AlertView;

import pes.vres.R;

import controls.ActionClickListener;

import app.social.SocialHandler;

public class ProfileLogoutCell extends BaseCell {

    private Button logoutButton;

    @Override
    protected void findViews() {
        logoutButton = (Button) findViewById(R.id.profileLogoutButton);

        // The setup is skipped if the layout has no logout button.
        if (logoutButton != null) {
            logoutButton.setTypeface(FontLoader.getTypeface(getContext(), "fonts/OpenSans-Regular.ttf"));
            logoutButton.setText(R.string.logout);
            logoutButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog has two buttons. Cancel does nothing beyond closing, so logout
                    // happens only after explicit confirmation.
                    AlertView.builder(getContext())
                            .addButton(R.string.logout, new ActionClickListener() {
                                @Override
                                public void onAction(Object obj) {
                                    SocialHandler.getInstance().logoutFromFacebook();
                                }
                            }).addButton(R.string.cancel, new ActionClickListener() {
                        @Override
                        public void onAction(Object obj) {
                        }
                    }).setMessage(R.string.logout_confirm_msg)
                            .setTitle(R.string.logout_confirm_ttl)
                            .show();
                }
            });
        }
    }

    /**
     * Intentionally empty: the cell shows no bound data.
     */
    @Override
    public void bind(String key, Object obj) {

    }

    public ProfileLogoutCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
