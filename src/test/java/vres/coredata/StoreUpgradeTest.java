/*
 * Builds a games store as version 8 had it, by creating today's tables and dropping the columns
 * later versions added, and adds old-style reward rows. GameRepository.init then opens and
 * upgrades the store, and the test checks the merged reward counts and the restored card column.
 */
package vres.coredata;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Date;
import java.util.List;

import objects.Card;
import objects.DaoMaster;
import objects.Reward;
import objects.RewardDao;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A game store of an older version is upgraded through the migration steps when opened. */
@RunWith(RobolectricTestRunner.class)
public class StoreUpgradeTest {

    @After
    public void tearDown() {
        GameRepository.release();
    }

    @Test
    public void aVersion8StoreGetsTheNewColumnsAndOneRewardRowPerKind() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("pes_vres_games.sqlite");
        // A fresh app has no databases folder yet, and SQLite cannot create the file without it.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // With false, greenDAO issues plain CREATE TABLE statements, which succeed because the
        // file is new.
        DaoMaster.createAllTables(new StandardDatabase(db), false);
        // Each pair names a table and a column the upgrade must add back; dropping them gives the
        // older schema.
        String[][] added = {{"SETTINGS", "FIREBASE_LAST_UPDATE"}, {"SETTINGS", "FIREBASE_LAST_REMOTE_UPDATE"},
                {"REWARD", "FIREBASE_LAST_UPDATE"}, {"REWARD", "FIREBASE_LAST_REMOTE_UPDATE"}, {"REWARD", "NUM_REDEEMED"},
                {"REWARD", "NUM_TOTAL"}, {"USER", "FIREBASE_LAST_UPDATE"}, {"USER", "FIREBASE_LAST_REMOTE_UPDATE"},
                {"USER", "TOTAL_POINTS"}, {"USER", "REDEEMED_POINTS"}, {"GAME", "FIREBASE_LAST_UPDATE"},
                {"GAME", "FIREBASE_LAST_REMOTE_UPDATE"}, {"CARD", "UPDATED_AT"}};
        for (String[] column : added) {
            db.execSQL("ALTER TABLE \"" + column[0] + "\" DROP COLUMN \"" + column[1] + "\"");
        }
        // Version 8 kept one row per reward earned: two for one kind, one of them used.
        db.execSQL("INSERT INTO REWARD (APPLIED, REASON, REDEEMED, USER_ID) VALUES ('replace_card', 'fb_share_win', 1, 1)");
        db.execSQL("INSERT INTO REWARD (APPLIED, REASON, REDEEMED, USER_ID) VALUES ('replace_card', 'fb_share_win', 0, 1)");
        db.execSQL("INSERT INTO REWARD (APPLIED, REASON, REDEEMED, USER_ID) VALUES ('extra_time', 'fb_login', 0, 1)");
        // A user_version of 8 makes the open see an old store and run the upgrade steps from 8.
        db.setVersion(8);
        db.close();

        GameRepository.init(context);

        List<Reward> rewards = GameRepository.getInstance().queryBuilder(Reward.class)
                .where(RewardDao.Properties.Applied.eq("replace_card")).list();
        // The two replace_card rows, one of them redeemed, become a single row with numTotal 2 and
        // one reward left.
        assertEquals(1, rewards.size());
        assertEquals(2, rewards.get(0).getNumTotal());
        assertEquals(1, rewards.get(0).rewardsLeft());
        Card card = new Card();
        card.setUpdatedAt(new Date(5000));
        GameRepository.getInstance().save(card);
        GameRepository.getInstance().clearCache();
        // Reading back after clearCache shows that UPDATED_AT exists again and keeps the date to
        // the millisecond.
        assertEquals(5000, GameRepository.getInstance().find(Card.class, card.getId()).getUpdatedAt().getTime());
    }
}
