/*
 * Fragment that shows a full-screen loader image drawn by LoaderDrawable, set up from an
 * indeterminate flag and a text read from its arguments. In indeterminate mode an animator drives
 * the drawable's progress back and forth without end. Otherwise callers push values through
 * setProgress. After the first layout it notifies a delegate once, so the caller knows the loader
 * is on screen. When it stops, it can ask MainActivity to hide it.
 */
package fragments;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import controls.LoaderDrawable;

import pes.vres.MainActivity;
import pes.vres.R;

public class CustomLoaderFragment extends Fragment {
    /**
     * Set through setDismissOnStop; when true, stopping the fragment removes the loader.
     */
    private boolean dismissOnStop;
    public interface LoaderDelegate {
        void onLoaderReady(CustomLoaderFragment fragment);
    }

    private LoaderDelegate delegate;
    private LoaderDrawable progressDrawable;
    private ObjectAnimator animator;
    private boolean delegateNotified;


    @Override
    public void onStop() {
        super.onStop();
        if (dismissOnStop) {
            // Hands the fragment to MainActivity so the activity performs the removal.
            MainActivity.hideLoader(this);
        }
    }

    /**
     * Needs an arguments bundle before the view is created; getBoolean defaults indeterminate to
     * false when the key is absent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = this.getArguments();

        boolean indeterminate = arguments.getBoolean("indeterminate");
        String text = arguments.getString("text");

        final View view = inflater.inflate(R.layout.custom_loader_view, container, false);

        // Swallow clicks so they don't reach the views underneath.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ImageView imageView = view.findViewById(R.id.customLoaderImage);
        imageView.setImageDrawable(progressDrawable = new LoaderDrawable(getContext(), indeterminate, text));

        if (indeterminate) {
            // ObjectAnimator sets the value through the drawable's progress setter, going 0 to 1
            // over 4 seconds and back again each cycle.
            animator = ObjectAnimator.ofFloat(progressDrawable, "progress", 0, 1);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            animator.setDuration(4000);
            animator.start();
        }

        // Global layout fires after the view is measured and placed, so the delegate hears about a
        // loader that is already laid out.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once keeps it from firing on every later layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The flag lives on the fragment, not the view, so a view created again does not
                // notify the delegate a second time.
                if (!delegateNotified && delegate != null) {
                    delegate.onLoaderReady(CustomLoaderFragment.this);
                    delegateNotified = true;
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the endless animation when the view goes away, so the drawable stops receiving
        // updates after teardown.
        if (animator != null && animator.isRunning()) {
            animator.end();
            animator.cancel();
        }
    }

    /**
     * progressDrawable exists only after onCreateView, so this method and setProgress fail if
     * called earlier.
     */
    public float getProgress() {
        return progressDrawable.getProgress();
    }

    /**
     * Keep stops code shrinking from removing or renaming this getter.
     */
    @Keep
    @SuppressWarnings("unused")
    public LoaderDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(LoaderDelegate loaderDelegate) {
        delegate = loaderDelegate;
    }

    public void setProgress(float progress) {
        progressDrawable.setProgress(progress);
    }

    public void setDismissOnStop(boolean dismissOnStop) {
        this.dismissOnStop = dismissOnStop;
    }
}
