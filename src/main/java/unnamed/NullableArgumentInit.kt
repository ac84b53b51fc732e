/*
 * Configures a navigation argument builder by marking the argument as accepting null.
 */
package unnamed

import androidx.navigation.NavArgumentBuilder

object NullableArgumentInit : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(
        argument: NavArgumentBuilder,
    ) {
        argument.nullable = true
    }
}
