package unnamed

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.`LoginManager$AndroidxActivityResultRegistryOwnerStartActivityDelegate$startActivityForResult$LauncherHolder` as LauncherHolder

/**
 * Forwards the Facebook login activity result to the delegate's callback manager
 * and then unregisters and clears the launcher of the [launcherHolder].
 */
class LoginActivityResultCallback(
    private val startActivityDelegate: LoginStartActivityDelegate,
    private val launcherHolder: LauncherHolder,
) : ActivityResultCallback<Pair<Int, Intent>> {

    override fun onActivityResult(result: Pair<Int, Intent>) {
        // The raw result is passed on under the Login request code, so the callback manager routes
        // it to the login callback.
        startActivityDelegate.callbackManager.onActivityResult(
            CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
            result.first,
            result.second
        )
        // The launcher handles one result only. Unregistering and nulling it lets the next login
        // register a fresh one.
        launcherHolder.launcher?.unregister()
        launcherHolder.launcher = null
    }
}
