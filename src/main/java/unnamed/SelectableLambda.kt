/*
 * Turns the stored selection state, enablement, role and click action into a selectable modifier
 * on the receiver. It adds a remembered interaction source and the indication from
 * LocalIndication.
 */
package unnamed

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

public final class SelectableLambda(private val selected: Boolean , private val enabled: Boolean , private val role: Role? , private val onClick: () -> Unit) {

  @Composable
  public fun Modifier.invoke(): Modifier {
    // remember keeps the same interaction source across recompositions, so interaction state is
    // not reset each time.
    val interactionSource = remember<MutableInteractionSource>({ MutableInteractionSource() })
    // Reading the composition local here makes the indication follow whatever the surrounding
    // composition provides.
    val indication = LocalIndication.current
    return this.selectable(selected ,
        interactionSource ,
        indication ,
        enabled ,
        role ,
        onClick)
  }
}
