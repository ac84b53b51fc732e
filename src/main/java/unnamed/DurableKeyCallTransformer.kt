/*
 * Runs the durable-key transformer over an IR call part by part, so each receiver and argument is
 * visited under its own key. transformCall enters "$this" and "$$this" with new instances of this
 * class in modes 0 and 1 and assigns the results back to the receivers. It then enters "arg-i" for
 * each non-null value argument through ArgumentTransformAction and returns the same call object it
 * changed.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.DurableKeyTransformer
import org.jetbrains.kotlin.ir.expressions.IrCall
import org.jetbrains.kotlin.ir.expressions.IrExpression

// mode 0 transforms the dispatch receiver, 1 the extension receiver, anything else the whole call
class DurableKeyCallTransformer(
    val call: IrCall,
    val transformer: DurableKeyTransformer,
    val mode: Int
) : () -> Any? {

    private fun transformDispatchReceiver(): IrExpression? {
        return call.dispatchReceiver?.transform(transformer, null)
    }

    private fun transformExtensionReceiver(): IrExpression? {
        return call.extensionReceiver?.transform(transformer, null)
    }

    fun transformCall(): IrCall {
        // The cast assumes enter returns whatever the nested invoke returns, which in mode 0 is
        // null when the call has no dispatch receiver, so an absent receiver stays null.
        call.dispatchReceiver = transformer.enter("\$this", DurableKeyCallTransformer(call, transformer, 0)) as IrExpression?
        call.extensionReceiver = transformer.enter("\$\$this", DurableKeyCallTransformer(call, transformer, 1)) as IrExpression?
        val count = call.valueArgumentsCount
        for (i in 0 until count) {
            val value = call.getValueArgument(i)
            // Null arguments are skipped and no key is entered for them; with three arguments
            // where index 1 is null, only arg-0 and arg-2 are entered.
            if (value != null) {
                transformer.enter("arg-$i", ArgumentTransformAction(call, i, value, transformer, 0))
            }
        }
        return call
    }

    override fun invoke(): Any? {
        return when (mode) {
            0 -> transformDispatchReceiver()
            1 -> transformExtensionReceiver()
            else -> transformCall()
        }
    }
}
