/*
 * Marks the semantics node it is applied to as invisible to accessibility services; this needs the
 * experimental UI opt-in.
 */
package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

object ClearSemanticsLambda : (SemanticsPropertyReceiver)->Unit {

@OptIn(ExperimentalComposeUiApi::class)
override fun invoke(receiver: SemanticsPropertyReceiver) {

            receiver.invisibleToUser()


}

}
