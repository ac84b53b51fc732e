/*
 * Releases the wrapped RememberRef when Compose forgets or abandons it; being remembered does
 * nothing.
 */
package unnamed

import androidx.compose.runtime.RememberObserver

/** Implements [RememberObserver] for [RememberRef]. */
class RememberedRefObserver(
    val ref: RememberRef
) : RememberObserver {
    override fun onRemembered() = Unit

    override fun onForgotten() {
        ref.release()
    }

    override fun onAbandoned() {
        ref.release()
    }
}
