/*
 * Adds the PersonalAdsDisabled column to SETTINGS to move the schema from version 7 to 8, and
 * returns the 6-to-7 migration as its next step.
 */
package migrations;

import objects.SettingsDao;

import coredata.Migration;
import coredata.MigrationStep;

public class Migration7To8 extends Migration {

	@Override
	public int getFromVersion() {
		return 7;
	}

	@Override
	public MigrationStep getNextMigration() {
		return new Migration6To7();
	}

	@Override
	public int migrate(org.greenrobot.greendao.database.Database db, int version) {
		addColumn(db, "SETTINGS", SettingsDao.Properties.PersonalAdsDisabled);

		return getToVersion();
	}

	public int getToVersion() {
		return 8;
	}
}
