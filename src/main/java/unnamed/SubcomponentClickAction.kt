/*
 * Turns a callback and one Subcomponent into a no-argument action. Running it passes the stored
 * subcomponent to the callback, and every type value takes that same path.
 */
package unnamed

import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SubcomponentClickAction(
    val action: Function1<Subcomponent, Unit>,
    val subcomponent: Subcomponent,
    val type: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke() {
        when (type) {
            0 -> this.action.invoke(this.subcomponent)
            else -> this.action.invoke(this.subcomponent)
        }
    }
}
