/*
 * Stateless singleton, so one instance can serve every semantics block that needs the heading
 * property.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

object HeadingSemanticsLambda2 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Marks the node as a heading.
     */
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.heading()
    }
}
