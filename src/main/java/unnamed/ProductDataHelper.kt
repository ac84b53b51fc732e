package unnamed

import com.vallelia.ajio.services.data.Product.Product

/**
 * Helpers for showing a product's data.
 */
object ProductDataHelper {

    /** [prefix] followed by [value] (nothing for a null value). */
    @JvmStatic
    fun concat(prefix: String, value: String?): String = prefix + (value ?: "")

    /** The product's images, in order (none when it has no image list). */
    @JvmStatic
    fun imageIterator(product: Product): Iterable<Any?> = product.images ?: emptyList()
}
