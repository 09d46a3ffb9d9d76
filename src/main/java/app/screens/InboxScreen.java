/*
 * Shows the locally stored inbox as a list, newest first, and opens an item according to its type.
 * reloadItems reads every InboxItem from GameRepository into inboxItems and notifies InboxAdapter.
 * The adapter builds each row through data binding, loads its thumbnail and marks it read in the
 * repository. While the screen is visible, a local broadcast for a received push or an inbox
 * update triggers another reload; the receiver is registered in onViewDidAppear and removed in
 * onViewDidDisappear. When built with an item id, the screen opens that item on its first
 * appearance, and deleting one or all items goes through a confirmation alert before a reload.
 */
package app.screens;

import com.squareup.picasso.Picasso;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import api.models.Action;
import api.models.Coupon;

import controls.ActionClickListener;
import controls.BitmapUtils;

import vres.coredata.GameRepository;

import app.databinding.InboxBaseBinding;
import app.databinding.InboxItemBinding;

import icons.DeleteIcon;
import icons.PesVresLogo;
import icons.menu.bottom.FacebookIcon;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import objects.InboxItem;
import objects.InboxItemDao;

import pes.vres.AlertView;
import pes.vres.MainActivity;
import pes.vres.R;

import scenarios.ActionPolicy;
import scenarios.ActionWebView;
import scenarios.CouponActionListener;
import scenarios.CouponActionRouter;
import scenarios.ScenarioManager;

import app.utils.AppUtils;
import app.utils.HtmlImageGetter;

public class InboxScreen extends RewardShareBase<InboxBaseBinding> implements HtmlImageGetter.DrawableProvider {

    /**
     * Full date pattern, applied in the default locale, shown for selected rows and for items
     * whose day age is 14 or more.
     */
    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEE dd MMM yyyy");
    /**
     * Backing list for the adapter and for the binding's getItems; reloadItems clears and refills
     * it in place, so both keep reading the same instance.
     */
    private final ObservableArrayList<InboxItem> inboxItems = new ObservableArrayList<>();
    /**
     * Maps img src names in inbox HTML to a provider. Both names resolve through this screen's
     * getDrawable.
     */
    private final HashMap<String, HtmlImageGetter.DrawableProvider> iconRegistry = new HashMap<>();
    /**
     * Assigned in the constructor before the first reloadItems, which calls notifyDataSetChanged
     * on it.
     */
    private final InboxAdapter adapter;
    /**
     * Runs on the first onViewDidAppear only, so the item with updatedItemId is opened once.
     */
    private Runnable pendingAction;
    /**
     * Reloads the list on either of the two actions registered in onViewDidAppear, so it only
     * reacts while the screen is visible.
     */
    private BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadItems();
        }
    };
    /**
     * nowCalendar is reused for each item timestamp in formatDate. todayCalendar is created on the
     * first format and set to the current time on each.
     */
    private final GregorianCalendar nowCalendar = new GregorianCalendar();
    private GregorianCalendar todayCalendar = null;


    public InboxScreen(Context context, final Long updatedItemId) {
        super(BaseScreen.ScreenType.INBOX, context, R.layout.inbox_view);

        // Both names are registered before setHtmlWithImages runs below, so the img tag in the
        // clear-all button can resolve.
        iconRegistry.put("fbIcon", this);
        iconRegistry.put("clear_icon", this);

        final ListView inboxListView = (ListView) findView(R.id.inboxListView);
        // The adapter must exist before reloadItems, which notifies it.
        adapter = new InboxAdapter();
        inboxListView.setAdapter(adapter);
        reloadItems();
        // A null updatedItemId leaves pendingAction null, so nothing opens automatically.
        pendingAction = updatedItemId != null ? () -> openItemById(updatedItemId) : null;
        // The button text is the localized delete-all string followed by an img tag whose src,
        // clear_icon, is looked up in iconRegistry and drawn by this screen's getDrawable.
        HtmlImageGetter.setHtmlWithImages((TextView) findView(R.id.inboxViewClearAllButton), String.format(Locale.US,
                "%s <img src=\"%s\"/>", getContext().getString(R.string.delete_all), "clear_icon"), iconRegistry);
    }

    /**
     * Opens the first loaded item whose id equals the given one; if none matches, nothing happens.
     * It searches only inboxItems, which the constructor's reloadItems has already filled.
     */
    private void openItemById(Long id) {
        for (final InboxItem item : inboxItems) {
            if (item.getId().compareTo(id) == 0) {
                openItem(item);
                break;
            }
        }
    }

    /**
     * Replaces the whole list with every stored InboxItem ordered by Date descending, then redraws
     * the list view.
     */
    private void reloadItems() {
        org.greenrobot.greendao.query.QueryBuilder<InboxItem> items = GameRepository.getInstance().queryBuilder(InboxItem.class);
        inboxItems.clear();
        inboxItems.addAll(items.orderDesc(InboxItemDao
                .Properties.Date).list());
        adapter.notifyDataSetChanged();
    }

    public static ViewGroup peekMiscContainer(InboxScreen screen) {
        return screen.findMiscContainer();
    }

    /**
     * Only the alert's DELETE button triggers deleteAll; dismissing the alert leaves the inbox
     * untouched.
     */
    public void onDeleteAllClicked(View v) {
        AlertView.builder(getContext()).setTitle(R.string.DELETE).setMessage(R.string.DELETE_ALL_INBOX_MSG)
                .addButton(R.string.DELETE, new ActionClickListener<Object>() {
                    @Override
                    public void onAction(Object actionTarget) {
                        adapter.deleteAll();
                    }
                }).show();
    }

    @Override
    public void onViewDidAppear() {
        super.onViewDidAppear();
        if (pendingAction != null) {
            // pendingAction is cleared before it runs, so later appearances do not open the item
            // again.
            final Runnable action = pendingAction;
            pendingAction = null;
            action.run();
        }
        // Registered on each appearance and unregistered on each disappearance, which keeps the
        // two calls paired.
        IntentFilter filter = new IntentFilter("gr.pesvres.PUSH_RECEIVED_ACTION");
        filter.addAction("gr.pesvres.INBOX_ITEMS_UPDATED_ACTION");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getContext()).registerReceiver(pushReceiver, filter);
    }

    @Override
    public void onViewDidDisappear() {
        super.onViewDidDisappear();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(pushReceiver);
    }

    /**
     * Expired items never open. Coupons open in a web view only when the main fragment container
     * is ready, push and Facebook post items present themselves over this screen's root view, and
     * any other type is ignored.
     */
    public void openItem(final InboxItem item) {
        if (item.isExpired()) {
            return;
        }
        if (item.getType() == InboxItem.INBOX_TYPE_COUPON) {
            if (!MainActivity.isFragmentContainerReady((ViewGroup) MainActivity.getInstance().findViewById(R.id.fragmentFL))) {
                return;
            }
            final Coupon coupon = Coupon.fromInboxItem(item);
            ScenarioManager.getInstance().showCouponWebView(coupon,
                    new CouponActionListener() {
                        @Override
                        public void onUnreserve(ActionWebView<Coupon> webView) {
                            // Unreserving and issuing both close the coupon web view, with the
                            // removal posted to BaseScreen.mainHandler instead of running inside
                            // the callback.
                            BaseScreen.mainHandler.post(() -> webView.removeWebView());
                        }

                        @Override
                        public void onIssue(ActionWebView<Coupon> webView) {
                            BaseScreen.mainHandler.post(() -> webView.removeWebView());
                        }

                        @Override
                        public boolean onCloseRequested(ActionWebView webView) {
                            // Close and action requests are handed to ActionPolicy and
                            // CouponActionRouter, and their boolean results are returned
                            // unchanged.
                            return ActionPolicy.shouldIntercept(this, webView);
                        }

                        @Override
                        public boolean onActionRequested(ActionWebView webView, Action action) {
                            return CouponActionRouter.route(this, webView, action);
                        }
                    },
                    new WebViewContainerAdapter(this));
        } else if (item.getType() == InboxItem.INBOX_TYPE_PUSH
                || item.getType() == InboxItem.INBOX_TYPE_FACEBOOK_POST) {
            item.present(getContext(), (ViewGroup) getRootView());
        }
    }

    @Override
    public Drawable getDrawable(String iconName) {
        if ("clear_icon".equals(iconName)) {
            return BitmapUtils.createPressedStateDrawable(new DeleteIcon(Color.BLACK), new DeleteIcon(Color.RED));
        } else if ("fbIcon".equals(iconName)) {
            return new FacebookIcon(false);
        }
        return null;
    }

    private ViewGroup findMiscContainer() {
        return (ViewGroup) findView(R.id.inboxViewMiscContainer);
    }

    @Override
    protected void bindBinding(InboxBaseBinding binding) {
        binding.setViewModel(this);
    }

    public ObservableArrayList<InboxItem> getItems() {
        return inboxItems;
    }

    public void onLogoutClicked(View view) {
        ScreenNavigator.getInstance().popDefault();
    }

    @Override
    protected RelativeLayout getDialogContainer() {
        return (RelativeLayout) MainActivity.getInstance().findViewById(R.id.all_fragments_container);
    }

    /**
     * Row model for the inbox list and the actions object of each row binding. It formats title,
     * date and icon, tracks selection, handles clicks and deletion, and reads the screen's
     * inboxItems directly.
     */
    public class InboxAdapter extends BaseAdapter {
        /**
         * Ids of rows the user toggled; a selected row shows its full DATE_FORMAT date instead of
         * the relative label.
         */
        public ObservableArrayList<Long> selectedIds = new ObservableArrayList<>();
        private final int expiredColor;
        private final int readColor;
        private final int fallbackColor;
        private final int unreadColor;
        /**
         * Built from the same color resource as expiredColor.
         */
        private final int expiredLinkColor;

        public InboxAdapter() {
            expiredColor = getContext().getResources().getColor(R.color.gray_text_expired_inbox);
            readColor = getContext().getResources().getColor(R.color.our_black);
            unreadColor = getContext().getResources().getColor(R.color.color_3);
            expiredLinkColor = getContext().getResources().getColor(R.color.gray_text_expired_inbox);
            fallbackColor = Color.DKGRAY;
        }

        public int getFallbackColor() {
            return fallbackColor;
        }

        public int getExpiredLinkColor() {
            return expiredLinkColor;
        }

        @Override
        public int getCount() {
            return inboxItems.size();
        }

        @Override
        public InboxItem getItem(int position) {
            return inboxItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final InboxItemBinding inboxItemBinding;
            // Recycled rows carry their binding in the view tag, so only a new row is inflated,
            // tagged and given this adapter as its actions.
            if (convertView == null) {
                inboxItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                        R.layout.inbox_item_cell, null, false);
                convertView = inboxItemBinding.getRoot();
                convertView.setTag(inboxItemBinding);
                inboxItemBinding.setActions(this);
            } else {
                inboxItemBinding = (InboxItemBinding) convertView.getTag();
            }
            final InboxItem item = getItem(position);
            inboxItemBinding.setItem(item);
            final ImageView thumbnailView = convertView.findViewById(R.id.inboxCellThumbnailImageView);

            loadThumbnail(thumbnailView, item);
            // Displaying a row marks its item read and, when the item has an id, writes that back
            // to the repository, so showing an item in the list counts as reading it.
            item.setRead(true);
            if (item.getId() != null) {
                GameRepository.getInstance().update(item);
            }
            return convertView;
        }

        public boolean isSelected(InboxItem item) {
            return selectedIds.contains(item.getId());
        }

        public void confirmDelete(final InboxItem item) {
            final ActionClickListener<InboxItem> deleteListener = new ActionClickListener<InboxItem>(item) {
                @Override
                public void onAction(InboxItem target) {
                    GameRepository.getInstance().delete(target);
                    reloadItems();
                }
            };
            AlertView.builder(getContext()).setTitle(R.string.DELETE_INBOX_ITEM_TTL).setMessage(R.string.DELETE_INBOX_ITEM_MSG)
                    .addButton(R.string.DELETE, deleteListener).show();
        }

        public Spanned formatTitle(InboxItem item) {
            // Expired takes precedence over read state: an expired item gets the expired gray;
            // otherwise read items use our_black and unread ones color_3.
            final int color = item.isExpired() ? expiredColor : (item.getRead() ? readColor : unreadColor);
            return Html.fromHtml(String.format(Locale.US, "<font color=\"%s\"><b>%s</b></font>",
                    AppUtils.toHexColor(color), item.getTitle()));
        }

        public Spanned formatDateSpan(InboxItem item) {
            return Html.fromHtml(String.format("<small>%s</small>", isSelected(item) ? DATE_FORMAT.format(item.getDate()) : formatDate(item.getDate())));
        }

        public Drawable getTypeIcon(InboxItem item) {
            return item.getType() == InboxItem.INBOX_TYPE_FACEBOOK_POST ?
                    new FacebookIcon(false) :
                    null;
        }

        public Drawable loadThumbnail(ImageView thumbnailView, InboxItem item) {
            // Cleared first so a recycled row does not keep its previous thumbnail while Picasso
            // loads; a null or empty URL shows the app logo instead. The returned drawable is
            // whatever the view holds at return, which for a URL may not yet be the loaded image.
            thumbnailView.setImageDrawable(null);
            final String imageUrl = item.getImage_url();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                Picasso.with(getContext())
                        .load(imageUrl)
                        .into(thumbnailView);
            } else {
                thumbnailView.setImageDrawable(new PesVresLogo());
            }
            return thumbnailView.getDrawable();
        }

        public void toggleSelection(View view, InboxItem item) {
            // Flips the id's membership in selectedIds; the isSelected check keeps an id from
            // being added twice.
            if (isSelected(item)) {
                selectedIds.remove(item.getId());
            } else {
                selectedIds.add(item.getId());
            }
        }

        public void onItemClicked(InboxItem item) {
            if (!item.isExpired()) {
                openItem(item);
            }
        }

        public void deleteAll() {
            // The count is read once, and the list does not change until the single reloadItems
            // after the loop.
            int count = getCount();
            for (int i = 0; i < count; i++) {
                GameRepository.getInstance().delete(getItem(i));
            }
            reloadItems();
        }

        /**
         * Builds a relative label from two measures: elapsed milliseconds within the first hour,
         * then dayAge, the day-of-year difference plus the length of each year from the item's
         * year up to the current one. A future timestamp gives a negative difference and therefore
         * just_now.
         */
        private String formatDate(Long dateTime) {
            final Context context = getContext();
            if (todayCalendar == null) {
                todayCalendar = new GregorianCalendar();
            }
            todayCalendar.setTimeInMillis(System.currentTimeMillis());
            nowCalendar.setTimeInMillis(dateTime);
            final long currentTimeMillis = System.currentTimeMillis();
            final int dateTimeDayOfYear = nowCalendar.get(Calendar.DAY_OF_YEAR);
            final int currentDayOfYear = todayCalendar.get(Calendar.DAY_OF_YEAR);
            final int dateTimeYear = nowCalendar.get(Calendar.YEAR);
            final int currentYear = todayCalendar.get(Calendar.YEAR);
            // Example: an item from 30 December of a 365-day year viewed on 2 January gives 2 -
            // 364 = -362, and adding that year's 365 days below makes dayAge 3.
            int dayAge = currentDayOfYear - dateTimeDayOfYear;
            int currentYearForCalendar = dateTimeYear;
            final Calendar calendar = new GregorianCalendar();
            // add the length of every year between the item's year and the current one
            while (currentYearForCalendar < currentYear) {
                // Only YEAR is changed on a calendar started at the current date; getActualMaximum
                // then gives 365 or 366 for that year.
                calendar.set(Calendar.YEAR, currentYearForCalendar);
                dayAge += calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
                currentYearForCalendar++;
            }
            // Under 3 minutes gives just_now and under 60 minutes gives last_hour, whatever dayAge
            // is.
            if (currentTimeMillis - dateTime < 3 * 60 * 1000) {
                return context.getString(R.string.just_now);
            } else if (currentTimeMillis - dateTime < 60 * 60 * 1000) {
                return context.getString(R.string.last_hour);
            } else {
                // Past the first hour, dayAge 0 is today, 1 is yesterday, 2 to 6 is n_days_ago, 7
                // to 13 is last_week, and 14 or more falls through to the full date.
                if (dayAge < 30) {
                    if (dayAge == 0) {
                        return context.getString(R.string.today);
                    } else if (dayAge == 1) {
                        return context.getString(R.string.yesterday);
                    } else if (dayAge < 7) {
                        return context.getString(R.string.n_days_ago, dayAge);
                    } else if (dayAge < 14) {
                        return context.getString(R.string.last_week);
                    }
                }
                return DATE_FORMAT.format(dateTime);
            }
        }
    }
}
