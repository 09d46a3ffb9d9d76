/*
 * Shows a reference page in a WebView as a full-screen overlay fragment and removes itself with a
 * fade. onCreateView records the static instance, blocks touches, and loads the URL held in the
 * "refKey" argument. The WebViewClient marks the page loaded, fades the loader view and broadcasts
 * the key locally. fadeOut, started by the close button, animates the whole view to transparent
 * and only then clears the instance and asks MainActivity to remove the fragment.
 */
package app.references;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import pes.vres.MainActivity;
import pes.vres.R;

public class ReferenceFragment extends Fragment {

    /**
     * Set when the view is created and cleared after the closing fade, so getInstance returns null
     * before creation and after close.
     */
    private static ReferenceFragment instance = null;
    /**
     * Stays false until the page finishes loading; the loader view's touch listener reads it.
     */
    private boolean pageLoaded = false;
    private View loaderView;

    public void fadeOut() {
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(getView(), "alpha", 1f, 0f);
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Clearing happens only at the end of the animation, so the fragment stays visible and
            // reachable through getInstance while it fades.
            @Override
            public void onAnimationEnd(Animator animation) {
                ReferenceFragment.instance = null;
                MainActivity.getInstance().removeFragment(ReferenceFragment.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        alpha.start();
    }


    /**
     * Requires an arguments bundle with a "refKey" string, used both as the URL to load and as the
     * extra in the loaded broadcast.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        View v = inflater.inflate(R.layout.references, container, false);
        // Returning true consumes every touch on the root, so taps do not reach views beneath the
        // overlay.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        loaderView = v.findViewById(R.id.cardReferencesLoaderView);
        loaderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes touches only until the page has loaded. Afterwards they pass through to
                // the WebView, because the fade leaves the loader in place at zero alpha.
                return !pageLoaded;
            }
        });

        WebView refView = (WebView) v.findViewById(R.id.cardReferencesWebView);
        refView.setWebViewClient(new WebViewClient() {
            // The loader fade only changes alpha, which is why pageLoaded is set first to release
            // touches.
            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(ReferenceFragment.this.loaderView, "alpha", 1f, 0f);
                fadeOut.start();
                Intent referenceLoadedIntent = new Intent("gr.pesvres.REFERENCE_LOADED_ACTION");
                referenceLoadedIntent.putExtra("refKey", getArguments().getString("refKey"));
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(referenceLoadedIntent);
            }
        });

        refView.loadUrl(getArguments().getString("refKey"));

        v.findViewById(R.id.cardReferencesCloseButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReferenceFragment.this.fadeOut();
            }
        });

        return v;
    }

    public static ReferenceFragment getInstance() {
        return instance;
    }
}
