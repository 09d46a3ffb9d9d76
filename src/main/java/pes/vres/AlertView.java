/*
 * Builds and shows an in-app alert panel over the activity's fragment container. Builder collects
 * the title, message, image, buttons and callbacks. Builder.show creates an AlertView, whose show
 * inflates alert_view, binds itself as the view model through three observable fields, adds one
 * equal-width button per entry, and registers the alert in shownAlerts and with AdBlockManager.
 * Every way out goes through dismiss, which removes the view, unregisters the alert and runs the
 * dismiss callbacks; cancel runs the cancel action after it. If show finds no activity, the alert
 * stays unshown and dismiss then does nothing.
 */
package pes.vres;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import app.databinding.InfoPanelBindingBase;
import app.utils.AdBlockManager;

import controls.ActionClickListener;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's alert: a panel shown over the screens (in the activity's all_fragments_container) with
 * a bold title, a message, an optional image and a row of buttons. A button closes the alert and
 * then runs its action. Back and the close button cancel it, unless it is not cancelable.
 */
public class AlertView implements AdBlockManager.AdBlockChecker {

    /**
     * Optional observer, told after the alert is added to the screen and after it is removed.
     */
    public interface Listener {
        void onDismissed();

        void onShown();
    }

    /**
     * A shared action that does nothing, for buttons that should only close the alert.
     */
    public static final ActionClickListener noOpAction = new ActionClickListener<Object>() {
        @Override
        public void onAction(Object data) {
        }
    };

    /**
     * Every alert currently on screen, in the order shown.
     */
    private static final List<AlertView> shownAlerts = new ArrayList<>();

    /**
     * messageObservable carries the builder's title and messageHtmlObservable the message parsed
     * as HTML. imageObservable starts with the builder's image and is replaced when a URL image
     * arrives.
     */
    private final ObservableField<String> messageObservable = new ObservableField<>();
    private final ObservableField<Spanned> messageHtmlObservable = new ObservableField<>();
    private final ObservableField<Drawable> imageObservable = new ObservableField<>();

    private final Builder builder;
    /**
     * Null until show finds an activity; isShown and dismiss check it before touching the view.
     */
    private InfoPanelBindingBase binding;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private Drawable image;
        private String imageUrl;
        /**
         * -1 means no size was given: show only applies a width or height above 0 and otherwise
         * keeps the layout's own size.
         */
        private int imageWidth = -1, imageHeight = -1;
        private boolean cancelable = true;
        /**
         * Parallel lists: the text and action at the same index make one button, in the order
         * added.
         */
        private final List<String> buttonTexts = new ArrayList<>();
        private final List<ActionClickListener> buttonActions = new ArrayList<>();
        private ActionClickListener cancelAction;
        private ActionClickListener dismissAction;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int resId) {
            return setTitle(context.getString(resId));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessageText(context.getString(resId));
        }

        public Builder setMessage(String message) {
            return setMessageText(message);
        }

        public Builder setMessageText(String message) {
            this.message = message;
            return this;
        }

        public Builder addButton(int resId, ActionClickListener action) {
            return addButton(context.getString(resId), action);
        }

        public Builder addButton(String text, ActionClickListener action) {
            buttonTexts.add(text);
            buttonActions.add(action);
            return this;
        }

        /** A cancel button's action also runs when the alert is cancelled (back, close button). */
        public Builder addButton(int resId, ActionClickListener action, boolean isCancel) {
            // If several buttons are marked as cancel, or setOnCancel is called afterwards, the
            // last action set wins.
            if (isCancel) {
                cancelAction = action;
            }
            return addButton(resId, action);
        }

        public Builder setPositiveButton(int resId, ActionClickListener action) {
            // Adds an ordinary button; no separate positive styling is applied.
            return addButton(resId, action);
        }

        public Builder setOnCancel(ActionClickListener action) {
            this.cancelAction = action;
            return this;
        }

        public Builder setDismissListener(ActionClickListener action) {
            this.dismissAction = action;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setImage(Drawable drawable, int width, int height) {
            this.image = drawable;
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        public Builder setImageUrl(String url, int width, int height) {
            // The image is fetched in the background once the alert is shown; the size fields are
            // shared with setImage.
            this.imageUrl = url;
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        public AlertView show() {
            // The alert is returned even when no activity was available, so callers can test
            // isShown.
            AlertView alert = new AlertView(this);
            alert.show();
            return alert;
        }
    }

    private AlertView(Builder builder) {
        this.builder = builder;
        messageObservable.set(builder.title);
        messageHtmlObservable.set(builder.message == null ? null : Html.fromHtml(builder.message));
        imageObservable.set(builder.image);
    }

    private void show() {
        MainActivity activity = MainActivity.getInstance();
        if (activity == null) {
            return;
        }
        RelativeLayout container = (RelativeLayout) activity.findViewById(R.id.all_fragments_container);
        // Inflating with the container as parent, but not attached to it, gives the root
        // RelativeLayout params, which the cast after addView relies on.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.alert_view, container, false);
        binding.setViewModel(this);
        View root = binding.getRoot();
        // A clickable root takes the touches, so taps on the panel do not reach the views
        // underneath.
        root.setClickable(true);

        if (builder.image != null || builder.imageUrl != null) {
            ViewGroup.LayoutParams lp = binding.iconImage.getLayoutParams();
            if (builder.imageWidth > 0) lp.width = builder.imageWidth;
            if (builder.imageHeight > 0) lp.height = builder.imageHeight;
            binding.iconImage.setLayoutParams(lp);
        }
        if (builder.imageUrl != null) {
            loadImage(builder.imageUrl);
        }

        LinearLayout buttons = (LinearLayout) root.findViewById(R.id.alertViewButtonsLL);
        for (int i = 0; i < builder.buttonTexts.size(); i++) {
            final ActionClickListener action = builder.buttonActions.get(i);
            Button button = new Button(activity);
            button.setText(builder.buttonTexts.get(i));
            button.setOnClickListener(v -> {
                // The alert is closed before the action runs, so the action may show another
                // alert; a null action just closes it.
                dismiss();
                if (action != null) action.onClick(v);
            });
            // A width of 0 with weight 1 splits the row evenly, so three buttons get a third each.
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        View close = root.findViewById(R.id.alertViewCloseButton);
        if (builder.cancelable) {
            close.setOnClickListener(v -> cancel());
        } else {
            // A non-cancelable alert has no close button, and isAdBlocking does not cancel it, so
            // it closes only through its buttons, dismiss or dismissAll.
            close.setVisibility(View.GONE);
        }

        container.addView(root);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) root.getLayoutParams();
        rl.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.setLayoutParams(rl);
        shownAlerts.add(this);
        if (builder.listener != null) builder.listener.onShown();
        // Stays registered as a checker until dismiss removes it.
        AdBlockManager.getInstance(activity).addDetector(this);
    }

    private void loadImage(final String url) {
        final Handler handler = new Handler(Looper.getMainLooper());
        // The download runs on a new thread because Android forbids network access on the main
        // thread. The result is posted back to the main looper because the observable updates
        // bound views. On failure the stack trace is printed and the current image stays.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Drawable d = new BitmapDrawable(builder.context.getResources(), BitmapFactory.decodeStream(in));
                handler.post(() -> imageObservable.set(d));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public boolean isShown() {
        return binding != null && binding.getRoot().getParent() != null;
    }

    /** Closes the alert; the dismiss listeners run once. */
    public void dismiss() {
        // The guard makes repeat calls do nothing, so the callbacks run once even when a button
        // click and dismissAll both reach here.
        if (!isShown()) {
            return;
        }
        View root = binding.getRoot();
        ((ViewGroup) root.getParent()).removeView(root);
        shownAlerts.remove(this);
        AdBlockManager.getInstance(builder.context).removeDetector(this);
        if (builder.dismissAction != null) builder.dismissAction.onClick(root);
        if (builder.listener != null) builder.listener.onDismissed();
    }

    private void cancel() {
        View root = binding.getRoot();
        dismiss();
        // The cancel action runs after dismissal and receives the alert's root view.
        if (builder.cancelAction != null) builder.cancelAction.onClick(root);
    }

    /** Back press while the alert is up: a cancelable alert is cancelled; back never passes through. */
    @Override
    public boolean isAdBlocking() {
        if (builder.cancelable) {
            cancel();
        }
        // Returns true even for a non-cancelable alert, so the event is consumed there too.
        return true;
    }

    /** Closes every alert that is still up. */
    public static void dismissAll() {
        // Iterates over a copy because each dismiss removes its alert from shownAlerts during the
        // loop.
        for (AlertView alert : new ArrayList<>(shownAlerts)) {
            alert.dismiss();
        }
    }

    public ObservableField<String> getMessageObservable() {
        return messageObservable;
    }

    public ObservableField<Spanned> getMessageHtmlObservable() {
        return messageHtmlObservable;
    }

    public ObservableField<Drawable> getImageObservable() {
        return imageObservable;
    }
}
