/*
 * Serves two IR transformations through one function object, with consumer, transformer and
 * existingParams cast according to arity. With arity 0, each incoming expression is preceded by an
 * expression built with i0 from a read of existingParams, and both go to consumer. Otherwise the
 * given block body receives the statements held in consumer, followed by each original body
 * statement transformed with a transformer that gets the assignable parameters and the same
 * collected list.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.ComposableFunctionBodyTransformer
import androidx.compose.compiler.plugins.kotlin.lower.`KlibAssignableParamTransformer$visitFunction$1$1$updatedBody$1$1`
import java.io.Serializable
import org.jetbrains.kotlin.ir.IrStatement
import org.jetbrains.kotlin.ir.declarations.IrVariable
import org.jetbrains.kotlin.ir.expressions.IrBlockBody
import org.jetbrains.kotlin.ir.expressions.IrBody
import org.jetbrains.kotlin.ir.expressions.IrExpression
import org.jetbrains.kotlin.ir.transformStatement
import org.jetbrains.kotlin.ir.util.statements

/**
 * [arity] 0 passes expressions to [consumer], any other value fills a block body.
 */
@Suppress("UNCHECKED_CAST")
class IrBodyTransformLambda(
    val consumer: Serializable,
    val transformer: Any?,
    val arity: Int,
    val existingParams: Any?
) : (Any?) -> Unit {

    // Adds the collected statements, then the transformed statements of the original body
    fun fillBody(block: IrBlockBody) {
        block.statements.addAll(consumer as List<IrStatement>)

        val bodyStatements = (transformer as IrBody).statements
        val assignableParams = existingParams as List<IrVariable>
        // consumer is read both as the statements to prepend and as variables for the transformer,
        // so its items must be IrVariable instances.
        val collectedStatements = consumer as List<IrVariable>
        val result = bodyStatements
            .map {
                it.transformStatement(
                    `KlibAssignableParamTransformer$visitFunction$1$1$updatedBody$1$1`(
                        assignableParams,
                        collectedStatements
                    )
                )
            }
        block.statements.addAll(result)
    }

    fun consumeExpression(expression: IrExpression) {
        with(consumer as (IrExpression) -> Unit) {
            val bodyTransformer = transformer as ComposableFunctionBodyTransformer
            // The built expression is passed before the incoming one, so the consumer receives
            // them in that order.
            invoke(
                bodyTransformer.i0(
                    bodyTransformer.irGet(existingParams as IrVariable)
                )
            )
            invoke(expression)
        }
    }

    override fun invoke(argument: Any?) {
        when (arity) {
            0 -> consumeExpression(argument as IrExpression)
            else -> fillBody(argument as IrBlockBody)
        }
    }
}
