/*
 * Gson deserializer, registered in DataContractSerialization, that builds a Date subtype from a
 * JSON number read as epoch milliseconds.
 */
package api.datacontractserialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

public class DateFromTimestamp extends Date implements JsonDeserializer<DateFromTimestamp> {

	@Override
	public DateFromTimestamp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		DateFromTimestamp date = new DateFromTimestamp( );
		// getAsLong treats the number as milliseconds, so a seconds value such as 1600000000 would
		// land in January 1970.
		date .setTime( json .getAsLong( ) );
		return date;
	}
}
