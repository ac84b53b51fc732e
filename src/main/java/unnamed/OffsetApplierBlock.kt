/*
 * Runs a list of recorded composition change blocks against one applier, wrapping it first when an
 * offset is set, so every block sees the same applier, slot writer and remember manager.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.OffsetApplier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import kotlin.jvm.internal.Ref

class OffsetApplierBlock(
    private val offsetRef: Ref.IntRef,
    private val applierBlocks: ArrayList<Function3<Applier<Any?>, SlotWriter, RememberManager, Unit>>
) : Function3<Applier<Any?>, SlotWriter, RememberManager, Unit> {
    override fun invoke(
        startApplier: Applier<Any?>,
        slots: SlotWriter,
        rememberManager: RememberManager
    ) {
        var actualApplier: Applier<Any?> = startApplier
        // Only a positive offset wraps the applier in OffsetApplier, which shifts child indices by
        // that offset; zero or negative leaves it unwrapped.
        if (offsetRef.element > 0) {
            actualApplier =
                OffsetApplier(
                    startApplier,
                    offsetRef.element
                )
        }
        // Blocks run in list order.
        for (applierBlock in applierBlocks) {
            applierBlock.invoke(
                actualApplier,
                slots,
                rememberManager
            )
        }
    }
}
