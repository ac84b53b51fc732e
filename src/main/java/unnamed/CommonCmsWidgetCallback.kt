/*
 * Responds to CMS widget callbacks on the given delegate, and kind picks the branch. Position
 * callbacks (kinds 0 to 2) refresh one adapter row, and kind 0 first switches a product widget to
 * hidden when its products are missing or too few. Data callbacks either re-notify the delegate's
 * stored recycler positions (kind 3) or hand a loaded product list to the CMS model. The untyped
 * invoke casts by kind, so kinds 0 to 2 need an Int and the rest a DataCallback.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.CommonCmsViewDelegate
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductsList

class CommonCmsWidgetCallback(private val delegate: CommonCmsViewDelegate, private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any): Unit = when (kind) {
        0 -> invoke(p1 as Int)
        1 -> invoke(p1 as Int)
        2 -> invoke(p1 as Int)
        else -> invoke(p1 as DataCallback<*>)
    }

    operator fun invoke(position: Int) {
        when (kind) {
            0 -> {
                val data = delegate.getProductWidgetProducts(position)
                // Widgets with fewer than four products are hidden.
                if (data == null || data.products == null || data.products!!.isEmpty() ||
                    delegate.getProductWidgetProducts(position)!!.products!!.size < 4) {
                    delegate.getCommonCmsModel().initProductWidgetWithHiddenType(position)
                }
                delegate.safeAdapter?.notifyItemChanged(position)
            }
            1 -> delegate.safeAdapter?.notifyItemChanged(position)
            else -> delegate.safeAdapter?.notifyItemChanged(position)
        }
    }

    operator fun invoke(dataCallback: DataCallback<*>) {
        when (kind) {
            3 -> {
                val rvPositions = delegate.getRvDataModel().rvPositions
                delegate.notifyRvProducts(rvPositions)
            }
            else -> {
                // The widget position travels in the callback's extraErrorData field and must be
                // an Int.
                val position = dataCallback.extraErrorData as Int
                val data = dataCallback.data as ProductsList?
                if (!data?.products.isNullOrEmpty()) {
                    val productCount = data?.products?.size
                    if (productCount!! > 3) {
                        val minProdCount = data?.widgetRecord?.widgetMinProdCount
                        // A configured minimum count wins over the list size: 6 products with
                        // widgetMinProdCount 4 give 4, and without it they give 6.
                        val widgetSize: Int? = if (minProdCount != null) minProdCount.toInt() else data?.products?.size
                        val model = delegate.getCommonCmsModel()
                        val products = data?.products as ArrayList<Product>?
                        model.proccessDynamicWidgetData(products, position, widgetSize!!)
                        return
                    }
                }
                // Missing, empty or three-or-fewer product lists reach the model as null with size
                // 0.
                delegate.getCommonCmsModel().proccessDynamicWidgetData(null, position, 0)
            }
        }
    }
}
