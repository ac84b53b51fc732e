/*
 * Holds one tracker record (an scte id, an integer VAST flag, a VAST tag and five event tracker
 * strings) together with the SQL table name, column names and CREATE_TABLE statement.
 * DatabaseHelper uses instances both as row values and as the source of its schema.
 */
package com.galsavik.jioads.tracker.database

/**
 * Every parameter has a default, so TrackerModel() builds an empty record. From Java, hasVast is
 * reached through isVast and setIsVast.
 */
class TrackerModel(
    var scteId: String = "",
    @get:JvmName("isVast") @set:JvmName("setIsVast") var hasVast: Int = 0,
    var vastTag: String = "",
    var jioImp: String = "",
    var jioStart: String = "",
    var jioFQ: String = "",
    var jioMQ: String = "",
    var jioTQ: String = "",
    var jioCV: String = "") {

    // Table Name
    val TABLE_NAME = "jioadstracker"

    /**
     * scte_id is the table's TEXT primary key, so each value is stored at most once, and lookups
     * and deletes match on it.
     */
    val COLUMN_SCTEID = "scte_id"
    val COLUMN_HAS_VAST = "has_vast"
    val COLUMN_VAST_TAG = "vast_tag"
    val COLUMN_JIO_IMPRESSION_TRACKER = "jio_imp"
    val COLUMN_JIO_START_TRACKER = "jio_start"
    val COLUMN_JIO_FIRST_QUARTILE_TRACKER = "jio_fq" // 25% Tracker
    val COLUMN_JIO_MIDPOINT_QUARTILE_TRACKER = "jio_mq" // 50% Tracker
    val COLUMN_JIO_THIRD_QUARTILE_TRACKER = "jio_tq" // 75% Tracker
    /**
     * CREATE_TABLE reads these names while the object is constructed, so it must stay declared
     * after them. A property initializer that runs earlier would see null.
     */
    val COLUMN_JIO_COMPLETED_VIEW_TRACKER = "jio_cv" // 100% Tracker

    // Create table SQL query
    val CREATE_TABLE =
        ("CREATE TABLE " + TABLE_NAME + "(" + COLUMN_SCTEID + " TEXT PRIMARY KEY," +
                COLUMN_HAS_VAST + " INTEGER," + COLUMN_VAST_TAG + " TEXT," +
                COLUMN_JIO_IMPRESSION_TRACKER + " TEXT," + COLUMN_JIO_START_TRACKER + " TEXT," +
                COLUMN_JIO_FIRST_QUARTILE_TRACKER + " TEXT," + COLUMN_JIO_MIDPOINT_QUARTILE_TRACKER + " TEXT," +
                COLUMN_JIO_THIRD_QUARTILE_TRACKER + " TEXT," + COLUMN_JIO_COMPLETED_VIEW_TRACKER + " TEXT)"
                )
}
