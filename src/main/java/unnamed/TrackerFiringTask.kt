/*
 * As a Runnable, it switches on mode. Mode 0 parses the string that svc.d returns for
 * "trackerStats" as JSON into manager.t. If "mediaTrackers" yields text, it parses that into
 * manager.j and passes to c_2.a.a the d() value of each media entry whose c() matches a tracker's
 * a(). Any other mode parses the "onlinetrackerStats" string as a JSON list of strings and hands
 * each entry to svc.b.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galsavik.jioads.screensaver.JioAdVideoManager
import com.galsavik.jioads.screensaver.a_2
import com.galsavik.jioads.screensaver.c_2
import com.galsavik.jioads.util.e_2

// Processes the tracker stats stored for a JioAdVideoManager: the offline ones for mode 0,
// the online ones otherwise, and clears the stored stats afterwards.
class TrackerFiringTask(val manager: JioAdVideoManager, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val svc = c_2.a
                // manager.c must be non-null, or the !! throws NullPointerException before
                // anything is read. The same holds in the other branch.
                val ctx = manager.c!!
                val trackerRaw = svc.d(ctx, "trackerStats")
                if (trackerRaw.isNotEmpty()) {
                    e_2.a.a("Tracker stats of Offline Ads: " + trackerRaw)
                    val gson = Gson()
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // so Gson builds JioAdVideoManager.c_2 objects rather than raw maps.
                    val trackerType = object : TypeToken<ArrayList<JioAdVideoManager.c_2>>() {}.type
                    val tracerList: ArrayList<JioAdVideoManager.c_2> = gson.fromJson(trackerRaw, trackerType)
                    manager.t = tracerList
                    val mediaRaw = svc.c(ctx, "mediaTrackers")
                    // With no media text, nothing is matched, but the parsed trackers stay in
                    // manager.t.
                    if (mediaRaw.isEmpty()) {
                        e_2.a.b("Tracker stats are pending but Media URLs not available")
                        svc.a(ctx, "" as Any)
                    } else {
                        val mediaType = object : TypeToken<ArrayList<a_2>>() {}.type
                        val mediaList: ArrayList<a_2> = gson.fromJson(mediaRaw, mediaType)
                        manager.j = mediaList
                        val trackerSize = manager.t.size
                        // Every tracker is compared with every media entry. For example, 2
                        // trackers and 3 media entries make 6 comparisons, and a media entry that
                        // matches both trackers is passed on twice.
                        for (i in 0 until trackerSize) {
                            e_2.a.a(" Firing offline video trackers")
                            val mediaSize = manager.j.size
                            for (j in 0 until mediaSize) {
                                val videoUrl = manager.t[i].a()
                                val mediaInfo = manager.j[j]
                                val cacheFilePath = mediaInfo.c()
                                // Case is ignored, so /Video.MP4 and /video.mp4 count as a match.
                                if (videoUrl.equals(cacheFilePath, ignoreCase = true)) {
                                    val json = mediaInfo.d()
                                    c_2.a.a(json)
                                }
                            }
                        }
                        svc.a(ctx, "" as Any)
                    }
                }
            }
            else -> {
                val svc = c_2.a
                val ctx = manager.c!!
                val onlineRaw = svc.e(ctx, "onlinetrackerStats")
                if (onlineRaw.isEmpty()) {
                    e_2.a.a("No Offline Trackers Found")
                } else {
                    e_2.a.a("Tracker stats of Online Ads: " + onlineRaw)
                    var eventList = ArrayList<String>()
                    val gson = Gson()
                    if (onlineRaw.isNotEmpty()) {
                        val eventType = object : TypeToken<ArrayList<String>>() {}.type
                        // The text must be a JSON array of strings. For example, ["u1","u2"] gives
                        // two entries, handed to svc.b in that order.
                        eventList = gson.fromJson(onlineRaw, eventType)
                    }
                    for (url in eventList) {
                        svc.b(manager.c!!, url)
                    }
                    svc.g(manager.c!!, "")
                }
            }
        }
    }
}
