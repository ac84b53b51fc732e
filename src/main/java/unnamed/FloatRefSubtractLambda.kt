/*
 * Subtracts each incoming offset from a shared float holder and reports the remainder, so 10 minus
 * 3 reports 7.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatRefSubtractLambda(
    private val remaining: Ref.FloatRef,
    private val onValueChange: (Float) -> Unit,
) : (Float) -> Unit {
    override fun invoke(offsetX: Float) {
        remaining.element -= offsetX
        onValueChange(remaining.element)
    }
}
