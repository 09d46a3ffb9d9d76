/*
 * Builds the view model for the about popup. The constructor fills three observable fields: an
 * icon, HTML credits and a formatted title. The layout binding reads them through the getters once
 * bindBinding hands it this object. The constructor also starts an endless fade on the
 * contributors label, and setupViews logs an analytics event. sendFeedbackEmail opens a system
 * chooser for a feedback email, and isAdBlocking closes the popup when it is showing.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import app.databinding.LargeLayoutBinding;
import analytics.FirebaseLogger;

import icons.AboutViewIcon;

import pes.vres.MainActivity;
import pes.vres.R;

public class AboutScreen extends PopupScreen<LargeLayoutBinding> {

    private final ObservableField<Drawable> icon = new ObservableField<>();
    private final ObservableField<Spanned> credits = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();

    public AboutScreen(Context context) {
        super(ScreenType.ABOUT, context, R.layout.about_view);

        // The credits resource holds HTML markup, so it is parsed into a Spanned for styled
        // display.
        credits.set(Html.fromHtml(rootView.getContext().getString(R.string.ABOUT_CREDITS)));
        title.set(context.getString(R.string.ABOUT_GAME_TITLE, "4.84"));

        View view = (TextView) rootView.findViewById(R.id.aboutShowContibutorsTextView);
        // Fades from fully opaque to fully transparent over one second and restarts forever, which
        // makes the label blink.
        Animation animator = new AlphaAnimation(1, 0);
        animator.setRepeatMode(Animation.RESTART);
        animator.setDuration(1000);
        animator.setRepeatCount(Animation.INFINITE);
        view.clearAnimation();
        view.setAnimation(animator);
        view.startAnimation(animator);
        icon.set(new AboutViewIcon());
    }

    /**
     * Has a side effect: a showing popup is closed and the call reports true, while a hidden one
     * is left alone and the call reports false.
     */
    @Override public boolean isAdBlocking() {
        if (isShowing()) {
            close();
            return true;
        }
        return false;
    }

    public void sendFeedbackEmail(View view) {

        String[] recipient = {"info@mail.example"};

        // ACTION_SEND with a text/plain type lets any app that handles sends take it, and the
        // chooser makes the user pick one instead of using a default.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, recipient);
        i.putExtra(Intent.EXTRA_SUBJECT, "Email Sent through the Android app");
        i.putExtra(Intent.EXTRA_TEXT, recipient[0]);
        MainActivity.getInstance().startActivity(Intent.createChooser(i, "Send mail..."));
    }

    @Override protected void setupViews() {
        FirebaseLogger.getInstance().logEvent("About");
    }

    @Override protected void bindBinding(LargeLayoutBinding binding) {
        binding.setViewModel(this);
    }

    public ObservableField<Drawable> getIcon() {
        return icon;
    }

    public ObservableField<Spanned> getCredits() {
        return credits;
    }

    public ObservableField<String> getTitle() {
        return title;
    }
}
