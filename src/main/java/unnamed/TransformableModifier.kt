/*
 * Builds the transform gesture modifier within a replaceable group: it keeps canZoom current,
 * remembers an event channel, runs a collector on that channel while transforming is enabled, and
 * attaches a remembered gesture handler that shares the channel.
 */
package unnamed

import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.channels.Channel

class TransformableModifier(private val transformState: TransformableState, private val canZoom: Boolean, private val canTransform: Boolean) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(1509335853)
        if (isTraceInProgress()) {
            traceEventStart(1509335853, changed, -1, "androidx.compose.foundation.gestures.transformable.<anonymous> (Transformable.kt:65)")
        }
        // Lets the remembered handler read the latest canZoom without being rebuilt.
        val remember = rememberUpdatedState(canZoom, composer, 0)
        // Remembered without keys, so the channel lives as long as this composition
        composer.startReplaceableGroup(-492369756)
        var channel = composer.rememberedValue()
        if (channel == Composer.Empty) {
            // A capacity of Int.MAX_VALUE equals Channel.UNLIMITED, so sends never suspend waiting
            // for the collector.
            channel = Channel<Any?>(capacity = 2147483647)
            composer.updateRememberedValue(channel)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val transformEvents = channel as Channel<Any?>
        composer.startReplaceableGroup(-2015617726)
        // Keyed on transformState, so the collector restarts when the state object changes and is
        // cancelled when canTransform turns false.
        if (canTransform) { LaunchedEffect(transformState, TransformEventCollector(transformEvents, transformState), composer, 64) }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-492369756)
        var gestureHandler = composer.rememberedValue()
        // Remembered without keys, so it keeps the first channel and the updated-state holder
        // across recompositions.
        if (gestureHandler == Composer.Empty) {
            gestureHandler = TransformGestureHandler(remember, transformEvents)
            composer.updateRememberedValue(gestureHandler)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val result = if (canTransform) {
            // Keyed on Unit, so the gesture coroutine is not restarted on recomposition.
            Modifier.pointerInput(Unit, gestureHandler as suspend PointerInputScope.() -> Unit)
        } else {
            // With transforming disabled, no pointer input is attached.
            Modifier
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }
}
