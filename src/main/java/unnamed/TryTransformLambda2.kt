package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.DurableKeyTransformer
import org.jetbrains.kotlin.ir.expressions.IrExpression
import org.jetbrains.kotlin.ir.expressions.IrTry

/**
 * Transforms one part of [tryNode] with [transformer]: the try result for mode 0,
 * the catch results for mode 1 and the finally expression for any other mode.
 */
class TryTransformLambda(
    private val tryNode: IrTry,
    private val transformer: DurableKeyTransformer,
    private val mode: Int
) : Function0<Any?> {
    /**
     * Any mode other than 0 or 1 takes the finally branch, which yields null when the try has no
     * finally block.
     */
    override fun invoke(): Any? =
        when (mode) {
            0 -> tryNode.tryResult.transform(transformer, null)
            1 -> {
                // Catch results are replaced in place, so this branch returns Unit rather than a
                // transformed expression.
                transformCatches()
                Unit
            }
            else -> tryNode.finallyExpression?.transform(transformer, null)
        }

    fun transformCatches() {
        for (irCatch in tryNode.catches) {
            // Each catch is entered under the "catch" key. The cast fails if enter returns
            // anything but an expression.
            irCatch.result = transformer.enter("catch", CatchTransformLambda(irCatch, transformer, 4)) as IrExpression
        }
    }
}
