package unnamed

import io.reactivex.functions.Consumer

/**
 * RxJava [Consumer] that forwards every value to [action]. All values of [mode] behave the same.
 */
class ConsumerAdapter(val mode: Int, private val action: (Any?) -> Unit) : Consumer<Any> {
    /**
     * The value passes straight through; mode never changes behaviour.
     */
    override fun accept(any: Any) = action(any)
}
