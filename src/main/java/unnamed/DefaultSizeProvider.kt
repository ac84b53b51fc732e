/*
 * A stateless zero-argument function that always returns 90, shared through one companion
 * instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DefaultSizeProvider private constructor() : Lambda<Int>(0), () -> Int {

    override fun invoke(): Int {
        return 90
    }

    companion object {
        val instance = DefaultSizeProvider()
    }
}
