/*
 * Modes 0 to 2 apply a structural change sized by count, and other modes render count as small
 * badge text unless the composer can skip.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.ui.unit.sp

class CartBadgeContent2(
    private val count: Int,
    private val mode: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    // Modes 0 to 2 change the slot table; any other mode draws the badge count.
    private fun applyChange(applier: Applier<*>, slots: SlotWriter, rememberManager: RememberManager) {
        // Mode 0 advances the slot writer by count and mode 1 moves the applier up count times.
        // Every other mode, reached from invoke only as 2, moves a group by count.
        when (mode) {
            0 -> slots.advanceBy(count)
            1 -> repeat(count) { applier.up() }
            else -> slots.moveGroup(count)
        }
    }

    @Composable
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (mode) {
            0, 1, 2 -> applyChange(first as Applier<*>, second as SlotWriter, third as RememberManager)
            else -> {
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // For example, changed 16 masks to 16 and skips when the composer is skipping,
                // while changed 17 masks to 17 and draws.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(count.toString(), fontSize = 10.sp)
                }
            }
        }
    }
}
