/*
 * Callback that ignores its Boolean argument. It asks the home fragment to check mandatory
 * permissions only when in-app notification permission is enabled and readConfigFlag returns true
 * for the mandatory_on_start_permissions key.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.ConfigUtils

class HomeStartPermissionCheck(
    val fragment: AjioHomeFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (ConfigUtils.isInAppNotificationPermissionEnabled()) {
            if (readConfigFlag(
                    AJIOApplication.Companion,
                    ConfigManager.Companion,
                    "mandatory_on_start_permissions"
                )
            ) {
                fragment.checkMandatoryPermissions()
            }
        }
    }
}
