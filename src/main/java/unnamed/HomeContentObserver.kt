package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment

/**
 * Hands each home content result (the loaded category's position) to the fragment.
 */
class HomeContentObserver(private val fragment: AjioHomeFragment) : (DataCallback<Int>?) -> Unit {
    override fun invoke(callback: DataCallback<Int>?) {
        fragment.processCategoryContent(callback)
    }
}
