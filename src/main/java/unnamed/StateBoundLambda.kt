/*
 * Wraps one Compose State as a one-argument function. Each body reads state.value, or passes the
 * state to a helper, at call time. invoke casts the argument to the receiver that body expects,
 * then either dispatches to one of the typed overloads below or calls state.value directly as a
 * function. Only cases 6, 9, 10, 11 and the default return a real value, and the rest return Unit.
 */
package unnamed

import androidx.compose.animation.`_access$createModifier$lambda$8`
import androidx.compose.foundation.MagnifierPositionInRoot
import androidx.compose.material.`_access$SwitchImpl$lambda$5`
import androidx.compose.material.TrackStrokeWidth
import androidx.compose.material.TrackWidth
import androidx.compose.material.drawTrack
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.`SubcomposeLayoutKt$SubcomposeLayout$5$1$invoke$$inlined$onDispose$1`
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.airbnb.lottie.compose.`_access$rememberLottieDynamicProperty$lambda_4`
import com.airbnb.lottie.value.LottieFrameInfo
import com.vallelia.ajio.fleek.ui.common.`_access$CustomPullToRefresh$lambda$24`
import kotlin.math.roundToInt

// switchField selects which of the merged lambda bodies runs
class StateBoundLambda(private val state: State<*>, private val switchField: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (switchField) {
            0, 1 -> this.invoke(p as GraphicsLayerScope)
            // The stored function is optional here, so a null value makes the call a no-op. Cases
            // 5 and 7 cast to a non-null function and throw on null.
            2, 3 -> {(state.value as Function0<Unit>?)?.invoke()}
            4 -> this.invoke(p as SemanticsPropertyReceiver)
            // The function's result is discarded, so case 5 still returns Unit.
            5 -> (state.value as Function1<Float, Any?>).invoke((p as Number).toFloat())
            6 -> return this.invoke((p as Number).toFloat())
            7 -> {(state.value as Function1<Offset, Any?>).invoke(p as Offset)}
            8 -> this.invoke(p as DrawScope)
            9 -> return this.invoke(p as Density)
            10 -> return this.invoke(p as DisposableEffectScope)
            11 -> return this.invoke(p as LottieFrameInfo<*>)
            else -> return this.invoke(p as Density)
        }
        return Unit
    }

    fun invoke(layerScope : GraphicsLayerScope) {
        var alpha : Float
        when (switchField) {
            0 -> {
                // Case 0 needs a Number in the state: 0.5 sets alpha to 0.5f. Case 1 reads it
                // through the accessor instead.
                alpha = (state.value as Number).toFloat()
            }
            else -> {
                alpha = `_access$createModifier$lambda$8`(state)
            }
        }
        layerScope.alpha = alpha
    }

    operator fun invoke(p0: Float): Float? {
        return (state.value as Function1<Float, Float?>).invoke(p0)
    }

    fun invoke(drawScope: DrawScope) {
        drawScope.drawTrack(`_access$SwitchImpl$lambda$5`(state), drawScope.toPx(TrackWidth), drawScope.toPx(TrackStrokeWidth))
    }

    fun invoke(density: Density) : IntOffset{
        var intOffset : IntOffset
        when (switchField) {
            9 -> {
                // The float is rounded onto x, so 2.6 gives IntOffset(3, 0), and roundToInt throws
                // on NaN. Case 12 and above put the accessor's value on y instead.
                intOffset = IntOffset((state.value as Number).toFloat().roundToInt(), 0)
            }
            else -> {
                intOffset = IntOffset(0, `_access$CustomPullToRefresh$lambda$24`(state))
            }
        }
        return intOffset
    }

    fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return `SubcomposeLayoutKt$SubcomposeLayout$5$1$invoke$$inlined$onDispose$1`(state)
    }

    fun invoke(frameInfo: LottieFrameInfo<*>): Any?{
        return `_access$rememberLottieDynamicProperty$lambda_4`(state).invoke(frameInfo)
    }

    fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // Sets the MagnifierPositionInRoot semantics property to a StateOffsetProvider built on
        // the same state with 0.
        semanticsPropertyReceiver.set(MagnifierPositionInRoot, StateOffsetProvider(state, 0))
    }
}
