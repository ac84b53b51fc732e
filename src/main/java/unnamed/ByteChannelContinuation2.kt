/*
 * Holds the saved locals and step label of QueryStore.read while it is suspended; invokeSuspend
 * keeps the resumed value and calls read again, passing this object.
 */
package unnamed

import io.ktor.utils.io.ByteReadChannel

class ByteChannelContinuation2(private val owner: QueryStore) {
    var index: Any? = null
    var count: Any? = null
    var cache: Any? = null
    var channel: ByteReadChannel? = null
    var remaining = 0
    var start = 0
    var end = 0
    var names: Set<String>? = null
    var values: Set<*>? = null
    var result: Any? = null
    /**
     * The sign bit is set by invokeSuspend on each resume.
     */
    var label = 0

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Mark the state as resumed before re-entering read
        label = label or Int.MIN_VALUE
        return owner.read(null, this)
    }
}
