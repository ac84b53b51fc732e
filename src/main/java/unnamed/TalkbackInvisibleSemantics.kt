/*
 * Semantics block that marks a node as invisible to the user, but only while the TalkBack service
 * is enabled. The check runs again each time the block is applied.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

import com.vallelia.ajio.utility.AppUtils

object TalkbackInvisibleSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            semanticsPropertyReceiver.invisibleToUser()
        }
    }
}
