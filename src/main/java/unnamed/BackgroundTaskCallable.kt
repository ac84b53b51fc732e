/*
 * Callable that runs one of four jobs picked by taskId: 0 returns the Facebook SDK context's cache
 * directory, 1 the advertising ID info, 2 the analytics tracker's "&cid" value, and any other id
 * clears Glide's disk cache and returns Unit.
 */
package unnamed

import com.drarorel.ril.core.analytics.NewGATracker_Revamp
import com.bumptech.glide.Glide
import com.facebook.FacebookSdk
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.vallelia.ajio.AJIOApplication

import java.util.concurrent.Callable

class BackgroundTaskCallable(val taskId: Int) : Callable<Any?> {
    override fun call(): Any? = when (taskId) {
        0 -> FacebookSdk.getApplicationContext().cacheDir
        1 -> {
            AdvertisingIdClient.getAdvertisingIdInfo(AJIOApplication.getContext())
        }
        2 -> {
            NewGATracker_Revamp.getInstance(AJIOApplication.getContext()).tracker.get("&cid")
        }
        else -> {
            Glide.get(AJIOApplication.getContext()).clearDiskCache()
        }
    }
}
