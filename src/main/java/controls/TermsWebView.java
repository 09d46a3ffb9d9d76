/*
 * Shows a terms page inside WebViewBase, with a close button titled as an acceptance and an extra
 * Options button for the ads consent choice. The close button is turned on only after the page
 * finishes loading. Accepting sends a local broadcast with the personal-ads flag, which starts
 * from stored settings and changes to the consent dialog's result. Links other than the terms URL
 * open in another app. Back shows an alert when acceptance is required and otherwise counts as
 * accepting.
 */
package controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ads.AdsConsentRequest;
import vres.coredata.CoreDataHelper;
import pes.vres.AlertView;
import pes.vres.R;
import app.utils.ResultCallback;

public class TermsWebView extends WebViewBase {
    private final String termsUrl;
    private final boolean mustAcceptTerms;
    /**
     * Nothing here writes it back to settings; it travels only in the broadcast.
     */
    private boolean personalAdsDisabled = false;
    private final LinearLayout buttonContainer;

    public TermsWebView(Context context, String url, boolean mustAcceptTerms) {
        super(context);
        termsUrl = url;
        this.mustAcceptTerms = mustAcceptTerms;

        personalAdsDisabled = CoreDataHelper.getInstance().getSettings().getPersonalAdsDisabled();
        enableCloseButton(false);
        // Looked up in the view tree that the WebViewBase constructor has already built.
        buttonContainer = findViewById(R.id.webViewBaseViewRightButtonsContainer);
        buttonContainer.setVisibility(View.VISIBLE);

        OpenSans optionsBtn = new OpenSans(context);
        optionsBtn.setTextAppearance(context, android.R.style.TextAppearance_Small);
        optionsBtn.setTextColor(Color.argb(127, 255, 255, 255));
        optionsBtn.setGravity(Gravity.CENTER);
        optionsBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the consent dialog with the current flag and keeps the Boolean it returns,
                // so a later acceptance sends the latest choice.
                new AdsConsentRequest(context, personalAdsDisabled).show(new ResultCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean result) {
                        personalAdsDisabled = result;
                    }
                });
            }
        });
        optionsBtn.setText(R.string.options);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        buttonContainer.addView(optionsBtn, params);
    }

    @Override
    protected void onCloseButtonClick() {
        Intent intent = new Intent("gr.pesvres.ON_TERMS_ACCEPTED_ACTION");
        // Receivers registered through LocalBroadcastManager in this process for this action read
        // the flag under this extra key.
        intent.putExtra("gr.pesvres.PERSONALIZED_ADS_DISABLED_EXTRA", personalAdsDisabled);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    protected boolean shouldWebViewOverrideUrlLoading(WebView view, String url) {
        // Any URL that differs from the terms URL, ignoring case, is handed to an external viewer;
        // the WebView is told to override every URL.
        if (!url.equalsIgnoreCase(termsUrl))
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getContext().startActivity(intent);
            } catch (Exception e) {
                // This means that an activity to handle the link url was not found.
            }

        return true;
    }

    @Override
    protected int closeButtonTitle() {
        return R.string.TERMS_I_ACCEPT;
    }

    @Override
    protected boolean onBackPressed() {
        acceptClickListener.onClick(null);
        return true;
    }

    @Override
    protected boolean onWebViewPageFinished(WebView view, String url) {
        // post queues the change on the UI thread, to run after this callback returns.
        post(new Runnable() {
            @Override
            public void run() {
                enableCloseButton(true);
            }
        });
        return false;
    }

    @Override
    protected boolean onWebViewReceivedError(WebView view, int errorCode, final String description, String failingUrl) {
        post(new Runnable() {
            @Override
            public void run() {
                // The WebView's error description is shown unchanged.
                Toast.makeText(getContext(), description, Toast.LENGTH_LONG).show();
            }
        });
        return true;
    }

    @Override
    protected String urlToLoad() {
        return termsUrl;
    }

    /**
     * Assigned as the fields initialise, just after the WebViewBase constructor returns, so it is
     * null while that constructor runs.
     */
    private final OnClickListener acceptClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mustAcceptTerms) {
                // When acceptance is required, only an alert whose OK does nothing appears; the
                // view stays open and no broadcast is sent.
                AlertView.builder(getContext()).setTitle(R.string.app_name).setMessage(R.string.accept_terms_to_use_app).setPositiveButton(R.string.OK, new ActionClickListener<Void>() {
                    @Override
                    public void onAction(Void data) {
                        // Do nothing
                    }
                }).show();
            } else {
                // Otherwise Back counts as acceptance and sends the broadcast.
                onCloseButtonClick();
            }
        }
    };
}
