/*
 * Works out two app folder paths at startup and keeps them in public static fields for other code
 * to read. init takes the external cache folder, or the internal one if that is missing, and
 * builds dataPath as a data folder next to it. storagePath is a folder named after the package
 * under the external storage root. Both paths end with a slash and go through ensureDirectory.
 */
package app.contrib;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppStorage {

    private static AppStorage instance;
    public static String storagePath = "";
    public static String dataPath = "";

    /**
     * Returns true if path is already a directory; otherwise true only when create is set and
     * mkdirs succeeds.
     */
    public static synchronized boolean ensureDirectory(String path, boolean create) {
        boolean result = true;
        File folder = new File(path);

        if (folder.isDirectory()) {
            return true;
        }

        if (!create || !folder.mkdirs()) {
            result = false;
        }

        return result;
    }

    public static void init(final Context c) {
        File externalDir = c.getExternalCacheDir();
        if (externalDir == null) {
            externalDir = c.getCacheDir();
        }

        // Example: a cache folder of /x/cache gives /x/data/, a sibling of the cache folder rather
        // than a child of it.
        dataPath = externalDir.getParent().toString() + "/data/";
        ensureDirectory(dataPath, true);

        storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        storagePath = storagePath + "/" + c.getPackageName() + "/";
        ensureDirectory(storagePath, true);

        instance = new AppStorage();
    }
}
