package com.vallelia.ajio.launch.config.configlisteners

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.network.OkHttpClientProvider
import com.vallelia.ajio.utility.Constants

/**
 * Bursts the network cache when a Deal of the Day starts or ends, so that the deal's products and
 * prices are fetched again: the remote config "dod_start_end_time" lists those moments (epoch
 * milliseconds, separated by commas); a timer waits for the next one still to come, bursts the
 * cache, tells the open screens (the DOD_CACHE_BURST broadcast) and waits for the following one.
 */
class DodCacheBurstConfigListener : AppConfigListener {

    override fun onConfigUpdated() {
        val times = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider
            .getString("dod_start_end_time")
            .split(',')
            .mapNotNull { it.trim().toLongOrNull() }
            .sorted()
        scheduleNext(times)
    }

    companion object {
        private val handler = Handler(Looper.getMainLooper())
        private var pending: Runnable? = null

        private fun scheduleNext(times: List<Long>) {
            cancelTimer()
            val now = System.currentTimeMillis()
            val next = times.firstOrNull { it > now } ?: return
            val task = Runnable {
                pending = null
                val context = AJIOApplication.getContext()
                OkHttpClientProvider.getInstance().burstCache(context.cacheDir)
                context.sendBroadcast(Intent(Constants.DOD_CACHE_BURST).setPackage(context.packageName))
                scheduleNext(times)
            }
            pending = task
            handler.postDelayed(task, next - now)
        }

        /** Stops waiting for the next start or end (the home screen calls it when it closes). */
        @JvmStatic
        fun cancelTimer() {
            pending?.let { handler.removeCallbacks(it) }
            pending = null
        }
    }
}
