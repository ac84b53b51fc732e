/*
 * Emits a drag interaction to one of two interaction sources chosen by the isDragged flag, first
 * when it is set and second otherwise, each cast to MutableInteractionSource.
 */
package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.jvm.internal.Ref

suspend fun dragInteractionEmitter(
    draggedInteractionSources: InteractionSourcePair,
    isDragged: Ref.BooleanRef,
    interaction: DragInteraction,
) {
    if (isDragged.element) {
        (draggedInteractionSources.first as MutableInteractionSource).emit(interaction)
    } else {
        (draggedInteractionSources.second as MutableInteractionSource).emit(interaction)
    }
}
