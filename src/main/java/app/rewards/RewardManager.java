/*
 * Loads reward rules from a raw JSON resource and answers how many units of a reward type a given
 * reason grants. The constructor parses the array into RewardReason objects. findReason and
 * getRewardCount then search that list by reason string. The two enums map long ids to short ids
 * and back for the static expand and shorten helpers. init creates a single shared instance, and
 * getInstance returns it, or null until init has run.
 */
package app.rewards;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import plist.JsonArray;
import plist.JsonObject;
import plist.JsonParser;

import pes.vres.R;

public class RewardManager
{
  public static String rewardKey = "reward";
  public static String reasonKey = "reason";
  public static String rewardGivenKey = "kRewardGiven";
  public static String wildcardKey = "*";

  private final WeakReference<Context> contextRef;
  private final ArrayList <RewardReason> reasons;
  private static RewardManager instance;

  public enum RewardType
  {
    FB_LOGIN            ("fb_login", "fl"),
    FB_SHARE_WIN        ("fb_share_win", "fsw"),
    FB_SHARE_SCORE      ("fb_share_score", "fss"),
    FB_PAGE_LIKED       ("fb_page_liked", "fpl"),
    MSG_SHARE_SCORE     ("messenger_share_score", "mss"),
    TWITTER_SHARE_WIN   ("twitter_share_win", "tsw"),
    ADMOB_REWARD_VIDEO  ("admob_reward_video", "arv"),
    REFERRAL            ("referral", "ref");

    private final String id;
    private final String shortId;

    RewardType(final String id, final String shortId) {
      this.id = id;
      this.shortId = shortId;
    }

    /**
     * Scans all constants in order and returns null when no short id matches, including for a null
     * argument, since String.equals(null) is false.
     */
    public static RewardType findByShortId(final String shortId) {
      for (final RewardType type : values()) {
        if (type.shortId.equals(shortId)) return type;
      }
      return null;
    }

    public static RewardType findById(final String id) {
      for (final RewardType type : values()) {
        if (type.id.equals(id)) return type;
      }
      return null;
    }

    public String getId() {
      return id;
    }
  }

  public enum ReasonType
  {
    REPLACE_CARD        ("replace_card", "rc"),
    EXTRA_TIME          ("extra_time", "et");

    private final String id;
    private final String shortId;

    ReasonType(final String id, final String shortId) {
      this.id = id;
      this.shortId = shortId;
    }

    public static ReasonType findByShortId(final String shortId) {
      for (final ReasonType type : values()) {
        if (type.shortId.equals(shortId)) return type;
      }
      return null;
    }

    public static ReasonType findById(final String id) {
      for (final ReasonType type : values()) {
        if (type.id.equals(id)) return type;
      }
      return null;
    }

    public String getId() {
      return id;
    }
  }

  /**
   * Unknown input passes through unchanged, so "fl" becomes "fb_login" while a string that is
   * already a long id, such as "fb_login", is returned as is.
   */
  public static String expandRewardType(final String rewardType) {
    final RewardType r = RewardType.findByShortId(rewardType);
    return r != null ? r.id : rewardType;
  }

  public static String expandReasonType(final String reasonType) {
    final ReasonType r = ReasonType.findByShortId(reasonType);
    return r != null ? r.id : reasonType;
  }

  public static String shortenRewardType(final String rewardType) {
    final RewardType r = RewardType.findById(rewardType);
    return r != null ? r.shortId : rewardType;
  }

  public static String shortenReasonType(final String reasonType) {
    final ReasonType r = ReasonType.findById(reasonType);
    return r != null ? r.shortId : reasonType;
  }

  /**
   * Only the first call builds the instance; later calls keep it even when given a different
   * context.
   */
  public static void init(final Context context) {
    if (instance == null)
      instance = new RewardManager(context);
  }

  public RewardManager(final Context context)
  {
    contextRef = new WeakReference<>(context);
    reasons = new ArrayList<RewardReason>();

    // Any exception, including a failed cast or a NumberFormatException from RewardReason.parse,
    // ends loading; reasons added before it stay in the list.
    try {
      final JsonArray array = (JsonArray) JsonParser.parse(context.getResources().openRawResource(R.raw.reward_reasons));
      for (int i = 0; i < array.size(); i++) {
        final JsonObject reason = array.getObject(i);
        reasons.add(RewardReason.parse(reason));
      }
    } catch (final Exception e)
    {
    }
  }

  public String[] getReasonIds()
  {
    final String[] answer = new String[2];
    answer[0] = ReasonType.REPLACE_CARD.getId();
    answer[1] = ReasonType.EXTRA_TIME.getId();
    return answer;
  }

  /**
   * Returns -1 when no reason matches and -2 when the reason exists but lists no count for this
   * type, so for a reason granting {"fl": 5}, asking for "fsw" gives -2 and "fl" gives 5.
   */
  public Number getRewardCount(final String reason, final String type)
  {
    final RewardReason r = findReason(reason);
    if (r == null)
      return -1;
    final Integer count = r.getReward(type);
    if (count == null)
      return -2;
    return count;
  }

  public RewardReason findReason(final String reason)
  {
    for (final RewardReason r : reasons)
    {
      if (r.getReason().equals(reason))
        return r;
    }
    return null;
  }

  public static RewardManager getInstance()
  {
    return instance;
  }

}
