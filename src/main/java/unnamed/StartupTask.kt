/*
 * Runs one startup job chosen by kind. Kind 0 hands a kind-1 task to a new single-thread executor,
 * kind 1 writes the profile on the current thread, and any other kind calls fetchAdvidForPhone
 * with this context.
 */
package unnamed

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import com.galsavik.jioads.adinterfaces.JioAdsTracker
import com.galsavik.jioads.tracker.util.Utils
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class StartupTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            // Hands the profile write over to a background thread
            0 -> {
                // Zero core threads and zero keep-alive let the one worker end once its queue is
                // empty.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                    .execute(StartupTask(this.context, 1))
            }
            1 -> ProfileInstaller.writeProfile(this.context)
            else -> {
                Utils.fetchAdvidForPhone(
                    this.context,
                    JioAdsTracker.b()
                )
            }
        }
    }
}
