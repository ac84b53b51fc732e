/*
 * Builds the decoration slot of a core text field. Unless Compose may skip it, it wraps a
 * CoreTextFieldInnerContent in a composable lambda and passes that lambda to the caller's content
 * as its inner text field. The CoreTextFieldInnerContent is made from the captured field state,
 * style, line limits, scroller, value, transformation, modifiers, selection manager and offset
 * mapping. Trace markers bracket the work only while a trace is running.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density

/**
 * Keeps every input the inner field needs, so each run rebuilds it from the same captured values;
 * changedFlags holds the outer call's change bits.
 */
class CoreTextFieldLambda(
  private val content: Function3<Function2<Composer, Int, Any?>, Composer, Int, Unit>,
    private val changedFlags: Int,
    private val state: TextFieldState,
    private val textStyle: TextStyle,
    private val minLines: Int,
    private val maxLines: Int,
    private val scrollerPosition: TextFieldScrollerPosition,
    private val value: TextFieldValue,
    private val visualTransformation: VisualTransformation,
    private val modifier: Modifier,
    private val cursorModifier: Modifier,
    private val scrollModifier: Modifier,
    private val focusModifier: Modifier,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val selectionManager: TextFieldSelectionManager,
    private val readOnly: Boolean,
    private val enabled: Boolean,
    private val onTextLayout: Function1<TextLayoutResult, Unit>,
    private val offsetMapping: OffsetMapping,
  private val density: Density
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Skips only when the masked bits equal 2 and the composer allows skipping: changed = 2 gives
    // 2 and 11 = 2, while changed = 3 sets bit 0 and gives 3, so the body runs.
    if ((changed and 11) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-374338080, changed, -1, "androidx.compose.foundation.text.CoreTextField.<anonymous> (CoreTextField.kt:563)")
      }
      // The inner text field handed to the decoration content
      val innerTextField = composableLambda(composer, 2032502107, true, CoreTextFieldInnerContent(state, textStyle, minLines, maxLines, scrollerPosition, value, visualTransformation, modifier, cursorModifier, scrollModifier, focusModifier, bringIntoViewRequester, selectionManager, readOnly, enabled, onTextLayout, offsetMapping, density))
      // Derives the content's change bits from the outer flags: changedFlags = 0x30000 shifted by
      // 12 gives 48, masking with 112 keeps 48, and or 6 gives 54.
      content.invoke(innerTextField, composer, ((changedFlags shr 12) and 112) or 6)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
