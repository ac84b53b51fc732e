/*
 * Singleton setter that writes the given float into a vector PathComponent's fillAlpha. The
 * file-level suppression lets this code reach PathComponent members that Kotlin would otherwise
 * treat as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.graphics.vector.PathComponent

internal object FillAlphaSetter : Function2<PathComponent, Float, Unit> {
    override fun invoke(
        component: PathComponent,
        floatValue: Float
    ) {
        component.fillAlpha =
            (
                floatValue
            )
    }
}
