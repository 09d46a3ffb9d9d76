/*
 * Moves the schema from version 8 to 9 by adding FirebaseLastUpdate and FirebaseLastRemoteUpdate
 * columns to SETTINGS, REWARD, USER and GAME, plus counter and point columns on REWARD and USER,
 * then collapsing REWARD rows. The collapse tallies rows per key built from the applied and reason
 * columns, writes the tallies onto every matching row, then deletes all rows but one per applied,
 * reason and user, all inside one transaction. Its next step is the 7-to-8 migration.
 */
package migrations;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Set;

import objects.GameDao;
import objects.Reward;
import objects.RewardDao;
import objects.SettingsDao;
import objects.UserDao;

import coredata.Migration;
import coredata.MigrationStep;

public class Migration8To9 extends Migration {

	@Override
	public int getFromVersion() {
		return 8;
	}

	@Override
	public MigrationStep getNextMigration() {
		return new Migration7To8();
	}

	@Override
	public int migrate(org.greenrobot.greendao.database.Database db, int version) {
		addColumn(db, "SETTINGS", SettingsDao.Properties.FirebaseLastUpdate);
		addColumn(db, "SETTINGS", SettingsDao.Properties.FirebaseLastRemoteUpdate);
		addColumn(db, "REWARD", RewardDao.Properties.FirebaseLastUpdate);
		addColumn(db, "REWARD", RewardDao.Properties.FirebaseLastRemoteUpdate);
		addColumn(db, "REWARD", RewardDao.Properties.NumRedeemed);
		addColumn(db, "REWARD", RewardDao.Properties.NumTotal);
		addColumn(db, "USER", UserDao.Properties.FirebaseLastUpdate);
		addColumn(db, "USER", UserDao.Properties.FirebaseLastRemoteUpdate);
		addColumn(db, "USER", UserDao.Properties.TotalPoints);
		addColumn(db, "USER", UserDao.Properties.RedeemedPoints);
		addColumn(db, "GAME", GameDao.Properties.FirebaseLastUpdate);
		addColumn(db, "GAME", GameDao.Properties.FirebaseLastRemoteUpdate);

		// Must run after the column additions above, because its UPDATE writes the NumRedeemed and
		// NumTotal columns added there.
		removeDuplicateRewards(db);

		return getToVersion();
	}

	public int getToVersion() {
		return 9;
	}

	// Counts total and redeemed rewards per applied/reason key, stores the counts on the rows
	// and keeps only the newest row per applied, reason and user.
	private void removeDuplicateRewards(org.greenrobot.greendao.database.Database db){
		db.beginTransaction();
		HashMap<String, Integer> map = new HashMap<>();
		HashMap<String, Integer> map2 = new HashMap<>();

		Cursor cursor = db.rawQuery("SELECT * FROM REWARD", null);
		// On an empty table the cursor is already after the last row, so the loop body never runs
		// and no counts are written.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			String appliedColumnValue = cursor.getString(cursor.getColumnIndex(RewardDao.Properties.Applied.columnName));
			String reasonColumnValue = cursor.getString(cursor.getColumnIndex(RewardDao.Properties.Reason.columnName));
			// Any positive Redeemed value counts as redeemed; zero or below does not.
			boolean isRedeem = cursor.getInt(cursor.getColumnIndex(RewardDao.Properties.Redeemed.columnName)) > 0;
			String fname = Reward.firebaseKey(appliedColumnValue, reasonColumnValue);
			log("Found reward %s applied for %s reason %s isRedeem %s", fname, appliedColumnValue, reasonColumnValue, isRedeem);

			// Both maps always get a key together, so the get calls below never return null.
			if (!map.containsKey(fname)) {
				map.put(fname, 0);
				map2.put(fname, 0);
			}

			// Example: three rows sharing a key, one of them redeemed, end with 3 in map and 1 in
			// map2.
			map.put(fname, map.get(fname) + 1);
			if (isRedeem) {
				map2.put(fname, map2.get(fname) + 1);
			}

			cursor.moveToNext();
		}
		cursor.close();

		Set<String> fkeys = map.keySet();

		final String SQL_UPDATE = "UPDATE REWARD SET "
				+ RewardDao.Properties.NumRedeemed.columnName + " = ? ,"
				+ RewardDao.Properties.NumTotal.columnName + " = ?  WHERE "
				+ RewardDao.Properties.Applied.columnName + " = ?  AND "
				+ RewardDao.Properties.Reason.columnName + " = ? ";

		for (String k: fkeys) {
			Reward.RewardComponents rewardComponents = Reward.componentsFromKey(k);
			// A key that componentsFromKey cannot split back gets no counts written.
			if (rewardComponents != null) {
				// The counts cover all users for that applied and reason. The delete below keeps
				// one row per user, so each kept row carries the combined totals.
				db.execSQL(SQL_UPDATE, new Object[]{map2.get(k), map.get(k), rewardComponents.getApplied(), rewardComponents.getReason()});
			}
		}

		// rowid is SQLite's implicit row key; the highest one in each group is the row kept.
		db.execSQL("DELETE FROM REWARD WHERE rowid NOT IN ("
				+ "SELECT MAX(rowid) FROM REWARD"
				+ " GROUP BY " + RewardDao.Properties.Applied.columnName
				+ " , " + RewardDao.Properties.Reason.columnName
				+ " , " + RewardDao.Properties.UserId.columnName
				+ ")");

		// setTransactionSuccessful must come before endTransaction for the update and delete to be
		// committed.
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	// Logging is disabled.
	private static void log(String s, Object... args){
	}
}
