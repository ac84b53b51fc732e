package com.vallelia.ajio.services.data

import com.vallelia.ajio.services.data.Product.Product
import java.io.Serializable

/**
 * The answer of the image search (a photo uploaded from the search screen): the products found,
 * the product types recognised in the photo (one of them selected), the paging and the filter
 * facets and sorts of the result, as the product list carries them.
 */
class ImageSearchResponse : Serializable {
    var products: ArrayList<Product>? = null
    var product_types: ArrayList<ProductType>? = null
    var pagination: Pagination = Pagination()
    var im_id: String? = null
    var currentQuery: com.vallelia.ajio.services.query.FacetQuery? = null
    var sorts: ArrayList<Sort>? = null
    var facets: ArrayList<Facet>? = null
    var priceRevealMetaInfo: Any? = null

    /** A kind of product recognised in the photo; the selected one is the one searched. */
    class ProductType : Serializable {
        var name: String? = null
        var code: String? = null
        var selected: Boolean = false
    }
}
