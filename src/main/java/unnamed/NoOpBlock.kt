/*
 * A single shared zero-argument function that does nothing.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public object NoOpBlock : Lambda<Unit>(0), Function0<Unit> {
   override fun invoke() {
   }
}
