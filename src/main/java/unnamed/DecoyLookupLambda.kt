/*
 * Resolves one of the declarations tied to decoy functions in the Compose compiler IR, chosen by
 * kind, through the transformer's top-level lookups.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.decoys.CreateDecoysTransformer
import androidx.compose.compiler.plugins.kotlin.lower.decoys.DecoyCallableIds
import androidx.compose.compiler.plugins.kotlin.lower.decoys.DecoyClassIds
import org.jetbrains.kotlin.ir.declarations.IrClass
import org.jetbrains.kotlin.ir.declarations.IrSimpleFunction

/** Looks up a decoy declaration: 0 the decoy class, 1 its implementation, else the illegal-call function. */
class DecoyLookupLambda(val compiler: CreateDecoysTransformer, val kind: Int) : () -> Any {

    /**
     * Returns Any because kinds 0 and 1 yield an IrClass, while any other value, such as 2 or -1,
     * yields an IrSimpleFunction.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> getDecoyClass()
            1 -> getDecoyImplementationClass()
            else -> getIllegalDecoyCallException()
        }
    }

    private fun getDecoyClass(): IrClass {
        // getTopLevelClass gives a symbol, and owner is the IrClass bound to it; the lookup runs
        // again on every call.
        return compiler.getTopLevelClass(DecoyClassIds.decoy).owner
    }

    private fun getDecoyImplementationClass(): IrClass {
        return compiler.getTopLevelClass(DecoyClassIds.decoyImplementation).owner
    }

    fun getIllegalDecoyCallException(): IrSimpleFunction {
        return compiler.getTopLevelFunction(DecoyCallableIds.illegalDecoyCallException).owner
    }

}
