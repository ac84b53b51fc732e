/*
 * Gathers IR value declarations and symbol owners into two sets, so adding the same one twice
 * keeps a single entry. hasDeclarations is true once either set holds anything.
 */
package unnamed

import org.jetbrains.kotlin.ir.declarations.IrSymbolOwner
import org.jetbrains.kotlin.ir.declarations.IrValueDeclaration

class DeclarationCollector {
    val valueDeclarations = mutableSetOf<IrValueDeclaration>()
    val symbolOwners = mutableSetOf<IrSymbolOwner>()

    fun addValueDeclaration(local: IrValueDeclaration) {
        valueDeclarations += local
    }

    fun addSymbolOwner(local: IrSymbolOwner) {
        symbolOwners += local
    }

    fun hasDeclarations() = valueDeclarations.isNotEmpty() || symbolOwners.isNotEmpty()
}
