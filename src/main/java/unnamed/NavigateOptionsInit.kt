/*
 * Navigation options block that pops the back stack up to destination id 0.
 */
package unnamed

import androidx.navigation.NavOptionsBuilder

object NavigateOptionsInit : (NavOptionsBuilder) -> Unit {
    override fun invoke(receiver: NavOptionsBuilder) {
        receiver.apply { popUpTo(0) }
    }
}
