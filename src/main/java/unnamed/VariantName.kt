package unnamed

import com.vallelia.ajio.analytics.utils.SharedUtils
import com.vallelia.ajio.services.data.Product.Product

/** The variant part of the product's code (what follows its base id), as Segment reports it. */
fun variantName(product: Product): String = SharedUtils.trimProductId(product.code)[1]
