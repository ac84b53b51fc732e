/*
 * Creates a new MutableState holding System.currentTimeMillis() at call time; INSTANCE is one
 * shared factory with no state of its own.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

class CurrentTimeStateFactory : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return mutableStateOf(System.currentTimeMillis())
    }

    companion object {
        @JvmField
        val INSTANCE = CurrentTimeStateFactory()
    }
}
