/*
 * A stored record whose SQLite rowid can be read and assigned.
 */
package database;

public interface RowRecord {
    long getRowID();
    void setRowID(long rowId);
}
