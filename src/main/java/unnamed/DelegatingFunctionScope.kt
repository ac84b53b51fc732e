/*
 * A scope bound to one owner that keeps no declaration state of its own. Declarations, value and
 * type collection, owner registration and lookups all forward to the FunctionDeclarationScope in
 * context. Only getOwner and getSymbol use the owner field, so two such scopes sharing a context
 * see the same declarations.
 */
package unnamed

import org.jetbrains.kotlin.ir.declarations.IrSymbolOwner
import org.jetbrains.kotlin.ir.declarations.IrValueDeclaration
import org.jetbrains.kotlin.ir.symbols.IrSymbol

// Scope for a declaration that forwards all bookkeeping to its function's scope.
class DelegatingFunctionScope(
    @JvmField val owner: IrSymbolOwner,
    @JvmField val context: FunctionDeclarationScope
) : IrScopeBase() {
    public override fun collectValues(scope: LocalDeclarationCollector) =
        context.collectValues(scope)

    public override fun collectTypes(scope: LocalDeclarationCollector) =
        context.collectTypes(scope)

    public override fun addDeclaration(declaration: IrValueDeclaration) =
        context.addDeclaration(declaration)

    /**
     * The value set is exactly context.capturedLocals.
     */
    public override fun getValueSet() = context.capturedLocals

    /**
     * Whether this scope counts as suspending comes from the context's crossinline flag.
     */
    public override fun isSuspending() = context.crossinline

    public override fun getOwner(): IrSymbolOwner = owner

    public override fun getFunctionContext() = context

    /**
     * The symbol is read from owner on every call, not cached.
     */
    public override fun getSymbol(): IrSymbol = owner.symbol

    /**
     * The owner is registered on the function's scope. The owner field of this object never
     * changes.
     */
    public override fun addOwner(owner: IrSymbolOwner) =
        context.addOwner(owner)

    public override fun containsDeclaration(declaration: IrValueDeclaration) =
        context.containsDeclaration(declaration)
}
