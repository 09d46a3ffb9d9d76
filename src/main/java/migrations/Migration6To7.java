/*
 * Adds the two USER age-range columns to move the schema from version 6 to 7, and returns the
 * 4-to-6 migration as its next step.
 */
package migrations;

import objects.UserDao;

import coredata.Migration;
import coredata.MigrationStep;

public class Migration6To7 extends Migration {

	@Override
	public int getFromVersion() {
		return 6;
	}

	@Override
	public MigrationStep getNextMigration() {
		return new Migration4To6();
	}

	@Override
	public int migrate(org.greenrobot.greendao.database.Database db, int version) {
		addColumn(db, "USER", UserDao.Properties.Age_range_max);
		addColumn(db, "USER", UserDao.Properties.Age_range_min);

		return getToVersion();
	}

	public int getToVersion() {
		return 7;
	}
}
