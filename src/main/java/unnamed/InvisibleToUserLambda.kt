/*
 * Semantics block that marks its node invisibleToUser, hiding it from accessibility services;
 * shared through INSTANCE.
 */
package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

class InvisibleToUserLambda : (SemanticsPropertyReceiver) -> Unit {

    /**
     * invisibleToUser is experimental, so opt-in is required.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.invisibleToUser()
    }

    companion object {
        @JvmField
        val INSTANCE = InvisibleToUserLambda()
    }
}
