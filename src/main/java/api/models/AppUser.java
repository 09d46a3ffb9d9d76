/*
 * Wraps a stored User entity with editable profile fields and a logged-in flag. The constructor
 * copies the entity's profile into fields, edits such as updateWithFacebookInfo change only those
 * fields, and save copies them back into the entity and persists it. findReward and the point
 * getters go to the entity and fall back to null or 0 when it is missing, which happens after
 * deleteUser or with the no-argument constructor.
 */
package api.models;

import android.content.Context;

import com.facebook.Profile;

import java.util.ArrayList;
import java.util.List;

import vres.coredata.GameRepository;

import objects.Reward;
import objects.User;
import objects.UserDao;

public class AppUser extends BaseObject
{
    public static final String GENDER_MALE = "male";

    public static final String GENDER_FEMALE = "female";

    private String username;

    private String email;

    private String first_name;

    private String last_name;

    private String facebook_id;

    private String googleplus_id;

    private String gender;

    private String locale;

    private Float timezone;

    private String age_range_min;

    private String age_range_max;

    /**
     * Kept only in memory: neither the constructor nor save touches it, so it starts false for
     * every loaded user.
     */
    private boolean loggedIn;

    /**
     * Backing entity. save and getRewards dereference it without a check, as does rewardReason
     * once loggedIn is true, so these need a non-null entity.
     */
    private User _internalUser;

    public AppUser(User user)
    {
        super();

        setUsername(user.getUsername());
        setEmail(user.getEmail());
        setFirst_name(user.getFirstName());
        setLast_name(user.getLastName());
        setGender(user.getGender());
        setLocale(user.getLocale());
        setTimezone(user.getTimezone());
        setFacebook_id(user.getFacebook_id());
        setAge_range_max(user.getAge_range_max());
        setAge_range_min(user.getAge_range_min());

        _internalUser = user;
    }

    public static AppUser loadWithFacebookID(final String facebookID)
    {
        List<User> result;

        // A null id skips the query entirely.
        if (facebookID == null)
        {
            result = new ArrayList<>();
        }
        else
        {
            // Fetches at most one User whose Facebook_id equals the argument; if several match,
            // whichever the query returns first is used.
            result = GameRepository.getInstance().queryBuilder(User.class)
                    .where(UserDao.Properties.Facebook_id.eq(facebookID))
                    .limit(1)
                    .build().list();
        }

        // No match also yields a fresh User, so the caller always gets a non-null wrapper.
        User user = result.size() == 0 ? new User() : result.get(0);

        return new AppUser(user);
    }

    public void deleteUser()
    {
        GameRepository.getInstance().delete(_internalUser);

        // Clearing the reference makes later point queries return 0 and findReward return null.
        this._internalUser = null;
    }

    public Reward findReward(final String identifier, final String uuid)
    {
        if (_internalUser == null)
        {
            return null;
        }

        return _internalUser.findReward(identifier, uuid);
    }

    public long getRedeemedPoints()
    {
        if (_internalUser == null)
        {
            return 0;
        }

        return _internalUser.getRedeemedPoints();
    }

    public long getTotalPoints()
    {
        if (_internalUser == null)
        {
            return 0;
        }

        return _internalUser.getTotalPoints();
    }

    public Number numberOfRewardsForName(final String reward_identifier)
    {
        // Unlike the point getters, this also requires loggedIn, so a stored user who is not
        // logged in reports 0.
        if ((_internalUser != null) && loggedIn)
        {
            return _internalUser.numberOfRewardsForName(reward_identifier);
        }

        return 0;
    }

    public Reward rewardReason(final Context context, final String currency_name, final String reward_name)
    {
        // Only loggedIn is checked here, not the entity reference.
        if (!loggedIn)
        {
            return null;
        }

        return _internalUser.rewardReason(context, currency_name, reward_name);
    }

    public void save()
    {
        // Passes every profile field back, nulls included, so the entity ends up matching this
        // wrapper.
        _internalUser.setUsername(username);
        _internalUser.setEmail(email);
        _internalUser.setFirstName(first_name);
        _internalUser.setLastName(last_name);
        _internalUser.setGender(gender);
        _internalUser.setLocale(locale);
        _internalUser.setTimezone(timezone);
        _internalUser.setFacebook_id(facebook_id);
        _internalUser.setAge_range_max(age_range_max);
        _internalUser.setAge_range_min(age_range_min);

        _internalUser.save(false);
    }

    public void updateWithFacebookInfo(final Profile profile)
    {
        // Only the names and the Facebook id change, and only in this wrapper until save is
        // called.
        first_name = profile.getFirstName();
        last_name = profile.getLastName();
        facebook_id = profile.getId();
    }

    public AppUser()
    {
    }

    /**
     * Because the id is null, this never reads the store and always wraps a fresh User.
     */
    public static AppUser load()
    {
        return loadWithFacebookID(null);
    }

    public String getAge_range_max()
    {
        return age_range_max;
    }

    public String getAge_range_min()
    {
        return age_range_min;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFacebook_id()
    {
        return facebook_id;
    }

    public String getFirst_name()
    {
        return first_name;
    }

    public String getGender()
    {
        return gender;
    }

    public User getInternalUser()
    {
        return _internalUser;
    }

    public String getLast_name()
    {
        return last_name;
    }

    /**
     * Unlike the point getters, this has no null check on the entity.
     */
    public List<Reward> getRewards()
    {
        return _internalUser.getRewards();
    }

    public boolean isLoggedIn()
    {
        return loggedIn;
    }

    public void setAge_range_max(String age_range_max)
    {
        this.age_range_max = age_range_max;
    }

    public void setAge_range_min(String age_range_min)
    {
        this.age_range_min = age_range_min;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFacebook_id(String facebook_id)
    {
        this.facebook_id = facebook_id;
    }

    public void setFirst_name(String first_name)
    {
        this.first_name = first_name;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public void setLast_name(String last_name)
    {
        this.last_name = last_name;
    }

    public void setLocale(String locale)
    {
        this.locale = locale;
    }

    public void setLoggedIn(boolean loggedIn)
    {
        this.loggedIn = loggedIn;
    }

    public void setTimezone(Float timezone)
    {
        this.timezone = timezone;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }
}
