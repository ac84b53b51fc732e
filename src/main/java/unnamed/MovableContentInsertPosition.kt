/*
 * Compose change-list operation that, when applied, computes an insert position for movable
 * content. It derives the position from the slot writer, anchor and applier, and stores it in the
 * shared IntRef for the caller to read afterwards.
 */
package unnamed

import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import kotlin.jvm.internal.Ref

class MovableContentInsertPosition(
    val insertIndex: Ref.IntRef,
    val anchor: Anchor
) : Function3<Applier<*>, SlotWriter, RememberManager, Unit> {
    override fun invoke(p1: Applier<*>, p2: SlotWriter, p3: RememberManager) {
        insertIndex.element = ComposerImpl.`_access$insertMovableContentGuarded$positionToInsert`(p2, anchor, p1)
    }

}
