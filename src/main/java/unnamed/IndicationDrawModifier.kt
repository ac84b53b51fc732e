/*
 * Delegates content drawing to the wrapped indication instance, which receives this draw scope and
 * decides what gets drawn.
 */
package unnamed

import androidx.compose.foundation.IndicationInstance
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class IndicationDrawModifier(
    private val indication: IndicationInstance
) : DrawModifier {
    override fun ContentDrawScope.draw() {
        indication.drawIndication(this)
    }
}
