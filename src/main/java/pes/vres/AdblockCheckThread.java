package pes.vres;

import d.b;

import java.util.HashMap;

import misc.a;

/**
 * Runs the ad blocker check on its own thread, away from the UI thread.
 */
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
        // Any exception from the check is dropped, so a failed check reports nothing and never
        // stops the app.
        try
        {
            //attempt to detect if ad blocker is installed
            new a(runnable.receiver.activity).a(new a.a_2()
            {
                @Override
                public void a(boolean isAdBlockInstalled, a.c_2 result)
                {
                    // Only a positive detection is sent; a negative result sends nothing.
                    if(isAdBlockInstalled)
                    {
                        //send details to analytics
                        HashMap<String, String> details = new HashMap<>();
                        details.put("details1", result.b);
                        details.put("details2", result.c);
                        details.put("method", result.a.name());

                        b.w().i("adblock", details);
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
