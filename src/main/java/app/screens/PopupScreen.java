/*
 * Base for pop-up screens that are added into a RelativeLayout container with a scale-and-fade
 * animator and removed with the matching reverse one. show attaches the view, starts the entry
 * animator, registers the popup as an ad-block detector and then calls setupViews. dismissAnimated
 * unregisters the detector when its animation starts and detaches the view when it ends. isShowing
 * reports whether the view currently has a parent.
 */
package app.screens;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.anim.ScaleAlphaAnimator;

import app.ui.AnimUtils;

import app.utils.AdBlockManager;

import pes.vres.MainActivity;

public abstract class PopupScreen<T extends ViewDataBinding> extends BaseScreen<T> implements AdBlockManager.AdBlockChecker {
	/**
	 * Returns true for every touch, so any view it is set on consumes taps instead of letting them
	 * reach the views behind it.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public static final View.OnTouchListener touchConsumer = (v, event) -> consumeTouch(v, event);
	private static boolean consumeTouch(View view, MotionEvent motionEvent) { return true; }

	public PopupScreen(ScreenType type, Context context, int layout) {
		super(type, context, layout);
	}

	protected abstract void setupViews();

	public void dismissAnimated(final Runnable afterDismiss) {
		// Same animator settings as show, except that the second keyframe array runs the other
		// way.
		ScaleAlphaAnimator a = new ScaleAlphaAnimator(rootView, 3,
				new float[]{0.0f, 0.65f, 1.0f}, new float[]{1.0f, 0.65f, 0.0f}, new float[]{1.0f, 1.1f, 1.0f});
		a.setDuration(500);

		a.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				AdBlockManager.getInstance(getContext()).removeDetector(PopupScreen.this);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Detaching happens only here at the end, so a cancelled animation leaves the view
				// attached and afterDismiss not run.
				ViewGroup parent = (ViewGroup) rootView.getParent();
				if (parent != null)
					parent.removeView(rootView);

				if (afterDismiss != null)
					afterDismiss.run();
			}

			@Override
			public void onAnimationCancel(Animator animation) { }

			@Override
			public void onAnimationRepeat(Animator animation) { }
		});

		rootView.clearAnimation();
		a.start();
	}

	public void onCloseClicked(View v) {
		dismissAnimated(null);
	}

	public void close() {
		this.dismissAnimated(null);
	}

	public void show(Activity context, ViewGroup container) {
		// Starts invisible so nothing flashes before the entry animator begins.
		AnimUtils.setAlpha(rootView, 0);

		container.addView(rootView);
		// The cast needs container to be a RelativeLayout.
		RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
		rl.addRule(RelativeLayout.CENTER_IN_PARENT);

		if (MainActivity.isTablet()) {
			// On tablets the popup is half the screen width; for example, a 1280 px wide screen
			// gives 640 px.
			rl.width = (int) (AnimUtils.getScreenWidth(context) / 2.0f);
			rootView.setLayoutParams(rl);
		}

		ScaleAlphaAnimator a = new ScaleAlphaAnimator(rootView, 3,
				new float[]{0.0f, 0.65f, 1.0f}, new float[]{0.0f, 0.65f, 1.0f}, new float[]{1.0f, 1.1f, 1.0f});
		a.setDuration(500);

		rootView.clearAnimation();
		a.start();
		AdBlockManager.getInstance(getContext()).addDetector(this);
		setupViews();
	}

	public boolean isShowing() {
		return rootView != null && rootView.getParent() != null;
	}
}
