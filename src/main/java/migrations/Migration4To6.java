/*
 * Upgrades the schema from version 4 to 6 by adding one column to SETTINGS and two to TEAM, then
 * creating the USER and REWARD tables; it returns null for its next step.
 */
package migrations;

import objects.RewardDao;
import objects.SettingsDao;
import objects.TeamDao;
import objects.UserDao;

import coredata.Migration;
import coredata.MigrationStep;

public class Migration4To6 extends Migration {
	@Override
	public int getFromVersion() {
		return 4;
	}

	@Override
	public MigrationStep getNextMigration() {
		return null;
	}

	@Override
	public int migrate(org.greenrobot.greendao.database.Database db, int version) {
		addColumn(db, "SETTINGS", SettingsDao.Properties.Categories);
		addColumn(db, "TEAM", TeamDao.Properties.RemainingAdditionalTimeAdditions);
		addColumn(db, "TEAM", TeamDao.Properties.RemainingCardReplacements);

		// With true, greenDAO creates each table only if it does not already exist.
		UserDao.createTable(db, true);
		RewardDao.createTable(db, true);

		return getToVersion();
	}

	public int getToVersion() {
		return 6;
	}
}
