/*
 * Callback that does nothing and returns Unit, shared through the single NO_OP instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NoOpAction3 : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = Unit

    companion object {
        @JvmField
        val NO_OP = NoOpAction3()
    }
}
