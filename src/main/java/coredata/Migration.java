package coredata;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

/**
 * Base of the schema upgrade steps: adds a column for an entity property.
 */
public abstract class Migration implements MigrationStep {

    /**
     * ALTER TABLE ... ADD COLUMN with the SQL type of the property; a primitive property (a NOT
     * NULL column) gets DEFAULT 0 so existing rows stay valid.
     */
    protected void addColumn(Database db, String table, Property property) {
        Class<?> type = property.type;
        String sqlType;
        if (type == String.class) {
            sqlType = "TEXT";
        } else if (type == Double.class || type == double.class || type == Float.class || type == float.class) {
            sqlType = "REAL";
        } else {
            sqlType = "INTEGER";
        }
        String notNull = type.isPrimitive() ? " NOT NULL DEFAULT 0" : "";
        db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + property.columnName + "\" " + sqlType + notNull);
    }
}
