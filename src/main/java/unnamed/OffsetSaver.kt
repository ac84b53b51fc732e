/*
 * Saver function for an Offset: Offset.Unspecified is stored as false, and any other offset as a
 * two-item list, x then y, each passed through save.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.save

object OffsetSaver: (SaverScope, Offset)-> Any? {
    override fun invoke(scope: SaverScope, offset: Offset): Any? {
        return if (offset == Offset.Unspecified) false else arrayListOf(
            save(offset.x), save(offset.y)
        )
    }
}
