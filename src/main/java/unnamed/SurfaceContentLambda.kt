/*
 * Content lambda that forwards to render on FocusState2, passing the captured state, month
 * offsets, content lambdas and swipe flag along with the composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function6
import kotlin.jvm.internal.Lambda

class SurfaceContentLambda(val `this$0`: FocusState2, val `$state`: ContentState, val `$previousMonthOffsetState`: Long, val `$nextMonthOffsetState`: Long, val `$dayContent`: Function3<*, *, *, *>, val `$bufferedSwipeUpDown`: Boolean, val `$dayHeaderContent`: Function6<*, *, *, *, *, *, *>, val `$weekHeaderHeightState`: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, num: Int) {
        // The changed flags come from $weekHeaderHeightState with bit 0 forced on, so 4 becomes 5
        // before updateChangedFlags.
        `this$0`.render(`$state`, `$previousMonthOffsetState`, `$nextMonthOffsetState`, `$dayContent`, `$bufferedSwipeUpDown`, `$dayHeaderContent`, composer, updateChangedFlags(`$weekHeaderHeightState` or 1))
    }
}
