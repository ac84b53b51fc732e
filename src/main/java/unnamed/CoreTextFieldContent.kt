/*
 * Composable content for a core text field. It builds one modifier chain from the field state,
 * line limits, scroll position and the caller's modifiers, then passes it to SimpleLayout with a
 * nested layout content lambda. Every input is captured at construction. Trace markers wrap the
 * body only while tracing is active.
 */
package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.heightInLines
import androidx.compose.foundation.text.textFieldMinSize
import androidx.compose.foundation.text.textFieldScroll
import androidx.compose.foundation.text.selection.SimpleLayout
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density

import kotlin.jvm.internal.Lambda

/**
 * Holds every value the content needs, because invoke receives only the composer and the change
 * flags.
 */
class CoreTextFieldContent(
    val state: TextFieldState,
    val textStyle: TextStyle,
    val minLines: Int,
    val maxLines: Int,
    val scrollerPosition: TextFieldScrollerPosition,
    val value: TextFieldValue,
    val visualTransformation: VisualTransformation,
    val outerModifier: Modifier,
    val innerModifier: Modifier,
    val selectionModifier: Modifier,
    val extraModifier: Modifier,
    val bringIntoViewRequester: BringIntoViewRequester,
    val selectionManager: TextFieldSelectionManager,
    val enabled: Boolean,
    val readOnly: Boolean,
    val onValueChange: Function1<*, *>,
    val offsetMapping: OffsetMapping,
    val density: Density
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Either skips to the group end or emits the whole layout; there is no partial path.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing relevant changed.
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Keeps the output of the previous composition in place without running the body
            // again.
            composer.skipToGroupEnd()
        } else {
            // Start and end check the same flag, so each start gets a matching end while tracing
            // stays on.
            if (isTraceInProgress()) {
                traceEventStart(
                    2032502107, changed, -1,
                    "androidx.compose.foundation.text.CoreTextField.<anonymous>.<anonymous> (CoreTextField.kt:564)"
                )
            }
            // Sets a height floor at the state's single-line minimum before the line-count bounds
            // are applied.
            val modifier = Modifier.heightIn(min = state.minHeightForSingleLineField)

            // Limits the height to between minLines and maxLines lines of textStyle.
            val linesModifier = modifier.heightInLines(textStyle, minLines, maxLines)

            // Passed to textFieldScroll as its source of layout results.
            val layoutResultProvider = TextFieldStateLambda(state, 9)

            // Modifiers apply in chain order, outermost first, so moving one changes the
            // constraints that the later ones receive.
            SimpleLayout(
                linesModifier
                    .textFieldScroll(scrollerPosition, value, visualTransformation, layoutResultProvider)
                    .then(outerModifier)
                    .then(innerModifier)
                    .textFieldMinSize(textStyle)
                    .then(selectionModifier)
                    .then(extraModifier)
                    .bringIntoViewRequester(bringIntoViewRequester),
                composableLambda(
                    composer, -363167407, true,
                    CoreTextFieldLayoutContent(
                        selectionManager, state, enabled, readOnly, onValueChange,
                        value, offsetMapping, density, maxLines
                    )
                ),
                composer, 48, 0
            )
            // Closes the trace section opened before the layout.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
