/*
 * Used as a Compose semantics block, it sets the node's content description to the alert popup
 * resource string, formatted with one argument.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils

object AccessibilityDescriptionSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        val s = String.format(UiUtils.getString(R.string.acc_alert_popup), "")
        semanticsPropertyReceiver.contentDescription = s
    }
}
