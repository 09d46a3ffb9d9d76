/*
 * Maps each inflated layout id to its binding: getDataBinder switches on the id, checks the root
 * view's tag with checkTag, and then builds the matching binding class from the component and
 * view. Ids that are not listed fall through to null, which tells the caller that this mapper has
 * no binding for that layout. Each case passes checkTag the layout's resource name, not the
 * binding's class name, and several binding classes are named differently from their layouts.
 */
package androidx.databinding;

import android.view.View;

import pes.vres.R;

/**
 * The app's table from layout id to binding class: what the data binding compiler would generate
 * for the 28 binding layouts. DataBindingUtil asks it for the binding of each inflated layout; the
 * layout's root must carry the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Throws RuntimeException when the root has no tag and IllegalArgumentException when the tag
     * differs. For layoutName menu, the only tag accepted is "layout/menu_0".
     */
    private static void checkTag(View view, String layoutName) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The check is String.equals against the expected text, so any tag that is not a String
        // with exactly that text is rejected.
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
    }

    /**
     * A tag mismatch throws instead of returning null, so a view inflated from another layout, or
     * retagged, fails here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            // Every case keeps the same order: match the id, check the tag, then construct. No
            // binding is built on a view whose tag was not checked.
            case R.layout.about_view:
                checkTag(view, "about_view");
                return new app.databinding.AboutBinding(component, view);
            case R.layout.alert_view:
                checkTag(view, "alert_view");
                return new app.databinding.AlertBinding(component, view);
            // The playcard_row layout binds to AnswerViewBinding, but its tag still uses the
            // layout name.
            case R.layout.playcard_row:
                checkTag(view, "playcard_row");
                return new app.databinding.AnswerViewBinding(component, view);
            case R.layout.menu:
                checkTag(view, "menu");
                return new app.databinding.MenuBinding(component, view);
            case R.layout.start_fragment:
                checkTag(view, "start_fragment");
                return new app.databinding.StartViewBinding(component, view);
            case R.layout.contribute_view:
                checkTag(view, "contribute_view");
                return new app.databinding.ContributeBindingImpl(component, view);
            case R.layout.report_view:
                checkTag(view, "report_view");
                return new app.databinding.ReportViewBinding(component, view);
            // settings and allsettings are different layouts: settings maps to
            // GameSetupBindingImpl and allsettings to SettingsBinding.
            case R.layout.settings:
                checkTag(view, "settings");
                return new app.databinding.GameSetupBindingImpl(component, view);
            case R.layout.global_settings:
                checkTag(view, "global_settings");
                return new app.databinding.GlobalSettingsBinding(component, view);
            // The reward_result layout binds to ImageTextBindingImpl, another case where the class
            // and layout names differ.
            case R.layout.reward_result:
                checkTag(view, "reward_result");
                return new app.databinding.ImageTextBindingImpl(component, view);
            case R.layout.inbox_view:
                checkTag(view, "inbox_view");
                return new app.databinding.InboxViewBinding(component, view);
            case R.layout.inbox_item_cell:
                checkTag(view, "inbox_item_cell");
                return new app.databinding.InboxItemBindingImpl(component, view);
            case R.layout.playcard:
                checkTag(view, "playcard");
                return new app.databinding.PlayCardBinding(component, view);
            case R.layout.select_game:
                checkTag(view, "select_game");
                return new app.databinding.SelectGameBinding(component, view);
            case R.layout.profile_parent:
                checkTag(view, "profile_parent");
                return new app.databinding.ProfileBinding(component, view);
            case R.layout.profile_info:
                checkTag(view, "profile_info");
                return new app.databinding.ProfileListBinding(component, view);
            case R.layout.reward_selection:
                checkTag(view, "reward_selection");
                return new app.databinding.RewardSelectionBinding(component, view);
            case R.layout.rewards:
                checkTag(view, "rewards");
                return new app.databinding.RewardsBinding(component, view);
            case R.layout.scoreboard_playcard:
                checkTag(view, "scoreboard_playcard");
                return new app.databinding.SplitScoreboardPlaycardBinding(component, view);
            case R.layout.rules:
                checkTag(view, "rules");
                return new app.databinding.RulesBindingImpl(component, view);
            case R.layout.scoreboard:
                checkTag(view, "scoreboard");
                return new app.databinding.ScoreboardBindingImpl(component, view);
            case R.layout.select_categories:
                checkTag(view, "select_categories");
                return new app.databinding.SelectCategoriesBinding(component, view);
            case R.layout.allsettings:
                checkTag(view, "allsettings");
                return new app.databinding.SettingsBinding(component, view);
            case R.layout.statistics:
                checkTag(view, "statistics");
                return new app.databinding.StatisticsListBinding(component, view);
            case R.layout.team_settings_row:
                checkTag(view, "team_settings_row");
                return new app.databinding.TeamColorsBindingImpl(component, view);
            case R.layout.team_settings:
                checkTag(view, "team_settings");
                return new app.databinding.TeamSettingsBinding(component, view);
            case R.layout.win_view:
                checkTag(view, "win_view");
                return new app.databinding.WinShareBinding(component, view);
            case R.layout.webview_base:
                checkTag(view, "webview_base");
                return new app.databinding.WebViewBaseBindingImpl(component, view);
            // This branch is also reached for layouts that have no binding, so callers must handle
            // null.
            default:
                return null;
        }
    }
}
