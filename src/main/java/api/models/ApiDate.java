/*
 * Date subtype that also serves as a Gson adapter, converting to and from the UTC text form
 * yyyy-MM-dd HH:mm:ss through one shared formatter. Every use of that formatter is synchronized on
 * it because SimpleDateFormat keeps internal state between calls.
 */
package api.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ApiDate extends Date implements JsonDeserializer<ApiDate>, JsonSerializer<ApiDate>
{
    /**
     * HH counts hours 0 to 23, so midnight formats as 00:00:00.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static
    {
        // Without this the formatter would use the device time zone, shifting serialized values by
        // its offset.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public ApiDate(Date date)
    {
        super(date.getTime());
    }

    /**
     * Takes epoch milliseconds; a null Long fails on unboxing.
     */
    public ApiDate(Long longTime)
    {
        super(longTime);
    }

    @Override
    public ApiDate deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
    {
        String dateAsString = json.getAsString();
        if (dateAsString == null)
        {
            return null;
        }

        ApiDate date;
        try
        {
            synchronized (DATE_FORMAT)
            {
                date = new ApiDate(DATE_FORMAT.parse(dateAsString));
            }
        }
        catch (Exception e)
        {
            // Unparseable text falls back to the current time instead of failing, e.g. "bad"
            // yields now.
            date = new ApiDate();
        }
        return date;
    }

    @Override
    public JsonElement serialize(ApiDate src, final Type typeOfSrc, final JsonSerializationContext context)
    {
        synchronized (DATE_FORMAT)
        {
            return new JsonPrimitive(DATE_FORMAT.format(src));
        }
    }

    public ApiDate()
    {
    }

    public String toDateString()
    {
        synchronized (DATE_FORMAT)
        {
            return DATE_FORMAT.format(this);
        }
    }
}
