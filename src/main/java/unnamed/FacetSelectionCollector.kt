/*
 * Gathers the selected facet values from a product list's facets. It keeps only facets whose code
 * is a key in the delegate's selectedFacets, and it runs only when the user has no applied
 * filters.
 */
package unnamed

import com.vallelia.ajio.plp.delegates.PlpDelegate
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.services.data.Product.ProductsList

class FacetSelectionCollector(private val delegate: PlpDelegate, private val list: ProductsList?) {
    fun collect(): ArrayList<FacetValue> {
        val facetValues: ArrayList<FacetValue> = ArrayList<FacetValue>()
        val plpDelegate: PlpDelegate = delegate
        val userAppliedFilterList = plpDelegate.userAppliedFilterList
        // A non-empty user-applied filter list returns an empty result at once. A null or empty
        // list lets collection go on.
        if (userAppliedFilterList != null && !userAppliedFilterList.isEmpty()) {
            return facetValues
        }
        val facets = list?.facets
        if (facets != null) {
            for (facetResult in facets) {
                // With selectedFacets null, facets are skipped and the result stays empty.
                val selectedFacets = plpDelegate.selectedFacets
                if (selectedFacets != null) {
                    for ((key, _) in selectedFacets) {
                        if (facetResult.code == key) {
                            val values = facetResult.values
                            if (values != null) {
                                for (facetValue in values) {
                                    if (facetValue.selected) {
                                        // This stamps the parent facet's code onto the same
                                        // FacetValue objects held in the list, so each returned
                                        // value carries its facet's code.
                                        facetValue.facetCode = facetResult.code
                                        facetValues.add(facetValue)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return facetValues
    }

}
