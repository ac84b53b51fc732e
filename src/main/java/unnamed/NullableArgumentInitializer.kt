/*
 * Navigation argument configuration step that marks the argument as accepting null.
 */
package unnamed

import androidx.navigation.NavArgumentBuilder

object NullableArgumentInitializer : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(builder: NavArgumentBuilder) {
        builder.nullable = true
    }
}
