/*
 * Callback that casts each value to IrExpression and adds it to the container's statements; other
 * types throw ClassCastException.
 */
package unnamed

import org.jetbrains.kotlin.ir.expressions.IrContainerExpression
import org.jetbrains.kotlin.ir.expressions.IrExpression

class StatementAppender(
    private val container: IrContainerExpression,
    private val dummy: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Either branch adds at the end of the list.
        when (dummy) {
            0x0 -> addStatement(it as IrExpression)
            else -> appendStatement(it as IrExpression)
        }
    }
    private fun addStatement(statement: IrExpression) {
        container.statements.add(statement)
    }
    private fun appendStatement(statement: IrExpression) {
        container.statements.add(statement)
    }
}
