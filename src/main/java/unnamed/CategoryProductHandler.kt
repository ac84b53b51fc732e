package unnamed

import androidx.compose.runtime.toMutableStateList
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.fleek.fragment.FleekFragment
import com.vallelia.ajio.services.data.Product.ProductsList

/** The products of a Fleek post's category: on success they become the feed's product list. */
class CategoryProductHandler(private val fragment: FleekFragment) : (DataCallback<*>?) -> Unit {
    override fun invoke(callback: DataCallback<*>?) {
        if (callback == null || callback.status != DataCallback.SUCCESS) return
        val products = (callback.data as? ProductsList)?.products ?: return
        fragment.fleekViewModel.productList.value = products.toMutableStateList()
    }
}
