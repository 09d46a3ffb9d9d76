package pes.vres;

import ads.AdViewWrapper;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import cloud.c_2;
import cloud.i_2;

import com.facebook.FacebookSdk;

import analytics.FirebaseLogger;

import h.e_2;
import h.f_2;

import java.util.Set;
import java.util.Timer;

import misc.LocalNotificationsHandler;

/**
 * Posted through runOnUiThread, because it removes and frees views of the activity.
 */
class TermsAcceptedRunnable implements Runnable
{
    final TermsAcceptedReceiver receiver;
    final Context context;
    final Bundle extras;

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
        receiver.activity.o0();

        //Free the last (current) terms view
        receiver.activity.N0(receiver.activity.O);
        // Cleared after freeing so the field no longer points at a freed view.
        receiver.activity.O = null;

        //Free the last (current) terms view
        receiver.activity.N0(receiver.activity.Q);
        receiver.activity.Q = null;

        //Clear the alerts view
        receiver.activity.m0();

        //Set app context
        MainActivity.G0(3);

        //Init admob
        FirebaseLogger.initialize(context, () ->
        {
            // extras is null unless the intent carried the personalized ads extra, so no event is
            // sent otherwise.
            if (extras != null)
            {
                FirebaseLogger.getInstance().logEventWithBundle("personal_ads_disabled", extras);
            }
            // The Timer fires u_2 once after 2000 ms on the Timer's own thread, not the UI thread.
            new Timer().schedule(new u_2(this), 2000L);
        });

        if (receiver.activity.B)
        {
            //create the countdown object and start it
            FirebaseLogger.getInstance().onForeground(context);
        }

        // ***** subscribe the user to the push service (if he is already subscribed nothing happens)
        c_2.a(context);

        // ***** check for push messages
        LocalNotificationsHandler.handleLocalNotificationIntent(receiver.activity, receiver.activity.getIntent());

        //init the intent service helper
        i_2.b();

        //Load the banner ad
        ads.AdManager.getInstance().initialize(MainActivity.getInstance(), (AdViewWrapper) receiver.activity.findViewById(R.id.bannerAdViewWrapper));

        //Log fb graph api version
        MainActivity.j0("Facebook graph api version %s", FacebookSdk.getGraphApiVersion());

        //init the facebook event manager
        com.facebook.appevents.AppEventsLogger.activateApp(MainActivity.getInstance().getApplication());

        //Google UMP
        receiver.activity.G.L();

        //handle deep links
        new f_2().e(receiver.activity, new e_2()
        {
            @Override
            public void b(String errorMessage)
            {
            }

            @Override
            public void a(Uri uri, boolean handled)
            {
                MainActivity.j0("Deeplink was handled %s", handled);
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
        });

        //attempt to detect if ad blocker is installed
        new AdblockCheckThread(this).start();
    }
}
