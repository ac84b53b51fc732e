/*
 * Wraps one call to a Kotlin IR visit method as a no-argument function, so the visit can be passed
 * around and run later. The id picks both the receiver's class and the method. Ids 0 to 11 call
 * DurableKeyTransformer and ids 12 to 21 call LiveLiteralTransformer. Any other id calls
 * DurableKeyVisitor.siblings, with data taken as another no-argument function. Receiver and data
 * are typed Any and cast only inside invoke, so a mismatched id, receiver and data throws
 * ClassCastException when invoked, not at construction.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.DurableKeyTransformer
import androidx.compose.compiler.plugins.kotlin.lower.DurableKeyVisitor
import androidx.compose.compiler.plugins.kotlin.lower.LiveLiteralTransformer
import org.jetbrains.kotlin.ir.declarations.IrClass
import org.jetbrains.kotlin.ir.declarations.IrEnumEntry
import org.jetbrains.kotlin.ir.declarations.IrFile
import org.jetbrains.kotlin.ir.declarations.IrPackageFragment
import org.jetbrains.kotlin.ir.declarations.IrSimpleFunction
import org.jetbrains.kotlin.ir.declarations.IrValueParameter
import org.jetbrains.kotlin.ir.declarations.IrVariable
import org.jetbrains.kotlin.ir.expressions.IrBlock
import org.jetbrains.kotlin.ir.expressions.IrBlockBody
import org.jetbrains.kotlin.ir.expressions.IrComposite
import org.jetbrains.kotlin.ir.expressions.IrSetField
import org.jetbrains.kotlin.ir.expressions.IrSetValue

class IrVisitorLambda(
    private val receiver: Any,
    private val data: Any,
    private val id: Int,
) : Function0<Any?> {
    /**
     * The return type is Any? because each branch returns whatever its visit method returns.
     */
    override fun invoke() = when (id) {
        0 -> (receiver as DurableKeyTransformer).visitBlock(data as IrBlock)

        1 -> (receiver as DurableKeyTransformer).visitBlockBody(data as IrBlockBody)

        2 -> (receiver as DurableKeyTransformer).visitClass(data as IrClass)

        3 -> (receiver as DurableKeyTransformer).visitComposite(data as IrComposite)

        4 -> (receiver as DurableKeyTransformer).visitEnumEntry(data as IrEnumEntry)

        // visitFile and visitPackageFragment are routed only for DurableKeyTransformer, so the
        // LiveLiteralTransformer ids have no counterparts for them.
        5 -> (receiver as DurableKeyTransformer).visitFile(data as IrFile)

        6 -> (receiver as DurableKeyTransformer).visitPackageFragment(data as IrPackageFragment)

        7 -> (receiver as DurableKeyTransformer).visitSetField(data as IrSetField)

        8 -> (receiver as DurableKeyTransformer).visitSetValue(data as IrSetValue)

        9 -> (receiver as DurableKeyTransformer).visitSimpleFunction(data as IrSimpleFunction)

        10 -> (receiver as DurableKeyTransformer).visitValueParameter(data as IrValueParameter)

        11 -> (receiver as DurableKeyTransformer).visitVariable(data as IrVariable)

        // The LiveLiteralTransformer ids are 12 above the matching DurableKeyTransformer ids up to
        // visitEnumEntry. From visitSetField on they are 10 above, for example 7 to 17.
        12 -> (receiver as LiveLiteralTransformer).visitBlock(data as IrBlock)

        13 -> (receiver as LiveLiteralTransformer).visitBlockBody(data as IrBlockBody)

        14 -> (receiver as LiveLiteralTransformer).visitClass(data as IrClass)

        15 -> (receiver as LiveLiteralTransformer).visitComposite(data as IrComposite)

        16 -> (receiver as LiveLiteralTransformer).visitEnumEntry(data as IrEnumEntry)

        17 -> (receiver as LiveLiteralTransformer).visitSetField(data as IrSetField)

        18 -> (receiver as LiveLiteralTransformer).visitSetValue(data as IrSetValue)

        19 -> (receiver as LiveLiteralTransformer).visitSimpleFunction(data as IrSimpleFunction)

        20 -> (receiver as LiveLiteralTransformer).visitValueParameter(data as IrValueParameter)

        21 -> (receiver as LiveLiteralTransformer).visitVariable(data as IrVariable)

        else -> (receiver as DurableKeyVisitor).siblings(data as Function0<Any?>)
    }
}
