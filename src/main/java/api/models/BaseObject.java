/*
 * Base for models cached as JSON in shared preferences, keyed by the class's simple name. save
 * uses the runtime class, so load and uncache must be given that same class.
 */
package api.models;

import android.content.Context;
import android.content.SharedPreferences;

import api.datacontractserialization.DataContractSerialization;

import app.utils.PreferenceHelper;

public class BaseObject
{
    protected int id;

    public static <T> T load(Context context, Class<T> type)
    {
        String cached = (String) PreferenceHelper.getClassPreference(context, type, type.getSimpleName(), "");

        // A missing or empty cache returns null rather than parsing, so callers must handle null.
        if (cached == null || cached.isEmpty())
        {
            return null;
        }

        return DataContractSerialization.fromJSON(type, cached);
    }

    public static <T> boolean uncache(final Context context, final Class<T> type)
    {
        Context c = context;
        SharedPreferences sharedPreferences = c.getSharedPreferences(type.getSimpleName(), Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.remove(type.getSimpleName());

        // commit writes synchronously and returns whether the removal was persisted.
        return editor.commit();
    }

    public int getId()
    {
        return id;
    }

    public void save(Context context)
    {
        // getClass gives the runtime subclass, so a Config saves under Config, not under
        // BaseObject.
        PreferenceHelper.setClassPreference(context, getClass(), getClass().getSimpleName(), DataContractSerialization.toJSON(this));
    }

    public void setId(int id)
    {
        this.id = id;
    }
}
