/*
 * Rebuilds a ParagraphStyle from a saved list of four entries: alignment and text direction are
 * cast directly, while the text unit and indent are restored through their own Savers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import kotlin.jvm.internal.Lambda

object ParagraphStyleSaver2 : Lambda<Any?>(1), (Any) -> Any? {
    override fun invoke(it: Any): ParagraphStyle {
        val list: List<*> = it as List<*>
        val align: TextAlign? = list[0] as TextAlign?
        val paragraphDirection: TextDirection? = list[1] as TextDirection?
        val savedTextUnit: Any? = list[2]
        val textSaver = TextUnit.Saver
        // A saved false or null means nothing was stored, so restore is skipped and the value
        // stays null.
        val textUnit: TextUnit? = if (savedTextUnit == false || savedTextUnit == null) null else textSaver.restore(savedTextUnit)
        val savedTextIndent: Any? = list[3]
        val textIndentSaver = TextIndent.Saver
        val textIndent: TextIndent? = if (savedTextIndent == false || savedTextIndent == null) null else textIndentSaver.restore(savedTextIndent)
        // The !! requires entry 2 to hold a restorable text unit, and false or null there throws.
        return ParagraphStyle(align, paragraphDirection, textUnit!!, textIndent)
    }
}
