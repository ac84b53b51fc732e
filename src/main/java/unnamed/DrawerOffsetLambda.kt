/*
 * Gives the drawer's offset for each state: Closed uses the captured offset and Open uses 0; the
 * size is ignored.
 */
package unnamed

import androidx.compose.material.DrawerValue
import androidx.compose.ui.unit.IntSize

class DrawerOffsetLambda(val offset:Float) : (DrawerValue, IntSize) -> Float {

override fun invoke(value: DrawerValue, size: IntSize) : Float{
return when(value) {
                DrawerValue.Closed ->  {
		offset
}
                DrawerValue.Open ->  {
		0.0f
}
}
}

}
