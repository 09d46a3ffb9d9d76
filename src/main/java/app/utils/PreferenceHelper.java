/*
 * Reads and writes single SharedPreferences values, choosing the typed accessor from the runtime
 * type of the value or default passed in. The class variants use the class's simple name as the
 * preference file name.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

public class PreferenceHelper {

	public static Object getPreference(Context context,String fileName,String keyName, Object defaultValue){

		// Mode 0 is MODE_PRIVATE.
		SharedPreferences settings = context.getSharedPreferences(fileName, 0);
        if (Integer.class.isAssignableFrom(defaultValue.getClass())){
            defaultValue = settings.getInt(keyName,(Integer) defaultValue);
        }
        else if (Boolean.class.isAssignableFrom(defaultValue.getClass())){
            defaultValue = settings.getBoolean(keyName,(Boolean) defaultValue);
        }
        else if (defaultValue.getClass().isEnum()){
            // Enums are stored and returned by name, so the caller gets a String back and must
            // convert it with Enum.valueOf.
            defaultValue = settings.getString(keyName,((Enum) defaultValue).name());
        }
        else if (HashSet.class.isAssignableFrom(defaultValue.getClass())){
            defaultValue = settings.getStringSet(keyName,(HashSet) defaultValue);
        }
        else {
            // Any other type is cast to String, so an unsupported default throws
            // ClassCastException. A null default fails earlier, at getClass.
            defaultValue = settings.getString(keyName,(String) defaultValue);
        }
		return defaultValue;
	}
	
	public static void setPreference(Context context,String fileName,String keyName,Object defaultValue){

        SharedPreferences.Editor editor=context.getSharedPreferences(fileName,0).edit();

        // Only Integer, String, Boolean and HashSet values are written. Enums and every other type
        // reach the throwing branch.
        if (Integer.class.isAssignableFrom(defaultValue.getClass())){
            int cast = (int) defaultValue;
            editor.putInt(keyName,cast);
        }
        else if (String.class.isAssignableFrom(defaultValue.getClass())){
            String cast = (String) defaultValue;
            editor.putString(keyName,cast);
        }
        else if (Boolean.class.isAssignableFrom(defaultValue.getClass())){
            boolean cast = (boolean) defaultValue;
            editor.putBoolean(keyName,cast);
        }
        else if (HashSet.class.isAssignableFrom(defaultValue.getClass())){
            HashSet<String> cast = (HashSet) defaultValue;
            editor.putStringSet(keyName,cast);
        }
        else {
            throw new RuntimeException("No handling for given class");
        }
		// apply writes asynchronously, but later reads from the same SharedPreferences see the new
		// value at once.
		editor.apply();
	}

    public static Object getClassPreference(Context context,Class classiD,String key,Object defaultValue){
        // The simple name is used, so same-named classes in different packages share one file.
        return getPreference(context,classiD.getSimpleName(),key,defaultValue);
    }

    public static void setClassPreference(Context context,Class classiD,String key,Object defaultValue){
        setPreference(context,classiD.getSimpleName(),key,defaultValue);
    }
}
