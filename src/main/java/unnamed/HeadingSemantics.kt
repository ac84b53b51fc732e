/*
 * Semantics block that marks a Compose node as a heading for accessibility services.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

public val HeadingSemantics: SemanticsPropertyReceiver.() -> Unit = {
    heading()
}
