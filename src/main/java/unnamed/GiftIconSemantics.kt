/*
 * Semantics block that gives an element the localized gift-icon content description from
 * resources, so screen readers announce it; it sets no other property.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils

object GiftIconSemantics : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.contentDescription = UiUtils.getString(R.string.acc_gift_icon)
    }
}
