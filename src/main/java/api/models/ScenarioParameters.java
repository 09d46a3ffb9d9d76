/*
 * Read-only parameters returned by Scenario.getParams. The counts and the duration read as 0 when
 * unset, while category_ids stays null.
 */
package api.models;

import java.util.List;

public class ScenarioParameters {

    private List<Long> category_ids;
    private int games_count;
    private float games_min_duration;
    private int rounds_count;

    public List<Long> getCategory_ids() {
        return category_ids;
    }

    public int getGamesCount() {
        return games_count;
    }

    public float getGamesMinDuration() {
        return games_min_duration;
    }

    public int getRoundsCount() {
        return rounds_count;
    }

}
