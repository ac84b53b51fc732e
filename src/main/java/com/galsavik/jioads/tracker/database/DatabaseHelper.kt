/*
 * Stores ad tracker records in a local SQLite table with one row per scte_id, and reads and
 * deletes them. DatabaseHelper extends SQLiteOpenHelper, which calls onCreate when the database
 * file is first made and onUpgrade when DB_VERSION rises. The table, column names and schema all
 * come from TrackerModel, so the two classes must agree on columns. insertTracker, getAllTrackers,
 * deleteTracker and deleteAll close the database when they finish. The next call reopens it
 * through writableDatabase or readableDatabase, so calls can come in any order.
 */
package com.galsavik.jioads.tracker.database

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.galsavik.jioads.tracker.util.Constants

/**
 * Turns off lint's API-level check for the whole class.
 */
@SuppressLint("NewApi")
internal class DatabaseHelper(context: Context, factory: SQLiteDatabase.CursorFactory?) :
    SQLiteOpenHelper(context, DB_NAME, factory, DB_VERSION) {

    /**
     * Built with all-default fields and used here only to read the table and column names. Its
     * data fields are never read.
     */
    val trackerModel = TrackerModel()

    /**
     * Builds the table from a fresh TrackerModel's CREATE_TABLE string. The safe call skips the
     * statement if the framework passes null.
     */
    override fun onCreate(sqLiteDatabase: SQLiteDatabase?) {
        sqLiteDatabase?.execSQL(TrackerModel().CREATE_TABLE)
    }

    /**
     * Drops the table and all its rows, then recreates it empty, so no stored tracker survives a
     * version change. The non-null assertion throws if the database argument is null.
     */
    override fun onUpgrade(sqLiteDatabase: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        sqLiteDatabase!!.execSQL("DROP TABLE IF EXISTS " + trackerModel.TABLE_NAME)
        onCreate(sqLiteDatabase)
    }

    fun updateTracker(tracker: TrackerModel?):Int{
        return 0
    }

    /**
     * Writes every field of the given tracker as one row and returns the new row id. Because
     * scte_id is the primary key, inserting an id that already exists fails, and
     * SQLiteDatabase.insert then returns -1 instead of throwing.
     */
    fun insertTracker(tracker: TrackerModel): Long {
        val db = this.writableDatabase
        val values = ContentValues()
        values.put(trackerModel.COLUMN_SCTEID, tracker.scteId)
        values.put(trackerModel.COLUMN_HAS_VAST, tracker.hasVast)
        values.put(trackerModel.COLUMN_VAST_TAG, tracker.vastTag)
        values.put(trackerModel.COLUMN_JIO_IMPRESSION_TRACKER, tracker.jioImp)
        values.put(trackerModel.COLUMN_JIO_START_TRACKER, tracker.jioStart)
        values.put(trackerModel.COLUMN_JIO_FIRST_QUARTILE_TRACKER, tracker.jioFQ)
        values.put(trackerModel.COLUMN_JIO_MIDPOINT_QUARTILE_TRACKER, tracker.jioMQ)
        values.put(trackerModel.COLUMN_JIO_THIRD_QUARTILE_TRACKER, tracker.jioTQ)
        values.put(trackerModel.COLUMN_JIO_COMPLETED_VIEW_TRACKER, tracker.jioCV)
        val id = db.insert(trackerModel.TABLE_NAME, null, values)
        db.close()
        return id
    }

    /**
     * Looks up the single row whose scte_id equals the argument, which is bound as a selection
     * parameter rather than spliced into the SQL. It returns null if any step throws.
     */
    fun getTrackers(scteID: String): TrackerModel? {
        Constants.TAG
        "getTrackers:scteID $scteID"
        var tracker: TrackerModel? = null
        var cursor: Cursor? = null
        try {
            cursor = this.readableDatabase.query(
                trackerModel.TABLE_NAME, arrayOf(
                    trackerModel.COLUMN_SCTEID,
                    trackerModel.COLUMN_HAS_VAST,
                    trackerModel.COLUMN_VAST_TAG,
                    trackerModel.COLUMN_JIO_IMPRESSION_TRACKER,
                    trackerModel.COLUMN_JIO_START_TRACKER,
                    trackerModel.COLUMN_JIO_FIRST_QUARTILE_TRACKER,
                    trackerModel.COLUMN_JIO_MIDPOINT_QUARTILE_TRACKER,
                    trackerModel.COLUMN_JIO_THIRD_QUARTILE_TRACKER,
                    trackerModel.COLUMN_JIO_COMPLETED_VIEW_TRACKER
                ),
                trackerModel.COLUMN_SCTEID + "=?", arrayOf(scteID), null, null, null, null,
            )
            // When no row matches, moveToFirst returns false and the first read below throws, so
            // the catch leaves tracker null and the method returns null.
            cursor?.moveToFirst()

            // Every field read checks that the column exists and falls back to an empty string, or
            // 0 for has_vast. The projection above names all nine columns, so each index is
            // normally found.
            val _scteId = if (cursor != null && cursor.getColumnIndex(trackerModel.COLUMN_SCTEID) >= 0)
                cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_SCTEID)) else ""

            val _hasVast = if (cursor != null && cursor.getColumnIndex(trackerModel.COLUMN_HAS_VAST) >= 0)
                cursor.getInt(cursor.getColumnIndex(trackerModel.COLUMN_HAS_VAST)) else 0

            val _vastTag = if (cursor != null && cursor.getColumnIndex(trackerModel.COLUMN_VAST_TAG) >= 0)
                cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_VAST_TAG)) else ""

            val _jiImp = if (cursor != null && cursor.getColumnIndex(trackerModel.COLUMN_JIO_IMPRESSION_TRACKER) >= 0)
                cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_JIO_IMPRESSION_TRACKER)) else ""
            val _jiStart = if (cursor != null && cursor.getColumnIndex(trackerModel.COLUMN_JIO_START_TRACKER) >= 0)
                cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_JIO_START_TRACKER)) else ""
            val _jiFQ = if (cursor != null && cursor.getColumnIndex(trackerModel.COLUMN_JIO_FIRST_QUARTILE_TRACKER) >= 0)
                cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_JIO_FIRST_QUARTILE_TRACKER)) else ""
            val _jiMQ = if (cursor != null && cursor.getColumnIndex(trackerModel.COLUMN_JIO_MIDPOINT_QUARTILE_TRACKER) >= 0)
                cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_JIO_MIDPOINT_QUARTILE_TRACKER)) else ""
            val _jiTQ = if (cursor != null && cursor.getColumnIndex(trackerModel.COLUMN_JIO_THIRD_QUARTILE_TRACKER) >= 0)
                cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_JIO_THIRD_QUARTILE_TRACKER)) else ""
            val _jiCV = if (cursor != null && cursor.getColumnIndex(trackerModel.COLUMN_JIO_COMPLETED_VIEW_TRACKER) >= 0)
                cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_JIO_COMPLETED_VIEW_TRACKER)) else ""

            // Arguments are passed by position, so their order must match TrackerModel's
            // constructor parameters.
            tracker = TrackerModel(
                _scteId,
                _hasVast,
                _vastTag,
                _jiImp,
                _jiStart,
                _jiFQ,
                _jiMQ,
                _jiTQ,
                _jiCV
            )
        } catch (e: java.lang.Exception) {
            Constants.TAG
            "Exception while getting data " + e.message
        } finally {
            // Closes the cursor on both the success and the failure path. This method leaves the
            // database open.
            cursor?.close()
        }
        return tracker
    }

    /**
     * Returns every stored row in cursor order. For an empty table the list is empty. If a read
     * fails partway, the list holds only the rows read before the failure.
     */
    fun getAllTrackers(): List<TrackerModel>? {
        val ploads: MutableList<TrackerModel> = ArrayList()

        val selectQuery = "SELECT  * FROM " + trackerModel.TABLE_NAME
        // Opens the database for writing even though it only reads.
        val db = this.writableDatabase
        // The query runs outside the try block, so an error here reaches the caller and is not
        // caught.
        val cursor: Cursor = db.rawQuery(selectQuery, null)
        try {
            // looping through all row and adding to list
            if (cursor.moveToFirst()) {
                // The do-while body runs only after moveToFirst has found a row, and it stops when
                // moveToNext returns false past the last row.
                do {
                    val _scteId = if (cursor.getColumnIndex(trackerModel.COLUMN_SCTEID) >= 0)
                        cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_SCTEID)) else ""

                    val _hasVast = if (cursor.getColumnIndex(trackerModel.COLUMN_HAS_VAST) >= 0)
                        cursor.getInt(cursor.getColumnIndex(trackerModel.COLUMN_HAS_VAST)) else 0

                    val _vastTag = if (cursor.getColumnIndex(trackerModel.COLUMN_VAST_TAG) >= 0)
                        cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_VAST_TAG)) else ""

                    val _jiImp = if (cursor.getColumnIndex(trackerModel.COLUMN_JIO_IMPRESSION_TRACKER) >= 0)
                        cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_JIO_IMPRESSION_TRACKER)) else ""
                    val _jiStart = if (cursor.getColumnIndex(trackerModel.COLUMN_JIO_START_TRACKER) >= 0)
                        cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_JIO_START_TRACKER)) else ""
                    val _jiFQ = if (cursor.getColumnIndex(trackerModel.COLUMN_JIO_FIRST_QUARTILE_TRACKER) >= 0)
                        cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_JIO_FIRST_QUARTILE_TRACKER)) else ""
                    val _jiMQ = if (cursor.getColumnIndex(trackerModel.COLUMN_JIO_MIDPOINT_QUARTILE_TRACKER) >= 0)
                        cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_JIO_MIDPOINT_QUARTILE_TRACKER)) else ""
                    val _jiTQ = if (cursor.getColumnIndex(trackerModel.COLUMN_JIO_THIRD_QUARTILE_TRACKER) >= 0)
                        cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_JIO_THIRD_QUARTILE_TRACKER)) else ""
                    val _jiCV = if (cursor.getColumnIndex(trackerModel.COLUMN_JIO_COMPLETED_VIEW_TRACKER) >= 0)
                        cursor.getString(cursor.getColumnIndex(trackerModel.COLUMN_JIO_COMPLETED_VIEW_TRACKER)) else ""

                    // Builds the same object as the positional constructor in getTrackers, but
                    // sets each field by name.
                    val tracker = TrackerModel()
                    tracker.scteId = _scteId
                    tracker.hasVast = _hasVast
                    tracker.vastTag = _vastTag
                    tracker.jioImp = _jiImp
                    tracker.jioStart = _jiStart
                    tracker.jioFQ = _jiFQ
                    tracker.jioMQ = _jiMQ
                    tracker.jioTQ = _jiTQ
                    tracker.jioCV = _jiCV

                    ploads.add(tracker)
                } while (cursor.moveToNext())
            }
        } catch (e: java.lang.Exception) {
            Constants.TAG
            "Error while getting data: " + e.message
        } finally {
            cursor.close()
            // Closes the database after the cursor, in the finally block, so both are released
            // even after an error.
            db.close()
        }
        return ploads
    }

    /**
     * Counts rows by selecting all of them and reading getCount, which gives 0 for an empty table.
     * The cursor is closed, but the database is not.
     */
    fun getTrackerListCount(): Int {
        val countQuery = "SELECT  * FROM " + trackerModel.TABLE_NAME
        val db: SQLiteDatabase = this.readableDatabase
        val cursor: Cursor = db.rawQuery(countQuery, null)
        val count: Int = cursor.getCount()
        cursor.close()
        return count
    }

    /**
     * Deletes the row matching the tracker's scteId. A missing id deletes nothing, and the number
     * of deleted rows is not returned.
     */
    fun deleteTracker(tracker: TrackerModel) {
        val db = this.writableDatabase
        db.delete(
            trackerModel.TABLE_NAME, trackerModel.COLUMN_SCTEID + " = ?",
            arrayOf(tracker.scteId)
        )
        db.close()
    }

    /**
     * Removes every row but keeps the table. Any failure is caught and reported as false.
     */
    fun deleteAll(): Boolean {
        var db: SQLiteDatabase? = null
        try {
            Constants.TAG
            db = this.writableDatabase
            // Unlike onUpgrade, this keeps the table and its schema and removes only the rows.
            db.execSQL("delete from " + trackerModel.TABLE_NAME)
            return true
        } catch (e: java.lang.Exception) {
            Constants.TAG
            "Error in deleteAll $e"
            return false
        } finally {
            // Runs after the return value has been decided, so the database is closed on both
            // outcomes. db is still null if opening it threw.
            db?.close()
        }
    }

    fun updateTracker(trackerModel: TrackerModel?, scteId: String?) :Int{
        return 1
    }


    /**
     * Raising DB_VERSION makes onUpgrade run on existing installs, which discards every stored
     * row. DB_NAME is the database file's name.
     */
    companion object{
        // initializing Database version
        private const val DB_VERSION = 1

        // Database Name
        private const val DB_NAME = "jioadstracker_db"
    }
}
