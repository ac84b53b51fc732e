/*
 * Turns a product-list response into LiveData updates on a PlpDelegate. The public constructor
 * taking the query first builds a success handler that is given a DataCallback. The one taking the
 * flag first builds a failure handler that is given a Throwable. Both attach the query's widget
 * adapter position, if any, as extra error data and publish to one of two LiveData.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.plp.delegates.PlpDelegate
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.query.ProductListQuery

/**
 * kind selects the invoke branch: 0 is success; 1, and any other value, is failure.
 */
class PlpProductsCallback private constructor(
    private val delegate: PlpDelegate,
    private val query: ProductListQuery,
    private val isPrimary: Boolean?,
    private val kind: Int
) : Function1<Any?, Unit> {
    constructor(
        productListQuery: ProductListQuery,
        bool: Boolean?,
        plpDelegate: PlpDelegate
    ) : this(plpDelegate, productListQuery, bool, 0)

    constructor(
        bool: Boolean?,
        plpDelegate: PlpDelegate,
        productListQuery: ProductListQuery
    ) : this(plpDelegate, productListQuery, bool, 1)

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val dataCallback = value as DataCallback
                this.query.getWidgetRecord()?.let { widgetRecord ->
                    dataCallback.setExtraErrorData(widgetRecord.adapterPositionOfWidget)
                }
                // Only an explicit false reaches categoryProductsLiveData; true and null both go
                // to the primary LiveData, the same routing as the failure branch.
                if (this.isPrimary == false) {
                    this.delegate.categoryProductsLiveData.setValue(dataCallback)
                } else {
                    this.delegate.primaryCategoryProductsLiveData.setValue(dataCallback)
                }
                // A null payload clears user_group to null.
                this.delegate.user_group = (dataCallback.getData() as ProductsList?)?.getUserGroup()
            }
            else -> {
                val th = value as Throwable
                if (this.isPrimary == false) {
                    // The Throwable is converted to a DataCallback first, so failures publish the
                    // same type as successes.
                    val callback = ApiErrorRepo.handleApiException(th, "PLPCategoryProducts", true)
                    this.query.getWidgetRecord()?.let { widgetRecord ->
                        callback.setExtraErrorData(widgetRecord.adapterPositionOfWidget)
                    }
                    this.delegate.categoryProductsLiveData.setValue(callback)
                } else {
                    val callback2 = ApiErrorRepo.handleApiException(th, "PLPCategoryProducts", true)
                    this.query.getWidgetRecord()?.let { widgetRecord2 ->
                        callback2.setExtraErrorData(widgetRecord2.adapterPositionOfWidget)
                    }
                    this.delegate.primaryCategoryProductsLiveData.setValue(callback2)
                }
            }
        }
    }
}
