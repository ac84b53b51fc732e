/*
 * Adapts a plain Kotlin function into a LiveData Observer that passes each changed value straight
 * to the function.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    private val variant: Int,
    private val function: Function1<@ParameterName(name = "t") Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality and hashing follow the wrapped function, so two adapters around the same function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        when (variant) {
            0 -> function(value)
            else -> function(value)
        }
    }

    override val functionDelegate: Function<*> = function
}
