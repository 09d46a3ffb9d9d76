/*
 * Runs ad-blocker detection on its own thread, using the activity reached through the
 * terms-accepted runnable's receiver. When a blocker is reported, it logs an "adblock" analytics
 * event holding the result's value, detail and method name.
 */
package pes.vres;

import analytics.FirebaseLogger;

import java.util.HashMap;

import app.utils.AdBlockDetector;

class AdblockCheckThread extends Thread
{
    final TermsAcceptedRunnable runnable;

    AdblockCheckThread(TermsAcceptedRunnable runnable)
    {
        this.runnable = runnable;
    }

    @Override
    public void run()
    {
        // Exceptions raised while setting up or starting detection are dropped, so a failed check
        // just ends the thread.
        try
        {
            //attempt to detect if ad blocker is installed
            new AdBlockDetector(runnable.receiver.activity).detectAsync(new AdBlockDetector.DetectionListener()
            {
                @Override
                public void onDetectionComplete(boolean isAdBlockInstalled, AdBlockDetector.DetectionResult result)
                {
                    // Nothing is sent when no blocker is found, so the event only records positive
                    // detections.
                    if(isAdBlockInstalled)
                    {
                        //send details to analytics
                        HashMap<String, String> details = new HashMap<>();
                        details.put("details1", result.value);
                        details.put("details2", result.detail);
                        details.put("method", result.method.name());

                        FirebaseLogger.getInstance().logEventWithMapParams("adblock", details);
                    }
                }
            });
        }
        catch(Exception ex)
        {
            //Do nothing
        }
    }
}
