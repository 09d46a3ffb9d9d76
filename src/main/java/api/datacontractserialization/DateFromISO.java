package api.datacontractserialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFromISO extends Date implements JsonDeserializer<DateFromISO> {

	/**
	 * No zone or fraction in the pattern: the server's times are UTC and trailing text is ignored,
	 * so 2020-01-02T03:04:05.123Z reads as 03:04:05 UTC.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

	static {
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	@Override
	public DateFromISO deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		DateFromISO res = new DateFromISO( );
		String str = json .getAsString( );
		if (str != null)
			try {
				res .setTime( dateFormat .parse( str ) .getTime( ) );
			}
			catch (ParseException e) {
				e .printStackTrace( );
			}
		// If parsing fails, the result keeps the time it was constructed.
		return res;
	}


}
