/*
 * Wraps one of three slot-table change operations as a function of applier, slot writer and
 * remember manager. Kind 0 reports the value as a deactivating node callback. Kind 1 stores it as
 * aux data through the slot writer. Any other kind reports it as a remembered observer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SlotWriter

class ComposeApplyChange(private val value: Any?, private val kind: Int) : (Applier<*>, SlotWriter, RememberManager) -> Unit {

    fun apply(_unused_0: Applier<*>, _unused_1: SlotWriter, rememberManager: RememberManager) {
        when (kind) {
            0 -> {
                // The casts here and for other kinds throw ClassCastException if value is not of
                // the type the kind expects.
                rememberManager.deactivating(value as ComposeNodeLifecycleCallback)
            }
            1 -> {
                _unused_1.updateAux(value)
            }
            else -> {
                rememberManager.remembering(value as RememberObserver)
            }
        }
    }

    override fun invoke(applier: Applier<*>, slots: SlotWriter, rememberManager: RememberManager) = apply(applier, slots, rememberManager)

}
