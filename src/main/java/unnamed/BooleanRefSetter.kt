/*
 * Each invocation writes the supplier's fresh result into the shared boolean reference.
 */
package unnamed

import kotlin.jvm.internal.Ref

class BooleanRefSetter(
    private val result: Ref.BooleanRef,
    private val supplier: () -> Boolean
) : () -> Unit {

    override operator fun invoke() {
        result.element = supplier()
    }
}
