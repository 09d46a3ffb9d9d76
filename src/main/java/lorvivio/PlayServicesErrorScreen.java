/*
 * Checks whether Google Play Services is available and, if it is not, shows the library's error
 * dialog and replaces the activity's content with a tappable prompt. isPlayServicesMissing must
 * run before show, because it stores the status code that show passes to the dialog. Tapping the
 * prompt opens the Play Services store page through an ACTION_VIEW intent.
 */
package lorvivio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;

import pes.vres.R;

public class PlayServicesErrorScreen extends ActivityHolder {

    private void openPlayStore(View v)
    {
        String url = "https://play.google.com/store/apps/details?id=com.google.android.gms";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        getActivity().startActivity(i);
    }

    public void show()
    {
        // A null dialog is skipped; the text prompt below is set as content either way.
        Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(errorCode,
                getActivity(),
                19202);
        if (errorDialog != null) {
            errorDialog.show();
        }

        // The prompt replaces the activity's whole content view, so the rest of the screen is no
        // longer shown.
        TextView tv = new TextView(getActivity());
        tv.setGravity(Gravity.CENTER);
        tv.setText(R.string.please_gps);
        tv.setOnClickListener(v -> openPlayStore(v));
        getActivity().setContentView(tv);
    }

    /**
     * Stays 0 until isPlayServicesMissing stores the availability status.
     */
    private int errorCode;

    /**
     * A status of 0 counts as present. Any other value is kept for show.
     */
    public boolean isPlayServicesMissing()
    {
        errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        boolean success = errorCode == 0;
        return !success;
    }

    public PlayServicesErrorScreen(Activity activity) {
        super(activity);
    }

}
