// TapIndicationDelay is internal to compose foundation
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.TapIndicationDelay
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TapIndicationPressLambda(
    private val shouldShowIndication: State<() -> Boolean>,
    private val pressPoint: Offset,
    private val interactionSource: MutableInteractionSource,
    private val pressInteraction: MutableState<PressInteraction.Press?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When indication is wanted, the press waits for TapIndicationDelay; cancellation during
        // the wait means no press is emitted.
        if (shouldShowIndication.value.invoke()) {
            delay(TapIndicationDelay)
        }
        val press = PressInteraction.Press(pressPoint)
        // The press is emitted before it is stored, so the shared state only holds a press that
        // was emitted.
        interactionSource.emit(press)
        // Storing it makes this exact press reachable by code that later ends the interaction.
        pressInteraction.value = press
    }

}
