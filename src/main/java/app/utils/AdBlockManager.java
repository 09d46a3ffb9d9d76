/*
 * Keeps one process-wide registry of AdBlockChecker callbacks and answers whether any of them
 * currently reports ad blocking. Checkers are added and removed under a lock on the list, and
 * hasAdBlocker polls them under the same lock.
 */
package app.utils;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AdBlockManager {

	/**
	 * Created lazily by the first getInstance call. Later calls return it and ignore their context
	 * argument.
	 */
	private static AdBlockManager Instance;

	private final WeakReference<Context>	contextRef;

	public interface AdBlockChecker {
		public boolean isAdBlocking();
	}

	private final ArrayList<AdBlockChecker>	detectors=new ArrayList<>();


	public static AdBlockManager getInstance(Context context){
		if (Instance==null){
			Instance=new AdBlockManager(context);
		}
		return Instance;
	}

	public boolean hasAdBlocker(){
		synchronized (detectors){
			if (detectors.size()<=0)
				return false;
			// Walks from the most recently added checker back to the first, skips null entries,
			// and returns true at the first checker reporting blocking.
			for (int i=detectors.size()-1;i>=0;i--){
				AdBlockChecker adBlockChecker = detectors.get(i);
				if (adBlockChecker==null)
					continue;
				boolean detected=adBlockChecker.isAdBlocking();
				if (detected)
					return true;
			}

		}
		return false;
	}

	public void addDetector(AdBlockManager.AdBlockChecker adBlockChecker) {
		synchronized (detectors){
			// Duplicates, judged by equals, are ignored, so each checker is polled at most once
			// per query.
			if (!detectors.contains(adBlockChecker))
				detectors.add(adBlockChecker);
		}
	}

	public void removeDetector(AdBlockManager.AdBlockChecker adBlockChecker) {
		synchronized (detectors){
			detectors.remove(adBlockChecker);
		}
	}

	public AdBlockManager(Context context){
		contextRef=new WeakReference<>(context);
	}
}
