/*
 * Applies a recently-viewed products response to a product detail fragment. A valid success with
 * data may refresh the sale window and tags each product with a store flag taken from the view
 * model's store-type list. It then hands the list to the fragment; a valid failure clears it. The
 * fragment's broadcast is sent after every call, whatever the outcome.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.services.data.Product.PriceRevealMetaInfo
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductRvStoreType
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.SaleUtil

class RecentlyViewedCallback(private val fragment: NewProductDetailsFragment) : Function1<DataCallback<*>, Unit> {
    override operator fun invoke(dataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            if (dataCallback.status == DataCallback.SUCCESS) {
                // A success with null data leaves the fragment's products untouched.
                if (dataCallback.data != null) {
                    val recentlyViewedProducts: RecentlyViewedProducts = dataCallback.data as RecentlyViewedProducts
                    // The sale window is only updated when the sale PDP config is enabled for this
                    // fragment's luxe mode and meta info is present.
                    if (SaleUtil.isSalePDPConfigEnable(this.fragment.isLuxeEnabled)) {
                        val priceRevealMetaInfo: PriceRevealMetaInfo? = recentlyViewedProducts.getPriceRevealMetaInfo()
                        if (priceRevealMetaInfo != null) {
                            SaleUtil.setSaleTime(priceRevealMetaInfo.saleStartTime, priceRevealMetaInfo.saleEndTime)
                        }
                    }
                    val products: ArrayList<Product>? = recentlyViewedProducts.getProducts() as ArrayList<Product>?
                    val value: List<ProductRvStoreType>? = this.fragment.recentlyViewedViewModel.mutableRVStoreData.getValue()
                    // This is a nested scan of every store entry against every product, and every
                    // match sets the flag, so a later entry wins. For example, entries A with type
                    // 1 then A with type 2 leave a product of colour group A at false.
                    if (value != null && value.size > 0) {
                        val it: Iterator<ProductRvStoreType> = value.iterator()
                        while (true) {
                            if (!it.hasNext()) {
                                break
                            } else {
                                val next: ProductRvStoreType = it.next()
                                if (products != null) {
                                    val it2: Iterator<Product> = products.iterator()
                                    while (true) {
                                        if (!it2.hasNext()) {
                                            break
                                        } else {
                                            val next2: Product = it2.next()
                                            if (next.getProductCode() == next2.getFnlColorVariantData()?.getColorGroup()) {
                                                // Only store type 1 sets the flag true; any other
                                                // type sets it false.
                                                next2.setStoreType(next.getStoreType() == 1)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    this.fragment.setRecentlyViewedProducts(products)
                }
            } else if (dataCallback.status == DataCallback.FAILURE) {
                this.fragment.setRecentlyViewedProducts(null)
            }
        }
        this.fragment.sendRVBroadcast()
    }
}
