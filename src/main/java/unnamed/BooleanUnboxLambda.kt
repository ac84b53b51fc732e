/*
 * Casts its single argument to Boolean, throwing ClassCastException for any other type.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object BooleanUnboxLambda : Lambda<Boolean>(1),
    Function1<Any, Boolean> {
    override operator fun invoke(p1: Any): Boolean = p1 as Boolean
}
