/*
 * Base for navigable screens that must react to session changes. It listens on the local broadcast
 * bus for the logout and user-ready actions and, on either one, calls the subclass's onAuthChanged
 * through post. Listening starts in the constructor and stops when the screen's view disappears.
 */
package app.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Screen that is notified when the user logs out or becomes ready.
 */
public abstract class AuthAwareScreen<T extends ViewDataBinding> extends ScreenNavigator.NavigableScreen<T> {
	public AuthAwareScreen(ScreenType type, Context context, int layout) {
		super(type, context, layout);
		LocalBroadcastManager.getInstance( context ).registerReceiver( sessionReceiver,
				new IntentFilter( "kAppUserDidLogoutNotification" ) );
		LocalBroadcastManager.getInstance( context ).registerReceiver( sessionReceiver,
				new IntentFilter( "kAppUserReadyNotification" ) );
	}

	protected abstract void onAuthChanged();

	@Override
	public void onViewDidDisappear() {
		super.onViewDidDisappear();
		LocalBroadcastManager.getInstance( getContext() ).unregisterReceiver( sessionReceiver );
		LocalBroadcastManager.getInstance( getContext() ).unregisterReceiver( sessionReceiver );
	}

	/**
	 * Field initializers run after super() returns and before the constructor body, so this
	 * receiver already exists when the constructor registers it.
	 */
	private BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			post(() -> {
				onAuthChanged();
			});
		}
	};
}
