/*
 * Coupon model that converts to and from the stored InboxItem form and serves as an action source
 * through getActions and getUrl. fromInboxItem parses the item's JSON action list and copies the
 * text fields and dates; toInboxItem does the reverse, filling defaults where fields are null.
 * Neither direction carries code or scenarioIdentifier, so a round trip through InboxItem drops
 * them.
 */
package api.models;

import api.datacontractserialization.DataContractSerialization;

import java.util.Date;

import scenarios.ActionWebView;

import objects.InboxItem;

public class Coupon extends BaseObject implements ActionWebView.ActionSource
{
    private String title;

    private String description;

    private ScenarioIdentifier scenarioIdentifier;

    private ApiDate date;

    private ApiDate expired_at;

    /**
     * Returned by getActions, which ActionWebView.ActionSource requires.
     */
    private Action[] actions;

    private String image;

    private String url;

    private String code;

    public static Coupon fromInboxItem(InboxItem item)
    {
        Coupon coupon = new Coupon();

        // Actions are kept in the item as a JSON array string, the same form toInboxItem writes.
        coupon.actions = DataContractSerialization.fromJSON(Action[].class, item.getActions());
        coupon.date = new ApiDate(item.getDate());
        coupon.description = item.getDescription();
        coupon.image = item.getImage_url();
        coupon.url = item.getUrl();
        coupon.title = item.getTitle();

        // Expiry is optional; without it expired_at stays null and toInboxItem writes null back.
        if (item.getExpired_date() != null)
        {
            coupon.expired_at = new ApiDate(item.getExpired_date());
        }

        return coupon;
    }

    @Override
    public Action[] getActions()
    {
        return actions;
    }

    public String getCode()
    {
        return code;
    }

    public ApiDate getDate()
    {
        return date;
    }

    public String getDescription()
    {
        return description;
    }

    public ApiDate getExpired_at()
    {
        return expired_at;
    }

    public String getImage()
    {
        return image;
    }

    public ScenarioIdentifier getScenarioIdentifier()
    {
        return scenarioIdentifier;
    }

    public String getTitle()
    {
        return title;
    }

    @Override
    public String getUrl()
    {
        return url;
    }

    public void setActions(Action[] actions)
    {
        this.actions = actions;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setDate(ApiDate date)
    {
        this.date = date;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setExpired_at(ApiDate expired_at)
    {
        this.expired_at = expired_at;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public void setScenarioIdentifier(ScenarioIdentifier scenarioIdentifier)
    {
        this.scenarioIdentifier = scenarioIdentifier;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public InboxItem toInboxItem()
    {
        InboxItem inboxItem = new InboxItem();

        inboxItem.setTitle(title);
        inboxItem.setDescription(description);
        // Marks the item as a coupon regardless of how this coupon was created.
        inboxItem.setType(InboxItem.INBOX_TYPE_COUPON);
        inboxItem.setImage_url(image);
        inboxItem.setUrl(url);

        Date now = new Date();
        // A missing date falls back to the current time, so every item gets a date.
        inboxItem.setDate(date != null ? date.getTime() : now.getTime());
        inboxItem.setExpired_date(expired_at != null ? expired_at.getTime() : null);

        // Without actions setActions is not called, so the item keeps whatever its constructor
        // gave it.
        if (actions != null)
        {
            inboxItem.setActions(DataContractSerialization.toJSON(actions));
        }

        return inboxItem;
    }
}
