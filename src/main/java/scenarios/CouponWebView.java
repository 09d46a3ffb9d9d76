/*
 * Carries out coupon actions the listener did not consume: issue, unreserve and redirect load the
 * action's URL in this view, while open hands the URL to the app's internal opener or to an
 * external one depending on isInternal. Any other type returns false.
 */
package scenarios;

import android.content.Context;

import api.models.Action;
import api.models.Coupon;

import app.utils.AppUtils;

import pes.vres.MainActivity;

public class CouponWebView extends ActionWebView<Coupon> {
    public CouponWebView(Context context) {
        super(context);
    }

    @Override
    protected boolean dispatchAction(Action a) {
        boolean result = true;
        switch (a.getType()) {
            case issue:
                loadActionUrl(a);
                break;
            case unreserve:
                loadActionUrl(a);
                break;
            case redirect:
                loadActionUrl(a);
                break;
            case open:
                String url = a.getParams().getUrl();
                if (a.getParams().isInternal()) {
                    MainActivity.getInstance().openInternalUrl(url);
                } else {
                    AppUtils.openUrl(this.getContext(), url);
                }
                break;
            default:
                result = false;
                break;
        }
        return result;
    }
}
