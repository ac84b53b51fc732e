/*
 * Pushes each received value into target via setValue, so calls must happen on the main thread.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData

class MediatorValueForwarder(
    val target: MediatorLiveData<Any?>?,
    val kind: Int
) : (Any?) -> Unit {

    fun forwardValue(value: Any?) {
        target!!.setValue(value)
    }

    override fun invoke(value: Any?) {
        forwardValue(value)
    }
}
