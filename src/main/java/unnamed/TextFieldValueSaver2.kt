/*
 * Restores a TextFieldValue from a saved list: index 0 holds the saved annotated string and index
 * 1 the saved selection, each rebuilt through Compose's own savers.
 */
package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal object TextFieldValueSaver2 : Function1<Any, TextFieldValue> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any): TextFieldValue {
        // The input must be a List of at least two elements, or the cast or the indexing throws.
        val list = it as List<Any?>
        return TextFieldValue(
            // A saved value of false or null stands for a missing entry
            annotatedString = list[0].let { value ->
                val annotatedStringSaver: Saver<AnnotatedString, Any> = AnnotatedStringSaver
                // A false or null entry, or a saver returning null, makes the !! below throw
                // NullPointerException, so both entries must be present.
                if (value == false || value == null) null else annotatedStringSaver.restore(value)
            }!!,
            selection = list[1].let { value ->
                val selectionSaver: Saver<TextRange, Any> = TextRange.Saver
                if (value != false && value != null) selectionSaver.restore(value) else null
            }!!,
        )
    }
}
