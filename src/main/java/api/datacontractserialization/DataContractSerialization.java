/*
 * Central JSON converter. It builds one Gson with per-type adapters and a field exclusion rule,
 * plus a pretty-printing copy used only for output. toJSON writes through the copy and fromJSON
 * reads through the main instance, so both share the same adapters and exclusions. EnumWithIdUtils
 * maps enums with numeric ids to and from JSON integers.
 */
package api.datacontractserialization;

import androidx.core.app.NotificationManagerCompat;

import api.models.ApiAdStats;
import api.models.ApiDate;
import api.models.AppIdentifier;
import api.models.AppUser;
import api.models.CloudMessagingIdentifier;
import api.models.CountryIdentifier;
import api.models.Device;
import api.models.OS;
import api.models.Status;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import pes.vres.MainActivity;

public class DataContractSerialization {

    /**
     * Both are built once in the static block. printGson derives from mainGson through newBuilder,
     * so it inherits every adapter and the exclusion strategy.
     */
    private static final Gson mainGson, printGson;

    static {
        {
            final GsonBuilder builder=  new GsonBuilder();
            // Gson uses each second argument as the adapter object for its class, so these types
            // must implement Gson's serializer or deserializer interfaces; otherwise registration
            // throws.
            builder.registerTypeAdapter(OS.class, OS.ios);
            builder.registerTypeAdapter(ApiDate.class,new ApiDate());
            builder.registerTypeAdapter(AppIdentifier.class, AppIdentifier.pesvres);
            builder.registerTypeAdapter(Device.class, new Device());
            builder.registerTypeAdapter(DateFromISO.class, new DateFromISO());
            builder.registerTypeAdapter(DateFromTimestamp.class, new DateFromTimestamp());
            builder.registerTypeAdapter(Status.class, Status.BAD_REQUEST_THE_REQUEST_COULD_NOT_BE_PARSED);
            builder.registerTypeAdapter(CloudMessagingIdentifier.class, CloudMessagingIdentifier.apns);
            builder.registerTypeAdapter(CountryIdentifier.class, CountryIdentifier.gr);
            // Fields kept out of the JSON; the GDPR fields of AppUser only while muted
            builder.addSerializationExclusionStrategy(new ExclusionStrategy() {
                // Gson asks this for each field on every serialization, so shouldMuteGDPRFields is
                // evaluated again each time an AppUser is written, and the current notification
                // setting decides the output.
                @Override public boolean shouldSkipField(FieldAttributes f) {
                    if (f.getDeclaringClass( ) == AppUser .class) {
                        String name = f .getName( );
                        // The two state fields are always dropped; the three demographic fields
                        // are dropped only when shouldMuteGDPRFields returns true.
                        return name.equals( "loggedIn" ) || name .equals( "_internalUser" ) ||
                                ((name.equals( "gender" ) || name .equals( "age_range_min" ) || name .equals( "age_range_max" )) && shouldMuteGDPRFields( ));
                    } else if (f .getDeclaringClass( ) == Device.class) {
                        String name = f .getName( );
                        // For Device, the id, the appUser link and muteDeviceId are left out of
                        // the output.
                        return name.equals( "id" ) || name .equals( "appUser" ) || name .equals( "muteDeviceId" );
                    } else if (f .getDeclaringClass( ) == ApiAdStats.class) {
                        // ApiAdStats drops only _rowID; all its other fields are written.
                        return f.getName( ) .equals( "_rowID" );
                    }
                    return false;
                }

                @Override public boolean shouldSkipClass(Class<?> clazz) {
                    // No whole type is excluded; filtering happens only field by field.
                    return false;
                }
            });
            mainGson = builder.create();
        }
        {
            // HTML escaping is off, so characters such as < and = stay literal in the indented
            // output that toJSON returns.
            printGson = mainGson.newBuilder( ) .disableHtmlEscaping( ) .setPrettyPrinting() .create( );
        }

    }

    public static <T> String toJSON(T data) {
        // Null input gives an empty string instead of Gson's literal "null".
        if (data == null) {
            return "";
        }
        return printGson .toJson(data);
    }

    public static <T> T fromJSON(Class<T> classOfT, String jsonString) {
			// Malformed JSON throws JsonSyntaxException; null or empty input returns null.
			return mainGson.fromJson(jsonString, classOfT);
    }

    private static  boolean shouldMuteGDPRFields( ) {
        // Mutes when no MainActivity instance exists, or when app notifications report importance
        // 0, which is NotificationManagerCompat's IMPORTANCE_NONE, meaning they are blocked.
        return MainActivity .getInstance( ) == null || NotificationManagerCompat .from( MainActivity .getInstance( ) ) .getImportance( ) == 0;
    }

    public static class EnumWithIdUtils {
        public static <T extends EnumWithId> T deserialize(Class<T> clazz, JsonElement json) {
            // Reads the JSON value as an int, so a non-numeric value throws before fromId runs.
            return fromId( clazz, json .getAsInt( ) );
        }

        public static <T extends EnumWithId> T fromId(Class<T> clazz, int id) {
            // Requires clazz to be an enum with at least one constant, because the fallback reads
            // values[0].
            T[] values = clazz .getEnumConstants( );
            // Linear scan in which the first matching constant wins; for example, id 3 returns the
            // first constant whose getNumber() is 3.
            for (T value : values)
                if (value .getNumber( ) == id)
                    return value;
            // Unknown ids fall back to the enum's declared default value.
            return (T) values [0] .defaultValue( );
        }

        public static JsonPrimitive serialize(DataContractSerialization.EnumWithIdUtils.EnumWithId value) {
            // Writes only the numeric id, so these enums round-trip as plain JSON integers.
            return new JsonPrimitive( value.getNumber( ) );
        }

        /**
         * Implemented by enums that map to integer ids. defaultValue is called on the first
         * constant to choose the result for an unknown id.
         */
        public interface EnumWithId {
            int getNumber();

            EnumWithId defaultValue();
        }
    }

}
