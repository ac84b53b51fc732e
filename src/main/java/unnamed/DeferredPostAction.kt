/*
 * Posts one ViewActionRunnable at the front of the handler's queue; the shared BooleanRef makes
 * every later call return without posting.
 */
package unnamed

import android.os.Handler
import com.vallelia.ajio.AJIOApplication
import kotlin.jvm.internal.Ref

internal class DeferredPostAction(private val posted: Ref.BooleanRef, private val handler: Handler, private val application: AJIOApplication) :
    () -> Unit {
    override fun invoke() {
        if (posted.element) return
        posted.element = true
        handler.postAtFrontOfQueue(ViewActionRunnable(application, 6))
    }
}
