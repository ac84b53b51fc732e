/*
 * Dialog click listener that holds previously gathered login details. On any click it completes
 * the device login on the given DeviceAuthDialog with those details. The dialog and the button
 * index are not examined, so every button it is attached to confirms the login.
 */
package unnamed

import android.content.DialogInterface
import com.facebook.login.DeviceAuthDialog
import java.util.Date

class DeviceAuthConfirmListener(
    val dialog: DeviceAuthDialog,
    val userId: String,
    val permissions: PermissionSet,
    val accessToken: String,
    val expirationDate: Date?,
    val dataAccessExpiration: Date?
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        this.dialog.completeLogin(userId, permissions, accessToken, expirationDate, dataAccessExpiration)
    }
}
