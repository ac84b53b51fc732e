/*
 * Handles the result of a permission alert fragment. Mode 0 requests the collected permissions
 * again, and any other mode opens this app's system settings page. Both paths act only when the
 * request key is "permission_result" and the result code is 100; any other key or code reports
 * every permission as denied. When the needed launcher on the manager is null, nothing launches
 * and no denial is reported.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.permission.PermissionManager

class PermissionResultListener(
    private val manager: PermissionManager,
    private val mode: Int
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (mode) {
            0 -> {
                if (requestKey != "permission_result") {
                    manager.reportAllDenied()
                    return
                }
                
                // getInt returns 0 when "result" is absent, so a bundle without that key counts as
                // a denial.
                val alertResult = result.getInt("result")
                if (alertResult == 100) {
                    val launcher = manager.permissionLauncher
                    if (launcher != null) {
                        launcher.launch(manager.collectPermissions())
                    }
                } else {
                    manager.reportAllDenied()
                }
            }
            else -> {
                if (requestKey != "permission_result") {
                    manager.reportAllDenied()
                    return
                }
                
                val alertResult2 = result.getInt("result")
                if (alertResult2 == 100) {
                    // Opens this app's system settings page
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    // A package URI carrying this app's package name tells the settings screen
                    // which app's details page to open.
                    intent.data = Uri.fromParts("package", AJIOApplication.context.packageName, null)
                    val launcher = manager.settingsLauncher
                    if (launcher != null) {
                        launcher.launch(intent)
                    }
                } else {
                    manager.reportAllDenied()
                }
            }
        }
    }
}
