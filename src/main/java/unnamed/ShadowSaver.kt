/*
 * Rebuilds a text Shadow from a list stored by Compose's state saving. Color and offset are handed
 * to their own savers.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.Saver

// Restores a Shadow from its saved list form: [color, offset, blurRadius].
object ShadowSaver : Function1<Any, Shadow> {
	override fun invoke(saved: Any): Shadow {
		val list = saved as List<*>
		val colorValue = list[0]
		// A false or null entry becomes null, and !! then throws, so a missing field fails instead
		// of taking a default.
		val color: Color = (if (colorValue == false || colorValue == null) null else Color.Saver.restore(colorValue))!!
		val offsetValue = list[1]
		val offset: Offset = (if (offsetValue == false || offsetValue == null) null else Offset.Saver.restore(offsetValue))!!
		val blurRadius: Float = (list[2] as Float?)!!
		return Shadow(color, offset, blurRadius)
	}
}
