package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.login.SmartLockManager

/**
 * An observer whose [kind] picks the owner and what a value means:
 * 4: the home page's store-in-store data check: [target] is the AjioHomeFragment, the value says
 *    whether the store switcher's coach mark may show; the switcher views follow it.
 * 5: the signed-in user's profile for smart lock: [target] is the SmartLockManager; once the
 *    profile loads after a sign-in with a user name and password, they are saved to the
 *    credential store.
 */
class FilterObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            4 -> {
                val fragment = target as AjioHomeFragment
                fragment.coachMarkEnabled = value as Boolean?
                fragment.updateStoreSwitchViews(true)
                fragment.updateStoreSwitchViews(false)
            }
            else -> {
                val manager = target as SmartLockManager
                val callback = value as DataCallback<*>?
                if (callback == null || callback.status != DataCallback.SUCCESS) return
                val userName = manager.loginViewModel.userName
                val password = manager.loginViewModel.password
                if (!userName.isNullOrEmpty() && !password.isNullOrEmpty()) {
                    manager.saveUserName(userName, password)
                }
            }
        }
    }
}
