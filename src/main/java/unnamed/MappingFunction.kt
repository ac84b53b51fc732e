/*
 * Adapts a Kotlin lambda to an RxJava Function and casts its result according to kind.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class MappingFunction(private val kind: Int, private val mapper: (Any?) -> Any?) :
    Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Kinds 0 to 12 and 14 to 21 must yield a DataCallback; any other kind must yield a
        // SingleSource, or the cast throws ClassCastException.
        return when (kind) {
            in 0..12, in 14..21 -> mapper(t) as DataCallback<*>
            else -> mapper(t) as SingleSource<*>
        }
    }
}
