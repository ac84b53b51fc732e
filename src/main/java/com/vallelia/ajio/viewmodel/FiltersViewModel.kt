/*
 * Keeps the state of a product-listing filter screen. It loads a ProductsList snapshot, its facet
 * query and related request fields from the FilterProductData singleton. It prunes and reorders
 * the facets, rebuilds a map of selected value names per facet, and edits a colon-delimited facet
 * query string as the user toggles values. When edits must reach the server, it builds a
 * QueryFilter and sends it through PLPRepo, which publishes to one of two observables.
 * setProductData takes in the next ProductsList; for an apply request it writes the result back to
 * FilterProductData and closes the screen. One initFilterValues overload must run first, because
 * it creates the lateinit More Filters facet and reads the advance-filter flag.
 */
package com.vallelia.ajio.viewmodel

import unnamed.ConfigHelper
import unnamed.AnalyticsHelper
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.analytics.events.GTMEvents
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PLPRepo
import com.vallelia.ajio.plp.PlpView
import com.vallelia.ajio.plp.filters.FacetValueSection
import com.vallelia.ajio.plp.filters.FilterProductData
import com.vallelia.ajio.plp.filters.FilterView
import com.vallelia.ajio.plp.fragment.ProductListFragment
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.services.data.FacetValue
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Sort
import com.vallelia.ajio.services.query.FacetQuery.Query as FacetInternalQuery
import com.vallelia.ajio.services.query.FacetQuery
import com.vallelia.ajio.services.query.ProductListQuery
import com.vallelia.ajio.services.query.QueryFilter
import com.vallelia.ajio.utility.preferences.AppPreferences
import unnamed.BaseViewModel
import unnamed.ObservableData
import unnamed.StringHelper
import java.util.Collections

/**
 * The repo passed in must be a PLPRepo, because construction casts it and throws
 * ClassCastException for any other BaseRepo.
 */
class FiltersViewModel(repo: BaseRepo) : BaseViewModel() {

    /**
     * Built from the application context; it supplies the manual-price flag in setResultSelections
     * and the picked min and max prices in onPricePickerSelected.
     */
    private val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())
    private val mPLPRepo: PLPRepo = repo as PLPRepo
    /**
     * makeRequest publishes here when categoryId is non-empty, through getCategoryProductsFilter.
     */
    private val categoryProductObservable: ObservableData<DataCallback<ProductsList>> =
        ObservableData<DataCallback<ProductsList>>()
    /**
     * makeRequest publishes here when categoryId is empty, through getProductWithFilter.
     */
    private val productsWithFilterObservable: ObservableData<DataCallback<ProductsList>> =
        ObservableData<DataCallback<ProductsList>>()

    /**
     * The working snapshot that every facet edit mutates in place; most public methods return
     * early while it is null.
     */
    private var objectProductsList: ProductsList? = null
    private var currentQueryString: String? = null
    private var categoryId: String? = null
    var pageSize = 0
    private var plpTitle: String? = null
    var pageId: String? = null
    /**
     * The getter ignores the backing field and reads the loaded list's pageType. It yields "" when
     * there is no list or no page type, and pushGtmData uses it to choose the analytics page
     * category.
     */
    var pageType: String = ""
        get() = if (objectProductsList != null && objectProductsList!!.pageType != null) {
            objectProductsList!!.pageType!!
        } else {
            ""
        }
    /**
     * Restored from FilterProductData, cleared by resetAllSelectedFacet and written back in
     * setFilterResultData.
     */
    private var isFacetSelected = false

    var selectedFacetPosition = 0
    /**
     * Reading this property while it is null calls onFacetNameClicked(0), so a plain read can
     * select the first facet. That call can also fire a request when edits are pending. It fills
     * the field only when a FilterView is attached, so with only a PlpView the read can still
     * return null.
     */
    var selectedFacet: Facet? = null
        get() {
            if (field == null) {
                onFacetNameClicked(0)
            }
            return field
        }

    /**
     * The facet query sent to the server, built as ":code:value" segments by onFacetClicked. For
     * example, toggling brand value b1 on an empty query gives ":brand:b1".
     */
    var facetQuerySelected: String? = ""
    /**
     * Index of the l1l3nestedcategory facet found by processForMoreFilter, or -1 when there is
     * none; onFacetClicked and onMoreFilterClicked compare against it.
     */
    private var categoryFacetPosition = -1
    var filterView: FilterView? = null
    /**
     * Counts value toggles since the last load. A non-zero count means the query has changes the
     * server has not seen, and it is reset to 0 by setProductData and restoreProductData.
     */
    private var facetSelectionCount = 0
    var sort: Sort? = null
    var selectedMinimumPrice = 0
    var selectedMaximumPrice = 0
    private var storeId: String? = null
    private var seoPageType: String? = null
    private var plpView: PlpView? = null
    /**
     * Maps each facet name, or the code "pricerange" for the price-range facet, to the names of
     * its selected values.
     */
    private var selectedFacetItemMap: HashMap<String, HashSet<String>> = HashMap()
    private var selectedFacetName: String? = ""
    private var selectedFacetCode: String? = ""
    var isCategorySelected: Boolean = false
    /**
     * Loaded from FilterProductData and used as the whole facet query when the user resets.
     */
    private var resetQuery: String? = null
    /**
     * Set by makeRequest. When true, the next setProductData saves the result and finishes the
     * screen instead of only refreshing it.
     */
    private var isClearFilterCall = false
    /**
     * Created in both initFilterValues overloads before isAdvanceFilterEnable can become true, so
     * processForMoreFilter never reads it uninitialised.
     */
    private lateinit var facetMoreFilter: Facet
    private var isAdvanceFilterEnable: Boolean = false
    /**
     * Snapshot of the query taken when filters are loaded; restoreProductData puts it back.
     */
    var oldFacetQuerySelected: String? = ""
    /**
     * Second snapshot taken at load, compared by isSmartFacetSelected; it is "" when the loaded
     * query is null.
     */
    private var smFilterQuerySelected: String? = ""


    //region methods for customLayout
    fun initFilterValues(view: PlpView, title: String?, id: String?) {
        // With the PlpView overload, filterView stays null. resetSelections then pushes nothing to
        // a view, and only the onSize* handlers act.
        plpView = view
        plpTitle = title
        pageId = id
        // Synthetic facet that processForMoreFilter appends; loadSelectedFacet recognises it by
        // its name.
        facetMoreFilter = Facet()
        facetMoreFilter.name = MORE_FILTER
        facetMoreFilter.code = MORE_FILTER_CODE
        facetMoreFilter.commonFilter = false
        // Read from remote config each time a view is attached; it gates processForMoreFilter and
        // the immediate requests on category toggles.
        isAdvanceFilterEnable =
                ConfigHelper.isConfigEnabled(AJIOApplication.Companion,
                        ConfigManager.Companion,
                        "enable_advance_filter")
        // Must follow the flag read, because refreshFilterValues checks isAdvanceFilterEnable to
        // decide whether to run processForMoreFilter.
        refreshFilterValues()
    }
    //endregion


    //region method for initilization
    fun initFilterValues(view: FilterView, title: String?, id: String?) {
        // FilterView counterpart of the overload above. With a view attached, resetSelections
        // sends facet lists to it and the grid handlers become active.
        filterView = view
        plpTitle = title
        pageId = id
        facetMoreFilter = Facet()
        facetMoreFilter.name = MORE_FILTER
        facetMoreFilter.code = MORE_FILTER_CODE
        facetMoreFilter.commonFilter = false
        isAdvanceFilterEnable =
                ConfigHelper.isConfigEnabled(AJIOApplication.Companion,
                        ConfigManager.Companion,
                        "enable_advance_filter")
        refreshFilterValues()
    }
    //endregion


    //region Getter/Setter methods
    fun getCategoryProductObservable(): LiveData<DataCallback<ProductsList>> {
        // Exposed read-only so observers cannot post to it; it is filled only by the repo call in
        // getCategoryProductsFilter.
        return categoryProductObservable
    }

    fun getProductsWithFilterObservable(): LiveData<DataCallback<ProductsList>> {
        // Exposed read-only; it is filled only by the repo call in getProductWithFilter.
        return productsWithFilterObservable
    }

    fun getSelectedFacetName(): String {
        // A null name becomes "", so callers can test emptiness with TextUtils.isEmpty.
        return selectedFacetName ?: ""
    }

    fun setSelectedFacetName(selectedFacetName: String?) {
        this.selectedFacetName = selectedFacetName
    }

    fun setStoreId(storeId: String?) {
        this.storeId = storeId
    }

    /**
     * Returns pagination.totalResults widened to Long, or 0 when there is no list or no
     * pagination.
     */
    fun getTotalResult(): Long {
        if (objectProductsList == null) {
            return 0L
        }
        return if (objectProductsList!!.pagination != null) {
            objectProductsList!!.pagination!!.totalResults.toLong()
        } else {
            0L
        }
    }

    fun setPriceRange(pricerange: String) {
        // Goes through the selectedFacet getter, so with nothing selected it first selects facet 0
        // and sets the value on that facet.
        if (selectedFacet != null) {
            selectedFacet!!.priceRangeValue = pricerange
        }
    }

    fun isSmartFacetSelected(): Boolean {
        var isSelected = false
        // For example, snapshot "" against a null current query compares equal, because null is
        // treated as "". The result then depends only on facetSelectionCount.
        if (objectProductsList != null && !TextUtils.isEmpty(getSelectedFacetName())) {
            // True when the current query differs from the loaded snapshot, ignoring case, or when
            // edits are pending. False while there is no list or no selected facet name.
            isSelected = (smFilterQuerySelected != null
                    && !smFilterQuerySelected.equals(facetQuerySelected ?: "", true))
                    || facetSelectionCount != 0
        }
        return isSelected
    }

    //endregion


    //region repo observable data conversion method
    fun setProductData(productsList: ProductsList?) {
        // A null response is ignored entirely, leaving the previous snapshot and selections in
        // place.
        if (productsList != null) {
            // The response already reflects the query that was sent, so pending toggles are
            // cleared before the facets are rebuilt.
            facetSelectionCount = 0
            if (productsList.products != null) {
                val productListSize = productsList.products!!.size
                for (i in 0 until productListSize) {
                    productsList.products!![i].populate()
                }
            }
            objectProductsList = productsList
            // Category and price facets are dropped before processForMoreFilter runs, so the
            // category position it records refers to the pruned list.
            productsList.let { removeCategoryData(it) }
            if (isAdvanceFilterEnable) {
                processForMoreFilter(objectProductsList)
            }
            resetSelections()
            // Only a request started with clearFilterCall true, from the apply actions, saves the
            // result and closes the screen here. Other responses only refresh selections.
            if (isClearFilterCall) {
                setFilterResultData()
                if (plpView != null) {
                    (plpView as ProductListFragment?)!!.setResult()
                } else if (filterView != null) {
                    filterView!!.setResultAndFinish()
                }
            }
        }
    }

    /**
     * Drop any earlier More Filters entry and append it again when a nested category
     * facet exists and every facet is a common filter.
     */
    private fun processForMoreFilter(productsList: ProductsList?) {
        // Cleared first so a position from an earlier list is not kept when the nested category
        // facet has gone.
        categoryFacetPosition = -1
        productsList?.let {
            var enableMoreFilters = false
            var forceMoreFilter = true
            if (it.facets != null) {
                var i = 0
                while (i < it.facets!!.size) {
                    // Earlier More Filters entries are removed so the facet is never appended
                    // twice. The i-- keeps the next facet from being skipped; for [A, More, B],
                    // removing at 1 gives [A, B] and B is checked at index 1.
                    if (MORE_FILTER_CODE.equals(it.facets?.get(i)?.code, true)) {
                        it.facets?.removeAt(i)
                        i--
                    } else {
                        if ("l1l3nestedcategory".equals(it.facets?.get(i)?.code, true)) {
                            categoryFacetPosition = i
                            enableMoreFilters = true
                        }
                        // Logical AND over every facet other than More Filters, so a single facet
                        // with commonFilter false blocks the append.
                        forceMoreFilter = forceMoreFilter && it.facets!![i].commonFilter
                    }
                    i++
                }
            }
            // For example, facets [l1l3nestedcategory, X], both common, gain More Filters at the
            // end. If X were not common, or no nested category facet existed, nothing is appended.
            if (enableMoreFilters && forceMoreFilter && it.facets != null) {
                it.facets?.add(facetMoreFilter)
            }
        }
    }

    /**
     * Remove new category, category and price facets.
     */
    private fun removeCategoryData(productsList: ProductsList) {
        val facetsList = productsList.facets
        val indexesTpoRemove: MutableList<Int> = ArrayList()
        if (facetsList != null) {
            // Each facet matches at most one of the three codes, so the index list has no
            // duplicates.
            facetsList.indices
                    .filter { "newcategory".equals(facetsList[it].code, true) }
                    .forEach { indexesTpoRemove.add(it) }
            facetsList.indices
                    .filter { "category".equals(facetsList[it].code, true) }
                    .forEach { indexesTpoRemove.add(it) }
            facetsList.indices
                    .filter { "price".equals(facetsList[it].code, true) }
                    .forEach { indexesTpoRemove.add(it) }
            // Highest index first so earlier removals don't shift later ones
            indexesTpoRemove.sortWith(Comparator { lhs: Int, rhs: Int -> rhs - lhs })
            // For example, with matches at 0 and 3, removing 3 before 0 keeps index 3 valid;
            // removing 0 first would shift that facet to index 2.
            if (!indexesTpoRemove.isEmpty() && productsList.facets != null) {
                for (`in` in indexesTpoRemove) {
                    productsList.facets!!.removeAt(`in`)
                }
            }
        }
    }

    /**
     * Mark facet values as selected according to the selected facet item map.
     */
    private fun setResultSelections(productsList: ProductsList?) {
        // Writes the selection map back onto each value's selected flag, so a later load rebuilds
        // the same map; facets without a map entry keep their flags.
        val facetList = productsList?.facets
        if (facetList != null && facetList.isNotEmpty()) {
            for (facet in facetList) {
                val facetCode = facet.code
                val isManualPriceSelected = appPreferences.isManualPriceSelected()
                // While a manual price is selected, the price-range facet's flags are left as they
                // are.
                if ("pricerange".equals(facetCode, true) && isManualPriceSelected) {
                    continue
                }
                // Uses the same keys as configureDefaultSelections: the code for the price range
                // and the name for all other facets.
                val mapKey = if ("pricerange".equals(facetCode, true)) facetCode else facet.name
                if (selectedFacetItemMap.containsKey(mapKey)) {
                    val facetValueSet = selectedFacetItemMap[mapKey]
                    if (facet.values != null) {
                        facet.values!!.indices.forEach { `in` ->
                            facet.values!![`in`].selected = facetValueSet!!.contains(
                                    facet.values!![`in`].name)
                        }
                    }
                }
            }
        }
    }

    /**
     * Remove section headers from brand facet values.
     */
    private fun removeAllSections() {
        val objectProductsList = objectProductsList ?: return
        val facetList = objectProductsList.facets
        if (facetList != null && !facetList.isEmpty()) {
            // A shallow copy, so the brand facets and their value lists are still the shared
            // objects, and the removals below change the snapshot itself.
            val displayFacetList = ArrayList(
                    facetList)

            val listSize = displayFacetList.size
            for (cnt in 0 until listSize) {
                val tempFacet = displayFacetList[cnt]
                // Brand facets are matched by name, ignoring case, as "brand" or "brands".
                if ("brands".equals(tempFacet.name, true) || "brand".equals(
                                tempFacet.name,
                                true)) {
                    val listOfBrands = tempFacet.values
                    val listIndexesTpoRemove: MutableList<Int> = ArrayList()
                    if (listOfBrands != null) {
                        listOfBrands.indices
                                .filter { listOfBrands[it] is FacetValueSection }
                                .forEach { listIndexesTpoRemove.add(it) }
                        // Sorted ascending then reversed, so removals go from the highest index
                        // down and the lower indexes stay valid.
                        Collections.sort(listIndexesTpoRemove)
                        Collections.reverse(listIndexesTpoRemove)
                        for (index in listIndexesTpoRemove) {
                            listOfBrands.removeAt(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Check if category is selected.
     */
    private fun isCategoryPreSelected() {
        // Cleared first, so it stays false without a list, without a nested category facet, or
        // with no selected value in it.
        isCategorySelected = false
        val productsList = objectProductsList ?: return
        var categoryFacetValues: ArrayList<FacetValue>? = null
        if (productsList.facets != null) {
            for (i in productsList.facets!!.indices) {
                // Only the first facet with code l1l3nestedcategory is checked.
                if ("l1l3nestedcategory".equals(
                                productsList.facets!![i].code,
                                true)) {
                    categoryFacetValues = productsList.facets!![i].values
                    break
                }
            }
        }
        if (categoryFacetValues != null) {
            for (i in categoryFacetValues.indices) {
                if (categoryFacetValues[i].selected) {
                    isCategorySelected = true
                    break
                }
            }
        }
    }


    /**
     * Rebuild the map of facet name (code for the price range) to selected value names,
     * and keep the selected facet only if it is still in the list.
     *
     * @param facetArrayList         filters
     */
    private fun configureDefaultSelections(facetArrayList: List<Facet>?) {
        // Rebuilt from the values' selected flags, not updated, so map entries for facets that no
        // longer exist disappear.
        selectedFacetItemMap.clear()
        var isNewFacetSelected = false
        if (facetArrayList != null && !facetArrayList.isEmpty()) {
            for (facet: Facet in facetArrayList) {
                val facetName = facet.name
                // A case-sensitive comparison, unlike the case-insensitive name matching in
                // refreshFacetItems.
                if (facetName == getSelectedFacetName()) {
                    isNewFacetSelected = true
                    selectedFacet = facet
                }
                if ("pricerange".equals(facet.code, true)) {
                    val listOfItem = getAllSelectedFacetSet(facet.values)
                    if (listOfItem.size > 0) {
                        // The price-range entry is keyed by facet code and stored only when at
                        // least one value is selected.
                        selectedFacetItemMap[facet.code!!] = listOfItem
                    }
                    continue
                }
                val listOfItem = getAllSelectedFacetSet(facet.values)
                // Other facets are keyed by name; facets with an empty name or no selected values
                // get no entry.
                if (listOfItem.size > 0 && !TextUtils.isEmpty(facetName)) {
                    selectedFacetItemMap[facetName!!] = listOfItem
                }
            }
        }
        // When the previously selected facet name is no longer present, the selection is cleared,
        // and resetSelections then falls back to the first facet.
        if (!isNewFacetSelected) {
            selectedFacetName = null
            selectedFacetCode = null
            selectedFacet = null
        }
    }

    /**
     * Return a set of selected item from a list.
     */
    private fun getAllSelectedFacetSet(originalFacetValues: ArrayList<FacetValue>?): HashSet<String> {
        val selectedItem = HashSet<String>()
        if (originalFacetValues != null) {
            for (`in` in originalFacetValues.indices) {
                // Values with an empty or null name are skipped, and equal names collapse into one
                // entry because the result is a set.
                if (originalFacetValues[`in`].selected && !TextUtils.isEmpty(originalFacetValues[`in`].name)) {
                    selectedItem.add(originalFacetValues[`in`].name!!)
                }
            }
        }
        return selectedItem
    }
    //endregion


    //region Restore methods
    /**
     * Restore the facet query from before the current edits and reset selections.
     */
    fun restoreProductData() {
        // The query is rolled back even when no list is loaded.
        facetQuerySelected = oldFacetQuerySelected
        if (objectProductsList == null) {
            return
        }
        // resetSelections rebuilds the map from the values' selected flags. onFacetClicked changes
        // only the map and the query, so its pending toggles are dropped here.
        facetSelectionCount = 0
        resetSelections()
    }

    /**
     * Remove facets hidden for curated pages, rebuild selections and refresh the filter view.
     */
    private fun resetSelections() {
        selectedFacetItemMap.clear()
        if (objectProductsList == null) {
            return
        }
        if (objectProductsList!!.facets != null) {
            var cnt = 0
            while (cnt < objectProductsList!!.facets!!.size) {
                // Facets flagged hideIfCurated are removed; cnt-- makes the loop re-check the
                // facet that slid into the freed index.
                if (objectProductsList!!.facets!![cnt].hideIfCurated) {
                    objectProductsList!!.facets!!.removeAt(cnt)
                    cnt--
                }
                cnt++
            }
            // Sorted by Facet's own ordering, so list positions such as categoryFacetPosition can
            // differ from the response order.
            objectProductsList?.facets?.sort()
        }
        // Runs after hidden facets are removed, so their selected values get no map entry.
        configureDefaultSelections(objectProductsList!!.facets)
        isCategoryPreSelected()
        // When no facet is selected, the first facet after sorting becomes the default.
        if (TextUtils.isEmpty(getSelectedFacetName()) && objectProductsList?.facets != null && objectProductsList?.facets?.size!! > 0) {
            selectedFacetName = objectProductsList?.facets!![0].name
            selectedFacetCode = objectProductsList?.facets!![0].code
            selectedFacet = objectProductsList!!.facets!![0]
        }

        // Without a view nothing is sent. With a view but no facet list, the view receives an
        // empty list.
        if (filterView == null || objectProductsList!!.facets == null) {
            if (filterView != null) {
                val facets = ArrayList<Facet>()
                filterView!!.onDataChange(facets)
            }
            return
        }
        val facets = objectProductsList?.facets ?: return
        // The view receives its own list, so it can hold on to it while this snapshot's list is
        // later edited.
        val displayFacetList = ArrayList(facets)
        filterView?.onDataChange(displayFacetList)
        // Reopens the selected facet so the view shows its values again after the list changes.
        refreshFacetItems()
    }


    /**
     * Reset all selections and request products with the reset query.
     */
    private fun resetAllSelectedFacet() {
        val objectProductsList = objectProductsList ?: return
        // Zeroes the view's price bounds and sends resetQuery as the whole facet query with
        // current page 0. clearFilterCall is false, so the response only refreshes the screen.
        if (filterView != null && objectProductsList != null) {
            filterView!!.setMinimumPrice(0)
            filterView!!.setMaximumPrice(0)
            filterView!!.showProgressDialog()
            val queryFilter = QueryFilter()
            queryFilter.query = currentQueryString
            isFacetSelected = false
            facetQuerySelected = resetQuery
            queryFilter.facetSelectionQuery = facetQuerySelected
            queryFilter.categoryId = categoryId
            queryFilter.pageSize = pageSize
            queryFilter.currentPage = 0
            // Only the reset request carries the sort; makeApiCall does not set one.
            queryFilter.setSortCode(sort)
            makeRequest(queryFilter, false)
        }
    }
    //endregion


    //region set result to API method
    /**
     * Store the selection result in FilterProductData.
     */
    private fun setFilterResultData() {
        if (objectProductsList == null) {
            return
        }
        // Flags are written back before saving, so the next refreshFilterValues rebuilds the same
        // selections from the saved list.
        setResultSelections(objectProductsList)
        // Brand section headers are stripped from the saved list.
        removeAllSections()
        // These fields go to the shared singleton that refreshFilterValues reads the next time
        // filters are loaded.
        FilterProductData.getInstance().isFacetSelected = isFacetSelected
        FilterProductData.getInstance().productsList = objectProductsList
        FilterProductData.getInstance().facetQuery = facetQuerySelected
    }
    //endregion


    //region Facet selection methods
    /**
     * Update the result count in the view and reload the selected facet.
     */
    private fun refreshFacetItems() {
        if (objectProductsList == null) {
            return
        }
        if (filterView != null) {
            if (objectProductsList!!.pagination != null) {
                // The title shows the total result count whenever pagination is present.
                filterView!!.setTitle(objectProductsList!!.pagination!!.totalResults)
            }
        }
        val facetArrayList = objectProductsList!!.facets
        if (facetArrayList == null || facetArrayList.size <= 0 || TextUtils.isEmpty(getSelectedFacetName())) {
            return
        }
        for (`in` in facetArrayList.indices) {
            // Finds the selected facet by case-insensitive name and reopens it at its current
            // index; nothing happens when no facet name is selected.
            if (getSelectedFacetName().equals(facetArrayList[`in`].name, true)) {
                onFacetNameClicked(`in`)
                break
            }
        }
    }

    /**
     * When the name of a facet is clicked, make its facet items visible in the view.
     */
    private fun loadSelectedFacet(selectedFacet: Facet?) {
        if (selectedFacet == null || filterView == null) {
            return
        }
        // Switching facets with pending toggles first sends the current query as a non-final
        // request, so the counts can refresh.
        if (!TextUtils.isEmpty(getSelectedFacetName()) && facetSelectionCount != 0) {
            makeApiCall(false)
        }
        selectedFacetName = selectedFacet.name
        selectedFacetCode = selectedFacet.code
        this.selectedFacet = selectedFacet
        // The checks run in order and the first match picks the view layout. Some compare the
        // facet name and others the code, so a facet named "brand" whose code is "pricerange"
        // takes the brand branch.
        if (MORE_FILTER.equals(getSelectedFacetName(), true)) {
            // The More Filters event is pushed every time that facet is opened.
            val gtmEvents: GTMEvents = AnalyticsManager.getInstance().gtmEvents
            AnalyticsHelper.pushGtmEvent(AnalyticsManager.Companion,
                    gtmEvents,
                    "Filter",
                    "More filters")
            filterView!!.showFacetItemView(6, false, false, false)
            return
        }
        if ("category".equals(getSelectedFacetName(), true) || "l1l3nestedcategory".equals(
                        selectedFacet.code,
                        true)) {
            filterView!!.showFacetItemView(2, false, false, false)
            return
        }
        if ("brand".equals(getSelectedFacetName(), true) || "brands".equals(getSelectedFacetName(), true)) {
            filterView!!.showFacetItemView(1, false, false, false)
            return
        }
        if ("pricerange".equals(selectedFacet.code, true)) {
            filterView!!.showFacetItemView(5, false, false, false)
            return
        }
        // SIZE & FIT ends up with the same arguments as the default call at the end.
        if ("SIZE & FIT".equals(getSelectedFacetName(), true)) {
            filterView!!.showFacetItemView(4, false, true, true)
            return
        }
        // These colour facets are matched by name, so a colour facet under a different display
        // name takes the default layout.
        if ("brickprimarycolor".equals(getSelectedFacetName(), true) || "bricksecondarycolor".equals(
                        getSelectedFacetName(),
                        true) || "verticalcolorfamily".equals(
                        getSelectedFacetName(),
                        true) || "colors".equals(
                        getSelectedFacetName(),
                        true)) {
            filterView!!.showFacetItemView(4, true, true, true)
            return
        }
        filterView!!.showFacetItemView(4, false, true, true)
    }
    //endregion

    //region GRID Facet selection methods
    /**
     * Apply facet selection.
     */
    fun onApplyFilterClick() {
        if (objectProductsList != null && filterView != null) {
            // The analytics event is pushed before any request, so it records the selections as
            // they are when Apply is pressed.
            pushGtmData(true)
            // With a non-empty query and pending toggles, a final request is sent and the screen
            // closes when setProductData gets the response. Otherwise the current state is saved
            // and the screen closes at once.
            if (!TextUtils.isEmpty(facetQuerySelected) && facetSelectionCount != 0) {
                makeApiCall(true)
            } else {
                setFilterResultData()
                filterView?.setResultAndFinish()
            }
        }
    }

    /**
     * Reset the facet selection and refresh the view.
     */
    fun onResetFilterClick() {
        if (objectProductsList == null) {
            return
        }
        // The analytics event is sent with the selections as they were before the reset request.
        pushGtmData(false)
        resetAllSelectedFacet()
    }

    /**
     * Toggle a facet value in the facet query and in the selection map. A price value
     * replaces any price range already in the query.
     */
    fun onFacetClicked(facetValue: FacetValue?) {
        if (objectProductsList != null && filterView != null && facetValue != null) {
            // A null query is treated as empty, and the old snapshot is cleared along with it.
            if (facetQuerySelected == null) {
                facetQuerySelected = ""
                oldFacetQuerySelected = ""
            }
            // The set is looked up by facet name, then by code (the price-range key), and a new
            // set is used when neither exists.
            var facetValueSet = selectedFacetItemMap[if (selectedFacetName != null) selectedFacetName!! else ""]
            if (facetValueSet == null) {
                facetValueSet = selectedFacetItemMap[if (selectedFacetCode != null) selectedFacetCode!! else ""]
                if (facetValueSet == null) {
                    facetValueSet = HashSet()
                }
            }
            val facetCode = facetValue.code
            // Goes through the selectedFacet getter, which can select facet 0 when nothing is
            // selected.
            if (selectedFacet != null) {
                selectedFacetCode = selectedFacet!!.code
            }
            // Returns before facetSelectionCount is incremented, so a click without a code leaves
            // no pending edit.
            if (TextUtils.isEmpty(this.selectedFacetCode) || TextUtils.isEmpty(facetCode)) {
                return
            }
            // A newcategory facet is written into the query under the code category.
            if ("newcategory".equals(selectedFacetCode, true)) {
                this.selectedFacetCode = "category"
            }
            // Forces the query to end in "::" so the reference, with delimiters on both sides,
            // also matches a segment at the end; repeated colons are collapsed below.
            if (!facetQuerySelected!!.endsWith(COLON)) {
                facetQuerySelected += COLON
            }
            facetQuerySelected += COLON
            facetSelectionCount++
            val facetValueReference =
                    COLON + this.selectedFacetCode + COLON + facetCode + COLON
            // Toggle case. Query ":brand:b1" is padded to ":brand:b1::", which contains
            // ":brand:b1:", so it becomes "::", then ":" after collapsing, then "" after trimming.
            // A second click adds the segment back.
            if (!"pricerange".equals(facetValue.code, true)) {
                if (facetQuerySelected!!.contains(facetValueReference)) {
                    if (!TextUtils.isEmpty(facetValue.name)) {
                        facetValueSet.remove(facetValue.name!!)
                    }
                    facetQuerySelected = facetQuerySelected!!.replace(facetValueReference, COLON)
                } else {
                    if (!TextUtils.isEmpty(facetValue.name)) {
                        facetValueSet.add(facetValue.name!!)
                    }
                    facetQuerySelected = StringBuilder().append(facetQuerySelected!!)
                            .append(facetValueReference).toString()
                }
            } else {
                // The price case is decided by the value's code, not the facet's. It does not
                // toggle the price but replaces any ":price:min,max" segment with the new query
                // value, and it leaves the value set unchanged.
                if (facetQuerySelected!!.contains(":price:")) {
                    // Drop the previously selected price range before appending the new one
                    val priceRegex = ":price\\W\\d+\\W\\d+"
                    facetQuerySelected = Regex(priceRegex).replace(facetQuerySelected!!, COLON)
                    facetQuerySelected = StringBuilder().append(facetQuerySelected)
                            .append(facetValue.query?.query?.value)
                            .toString()
                } else {
                    facetQuerySelected = StringBuilder().append(facetQuerySelected)
                            .append(facetValue.query?.query?.value)
                            .toString()
                }
            }
            // Repeated until no "::" remains, because one replace pass can leave a new pair
            // behind; ":::" becomes "::" and then ":".
            while (facetQuerySelected!!.contains("::")) {
                facetQuerySelected = Regex("::").replace(facetQuerySelected!!, COLON)
            }
            // One trailing colon is trimmed, which the padding above always leaves behind.
            if (facetQuerySelected!!.endsWith(COLON)) {
                facetQuerySelected = facetQuerySelected!!.substring(0, facetQuerySelected!!.length - 1)
            }
            // The set is stored even when it is empty. isFacetUsed ignores empty sets, but
            // pushGtmData still counts and lists their keys.
            if (this.selectedFacetCode.equals("pricerange", true)) {
                selectedFacetItemMap[this.selectedFacetCode!!] = facetValueSet
            } else {
                selectedFacetItemMap[getSelectedFacetName()] = facetValueSet
            }
            filterView?.onFacetItemChange()
            // With advance filter on, toggling a value in the nested category facet sends a
            // non-final request at once, so the other facets refresh.
            if (isAdvanceFilterEnable && selectedFacetPosition == categoryFacetPosition) {
                makeApiCall(false)
            }
        }
    }

    /**
     * Select the facet at the given position and show its items.
     */
    fun onFacetNameClicked(position: Int) {
        if (objectProductsList == null) {
            return
        }
        val facetList = objectProductsList!!.facets ?: return
        // Returns when the list is empty or the position is past its end.
        if (facetList.size <= 0 || position >= facetList.size) {
            return
        }
        val selectedFacet = facetList[position]
        selectedFacetPosition = position
        selectedFacetName = selectedFacet.name
        selectedFacetCode = selectedFacet.code
        // loadSelectedFacet acts only with a FilterView attached; otherwise only the position,
        // name and code change here.
        loadSelectedFacet(selectedFacet)
    }
    //endregion


    //region PLT Facet selection methods
    fun onSizeApply() {
        // PlpView counterpart of onApplyFilterClick; it hands the result to
        // ProductListFragment.setResult instead of finishing a FilterView.
        if (objectProductsList != null && plpView != null) {
            pushGtmData(true)
            if (!TextUtils.isEmpty(facetQuerySelected) && facetSelectionCount != 0) {
                makeApiCall(true)
            } else {
                setFilterResultData()
                if (plpView != null) {
                    (plpView as ProductListFragment?)!!.setResult()
                }
            }
        }
    }

    fun onSizeFacetClicked(facetValue: FacetValue?) {
        // Same query and map algorithm as onFacetClicked, but it requires a PlpView and notifies
        // no view after the change.
        if (objectProductsList != null && plpView != null && facetValue != null) {
            if (facetQuerySelected == null) {
                facetQuerySelected = ""
                oldFacetQuerySelected = ""
            }
            var facetValueSet = selectedFacetItemMap[if (selectedFacetName != null) selectedFacetName!! else ""]
            if (facetValueSet == null) {
                facetValueSet = selectedFacetItemMap[if (selectedFacetCode != null) selectedFacetCode!! else ""]
                if (facetValueSet == null) {
                    facetValueSet = HashSet()
                }
            }
            val facetCode = facetValue.code
            if (selectedFacet != null) {
                selectedFacetCode = selectedFacet!!.code
            }
            if (TextUtils.isEmpty(this.selectedFacetCode) || TextUtils.isEmpty(facetCode)) {
                return
            }
            if ("newcategory".equals(selectedFacetCode, true)) {
                this.selectedFacetCode = "category"
            }
            if (!facetQuerySelected!!.endsWith(COLON)) {
                facetQuerySelected += COLON
            }
            facetQuerySelected += COLON
            facetSelectionCount++
            val facetValueReference =
                    COLON + this.selectedFacetCode + COLON + facetCode + COLON
            if (!"pricerange".equals(facetValue.code, true)) {
                if ((facetQuerySelected)!!.contains(facetValueReference)) {
                    facetValueSet.remove(facetValue.name)
                    facetQuerySelected = facetQuerySelected!!.replace(facetValueReference, COLON)
                } else {
                    if (!TextUtils.isEmpty(facetValue.name)) {
                        facetValueSet.add(facetValue.name!!)
                    }
                    facetQuerySelected = StringBuilder().append(facetQuerySelected!!)
                            .append(facetValueReference).toString()
                }
            } else {
                if ((facetQuerySelected)!!.contains(":price:")) {
                    facetQuerySelected = Regex(":price\\W\\d+\\W\\d+").replace(facetQuerySelected!!, COLON)
                    facetQuerySelected = StringBuilder().append(facetQuerySelected)
                            .append(facetValue.query?.query?.value)
                            .toString()
                } else {
                    facetQuerySelected = StringBuilder().append(facetQuerySelected)
                            .append(facetValue.query?.query?.value)
                            .toString()
                }
            }
            while (facetQuerySelected!!.contains("::")) {
                facetQuerySelected = Regex("::").replace(facetQuerySelected!!, COLON)
            }
            if (facetQuerySelected!!.endsWith(COLON)) {
                facetQuerySelected = facetQuerySelected!!.substring(0, facetQuerySelected!!.length - 1)
            }
            if (this.selectedFacetCode.equals("pricerange", true)) {
                selectedFacetItemMap[this.selectedFacetCode!!] = facetValueSet
            } else {
                selectedFacetItemMap[getSelectedFacetName()] = facetValueSet
            }
            if (isAdvanceFilterEnable && selectedFacetPosition == categoryFacetPosition) {
                makeApiCall(false)
            }
        }
    }

    fun onPricePickerSelected() {
        if (filterView == null) {
            return
        }
        // Picked prices come from preferences, not from the view, and are also kept in the public
        // fields that pushGtmData reports.
        selectedMinimumPrice = appPreferences.minPrice
        selectedMaximumPrice = appPreferences.maxPrice
        val selectedMinPrice = selectedMinimumPrice.toString()
        val selectedMaxPrice = selectedMaximumPrice.toString()
        // A negative minimum or a zero or negative maximum counts as no price. For example, 500
        // and 2000 give "500,2000", while 0 and 0 give "".
        val priceRangeValue: String = if (selectedMinimumPrice < 0 || selectedMaximumPrice <= 0) {
            ""
        } else {
            "$selectedMinimumPrice,$selectedMaxPrice"
        }
        if (TextUtils.isEmpty(priceRangeValue)) {
            // With no valid range it only counts a pending edit and notifies the view; the query
            // is not changed.
            facetSelectionCount++
            filterView!!.onFacetItemChange()
            return
        }
        objectProductsList?.let {
            if (!it.facets.isNullOrEmpty()) {
                for (facet in objectProductsList!!.facets!!) {
                    val code = facet.code ?: continue
                    if ("pricerange".equals(code, true)) {
                        facet.minPrice = selectedMinPrice
                        facet.maxPrice = selectedMaxPrice
                        facet.priceRangeValue = priceRangeValue
                        // Builds a synthetic value with code pricerange, so onFacetClicked takes
                        // its price path and replaces any earlier price segment; for 500 and 2000
                        // it appends ":price:500,2000".
                        val facetValue = FacetValue("")
                        facetValue.code = "pricerange"
                        val facetQuery = FacetQuery("")
                        val facetInternalQuery = FacetInternalQuery("")
                        facetQuery.query = facetInternalQuery
                        facetValue.query = facetQuery
                        facetInternalQuery.value =
                                ":price:$priceRangeValue"
                        facetValue.selected = true
                        onFacetClicked(facetValue)
                        // Only the first price-range facet is updated.
                        break
                    }
                }
            }
        }
    }

    fun onMoreFilterClicked() {
        if (objectProductsList == null) {
            return
        }
        val facetList = objectProductsList!!.facets ?: return
        // Nothing happens when processForMoreFilter found no nested category facet, or when the
        // recorded index is past the current list.
        if (facetList.size <= 0 || categoryFacetPosition <= -1 || categoryFacetPosition >= facetList.size) {
            return
        }
        val selectedFacet = facetList[categoryFacetPosition]
        selectedFacetPosition = categoryFacetPosition
        selectedFacetName = selectedFacet.name
        selectedFacetCode = selectedFacet.code
        if (filterView != null) {
            // The view is told to highlight the category facet in its list before that facet's
            // values are shown.
            filterView!!.selectFacetPosition(categoryFacetPosition)
        }
        loadSelectedFacet(selectedFacet)
    }
    //endregion


    //region api and conversion of data
    private fun getCategoryProductsFilter(
            queryFilter: QueryFilter,
            productListQueryParams: ProductListQuery) {
        // The repo receives the observable and publishes the response to it; setProductData is
        // what takes that list in.
        mPLPRepo.getCategoryProductsFilter(queryFilter,
                productListQueryParams,
                categoryProductObservable)
    }

    private fun getProductWithFilter(queryFilter: QueryFilter) {
        mPLPRepo.getProductWithFilter(queryFilter, null, productsWithFilterObservable)
    }
    //endregion


    private fun makeApiCall(clearFilterCall: Boolean) {
        // No request is sent for an empty query, so clearing every selection never reaches the
        // server through this path.
        if (!TextUtils.isEmpty(facetQuerySelected)) {
            val queryFilter = QueryFilter()
            queryFilter.query = currentQueryString
            queryFilter.facetSelectionQuery = facetQuerySelected
            queryFilter.categoryId = categoryId
            queryFilter.pageSize = pageSize
            // Always asks for page 0, so the first page of results is loaded after every filter
            // change.
            queryFilter.currentPage = 0
            makeRequest(queryFilter, clearFilterCall)
        }
    }

    private fun makeRequest(queryFilter: QueryFilter, clearFilterCall: Boolean) {
        // Only one flag is kept, so a later request overwrites the final or non-final mode of an
        // earlier one still in flight.
        filterView?.showProgressDialog()
        isClearFilterCall = clearFilterCall
        queryFilter.storeId = storeId
        // A non-empty categoryId takes the category endpoint with the SEO page type; otherwise the
        // generic filtered-products call is used.
        if (!TextUtils.isEmpty(categoryId)) {
            val productListQueryParams = ProductListQuery()
            productListQueryParams.categoryId = categoryId
            productListQueryParams.pageType = seoPageType
            getCategoryProductsFilter(queryFilter, productListQueryParams)
        } else {
            getProductWithFilter(queryFilter)
        }
    }

    fun clearSelectedPriceRanges(facetValue: FacetValue) {
        // Removes ":pricerange:<code>" from the query, then collapses colons and trims the end the
        // same way as onFacetClicked; facetQuerySelected must be non-null.
        val facetValueReference = ":pricerange:" + facetValue.code
        if (facetQuerySelected!!.contains(facetValueReference)) {
            facetQuerySelected = Regex(facetValueReference).replace(facetQuerySelected!!, COLON)
        }
        while (facetQuerySelected!!.contains("::")) {
            facetQuerySelected = Regex("::").replace(facetQuerySelected!!, COLON)
        }
        if (facetQuerySelected!!.endsWith(COLON)) {
            facetQuerySelected = facetQuerySelected!!.substring(0, facetQuerySelected!!.length - 1)
        }
        // The price-range entry is removed from the map; facetSelectionCount is not changed.
        selectedFacetItemMap.remove("pricerange")
    }

    fun clearSelectedPriceMinMaxValues(minVal: Int, maxVal: Int) {
        // For example, 100 and 500 remove ":price:100,500" from the query.
        val facetValueReference = ":price:$minVal,$maxVal"
        if ((facetQuerySelected)!!.contains(facetValueReference)) {
            facetQuerySelected = Regex(facetValueReference).replace(facetQuerySelected!!, COLON)
        }
        while (facetQuerySelected!!.contains("::")) {
            facetQuerySelected = Regex("::").replace(facetQuerySelected!!, COLON)
        }
        if (facetQuerySelected!!.endsWith(COLON)) {
            facetQuerySelected = facetQuerySelected!!.substring(0, facetQuerySelected!!.length - 1)
        }
        selectedFacetItemMap.remove("pricerange")
    }

    private fun getSelectedBrandSet(facetName: String): HashSet<String>? {
        // An exact-key lookup first. For a name such as "Brands" with no entry, the lowercase key
        // of the same word is tried next.
        var facetValueSet = selectedFacetItemMap[facetName]
        if (facetValueSet == null) {
            if ("brands".equals(facetName, true)) {
                facetValueSet = selectedFacetItemMap["brands"]
            } else if ("brand".equals(
                            facetName,
                            true)) {
                facetValueSet = selectedFacetItemMap["brand"]
            }
        }
        return facetValueSet
    }

    fun getSelectedFacetSet(facetName: String): HashSet<String> {
        // Brand names go through the brand fallback; every other name is an exact key, and a
        // missing set becomes a new empty set.
        val facetValueSet: HashSet<String>? = when {
            "brand".equals(facetName, true)
                    || "brands".equals(facetName, true) -> getSelectedBrandSet(facetName)
            else -> selectedFacetItemMap[facetName]
        }
        return facetValueSet ?: HashSet()
    }

    fun isFacetUsed(facetName: String): Boolean {
        var isFacetUsed = false
        // For the price range, "used" means the picked prices differ from the facet's minPrice and
        // maxPrice. Empty strings count as 0 and a negative minimum is clamped to 0.
        if ("pricerange".equals(facetName, true)) {
            if (objectProductsList != null && objectProductsList!!.facets != null && !objectProductsList!!.facets?.isEmpty()!!) {
                for (facet in objectProductsList!!.facets!!) {
                    if ("pricerange".equals(facet.code, true)) {
                        val minPriceString = facet.minPrice
                        val maxPriceString = facet.maxPrice
                        var minPrice = 0
                        var maxPrice = 0
                        if (!TextUtils.isEmpty(minPriceString)) {
                            minPrice = Integer.valueOf(minPriceString ?: "0")
                        }
                        if (!TextUtils.isEmpty(maxPriceString)) {
                            maxPrice = Integer.valueOf(maxPriceString ?: "0")
                        }
                        minPrice = if (minPrice < 0) 0 else minPrice
                        // For example, a facet min "0" and max "5000" with picked 0 and 5000 gives
                        // false; a picked maximum of 3000 gives true.
                        isFacetUsed =
                                !(minPrice == selectedMinimumPrice && maxPrice == selectedMaximumPrice)
                        break
                    }
                }
            }
        } else {
            val listOfItem = getSelectedFacetSet(facetName)
            // For any other facet, "used" means at least one value name is selected.
            if (listOfItem.size > 0) {
                isFacetUsed = true
            }
        }
        return isFacetUsed
    }

    /**
     * Load the filter state from FilterProductData and refresh the view.
     */
    fun refreshFilterValues() {
        // Nothing is loaded while the singleton holds no list, so the current state stays as it
        // is.
        if (FilterProductData.getInstance().productsList != null) {
            objectProductsList = FilterProductData.getInstance().productsList
            currentQueryString = FilterProductData.getInstance().currentQueryString
            categoryId = FilterProductData.getInstance().categoryId
            seoPageType = FilterProductData.getInstance().pageType
            pageSize = FilterProductData.getInstance().pageSize
            facetQuerySelected = FilterProductData.getInstance().facetQuery
            resetQuery = FilterProductData.getInstance().resetQuery
            sort = FilterProductData.getInstance().sort
            isFacetSelected = FilterProductData.getInstance().isFacetSelected
            setSelectedFacetName(FilterProductData.getInstance().selectedFacetName)
            if (isAdvanceFilterEnable) {
                // More Filters is rebuilt before resetSelections, so the appended facet takes part
                // in sorting and default selection.
                processForMoreFilter(objectProductsList)
            }
            resetSelections()
            // Both snapshots are taken after the load, so restoreProductData and
            // isSmartFacetSelected compare against the loaded query.
            oldFacetQuerySelected = facetQuerySelected
            smFilterQuerySelected = facetQuerySelected
            if (facetQuerySelected == null) {
                smFilterQuerySelected = ""
            }
        }
    }

    /**
     * Push analytics events for applying or resetting the filters.
     */
    private fun pushGtmData(isApply: Boolean) {
        val params: MutableMap<String, Any?> = HashMap()
        val list: String?
        var userSelections = ""
        if (isApply) {
            // Name and count are sent only on apply; count is the number of map keys, including
            // keys whose sets are empty.
            params["Name"] = plpTitle ?: ""
            val facetsCount = selectedFacetItemMap.size
            params["count"] = facetsCount
        }
        val userActionList = StringBuilder()
        val userValueList = StringBuilder()
        var bundle: Bundle? = null
        if (isApply) {
            bundle = Bundle()
        }
        val facetIterator: Iterator<*> = selectedFacetItemMap.keys.iterator()
        while (facetIterator.hasNext()) {
            // userSelections joins facets as "key-v1,v2" separated by "/"; for example, brand {a,
            // b} and size {M} give "brand-a,b/size-M", in HashMap order.
            val key = facetIterator.next() as String
            val facetSet = selectedFacetItemMap[key]
            if (isApply) {
                if (!TextUtils.isEmpty(userActionList)) {
                    userActionList.append(",")
                }
                userActionList.append(key)
            }
            val userSection = StringBuilder()
            var selectedValues = ""
            // On apply, Values collects every selected name across facets, and each facet's own
            // list goes into the Firebase bundle under its key.
            for (item in facetSet!!) {
                selectedValues = if (!TextUtils.isEmpty(selectedValues)) {
                    "$selectedValues,$item"
                } else {
                    item
                }
                if (isApply) {
                    if (!TextUtils.isEmpty(userValueList)) {
                        userValueList.append(",")
                    }
                    if (!TextUtils.isEmpty(userSection)) {
                        userSection.append(",")
                    }
                    userValueList.append(item)
                    userSection.append(item)
                }
            }
            userSelections = if (TextUtils.isEmpty(userSelections)) {
                "$key-$selectedValues"
            } else {
                "$userSelections/$key-$selectedValues"
            }
            if (isApply && bundle != null) {
                bundle.putString(key, userSection.toString())
            }
        }
        // The price range is added as "PRICE-min,max", and on apply as a "Price" entry "min-max"
        // in the bundle.
        if (isFacetUsed("pricerange")) {
            val value = "PRICE-$selectedMinimumPrice,$selectedMaximumPrice"
            userSelections = if (!TextUtils.isEmpty(userSelections)) {
                "$userSelections/$value"
            } else {
                value
            }
            if (isApply && bundle != null) {
                bundle.putString(
                        "Price",
                        "$selectedMinimumPrice-$selectedMaximumPrice"
                )
            }
        }
        if (isApply) {
            params["Section"] = userActionList.toString()
            params["Values"] = userValueList.toString()
            // The apply event label is the joined selections followed by "/APPLY".
            AnalyticsHelper.pushGtmEvent(
                    AnalyticsManager.Companion,
                    AnalyticsManager.getInstance().gtmEvents,
                    "Filter",
                    userSelections + "/APPLY"
            )
            AnalyticsManager.getInstance().ct.filterApplied(AnalyticsData(filterApplied = params))
            val pageLoadEventParams = HashMap<String, Any?>()
            pageLoadEventParams["Event"] = "Filter"
            // The page type from the loaded list picks PageType and the PageId source: search
            // text, categoryId or pageId. The last branch handles any unmatched type.
            if (pageType.equals(
                            ProductsList.SEARCH_PAGE,
                            true)) {
                list = objectProductsList?.freeTextSearch ?: ""
                pageLoadEventParams["PageId"] = list
                pageLoadEventParams["PageType"] = "SearchListingPage"
            } else if (pageType.equals(
                            ProductsList.CATEGORY_PAGE,
                            true)) {
                list = categoryId ?: ""
                pageLoadEventParams["PageId"] = list
                pageLoadEventParams["PageType"] = "CategoryListingPage"
            } else if (pageType.equals(
                            ProductsList.CURATED_PAGE,
                            true)) {
                pageLoadEventParams["PageType"] = "CuratedListingPage"
                list = pageId ?: ""
                pageLoadEventParams["PageId"] = list
            } else if (pageType.equals(
                            ProductsList.BRAND_PAGE,
                            true)) {
                pageLoadEventParams["PageType"] = "BrandListingPage"
                list = if (objectProductsList != null) objectProductsList?.freeTextSearch else ""
                pageLoadEventParams["PageId"] = list
            } else {
                pageLoadEventParams["PageType"] = "WebCategoryListingPage"
                list = pageId ?: ""
                pageLoadEventParams["PageId"] = list
            }
            pageLoadEventParams["ListOfFilters"] = userSelections
            // Values are turned into strings before pushing, and nulls are kept as null.
            AnalyticsManager.getInstance().pushEvents(pageLoadEventParams.mapValues { it.value?.toString() })
            FirebaseEvents.getInstance().sendEvent("filter_applied", bundle)
        } else {
            // Reset pushes only the GTM event, labelled with the selections followed by "/RESET".
            AnalyticsHelper.pushGtmEvent(
                    AnalyticsManager.Companion,
                    AnalyticsManager.getInstance().gtmEvents,
                    "Filter",
                    "$userSelections/RESET"
            )
        }
    }
    //endregion


    @Suppress("unused")
    fun onFacetNameClicked(selectedFacet: Facet?) {
        if (objectProductsList == null) {
            return
        }
        // A non-null facet becomes the selection and is shown when a FilterView is attached; a
        // null facet sends the current query as a non-final request.
        if (selectedFacet != null) {
            selectedFacetName = selectedFacet.name
            selectedFacetCode = selectedFacet.code
            this.selectedFacet = selectedFacet
            if (filterView != null) {
                loadSelectedFacet(selectedFacet)
            }
        } else {
            makeApiCall(false)
        }
    }

    companion object {
        /**
         * MORE_FILTER is matched against facet names in loadSelectedFacet, MORE_FILTER_CODE
         * against codes in processForMoreFilter, and COLON separates every segment of the facet
         * query.
         */
        const val MORE_FILTER = "More Filters"
        const val MORE_FILTER_CODE = "More Filter Code"
        const val COLON = ":"
    }
}
