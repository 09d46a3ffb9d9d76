package coredata;

import org.greenrobot.greendao.database.Database;

/**
 * One upgrade step of the game store's schema. Steps link from the newest to the oldest through
 * getNextMigration.
 */
public interface MigrationStep {
    int getFromVersion();

    MigrationStep getNextMigration();

    /** Upgrades db from version and returns the version reached. */
    int migrate(Database db, int version);
}
