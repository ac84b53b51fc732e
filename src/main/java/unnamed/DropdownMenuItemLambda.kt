/*
 * A restart block that re-runs one of two dropdown item composables with the arguments it
 * captured. variant 0 picks DropdownMenuItem and any other value picks DropdownMenuItemContent.
 * The generic invoke unboxes its arguments and calls the typed overload.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.DropdownMenuItemContent
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Restart block shared by DropdownMenuItem (variant 0) and DropdownMenuItemContent (any other variant).
class DropdownMenuItemLambda(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val contentPadding: PaddingValues,
    val interactionSource: MutableInteractionSource,
    val content: Function3<RowScope, Composer, Int, Unit>,
    val changed: Int,
    val defaults: Int,
    val variant: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Both branches do the same thing. The composer is cast to Composer and the second argument is
     * unboxed from Number; the choice by variant happens only in the typed overload.
     */
    override fun invoke(composer: Any?, force: Any?): Any? {
        when (variant) {
            0 -> {
                invoke(composer as Composer, (force as Number).toInt())
                return Unit
            }
            else -> {
                invoke(composer as Composer, (force as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * changed or 1 sets bit 0 of the changed mask, which in Compose's calling convention asks for
     * a forced re-run. For example, changed 6 becomes 7. defaults is passed through unchanged.
     */
    fun invoke(composer: Composer, force: Int) {
        when (variant) {
            0 -> DropdownMenuItem(
                onClick, modifier, enabled, contentPadding, interactionSource, content,
                composer, updateChangedFlags(changed or 1), defaults
            )
            else -> DropdownMenuItemContent(
                onClick, modifier, enabled, contentPadding, interactionSource, content,
                composer, updateChangedFlags(changed or 1), defaults
            )
        }
    }
}
