/*
 * Transforms one part of an IR try expression with the live-literal transformer, with the type
 * choosing the part: 0 for the try body, 1 for every catch, and any other value for the finally
 * expression. Type 1 rewrites the catches in place and returns Unit. The other types return the
 * transformed expression, or null when there is no finally.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.LiveLiteralTransformer
import org.jetbrains.kotlin.ir.expressions.IrExpression
import org.jetbrains.kotlin.ir.expressions.IrTry

class TryTransformLambda(
    val irTry: IrTry,
    val transformer: LiveLiteralTransformer,
    val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> transformTryResult()
            1 -> {
                for (irCatch in irTry.catches) {
                    // Each catch is entered under the "catch" key, and the nested lambda's result
                    // is cast to IrExpression before it replaces the catch's result.
                    irCatch.result = transformer.enter("catch", CatchTransformLambda(irCatch, transformer, 10)) as IrExpression
                }
                Unit
            }
            else -> transformFinallyExpression()
        }
    }

    private fun transformTryResult(): IrExpression {
        return irTry.tryResult.transform(transformer, null)
    }

    private fun transformFinallyExpression(): IrExpression? {
        val finallyExpression = irTry.finallyExpression
        return finallyExpression?.transform(transformer, null)
    }
}
