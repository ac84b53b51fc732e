/*
 * Finds the real implementation behind a Compose decoy function and provides helpers for reading
 * decoy annotations and signature ids. findImplementationSymbol first looks among the decoy's
 * sibling declarations for a function whose decoy-implementation name and id match the decoy's
 * name and signature id. If none matches, it builds a CommonSignature from the four strings stored
 * on the decoy annotation. It then resolves that signature through the linker for top-level
 * functions, or by comparing sibling signatures for member functions. The short functions at the
 * end delegate unchanged to the helpers above them.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.decoys.DecoyFqNames
import androidx.compose.compiler.plugins.kotlin.lower.decoys.DecoyTransformBase
import org.jetbrains.kotlin.backend.common.extensions.IrPluginContextImpl
import org.jetbrains.kotlin.descriptors.ModuleDescriptor
import org.jetbrains.kotlin.ir.UNDEFINED_OFFSET
import org.jetbrains.kotlin.ir.declarations.IrDeclarationContainer
import org.jetbrains.kotlin.ir.declarations.IrFunction
import org.jetbrains.kotlin.ir.expressions.IrConst
import org.jetbrains.kotlin.ir.expressions.IrExpression
import org.jetbrains.kotlin.ir.expressions.IrVararg
import org.jetbrains.kotlin.ir.expressions.impl.IrVarargImpl
import org.jetbrains.kotlin.ir.interpreter.toIrConst
import org.jetbrains.kotlin.ir.linkage.IrDeserializer
import org.jetbrains.kotlin.ir.symbols.IrFunctionSymbol
import org.jetbrains.kotlin.ir.symbols.IrSimpleFunctionSymbol
import org.jetbrains.kotlin.ir.symbols.IrSymbol
import org.jetbrains.kotlin.ir.types.IrTypeArgument
import org.jetbrains.kotlin.ir.types.impl.IrSimpleTypeImpl
import org.jetbrains.kotlin.ir.util.IdSignature
import org.jetbrains.kotlin.ir.util.getAnnotation
import org.jetbrains.kotlin.ir.util.isTopLevel
import org.jetbrains.kotlin.ir.util.module

public fun DecoyTransformBase.findImplementationSymbol(function: IrFunction): IrFunctionSymbol {

    val signature = function.readDecoyName()

    // The local match must agree on both name and id, so two overloads that share a name are told
    // apart by their signature ids.
    val signatureId = function.getSignatureId()

    // Try to find the corresponding implementation locally
    val localMatch =
        ((function.parent as? IrDeclarationContainer)?.declarations?.filterIsInstance<IrFunction>()
            ?.firstOrNull {
                it.getDecoyImplementationName() == signature &&
                        it.getDecoyImplementationId() == signatureId
            })?.symbol

    if (localMatch != null) return localMatch

    // Get implementation from metadata
    val arguments = function.readDecoyArguments()
    // Only reached when no sibling matched; any count other than four fails here with the decoy's
    // name.
    require(arguments.size == 4) {
        "Could not find local implementation for $signature"
    }

    // The order is fixed: package, declaration, id, mask. A non-numeric id becomes null, but a
    // non-numeric mask throws NumberFormatException.
    val (packageFqName, declarationFqName, id, mask) = arguments
    val mangledSignature =
        IdSignature.CommonSignature(
            packageFqName,
            declarationFqName,
            id.toLongOrNull(),
            mask.toLong()
        )

    // Throws ClassCastException when the plugin context is not an IrPluginContextImpl.
    val deserializer = (context as IrPluginContextImpl).linker
    // Member implementations are not sought in the module; they must sit in the same container as
    // the decoy and carry exactly this signature.
    val result = if (function.isTopLevel) {
        // Top-level implementations are resolved by signature in the function's module
        deserializer.resolveTopLevelSymbol(
            function.module,
            mangledSignature
        ) as? IrSimpleFunctionSymbol
    } else {
        (function.parent as? IrDeclarationContainer)?.declarations
            ?.filterIsInstance<IrFunction>()
            ?.firstOrNull {
                it.symbol.signature == mangledSignature
            }?.symbol
    }
    // Throws IllegalStateException when neither the linker nor the siblings produced a function.
    return result ?: error("Couldn't find implementation for ${function.name}")
}

/**
 * Returns null when the function has no decoyImplementation annotation; otherwise argument 1 must
 * be a constant holding a Long.
 */
public fun DecoyTransformBase.readDecoyImplementationId(function: IrFunction): Long? {
    return function
        .getAnnotation(DecoyFqNames.decoyImplementation)
        ?.let { it.getValueArgument(1) as IrConst<*> }
        ?.value as Long?
}

/**
 * Same lookup as the id, but reads argument 0 as the implementation name.
 */
public fun DecoyTransformBase.readDecoyImplementationName(function: IrFunction): String? {
    return function
        .getAnnotation(DecoyFqNames.decoyImplementation)
        ?.let { it.getValueArgument(0) as IrConst<*> }
        ?.value as String?
}

/**
 * Uses the symbol's existing signature when present, and only composes one from the declaration
 * when it is missing.
 */
public fun DecoyTransformBase.getSignatureId(function: IrFunction): Long {
    return extractSignatureId(
        function.symbol.signature
            ?: signatureBuilder.composeSignatureForDeclaration(
                function,
                false
            )
    )
}

/**
 * Offsets are undefined, so the expression has no source position; its type is Array<String>, and
 * each string becomes a String constant element.
 */
public fun DecoyTransformBase.createStringVararg(valueArguments: List<String>): IrExpression =
    IrVarargImpl(
        UNDEFINED_OFFSET,
        UNDEFINED_OFFSET,
        IrSimpleTypeImpl(
            context.irBuiltIns.arrayClass, false,
            listOf(context.irBuiltIns.stringType as IrTypeArgument),
            emptyList()
        ),
        context.irBuiltIns.stringType,
        valueArguments.map {
            it.toIrConst(context.irBuiltIns.stringType)
        }
    )

/**
 * The !! calls throw when the decoy annotation or its second argument is absent.
 */
public fun IrFunction.readDecoyArguments(): List<String> =
    getAnnotation(DecoyFqNames.decoy)!!
        .getValueArgument(1)!!.let { it as IrVararg }
        .elements.map {
            (it as IrConst<*>).value as String
        }

public fun IrFunction.readDecoyName(): String =
    getAnnotation(DecoyFqNames.decoy)!!
        .getValueArgument(0)!!.let { (it as IrConst<*>).value as String }

/**
 * Reduces each signature kind to one Long: composite signatures use their nearest public
 * signature, fake overrides recurse into the member signature, and scope-local Int ids are
 * widened.
 */
public fun extractSignatureId(signature: IdSignature): Long = when (signature) {
    is IdSignature.AccessorSignature -> signature.accessorSignature.id!!
    is IdSignature.FileLocalSignature -> signature.id
    is IdSignature.ScopeLocalDeclaration -> signature.id.toLong()
    is IdSignature.SpecialFakeOverrideSignature -> extractSignatureId(signature.memberSignature)
    is IdSignature.LoweredDeclarationSignature -> TODO()
    is IdSignature.FileSignature -> TODO()
    is IdSignature.CommonSignature -> signature.id!!
    is IdSignature.CompositeSignature -> extractSignatureId(signature.nearestPublicSig())
    is IdSignature.LocalSignature -> signature.hashSig!!
}

/**
 * Asks the deserializer for a function symbol with this signature, looked up by the module's name.
 */
public fun IrDeserializer.resolveTopLevelSymbol(
    declarationDescriptor: ModuleDescriptor,
    signature: IdSignature
): IrSymbol {
    return resolveBySignatureInModule(
        signature,
        IrDeserializer.TopLevelSymbolKind.FUNCTION_SYMBOL,
        declarationDescriptor.name
    )
}

public fun DecoyTransformBase.resolveImplementationSymbol(function: IrFunction): IrFunctionSymbol =
    findImplementationSymbol(function)

public fun DecoyTransformBase.decoyImplementationIdOf(function: IrFunction): Long? =
    readDecoyImplementationId(function)

public fun DecoyTransformBase.decoyImplementationNameOf(function: IrFunction): String? =
    readDecoyImplementationName(function)

public fun DecoyTransformBase.signatureIdOf(function: IrFunction): Long =
    getSignatureId(function)

public fun DecoyTransformBase.stringVarargOf(valueArguments: List<String>): IrExpression =
    createStringVararg(valueArguments)
