package unnamed

import io.reactivex.functions.Consumer

/**
 * The kind value is held but never read by accept.
 */
class UserViewModelConsumer(
    val kind: Int,
    val handler: (Any?) -> Unit,
) : Consumer<Any?> {
    override fun accept(result: Any?) {
        // Every kind forwards the result to the handler unchanged.
            handler(result)
    }
}
