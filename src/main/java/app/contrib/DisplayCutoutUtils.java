/*
 * Writes a display cutout mode into window layout params; that field needs API 28.
 */
package app.contrib;

import android.annotation.TargetApi;
import android.view.WindowManager;

public final class DisplayCutoutUtils {

	@TargetApi(28)
	public static void setCutoutMode(WindowManager.LayoutParams lp,
	                                 int value) {
		lp.layoutInDisplayCutoutMode = value;
	}
	
}
