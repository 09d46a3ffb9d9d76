/*
 * Waits three seconds off the main thread, then posts the listener's onReady to its activity's UI
 * thread; if the sleep is interrupted, it is logged and onReady still runs early.
 */
package app.billing;

class DelayedCallbackThread extends Thread {

    final BillingSetupListener listener;

    DelayedCallbackThread(BillingSetupListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            listener.manager.logError(e.getMessage());
        }
        listener.activity.runOnUiThread(listener.callback::onReady);
    }
}
