/*
 * Handles a products-list result for the CMS landing page by driving the delegate with the
 * returned data. Callbacks that AppUtils.isValidDataCallback rejects are ignored; status 0
 * processes data, status 1 only logs, and any other status does nothing. On status 0, the sale
 * window is stored from the first page when the sale wishlist config is on. Then, if the product
 * list is non-empty and home CMS is enabled, closet data is populated, and closet prices are
 * requested from the database once the closet CMS data is complete.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.CommonCmsViewDelegate
import com.vallelia.ajio.home.landingpage.util.HomeCMSUtil
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.SaleUtil
import timber.log.Timber

class CmsProductsCallbackHandler(private val delegate: CommonCmsViewDelegate) : kotlin.Function1<DataCallback<ProductsList>?, kotlin.Unit> {
    override fun invoke(dataCall: DataCallback<ProductsList>?) {
        val recentCallback = AppUtils.getInstance().isValidDataCallback(dataCall)
        if (recentCallback) {
            when (dataCall!!.status) {
                0 -> {
                    val productsList = dataCall.data
                    if (SaleUtil.isSaleWishlistConfigEnable(delegate.getContext())){
                        val pagination = productsList?.pagination
                        if (productsList != null && pagination != null){
                            // Only page 0 sets the sale start and end times, so later pages never
                            // overwrite them.
                            if (pagination.getCurrentPage() == 0){
                                SaleUtil.setSaleTime(productsList.saleStartTime, productsList.saleEndTime)
                            }
                        }
                    }
                    if (productsList != null && productsList.products != null && productsList.products!!.size > 0) {
                        val firstProduct = productsList.products?.get(0)
                        // Stays 0 when the first product is null.
                        var wishListCreatedDate : Long = 0
                        if (firstProduct != null) {
                            wishListCreatedDate = firstProduct.getWishListCreatedDate()
                        }
                        if (HomeCMSUtil.isHomeCMSEnable(delegate.getHomePageActivity())){
                            val color = delegate.getColorGroupMap()
                            val pagination = productsList.pagination
                            // A missing pagination passes -1 as the total result count.
                            val totalResults = pagination?.getTotalResults() ?: -1
                            delegate.populateCmsClosetData(color, totalResults, wishListCreatedDate)
                        }
                        if (HomeCMSUtil.isHomeCMSEnable(delegate.getHomePageActivity())) {
                            val closetCmsData = delegate.getCollectionData().closetCmsData
                            // Null closet CMS data counts as incomplete, so no price lookup runs.
                            if (closetCmsData?.isClosetDataComplete() == true) {
                                delegate.getClosetPriceFromDb(productsList.products?.toMutableList())
                            }
                        }
                    }
                }
                1 -> Timber.e("getShowWishListObservable failed")
                else -> {}
            }
        }
    }
}
