package n1;

import java.util.Locale;

public abstract class TeamUtils {
    /**
     * Gives "team_<id>", with the digits formatted in the default locale, and "team_null" for a
     * null id.
     */
    public static String teamKey(Integer teamId) {
        return String.format(Locale.getDefault(), "team_%d", teamId);
    }
}
