/*
 * Modifier node that runs its focusPropertiesBlock on the FocusProperties it is handed whenever
 * focus properties are modified. Because the block is a var, reassigning it changes what later
 * calls apply.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesModifierNode

internal class FocusPropertiesBlockNode(
    var focusPropertiesBlock: FocusProperties.() -> Unit
) : Modifier.Node(), FocusPropertiesModifierNode {
    override fun modifyFocusProperties(focusProperties: FocusProperties) {
        focusPropertiesBlock.invoke(focusProperties)
    }
}
