package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.AjioHomeActivity

/**
 * The soft update's progress codes (AppSoftUpdateChecker's UPDATE_*): each is handed to the
 * current content fragment.
 */
class PendingActionObserver(private val activity: AjioHomeActivity) : (DataCallback<Int>?) -> Unit {
    override fun invoke(callback: DataCallback<Int>?) {
        val status = callback?.data ?: return
        activity.updateCurrentFragment(status)
    }
}
