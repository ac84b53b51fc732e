/*
 * Deferred step for rewriting an IR loop through DurableKeyTransformer. Each instance does one
 * action, picked by bindingIndex. Any index outside 0 to 3 enters the condition and the body under
 * the keys cond and body, passing fresh instances with index 2 and 3 that transform them. Index 1
 * enters only the body, through index 0. Results are written back into the same loop object, which
 * is returned.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.DurableKeyTransformer
import org.jetbrains.kotlin.ir.expressions.IrExpression
import org.jetbrains.kotlin.ir.expressions.IrLoop
import org.jetbrains.kotlin.ir.visitors.IrElementTransformer

class LoopTransformLambda(
    private val loop: IrLoop,
    private val transformer: DurableKeyTransformer,
    private val bindingIndex: Int
) : Function0< Any? > {
    override operator fun invoke() : Any? {
        when (bindingIndex) {
            0 -> return transformBody()
            1 -> return rewriteLoopBody()
            2 -> return transformCondition()
            3 -> return transformBodyCopy()
        }
        return rewriteLoop();
    }

    // Transforms condition and body under the "cond" and "body" keys
    private fun rewriteLoop(): IrLoop {
        // The condition is entered before the body; its result is cast to a non-null expression,
        // while the body may stay null.
        loop.condition = transformer.enter("cond", LoopTransformLambda(loop, transformer, 2)) as IrExpression
        loop.body = transformer.enter("body", LoopTransformLambda(loop, transformer, 3)) as IrExpression?
        return loop
    }

    private fun rewriteLoopBody(): IrLoop {
        loop.body = transformer.enter("body", LoopTransformLambda(loop, transformer, 0)) as IrExpression?
        return loop
    }

    private fun transformBody(): IrExpression? {
        val body = loop.body
        // A null body stays null without calling the transformer; otherwise it is transformed with
        // a null data argument.
        return body?.transform(transformer as IrElementTransformer<Nothing?>, null)
    }

    private fun transformCondition(): IrExpression {
        return loop.condition.transform(transformer as IrElementTransformer<Nothing?>, null)
    }

    private fun transformBodyCopy(): IrExpression? {
        val body = loop.body
        return body?.transform(transformer as IrElementTransformer<Nothing?>, null)
    }
}
