/*
 * Holds the state of a product listing screen and drives its paging, filtering and analytics.
 * initBundleValues reads the launch extras, builds a ProductListQuery and starts the first fetch
 * through PLPRepo, which posts each result to one of several LiveData observables. updateModel
 * takes a fetched ProductsList, stores it, appends its products to model, updates paging, sort and
 * facet state, and pushes page-view and tracking events. loadMoreProducts bumps the shared query's
 * currentPage before each further fetch, so the query, its paging fields and the facets cached
 * from the first page are shared between fetching and updateModel. setFilterData and onFilterApply
 * exchange state with the FilterProductData singleton, and plpView, when set, receives the UI
 * callbacks.
 */
package com.vallelia.ajio.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PLPRepo
import com.vallelia.ajio.data.repo.RtbRepo
import com.vallelia.ajio.plp.PLPExtras
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Sort
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.services.query.ProductListQuery
import com.vallelia.ajio.services.query.QueryFilter
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.utility.DataGrinchUtil
import com.vallelia.ajio.utility.GTMUtil
import com.vallelia.ajio.utility.ObjectCache
import com.vallelia.ajio.view.home.category.Category
import com.vallelia.ajio.plp.PlpView
import com.vallelia.ajio.plp.filters.FilterProductData

import unnamed.EventLogger

class PLPViewModel(application: Application, val repo: BaseRepo) : AndroidViewModel(application) {


    /**
     * The query of the most recent fetch. setProductQuery replaces it, loadMoreProducts bumps its
     * currentPage before fetching, and updateModel overwrites its paging fields from the server's
     * pagination. It stays null until initBundleValues or a fetch sets it, and several methods do
     * nothing while it is null.
     */
    var productListQuery: ProductListQuery? = null
    /**
     * The last ProductsList given to updateModel. Facets, sorts, page type and pagination for
     * analytics and filters are all read from it.
     */
    var productsList: ProductsList? = null
    /**
     * The sort marked selected in the latest response. setProductQuery and loadMoreProducts copy
     * it onto queries, so later pages keep the same order.
     */
    var selectedSort: Sort? = null
    private val mPLPRepo: PLPRepo

    /**
     * Each fetch method hands one of these to PLPRepo, which posts its result there; the screen
     * reads them through the matching get...Observable accessor. The two filter observables
     * receive filtered loads, categoryProduct and products receive unfiltered category and search
     * loads, and searchProducts receives the first search.
     */
    private val categoryProductsFilterObservable = MutableLiveData<DataCallback<ProductsList>>()
    private val categoryProductObservable = MutableLiveData<DataCallback<ProductsList>>()
    private val productsWithFilterObservable = MutableLiveData<DataCallback<ProductsList>>()
    private val searchProductsObservable = MutableLiveData<DataCallback<ProductsList>>()
    private val productsObservable = MutableLiveData<DataCallback<ProductsList>>()
    /**
     * Store details for storeId, either posted straight from ObjectCache or fetched by
     * getStoreMetadata.
     */
    private val storeMetadataObservable = MutableLiveData<DataCallback<StoreMetaData>>()
    private var isLastPage: Boolean = false
    /**
     * The JvmName pair renames the generated accessors. The class also declares isFacetSelected()
     * and setFacetSelected(Boolean) by hand, and without the rename the JVM signatures would
     * clash. updateFacets sets this flag when any facet value is selected.
     */
    @get:JvmName("isFacetSelectedValue")
    @set:JvmName("isFacetSelectedAssign")
    var isFacetSelected: Boolean = false

    /**
     * Only onFilterApply sets this, from the filter screen's category choice; isFacetSelected()
     * ORs it with the property.
     */
    private var categoryFacetSelected: Boolean = false
    /**
     * The first query value the server reports, captured once per initBundleValues. updateModel
     * restores it as queryText when a search turns into a category listing, and setFilterData
     * hands it to the filter screen.
     */
    private var resetQuery: String? = null
    /**
     * A copy of the query's currentPage as it was when updateModel received the response;
     * isLastPage compares it with totalPages.
     */
    var currentPage: Int = 0
    /**
     * Every selected facet value of the first page, rebuilt by updateFacets. setProductQuery
     * attaches it to the query when it is non-empty.
     */
    private var selectedFacets: ArrayList<FacetValue>? = null
    var plpView: PlpView? = null
    var product: Product = Product()
    /**
     * All products shown so far. It is emptied when a first page (currentPage 0) arrives or a
     * filter is applied, and each later page is appended to it.
     */
    val model = ArrayList<Product>()
    /**
     * The label of the listing: the category name, the search item name or the search term. It is
     * also used as freeTextSearch when the server sends none.
     */
    private var searchText: String? = ""
    var currentQueryString: String? = ""
    var categoryId: String? = ""
    /**
     * True for search listings and false for category and link listings. It chooses between the
     * search and category fetch paths in loadMoreProducts and picks the click event name.
     */
    var isSearch = true
    /**
     * Set to true after a load-more event, so the "no more product" event is sent once per run of
     * load-mores rather than on every scroll at the end.
     */
    private var pushEndLoadMoreGA: Boolean = false
    var isSmartFacetSelected = false
    /**
     * The full facet list of the first page, hidden facets included. updateModel assigns this list
     * to later pages in place of whatever facets they arrived with.
     */
    private var facetsList: ArrayList<Facet> = ArrayList()


    /**
     * The page id used in analytics for curated and other listings. Depending on the entry path it
     * is the value of the last query field, the link url or the search item name.
     */
    var pageId: String? = ""
    /**
     * Renamed on the JVM for the same reason as isFacetSelected, since getPageType() and
     * setPageType() are declared by hand. This holds the page type chosen at entry, while
     * getPageType() returns the type the server sent.
     */
    @get:JvmName("pageTypeValue")
    @set:JvmName("pageTypeAssign")
    var pageType: String = ""
    /**
     * Impression events waiting for sendPLPDataGrinchEventsImpressions to push them as a batch.
     */
    var grinchEventMapList: ArrayList<HashMap<String, String>>? = null
    var storeId: String? = null
    var storeMetadata: StoreInfo? = null
    private var productToggle: String? = null
    /**
     * The facet query string of the current filter. When it is non-null, loadMoreProducts fetches
     * later pages through the filter endpoints with it.
     */
    var selectedFacetQuery: String? = null
    /**
     * The file name taken from the landing image url, without its path or query string.
     */
    var landingPageImageName: String = ""
    /**
     * The name of the smart facet picked by setSmFacetAndPrice, or empty when none was picked.
     */
    var selectedFacetName: String = ""
    var isFeedbackRequired: Boolean = true


    init {
        // The repo must be a PLPRepo; for any other BaseRepo the cast throws ClassCastException.
        mPLPRepo = repo as PLPRepo
    }

    private fun getStoreMetadata(storeId: String) {
        // The repo posts the store details, or a failure, to storeMetadataObservable.
        mPLPRepo.getStoreInfo(storeId, storeMetadataObservable)
    }

    fun getStoreMetadataObservable(): LiveData<DataCallback<StoreMetaData>> {
        return storeMetadataObservable
    }

    /**
     * The entry point: reads the extras that opened the list, resets the filter state and starts
     * the first fetch. Only the first matching key of the chain below is used, in the order main
     * category, search, category, link details, search result. A null bundle leaves all state as
     * it was.
     */
    fun initBundleValues(bundle: Bundle?) {

        if (null == bundle) {
            return
        }
        // Cleared so a new listing captures its own reset query and starts without the previous
        // filter.
        resetQuery = null
        selectedFacetQuery = null

        if (bundle.containsKey("STORE_ID") && bundle.getString("STORE_ID") != null) {
            this.storeId = bundle.getString("STORE_ID")
            // A cached entry is posted at once; otherwise the store info is requested. setValue
            // must run on the main thread, so on a cache hit this method must run there too.
            var metadata = ObjectCache.getInstance().getStoreMetaData(storeId)
            if (null == metadata) {
                getStoreMetadata(storeId!!)
            } else {
                storeMetadataObservable.setValue(DataCallback.onSuccess(metadata))
            }
        }

        if (bundle.containsKey("INTENT_EXTRA_IMAGE_URL")) {
            var landingPageImageName = bundle.getString("INTENT_EXTRA_IMAGE_URL")
            if (!TextUtils.isEmpty(landingPageImageName)) {
                // Keeps only the last path segment before any query string. For "a/b/pic.png?v=2"
                // the search for "/" starts back from the "?" at index 11 and finds index 3, so
                // the substring from 4 to 11 is "pic.png". Without a "?", everything after the
                // last "/" is kept, and a url with no "/" is kept whole.
                if (landingPageImageName!!.lastIndexOf("/") != -1) {
                    if (landingPageImageName.contains("?")) {
                        landingPageImageName = landingPageImageName.substring(landingPageImageName.lastIndexOf("/", landingPageImageName.indexOf("?", 0)) + 1, landingPageImageName.indexOf("?", 0))
                    } else {
                        landingPageImageName = landingPageImageName.substring(landingPageImageName.lastIndexOf("/") + 1)
                    }
                }
            }

            // An empty result leaves the earlier landingPageImageName in place.
            if (!TextUtils.isEmpty(landingPageImageName)) {
                this.landingPageImageName = landingPageImageName!!
            }
        }

        if (bundle.containsKey("INTENT_EXTRA_FILTER")) {
            // The key is removed from the bundle, so passing the same bundle again does not apply
            // the filter a second time.
            selectedFacetQuery = bundle.getString("INTENT_EXTRA_FILTER")
            bundle.remove("INTENT_EXTRA_FILTER")
        }

        if (bundle.containsKey("INTENT_EXTRA_CATEGORY_MAIN")) {
            productListQuery = ProductListQuery()
            // A missing category returns early, leaving a fresh, empty query behind; this branch
            // starts no fetch in either case.
            var category = bundle.getParcelable<Category>("INTENT_EXTRA_CATEGORY_MAIN")
                    ?: return
            categoryId = category.id
            productListQuery!!.categoryId = category.id
            searchText = category.name
            isSearch = false

        } else if (bundle.containsKey("INTENT_EXTRA_SEARCH")) {
            var searchString = bundle.getString("INTENT_EXTRA_SEARCH")
            isSearch = true

            // A non-empty term starts a search at once; an empty one only prepares an empty query
            // and fetches nothing.
            if (null != searchString && searchString.length > 0) {
                productListQuery = ProductListQuery()
                productListQuery!!.queryText = searchString
                currentQueryString = searchString

                productListQuery!!.setFromDidYouMean(
                        bundle.getBoolean("INTENT_EXTRA_FROM_DID_YOU_MEAN", false))
                searchText = bundle.getString("INTENT_SEARCH_ITEM_NAME")
                pageType = "SearchListingPage"
                pageId = searchText
                // This goes through getSearchProducts, so the result lands on
                // searchProductsObservable.
                getSearchProducts(productListQuery!!)

            } else {
                productListQuery = ProductListQuery()
                productListQuery!!.queryText = ""
                currentQueryString = ""

            }
            isSearch = true
        } else if (bundle.containsKey("INTENT_EXTRA_CATEGORY")) {
            productListQuery = ProductListQuery()
            categoryId = bundle.getString("INTENT_EXTRA_CATEGORY")
            productListQuery!!.categoryId = bundle.getString("INTENT_EXTRA_CATEGORY")
            if (bundle.containsKey("INTENT_EXTRA_QUERY")) {
                productListQuery!!.queryText = bundle.getString("INTENT_EXTRA_QUERY")
            }
            pageType = "CuratedListingPage"
            // pageId is the value of the last "&" field, and only when there are at least two
            // fields. For "q=shirts&id=summer" it is "summer"; for "id=summer" alone it is "". An
            // empty query leaves pageId unchanged.
            if (!TextUtils.isEmpty(bundle.getString("INTENT_EXTRA_QUERY"))) {
                val query = bundle.getString("INTENT_EXTRA_QUERY")!!
                val fields = query.split("&")
                pageId = if (fields.size > 1 && fields[fields.size - 1].split("=").size > 1) {
                    fields[fields.size - 1].split("=")[1]
                } else {
                    ""
                }
            }
            getCategories(productListQuery!!)
            isSearch = false
        } else if (bundle.containsKey("INTENT_MENU_EXTRA_LINK_DETAILS")) {
            // A missing value returns early; a value of another Parcelable type is ignored and
            // leaves the query untouched.
            val `object` = bundle.getParcelable<Parcelable>("INTENT_MENU_EXTRA_LINK_DETAILS")
                    ?: return
            if (`object` is LinkDetail) {
                val linkDetails = `object` as LinkDetail?
                productListQuery = ProductListQuery()
                categoryId = linkDetails!!.url
                productListQuery!!.categoryId = linkDetails.url
                isSearch = false

                // Both category and query come from the link; its url serves as both the category
                // id and the page id.
                if (null != linkDetails.query) {
                    productListQuery!!.queryText = linkDetails.query
                }
                pageType = "CategoryListingPage"
                pageId = categoryId
                getCategories(productListQuery!!)

            }
        } else if (bundle.containsKey("INTENT_EXTRA_SEARCH_RESULT")) {
            // Reuses the list the filter screen left in FilterProductData instead of fetching.
            // updateModel runs before clearData, because productsList is read from the holder.
            val data = FilterProductData.getInstance()
            val productsList = data.productsList
            val searchTerm = bundle.getString("INTENT_EXTRA_SEARCH_RESULT_TERM")
            productListQuery = ProductListQuery()
            productListQuery!!.queryText = searchTerm
            searchText = searchTerm
            currentQueryString = searchText
            // The query is already assigned when setProductQuery is called, so the sort and facets
            // are copied onto this same new query.
            setProductQuery(productListQuery!!)
            isSearch = true
            updateModel(productsList)
            data.clearData()

        }

    }

    /**
     * The page type the server reported for the last list, or "" before any list arrives. This is
     * separate from the pageType property set at entry.
     */
    fun getPageType(): String {
        return if (null != productsList && !TextUtils.isEmpty(productsList!!.pageType)) {
            productsList!!.pageType!!
        } else ""

    }

    /**
     * The toggle carried on the current query, or "" when there is none.
     */
    fun getProductToggle(): String {
        return if (null != productListQuery && null != productListQuery!!.productToggle) {
            productListQuery!!.productToggle
        } else ""

    }

    /**
     * Fills PageType from the server page type, and PageId too unless isFbEvent is set. Search and
     * brand pages use freeTextSearch, category pages use categoryId, and curated and any other
     * type use pageId. The experiment events pass isFbEvent as true and put their own PageId
     * afterwards.
     */
    private fun populatePageDetails(sendDataGrinchEvents: HashMap<String, String>, isFbEvent: Boolean = false) {

        if (getPageType() == ProductsList.SEARCH_PAGE) {
            if (!isFbEvent)
                sendDataGrinchEvents.put("PageId",
                        if (null != productsList) {
                            if (!TextUtils.isEmpty(productsList!!.freeTextSearch))
                                productsList!!.freeTextSearch!!
                            else ""
                        } else "")
            sendDataGrinchEvents.put("PageType", "SearchListingPage")
        } else if (getPageType() == ProductsList.CATEGORY_PAGE) {
            if (!isFbEvent)
                sendDataGrinchEvents.put("PageId", if (!TextUtils.isEmpty(categoryId)) categoryId!! else "")
            sendDataGrinchEvents.put("PageType", "CategoryListingPage")
        } else if (getPageType() == ProductsList.CURATED_PAGE) {
            if (!isFbEvent)
                sendDataGrinchEvents.put("PageId", if (!TextUtils.isEmpty(pageId)) pageId!! else "")
            sendDataGrinchEvents.put("PageType", "CuratedListingPage")
        } else if (getPageType() == ProductsList.BRAND_PAGE) {
            if (!isFbEvent)
                sendDataGrinchEvents.put("PageId", if (null != productsList) if (!TextUtils.isEmpty(productsList!!.freeTextSearch)) productsList!!.freeTextSearch!! else "" else "")
            sendDataGrinchEvents.put("PageType", "BrandListingPage")
        } else {
            if (!isFbEvent)
                sendDataGrinchEvents.put("PageId", if (!TextUtils.isEmpty(pageId)) pageId!! else "")
            sendDataGrinchEvents.put("PageType", "WebCategoryListingPage")
        }
    }

    /**
     * Pushes one PageView event for the current list; nothing is sent while productsList is null.
     * The page type mapping matches populatePageDetails, except that curated and other pages take
     * pageIdParam.
     */
    private fun sentSearchDataGrinchEvents(pageTypeParam: String?, pageIdParam: String, numberOfProducts: Int) {
        if (null != productsList) {
            val sendDataGrinchEvents = HashMap<String, String>()
            sendDataGrinchEvents.put("Event", "PageView")
            val pageType: String
            val pageId: String
            if (pageTypeParam != null && pageTypeParam == ProductsList.SEARCH_PAGE) {
                pageType = "SearchListingPage"
                pageId = if (null != productsList) productsList!!.freeTextSearch ?: "" else ""
            } else if (pageTypeParam != null && pageTypeParam == ProductsList.CATEGORY_PAGE) {
                pageType = "CategoryListingPage"
                pageId = if (null != categoryId) categoryId!! else ""
            } else if (pageTypeParam != null && pageTypeParam == ProductsList.CURATED_PAGE) {
                pageType = "CuratedListingPage"
                pageId = pageIdParam
            } else if (pageTypeParam != null && pageTypeParam == ProductsList.BRAND_PAGE) {
                pageType = "BrandListingPage"
                pageId = if (null != productsList) productsList!!.freeTextSearch ?: "" else ""
            } else {
                pageType = "WebCategoryListingPage"
                pageId = pageIdParam
            }
            sendDataGrinchEvents.put("PageType", pageType)
            sendDataGrinchEvents.put("PageId", pageId)
            // No.OfProducts is the server's total result count, not the size of this page. It is
            // "" when there is no pagination.
            val pagination = if (null != productsList) if (null != productsList!!.pagination) productsList!!.pagination!!.totalResults.toString() else "" else ""
            sendDataGrinchEvents.put("No.OfProducts", pagination)
            DataGrinchUtil.pushCustomEvent(sendDataGrinchEvents)
        }


    }

    fun setProductToggle(productToggle: String?) {
        this.productToggle = productToggle
    }

    /**
     * Every fetch method below follows the same steps. It stamps storeId on the query, makes the
     * query current through setProductQuery and reads the "plp_variant" preference. If the
     * preference is set it pushes the experiment events, and then it asks PLPRepo for the page
     * with the variant, or "", and lets the repo post to its own observable. This one fetches a
     * filtered category page.
     */
    fun getCategoryProductsFilter(query: QueryFilter, productListQuery: ProductListQuery) {

        if (storeId != null) productListQuery.storeId = storeId

        setProductQuery(productListQuery)
        // The preference is split on "=" and trailing empty parts are dropped, which gives the
        // bucket. For "algo=3" the parts are ["algo", "3"], so PageId becomes "Alogithm:3" and the
        // experiment bucket "Bucket 3". "algo=" leaves one part and pushes nothing.
        var productVariantAlgo: String? = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "plp_variant")
        if (!TextUtils.isEmpty(productVariantAlgo)) {
            val sendDataGrinchEvents = HashMap<String, String>()
            sendDataGrinchEvents.put("Event", "PLPExperiment")
            populatePageDetails(sendDataGrinchEvents, true)
            val productVariant = productVariantAlgo!!.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (productVariant.size > 1) {
                sendDataGrinchEvents.put("PageId", "Alogithm:" + productVariant[1])
                DataGrinchUtil.pushCustomEvent(sendDataGrinchEvents)
                GTMUtil.pushExperimentEvent("PLP Relevance", "Bucket " + productVariant[1], GTMUtil.getScreenName())
            }
        }

        // The repo still receives the raw variant when no event was sent, for example for a value
        // with no "=".
        mPLPRepo.getCategoryProductsFilter(query, productListQuery, categoryProductsFilterObservable, productVariantAlgo ?: "")
    }


    fun getCategoryProductsFilterObservable(): LiveData<DataCallback<ProductsList>> {
        return categoryProductsFilterObservable
    }


    /**
     * The filtered fetch for search listings; its results go to productsWithFilterObservable.
     */
    fun getProductWithFilter(query: QueryFilter, productListQuery: ProductListQuery) {

        if (storeId != null) productListQuery.storeId = storeId

        setProductQuery(productListQuery)
        var productVariantAlgo: String? = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "plp_variant")
        if (!TextUtils.isEmpty(productVariantAlgo)) {

            val sendDataGrinchEvents = HashMap<String, String>()
            sendDataGrinchEvents.put("Event", "PLPExperiment")
            populatePageDetails(sendDataGrinchEvents, true)
            val productVariant = productVariantAlgo!!.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (productVariant.size > 1) {
                sendDataGrinchEvents.put("PageId", "Alogithm:" + productVariant[1])
                DataGrinchUtil.pushCustomEvent(sendDataGrinchEvents)
                GTMUtil.pushExperimentEvent("PLP Relevance", "Bucket " + productVariant[1], GTMUtil.getScreenName())
            }
        }

        mPLPRepo.getProductWithFilter(query, productListQuery, productsWithFilterObservable, productVariantAlgo ?: "")
    }

    /**
     * The unfiltered fetch loadMoreProducts uses for further search pages; its results go to
     * productsObservable.
     */
    fun getProducts(productListQuery: ProductListQuery) {

        if (storeId != null) productListQuery.storeId = storeId

        setProductQuery(productListQuery)
        var productVariantAlgo: String? = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "plp_variant")
        if (!TextUtils.isEmpty(productVariantAlgo)) {

            val sendDataGrinchEvents = HashMap<String, String>()
            sendDataGrinchEvents.put("Event", "PLPExperiment")
            populatePageDetails(sendDataGrinchEvents, true)
            val productVariant = productVariantAlgo!!.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (productVariant.size > 1) {
                sendDataGrinchEvents.put("PageId", "Alogithm:" + productVariant[1])
                DataGrinchUtil.pushCustomEvent(sendDataGrinchEvents)
                GTMUtil.pushExperimentEvent("PLP Relevance", "Bucket " + productVariant[1], GTMUtil.getScreenName())
            }
        }
        mPLPRepo.getProducts(productListQuery, productsObservable, productVariantAlgo ?: "")
    }

    fun getProductsObservable(): LiveData<DataCallback<ProductsList>> {
        return productsObservable
    }

    fun getProductsWithFilterObservable(): LiveData<DataCallback<ProductsList>> {
        return productsWithFilterObservable
    }


    /**
     * The first fetch of a search listing; its results go to searchProductsObservable.
     */
    fun getSearchProducts(productListQuery: ProductListQuery) {

        if (storeId != null) productListQuery.storeId = storeId
        setProductQuery(productListQuery)
        var productVariantAlgo: String? = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "plp_variant")
        if (!TextUtils.isEmpty(productVariantAlgo)) {

            val sendDataGrinchEvents = HashMap<String, String>()
            sendDataGrinchEvents.put("Event", "PLPExperiment")
            populatePageDetails(sendDataGrinchEvents, true)
            val productVariant = productVariantAlgo!!.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (productVariant.size > 1) {
                sendDataGrinchEvents.put("PageId", "Alogithm:" + productVariant[1])
                DataGrinchUtil.pushCustomEvent(sendDataGrinchEvents)
                GTMUtil.pushExperimentEvent("PLP Relevance", "Bucket " + productVariant[1], GTMUtil.getScreenName())
            }
        }
        mPLPRepo.getSearchProducts(productListQuery, searchProductsObservable, productVariantAlgo ?: "")
    }

    fun getSearchProductsObservable(): LiveData<DataCallback<ProductsList>> {
        return searchProductsObservable
    }


    /**
     * The unfiltered category fetch, used both at entry and for further category pages; its
     * results go to categoryProductObservable.
     */
    fun getCategories(productListQuery: ProductListQuery) {

        if (storeId != null) productListQuery.storeId = storeId

        setProductQuery(productListQuery)

        var productVariant: String? = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "plp_variant")
        if (!TextUtils.isEmpty(productVariant)) {

            val sendDataGrinchEvents = HashMap<String, String>()
            sendDataGrinchEvents.put("Event", "PLPExperiment")
            populatePageDetails(sendDataGrinchEvents, true)
            val productVariantVal = productVariant!!.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (productVariantVal.size > 1) {
                sendDataGrinchEvents.put("PageId", "Alogithm:" + productVariantVal[1])
                DataGrinchUtil.pushCustomEvent(sendDataGrinchEvents)
                GTMUtil.pushExperimentEvent("PLP Relevance", "Bucket " + productVariantVal[1], GTMUtil.getScreenName())
            }
        }


        mPLPRepo.getCategoryProduct(productListQuery, categoryProductObservable, productVariant ?: "")
    }


    fun getCategoryProductObservable(): LiveData<DataCallback<ProductsList>> {
        return categoryProductObservable
    }

    /**
     * Rebuilds selectedFacets from the current list and sets isFacetSelected when any value is
     * selected or a manual price is set. With no list or no facets, selectedFacets is emptied but
     * isFacetSelected and facetsList keep their old values.
     */
    fun updateFacets() {
        if (selectedFacets == null) {
            selectedFacets = ArrayList()
        } else {
            selectedFacets!!.clear()
        }

        if (null != productsList && null != productsList!!.facets) {

            val facets = productsList!!.facets
            var isFacetSelected = false

            for (facet in facets!!) {

                // Hidden facets are skipped for selection but are still copied into facetsList
                // below.
                if (facet == null || facet.hideIfCurated) {
                    continue
                }
                if (null != facet.code && facet.code.equals("pricerange")) {
                    // The price facet counts as selected when the manual-price preference is true,
                    // even if none of its values is selected.
                    val isManualPriceSelected = AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "IS_MANUALPRICE_SELECTED")
                    var isValueSelected = false
                    if (!isManualPriceSelected && null != facet.values) {
                        for (facetValue in facet.values!!) {
                            if (facetValue.selected) {
                                isValueSelected = true
                                break
                            }
                        }
                    }
                    if (isManualPriceSelected || isValueSelected) isFacetSelected = true
                }

                if (null != facet.values) {
                    for (facetValue in facet.values!!) {
                        if (facetValue.selected) {
                            selectedFacets!!.add(facetValue)
                            isFacetSelected = true
                        }
                    }
                }
            }

            // Keeps the full facet list of this page, which updateModel hands to later pages.
            facetsList.clear()
            if (null != productsList!!.facets) {
                facetsList.addAll(productsList!!.facets!!)
            }
            this.isFacetSelected = isFacetSelected
        }
    }


    /**
     * Logs a search through EventLogger and AJIOApplication.trackEvents. This happens only when
     * there is a query, a paginated list and a non-empty search string, so a category listing
     * whose currentQueryString is empty or cleared sends nothing.
     */
    fun pushAnalyticsEvent() {
        if (null != productListQuery && null != productsList && null != productsList!!.pagination && !TextUtils.isEmpty(currentQueryString)) {
            val logger = EventLogger.getInstance(AJIOApplication.getContext())
            val params = Bundle()
            params.putString("fb_search_string", currentQueryString)
            logger.logEvent("fb_mobile_search", params)
            AJIOApplication.setTrackerScreenName("Product List Screen")
            AJIOApplication.trackEvents("Product Search", "Product Search", "Searched for Product: " + currentQueryString + ", Category: " + productListQuery!!.categoryId + ", No of Results: " + productsList!!.pagination!!.totalResults, 1L)
        }
    }


    /**
     * Applies a fetched list. Order matters: currentPage is read from the query before the
     * server's pagination overwrites it, so a query bumped to page 2 by loadMoreProducts appends
     * rather than clears. When there is no query, the method returns right after storing the list.
     */
    fun updateModel(products: ProductsList) {
        dismissProgressDialog()
        productsList = products
        if (null == productListQuery) {
            return
        }
        // A list without its own search text takes searchText, which analytics later uses as
        // PageId.
        if (TextUtils.isEmpty(productsList!!.freeTextSearch) && !TextUtils.isEmpty(searchText)) {
            productsList!!.freeTextSearch = searchText
        }
        if (null != productsList!!.offerInfoCartData && productsList!!.offerInfoCartData!!.isNotEmpty()
                && null != plpView) {
            // Only the first offer entry is passed to the view.
            plpView!!.updateOfferInfoData(productsList!!.offerInfoCartData!![0])
        }
        currentPage = productListQuery!!.currentPage
        // A first page empties model. For searches with pagination it also sends the "Searched"
        // event with the keyword and the result count.
        if (currentPage == 0) {
            model.clear()
            if (productsList!!.pagination != null && isSearch) {
                val moEngageInfo = HashMap<String, Any>()
                moEngageInfo.put("Keyword", productListQuery!!.queryText ?: "")
                moEngageInfo.put("NOR", productsList!!.pagination!!.totalResults)
                AJIOApplication.trackAppsFlyerEvent("Searched", moEngageInfo)
            }
        }

        if (null != productsList!!.products) {
            for (item in productsList!!.products!!) {
                item.populate()
            }
            // Captured only once per listing, so later filtered responses do not replace the reset
            // query.
            if (resetQuery == null) {
                resetQuery = productsList!!.currentQuery?.query?.value
            }

            if (null != productsList!!.pagination) {
                productListQuery!!.totalResults = productsList!!.pagination!!.totalResults
                productListQuery!!.totalPages = productsList!!.pagination!!.totalPages
                productListQuery!!.pageSize = productsList!!.pagination!!.pageSize
                if (null != productsList!!.pagination) {
                    productListQuery!!.currentPage = productsList!!.pagination!!.currentPage
                }
            }

            if (productsList!!.sorts != null) {
                // The first sort flagged selected wins; a response with none keeps the previous
                // selectedSort.
                val selectedSortVal = productsList!!.sorts!!.firstOrNull { it.selected }
                if (selectedSortVal != null) {
                    selectedSort = selectedSortVal
                }
            }

            // At this point the server's currentPage decides. Page 0 rebuilds the selected facets
            // and the smart facet, and later pages get the facet list saved from page 0.
            if (productListQuery!!.currentPage == 0) {
                updateFacets()
                setSmFacetAndPrice(productsList!!)
            } else {
                productsList!!.facets = facetsList
            }

            // When products is null, model is left unchanged but the page view is still sent
            // below.
            sentSearchDataGrinchEvents(getPageType(), if (pageId != null) pageId!! else "", productsList!!.products!!.size)

            model.addAll(productsList!!.products!!)


        } else {
            sentSearchDataGrinchEvents(getPageType(), pageId ?: "", 0)
        }

        if (null != plpView) {
            plpView!!.setProductList(productsList!!)
        }

        // A list that arrives with a category code while the query has none turns the search into
        // a category listing. The code becomes the category id, queryText falls back to
        // resetQuery, and later pages go through getCategories.
        if (null != productsList!!.categoryCode) {
            if (productsList!!.categoryCode!!.isNotEmpty()) {
                if (null == productListQuery!!.categoryId) {
                    productListQuery!!.categoryId = productsList!!.categoryCode
                    productListQuery!!.queryText = resetQuery
                    currentQueryString = null
                    isSearch = false
                }
            }
        }
        // A toggle already on the query is kept; otherwise the server's toggle is adopted.
        if (null != productListQuery) {
            productListQuery!!.productToggle =
                    if (!TextUtils.isEmpty(getProductToggle())) getProductToggle() else productsList!!.productToggle
        }
        // The core category is derived only while the CORE_CATEGORY_ID preference is empty; once
        // checkCategory stores one, later lists skip this step.
        var categoryId = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_ID")
        if (TextUtils.isEmpty(categoryId)) {
            if (productsList!!.categoryCode != null) {
                checkCategory(productsList!!.categoryCode!!)
            } else if (productsList!!.currentQuery != null && !TextUtils.isEmpty(productsList!!.currentQuery!!.query!!.value)) {
                checkCategory(productsList!!.currentQuery!!.query!!.value)
            }
        }

        if (null != productsList!!.categoryCode) {
            sendCategoryDataToCleverTap(productsList!!.categoryCode!!)
        }

        pushAnalyticsEvent()
        sendViewListingAppsFlyerEvent()
    }

    /**
     * Sends "Lineofbusiness" with "Men", "Women" or "Kids" when the text names one of the listed
     * categories. The id may appear as "category:<id>" anywhere in the text or as the bare id. For
     * "a:category:8305" the name is "Kids"; any other value sends nothing.
     */
    fun sendCategoryDataToCleverTap(query: String) {
        if (query.contains("category:8302") || query.contains("category:8303") || query == "8302" || query == "8303" || query.contains(
                "category:8304") || query.contains("category:8305") || query.contains(
                "category:8306") || query.contains("category:8307") ||
                query == "8304" || query == "8305" || query == "8306" || query == "8307") {

            var categoryName = ""
            if (query.contains("category:8302") || query == "8302") {
                categoryName = "Men"
            } else if (query.contains("category:8303") || query == "8303") {
                categoryName = "Women"
            } else if (query.contains("category:8304") || query == "8304"
                    || query.contains("category:8305") || query == "8305"
                    || query.contains("category:8306") || query == "8306"
                    || query.contains("category:8307") || query == "8307") {
                categoryName = "Kids"
            }
            val sendCategoryName = HashMap<String, Any>()
            sendCategoryName["CategoryName"] = categoryName
            AJIOApplication.getCleverTapInstance()?.pushEvent("Lineofbusiness", sendCategoryName)
        }
    }

    /**
     * Reports the first products of the current list to AppsFlyer. Up to three codes are sent, so
     * a page of five sends the first three, together with the currency and the stored core
     * category name when there is one. An empty or missing list sends nothing.
     */
    fun sendViewListingAppsFlyerEvent() {
        val moEngageInfo = HashMap<String, Any>()
        if (null != productsList && null != productsList!!.products && productsList!!.products!!.size > 0) {

            val numberOfProductsToSend: Int = if (productsList!!.products!!.size > 3) {
                3
            } else {
                productsList!!.products!!.size
            }

            val productCodes = arrayOfNulls<String>(numberOfProductsToSend)
            for (i in 0 until numberOfProductsToSend) {
                productCodes[i] = productsList!!.products!![i].code
            }
            moEngageInfo["product"] = productCodes
            moEngageInfo["af_currency"] = "INR"
            val categoryId = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_NAME")
            if (categoryId != null && !TextUtils.isEmpty(categoryId)) {
                moEngageInfo["af_param_1"] = categoryId
            }
            AJIOApplication.trackAppsFlyerEvent("af_content_list", moEngageInfo)
        }

    }

    /**
     * Sends a click event for a product, named by whether the list is a search. PageType and
     * PageId come from populatePageDetails, Discount is reduced to its percentage by
     * DataGrinchUtil, and a missing price becomes "".
     */
    fun sendPLPDataGrinchEvents(productCode: String, position: Int, clickedProduct: Product) {

        val sendDataGrinchEvents = HashMap<String, String>()
        val eventName: String
        if (isSearch) {
            eventName = "SearchProductClick"
        } else {
            eventName = "ProductClicked"
        }
        sendDataGrinchEvents.put("Event", eventName)
        populatePageDetails(sendDataGrinchEvents)
        sendDataGrinchEvents.put("ProductPosition", position.toString())
        sendDataGrinchEvents.put("ProductId", productCode.toString())
        val priceWizard: String
        priceWizard = if (null == clickedProduct.price || TextUtils.isEmpty(clickedProduct.price!!.value)) {
            ""
        } else {
            clickedProduct.price!!.value!!
        }
        sendDataGrinchEvents.put("Price", priceWizard)
        sendDataGrinchEvents.put("Discount",
                DataGrinchUtil.getOnlyPercentageValue(if (clickedProduct.discountPercent != null) clickedProduct.discountPercent!! else ""))
        DataGrinchUtil.pushCustomEvent(sendDataGrinchEvents)
    }

    /**
     * Builds a click-style event for each impression and queues it. The queue is pushed and
     * emptied whenever countLimitForEvent is a multiple of 20. Because the new event is queued
     * before the check, the flush at count 40 includes it, and a count of 0 also flushes.
     */
    fun sendPLPDataGrinchEventsImpressions(productCode: String, position: Int, clickedProduct: Product, countLimitForEvent: Int) {
        if (grinchEventMapList == null) {
            grinchEventMapList = ArrayList()
        }
        val sendDataGrinchEvents = HashMap<String, String>()
        sendDataGrinchEvents.put("Event", "ProductClicked")
        populatePageDetails(sendDataGrinchEvents)
        sendDataGrinchEvents.put("ProductPosition", position.toString())
        sendDataGrinchEvents.put("ProductId", productCode)
        var priceWizard: String
        priceWizard = if (null == clickedProduct.price || TextUtils.isEmpty(clickedProduct.price!!.value)) {
            ""
        } else {
            clickedProduct.price!!.value!!
        }
        sendDataGrinchEvents.put("Price", priceWizard)
        sendDataGrinchEvents.put("Discount",
                DataGrinchUtil.getOnlyPercentageValue(if (clickedProduct.discountPercent != null) clickedProduct.discountPercent!! else ""))
        // This variant comes from Firebase Remote Config, not from the shared preference that the
        // fetch methods read.
        var variant = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("plp_variant")
        sendDataGrinchEvents.put("plp_variant", variant)
        if (grinchEventMapList != null) {
            grinchEventMapList!!.add(sendDataGrinchEvents)
        }
        // Impressions are pushed in batches of 20
        if (countLimitForEvent % 20 == 0) {
            if (grinchEventMapList != null) {
                for (eventMapItem in grinchEventMapList!!) {
                    DataGrinchUtil.pushCustomEvent(eventMapItem)
                }
            }
            if (grinchEventMapList != null) {
                grinchEventMapList!!.clear()
            }
        }
    }

    /**
     * Does nothing without a plpView; otherwise it logs the tap and passes this ViewModel to the
     * sort view.
     */
    fun onSortBtnClick() {
        if (null != plpView) {
            GTMUtil.pushButtonTapEvent("plp_sort_clicked", "PLP", GTMUtil.getScreenName())
            plpView!!.showSortView(this)
        }
    }

    /**
     * The filter view opens only if setFilterData could fill FilterProductData.
     */
    fun onFilterBtnClick(filterType: Int) {
        if (null != plpView && setFilterData()) {
            plpView!!.showFilterView(filterType)
        }
    }

    /**
     * Copies the current listing state into the FilterProductData singleton for the filter screen.
     * It returns false, copying nothing, when the list, its facets or the query is missing.
     * Otherwise selectedFacetQuery is first refreshed from the server's current query, so the
     * filter screen starts from that query.
     */
    fun setFilterData(): Boolean {
        if (null == productsList || null == productsList!!.facets || null == productListQuery) {
            return false
        }

        if (productsList!!.currentQuery != null && productsList!!.currentQuery!!.query != null) {
            selectedFacetQuery = productsList!!.currentQuery!!.query!!.value
        }

        val data = FilterProductData.getInstance()
        data.setSearch(isSearch)
        data.productsList = productsList
        data.currentQueryString = currentQueryString
        data.categoryId = productListQuery!!.categoryId
        data.pageSize = productListQuery!!.pageSize
        data.currentPage = productListQuery!!.currentPage
        data.facetQuery = selectedFacetQuery
        data.resetQuery = resetQuery
        data.sort = selectedSort
        data.setFacetSelected(categoryFacetSelected)
        data.selectedFacetName = selectedFacetName
        data.count = productsList!!.pagination?.totalResults ?: 0
        return true
    }

    /**
     * Takes the list produced by the filter screen; a null list is ignored. Otherwise model is
     * emptied whatever page the query holds, the category choice and the query are stored, and
     * updateModel applies the list.
     */
    fun onFilterApply(productsList: ProductsList?, query: String, isCategorySelected: Boolean) {
        if (productsList == null) {
            return
        }
        model.clear()
        this.categoryFacetSelected = isCategorySelected
        this.selectedFacetQuery = query
        updateModel(productsList)
    }

    /**
     * Makes query the current query. The selected sort and facets are written onto the query held
     * before the swap. When the caller passes that same query, as initBundleValues and
     * loadMoreProducts do, they land on the new one.
     */
    fun setProductQuery(query: ProductListQuery) {
        if (selectedSort != null) {
            productListQuery!!.selectedSort = selectedSort
        }
        if (selectedFacets != null && selectedFacets!!.size > 0) {
            productListQuery!!.selectedFacetValues = selectedFacets
        }
        productListQuery = query
    }

    /**
     * Fetches the next page while currentPage < totalPages - 1. With totalPages 3, pages 1 and 2
     * are fetched after page 0; at page 2 nothing is fetched, and after any load-more one "no more
     * product" event is sent. An active facet query routes the fetch through the filter endpoints;
     * otherwise isSearch chooses getProducts or getCategories.
     */
    fun loadMoreProducts() {
        if (null != this.productListQuery) {
            if (productListQuery!!.currentPage < productListQuery!!.totalPages - 1) {
                pushEndLoadMoreGA = true
                GTMUtil.pushScrollLoadMoreEvent("load more", "load more-" + (productListQuery!!.currentPage + 1), GTMUtil.getScreenName())
            } else if (pushEndLoadMoreGA) {
                GTMUtil.pushScrollLoadMoreEvent("load more", "no more product", GTMUtil.getScreenName())
                pushEndLoadMoreGA = false
            }
            if (null != selectedFacetQuery) {
                if (this.productListQuery!!.currentPage < productListQuery!!.totalPages - 1) {
                    // The filter request for the next page, built from the current query plus
                    // selectedFacetQuery and the sort.
                    val productListQuery2 = QueryFilter()
                    productListQuery2.setIsSelected(true)
                    productListQuery2.query = productListQuery!!.queryText
                    productListQuery2.facetSelectionQuery = selectedFacetQuery
                    productListQuery2.categoryId = productListQuery!!.categoryId
                    productListQuery2.pageSize = productListQuery!!.pageSize
                    if (null != selectedSort) {
                        productListQuery!!.selectedSort = selectedSort
                    }

                    productListQuery2.setSortCode(productListQuery!!.selectedSort)
                    // The page number is bumped on the shared query before the fetch, so
                    // updateModel sees the new page and appends instead of clearing.
                    this.productListQuery!!.currentPage = this.productListQuery!!.currentPage + 1
                    productListQuery2.currentPage = productListQuery!!.currentPage

                    if (isSearch) {
                        getProductWithFilter(productListQuery2, this.productListQuery!!)
                    } else {
                        // Category filter requests send an empty query text, since the category id
                        // carries the listing.
                        productListQuery2.query = ""
                        getCategoryProductsFilter(productListQuery2, this.productListQuery!!)
                    }
                    if (null != plpView) {
                        plpView!!.showFetchMoreProductView()
                    }
                }
            } else {
                if (this.productListQuery!!.currentPage < productListQuery!!.totalPages - 1) {
                    this.productListQuery!!.currentPage = this.productListQuery!!.currentPage + 1

                    if (isSearch) {
                        getProducts(this.productListQuery!!)
                    } else {
                        getCategories(this.productListQuery!!)
                    }
                    if (null != plpView) {
                        plpView!!.showFetchMoreProductView()
                    }
                }
            }
        }
    }


    fun dismissProgressDialog() {
        if (null != plpView) {
            plpView!!.dismissProgressDialog()
        }
    }

    /**
     * Hides the progress dialog before showing the message; with no plpView nothing happens.
     */
    fun showNotification(message: Int) {
        if (null != plpView) {
            dismissProgressDialog()
            plpView!!.showNotificationMessage(message)
        }
    }

    fun showProgress() {
        if (null != plpView) {
            plpView!!.showProgressDialog()
        }
    }


    /**
     * Shows the full progress dialog only for the first page; load-more uses
     * showFetchMoreProductView instead.
     */
    fun showProgressDialog() {
        if (null != productListQuery && null != productListQuery) {
            if (productListQuery!!.currentPage != 0) {
                return
            }
        }
        if (null != plpView) {
            plpView!!.showProgressDialog()
        }
    }

    fun getSortList(): List<Sort>? {
        return if (null != productsList) {
            productsList!!.sorts
        } else null
    }

    /**
     * When the query names one of the two listed categories, stores Men or Women as the core
     * category name and path in shared preferences. It then pushes the category selection and a
     * "Category_auto set" event; any other query changes nothing.
     */
    fun checkCategory(query: String) {
        if (query.contains("category:8302") || query.contains("category:8303") || query == "8302" || query == "8303") {
            val categoryName: String
            val categoryId: String
            if (query.contains("category:8302") || query == "8302") {
                categoryName = "Men"
                categoryId = "/shop/men"
            } else {
                categoryName = "Women"
                categoryId = "/shop/women"
            }
            AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_NAME", categoryName)
            AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "CORE_CATEGORY_ID", categoryId)
            AnalyticsManager.getInstance().ct.pushCategorySelectionData(null)
            val categoryTapData = HashMap<String, String>()
            categoryTapData["Name"] = categoryName + "_core"
            AJIOApplication.getCleverTapInstance()?.pushEvent("Category_auto set", categoryTapData as Map<String, Any>)
        }

    }

    /**
     * Sends "Add_to_Closet" to AppsFlyer. A price that does not parse is logged and left out. MRP
     * comes from the first variant's was-price when it has one, otherwise from the product's own,
     * and is dropped silently if it is not a number.
     */
    fun sendAppsFlyerEvent(product: Product) {
        val eventValues = HashMap<String, Any>()
        eventValues["af_content_id"] = if (product.code != null) product.code!! else ""
        if (null != product.price)
            try {
                eventValues["af_price"] = product.price!!.value!!.toDouble()
            } catch (e: NumberFormatException) {
                AppUtils.logExceptionInFabric(e)
            }

        if (null != product.variantOptions && product.variantOptions!!.size > 0 && product.variantOptions!![0].wasPriceData != null) {
            product.variantOptions!![0].wasPriceData!!.value?.toDoubleOrNull()?.let { eventValues["MRP"] = it }
        } else if (product.wasPriceData != null) {
            product.wasPriceData!!.value?.toDoubleOrNull()?.let { eventValues["MRP"] = it }
        }
        if (null != product.fnlProductData && product.fnlProductData!!.planningCategory != null)
            eventValues["Category"] = product.fnlProductData!!.planningCategory!!

        if (null != product.fnlColorVariantData && null != product.fnlColorVariantData!!.brickName)
            eventValues["af_content_type"] = product.fnlColorVariantData!!.brickName!!
        AJIOApplication.trackAppsFlyerEvent("Add_to_Closet", eventValues)

    }

    fun setPageType(pageType: String) {
        this.pageType = pageType
    }


    fun setFacetSelected(facetSelected: Boolean) {
        this.isFacetSelected = facetSelected
    }

    /**
     * True when the filter screen chose a category or when updateFacets found a selected value.
     */
    fun isFacetSelected(): Boolean {
        return categoryFacetSelected || isFacetSelected
    }

    fun setLastPage(lastPage: Boolean) {
        isLastPage = lastPage
    }

    /**
     * Computed from currentPage and totalPages rather than from the value passed to setLastPage.
     * With totalPages 3 it is true from page 2 on; with totalPages 0 it is true at once.
     */
    fun isLastPage(): Boolean {
        return if (null != productListQuery) {
            currentPage >= productListQuery!!.totalPages - 1
        } else false
    }

    fun isCategoryPLP(): Boolean {
        return getPageType() == ProductsList.CATEGORY_PAGE
    }

    /**
     * True when the nested category facet, code "l1l3nestedcategory", has a selected value. Only
     * the first facet with that code is checked.
     */
    fun isCategorySelected(): Boolean {
        var isSetCategory = false
        if (null == productsList) {
            return isSetCategory
        }

        var categoryFacetValues: ArrayList<FacetValue>? = null
        if (null != productsList!!.facets) {
            for (facet in productsList!!.facets!!) {
                if (null != facet && "l1l3nestedcategory" == facet.code) {
                    categoryFacetValues = facet.values
                    break
                }
            }
        }
        if (null != categoryFacetValues) {
            for (facetValue in categoryFacetValues) {
                if (facetValue.selected) {
                    isSetCategory = true
                    break
                }
            }
        }
        return isSetCategory
    }

    /**
     * Picks the smart facet of the first page and normalizes the price range. The
     * "android_smFilterEnable" preference chooses the rule. 0 picks nothing, and 1 picks the first
     * facet that is the nested category on a non-category page or is not a common filter. 2 works
     * like 1, except that on curated, search and web category pages with at least "smProd" results
     * and no category chosen, only the nested category qualifies. Any other value ends the search
     * without picking, and scanning stops once both the price facet and a smart facet have been
     * seen.
     */
    fun setSmFacetAndPrice(productsList: ProductsList) {

        isSmartFacetSelected = false
        selectedFacetName = ""

        val smFilterEnableConfig = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(),
                "android_smFilterEnable")

        var smProdCount = 0L
        // The result count matters only under rule 2; otherwise it stays 0.
        if (smFilterEnableConfig != null && smFilterEnableConfig == 2 && productsList.pagination != null) {
            smProdCount = productsList.pagination!!.totalResults.toLong()
        }
        val isCategorySelected = isCategorySelected()

        val maxSmartFacetCount = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "smProd")

        var isSmartFacetSetFound = false
        var Set1ForTwoSetSmartFacet: Facet? = null

        var hasPrice = false
        var minPrice = 0
        var maxPrice = 0

        if (null != productsList.facets) {
            facetSearch@ for (facetInd in 0 until productsList.facets!!.size) {
                val facet = productsList.facets!![facetInd]
                if (null != facet && !TextUtils.isEmpty(facet.code)) {

                    // Codes are compared after trimming and lowercasing, so " PriceRange" still
                    // matches "pricerange".
                    val code = facet.code!!.trim { it <= ' ' }.toLowerCase()

                    when (code) {
                        "pricerange" -> {
                            hasPrice = true
                            // A bound that is missing or not an integer stays 0 and is written
                            // back below as "0".
                            if (!TextUtils.isEmpty(facet.minPrice)) {
                                try {
                                    minPrice = Integer.parseInt(facet.minPrice!!.trim { it <= ' ' })
                                } catch (e: NumberFormatException) {
                                    AppUtils.logExceptionInFabric(e)
                                }

                            }
                            if (!TextUtils.isEmpty(facet.maxPrice)) {
                                try {
                                    maxPrice = Integer.parseInt(facet.maxPrice!!.trim { it <= ' ' })
                                } catch (e: NumberFormatException) {
                                    AppUtils.logExceptionInFabric(e)
                                }

                            }
                        }
                    }
                    // checking for Smart Facet flag for the facet.

                    // Set 1. Different Smart Facet set for Curated, Search & Web category Page
                    if (null != smFilterEnableConfig && smFilterEnableConfig == 0) {
                        //do nothing
                    } else if (!isSmartFacetSetFound) {

                        if (TextUtils.isEmpty(productsList.pageType)) {
                            //do nothing
                        } else if (smFilterEnableConfig != null && smFilterEnableConfig == 1) {
                            var isMatched = true
                            if (ProductsList.CATEGORY_PAGE != productsList.pageType && code == "l1l3nestedcategory") {
                                selectedFacetName = facet.name!!

                            } else if (!facet.commonFilter) {
                                selectedFacetName = facet.name!!
                            } else {
                                isMatched = false
                            }

                            if (isMatched) {
                                Set1ForTwoSetSmartFacet = facet
                                isSmartFacetSetFound = true
                            }
                        } else if (smFilterEnableConfig != null && smFilterEnableConfig == 2) {
                            var isMatched = true
                            when (productsList.pageType) {
                                // Under rule 2 on these pages the "smProd" preference must be set,
                                // since the !! throws when it is null.
                                ProductsList.CURATED_PAGE, ProductsList.SEARCH_PAGE, ProductsList.WEB_CATEGORY_PAGE -> if (smProdCount >= maxSmartFacetCount!! && !isCategorySelected) {
                                    if (code == "l1l3nestedcategory") {
                                        selectedFacetName = facet.name!!
                                    } else {
                                        isMatched = false
                                    }
                                } else if (ProductsList.CATEGORY_PAGE != productsList.pageType && code == "l1l3nestedcategory") {
                                    selectedFacetName = facet.name!!
                                } else if (!facet.commonFilter) {
                                    selectedFacetName = facet.name!!
                                } else {
                                    isMatched = false
                                }

                                else -> {
                                    if (ProductsList.CATEGORY_PAGE == productsList.pageType || code != "l1l3nestedcategory") {
                                        if (!facet.commonFilter) {
                                            selectedFacetName = facet.name!!
                                        } else {
                                            isMatched = false
                                        }
                                    } else {
                                        selectedFacetName = facet.name!!
                                    }
                                }
                            }

                            if (isMatched) {
                                Set1ForTwoSetSmartFacet = facet
                                isSmartFacetSetFound = true
                            }
                        } else {
                            isSmartFacetSetFound = true
                        }
                    }

                    // The name and Set1ForTwoSetSmartFacet are set together, so the chosen facet's
                    // values decide isSmartFacetSelected. On later facets this only repeats the
                    // same check.
                    if (!TextUtils.isEmpty(selectedFacetName)) {
                        setFacetSelected(Set1ForTwoSetSmartFacet!!.values)

                    }
                    // Stop once both the price facet and a smart facet have been found.
                    if (hasPrice && isSmartFacetSetFound) {
                        break@facetSearch
                    }
                }
            }

            // Writes the parsed bounds back onto each price facet as plain integers, so " 499 "
            // becomes "499".
            if (null != productsList.facets) {
                for (facetInd in 0 until productsList.facets!!.size) {
                    val facet = productsList.facets!![facetInd]
                    if (null == facet || TextUtils.isEmpty(facet.code)) {
                        continue
                    }
                    if (facet.code!!.trim { it <= ' ' } == "pricerange") {
                        facet.minPrice = minPrice.toString()
                        facet.maxPrice = maxPrice.toString()
                    }
                }
            }
        }
    }

    /**
     * Sets isSmartFacetSelected when any value is selected. It never clears the flag;
     * setSmFacetAndPrice resets it at its start.
     */
    fun setFacetSelected(values: ArrayList<FacetValue>?) {
        if (values != null) {
            for (facetValue in values) {
                if (facetValue.selected) {
                    isSmartFacetSelected = true
                    break
                }
            }
        }
    }

    /**
     * The values of the first facet with code "verticalsizegroupformat", or null when the list or
     * that facet is missing.
     */
    fun getSizeFacetValues(): ArrayList<FacetValue>? {
        if (null != productsList && null != productsList!!.facets) {
            productsList!!.facets!!.forEach {
                if (it.code == "verticalsizegroupformat") {
                    return it.values
                }
            }
        }
        return null
    }

    /**
     * The same lookup as getSizeFacetValues, but returning the facet itself.
     */
    fun getSizeFacet(): Facet? {
        if (null != productsList && null != productsList!!.facets) {
            productsList!!.facets!!.forEach {
                if (it.code == "verticalsizegroupformat") {
                    return it
                }
            }
        }
        return null
    }


    /**
     * The list screen's extras in the keys [initBundleValues] reads: store, search term, category,
     * query, navigation link and search result.
     */
    fun initBundleValues(extras: PLPExtras?) {
        extras ?: return
        val bundle = Bundle()
        extras.storeId?.let { bundle.putString("STORE_ID", it) }
        extras.search?.let { bundle.putString("INTENT_EXTRA_SEARCH", it) }
        extras.searchItemName?.let { bundle.putString("INTENT_SEARCH_ITEM_NAME", it) }
        extras.categoryId?.let { bundle.putString("INTENT_EXTRA_CATEGORY", it) }
        extras.query?.let { bundle.putString("INTENT_EXTRA_QUERY", it) }
        extras.linkDetail?.let { bundle.putParcelable("INTENT_MENU_EXTRA_LINK_DETAILS", it) }
        extras.searchResult?.let { bundle.putString("INTENT_EXTRA_SEARCH_RESULT", it) }
        extras.searchResultTerm?.let { bundle.putString("INTENT_EXTRA_SEARCH_RESULT_TERM", it) }
        // Goes through the Bundle overload, so that overload's key order applies: when both a
        // search and a category are given, the search branch wins.
        initBundleValues(bundle)
    }

    /** Whether the list shows search results (rather than a category, link or store page). */
    fun getFromSearchPage(): Boolean = isSearch

    /** The text the list was searched for. */
    fun getSearchText(): String? = searchText

    /** The facet of the current page whose name is [name], or null. */
    fun getFacetByName(name: String?): Facet? = productsList?.facets?.firstOrNull { it.name == name }

    /** The selected values of [facet], or null when it has none. */
    fun getSelectedFacetValues(facet: Facet?): ArrayList<FacetValue>? =
        facet?.values?.filterTo(ArrayList()) { it.selected }?.takeIf { it.isNotEmpty() }

    /** The deal-of-the-day window of the current page, when it runs one. */
    fun getDodStartTime(): Long? = productsList?.dealStartTime

    /**
     * Null when there is no list or the list has no deal end time.
     */
    fun getDodEndTime(): Long? = productsList?.dealEndTime

    /** Fires the real-time-bidding ping of the list page (the answer is not read). */
    fun sendRTBRequest(url: String) {
        // The request is subscribed with empty handlers, so neither its result nor its error
        // reaches the screen.
        RtbRepo(AJIOApplication.getContext()).sendRTBRequest(url, "PLP screen").subscribe({ }, { })
    }
}
