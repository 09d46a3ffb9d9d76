/*
 * Base for screens that inflate a data-binding layout and act as that binding's view model. The
 * constructor inflates the layout and lets the subclass attach itself through bindBinding. It then
 * keeps the root view, tagged with the screen's numeric code, and a weak reference to the context.
 * Observable active-id, selected-id and tablet-mode fields are exposed to layouts. Static helpers
 * set single view properties, and lifecycle hooks are left empty for subclasses to override. One
 * static main-thread handler, shared by all screens, backs post.
 */
package app.screens;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.lang.ref.WeakReference;

import pes.vres.MainActivity;

import app.utils.AppUtils;

public abstract class BaseScreen<T extends ViewDataBinding> {

    protected View rootView;
    protected WeakReference<Context> contextRef;

    private final ObservableField<Integer> activeIdState = new ObservableField<>(-2);
    private final ObservableField<Integer> selectedIdState = new ObservableField<>(-1);
    private final ObservableField<Boolean> tabletMode = new ObservableField<>();
    private T binding;
    private ScreenType screenType;
    /**
     * Shared by every screen. The private constructor creates it on the first screen construction,
     * and post relies on it being set.
     */
    protected static Handler mainHandler;

    /**
     * The cast needs the view's parent to be a RelativeLayout; any other params type throws
     * ClassCastException. The params are assigned back to the view so the added or removed rule
     * takes effect.
     */
    private static void setRelativeRule(View view, boolean enable, int verb){

        RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams)view.getLayoutParams());
        if(enable){
            lp.addRule(verb);
        }else{
            lp.removeRule(verb);
        }
        view.setLayoutParams(lp);

    }

    /**
     * The cast truncates toward zero, so 120.7 becomes 120. Negative values such as MATCH_PARENT
     * (-1) are passed through unchanged.
     */
    public static void setWidth(View v, float width){
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = (int)width;
        v.setLayoutParams(lp);
    }

    public static void setViewAlpha(View v, float alpha){v.setAlpha(alpha);}
    public static void setViewEnabled(View v, boolean enabled){v.setEnabled(enabled);}
    public static void setAlignParentLeft(View v, boolean enabled){setRelativeRule(v, enabled, RelativeLayout.ALIGN_PARENT_LEFT);}
    public static void setAlignParentRight(View v, boolean enabled){setRelativeRule(v, enabled, RelativeLayout.ALIGN_PARENT_RIGHT);}
    public static void setTouchListener(View v, View.OnTouchListener listener){
        v.setOnTouchListener(listener);
    }
    public static void setViewVisibility(View v, int visibilty){v.setVisibility(visibilty);}

    /**
     * Lets the root view be added to a new container. If the view has no parent, nothing happens.
     */
    public void detachFromParent() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    /**
     * Returns null while rootView is unset instead of throwing. The generic return type is an
     * unchecked cast, so asking for the wrong view type fails where the result is assigned.
     */
    public <V extends View> V findView(int resId){
        if(rootView == null){
            return null;
        }else{
            return rootView.findViewById(resId);
        }
    }

    /**
     * The runnable is queued on the shared main handler and runs later on the main thread,
     * whichever thread calls this. Subclass broadcast receivers use this to defer UI work.
     */
    public void post(Runnable r){
        mainHandler.post(r);
    }

    /**
     * Order matters. this() ensures mainHandler exists. bindBinding runs before rootView and
     * contextRef are assigned, so inside it findView returns null and getContext throws.
     */
    public BaseScreen(ScreenType screenType, Context context, int layoutId) {
        this();
        tabletMode.set(MainActivity.isTablet());
        setScreenType(screenType);
        // The layout is inflated with no parent and without attaching, so the root stays detached
        // until a caller adds it to a container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        bindBinding(getBinding());
        rootView = getBinding().getRoot();
        // The tag is the screen code as a string, so ALL_SETTINGS is tagged "20".
        rootView.setTag(String.valueOf(screenType.getValue()));
        contextRef = new WeakReference<>(context);
    }

    private BaseScreen() {
        // Only the first screen ever built creates the handler; every later screen reuses it.
        if (mainHandler == null) {
            mainHandler = AppUtils.createMainHandler();
        }
    }

    protected abstract void bindBinding(T binding);

    public void onViewDidAppear() {
    }

    public void onViewDidDisappear() {
    }

    public void onDestroy() {
    }

    public void onLoad() {
    }

    public void onPause() {
    }

    protected int getColor(int colorId){
        return getContext().getResources().getColor(colorId);
    }

    /**
     * Only a weak reference is held, so this can return null after the context is collected.
     * Callers such as getColor and getDrawable would then throw a NullPointerException.
     */
    public Context getContext(){
        return contextRef.get();
    }
    protected Drawable getDrawable(int resId){return getContext().getResources().getDrawable(resId);}

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public T getBinding() {
        return binding;
    }

    public ScreenType getScreenType() {
        return screenType;
    }

    public ObservableField<Integer> getActiveIdState() {
        return activeIdState;
    }

    public ObservableField<Integer> getSelectedIdState() {
        return selectedIdState;
    }

    public ObservableField<Boolean> getTabletMode() {
        return tabletMode;
    }

    public int getScreenCode() {
        return screenType.getValue();
    }

    public void setScreenType(ScreenType screenType) {
        this.screenType = screenType;
    }

    /**
     * Each value is its own, so pruning by value removes only that screen. Any unknown value gives MENU.
     */
    public enum ScreenType {

        /**
         * Values do not follow declaration order: ALL_SETTINGS is 20 and SCOREBOARD_PLAYCARD is
         * 21, yet both are declared among the low codes. So ordinal() differs from getValue and
         * cannot replace it.
         */
        MENU(0),
        SETTINGS(1),
        ALL_SETTINGS(20),
        TEAM_SETTINGS(2),
        SCOREBOARD_PLAYCARD(21),
        PLAYCARD(3),
        SCOREBOARD(4),
        SELECT_GAME(5),
        RULES(6),
        WIN(7), INBOX(8), PROFILE_PARENT(9), PROFILE_INFO(10), REWARDS(11), STATISTICS(12),REWARD_SELECTION(13),
        REWARD_RESULT(14),SELECT_CATEGORIES(15), CONTRIBUTE(16), ABOUT(17), REPORT(18), START(19);

        private int value;

        ScreenType(int val) {
            this.value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over all constants that returns the first match. For example, 21 gives
         * SCOREBOARD_PLAYCARD and 4 gives SCOREBOARD.
         */
        public static ScreenType fromValue(int value) {
            for (ScreenType screenType : values()) {
                if (screenType.getValue() == value) {
                    return screenType;
                }
            }
            return MENU;
        }

    }

}
