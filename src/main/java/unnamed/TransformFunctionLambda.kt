/*
 * Wraps an IR function so that invoking it runs the DurableKeyTransformer over the function and
 * returns the result as an IrSimpleFunction.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.DurableKeyTransformer
import org.jetbrains.kotlin.ir.declarations.IrSimpleFunction

class TransformFunctionLambda(val function: IrSimpleFunction?, val transformer: DurableKeyTransformer) :
    kotlin.jvm.functions.Function0<IrSimpleFunction?> {

    override fun invoke(): IrSimpleFunction? = transformFunction()

    private fun transformFunction(): IrSimpleFunction? {
        // A null function, or a transform result of another type, yields null.
        return function?.transform(transformer, null)
                as? IrSimpleFunction
    }
}
