/*
 * A Robolectric test checks that StatisticsScreen's list is empty while no one is signed in, and
 * that its rows appear after SocialHandler.login() once the main looper runs. The adapter is read
 * once, before sign-in, and read again after it, so the test relies on that same adapter being
 * filled in place. The first row's title and description are compared with the string resources,
 * and the second row's title only.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.facebook.LocalFacebook;

import app.social.SocialHandler;

import objects.Statistic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pes.vres.CardDatabase;
import pes.vres.MainActivity;
import pes.vres.R;

/** The statistics page shows the player's figures from the stores, to a signed-in player only. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsPageTest {

    private MainActivity activity;

    @Before
    public void start() {
        // Reset before the activity is built so it starts signed out.
        LocalFacebook.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signOut() {
        LocalFacebook.reset();
    }

    @Test
    public void theStatisticsAppearOnceThePlayerSignsIn() {
        StatisticsScreen statistics = new StatisticsScreen(activity);
        // Kept from before sign-in. The later reads go through this same adapter.
        ListAdapter list = ((ListView) statistics.findView(R.id.statisticsListView)).getAdapter();
        assertEquals(0, list.getCount());

        SocialHandler.getInstance().login();
        shadowOf(Looper.getMainLooper()).idle();

        Statistic games = (Statistic) list.getItem(0);
        assertEquals(activity.getString(R.string.number_of_played_games_ttl), games.getTitle());
        // The description is the format string filled with the played-games count that
        // CardDatabase gives at the time of the assertion.
        assertEquals(activity.getString(R.string.number_of_played_games_desc, CardDatabase.getInstance().countPlayedGames().intValue()),
                games.getDesc());
        Statistic cards = (Statistic) list.getItem(1);
        assertEquals(activity.getString(R.string.played_vs_total_cards_ttl), cards.getTitle());
    }
}
