/*
 * Re-runs one of four layout composables with the stored modifier, content and flags, where `flag`
 * picks which: 0 gives SelectionContainer, 1 SimpleLayout, 2 SubcomposeLayout and any other value
 * DialogLayout. Every branch passes `flags or 1` through updateChangedFlags and passes `flags2`
 * unchanged, and the caller's `p2` is not read.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.text.selection.SimpleLayout
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.window.DialogLayout

class ComposeLayoutLambda(val flags: Int, val flags2: Int, val flag: Int, val mod: Modifier, val content: Function2<Composer, Int, Unit>) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (flag) {
            0 -> SelectionContainer(mod, content, p1, updateChangedFlags(flags or 1), flags2)
            1 -> SimpleLayout(mod, content, p1, updateChangedFlags(flags or 1), flags2)
            2 -> SubcomposeLayout(mod, content, p1, updateChangedFlags(flags or 1), flags2)
            else -> DialogLayout(mod, content, p1, updateChangedFlags(flags or 1), flags2)
        }
    }
}
