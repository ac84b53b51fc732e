package com.vallelia.ajio.services.data.Product

import com.calvitro.mobile.model.SpellingSuggestion
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.OfferInfoCartData
import com.vallelia.ajio.services.data.Pagination
import com.vallelia.ajio.services.data.ProductType
import com.vallelia.ajio.services.data.Sort
import com.vallelia.ajio.services.query.FacetQuery
import java.io.Serializable

/**
 * One page of a product listing (category, search, curated or brand page) as the server answers
 * it: the products, the paging state, the filter facets and sorts, the query that produced it and,
 * for a search, the term searched and any spelling or term suggestions.
 */
class ProductsList : Serializable {

    var products: ArrayList<Product>? = null

    var pagination: Pagination? = null

    var facets: ArrayList<Facet>? = null

    var sorts: ArrayList<Sort>? = null

    /** The query of this page; its query value is the applied filter string. */
    var currentQuery: FacetQuery? = null

    /** The term the listing was searched for (after autocorrection). */
    var freeTextSearch: String? = null

    /** The term the user typed, when [autoCorrect] replaced it. */
    var originalSearchTerm: String? = null

    var autoCorrect: Boolean = false

    var categoryCode: String? = null

    var categoryName: String? = null

    /** How the server classified the searched term (brand, category...). */
    var classifierType: String? = null

    /** One of the page kinds of the companion ([CATEGORY_PAGE], [SEARCH_PAGE]...). */
    var pageType: String? = null

    /** The product toggle the listing was served with. */
    var productToggle: String? = null

    var spellCheckSuggestions: ArrayList<SpellCheckSuggestion>? = null

    var suggestedSearchTerms: ArrayList<SuggestedSearchTerms>? = null

    var offerInfoCartData: ArrayList<OfferInfoCartData>? = null

    /** Whether the server will place ads in the next page. */
    var showAdsOnNextPage: Boolean? = null

    /** For an image search: the product types seen in the photo (one selected) and its search id. */
    var product_types: ArrayList<ProductType>? = null

    var im_id: String? = null

    /** The home widget this page was asked for (its minimum product count...), when it was. */
    var widgetRecord: WidgetRecord? = null

    /** For an image search: the price reveal details of the result, as the search answers them. */
    var priceRevealMetaInfo: Any? = null

    /** The user cohort the listing was asked for and the user group the server answered with (its header). */
    var lastSavedCohort: String? = null

    var userGroup: String? = null

    /** The sale window the server sends with a wishlist page (epoch millis). */
    var saleStartTime: Long? = null

    var saleEndTime: Long? = null

    /** The deal-of-the-day window of the listing (epoch millis), when it runs one. */
    var dealStartTime: Long? = null

    var dealEndTime: Long? = null

    /** Whether the server applied a gender filter by itself, and which ([appliedGenderFilter]). */
    var autoAppliedFilter: Boolean = false

    var appliedGenderFilter: String? = null

    /** A search's spelling suggestions, in the form the old listing (ProductListController) reads. */
    var spellingSuggestions: List<SpellingSuggestion>? = null

    fun isAutoCorrect(): Boolean = autoCorrect

    companion object {
        const val CATEGORY_PAGE = "CATEGORY_PAGE"
        const val SEARCH_PAGE = "SEARCH_PAGE"
        const val CURATED_PAGE = "CURATED_PAGE"
        const val BRAND_PAGE = "BRAND_PAGE"
        const val WEB_CATEGORY_PAGE = "WEB_CATEGORY_PAGE"
    }
}
