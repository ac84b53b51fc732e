/*
 * Animation callback that scrolls by the gap between the animated value and totalScroll, adding
 * only what scrollBy consumed, so any unconsumed distance remains in the next gap.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ScrollByLambda(val `$totalScroll` : Ref.FloatRef, val `$this_scroll`: ScrollScope) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(delta: Any?,dragPX:Any?):Unit {
        val floatValue = (delta as Number).toFloat()
        (dragPX as Number).toFloat()


        val change = floatValue - `$totalScroll`.element
        `$totalScroll`.element += `$this_scroll`.scrollBy(change)
    }
}
