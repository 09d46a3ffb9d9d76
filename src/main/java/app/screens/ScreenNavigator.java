/*
 * Keeps an ordered stack of screens in screens and shows them through a ViewSwitcher. A push
 * slides in the new top, and a pop slides in the screen below, a chosen screen or the root.
 * Callers append a screen with addScreen before calling push, which shows the last entry, while
 * pop removes entries from the list only once its transition ends. Each transition sends a local
 * broadcast, blocks touches through a full-screen overlay and drives screen lifecycle calls in a
 * start step and an end step. It finally tells weakly held visibility listeners whether it went
 * forward. The animating flag makes push and pop return early while a transition runs.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.anim.ViewAnimations;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ScreenNavigator {
	/**
	 * Set by init and returned by getInstance; it is null until init runs.
	 */
	protected static ScreenNavigator instance;

	public interface TransitionListener {
		void onScreenShown(NavigableScreen screen);
		void onScreenHidden(NavigableScreen screen);
	}

	public interface VisibilityListener {
		void onVisibilityChanged(boolean nowShown);
	}

	public static abstract class NavigableScreen<T extends ViewDataBinding> extends BaseScreen<T> {
		public NavigableScreen(ScreenType type, Context context, int layout) {
			super(type, context, layout);
		}
	}

	/**
	 * Told when a screen's view is about to be shown: on push just before its view is added, and
	 * on pop at the transition's start step.
	 */
	protected final TransitionListener transitionListener;
	protected ArrayList<BaseScreen<? extends ViewDataBinding>> screens;
	protected ViewSwitcher switcher;
	protected Animation inAnimation, outAnimation,
			pushInAnimation, pushOutAnimation,
			fastInAnimation, fastOutAnimation;
	/**
	 * Full-screen empty layout added over the activity content; setTouchBlocked makes it swallow
	 * every touch while a transition runs.
	 */
	protected View blocker;
	protected TextView title;
	/**
	 * True from a transition's start step until its end step; push and pop ignore calls while it
	 * is set.
	 */
	protected boolean animating = false;
	protected final Object lock = new Object();
	protected final WeakReference<Activity> activity;
	/**
	 * Listeners are held weakly so that registering does not keep them alive; cleared entries are
	 * pruned after each notification.
	 */
	protected final ArrayList<WeakReference<VisibilityListener>> visibilityListeners = new ArrayList<>();

	public ScreenNavigator(View rootView, TextView title, Activity activity, TransitionListener listener) {
		transitionListener = listener;
		this.switcher = (ViewSwitcher) rootView;
		this.title = title;
		// The regular transitions use 500 ms slides, while the fast pair below uses 1 ms.
		inAnimation = new ViewAnimations().slideInFromRight(500);
		outAnimation = new ViewAnimations().slideOutToLeft(500);
		pushInAnimation = new ViewAnimations().slideInFromLeft();
		pushOutAnimation = new ViewAnimations().slideOutToRight();
		screens = new ArrayList<>();
		blocker = new RelativeLayout(activity);
		activity.addContentView(blocker, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		fastInAnimation = new ViewAnimations().slideInFromRight(1);
		fastOutAnimation = new ViewAnimations().slideOutToLeft(1);
		this.activity = new WeakReference<>(activity);
	}

	/**
	 * Calls each live listener first and prunes cleared references afterwards, so the list is
	 * never modified while it is being iterated.
	 */
	private void notifyVisibility(boolean nowShown) {
		for (WeakReference<VisibilityListener> l : visibilityListeners) {
			if (l != null && l.get() != null) {
				l.get().onVisibilityChanged(nowShown);
			}
		}
		// drop listeners that have been garbage collected
		ArrayList<WeakReference<VisibilityListener>> toRemove = new ArrayList<>();
		for (WeakReference<VisibilityListener> l : visibilityListeners) {
			if (l == null || l.get() == null) toRemove.add(l);
		}
		visibilityListeners.removeAll(toRemove);
	}

	private static boolean consumeTouch(View v, MotionEvent event) {
		return true;
	}

	@SuppressLint("ClickableViewAccessibility")
	protected void setTouchBlocked(boolean blocked) {
		if (blocked) blocker.setOnTouchListener((v,e) -> consumeTouch(v,e));
		else blocker.setOnTouchListener(null);
	}

	/**
	 * Puts screen's view into the switcher's non-current slot and switches to it. When animated,
	 * the lifecycle steps run from the in-animation's callbacks; otherwise they run synchronously,
	 * the start step before showNext and the end step after.
	 */
	protected void showScreen(boolean animated, final Animation.AnimationListener listener,
	                          final NavigableScreen screen) {
		setTouchBlocked(true);

		if(animated) {
			inAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					onPushStart(animation, listener, screen);
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					finishPush(animation, screen, listener);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					onPopRepeat(animation, listener);
				}
			});

			switcher.setInAnimation(inAnimation);
			switcher.setOutAnimation(outAnimation);
		}
		else {
			switcher.setInAnimation(null);
			switcher.setOutAnimation(null);
		}

		// skip past the child that is currently shown
		int i=0;
		// i ends at the first child that is not the current view: 1 when the current view is child
		// 0, and 0 when it is child 1.
		for( ; i< switcher.getChildCount() && switcher.getCurrentView().equals(switcher.getChildAt(i)) ; i++) { }

		// Replaces the other child with the new view at index 1. Example: with children [current,
		// old], i is 1, old is removed and the new view is added after current. With [old,
		// current], i is 0, old is removed, current moves to index 0 and the new view follows it.
		// Either way showNext lands on the new view.
		if (i <= 1) {
			if (switcher.getChildAt(i) != null) {
				switcher.removeViewAt(i);
			}
			View toAdd = screen.getRootView();
			// A view can have only one parent, so it is detached from any previous container
			// first.
			if (toAdd.getParent() != null) {
				((ViewGroup)toAdd.getParent()).removeView(toAdd);
			}
			transitionListener.onScreenShown(screen);
			switcher.addView(toAdd, 1);
		}

		if(!animated)
			onPushStart(null,null, screen);

		switcher.showNext();

		if (!animated)
			finishPush(null, screen, null);
	}

	/**
	 * Shows the last entry of screens, so the new screen must already be added. A call made during
	 * a running transition is dropped before any broadcast is sent.
	 */
	public void push(boolean animated, Animation.AnimationListener listener) {
		synchronized (lock) {
			if (animating)
				return;
		}

		// Sent before the transition starts; toNext true marks forward navigation.
		Intent intent = new Intent("gr.pesvres.NAVIGATED_ACTION");
		intent.putExtra("animated", animated);
		intent.putExtra("toNext", true);
		LocalBroadcastManager.getInstance(activity.get()).sendBroadcast(intent);

		showScreen(animated, listener, (NavigableScreen) screens.get(screens.size() - 1));
	}

	/**
	 * Needs at least two screens, since it also touches the entry below the top.
	 */
	protected void onPushStart(Animation animation, Animation.AnimationListener listener, NavigableScreen screen) {
		animating = true;
		if (listener != null)
			listener.onAnimationStart(animation);

		// As in a pop, the incoming screen gets onPause and the outgoing one, the entry below the
		// top, gets onDestroy.
		screen.onPause();
		screens.get(screens.size() - 2).onDestroy();
	}

	/**
	 * Runs onLoad on the entry below the top, then the caller's end callback, then the new
	 * screen's onViewDidAppear, and only after all of these re-enables touches.
	 */
	protected void finishPush(Animation animation, NavigableScreen screen, Animation.AnimationListener listener) {
		animating = false;
		screens.get(screens.size() - 2).onLoad();

		if (listener != null)
			listener.onAnimationEnd(animation);

		screen.onViewDidAppear();

		setTouchBlocked(false);
		notifyVisibility(true);
	}

	/**
	 * Removes matching entries from the list only; no lifecycle methods run and the switcher's
	 * views are left as they are. Listing a type twice has no extra effect.
	 */
	public void removeScreensOfTypes(int types[]) {
		ArrayList<BaseScreen<? extends ViewDataBinding>> toRemove = new ArrayList<>();
		for (BaseScreen<? extends ViewDataBinding> screen : screens) {
			for (int type : types) {
				if (screen.getScreenCode() == type)
					toRemove.add(screen);
			}
		}
		screens.removeAll(toRemove);
	}

	protected void onPopRepeat(Animation animation, final Animation.AnimationListener listener) {
		if (listener != null)
			listener.onAnimationRepeat(animation);
	}

	/**
	 * Despite the name, this appends the view of screens[0] and tells it that it appeared. That
	 * view must have no parent, or addView throws.
	 */
	public void reattachTop() {
		NavigableScreen toAdd = (NavigableScreen) screens.get(0);
		switcher.addView(toAdd.getRootView());
		toAdd.onViewDidAppear();
	}

	/**
	 * Chooses the target in this order: toPop if given, else the root entry when toRoot is set,
	 * else the entry below the top. The target's index is captured now because entries are removed
	 * only in the end step. When toPop is given, toRoot still decides which entries finishPop
	 * drops.
	 */
	public void pop(boolean animated, NavigableScreen toPop, final Animation.AnimationListener listener, final boolean toRoot) {
		synchronized (lock) {
			if (animating)
				return;
		}

		Intent intent = new Intent("gr.pesvres.NAVIGATED_ACTION");
		intent.putExtra("animated", animated);
		intent.putExtra("toNext", false);
		LocalBroadcastManager.getInstance(activity.get()).sendBroadcast(intent);

		setTouchBlocked(true);
		final boolean hadScreen = toPop != null;
		final int targetIndex = (hadScreen ? screens.indexOf(toPop) : -1);
		final NavigableScreen target = (hadScreen ? toPop : (NavigableScreen) screens.get(toRoot ? 0 : screens.size() - 2));

		if(animated) {
			this.switcher.setInAnimation(pushInAnimation);
			this.switcher.setOutAnimation(pushOutAnimation);
			pushInAnimation.setAnimationListener(new Animation.AnimationListener () {
				@Override
				public void onAnimationStart(Animation animation) {
					onPopStart(animation, listener, target);
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					finishPop(animation, toRoot, hadScreen, targetIndex, listener, target);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					onPopRepeat(animation, listener);
				}
			});
		}
		else {
			this.switcher.setInAnimation(null);
			this.switcher.setOutAnimation(null);
		}

		// skip past the child that is currently shown
		int i=0;
		for( ; i < this.switcher.getChildCount() && this.switcher.getCurrentView().equals(this.switcher.getChildAt(i)) ; i++) {}

		if(i <= 1) {
			if(this.switcher.getChildAt(i) != null) {
				this.switcher.removeViewAt(i);
			}

			View toAdd = target.getRootView();
			if (toAdd.getParent() != null) {
				((ViewGroup)toAdd.getParent()).removeView(toAdd);
			}

			try {
				// Falls back to appending when inserting at index 1 throws, for example when the
				// switcher has too few children for that index.
				this.switcher.addView(toAdd, 1);
			}
			catch (Exception ex) {
				this.switcher.addView(toAdd);
			}
		}

		if(!animated)
			onPopStart(null,listener,target);

		this.switcher.showNext();

		if(!animated)
			finishPop(null,toRoot, hadScreen, targetIndex, listener, target);
	}

	/**
	 * Pauses the incoming target and destroys the current top, which is still the last list entry
	 * because removal waits for finishPop.
	 */
	protected void onPopStart(Animation animation, final Animation.AnimationListener listener, NavigableScreen target) {
		animating = true;

		if (listener != null)
			listener.onAnimationStart(animation);

		transitionListener.onScreenShown(target);
		target.onPause();
		screens.get(screens.size() - 1).onDestroy();
	}

	/**
	 * Example with screens [A, B, C, D]: a plain pop calls D.onViewDidDisappear and removes D. A
	 * pop with toPop B gives targetIndex 1, so C and D disappear and are removed, and toRoot keeps
	 * only A. All disappear calls happen before any removal, and target.onViewDidAppear runs after
	 * both.
	 */
	protected void finishPop(Animation animation, boolean toRoot, boolean hadScreen, int targetIndex, final Animation.AnimationListener listener, NavigableScreen target) {
		animating = false;
		int size = screens.size();

		if (!toRoot) {
			if (!hadScreen) {
				screens.get(size - 1).onViewDidDisappear();
			} else {
				for (int i = targetIndex + 1; i < size; i++) {
					screens.get(i).onViewDidDisappear();
				}
			}
		} else {
			for (int i = 1; i < size; i++) {
				screens.get(i).onViewDidDisappear();
			}
		}

		ArrayList<BaseScreen<? extends ViewDataBinding>> toRemove = new ArrayList<>();
		if (!toRoot) {
			if (!hadScreen) screens.remove(size - 1);
			else {
				for (int i = targetIndex + 1; i < size; i++) {
					toRemove.add(screens.get(i));
				}
				screens.removeAll(toRemove);
			}
		} else {
			for (int i = 1; i < size; i++) {
				toRemove.add(screens.get(i));
			}
			screens.removeAll(toRemove);
		}

		if (listener != null)
			listener.onAnimationEnd(animation);

		target.onViewDidAppear();

		setTouchBlocked(false);
		notifyVisibility(false);
	}

	/**
	 * Creates the shared navigator with no title view; getInstance returns it afterwards.
	 */
	public static void init(View rootView, Activity context, TransitionListener listener) {
		instance = new ScreenNavigator(rootView, null, context, listener);
	}

	public static ScreenNavigator getInstance() {
		return instance;
	}

	public void addVisibilityListener(VisibilityListener l) {
		visibilityListeners.add(new WeakReference<>(l));
	}

	public void addScreen(BaseScreen<? extends ViewDataBinding> s) {
		screens.add(s);
	}

	/**
	 * Throws IndexOutOfBoundsException when no screen has been added.
	 */
	public BaseScreen getTopScreen() {
		return screens.get(screens.size() - 1);
	}

	public int getScreenCount() {
		return screens.size();
	}

	public int getTopScreenType() {
		return getTopScreen().getScreenCode();
	}

	public void pushDefault() {
		push(true, null);
	}

	public void push(final Animation.AnimationListener listener) {
		this.push(true, listener);
	}

	/**
	 * Pops one level, animated.
	 */
	public void popDefault() {
		pop(true, null, null, false);
	}

	public void pop(final Animation.AnimationListener listener, boolean toRoot) {
		this.pop(true, null, listener, toRoot);
	}

	/**
	 * Passes toRoot true, so this animates all the way back to the root screen.
	 */
	public void popAnimated(final Animation.AnimationListener listener) {
		this.pop(listener, true);
	}
}
