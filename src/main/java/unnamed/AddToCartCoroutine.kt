/*
 * Sends one add-to-cart request per item concurrently on the IO dispatcher, collects the responses
 * and shows a single long toast when any response is unsuccessful or has a null body.
 */
package unnamed

import android.widget.Toast
import com.vallelia.ajio.cart.viewModel.AddToCartViewModel
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response
import java.util.Collections

suspend fun addToCartCoroutine(
    itemListUE: List<Any>,
    addToCartViewModel: AddToCartViewModel
) {
    val deferredList: MutableList<Response<*>?> = Collections.synchronizedList(ArrayList())
    // supervisorScope returns only after every async child finishes, so the check below sees all
    // responses; the list is synchronized because children add to it from IO threads.
    supervisorScope {
        for (item in itemListUE) {
            async(Dispatchers.IO) {
                val response = addToCartViewModel.addToCart(item, null, null, false, false)
                deferredList.add(response)
            }
        }
    }
    var atleastOneFailure = false
    for (response in deferredList) {
        if (!response!!.isSuccessful || response.body() == null) {
            atleastOneFailure = true
        }
    }
    if (atleastOneFailure) {
        UiUtils.showToastMessage(
            "Some of the product selected couldn't be added to bag",
            Toast.LENGTH_LONG
        )
    }
}
