/*
 * Keeps ad events (uuid, event time, ad id and event name) in an SQLCipher-encrypted table through
 * the SyncDatabase base, and uploads them through ApiHandler. startSync receives the rows and two
 * callbacks, and only chooses which callback to fire. Rows are written by toContentValues and read
 * back by fromCursor, so the column names there and in onCreateTables must match.
 */
package ads;

import android.content.ContentValues;
import android.content.Context;

import api.ApiHandler;
import api.comms.Client;
import api.contracts.BaseResponse;
import api.contracts.ads.UploadAdStatsResponse;
import api.models.ApiAdEvent;
import api.models.ApiAdStats;
import api.models.ApiDate;

import app.utils.ResultCallback;

import database.SyncDatabase;

import java.util.ArrayList;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class AdStatsStore extends SyncDatabase<ApiAdStats, ApiAdStats> {

  public AdStatsStore(Context context) {
    super(context);
  }

  @Override
  protected int getSyncInterval() {
    return 1;
  }

  @Override
  protected void startSync(ArrayList<ApiAdStats> rows, ResultCallback<Void> failCallback, ResultCallback<Void> successCallback) {
    // With no ApiHandler or no device app, no upload is tried and the failure callback fires at
    // once, the same as for a failed upload.
    if (ApiHandler.sharedInstance() != null && ApiHandler.sharedInstance().getDeviceApp() != null) {
      ApiHandler.sharedInstance().uploadAdStats(rows, new Client.ExecutionListener<UploadAdStatsResponse>() {
        @Override
        public void onError(BaseResponse response) {
          // Both callbacks are ResultCallback<Void>, so null is the only value passed.
          failCallback.onCallback(null);
        }

        @Override
        public void onSuccess(Object tag, UploadAdStatsResponse response) {
          successCallback.onCallback(null);
        }
      });
    } else {
      failCallback.onCallback(null);
    }
  }

  @Override
  protected String getPassword() {
    return "DATABASE_PASSWORD_PLACEHOLDER";
  }

  @Override
  protected String getDatabaseName() {
    return "ad_stats.sqlite";
  }

  @Override
  protected int getDatabaseVersion() {
    return 1;
  }

  @Override
  protected ApiAdStats createRow(ApiAdStats stats) {
    // The stored row type and the input type are both ApiAdStats, so the input object itself is
    // the row.
    return stats;
  }

  @Override
  protected void onUpgradeTables(SyncDatabase database, SQLiteDatabase db, int oldVersion, int newVersion) {

  }

  @Override
  protected String getTableName() {
    return "AdStats";
  }

  @Override
  protected String selectionFor(ApiAdStats item, String[] columns) {
    return null;
  }

  @Override
  protected int getQueryLimit() {
    return 100;
  }

  @Override
  protected ContentValues toContentValues(ApiAdStats item) {
    ContentValues values = new ContentValues();
    values.put("uuid", item.getUuid());
    // The long returned by getTime is stored, and fromCursor rebuilds the date by passing that
    // long to the ApiDate constructor.
    values.put("event_at", item.getEvent_at().getTime());
    // Stored by enum name; fromCursor's ApiAdEvent.valueOf throws IllegalArgumentException unless
    // the text matches a constant exactly.
    values.put("event", item.getEvent().name());
    values.put("ad_id", item.getAd_id());
    return values;
  }

  @Override
  protected ApiAdStats fromCursor(Cursor cursor) {
    ApiAdStats item = new ApiAdStats();
    item.setAd_id(cursor.getInt(cursor.getColumnIndex("ad_id")));
    item.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
    item.setEvent_at(new ApiDate((cursor.getLong(cursor.getColumnIndex("event_at")))));
    item.setEvent(ApiAdEvent.valueOf(cursor.getString(cursor.getColumnIndex("event"))));
    item.setId(cursor.getInt(cursor.getColumnIndex("ad_id")));
    return item;
  }

  @Override
  protected void onCreateTables(SyncDatabase database, SQLiteDatabase db) {
    // The table has no primary key or unique constraint, so an event inserted twice with the same
    // uuid is kept as two rows.
    String songSql = "CREATE  TABLE "+getTableName()+" (" +
        "uuid TEXT," +
        " event_at INTEGER NOT NULL DEFAULT 0," +
        " ad_id INTEGER NOT NULL DEFAULT 0," +
        " event TEXT" +
        ")";
    db.execSQL(songSql);
  }
}
