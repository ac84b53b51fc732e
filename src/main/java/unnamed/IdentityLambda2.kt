/*
 * Returns its argument unchanged; IDENTITY is one shared instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class IdentityLambda2 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        return value
    }
    companion object {
        @JvmField
        val IDENTITY = IdentityLambda2()
    }
}
