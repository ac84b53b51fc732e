/*
 * Combines slot table change blocks into one block that runs them in list order against a single
 * applier. That applier is wrapped in an OffsetApplier when the shared offset is positive. The
 * offset is read when the block runs, not when it is built.
 */
@file:Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.OffsetApplier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import kotlin.jvm.internal.Ref

fun OffsetChildrenContent(
    offset: Ref.IntRef,
    childBlocks: List<(Applier<*>, SlotWriter, RememberManager) -> Unit>
): (Applier<*>, SlotWriter, RememberManager) -> Unit =
    { applier, slots, rememberManager ->
        // A positive offset shifts all child operations by that many nodes
        val current =
            if (offset.element > 0) {
                OffsetApplier(applier, offset.element)
            } else {
                // A zero or negative offset uses the applier as is.
                applier
            }
        childBlocks.forEach { block ->
            block(current, slots, rememberManager)
        }
    }
