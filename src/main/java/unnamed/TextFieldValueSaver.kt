/*
 * Saves a TextFieldValue for state restoration as a two-element list, the annotated string first
 * and then the selection, each saved with its own Compose saver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.save

val TextFieldValueSaver: (SaverScope, TextFieldValue) -> Any = { scope, value ->
    arrayListOf(
        save(value.annotatedString, AnnotatedStringSaver, scope),
        save(value.selection, TextRange.Saver, scope)
    )
}
