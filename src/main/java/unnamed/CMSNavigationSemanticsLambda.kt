/*
 * Sets accessibility semantics for a CMS navigation item, with kind choosing the rule. Kinds 0 and
 * 2 only hide items whose name is null or empty, kinds 1, 3, 5 and 6 set an alt-text description,
 * and any other kind announces the name as a category screen.
 */
package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import com.vallelia.ajio.services.data.Home.CMSNavigation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class CMSNavigationSemanticsLambda(val navigation: CMSNavigation?, private val kind: Int): Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    private fun getContentDescription(): String {
        // Falls back from inactiveAltText to name and then to "category"; the !! throws if
        // navigation is null.
        return navigation!!.inactiveAltText ?: navigation.name ?: "category"
    }

    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver)  {
        when(kind) {
            0, 2 -> {
                if(navigation!!.name.isNullOrEmpty()) {
                    receiver.invisibleToUser()
                }
            }
            1, 3, 5, 6 -> {
                receiver.contentDescription = getContentDescription()
            }
            else -> {
                // Uses a safe call, so this branch does not require navigation to be non-null.
                receiver.contentDescription = "${navigation?.name} category screen"
            }
        }
    }
}
