/*
 * Scope for one IR function during capture analysis. The constructor puts the function's value
 * parameters and receivers into parameterSet. recordCapture checks a value against that set and
 * reports owned values to every active collector, while values that a local function reads from
 * outside are gathered in capturedLocals. Collectors form a stack, so pushCollector and
 * popCollector calls must stay balanced in last-in-first-out order.
 */
package unnamed

import org.jetbrains.kotlin.ir.declarations.IrFunction
import org.jetbrains.kotlin.ir.declarations.IrSymbolOwner
import org.jetbrains.kotlin.ir.declarations.IrValueDeclaration
import org.jetbrains.kotlin.ir.symbols.IrFunctionSymbol
import org.jetbrains.kotlin.ir.util.isLocal

/** Tracks the parameters of a function and the locals it captures from enclosing scopes. */
class FunctionDeclarationScope(
    @JvmField val declaration: IrFunction,
    @JvmField val crossinlined: Boolean,
    @JvmField val inlinable: Boolean
) : DeclarationScope() {
    @JvmField val parameterSet = LinkedHashSet<IrValueDeclaration>()
    @JvmField val capturedLocals = LinkedHashSet<IrValueDeclaration>()
    @JvmField val collectors = ArrayList<ClosureCaptureCollector>()

    /**
     * This block needs parameterSet to exist already; Kotlin runs initialisers in source order, so
     * moving it above the field declarations would call declare on a null set.
     */
    init {
        for (parameter in declaration.valueParameters) {
            declare(parameter)
        }
        this.declaration.dispatchReceiverParameter?.let { declare(it) }
        this.declaration.extensionReceiverParameter?.let { declare(it) }
    }

    override fun popCollector(collector: ClosureCaptureCollector) {
        // Popping anything other than the newest collector, or popping when none has been pushed,
        // fails require with IllegalArgumentException.
        require(collectors.lastOrNull() == collector)
        collectors.removeAt(collectors.size - 1)
    }

    override fun pushCollector(collector: ClosureCaptureCollector) {
        collectors.add(collector)
    }

    override fun recordLocalCaptures(owner: IrSymbolOwner?) {
        if (owner != null) {
            val exposedLocals = localsExposedToClosureByScopeOwner()[owner]
            for (collector in collectors) {
                collector.recordOwner(owner)
                if (exposedLocals != null) {
                    for (local in exposedLocals) {
                        collector.recordValue(local)
                    }
                }
            }
        }
    }

    override fun recordCapture(value: IrValueDeclaration?): Boolean {
        // A null value is never in the set, so it gives false. For example, when a local function
        // reads an outer variable x, owns is false, x is added to capturedLocals and false is
        // returned.
        val owns = parameterSet.contains(value)
        if (value != null) {
            if (!collectors.isEmpty() && owns) {
                for (collector in collectors) {
                    collector.recordValue(value)
                }
            }
        }
        if (value != null && declaration.isLocal && !owns) {
            capturedLocals.add(value)
        }
        return owns
    }

    override fun declare(value: IrValueDeclaration?) {
        if (value != null) {
            parameterSet.add(value)
        }
    }

    /**
     * Returns the live set, so captures recorded later also appear in a set that a caller already
     * holds.
     */
    override fun localCaptures(): Set<IrValueDeclaration> {
        return capturedLocals
    }

    override fun isCrossinline(): Boolean {
        return crossinlined
    }

    override fun owner(): IrSymbolOwner {
        return declaration
    }

    override fun functionScope(): FunctionDeclarationScope {
        return this
    }

    fun isInlinable(): Boolean {
        return inlinable
    }

    fun function(): IrFunction {
        return declaration
    }

    override fun symbol(): IrFunctionSymbol {
        return declaration.symbol
    }
}
