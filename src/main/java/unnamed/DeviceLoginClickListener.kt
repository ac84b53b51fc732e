/*
 * Supplies the login manager for a device login button: the shared DeviceLoginManager, set to
 * device auth and to the button's audience and redirect URI. Crash-shield checks turn any failure
 * into a null result.
 */
package unnamed

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceLoginManager
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.widget.DeviceLoginButton
import com.facebook.login.widget.LoginButton

class DeviceLoginClickListener(@JvmField val button: DeviceLoginButton) :
    LoginButton.LoginClickListener() {

    public override fun getLoginManager(): LoginManager? {
        val button = this.button
        // An object already marked as crashing is skipped, and null is returned.
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        try {
            val instance = DeviceLoginManager.getInstance()
            // The manager is a shared instance, so every call overwrites these three settings with
            // this button's values.
            instance.defaultAudience = button.defaultAudience
            instance.loginBehavior =
                LoginBehavior.DEVICE_AUTH
            instance.deviceRedirectUri =
                button.deviceRedirectUri
            return instance
        } catch (e: Throwable) {
            // Any throwable is reported to the crash shield rather than rethrown, and the caller
            // gets null.
            CrashShieldHandler.handleThrowable(e, this)
            return null
        }
    }
}
