/*
 * Suspending wrapper that turns a Sharable into shareable content for the given activity.
 */
package unnamed

import android.app.Activity
import com.chuckerteam.chucker.internal.support.Sharable

class ShareContentCoroutine(
    val sharable: Sharable,
    val activity: Activity
) {
    suspend operator fun invoke() = sharable.toSharableContent(activity)
}
