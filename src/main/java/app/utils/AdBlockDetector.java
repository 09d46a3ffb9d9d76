/*
 * Detects an ad blocker through four checks run in a fixed order: known blocker packages being
 * installed, ad hosts resolving to local addresses, ad keywords in a hosts file, and a local HTTP
 * proxy that serves empty ad responses. detect resets a caller's DetectionResult and fills it from
 * whichever check fires first. detectAsync runs the same detect on an AsyncTask and reports the
 * verdict and result to a DetectionListener. The two boolean flags decide whether the two
 * network-based checks take part.
 */
package app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URL;
import java.util.List;

public class AdBlockDetector {
	/**
	 * Only the first URL is used to ask the proxy selector which proxy applies, but every URL is
	 * probed once a local proxy is found.
	 */
	private static final String[]	TEST_URLS			= new String[] { "http://media.admob.com/sdk-core-v40.js" };
	private static final String[]	AD_HOSTS			= { "a.admob.com", "mm.admob.com", "p.admob.com",
			"r.admob.com", "mmv.admob.com", "aax-fe-sin.amazon-adsystem.com", "rcm-na.amazon-adsystem.com",
			"aax-us-east.amazon-adsystem.com", "ir-na.amazon-adsystem.com", "aax-eu.amazon-adsystem.com",
	};
	/**
	 * Tried in order, and only the first readable path is scanned, so a later file is never read
	 * once an earlier one can be opened.
	 */
	private static final String[]	HOSTS_FILES			= new String[] { "/etc/hosts", "/system/etc/hosts",
			"/data/data/hosts" };
	private static final String[]	HOSTS_KEYWORDS		= new String[] { "admob", "amazon-adsystem" };
	private static final String[]	PACKAGE_NAMES		= new String[] { "de.ub0r.android.adBlock",
			"org.adblockplus.android", "com.bigtincan.android.adfree", "org.adaway", "org.czzsunset.adblock",
			"com.pasvante.adblocker", "com.perlapps.MyInternetSecurity", "net.xdevelop.adblocker_t",
			"net.xdevelop.adblocker", "com.jrummy.apps.ad.blocker", "com.atejapps.advanishlite",
			"com.atejapps.advanish", "pl.adblocker.free", "de.resolution.blockit" };

	/**
	 * Host resolution gates both network checks: the proxy check runs only when both flags are
	 * true.
	 */
	private boolean useHostResolution=false,useLocalProxy=false;

	public enum DetectionMethod {
		NONE, BY_HOSTS_FILE, BY_APP_NAME, BY_HOST_RESOLUTION, BY_LOCAL_PROXY;
	}

	/**
	 * Filled by the first check that fires. method names the check, value holds the file path,
	 * package, host or URL, and detail holds the matching line or local address, or stays "" where
	 * a check sets none.
	 */
	public static class DetectionResult {
		public DetectionMethod method;
		public String value;
		public String detail;
	}

	public interface DetectionListener {
		void onDetectionComplete(boolean adBlockerEnabled,DetectionResult result);
	}

	/**
	 * Weak, so the detector never keeps the context alive. Once the context is cleared, the
	 * package check reports nothing.
	 */
	private WeakReference<Context> contextRef;

	public AdBlockDetector(Context context){
		contextRef=new WeakReference<>(context);
	}

	/**
	 * Runs detect off the main thread and reports back on it. The listener is held until then, as
	 * a caller (AdblockCheckThread) keeps no reference of its own.
	 */
	private class DetectTask extends AsyncTask<Void, Void, Boolean> {
		private DetectionListener listener;
		private DetectionResult result;

		public DetectTask(DetectionListener listener){
			this.listener=listener;
		}

		@Override protected Boolean doInBackground(Void... v) {
			try {
				// Created here, on the background thread, so onPostExecute reports the same object
				// that detect filled.
				result = new DetectionResult();
				return detect(result);
			} catch (Throwable t) {
				return false;
			}
		}

		@Override protected void onPostExecute(Boolean adBlocker) {
			// With no listener, the outcome is simply dropped.
			if (listener==null||adBlocker==null)
				return;
			listener.onDetectionComplete(adBlocker,result);
		}
	}

	private boolean checkHostsFile(DetectionResult result) {
		File file=null;
		// If no file is readable, the loop ends with the last candidate still in file, which is
		// why canRead is checked again below. For example, when nothing is readable, file is
		// /data/data/hosts and the method returns false.
		for (String filename : HOSTS_FILES) {
			file = new File(filename);
			if (file.canRead())
				break;
		}
		// Only true if HOSTS_FILES were empty.
		if (file == null)
			return false;
		if (!file.canRead())
			return false;
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(file));
			String line=reader.readLine();
			while (line!=null) {
				line = line.trim();
				// Ignore empty lines and comments
				if (line.length() > 0 && line.charAt(0) != '#') {
					for (String keyword : HOSTS_KEYWORDS) {
						// Scanning stops at the first matching line, and the finally block still
						// closes the reader on that early return.
						if (line.contains(keyword)) {
							if (result != null) {
								result.method = DetectionMethod.BY_HOSTS_FILE;
								result.value = file.getAbsolutePath();
								result.detail = line;
							}
							return true;
						}
					}
				}
				line = reader.readLine();
			}
		} catch (Exception e) {
		} finally {
			// A read error is swallowed and leads to the final false, so an unreadable hosts file
			// looks the same as a clean one.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return false;
	}

	private boolean checkLocalProxy(DetectionResult result) {
		boolean proxyRunning = false;
		String address = "";
		// Asks the default selector which proxies apply to the first test URL. Only an HTTP proxy
		// bound to a loopback or wildcard address counts as a local blocker.
		ProxySelector proxySel = ProxySelector.getDefault();
		if (proxySel != null) {
			List<Proxy> proxies = proxySel.select(URI.create(TEST_URLS[0]));
			if (proxies != null) {
				for (Proxy proxy : proxies) {
					if (proxy == Proxy.NO_PROXY
							|| Proxy.Type.HTTP != proxy.type()
							|| !(proxy.address() instanceof InetSocketAddress)) {
						continue;
					}
					InetAddress ia = ((InetSocketAddress) proxy.address())
							.getAddress();
					if (ia.isLoopbackAddress() || ia.isAnyLocalAddress()) {
						address = ia.toString();
						proxyRunning = true;
						break;
					}
				}
			}
		}
		// A local proxy alone is not enough: at least one test URL must also come back effectively
		// empty.
		if (proxyRunning) {
			for (String url : TEST_URLS) {
				if (checkUrlBlocked(url)) {
					result.method = DetectionMethod.BY_LOCAL_PROXY;
					result.value = url;
					result.detail = address;
					return true;
				}
			}
		}
		return false;
	}

	// A successful response with almost no body counts as blocked
	private boolean checkUrlBlocked(String urlString) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(
					urlString).openConnection();
			// A 2xx or 3xx reply is read for at most 8 bytes, and fewer than 4 means blocked. An
			// empty body reads -1, so it counts as blocked. Any other status, or an IOException,
			// means not blocked.
			int responseCode = connection.getResponseCode();
			if (200 <= responseCode && responseCode <= 399) {
				InputStream inputStream = connection.getInputStream();
				byte[] buffer = new byte[8];
				int read = inputStream.read(buffer);
				inputStream.close();
				if (read < 4) {
					return true;
				}
			}
		} catch (IOException e) {
			return false;
		}
		return false;
	}

	private boolean checkInstalledApps(DetectionResult result) {

		if (contextRef!=null){
			// Packages are checked in array order and the first installed one wins. detail keeps
			// the "" that detect set.
			for (String packageName : PACKAGE_NAMES) {
				if (isPackageInstalled(packageName)) {
					if (result != null) {
						result.method = DetectionMethod.BY_APP_NAME;
						result.value = packageName;
					}
					return true;
				}
			}
		}
		return false;
	}



	private boolean checkHostResolution(DetectionResult result) {
		for (String host : AD_HOSTS) {
			String address = resolveHostAddress(host);
			if (address != null) {
				if (result != null) {
					result.method = DetectionMethod.BY_HOST_RESOLUTION;
					result.value = host;
					result.detail = address;
				}
				return true;
			}
		}
		return false;
	}

	private boolean isPackageInstalled(String packages) {

		try {
			Context c=contextRef.get();
			if (c!=null) {

				// getPackageInfo throws NameNotFoundException for a missing package. That is
				// caught, so the method returns false.
				PackageInfo pi = c.getPackageManager().getPackageInfo(packages,
						PackageManager.GET_ACTIVITIES);
				return pi != null;
			}
		} catch (Exception e) {
		}
		return false;
	}

	private String resolveHostAddress(String hostname) {
		try {
			// Any lookup failure returns null, which the caller treats as "not redirected".
			InetAddress address = InetAddress.getByName(hostname);
			if (address != null
					&& (address.isAnyLocalAddress()
							|| address.isLinkLocalAddress() || address
							.isLoopbackAddress())) {
				return address.getHostAddress();
			}
		} catch (Exception e) {
		}
		return null;
	}

	public boolean detect(DetectionResult result) {
		// The result is reset first, so a caller can tell NONE from a real match even after
		// reusing the object.
		if (result != null) {
			result.method = DetectionMethod.NONE;
			result.value = "";
			result.detail = "";
		}
		// Short-circuit evaluation means only the first positive check writes the result. The
		// order is installed apps, host resolution, hosts file, then local proxy.
		return checkInstalledApps(result)
				|| (useHostResolution && checkHostResolution(result))
				|| checkHostsFile(result)
				|| (useHostResolution && useLocalProxy && checkLocalProxy(result));
	}

	public void detectAsync(DetectionListener listener) {
		// AsyncTask runs detect in the background and delivers onPostExecute on the main thread.
		new DetectTask(listener).execute();
	}
}
