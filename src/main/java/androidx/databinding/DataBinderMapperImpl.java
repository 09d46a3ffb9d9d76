package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

import pes.vres.R;

/**
 * The app's table from layout id to binding class: what the data binding compiler would generate
 * for the 28 binding layouts. DataBindingUtil asks it for the binding of each inflated layout; the
 * layout's root must carry the tag "layout/<name>_0". The classes are named, not linked, so the
 * table stands while a binding class is still out of the build.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String[]> LAYOUTS = new SparseArray<>();

    private static void put(int layoutId, String layoutName, String bindingClass) {
        LAYOUTS.put(layoutId, new String[] {layoutName, "app.databinding." + bindingClass});
    }

    static {
        put(R.layout.about_view, "about_view", "AboutBinding");
        put(R.layout.alert_view, "alert_view", "AlertBinding");
        put(R.layout.playcard_row, "playcard_row", "AnswerViewBinding");
        put(R.layout.menu, "menu", "MenuBinding");
        put(R.layout.start_fragment, "start_fragment", "StartViewBinding");
        put(R.layout.contribute_view, "contribute_view", "ContributeBindingImpl");
        put(R.layout.report_view, "report_view", "ReportViewBinding");
        put(R.layout.settings, "settings", "SettingsBinding3");
        put(R.layout.global_settings, "global_settings", "GlobalSettingsBinding");
        put(R.layout.reward_result, "reward_result", "ImageTextBindingImpl");
        put(R.layout.inbox_view, "inbox_view", "InboxViewBinding");
        put(R.layout.inbox_item_cell, "inbox_item_cell", "InboxItemBinding2");
        put(R.layout.playcard, "playcard", "PlayCardBinding");
        put(R.layout.select_game, "select_game", "SelectGameBinding");
        put(R.layout.profile_parent, "profile_parent", "ProfileBinding");
        put(R.layout.profile_info, "profile_info", "ProfileListBinding");
        put(R.layout.reward_selection, "reward_selection", "RewardSelectionBinding");
        put(R.layout.rewards, "rewards", "RewardsBinding");
        put(R.layout.scoreboard_playcard, "scoreboard_playcard", "SplitScoreboardPlaycardBinding");
        put(R.layout.rules, "rules", "RulesBindingImpl");
        put(R.layout.scoreboard, "scoreboard", "ScoreboardBindingImpl");
        put(R.layout.select_categories, "select_categories", "SelectCategoriesBinding");
        put(R.layout.allsettings, "allsettings", "SettingsBinding");
        put(R.layout.statistics, "statistics", "StatisticsListBinding");
        put(R.layout.team_settings_row, "team_settings_row", "TeamColorsBindingImpl");
        put(R.layout.team_settings, "team_settings", "TeamSettingsBinding");
        put(R.layout.win_view, "win_view", "WinShareBinding");
        put(R.layout.webview_base, "webview_base", "WebViewBaseBindingImpl");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String[] entry = LAYOUTS.get(layoutId);
        if (entry == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + entry[0] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + entry[0] + " is invalid. Received: " + tag);
        }
        try {
            return (ViewDataBinding) Class.forName(entry[1])
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Binding class " + entry[1] + " is not in the build", e);
        }
    }
}
