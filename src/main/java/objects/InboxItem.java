/*
 * An inbox message entity that is persisted through InboxItemDao and observed by data binding, so
 * most setters notify observers. Action buttons are kept as a JSON string in actions, written
 * through setActionsObject and parsed back in present. fromFacebookPost builds an unsaved item
 * from a post. present shows an AlertView whose buttons mark the item read, save it through
 * GameRepository, and then open a URL or an in-app web view. delete, refresh and update work only
 * after __setDaoSession has attached a session; unreadCount queries the stored items that are
 * still unread.
 */
package objects;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import analytics.FirebaseLogger;

import api.datacontractserialization.DataContractSerialization;
import api.models.Action;
import api.models.ActionParams;

import controls.ActionClickListener;
import controls.WebViewBase;

import vres.coredata.GameRepository;

import facebook.models.FacebookAction;
import facebook.models.FacebookBaseObject;
import facebook.models.FacebookPost;

import org.greenrobot.greendao.query.QueryBuilder;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang.ArrayUtils;
import org.greenrobot.greendao.DaoException;

import pes.vres.AlertView;
import pes.vres.R;

import receivers.ActionReceiver;

public class InboxItem extends androidx.databinding.BaseObservable implements Storable {

    /**
     * Type codes run consecutively: push 0, coupon 1, Facebook post 2. present branches only on
     * the Facebook post value.
     */
    public static final int INBOX_TYPE_PUSH = 0;
    public static final int INBOX_TYPE_COUPON = INBOX_TYPE_PUSH + 1 ;
    public static final int INBOX_TYPE_FACEBOOK_POST = INBOX_TYPE_COUPON + 1 ;

    private Long id;
    private int type;
    private int version;
    private Long date;
    private String title;
    private String image_url;
    private String url;
    private boolean read;
    private String description;
    private String actions;
    /**
     * A null value means the item never expires, as isExpired shows.
     */
    private Long expired_date;

    /**
     * Transient and set by __setDaoSession; null until the item is attached to a session.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient InboxItemDao myDao;



    public InboxItem(Long id, int type, int version, Long date, String title, String image_url, String url, boolean read, String description, String actions, Long expired_date) {
        this.id = id;
        this.type = type;
        this.version = version;
        this.date = date;
        this.title = title;
        this.image_url = image_url;
        this.url = url;
        this.read = read;
        this.description = description;
        this.actions = actions;
        this.expired_date = expired_date;
    }
    public InboxItem(Long id) { this.id = id; }

    public InboxItem() {

    }

    /**
     * The result has no id, so it exists only in memory until saved. If the post's created_time
     * cannot be parsed, the current time is used instead. The expiry is null, so the item never
     * expires.
     */
    public static InboxItem fromFacebookPost(Context context, FacebookPost post) {
        InboxItem obj = new InboxItem();
        obj.setTitle(post.title(context));
        obj.setDescription(post.getMessage());
        obj.setType(INBOX_TYPE_FACEBOOK_POST);
        obj.setImage_url(post.getFull_picture());
        obj.setUrl(post.link(context));

        Date d = null;
        try {
            d = FacebookBaseObject.dateFormat.parse(post.getCreated_time());
        } catch (ParseException e) {
            e.printStackTrace();
            d = new Date();
        }
        obj.setDate(d.getTime());
        obj.setExpired_date(null);
        if(post.hasActions()) {
            // ArrayUtils.add returns a new, longer array each pass, so the array ends with one
            // entry per post action; for example, two actions give length 2.
            Action[] actions = new Action[0];
            for (FacebookAction fAction : post.getActions()) {
                Action action = new Action();
                action.setType(Action.ActionType.open);
                // The identifier is the enum name of the action's name; present later uses it as
                // the button label for Facebook items.
                action.setIdentifier(fAction.getName().name());
                ActionParams params = new ActionParams();
                params.setUrl(fAction.getLink());
                action.setParams(params);
                actions = (Action[])ArrayUtils.add(actions, action);
            }
            // Without post actions, the actions field stays null, and present falls back to a
            // single OK button.
            obj.setActionsObject(actions);
        }
        return obj;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getDate() {
        return date;
    }
    public void setDate(Long date) {
        this.date = date;
        // Notifies data-binding observers with a fixed field id. setId and setType change
        // persisted fields without any notification.
        notifyPropertyChanged(6);
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(27);
    }


    public String getImage_url() {
        return image_url;
    }
    public void setImage_url(String image_url) {
        this.image_url = image_url;
        notifyPropertyChanged(11);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(28);

    }
    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
        notifyPropertyChanged(17);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(7);
    }

    /**
     * Stores raw JSON with no observer notification; setActionsObject is the notifying path.
     */
    public void setActions(String actions) {
        this.actions = actions;
    }
    public String getActions() {
        return actions;
    }
    public void setActionsObject(Action[] actions) {
        // Serializes the array to JSON, because the entity persists actions only as a string.
        setActions(DataContractSerialization.toJSON(actions));
        notifyPropertyChanged(1);
    }
    public Long getExpired_date() {
        return expired_date;
    }
    public void setExpired_date(Long expired_date) {
        this.expired_date = expired_date;
        notifyPropertyChanged(9);
    }
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
        notifyPropertyChanged(29);
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Caches this item's DAO. A null session detaches the item, after which delete, refresh
        // and update throw.
        myDao = daoSession != null ? daoSession.getInboxItemDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Override
    public void delete() {
        // Detached items, such as those from fromFacebookPost before saving, throw DaoException
        // here rather than reaching the database.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back to the row with this item's id.
        myDao.update(this);
    }
    public boolean isExpired() {
        // Null never expires, and the comparison is strict: with expired_date 1000 and a current
        // time of exactly 1000 this returns false, while at 1001 it returns true.
        return expired_date != null && System.currentTimeMillis() > expired_date;
    }


    public void present(final Context context, final ViewGroup webViewContainer) {
        // Shared by every button: it marks the item read and saves it through the repository
        // singleton.
        final ActionClickListener dismissAndMarkRead = new ActionClickListener<InboxItem>(this) {
            @Override
            public void onAction(InboxItem data) {
                data.setRead(true);
                GameRepository.getInstance().save(data);
            }
        };

        AlertView.Builder alert = AlertView.builder(context)
                .setTitle(getTitle())
                .setMessage(getDescription());
        // An image is added to the alert only when image_url is set.
        if(image_url != null) {
            alert.setImageUrl(image_url, -1, (int)context.getResources().getDimension(R.dimen.remove_ads_height));
        }
        // Records whether any action produced a button; if none did, a single OK button is added
        // below.
        boolean added = false;
        if (getActions() != null && !getActions().isEmpty()) {
            Action[] actions = DataContractSerialization.fromJSON(Action[].class, getActions());
            for (final Action action : actions) {
                // Only the open and redirect types set a title; any other type keeps -1 and adds
                // no button.
                int title = -1;
                ActionClickListener acl = null;
                switch (action.getType()) {
                    case open:
                        acl = new ActionClickListener<Action>(action) {
                            @Override
                            public void onAction(Action data) {
                                // Each action first runs the shared mark-read listener, so
                                // choosing any button also marks the item read.
                                dismissAndMarkRead.onClick(null);
                                Intent intent = null;
                                // Facebook posts go through logAndShowInboxItem, which opens the
                                // item's own url. Other types build their intent from the action's
                                // URL together with the item's url.
                                if(InboxItem.this.type == INBOX_TYPE_FACEBOOK_POST) {
                                    intent = logAndShowInboxItem(context, action.getType().name(), data.getParams().getUrl());
                                } else {
                                    intent = ActionReceiver.createOpenIntent(context, data.getParams().getUrl(), InboxItem.this.url);
                                }
                                context.startActivity(intent);
                            }
                        };
                        title = R.string.take_me;
                        break;
                    case redirect:
                        acl = new ActionClickListener<Action>(action) {
                            @Override
                            public void onAction(Action data) {
                                dismissAndMarkRead.onClick(null);
                                // Logs a "push.shown" event carrying the action URL and the item's
                                // url before showing the web view inside webViewContainer.
                                HashMap<String, String> params = new HashMap<>();
                                params.put("url", data.getParams().getUrl());
                                params.put("push", InboxItem.this.url);
                                FirebaseLogger.getInstance().logEventWithMapParams("push.shown", params);
                                WebViewBase baseWebView = new WebViewBase(context) {
                                    @Override
                                    protected boolean shouldWebViewOverrideUrlLoading(WebView view, String url) {
                                        return false;
                                    }

                                    @Override
                                    protected String urlToLoad() {
                                        return data.getParams().getUrl();
                                    }

                                    @Override
                                    protected int closeButtonTitle() {
                                        return R.string.close;
                                    }

                                    // Back closes the web view and reports the press as handled.
                                    @Override
                                    protected boolean onBackPressed() {
                                        onCloseButtonClick();
                                        return true;
                                    }

                                    @Override
                                    protected void onCloseButtonClick() {
                                        removeWebView();
                                    }
                                };
                                baseWebView.addWebView(new WebViewBase.WebViewContainerProvider() {
                                    @Override
                                    public ViewGroup getWebViewContainer() {
                                        return webViewContainer;
                                    }
                                });
                                baseWebView.loadURL(null);
                            }
                        };
                        title = R.string.show_me;
                        break;
                    default:
                        break;
                }
                if(title != -1) {
                    // Facebook items use the action identifier string as the button label; other
                    // items use the take_me or show_me string resource chosen above.
                    if(type == INBOX_TYPE_FACEBOOK_POST) {
                        alert.addButton(action.getIdentifier(), acl);
                    } else {
                        alert.addButton(title, acl);
                    }
                    added = true;
                }
            }
        }

        if(!added) {
            alert.addButton(R.string.ok, dismissAndMarkRead);
        }
        alert.show();
    }

    /**
     * Logs an "inbox_action" event with the item url, the action name and the action URL. It
     * returns a chooser for viewing the item's own url; the url argument is only logged.
     */
    private Intent logAndShowInboxItem(Context context, String action, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("item", this.url);
        bundle.putString("action", action);
        bundle.putString("url", url);
        FirebaseLogger.getInstance().logEventWithBundle("inbox_action", bundle);

        Intent  openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
        Intent intent = Intent.createChooser(openBrowser, context.getString(R.string.open_using));
        // The chooser is marked as a new task so it can be started from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns 0 when the repository singleton does not exist; otherwise it counts stored items
     * whose Read column is false.
     */
    public static long unreadCount() {
        if(GameRepository.getInstance() != null) {
            QueryBuilder<InboxItem> qb = GameRepository.getInstance().getInboxItemDao().queryBuilder();
            qb.where(InboxItemDao.Properties.Read.eq(false));
            return qb.buildCount().count();
        } else {
            return 0;
        }
    }

}
