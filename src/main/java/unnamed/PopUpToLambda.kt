/*
 * Navigation option that pops the back stack up to destination id 0.
 */
package unnamed

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

object PopUpToLambda : Lambda<Unit>(1), (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0)
    }
}
