/*
 * Builds touch listeners that sit in front of a view's existing touch listener. On a release
 * (ACTION_UP) each listener passes its mapping and both views to ButtonStyle.handleTouch, then
 * hands every event to the listener taken from the host. The views are held weakly, so once either
 * is collected, releases are no longer handled.
 */
package gesture;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

import views.TouchMapping;
import views.ViewHelper;

/**
 * Wraps a view's touch listener so that button releases are reported for a mapping.
 */
public final class TouchListenerFactory {

    public static final TouchListenerFactory INSTANCE = new TouchListenerFactory();

    public static final MappedTouchListener create(TouchMapping mapping, View rootView, View hostView) {
        return new MappedTouchListener(mapping, rootView, hostView);
    }

    private TouchListenerFactory() {
    }

    public static final class MappedTouchListener implements View.OnTouchListener {

        private final TouchMapping mapping;
        private final WeakReference<View> hostView;
        private final WeakReference<View> rootView;
        /**
         * Captured once in the constructor, so a listener set on the host later is not called.
         */
        private final View.OnTouchListener delegate;
        private boolean enabled;


        public MappedTouchListener(TouchMapping mapping, View rootView, View hostView) {
            this.mapping = mapping;
            this.hostView = new WeakReference<>(hostView);
            this.rootView = new WeakReference<>(rootView);
            this.delegate = ViewHelper.getOnTouchListener(hostView);
            this.enabled = true;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            //We won't be transmitting every single button event.  Only do it when the button has released.
            View parent = rootView.get();
            View host = hostView.get();
            if (parent != null && host != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {

                ButtonStyle.handleTouch(mapping, parent, host);
            }
            // With no captured listener this returns false, leaving the event unconsumed.
            return delegate != null && delegate.onTouch(view, motionEvent);
        }

        public final boolean isEnabled() {
            return enabled;
        }
    }



}
