package unnamed

import com.vallelia.ajio.services.data.Product.Product

/**
 * Whether a listed product is a sponsored one (an ad): it carries ad data with an ad id, the id
 * the events send as ad_id.
 */
object AdProductChecker {

    @JvmStatic
    fun isAdProduct(product: Product?): Boolean = !product?.adsData?.config?.c.isNullOrEmpty()
}
