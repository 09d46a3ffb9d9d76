/*
 * Adds the UpdatedAt column to CARD to move the schema from version 9 to 10, and returns the
 * 8-to-9 migration as its next step.
 */
package migrations;

import objects.CardDao;

import coredata.Migration;
import coredata.MigrationStep;

public class Migration9To10 extends Migration {

	@Override
	public int getFromVersion() {
		return 9;
	}

	@Override
	public MigrationStep getNextMigration() {
		return new Migration8To9();
	}

	@Override
	public int migrate(org.greenrobot.greendao.database.Database db, int version) {
		addColumn(db, "CARD", CardDao.Properties.UpdatedAt);

		return getToVersion();
	}

	public int getToVersion() {
		return 10;
	}
}
