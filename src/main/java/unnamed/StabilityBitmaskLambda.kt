/*
 * Visits stability values and records, in shared references, which type parameters they depend on.
 * A Parameter stability sets the bit at that type parameter's index in mask, and one whose symbol
 * is not in the list sets unstable. Other stability kinds leave both untouched.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.analysis.Stability
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.jetbrains.kotlin.ir.symbols.IrTypeParameterSymbol

class StabilityBitmaskLambda(
    typeParameterList: ArrayList<*>,
    @JvmField val mask: Ref.IntRef,
    @JvmField val unstable: Ref.BooleanRef
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    @JvmField
    val typeParameterSymbols: List<*> = typeParameterList

    fun invoke(stability: Stability) {
        if (stability is Stability.Parameter) {
            val symbol: IrTypeParameterSymbol = stability.parameter.symbol
            // Index 2, for example, sets the bit worth 4.
            val index = typeParameterSymbols.indexOf(symbol)
            if (index != -1) {
                // One bit per type parameter whose stability matters
                mask.element = mask.element or (1 shl index)
            } else {
                unstable.element = true
            }
        }
    }

    override fun invoke(p1: Any?) {
        invoke(p1 as Stability)
    }
}
