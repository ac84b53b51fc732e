/*
 * Saves a ParagraphStyle for state restoration as a list of four saved values in a fixed order:
 * text align, text direction, line height and text indent. The last two use the TextUnit and
 * TextIndent savers with the given scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import kotlin.jvm.internal.Lambda

class ParagraphStyleSaver : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val saverScope = p1 as SaverScope
        val paragraphStyle = p2 as ParagraphStyle
        // List position is the only key for each field, so anything reading the list back depends
        // on this order.
        return arrayListOf(
            save(paragraphStyle.textAlign),
            save(paragraphStyle.textDirection),
            save(paragraphStyle.lineHeight, TextUnit.Saver, saverScope),
            save(paragraphStyle.textIndent, TextIndent.Saver, saverScope)
        )
    }

    companion object {
        /**
         * The saver keeps no state, so one shared instance serves every call.
         */
        @JvmField
        val INSTANCE = ParagraphStyleSaver()
    }
}
