package com.galsavik.jioads.tracker.network

import android.content.Context
import android.util.Log
import com.galsavik.jioads.tracker.database.DatabaseHelper
import com.galsavik.jioads.tracker.model.JioadsTrackerModel
import com.galsavik.jioads.tracker.util.Constants
import com.galsavik.jioads.tracker.util.JioAdsTrackerUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.Executors
import unnamed.TrackerTask

class JioAdsTrackerNetwork {
    companion object {
        /**
         * Last parsed model, shared process-wide and replaced by every processResponse call.
         */
        var trackerModel: JioadsTrackerModel? = null

        /**
         * Reading the input stream and converting it to the string response.
         *
         * @param inputStream
         * @return response string
         */
        fun readStream(inputStream: InputStream?): String {
            val sb = StringBuilder()
            var reader: BufferedReader? = null
            // On IOException the partial text is discarded and an empty string is returned.
            try {
                reader = BufferedReader(InputStreamReader(inputStream))
                var str = reader.readLine()
                while (str != null) {
                    // readLine drops line breaks, so lines are joined directly: "a\nb" becomes
                    // "ab".
                    sb.append(str)
                    str = reader.readLine()
                }
            } catch (ioe: IOException) {
                sb.setLength(0)
            } finally {
                try {
                    reader?.close()
                } catch (ioe: IOException) {
                }
            }
            return sb.toString()
        }

        /**
         * Processing the response from the server.
         * Stored response in DB and store arrays in Shared preference for default trackers.
         *
         * @param context
         * @param response
         */
        fun processResponse(context: Context, response: String?) {
            // A fresh util instance has no earlier model, so a null or empty response yields null
            // here. The response must hold a defaults object, or the non-null assertions below
            // throw.
            trackerModel =
                JioAdsTrackerUtil().populateDataIntoModel(context, response)
            if (trackerModel == null) return
            val dbObj = DatabaseHelper(context, null)
            // Rows are cleared before inserting, so the DB holds only this response's events.
            if (!dbObj.deleteAll()) return
            Log.v(Constants.TAG, "processResponse: $trackerModel")
            val trackerUtilObj = JioAdsTrackerUtil()
            trackerUtilObj.storeResponseModelInDB(context, trackerModel!!)
            val prefs =
                context.getSharedPreferences(Constants.ADS_TRACKER_PREF, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            // Saved together with configReadTime, so both describe the same response.
            val systemTime = System.currentTimeMillis()
            editor.putLong(Constants.SYSTEM_TIMESTAMP, systemTime)
            editor.putInt(Constants.CONFIG_READTIME, trackerModel!!.configReadTime)
            // Each default list is stored as a JSON array string under its own key.
            editor.putString(
                Constants.DEFAULT_IMP,
                trackerUtilObj.convertListToString(trackerModel!!.jioAdsDefaultTrackerUrls1!!.impressionUrl)
            )
            editor.putString(
                Constants.DEFAULT_START,
                trackerUtilObj.convertListToString(trackerModel!!.jioAdsDefaultTrackerUrls1!!.videoStartUrl)
            )
            editor.putString(
                Constants.DEFAULT_FQ,
                trackerUtilObj.convertListToString(trackerModel!!.jioAdsDefaultTrackerUrls1!!.video1stQuartileUrl)
            )
            editor.putString(
                Constants.DEFAULT_MQ,
                trackerUtilObj.convertListToString(trackerModel!!.jioAdsDefaultTrackerUrls1!!.videoMidQuartileUrl)
            )
            editor.putString(
                Constants.DEFAULT_TQ,
                trackerUtilObj.convertListToString(trackerModel!!.jioAdsDefaultTrackerUrls1!!.video3rdQuartileUrl)
            )
            editor.putString(
                Constants.DEFAULT_CV,
                trackerUtilObj.convertListToString(trackerModel!!.jioAdsDefaultTrackerUrls1!!.videoEndUrl)
            )
            // apply writes to disk in the background; the new values are readable from prefs at
            // once.
            editor.apply()
        }
    }

    /**
     * Submitting a tracker task for the given URL on a single-thread executor.
     *
     * @param context
     * @param url
     * @param isFireTracker
     */
    fun fetchUrl(
        context: Context?,
        url: String?,
        isFireTracker: Boolean
    ) {
        Log.v(
            Constants.TAG,
            "Tracker Url: $url"
        )
        // Any exception while creating or submitting is swallowed, so a failed call is silent.
        try {
            // Each call gets its own executor, so separate calls are not ordered against each
            // other.
            val executor = Executors.newSingleThreadExecutor()
            executor.submit(
                TrackerTask(
                    1,
                    url,
                    this,
                    context,
                    executor,
                    isFireTracker
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Calling the fetchUrl() for fire tracker.
     *
     * @param url
     */
    fun fireTracker(url: String) {
        // Tracker fires pass no Context to the task.
        fetchUrl(null, url, true)
    }

    /**
     * Calling the fetchUrl() to get the response from the server.
     *
     * @param context
     * @param requestUrl
     */
    fun getResponse(context: Context?, requestUrl: String) {
        fetchUrl(context, requestUrl, false)
    }

    fun getVastXml(context: Context) {
        val prefs =
            context.getSharedPreferences(Constants.ADS_TRACKER_PREF, Context.MODE_PRIVATE)
        // Both sets must already be stored. They are stored apart and keep no order, so a tag list
        // shorter than the ID list gives null for the IDs past its end.
        val vastTagSet = prefs.getStringSet("VastTagList", null)!!
        val ScteIDSet = prefs.getStringSet("ScteIDList", null)!!
        val ScteList = ArrayList(ScteIDSet)
        val vastTagList = ArrayList(vastTagSet)
        for (i in ScteList.indices) {
            Log.v(Constants.TAG, "Inside init method with ScteID for:" + ScteList[i])
            Log.v(Constants.TAG, "Inside init method with ScteID for:" + vastTagList.getOrNull(i))
            val jioAdsTrackerUtil = JioAdsTrackerUtil()
        }
    }

}
