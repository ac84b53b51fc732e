/*
 * Runs one DurableKeyTransformer step over a constructor call, chosen by mode. The full pass
 * transforms the dispatch and extension receivers under the key segments "$this" and "$$this" and
 * stores the results back on the call. It then hands each non-null value argument, with its index,
 * to ArgumentTransformAction under an "arg-" segment.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.DurableKeyTransformer
import org.jetbrains.kotlin.ir.expressions.IrConstructorCall
import org.jetbrains.kotlin.ir.expressions.IrExpression

// mode 0 transforms the dispatch receiver, 1 the extension receiver, anything else the whole call
internal class CallArgumentTransformer(
    private val call: IrConstructorCall,
    private val transformer: DurableKeyTransformer,
    private val mode: Int
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (mode) {
            0 -> transformDispatchReceiver()
            1 -> transformExtensionReceiver()
            else -> transformChildren()
        }
    }

    private fun transformChildren(): IrConstructorCall {
        // Each receiver reuses the same receiver transform as modes 0 and 1; a null receiver skips
        // the transform and is stored back as null.
        call.dispatchReceiver =
            transformer.enter("\$this") { transformDispatchReceiver() } as IrExpression?
        call.extensionReceiver =
            transformer.enter("\$\$this") { transformExtensionReceiver() } as IrExpression?

        for (i in 0 until call.valueArgumentsCount) {
            // Null arguments are skipped, so their index is never entered as a key segment and
            // gets no transform.
            val valueArg = call.getValueArgument(i) ?: continue
            transformer.enter(
                concatWithInt("arg-", i),
                ArgumentTransformAction(
                    call,
                    i,
                    valueArg,
                    transformer,
                    1
                )
            )
        }
        // The call is mutated in place and the same instance is returned.
        return call
    }

    private fun transformDispatchReceiver(): IrExpression? {
        return call.dispatchReceiver?.transform(transformer, null)
    }

    private fun transformExtensionReceiver(): IrExpression? {
        return call.extensionReceiver?.transform(transformer, null)
    }
}
