/*
 * Sends each DataCallback update to one handler on SharedWithMeDetailFragment, picked by the
 * mConstant given when the observer is created.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeDetailFragment

class SharedWithMeObserver(val mainFragment : SharedWithMeDetailFragment, val mConstant : Int) : Observer<DataCallback<*>?> {
    override fun onChanged(t: DataCallback<*>?) {
        // Values outside 0 to 5 go to processNewCartIdCreated.
        when (mConstant) {
            // Only this branch asserts non-null, so a null update with mConstant 5 throws
            // NullPointerException, while the other branches pass null on.
            5 -> mainFragment.processAdd2Cart(t!!)

            4 -> mainFragment.processAdd2Closet(t)

            3 -> mainFragment.processItemsToBeDeleted(t)

            2 -> mainFragment.processDeleteItems(t)

            1 -> mainFragment.processSharedProducts(t)

            0 -> mainFragment.processSharedWithMeFromDb(t)

            else -> mainFragment.processNewCartIdCreated(t)

        }
    }
}
