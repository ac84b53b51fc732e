/*
 * Drives DurableKeyTransformer over a delegating constructor call. Each transform step is wrapped
 * in an instance of this class or in an ArgumentTransformAction and is entered under its own key.
 * The receiver keys are "$this" and "$$this", and each value argument gets "arg-index". The kind
 * value chooses which step invoke performs.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.DurableKeyTransformer
import org.jetbrains.kotlin.ir.expressions.IrDelegatingConstructorCall
import org.jetbrains.kotlin.ir.expressions.IrExpression

// kind 0 transforms the dispatch receiver, 1 the extension receiver, any other value the whole call.
class IrCallReceiverLambda(
    val call: IrDelegatingConstructorCall,
    val transformer: DurableKeyTransformer,
    val kind: Int
) : () -> IrExpression? {
    override fun invoke(): IrExpression? =
        when (kind) {
            0 -> transformDispatchReceiver()
            1 -> transformExtensionReceiver()
            else -> transformCall()
        }

    /**
     * Changes the call in place and returns that same object. Both receivers are overwritten with
     * whatever enter returns, cast to IrExpression?. Argument results are not assigned back here.
     */
    fun transformCall(): IrDelegatingConstructorCall {
        return call.also {
            it.dispatchReceiver =
                transformer.enter("\$this", IrCallReceiverLambda(it, transformer, 0)) as IrExpression?
            it.extensionReceiver =
                transformer.enter("\$\$this", IrCallReceiverLambda(it, transformer, 1)) as IrExpression?
            repeat(it.valueArgumentsCount) { index ->
                it.getValueArgument(index)?.let { valueArgument ->
                    transformer.enter(
                        "arg-$index", ArgumentTransformAction(
                            call,
                            index,
                            valueArgument,
                            transformer,
                            2
                        )
                    )
                }
            }
        }
    }

    private fun transformDispatchReceiver(): IrExpression? {
        // A null receiver gives null, so the assignment in transformCall keeps the receiver null.
        return call.dispatchReceiver?.transform(transformer, null)
    }

    private fun transformExtensionReceiver(): IrExpression? {
        return call.extensionReceiver?.transform(transformer, null)
    }
}
