/*
 * Navigation options block that pops the back stack up to id 0.
 */
package unnamed

import androidx.navigation.NavOptionsBuilder

object PopUpToBuilder2 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(0)
    }
}
