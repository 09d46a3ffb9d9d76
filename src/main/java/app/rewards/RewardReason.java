/*
 * Holds one reward rule parsed from JSON: a reason string, a repeatance string and a map from
 * reward type keys to integer counts, which RewardManager searches by reason and queries by type.
 */
package app.rewards;

import java.util.HashMap;

import plist.JsonObject;
import plist.PlistException;

public class RewardReason
{
  private final HashMap<String, Integer> rewards = new HashMap<String, Integer>();

  private String repeatance;
  private String reason;

  public static RewardReason parse (final JsonObject json) throws PlistException
  {
    final RewardReason r = new RewardReason();

    r.reason = json.getString("reason");
    final JsonObject rewards = json.getObject("rewards");
    // Each count is read as a string and converted with Integer.valueOf, so a non-numeric value
    // throws NumberFormatException.
    for (final String key : rewards.keys())
      r.rewards.put(key, Integer.valueOf(rewards.getString(key)));
    r.repeatance = json.getString("repeatance");

    return r;
  }

  public String getReason()
  {
    return reason;
  }

  public String getRepeatance()
  {
    return repeatance;
  }

  public HashMap<String, Integer> getRewards()
  {
    return rewards;
  }

  public Integer getReward(final String type)
  {
    return rewards.get(type);
  }
}
