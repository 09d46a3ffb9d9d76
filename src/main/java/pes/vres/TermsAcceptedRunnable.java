package pes.vres;

import ads.AdViewWrapper;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;


import com.facebook.FacebookSdk;

import analytics.FirebaseLogger;

import app.referral.DeepLinkHandler;

import java.util.Set;
import java.util.Timer;

import misc.LocalNotificationsHandler;

import push.PushTokenManager;

/**
 * Posted through runOnUiThread, because it removes and frees views of the activity.
 */
class TermsAcceptedRunnable implements Runnable
{
    final TermsAcceptedReceiver receiver;
    final Context context;
    final Bundle extras;

    /** Logs each deep link the app is opened with, at a start and when it reaches the running app. */
    static final DeepLinkHandler.Listener deepLinkListener = new DeepLinkHandler.Listener()
    {
        @Override
        public void onError(String errorMessage)
        {
        }

        @Override
        public void onDeepLink(Uri uri, boolean handled)
        {
            MainActivity.log("Deeplink was handled %s", handled);
            Bundle bundle = new Bundle();
            bundle.putString("host", uri.getHost());
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            // The "ac" parameter is optional; when it is absent the event has only host and
            // handled.
            if (queryParameterNames != null && queryParameterNames.size() > 0)
            {
                if (queryParameterNames.contains("ac"))
                {
                    // getQueryParameter returns only the first value if "ac" repeats.
                    bundle.putString("action", uri.getQueryParameter("ac"));
                }
            }
            bundle.putBoolean("handled", handled);
            // Sent whether or not the link was handled; the handled flag tells the two apart.
            FirebaseLogger.getInstance().logEventWithBundle("deepLinkDetected", bundle);
        }
    };

    TermsAcceptedRunnable(TermsAcceptedReceiver receiver, Context context, Bundle extras)
    {
        this.receiver = receiver;
        this.context = context;
        this.extras = extras;
    }

    @Override
    public void run()
    {
        //Remove the terms view
        receiver.activity.removeTermsView();

        //Free the last (current) terms view
        receiver.activity.freeView(receiver.activity.termsView);
        // Cleared after freeing so the field no longer points at a freed view.
        receiver.activity.termsView = null;

        //Free the last (current) terms view
        receiver.activity.freeView(receiver.activity.previousTermsView);
        receiver.activity.previousTermsView = null;

        //Clear the alerts view
        receiver.activity.clearAlerts();

        //Set app context
        MainActivity.setAppContext(3);

        //Init admob
        FirebaseLogger.initialize(context, () ->
        {
            // extras is null unless the intent carried the personalized ads extra, so no event is
            // sent otherwise.
            if (extras != null)
            {
                FirebaseLogger.getInstance().logEventWithBundle("personal_ads_disabled", extras);
            }
        });

        if (receiver.activity.inForeground)
        {
            //create the countdown object and start it
            FirebaseLogger.getInstance().onForeground(context);
        }

        // ***** subscribe the user to the push service (if he is already subscribed nothing happens)
        PushTokenManager.subscribe(context);

        // ***** check for push messages
        LocalNotificationsHandler.handleLocalNotificationIntent(receiver.activity, receiver.activity.getIntent());


        //Load the banner ad
        ads.AdManager.getInstance().initialize(MainActivity.getInstance(), (AdViewWrapper) receiver.activity.findViewById(R.id.bannerAdViewWrapper));

        //Log fb graph api version
        MainActivity.log("Facebook graph api version %s", FacebookSdk.getGraphApiVersion());

        //init the facebook event manager
        com.facebook.appevents.AppEventsLogger.activateApp(MainActivity.getInstance().getApplication());

        //handle deep links
        new DeepLinkHandler().handle(receiver.activity, deepLinkListener);

        //attempt to detect if ad blocker is installed
        new AdblockCheckThread(this).start();
    }
}
