package api.models;

import f7.j_2;
import f7.k_2;
import f7.l_2;
import f7.p_2;
import f7.q_2;
import f7.r_2;
import f7.s_2;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ApiDate extends Date implements k_2<ApiDate>, s_2<ApiDate>
{
    /**
     * kk counts hours 1 to 24, so midnight formats as 24:00:00.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

    static
    {
        // All parsing and formatting is in UTC, whatever the device zone.
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public ApiDate(Date date)
    {
        super(date.getTime());
    }

    public ApiDate(Long longTime)
    {
        super(longTime);
    }

    @Override
    public ApiDate deserialize(final l_2 json, final Type typeOfT, final j_2 context) throws p_2
    {
        String dateAsString = json.x();
        // A null string yields a null date instead of an error.
        if (dateAsString == null)
        {
            return null;
        }

        ApiDate date;
        try
        {
            date = new ApiDate(DATE_FORMAT.parse(dateAsString));
        }
        catch (Exception e)
        {
            // Unparseable text falls back to the current time.
            date = new ApiDate();
        }
        return date;
    }

    @Override
    public l_2 serialize(ApiDate src, final Type typeOfSrc, final r_2 context)
    {
        return new q_2(DATE_FORMAT.format(src));
    }

    public ApiDate()
    {
    }

    public String toDateString()
    {
        return DATE_FORMAT.format(this);
    }
}
