/*
 * A one-argument predicate that returns true for whatever it is given.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object AlwaysTrueLambda : Lambda<Boolean>(1), Function1<Any, Boolean> {
    override fun invoke(it: Any): Boolean {
        return true
    }
}
