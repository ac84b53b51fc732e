/*
 * A one-argument lambda whose kind picks the body and what owner must be. Kind 0 casts owner to
 * IrModuleFragment and returns a Boolean. Kind 1 casts it to ClassStabilityTransformer and returns
 * an IrExpression. Any other kind casts it to DurableKeyTransformer and returns a String. A
 * mismatched owner throws ClassCastException.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.ClassStabilityTransformer
import androidx.compose.compiler.plugins.kotlin.lower.DurableKeyTransformer
import kotlin.jvm.internal.Lambda
import org.jetbrains.kotlin.descriptors.ModuleDescriptor
import org.jetbrains.kotlin.ir.declarations.IrModuleFragment
import org.jetbrains.kotlin.ir.declarations.IrTypeParameter
import org.jetbrains.kotlin.ir.declarations.IrValueParameter
import org.jetbrains.kotlin.ir.expressions.IrExpression

// One lambda class shared by several call sites; kind picks the body.
class IrTransformLambda(val owner: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * True only when the fragment's descriptor equals the one given.
     */
    fun isOwnerModule(it: ModuleDescriptor): Boolean =
        (owner as IrModuleFragment).descriptor == it

    /**
     * The parameter's type is rendered to text by the transformer's asString.
     */
    fun typeName(it: IrValueParameter): String =
        (owner as DurableKeyTransformer).asString(it.type)

    /**
     * The type parameter is ignored. The result depends only on the transformer.
     */
    fun stabilityConst(it: IrTypeParameter): IrExpression {
        val transformer = owner as ClassStabilityTransformer
        return transformer.irConst(transformer.i)
    }

    override fun invoke(obj: Any?): Any? = when (kind) {
        0 -> isOwnerModule(obj as ModuleDescriptor)
        1 -> stabilityConst(obj as IrTypeParameter)
        else -> typeName(obj as IrValueParameter)
    }
}
