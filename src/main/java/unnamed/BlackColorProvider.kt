/*
 * Supplies Color.Black each time it is called as a no-argument function.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object BlackColorProvider : Function0<Color> {

    override fun invoke(): Color {
        return Color.Black
    }
}
