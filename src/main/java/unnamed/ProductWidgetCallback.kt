/*
 * Forwards one product widget load result to CommonCmsModel.processProductWidgetData for a fixed
 * adapter position. Mode 0 treats the argument as a DataCallback of recently viewed products and
 * passes it on. Any other mode treats it as a Throwable and passes null instead. When shouldLoad
 * is false, nothing is forwarded in either mode.
 */
package unnamed

import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.viewmodel.CommonCmsModel

class ProductWidgetCallback(
    val viewModel: CommonCmsModel,
    val adapterPosition: Int,
    val mode: Int,
    val shouldLoad: Boolean = true
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val callback = result as DataCallback<RecentlyViewedProducts>?
                if (shouldLoad)
                    viewModel.processProductWidgetData(callback, adapterPosition)
            }
            else -> {
                val error = result as Throwable?
                if (shouldLoad)
                    viewModel.processProductWidgetData(null, adapterPosition)
            }
        }

    }

}
