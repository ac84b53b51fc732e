package com.galsavik.jioads.tracker.util

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galsavik.jioads.tracker.database.DatabaseHelper
import com.galsavik.jioads.tracker.database.TrackerModel
import com.galsavik.jioads.tracker.model.JioadsTrackerModel

/**
 * Each instance keeps its own last parsed model, so parse state is not shared between instances.
 */
class JioAdsTrackerUtil {
    private var databaseHelper: DatabaseHelper? = null
    var responseModel: JioadsTrackerModel? = null

    /**
     * Creating GSON string from the list.
     *
     * @param input
     * @return GSON string
     */
    fun convertListToString(input: List<String>?): String? {
        // Gson turns a null list into the text null, not an empty array.
        val gson = Gson()
        return gson.toJson(input)
    }

    /**
     * Creating the response model object after parsing the response using GSON.
     * A null or empty response leaves the previous model unchanged.
     *
     * @param response
     * @return
     */
    fun populateDataIntoModel(context: Context?, response: String?): JioadsTrackerModel? {
        val gson = Gson()
        if (response != null && response.length != 0) {
            // Malformed JSON makes Gson throw, and nothing here catches it.
            responseModel = gson.fromJson(response, JioadsTrackerModel::class.java)
        }
        return responseModel
    }

    /**
     * Storing the response model in database, one row per SCTE event.
     *
     * @param context
     * @param responseModel
     */
    fun storeResponseModelInDB(
        context: Context?,
        responseModel: JioadsTrackerModel
    ) {
        databaseHelper = DatabaseHelper(context!!, null)
        // A single TrackerModel is refilled for every event and passed to insertTracker each time.
        var trackerModel = TrackerModel()
        // scteEvent must be non-null. Lists other than impressionUrl may be null and are stored as
        // the text null.
        for (scteEvent in responseModel.scteEvent!!) {
            trackerModel.scteId = scteEvent.id!!
            trackerModel.jioImp =
                convertListToString(
                    scteEvent.jioAdsVideoTrackerUrls!!.impressionUrl!!
                )!!
            trackerModel.jioStart =
                convertListToString(
                    scteEvent.jioAdsVideoTrackerUrls!!.videoStartUrl
                )!!
            trackerModel.jioFQ =
                convertListToString(
                    scteEvent.jioAdsVideoTrackerUrls!!.video1stQuartileUrl
                )!!
            trackerModel.jioMQ =
                convertListToString(
                    scteEvent.jioAdsVideoTrackerUrls!!.videoMidQuartileUrl
                )!!
            trackerModel.jioTQ =
                convertListToString(
                    scteEvent.jioAdsVideoTrackerUrls!!.video3rdQuartileUrl
                )!!
            trackerModel.jioCV =
                convertListToString(
                    scteEvent.jioAdsVideoTrackerUrls!!.videoEndUrl
                )!!
            databaseHelper!!.insertTracker(trackerModel)
        }
        Log.v(Constants.TAG, "Inserted in DB successfully")
    }

    /**
     * Getting all stored trackers from the database.
     *
     * @param context
     */
    fun getDataFromDB(context: Context?): List<TrackerModel>? {
        databaseHelper = DatabaseHelper(context!!, null)
        val trackerModel = TrackerModel()
        return databaseHelper!!.getAllTrackers()
    }

    /**
     * Getting list from string with GSON.
     *
     * @param gsonString
     * @return list
     */
    fun getListFromString(gsonString: String?): List<String> {
        val gson = Gson()
        // The TypeToken keeps the List<String> element type that erasure would lose.
        val type = object : TypeToken<List<String>>() {}.type
        // Reverses convertListToString: ["a","b"] gives a list of a and b. Gson returns null for a
        // null input or the text null, which gives an empty list.
        return gson.fromJson(gsonString, type) ?: emptyList()
    }
}
