package unnamed

import com.vallelia.ajio.data.database.dbhelper.SearchRvDaoHelper

import kotlinx.coroutines.flow.catch

/** Updates the stored price of a product, handling any error of the update flow. */
internal class UpdatePriceLambda(private val productCode: String, private val price: String) {

	suspend operator fun invoke() {
		// catch handles only upstream update errors; an exception thrown inside the collector
		// still propagates.
		SearchRvDaoHelper.updatePrice(productCode, price).catch(ErrorLoggingCollector5()).collect(PriceUpdateCollector)
	}
}
