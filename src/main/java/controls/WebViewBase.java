/*
 * Abstract full-screen overlay that hosts a WebView with a loader, a close button and a cancel
 * button inflated through data binding. Subclasses supply the URL, the button title and the
 * callbacks, and they can override the visibility, margin and page-event hooks. addWebView slides
 * the overlay into a container and then fades its background in. loadURL fades the loader in
 * before loading the page. Page errors tear the overlay down through removeWebView, which plays
 * the reverse animation and then detaches the view. While attached, the overlay registers a
 * checker with AdBlockManager that answers with onBackPressed.
 */
package controls;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.ObservableInt;

import app.databinding.WebViewBaseBinding;
import app.utils.AdBlockManager;
import app.utils.AppUtils;
import app.utils.ResultCallback;

import pes.vres.MainActivity;
import pes.vres.R;

public abstract class WebViewBase extends RelativeLayout {
	/**
	 * Bound in the layout through setViewState(this). The constructor sets it from
	 * visibilityForBottomButtons. Its initial 0 equals View.VISIBLE.
	 */
	private ObservableInt bottomButtonsVisibility = new ObservableInt(0);
	private final View webViewBaseWebViewBackgroundView;
	private final View webViewBaseWebViewLoader;
	protected final WebView webview;
	private final OkButton webViewBaseCloseButton;
	private final BottomButton webViewBaseViewCancelButton;
	/**
	 * Registered in onAttachedToWindow and removed in onDetachedFromWindow. Its isAdBlocking
	 * answer is whatever the subclass's onBackPressed returns.
	 */
	private final AdBlockManager.AdBlockChecker onBackPressedReceiver = new AdBlockManager.AdBlockChecker() {

		@Override
		public boolean isAdBlocking() {
			
			return onBackPressed();
		}

	};
	
	public interface WebViewContainerProvider {
		public ViewGroup getWebViewContainer();
	}
	
	/**
	 * Does nothing when the provider has no container. Alpha starts at 0 so the view is not drawn
	 * in place before the slide begins, and onAnimationStart makes it visible. The slide runs from
	 * the screen height up to 0, and only then does the background fade in.
	 */
	public void addWebView(WebViewContainerProvider activity) {
		final ViewGroup webViewContainer = activity.getWebViewContainer();
		if (webViewContainer == null) {
			return;
		}
		setAlpha(0);
		webViewContainer.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		final AnimatorSet trans = new AnimatorSet();
		trans.playSequentially(ObjectAnimator.ofFloat(this, View.TRANSLATION_Y.getName(), AppUtils.getScreenHeight(MainActivity.getInstance()), 0), ObjectAnimator.ofFloat(webViewBaseWebViewBackgroundView, View.ALPHA.getName(), 0, 1));
		trans.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
				setAlpha(1);
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		
		
		trans.start();
	}
	
	private static final String TAG = "WebViewBase";
	
	public ObservableInt getBottomButtonsVisibility() {
		return bottomButtonsVisibility ;
	}

	
	protected abstract boolean onBackPressed();
	protected abstract String urlToLoad();
	protected abstract void onCloseButtonClick();
	protected abstract int closeButtonTitle();
	
	public void reset() {
		
	}
	
	/**
	 * Read once during construction, so overriding it changes only the initial visibility.
	 */
	protected int visibilityForBottomButtons() {
		return View.VISIBLE;
	}
	
	protected abstract boolean shouldWebViewOverrideUrlLoading(WebView view, String url);
	
	/**
	 * Returning true stops the default error handling, which removes the overlay and shows a
	 * toast.
	 */
	protected boolean onWebViewReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		return false;
	}
	
	protected boolean onWebViewPageStarted(WebView view, String url, Bitmap favicon) {
		return false;
	}
	
	protected boolean onWebViewPageFinished(WebView view, String url) {
		return false;
	}
	public void setTransparent() {
		webview.setBackgroundColor(Color.TRANSPARENT);
		findViewById(R.id.webViewBaseWebViewContainer).setBackgroundColor(Color.TRANSPARENT);
		webViewBaseWebViewBackgroundView.setBackgroundColor(Color.TRANSPARENT);
	}
	
	/**
	 * attrs and defStyleAttr are ignored; all construction happens in the one-argument
	 * constructor.
	 */
	public WebViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context);		
	}
	
	/**
	 * The dimension is truncated to whole pixels.
	 */
	protected int marginForContainerLeft() {
		return (int)getResources().getDimension(R.dimen.coupon_view_side_margin);
	}
	
	protected int marginForContainerRight() {
		return (int)getResources().getDimension(R.dimen.coupon_view_side_margin);
	}
	
	protected int marginForContainerTop() {
		return (int)getResources().getDimension(R.dimen.bottom_button_height);
	}
	
	protected WebView getWebView() {
		return webview;
	}
	
	public WebViewBase(Context context, AttributeSet attrs) {
		this(context);
							
	}
	
	/**
	 * The overridable hooks closeButtonTitle, visibilityForBottomButtons and the margin methods
	 * run here, before a subclass's own field initializers, so overrides must not depend on
	 * subclass fields.
	 */
	public WebViewBase(Context context) {		
		super(context);	
		WebViewBaseBinding binding = WebViewBaseBinding.inflate(LayoutInflater.from(context), null, false);
		binding.setViewState(this);
		addView(binding.getRoot(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	
		// Returning true consumes every touch that reaches this layout, so views behind the
		// overlay get no touches.
		setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		webViewBaseWebViewBackgroundView = findViewById(R.id.webViewBaseWebViewBackgroundView);
		webViewBaseWebViewLoader = findViewById(R.id.webViewBaseWebViewLoader);		
		webview = (WebView)findViewById(R.id.webViewBaseWebView);
		webview.getSettings().setJavaScriptEnabled(true);
		
		webViewBaseCloseButton = (OkButton)findViewById(R.id.webViewBaseCloseButton);
		webViewBaseCloseButton.setTitle(closeButtonTitle());
		webViewBaseCloseButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onCloseButtonClick();
			}
		});
		
		webViewBaseViewCancelButton = (BottomButton)findViewById(R.id.webViewBaseViewCancelButton);
		
		webview.setWebViewClient(new WebViewClient() {

			// Set on the first error and never cleared for this client. Once set, later page
			// finishes no longer fade the loader out.
			public boolean hasError;
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				onWebViewPageStarted(view, url, favicon);
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				if (onWebViewPageFinished(view, url)) {
					return;
				}
				// Fades the loader only while it is still mostly visible, so repeated finishes do
				// not restart the fade.
				if ((webViewBaseWebViewLoader.getAlpha() > .1) && (!hasError)) {
					ObjectAnimator.ofFloat(webViewBaseWebViewLoader, View.ALPHA.getName(), 1, 0).start();
				}
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				hasError = true;				
				
				if (onWebViewReceivedError(view, errorCode, description, failingUrl)) {
					return;
				}
				// Posting defers teardown to the view's message queue, after this WebViewClient
				// callback has returned.
				WebViewBase.this.post(new Runnable() {
					public void run() {
						removeWebView();
						Toast.makeText(getContext(), R.string.comm_error_try_again, Toast.LENGTH_LONG).show();
					}
				});
				
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return shouldWebViewOverrideUrlLoading(view, url);
			}
		});
		
		bottomButtonsVisibility.set(visibilityForBottomButtons());
		// The params object is changed in place during construction, before the first layout, so
		// no setLayoutParams call is needed here.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)findViewById(R.id.webViewBaseWebViewContainer).getLayoutParams();
		params.leftMargin  = marginForContainerLeft();
		params.rightMargin = marginForContainerRight();		
		
		params.topMargin = marginForContainerTop();
	}
	
	public OkButton getWebViewBaseCloseButton() {
		return webViewBaseCloseButton;
	}
	
	public BottomButton getWebViewBaseViewCancelButton() {
		return webViewBaseViewCancelButton;
	}
	
	public void loadURL() {
		loadURL(null);
	}
	
	protected void enableCancelButton() {
		webViewBaseViewCancelButton.setVisibility(View.VISIBLE);
	}
	
	protected void enableCloseButton(boolean enabled) {
		webViewBaseCloseButton.setEnabled(enabled);		
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		AdBlockManager.getInstance(getContext()).addDetector(onBackPressedReceiver);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		AdBlockManager.getInstance(getContext()).removeDetector(onBackPressedReceiver);
	}
	
	/**
	 * The URL is read and loaded only when the loader's fade-in ends, so subclasses must be ready
	 * to answer urlToLoad by then. The callback runs right after loadUrl is called, not after the
	 * page finishes loading.
	 */
	public void loadURL(final ResultCallback<Void>callback) {
					
		ObjectAnimator ani = ObjectAnimator.ofFloat(webViewBaseWebViewLoader, View.ALPHA.getName(), 0, 1);
		ani.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				String urlToLoad = urlToLoad();
				Log.d(TAG, String.format("Loading url %s", urlToLoad));
				webview.loadUrl(urlToLoad);
				if (callback != null) {
					callback.onCallback(null);
				}
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		ani.start();
		
	}

	public void removeMargins() {
		View v = findViewById(R.id.webViewBaseWebViewContainer);
		RelativeLayout.LayoutParams params = (LayoutParams) v.getLayoutParams();
		params.leftMargin = 0;
		params.rightMargin = 0;
		params.topMargin = 0;
		params.bottomMargin = 0;
		// Setting the params back requests a new layout, because the view is already on screen at
		// this point.
		v.setLayoutParams(params);
	}
	
	public void removeWebView() {
		if (webViewBaseWebViewBackgroundView == null) {
			return;
		}
		final AnimatorSet anim = new AnimatorSet();
		// The reverse of addWebView: the background fades out first, then the overlay slides down
		// by the screen height.
		anim.playSequentially(ObjectAnimator.ofFloat(webViewBaseWebViewBackgroundView, View.ALPHA.getName(), 1, 0),
				ObjectAnimator.ofFloat(this, View.TRANSLATION_Y.getName(), 0, AppUtils.getScreenHeight(MainActivity.getInstance())));
		anim.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				ViewGroup bw = (ViewGroup) WebViewBase.this.getParent();
				// The parent may already be null if the view was detached elsewhere during the
				// animation.
				if (bw != null) {
					bw.removeView(WebViewBase.this);
				}
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		anim.start();
	}

}
