/*
 * Adapts a two-argument callback to one of three actions chosen by mode. Modes 0 and 1 read the
 * arguments as numbers and launch a scroll coroutine in the scope held by target. Any other mode
 * filters a list of strings with the predicate held in state and appends the kept ones under a
 * name to a StringValuesBuilder.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import io.ktor.util.StringValuesBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollActionLambda : Function2<Any?, Any?, Any> {

    val mode: Int
    val target: Any?
    val flag: Boolean
    val state: Any?

    constructor(
        scope: CoroutineScope,
        flag: Boolean,
        state: ScrollState
    ) {
        // The scroll-state constructor always uses mode 0, with a CoroutineScope as target.
        this.flag = flag
        this.target = scope
        this.state = state
        this.mode = 0
    }

    constructor(
        flag: Boolean,
        target: Any?,
        state: Any?,
        mode: Int
    ) {
        this.flag = flag
        this.target = target
        this.mode = mode
        this.state = state
    }

    fun launchScroll(a: Float, b: Float): Boolean {
        when (mode) {
            // Mode 0 passes the deltas to ScrollStateScrollCoroutine in reversed order, b before
            // a, together with flag.
            0 -> (target as CoroutineScope).launch(
                block = ScrollStateScrollCoroutine(flag, state as ScrollState, b, a)
            )
            else -> {
                // flag selects the second delta over the first one
                val amount = if (flag) b else a
                (target as CoroutineScope).launch(
                    block = SemanticStateScrollCoroutine(state as LazyLayoutSemanticState, amount)
                )
            }
        }
        return true
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0, 1 -> return launchScroll((p1 as Number).toFloat(), (p2 as Number).toFloat())
            else -> {
                val name = p1 as String
                val values = p2 as List<String>
                val appendMatching = state as Function2<String, String, Boolean>
                val filtered = ArrayList<String>(values.size)
                for (value in values) {
                    if (appendMatching(name, value)) {
                        filtered.add(value)
                    }
                }
                // With flag false, a name whose values all fail the predicate is left out
                // entirely. For example, values [a, b] with only b kept appends just b.
                if (flag || !filtered.isEmpty()) {
                    (target as StringValuesBuilder).appendAll(name, filtered)
                }
                return Unit
            }
        }
    }
}
