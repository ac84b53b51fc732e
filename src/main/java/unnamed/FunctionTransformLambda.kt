/*
 * Defers transforming an IR function with a LiveLiteralTransformer. Invoking it runs the transform
 * and returns the result only if the result is still an IrSimpleFunction.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.LiveLiteralTransformer

import kotlin.jvm.internal.Lambda

import org.jetbrains.kotlin.ir.IrElement
import org.jetbrains.kotlin.ir.declarations.IrSimpleFunction

class FunctionTransformLambda(
    val function: IrSimpleFunction?,
    val transformer: LiveLiteralTransformer,
    val switchIndex: Int
) : Lambda<IrSimpleFunction?>(0), Function0<IrSimpleFunction?> {

    private fun transformFunction(): IrSimpleFunction? {
        // A null function skips the transform and yields null.
        val irElement: IrElement? = function?.transform(transformer, null)
        // A safe cast turns a result of any other IR element type into null instead of throwing.
        return irElement as? IrSimpleFunction
    }

    private fun transformFunctionFallback(): IrSimpleFunction? {
        val irElement: IrElement? = function?.transform(transformer, null)
        return irElement as? IrSimpleFunction
    }

    override fun invoke(): IrSimpleFunction? {
        // Both helpers run identical code, so every index gives the same result.
        when (switchIndex) {
            0 -> return transformFunction()
            else -> return transformFunctionFallback()
        }
    }
}
