/*
 * Holds every argument of a HeaderFollowWidget call so the call can be replayed later by a caller
 * that supplies only the Composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import com.vallelia.ajio.fleek.ui.common.HeaderFollowWidget
import kotlin.jvm.internal.Lambda

public class HeaderFollowWidgetLambda(
   val widgetEnabled: Boolean,
   val title: String?,
   val subtitle: String?,
   val tagText: String?,
   val isFollowing: Boolean,
   val followButtonState: Function0<Unit>?,
   val unfollowButtonState: Function0<Unit>?,
   val changed: Int,
   val defaults: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

   override fun invoke(p1: Any?, p2: Any?) {
      // p2 is ignored. changed is passed through updateChangedFlags with bit 0 set, while defaults
      // is forwarded unchanged.
      HeaderFollowWidget(widgetEnabled, title, subtitle, tagText, isFollowing, followButtonState, unfollowButtonState, p1 as Composer, updateChangedFlags(changed or 1), defaults)
   }
}
