/*
 * Adapts one callback to different argument and result types, with variant choosing the
 * conversion: size-to-offset mapping, map building from a flat list, snapshot creation and
 * registration, draw ordering, cart count extraction, duration conversion and exception
 * recreation. Most variants cast p1 first, so an argument of the wrong type fails with a
 * ClassCastException before the callback runs.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.snapshots.ReadonlySnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.TestModifierUpdater
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Cart.CartCount
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.time.Duration
import kotlinx.coroutines.DelayKt

// One-argument lambda whose behaviour is selected by [variant].
class SwitchableFunction1(val variant: Int, val callback: Function1<Any?, Any?>) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val size = p1 as IntSize
                // Variants 0 and 2 turn a measured width into a horizontal offset; e.g. a width of
                // 300 with a callback returning -300 gives IntOffset(-300, 0). Variants 1 and 3 do
                // the same along the y axis using the height.
                val i = (callback(size.width) as Number).toInt()
                return IntOffset(i, 0)
            }

            1 -> {
                val size = p1 as IntSize
                val i = (callback(size.height) as Number).toInt()
                return IntOffset(0, i)
            }

            2 -> {
                val size = p1 as IntSize
                val i = (callback(size.width) as Number).toInt()
                return IntOffset(i, 0)
            }

            3 -> {
                val size = p1 as IntSize
                val i = (callback(size.height) as Number).toInt()
                return IntOffset(0, i)
            }

            // Dividing by 1L leaves the value unchanged, so the callback receives p1 as a Long; a
            // fractional Number is truncated by toLong.
            4 -> return callback(((p1 as Number).toLong() / 1L))
            5 -> {
                p1 as List<*>
                val map: MutableMap<String, Any?> = mutableMapOf()
                // An odd size throws IllegalStateException; e.g. ["a", 1, "b", 2] gives {a=1,
                // b=2}, and a repeated key keeps its last value.
                check(p1.size % 2 == 0)
                // The list holds alternating keys and values.
                for (i in 0..<p1.size step 2) {
                    map[p1[i] as String] = p1[i + 1]
                }
                return callback(map)
            }

            6 -> {
                val id: Int
                val invalid = p1 as SnapshotIdSet
                // Reading and incrementing nextSnapshotId under SnapshotKt.lock gives each new
                // read-only snapshot an id no other caller receives; the callback becomes its read
                // observer.
                synchronized(SnapshotKt.lock) {
                    id = SnapshotKt.nextSnapshotId
                    SnapshotKt.nextSnapshotId = id + 1
                }

                return ReadonlySnapshot(id, invalid, callback as (Any) -> Unit)
            }

            7 -> {
                val invalid = p1 as SnapshotIdSet
                val result = callback(invalid) as Snapshot
                // The snapshot built by the callback is added to openSnapshots under the same
                // lock, so it is tracked as open.
                synchronized(SnapshotKt.lock) {
                    SnapshotKt.openSnapshots = SnapshotKt.openSnapshots.set(result.id)
                }
                return result
            }

            8 -> {
                val scope = p1 as ContentDrawScope
                // The callback draws first, so the node's own content is drawn on top of it.
                callback(p1)
                scope.drawContent()
            }

            9 -> callback(TestModifierUpdater(p1 as LayoutNode))
            10 -> {
                val result = p1 as DataCallback<*>
                // Only status 0 reaches the callback; a null CartCount is reported as 0.
                if (result.status == 0) {
                    val data = result.data as CartCount?
                    val count = if (data != null) data.cartCount else 0
                    callback(count)
                }
            }

            11 -> callback(p1 as String)
            12 -> {
                callback(p1 as Subcomponent)
            }

            13 -> {
                callback(p1 as Subcomponent)
            }

            14 -> {
                callback(p1 as Subcomponent)
            }

            15 -> {
                callback(p1 as Subcomponent)
            }

            16 -> callback(p1 as View)
            17 -> callback(p1)
            // The Duration the callback returns is converted to milliseconds for delay.
            18 -> return DelayKt.toDelayMillis(callback(p1) as Duration)
            else -> {
                val exception = p1 as Throwable

                // Keeps the recreated exception only if it carries the original message.
                return runCatching {
                    val recreated = callback(exception) as Throwable
                    if (exception.message == recreated.message || recreated.message == exception.toString()) recreated else null
                }.getOrNull()
            }
        }

        // Variants that do not return earlier give Unit to the caller.
        return Unit
    }
}
