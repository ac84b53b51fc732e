/*
 * A zero-argument action that passes its stored value to the callback once per invocation. Every
 * variant branch in invoke and invokeCallback makes that same call.
 */
package unnamed

open class IntCallbackAction(private val value: Int, private val variant: Int, private val callback: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> invokeCallback()
            1 -> invokeCallback()
            2 -> invokeCallback()
            3 -> invokeCallback()
            else -> invokeCallback()
        }
    }

    private fun invokeCallback() {
        when (variant) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            else -> callback(value)
        }
    }
}
