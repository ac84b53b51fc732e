package unnamed

import javax.net.ssl.SSLPeerUnverifiedException

// Runs the wrapped function; for the list variant a peer verification failure yields an empty list.
class SafeListInvoker(
    private val function: Function0<Any?>?,
    private val variant: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            // Variant 16 allows a null function. Other variants from 0 to 24 require one and
            // return Unit, discarding its result.
            16 -> function?.invoke()
            in 0..24 -> function!!.invoke()
            else -> {
                return try {
                    function!!.invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
        }
        return Unit
    }
}
