/*
 * Inflates every layout listed in LAYOUTS through DataBindingUtil, using the id resolved from its
 * name. It checks that the returned binding is exactly the listed class, and that every final View
 * field from that class up to ViewDataBinding is non-null. It then runs a first binding pass with
 * no variables set. Two further tests inflate a single layout with bound() and check one view in
 * it.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import pes.vres.R;

/**
 * Each of the 28 binding layouts inflates through DataBindingUtil into its binding class, every view
 * the binding maps is there, and a first binding pass with no view model runs.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Each row is a layout resource name paired with the simple name of its class in
     * app.databinding. Names ending in Impl are the concrete classes that DataBindingUtil returns
     * for those layouts. A new binding layout needs a row here to be covered.
     */
    private static final String[][] LAYOUTS = {
            {"about_view", "AboutBinding"}, {"alert_view", "AlertBinding"},
            {"playcard_row", "AnswerViewBinding"}, {"menu", "MenuBinding"},
            {"start_fragment", "StartViewBinding"}, {"contribute_view", "ContributeBindingImpl"},
            {"report_view", "ReportViewBinding"}, {"settings", "GameSetupBindingImpl"},
            {"global_settings", "GlobalSettingsBinding"}, {"reward_result", "ImageTextBindingImpl"},
            {"inbox_view", "InboxViewBinding"}, {"inbox_item_cell", "InboxItemBindingImpl"},
            {"playcard", "PlayCardBinding"}, {"select_game", "SelectGameBinding"},
            {"profile_parent", "ProfileBinding"}, {"profile_info", "ProfileListBinding"},
            {"reward_selection", "RewardSelectionBinding"}, {"rewards", "RewardsBinding"},
            {"scoreboard_playcard", "SplitScoreboardPlaycardBinding"}, {"rules", "RulesBindingImpl"},
            {"scoreboard", "ScoreboardBindingImpl"}, {"select_categories", "SelectCategoriesBinding"},
            {"allsettings", "SettingsBinding"}, {"statistics", "StatisticsListBinding"},
            {"team_settings_row", "TeamColorsBindingImpl"}, {"team_settings", "TeamSettingsBinding"},
            {"win_view", "WinShareBinding"}, {"webview_base", "WebViewBaseBindingImpl"},
    };

    @Test
    public void everyLayoutInflatesIntoItsBindingWithAllMappedViews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String[] layout : LAYOUTS) {
            // A wrong class name throws ClassNotFoundException, which fails the test.
            Class<?> bindingClass = Class.forName("app.databinding." + layout[1]);
            // getIdentifier yields 0 for an unknown layout name, and the inflate below then fails.
            int layoutId = context.getResources().getIdentifier(layout[0], "layout", context.getPackageName());
            // The inflate uses no parent and does not attach, so the root is inflated on its own.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);

            // The layout name is the assert message, so a failure shows which row broke.
            assertEquals(layout[0], bindingClass, binding.getClass());
            // The walk starts at the concrete class and climbs through its generated parent until
            // it reaches ViewDataBinding. It ends there because the assert above has just shown
            // that the class is the binding's own.
            for (Class<?> c = bindingClass; c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Mapped views are the final view fields; variables (a view model that is a View) are not.
                    if (View.class.isAssignableFrom(field.getType()) && Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        // The message names the layout and the field, for example "menu:
                        // fragmentFL".
                        assertNotNull(layout[0] + ": " + field.getName(), field.get(binding));
                    }
                }
            }
            // No view model is set, so this shows that the binding expressions run when every
            // variable is null.
            binding.executePendingBindings();
        }
    }

    /**
     * Inflates the layout, runs one binding pass and returns the root view.
     */
    private static View bound(int layoutId) {
        Context context = RuntimeEnvironment.getApplication();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /** The menu's icon widths go to the icon cells, not to the popup container fragmentFL. */
    @Test
    public void menuLeavesPopupContainerAtFullWidth() {
        View popupContainer = bound(R.layout.menu).findViewById(R.id.fragmentFL);

        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, popupContainer.getLayoutParams().width);
    }

    /** The game settings' last time button is the 90-second one and takes clicks. */
    @Test
    public void settingsNinetySecondButtonIsWired() {
        ViewGroup timeButtons = bound(R.layout.settings).findViewById(R.id.SettingsSecondsLL);
        // Index 4 is the fifth child of the time-button row, which carries the tag "90".
        View ninety = timeButtons.getChildAt(4);

        assertEquals("90", ninety.getTag());
        assertTrue(ninety.hasOnClickListeners());
    }
}
