/*
 * Acts as a factory lambda whose kind picks what it produces. Kind 0 yields a SmartLockManager and
 * any other kind yields a UserViewModel. Kind 1 builds the view model directly, while other kinds
 * obtain it through ViewModelProvider scoped to the activity.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.login.SmartLockManager
import com.vallelia.ajio.view.BaseSplitActivity
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import com.vallelia.ajio.viewmodel.UserViewModel

class UserViewModelProvider(private val kind: Int, private val activity: BaseSplitActivity) : Function0<Any> {
    fun createViewModel(): UserViewModel {
        if (kind == 1) {
            return UserViewModel(activity.application, UserRepo(activity.application))
        }
        // The nested provider uses kind 1, so its invoke builds the model directly instead of
        // creating another factory.
        val realFactory = BaseViewModelFactory(UserViewModelProvider(1, activity));
        return ViewModelProvider(activity, realFactory).get(UserViewModel::class.java);
    }
    
    public override fun invoke(): Any {
        return if (kind == 0) SmartLockManager(activity) else createViewModel()
    }
}
