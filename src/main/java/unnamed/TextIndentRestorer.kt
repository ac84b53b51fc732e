/*
 * Rebuilds a TextIndent from a saved two-element list: index 0 holds the first-line indent and
 * index 1 the rest-line indent.
 */
package unnamed

import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import kotlin.jvm.internal.Lambda

internal object TextIndentRestorer : Lambda<TextIndent>(1), Function1<Any, TextIndent> {
    override fun invoke(it: Any): TextIndent {
        val list: List<*> = it as List<*>;
        val T = TextIndent;
        val firstValue = list[0]
        val firstSaver = TextUnit.Saver
        // A stored false or null means no value; any other entry is restored through
        // TextUnit.Saver. For example, [false, x] gives a null first line and restores x.
        val firstLine = if (firstValue == false || firstValue == null) null else firstSaver.restore(firstValue)
        val restValue = list[1]
        val restSaver = TextUnit.Saver
        val restLine = if (restValue == false || restValue == null) null else restSaver.restore(restValue)
        return TextIndent(firstLine = firstLine!!, restLine = restLine!!);
    }
}
