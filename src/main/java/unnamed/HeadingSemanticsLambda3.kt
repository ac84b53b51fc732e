/*
 * Marks the semantics node it is applied to as a heading for accessibility.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

object HeadingSemanticsLambda3 {
    val INSTANCE: SemanticsPropertyReceiver.() -> Unit = { ->
              this.heading()
    }
}
