/*
 * A zero-argument lambda whose kind picks a task: transform the dispatch receiver, the extension
 * receiver, or the whole constructor call. transformCall wraps each receiver step in a new
 * instance of this class with kind 0 or 1. It hands that instance to transformer.enter under a key
 * and writes the result back onto the call. Each non-null value argument gets a
 * ValueArgumentTransformLambda with kind 5.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.LiveLiteralTransformer
import kotlin.jvm.internal.Lambda
import org.jetbrains.kotlin.ir.expressions.IrConstructorCall
import org.jetbrains.kotlin.ir.expressions.IrExpression

// kind 0: dispatch receiver, kind 1: extension receiver, otherwise the whole call.
class IrReceiverTransformLambda(
    val call: IrConstructorCall,
    val transformer: LiveLiteralTransformer,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    fun transformCall(): IrConstructorCall {
        // The steps run in order: dispatch receiver, then extension receiver, then arguments by
        // index. Each receiver is replaced by whatever enter returns.
        call.dispatchReceiver =
            transformer.enter("\$this", IrReceiverTransformLambda(call, transformer, 0)) as IrExpression?
        call.extensionReceiver =
            transformer.enter("\$\$this", IrReceiverTransformLambda(call, transformer, 1)) as IrExpression?
        val valueArgumentsCount = call.valueArgumentsCount
        for (i in 0 until valueArgumentsCount) {
            val valueArgument = call.getValueArgument(i)
            // A null argument slot is skipped, and no enter call is made for it.
            if (valueArgument != null) {
                // The result of enter is not assigned here, unlike the receivers above.
                transformer.enter(
                    StringHelpers.concat("arg-", i),
                    ValueArgumentTransformLambda(call, i, valueArgument, transformer, 5)
                )
            }
        }
        // The same call object is returned after its receivers were reassigned.
        return call
    }

    override fun invoke(): Any? = when (kind) {
        0 -> transformDispatchReceiver()
        1 -> transformExtensionReceiver()
        else -> transformCall()
    }

    /**
     * A missing receiver yields null without calling transform.
     */
    private fun transformDispatchReceiver(): IrExpression? =
        call.dispatchReceiver?.transform(transformer, null)

    private fun transformExtensionReceiver(): IrExpression? =
        call.extensionReceiver?.transform(transformer, null)
}
