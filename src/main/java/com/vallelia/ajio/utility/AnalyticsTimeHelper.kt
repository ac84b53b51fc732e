/*
 * Keeps the last timestamp per id in a shared map, so getSystemDiffTime returns milliseconds since
 * the previous call or setPrevTime for that id.
 */
package com.vallelia.ajio.utility

object AnalyticsTimeHelper {

    const val TRACE_APP_LOAD_TIME = "APP_LOAD_TIME"

    private val prevTimes: HashMap<String, Long> = HashMap()

    /**
     * Returns 0 on first use or after resetPrevTime; calls at 1000 then 1500 return 0 then 500.
     */
    fun getSystemDiffTime(id: String): Long {
        val curTime = System.currentTimeMillis()
        var diff: Long = 0
        if (prevTimes.containsKey(id)) {
            val value = prevTimes[id]
            if (value != null && value > 0L) {
                diff = curTime - value
            }
        }
        prevTimes[id] = curTime
        return diff
    }

    fun resetPrevTime(id: String) {
        prevTimes.remove(id)
    }

    fun setPrevTime(id: String) {
        prevTimes[id] = System.currentTimeMillis()
    }
}
