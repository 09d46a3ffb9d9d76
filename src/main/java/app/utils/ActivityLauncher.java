package app.utils;

import android.content.Intent;

/**
 *	This interface is used to make other classes able to launch activities.
 *	You just pass a ActivityLauncher implementation.
 */
public interface ActivityLauncher {
	
	/**
	 * Launch the given intent
	 * @param intent the intent for launching
	 * @param requestCode the request code to be given
	 */
	public void startActivityForResult(Intent intent, int requestCode);
}
