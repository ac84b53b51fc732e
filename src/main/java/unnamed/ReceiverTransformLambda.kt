/*
 * Lets a DurableKeyTransformer visit an enum constructor call under keyed scopes: each receiver is
 * transformed inside enter with its own key, and each non-null value argument is entered under an
 * arg-i key through ArgumentTransformLambda. The call is changed in place and returned.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.DurableKeyTransformer
import org.jetbrains.kotlin.ir.expressions.IrEnumConstructorCall
import org.jetbrains.kotlin.ir.expressions.IrExpression

/**
 * Keyed step of the transformer over an enum constructor call: mode 0 transforms the
 * dispatch receiver, mode 1 the extension receiver, any other mode the receivers and the
 * value arguments.
 */
class ReceiverTransformLambda(
    private val call: IrEnumConstructorCall,
    private val transformer: DurableKeyTransformer,
    private val mode: Int
) : () -> Any? {

    fun transformReceiversAndArguments(): IrEnumConstructorCall {
        // enter runs a new instance in mode 0 or 1 and its result is cast and stored, so a missing
        // receiver stays null.
        call.dispatchReceiver =
            transformer.enter("\$this", ReceiverTransformLambda(call, transformer, 0)) as IrExpression?
        call.extensionReceiver =
            transformer.enter("\$\$this", ReceiverTransformLambda(call, transformer, 1)) as IrExpression?
        val valueArgumentsCount = call.valueArgumentsCount
        for (i in 0 until valueArgumentsCount) {
            val valueArgument = call.getValueArgument(i)
            if (valueArgument != null) {
                // Null arguments are skipped, e.g. with arguments null and x only arg-1 is
                // entered; the enter result is not assigned back here.
                transformer.enter("arg-$i", ArgumentTransformLambda(call, i, valueArgument, transformer, 3))
            }
        }
        return call
    }

    override fun invoke(): Any? {
        return when (mode) {
            0 -> transformDispatchReceiver()
            1 -> transformExtensionReceiver()
            else -> transformReceiversAndArguments()
        }
    }

    private fun transformDispatchReceiver(): IrExpression? {
        // When there is no dispatch receiver the safe call yields null and the transformer is not
        // run.
        return call.dispatchReceiver?.transform(transformer, null)
    }

    private fun transformExtensionReceiver(): IrExpression? {
        return call.extensionReceiver?.transform(transformer, null)
    }
}
