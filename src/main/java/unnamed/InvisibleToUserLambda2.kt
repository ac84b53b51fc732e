package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

/** Semantics block that marks the node as invisible to the user. */
object InvisibleToUserLambda2 : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) {
        // Hides the node from accessibility services.
        it.invisibleToUser()
    }
}
