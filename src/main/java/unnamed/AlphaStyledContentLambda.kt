/*
 * Composes content with LocalContentAlpha set to contentAlpha. The textStyle and content are
 * passed to ComposeContentLambda6 with kind 2, which draws them under that alpha.
 */
package unnamed

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

class AlphaStyledContentLambda(private val contentAlpha: Float, private val textStyle: TextStyle?, private val content: Function2<Composer, Int, Unit>?) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // If the caller's bits under 0xb equal 2 and the composer can skip, nothing is recomposed
        // and the alpha is not provided again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-830176860, changed, -1, "androidx.compose.material.applyTextStyle.<anonymous> (ListItem.kt:422)")
            }
            // The alpha holds only inside this provider; composition outside it keeps the outer
            // value.
            CompositionLocalProvider(
                arrayOf(LocalContentAlpha.provides(contentAlpha)),
                composableLambda(composer, 1665877604, true, ComposeContentLambda6(textStyle, content, 2)),
                composer,
                56
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
