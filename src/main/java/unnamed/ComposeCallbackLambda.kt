/*
 * Returns a Function1 that does one of five jobs, picked by kind, using payload and flag as its
 * inputs. It can fill wrapContentSize inspector info, return a grid item's row or column, set
 * error semantics, place a pull-refresh indicator, or append one byte to a URL-encoding
 * StringBuilder. Each branch casts p1 and payload to the types it expects, so a kind that does not
 * match its arguments throws ClassCastException.
 */
package unnamed

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import io.ktor.http.SPECIAL_SYMBOLS
import io.ktor.http.percentEncode

/**
 * Shared callback chosen by [kind]: inspector info for wrapContentSize, grid row/column lookup,
 * error semantics, pull-refresh indicator transform, or URL-encoding of one byte.
 */
class ComposeCallbackLambda(val payload: Any, val flag: Boolean, val kind: Int) : Function1<Any?, Any?> {
    /**
     * This overload takes the first two arguments in the other order and sets the same fields.
     */
    constructor(flag: Boolean, payload: Any, kind: Int) : this(payload, flag, kind)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { val info = p1 as InspectorInfo; InspectorHelper.namedProperties(info, "\$this\$\$receiver", "wrapContentSize").set("align", payload as Alignment); info.properties.set("unbounded", flag); Unit }
        // When flag is true this returns the item's row index, otherwise its column; an index
        // outside the list throws.
        1 -> { val idx = (p1 as Number).toInt(); val info = (payload as List<*>)[idx] as LazyGridItemInfo; if (flag) info.row else info.column }
        2 -> { val sem = p1 as SemanticsPropertyReceiver; if (flag) sem.error(payload as String); Unit }
        3 -> {
            val scope = p1 as GraphicsLayerScope; val state = payload as PullRefreshState
            // Keeps the indicator's bottom edge at the pull position: a position of 40 with a
            // height of 100 gives a translationY of -60.
            scope.translationY = state.position - scope.size.height
            if (flag && !state.refreshing) {
                val s = LinearOutSlowInEasing.transform(state.position / state.threshold)
                val clamped = s.coerceIn(0f, 1f); scope.scaleX = clamped; scope.scaleY = clamped
            }
            Unit
        }
        else -> {
            val b = (p1 as Number).toByte()
            when {
                b in io.ktor.http.a || b in SPECIAL_SYMBOLS -> (payload as StringBuilder).append(b.toInt().toChar())
                // With flag set, a space byte (32) becomes '+' instead of being percent-encoded.
                flag && b.toInt() == 32 -> (payload as StringBuilder).append('+')
                else -> (payload as StringBuilder).append(b.percentEncode())
            }
            Unit
        }
    }
}
