/*
 * Converts the sharable into its UTF-8 sharable content inside a coroutine, using the activity as
 * context.
 */
package unnamed

import android.app.Activity
import com.chuckerteam.chucker.internal.support.Sharable
import com.chuckerteam.chucker.internal.support.toSharableUtf8Content

class SharableUtf8Task(
    private val sharable: Sharable,
    private val activity: Activity,
) {
    suspend fun run() = sharable.toSharableUtf8Content(activity)
}
