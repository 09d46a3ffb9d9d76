/*
 * Offers a single static call that clears the cloud cache for a context.
 */
package n1;

import android.content.Context;

import cache.CloudCache;

public class CacheUtils {

    public static void clearCache(Context context) {
        CloudCache.clear(context);
    }
}
