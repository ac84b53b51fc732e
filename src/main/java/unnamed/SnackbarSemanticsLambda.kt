/*
 * Sets up a snackbar's accessibility semantics. The node is a polite live region, so changes are
 * announced without interrupting speech. A dismiss action is backed by SnackbarDismissLambda with
 * id 0.
 */
package unnamed

import androidx.compose.material.SnackbarData
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion

class SnackbarSemanticsLambda(val snackbarData: SnackbarData) :  (SemanticsPropertyReceiver)->Unit {

override fun invoke(receiver: SemanticsPropertyReceiver) {

            receiver.liveRegion = LiveRegionMode.Polite
            receiver.dismiss(action = SnackbarDismissLambda(snackbarData,0))


}

}
