package unnamed

import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.NoModel

/**
 * The result of "remove all" on the bag. On success the observer is removed and the bag is loaded
 * again (which shows what remains); a failure or no result only closes the remove-all sheet.
 * isOOSProductExist says whether out-of-stock items were among those removed (their event is
 * sent before the request).
 */
class BulkDeleteObserverCallback(
    private val fragment: NewCartListFragment,
    val isOOSProductExist: Boolean
) : Function1<DataCallback<NoModel>?, Unit> {
    override fun invoke(result: DataCallback<NoModel>?) {
        if (result != null && result.status == DataCallback.SUCCESS && result.error == null) {
            fragment.cartViewModel.cartBulkDeleteLD.removeObservers(fragment.viewLifecycleOwner)
            fragment.cartViewModel.getAllCartItems("bag screen", true)
        } else {
            fragment.removeAllBottomSheet?.dismissAllowingStateLoss()
        }
    }
}
