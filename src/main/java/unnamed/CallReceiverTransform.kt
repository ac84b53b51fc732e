/*
 * Visits the parts of one IR call under named LiveLiteralTransformer keys. An instance of any kind
 * other than 0 and 1 drives the whole call: it creates two nested instances that transform one
 * receiver each and runs them through transformer.enter under the keys $this and $$this. After
 * that it passes each value argument to an ArgumentTransformAction, in index order, and returns
 * the same call object.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.LiveLiteralTransformer
import kotlin.jvm.internal.Lambda
import org.jetbrains.kotlin.ir.expressions.IrCall
import org.jetbrains.kotlin.ir.expressions.IrExpression

/**
 * Kind 0 transforms the dispatch receiver, kind 1 the extension receiver,
 * any other kind the receivers and value arguments of the whole call.
 */
class CallReceiverTransform(
    @JvmField val call: IrCall,
    @JvmField val transformer: LiveLiteralTransformer,
    kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    @JvmField val kind: Int = kind

    fun transformArguments(): IrCall {
        // A null receiver stays null, because the safe call in the kind 0 and 1 branches skips
        // transform.
        call.dispatchReceiver = transformer.enter("\$this", CallReceiverTransform(call, transformer, 0)) as IrExpression?
        call.extensionReceiver = transformer.enter("\$\$this", CallReceiverTransform(call, transformer, 1)) as IrExpression?
        val valueArgumentsCount = call.valueArgumentsCount
        for (i in 0 until valueArgumentsCount) {
            val valueArgument = call.getValueArgument(i)
            if (valueArgument != null) {
                // A null argument gets no key. The key is StringConcat.concat of "arg-" and the
                // index, and unlike with the receivers, what enter returns is not stored.
                transformer.enter(StringConcat.concat("arg-", i), ArgumentTransformAction(call, i, valueArgument, transformer, 4))
            }
        }
        return call
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> transformDispatchReceiver()
            1 -> transformExtensionReceiver()
            else -> transformArguments()
        }
    }

    private fun transformDispatchReceiver(): IrExpression? {
        return call.dispatchReceiver?.transform(transformer, null)
    }

    private fun transformExtensionReceiver(): IrExpression? {
        return call.extensionReceiver?.transform(transformer, null)
    }
}
