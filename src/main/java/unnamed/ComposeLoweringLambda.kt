/*
 * Lazily builds one of three compiler-lowering values, chosen by variant: 0 rewrites a property
 * with a durable-key transformer, 1 rewrites it with a live-literal transformer, and any other
 * value resolves the symbol of the transformed remember function. The four untyped constructor
 * values are cast to whatever each branch needs, so what they mean depends on the variant. The two
 * property branches rebuild the getter and setter through the transformer's enter, passing the key
 * "get" or "set" and an accessor lambda tagged 0 or 1.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.ComposeCallableIds
import androidx.compose.compiler.plugins.kotlin.ModuleMetrics
import androidx.compose.compiler.plugins.kotlin.lower.AbstractComposeLowering
import androidx.compose.compiler.plugins.kotlin.lower.ComposerParamTransformer
import androidx.compose.compiler.plugins.kotlin.lower.DurableKeyTransformer
import androidx.compose.compiler.plugins.kotlin.lower.LiveLiteralTransformer
import androidx.compose.compiler.plugins.kotlin.lower.WrapJsComposableLambdaLowering
import androidx.compose.compiler.plugins.kotlin.lower.decoys.CreateDecoysTransformer
import androidx.compose.compiler.plugins.kotlin.lower.decoys.isDecoy
import org.jetbrains.kotlin.backend.common.extensions.IrPluginContext
import org.jetbrains.kotlin.backend.common.serialization.signature.IdSignatureSerializer
import org.jetbrains.kotlin.ir.declarations.IrField
import org.jetbrains.kotlin.ir.declarations.IrProperty
import org.jetbrains.kotlin.ir.declarations.IrSimpleFunction
import org.jetbrains.kotlin.ir.symbols.IrSimpleFunctionSymbol
import org.jetbrains.kotlin.ir.util.DeepCopySymbolRemapper
import org.jetbrains.kotlin.ir.util.isVararg

// Lazy value used by the Compose lowerings; the variant picks which value is built.
private class ComposeLoweringLambda(
    private val first: Any?,
    private val second: Any?,
    private val lowering: AbstractComposeLowering,
    private val third: Any?,
    private val fourth: Any?,
    private val variant: Int,
) : () -> Any? {

    // Transforms the property's backing field and rebuilds its accessors under durable keys.
    private fun durableKeyProperty(): IrProperty {
        // The casts throw ClassCastException if the values given for this variant have other
        // types.
        val property = first as IrProperty
        val field = second as IrField?
        val transformer = lowering as DurableKeyTransformer
        // If the field is null, or the transform returns something other than an IrField, the
        // backing field becomes null.
        property.backingField = field?.transform(transformer, null) as? IrField
        // The result is cast to a nullable function, so a property without a getter or setter
        // keeps null here.
        property.getter = transformer.enter(
            "get",
            DurableKeyAccessorLambda(third as IrSimpleFunction?, transformer, 0),
        ) as IrSimpleFunction?
        property.setter = transformer.enter(
            "set",
            DurableKeyAccessorLambda(fourth as IrSimpleFunction?, transformer, 1),
        ) as IrSimpleFunction?
        return property
    }

    // Sets the property's backing field and rebuilds its accessors under live-literal keys.
    private fun liveLiteralProperty(): IrProperty {
        val property = first as IrProperty
        // Unlike the durable-key branch, the field is assigned as given, without being
        // transformed.
        property.backingField = second as IrField?
        val transformer = lowering as LiveLiteralTransformer
        property.getter = transformer.enter(
            "get",
            LiveLiteralAccessorLambda(third as IrSimpleFunction?, transformer, 0),
        ) as IrSimpleFunction?
        property.setter = transformer.enter(
            "set",
            LiveLiteralAccessorLambda(fourth as IrSimpleFunction?, transformer, 1),
        ) as IrSimpleFunction?
        return property
    }

    // Finds the two-parameter, non-vararg `remember` and returns the symbol of its transformed form.
    fun rememberFunctionSymbol(): IrSimpleFunctionSymbol {
        // Here the first to fourth values are the plugin context, the symbol remapper, the module
        // metrics and the signature serializer.
        val context = first as IrPluginContext
        val remapper = second as DeepCopySymbolRemapper
        val jsLowering = lowering as WrapJsComposableLambdaLowering
        val metrics = third as ModuleMetrics
        // One transformer is shared by every branch below.
        val transformer = ComposerParamTransformer(context, remapper, jsLowering.h, metrics)
        // The filter picks the overload with exactly two value parameters whose first is not
        // vararg. first throws NoSuchElementException if no overload matches.
        val remember = jsLowering.getTopLevelFunctions(ComposeCallableIds.remember)
            .map { it.owner }
            .first { it.valueParameters.size == 2 && !it.valueParameters.first().isVararg }
        // The owner is taken from the remapped symbol, so the function that gets transformed is
        // the one in the copied tree.
        val owner = remapper.getReferencedSimpleFunction(remember.symbol).owner
        val result = when {
            // When h is false, the remember function is transformed directly.
            !jsLowering.h -> (transformer.visitSimpleFunction(owner) as IrSimpleFunction)
            // When h is true and the function is not yet a decoy, decoys are created first and the
            // matching composable is then transformed.
            !owner.isDecoy() -> {
                val decoysTransformer = CreateDecoysTransformer(
                    context,
                    remapper,
                    fourth as IdSignatureSerializer,
                    metrics,
                )
                decoysTransformer.visitSimpleFunction(owner) as IrSimpleFunction
                // This runs after the visit and before the lookup below, so the lookup sees the
                // tree the decoy transformer produced.
                decoysTransformer.updateParents()
                val composable = jsLowering.getComposableForDecoy(owner).owner as IrSimpleFunction
                transformer.visitSimpleFunction(composable) as IrSimpleFunction
            }
            else -> jsLowering.getComposableForDecoy(owner).owner as IrSimpleFunction
        }
        // Only the symbol is returned, not the transformed function.
        return result.symbol
    }

    /**
     * Any variant other than 0 or 1, for example 2, falls through to the remember lookup.
     */
    override fun invoke(): Any? = when (variant) {
        0 -> durableKeyProperty()
        1 -> liveLiteralProperty()
        else -> rememberFunctionSymbol()
    }
}
