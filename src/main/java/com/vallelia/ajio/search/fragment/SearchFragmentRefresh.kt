/*
 * Runs the search screen as a fragment over SearchViewModel. Typing updates query and the
 * queryChanges StateFlow, which is debounced by 500 ms and passed to SearchDebounceHandler; Enter,
 * or a tap on a history or suggestion row, asks the view model for products at once. Results come
 * back through LiveData: most observers follow the view's lifecycle, but the product results are
 * observed by the fragment itself. A successful product result saves the query and opens the
 * product list through the host's ActivityFragmentListener. onQueryChange switches between the
 * filtered suggestion list and the saved history, and the view model's running requests are
 * cancelled only on detach.
 */
package com.vallelia.ajio.search.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.ThemeBaseFragment
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.data.database.entity.SearchEntry
import com.vallelia.ajio.data.database.entity.SearchRv
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.GaEventHandlerListener
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.viewholder.cms.ClosetCmsData
import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData
import com.vallelia.ajio.kmm.shared.model.home.transform.HotSpotT
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.plp.PLPExtras
import com.vallelia.ajio.search.SearchHistoryClickListener
import com.vallelia.ajio.search.SearchImageDelegate
import com.vallelia.ajio.search.SearchSuggestionClickListener
import com.vallelia.ajio.search.adapter.SearchListAdapter
import com.vallelia.ajio.search.adapter.SearchSuggestionAdapter
import com.vallelia.ajio.search.adapter.SearchHistoryAdapterRefresh
import com.vallelia.ajio.search.data.SearchConfigInitializer
import com.vallelia.ajio.search.data.SearchViewModel
import com.vallelia.ajio.search.listener.SearchBarCameraListener
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.search.SuggestionSearchModel
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import unnamed.SearchClickListener
import unnamed.SearchObserver
import unnamed.SearchDebounceHandler
import unnamed.SearchProductsObserver
import unnamed.SearchResultsHandler2
import unnamed.StoreMetaDataObserver
import unnamed.SuggestionObserver

/**
 * The search screen: the query field with its suggestions (saved searches first, then the
 * server's), the search history and recently viewed products, spelling suggestions, the image
 * search and, for a shop-in-shop store, its header.
 */
@AndroidEntryPoint
class SearchFragmentRefresh : Hilt_SearchFragmentRefresh(), SearchHistoryClickListener, com.vallelia.ajio.search.listener.SearchHistoryClickListener, SearchSuggestionClickListener,
    SearchBarCameraListener, HomeComponentClickListener, SearchImageDelegate {

    /**
     * Scoped to this fragment, not to its view, so the view model and its LiveData survive a
     * destroyed view while the fragment is kept. It is first created in onCreate by the initBundle
     * call.
     */
    val searchViewModel: SearchViewModel by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }
    val customEvents: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp

    /**
     * Set in onAttach only when the host implements ActivityFragmentListener; openProductList
     * checks isInitialized before using it.
     */
    lateinit var activityFragmentListener: ActivityFragmentListener
    /**
     * Holds the attached context whatever its type.
     */
    var activityHomeCheckListener: Any? = null

    /** Previous screen and its type, sent with each search event. */
    var analyticsLabel: String? = null
    var analyticsValue: String? = null

    /**
     * These lateinit views are assigned in onViewCreated. If the layout lacks an id, a new view
     * that is not on screen is used, so later accesses do not throw but have no visible effect.
     */
    lateinit var searchETVRefresh: EditText
    lateinit var recentSearchTvRefresh: TextView
    lateinit var searchList: RecyclerView
    lateinit var searchHistoryLayout: View
    var searchHistoryList: RecyclerView? = null
    var searchInfoContainer: View? = null
    var searchSuggestionContainer: View? = null
    var searchEmptyView: View? = null
    var clearButton: View? = null
    var clearContainer: View? = null
    var clearIcon: View? = null
    var editButton: TextView? = null

    lateinit var searchSuggestionAdapter: SearchSuggestionAdapter
    /**
     * populateSearchHistory replaces this adapter with a new one on each call rather than updating
     * it.
     */
    var mSearchHistoryAdapter = SearchHistoryAdapterRefresh(ArrayList(), this)
    var searchListAdapter: SearchListAdapter? = null

    /** The saved searches (newest first) and what is shown as suggestions now. */
    val recentSearches = ArrayList<SuggestionSearchModel>()
    val searchSuggestionsList = ArrayList<SuggestionSearchModel>()

    /** The recently viewed products kept on the device, and the ones still in stock. */
    var searchDbProducts: ArrayList<SearchRv>? = ArrayList()
    var updatedProducts: ArrayList<SearchRv>? = ArrayList()

    /**
     * The trimmed text of the field, written by the text watcher. Enter and searchProductData read
     * it to search, to save the query and to fill the listing's extras.
     */
    var query: String = ""
    /**
     * A StateFlow ignores a value equal to the current one. Typing a trailing space after "jeans"
     * trims to "jeans" again, so no new value reaches the debounce.
     */
    val queryChanges = MutableStateFlow("")
    var previousSearchFilter: String? = ""
    /**
     * With 2, "j" shows the history and "je" shows suggestions.
     */
    var searchMinChars: Int = 2
    /**
     * Stays -1 until a history or suggestion row is tapped; it is passed to the listing as
     * searchItemIndex.
     */
    var searchItemIndex: Int = -1
    var searchType: Int = 0
    var searchSource: String = "search screen"
    var storeRedirectionData: String = ""
    var editEnabled: Boolean = false
    var isLuxe: Boolean = false
    var facetList: ArrayList<*>? = null
    /**
     * Held as one instance so that a second observe call with the same owner, after the view is
     * recreated, adds nothing, because LiveData ignores the same observer registered again with
     * the same owner. Every result goes through as a non-store search.
     */
    private val searchProductsObserver = Observer<DataCallback<ProductsList>> { searchProductData(it, false) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement the interface leave activityFragmentListener uninitialized,
        // and no listing can be opened.
        if (context is ActivityFragmentListener) activityFragmentListener = context
        activityHomeCheckListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // PREVIOUS_SCREEN and PREVIOUS_SCREEN_TYPE stay null when the fragment has no arguments,
        // for example when it comes from newInstance.
        analyticsLabel = arguments?.getString("PREVIOUS_SCREEN")
        analyticsValue = arguments?.getString("PREVIOUS_SCREEN_TYPE")
        // initBundle keeps the previous store and brand when a key is absent, and returns at once
        // on null arguments.
        searchViewModel.initBundle(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchETVRefresh = view.findViewById(R.id.search_etv) ?: EditText(view.context)
        recentSearchTvRefresh = view.findViewById(R.id.recent_search_tv) ?: TextView(view.context)
        searchList = view.findViewById(R.id.search_list) ?: RecyclerView(view.context)
        searchHistoryLayout = view.findViewById(R.id.search_history_layout) ?: View(view.context)
        searchHistoryList = view.findViewById(R.id.search_history_rv)
        searchInfoContainer = view.findViewById(R.id.search_info_container)
        searchSuggestionContainer = view.findViewById(R.id.search_suggestion_container)
        searchEmptyView = view.findViewById(R.id.search_empty_view)
        clearContainer = view.findViewById(R.id.clear_container)
        clearIcon = view.findViewById(R.id.clear_icon)
        // clearButton and clearIcon refer to the same view, so either name reaches the click
        // listener set below.
        clearButton = clearIcon
        editButton = view.findViewById(R.id.edit_button)

        searchSuggestionAdapter = SearchSuggestionAdapter(this)
        searchList.layoutManager = LinearLayoutManager(view.context)
        searchList.adapter = searchSuggestionAdapter
        searchHistoryList?.layoutManager = LinearLayoutManager(view.context)
        searchHistoryList?.adapter = mSearchHistoryAdapter
        clearIcon?.setOnClickListener(SearchClickListener(this, 0))
        editButton?.setOnClickListener(SearchClickListener(this, 8))

        searchETVRefresh.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // afterTextChanged also fires on setText, so filling the field after a row tap updates
            // query as well.
            override fun afterTextChanged(s: Editable?) {
                query = s?.toString()?.trim().orEmpty()
                queryChanges.value = query
            }
        })
        // Collected in the view's lifecycle scope, so the collection stops with the view and a
        // recreated view starts a new one. Because queryChanges is a StateFlow, the new collector
        // receives the current query. Typing "j", "je", "jea" within 500 ms delivers only "jea",
        // 500 ms after the last key.
        viewLifecycleOwner.lifecycleScope.launch {
            @OptIn(FlowPreview::class)
            queryChanges.debounce(500).collect(SearchDebounceHandler(this@SearchFragmentRefresh))
        }
        // A hardware Enter arrives as key down and key up; only the down searches.
        searchETVRefresh.setOnEditorActionListener { _, _, keyEvent ->
            if (query.isNotEmpty() && (keyEvent == null || keyEvent.action == KeyEvent.ACTION_DOWN)) searchViewModel.getSearchProducts(query)
            // Returning true for every action marks it handled, including key up and an empty
            // query, so the field's default editor-action handling does not run.
            true
        }

        // These observers follow the view's lifecycle. They are removed when the view is destroyed
        // and added again with the new view, and a LiveData that already holds a value delivers it
        // again.
        searchViewModel.getSearchLD().observe(viewLifecycleOwner, SearchObserver(this, 2))
        searchViewModel.getSearchRvObservable().observe(viewLifecycleOwner, SearchObserver(this, 0))
        searchViewModel.getRecentlyViewedProductsObservable().observe(viewLifecycleOwner, SearchProductsObserver(this))
        searchViewModel.getSpellingSuggestionsObservable().observe(viewLifecycleOwner, SuggestionObserver(this))
        searchViewModel.getStoreMetadataObservable().observe(viewLifecycleOwner, StoreMetaDataObserver(this))
        // the fragment observes (one observer): a listing already opened is not opened again when the view comes back
        searchViewModel.getSearchProductsObservable().observe(this, searchProductsObserver)
        // Both loads run again each time the view is created; their results arrive through the
        // observers above.
        searchViewModel.loadAllSearchEntries()
        searchViewModel.loadSearchRvEntries()
        // Store metadata is requested only when a store id came with the arguments.
        searchViewModel.storeId?.let { searchViewModel.getStoreInfo(it) }
        // the search page of the remote config (its trending categories): fetched, then handed to handleCmsData
        val searchPageUrl = SearchConfigInitializer.getAjioSearchPageUrl()
        // With an empty page URL there is neither a fetch nor a collector, so searchInfoContainer
        // is left as the layout sets it.
        if (searchPageUrl.isNotEmpty()) {
            val cmsHandler = SearchResultsHandler2(this)
            // cmsDataSF is a StateFlow, so the order of this collector and the fetch does not
            // matter. The collector receives the current value when it starts: the loading
            // response unless the fetch has already finished.
            viewLifecycleOwner.lifecycleScope.launch { searchViewModel.cmsDataSF.collect { cmsHandler(it) } }
            searchViewModel.fetchSearchPage(searchPageUrl)
        }
    }

    /** The query changed: suggestions for a long enough query, else the history. */
    fun onQueryChange() {
        // The clear control shows for any non-empty query, even one shorter than searchMinChars.
        clearContainer?.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
        if (query.length >= searchMinChars) {
            searchSuggestionsList.clear()
            // Suggestions are filtered locally from the view model's saved searches; this needs no
            // network call.
            searchSuggestionsList.addAll(searchViewModel.filteredAndSortedPreviousSearches(query))
            searchSuggestionAdapter.updateData(searchSuggestionsList)
            // A spelling request goes out for every qualifying query change. Its result arrives
            // through SuggestionObserver.
            searchViewModel.getSpellingSuggestions(query)
            searchList.visibility = View.VISIBLE
            searchHistoryLayout.visibility = View.GONE
        } else {
            searchList.visibility = View.GONE
            populateSearchHistory()
        }
    }

    /** The saved searches of the store, newest first. */
    fun populateSearchHistory() {
        // Rebuilt from the view model's current savedSearchList, which is empty until
        // loadAllSearchEntries has posted.
        recentSearches.clear()
        recentSearches.addAll(searchViewModel.getPreviousSearchHistory())
        // The adapter gets a copy, so later changes to recentSearches do not reach the list on
        // screen.
        mSearchHistoryAdapter = SearchHistoryAdapterRefresh(ArrayList(recentSearches), this)
        searchHistoryList?.adapter = mSearchHistoryAdapter
        val hasHistory = recentSearches.isNotEmpty()
        searchHistoryLayout.visibility = if (hasHistory) View.VISIBLE else View.GONE
        recentSearchTvRefresh.visibility = if (hasHistory) View.VISIBLE else View.GONE
    }

    /**
     * Returns the list itself, not a copy, so callers see the contents the next onQueryChange puts
     * there.
     */
    fun getSearchSuggestions(): List<SuggestionSearchModel> = searchSuggestionsList

    /** Spelling suggestions of AJIO (not Fleek) for the query. */
    fun spellingSuggestionAjio() {
        // Shows the empty view only when the saved-search suggestions for the query are empty.
        searchEmptyView?.visibility = if (searchSuggestionsList.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Edit of the history: the delete buttons show or hide. */
    override fun onEditClicked() {
        // The label follows editEnabled, which this method reads but does not change: "Done" while
        // it is true, "Edit" while it is false.
        editButton?.text = if (editEnabled) "Done" else "Edit"
    }

    fun updateLuxeState(isLuxeEnabled: Boolean) {
        isLuxe = isLuxeEnabled
    }

    fun handleSearchV1() {
        populateSearchHistory()
    }

    fun handleSearchV2() {
        populateSearchHistory()
        // Unlike handleSearchV1, this also shows the info container even before any CMS rows have
        // arrived.
        searchInfoContainer?.visibility = View.VISIBLE
    }

    /** The CMS widgets shown under the search field (trending searches). */
    fun handleCmsData(responseObject: Any?) {
        // Returns when the response is not a BaseResponse carrying HomeData, such as the initial
        // loading response, leaving the container as it was.
        val rows = ((responseObject as? BaseResponse<*>)?.data as? HomeData)?.homeRowData ?: return
        // Null rows are dropped, and the adapter gets a copy of the saved searches as they stand
        // at this moment.
        searchListAdapter = SearchListAdapter(ArrayList(rows.filterNotNull()), ArrayList(recentSearches), this, this, this, false, GaEventHandlerListener())
        (searchInfoContainer as? RecyclerView)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = searchListAdapter
        }
        searchInfoContainer?.visibility = View.VISIBLE
    }

    /** A tap on a banner of the search page (a trending category): its link opens. */
    override fun onHomeComponentClick(type: String?, hotspot: HotSpotT, linkURL: String?, bannerData: BannerData, hotSpotQuery: String?, creativeSlot: String) {
        // Only the link is used; the hotspot, banner, query and slot arguments are ignored.
        DeepLinkResolver.getInstance().setPageLink(activity, linkURL)
    }

    /**
     * The widget callbacks below do nothing on this screen.
     */
    override fun onVideoComponentClick(videoUrl: String?) {}

    override fun onShopTheLookComponentClicked(bannerData: BannerData, bannerList: List<BannerData>) {}

    override fun onOrderDetailsComponentClicked(orderStatus: String, clickedItemCode: String?, returnId: String, orderId: String, position: String) {}

    /**
     * No closet data is offered to the CMS rows here.
     */
    override val closetData: ClosetCmsData? = null

    override fun onHomeWidgetClick(widgetCode: Int?) {}

    override fun onImageClickListener() {
        takePhoto()
    }

    override fun onImageSelectListener() {
        selectFromGallery()
    }

    /** The shop-in-shop store's header came. */
    fun onStoreMetaDataUpdated() {
        // Leaves the hint unchanged when the view model holds no metadata or the metadata has no
        // title.
        val title = searchViewModel.storeMetadata?.storeTitle ?: return
        searchETVRefresh.hint = title
    }

    /** The products of a search: the product list opens, or the empty view shows. */
    fun searchProductData(dataCallback: DataCallback<*>?, isVisitStore: Boolean) {
        // A null callback or a status other than SUCCESS or FAILURE, such as loading, changes
        // nothing. FAILURE only shows the empty view.
        if (dataCallback?.status != DataCallback.SUCCESS) {
            if (dataCallback?.status == DataCallback.FAILURE) searchEmptyView?.visibility = View.VISIBLE
            return
        }
        // A query that found products is kept as a recent search of the store (as the first
        // commit's SearchFragment.addToPreviousSearch keeps it)
        if (query.isNotEmpty() && !(dataCallback.data as? ProductsList)?.products.isNullOrEmpty()) {
            // The query fills the first three fields, the current time is its timestamp, and
            // Utility.getStoreID() is the store, the same id deleteSearchHistory removes by. The
            // entry is saved only when the result has products.
            searchViewModel.insertSearch(SearchEntry(query, query, query, false, System.currentTimeMillis(), Utility.getStoreID(), null))
        }
        val extras = PLPExtras()
        extras.searchQuery = query
        extras.search = query
        extras.searchItemIndex = searchItemIndex
        // fromSearchTerm is true whenever a query was typed or filled in from a tapped row.
        extras.fromSearchTerm = query.isNotEmpty()
        openProductList(extras, searchType)
    }

    fun openProductList(plpExtras: PLPExtras, searchType: Int) {
        val fragment = ScreenOpener.getProductListFragment(plpExtras)
        // Keeps any arguments ScreenOpener already set on the fragment and adds SEARCH_TYPE and
        // PREVIOUS_SCREEN to them.
        val bundle = fragment.arguments ?: Bundle()
        bundle.putInt("SEARCH_TYPE", searchType)
        bundle.putString("PREVIOUS_SCREEN", searchSource)
        fragment.arguments = bundle
        // Without a host listener the listing is built but never shown.
        if (this::activityFragmentListener.isInitialized) {
            activityFragmentListener.addChildFragment(activityFragmentListener.getParentFragment(), fragment, true, "NewProductListFragment")
        }
    }

    /** The zero-result search's store: the app opens it with the query. */
    fun redirectToStore(storeRedirectUri: String, storeInfo: String?) {
        // A null storeInfo is stored as an empty string.
        storeRedirectionData = storeInfo.orEmpty()
        DeepLinkResolver.getInstance().setPageLink(activity, storeRedirectUri, false, null, false)
    }

    /** The server's products in the order of the saved entries (matched by colour group). */
    fun getArrangedProducts(allProducts: List<Product>?, sortedProducts: MutableList<SearchRv>?): MutableList<Product>? {
        // A null or empty server list returns null and leaves sortedProducts untouched.
        if (allProducts.isNullOrEmpty()) return null
        val arranged = ArrayList<Product>()
        // A saved entry the server no longer returns is removed, so both lists stay aligned by index.
        val rvIterator = sortedProducts?.iterator()
        while (rvIterator != null && rvIterator.hasNext()) {
            val rvProduct = rvIterator.next()
            // Saved entries are matched by productCode against each product's colour group,
            // ignoring case; the first match wins.
            val match = allProducts.firstOrNull { rvProduct.productCode.equals(it.fnlColorVariantData?.colorGroup, ignoreCase = true) }
            // Removes the entry from the caller's list. For saved [A, B, C] and server products
            // [B, A], the result is [A, B] and the saved list becomes [A, B].
            if (match != null) arranged.add(match) else rvIterator.remove()
        }
        return arranged
    }

    /** Drops saved products whose saved size is out of stock (both lists aligned by index). */
    fun removeOOSProduct(products: MutableList<Product>, rvProducts: MutableList<SearchRv>?) {
        // With no saved list, neither list changes and updatedProducts keeps its earlier value.
        if (rvProducts == null) return
        var i = 0
        // The loop stops at the end of the shorter list; entries past it are kept as they are.
        while (i < products.size && i < rvProducts.size) {
            val sizeSelected = rvProducts[i].sizeSelected
            // An entry is out of stock when its saved size is set and a size option with that
            // value, ignoring case, has stockLevel 0 or less. For saved "M" with option size "m"
            // at stock 0, the entry is removed.
            val outOfStock = !sizeSelected.isNullOrEmpty() && products[i].variantOptions.orEmpty().any {
                it.qualifier.equals("size", ignoreCase = true) && it.value.equals(sizeSelected, ignoreCase = true) && it.stockLevel <= 0
            }
            if (outOfStock) {
                // i does not advance after a removal, because the next entry has moved into index
                // i.
                products.removeAt(i)
                rvProducts.removeAt(i)
            } else {
                i++
            }
        }
        // updatedProducts gets a copy of the entries that remain.
        updatedProducts = ArrayList(rvProducts)
    }

    fun showNotification(message: String?, accessibilityMessage: String?) {
        // A null message shows no toast.
        if (message != null) UiUtils.showToastMessage(message, 0, accessibilityMessage)
    }

    /** The image search: a photo from the camera or the gallery. */
    fun takePhoto() {
        // The result returns to this fragment under REQUEST_CAMERA.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
    }

    fun selectFromGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        // Accepts any image type from the picker.
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_GALLERY)
    }

    override fun onOpenGalleryClick() {
        selectFromGallery()
    }

    override fun onCapturePhotoClick() {
        takePhoto()
    }

    /** The image-search sheet closed; the query field takes the focus back. */
    override fun onImageSearchDismiss(isUserDismiss: Boolean) {
        // Only a dismissal by the user moves the focus back to the query field.
        if (isUserDismiss) searchETVRefresh.requestFocus()
    }

    override fun onHistoryClicked(suggestionSearchModel: SuggestionSearchModel, position: Int) {
        searchItemIndex = position
        // setText runs the text watcher at once, so query holds this text before the search
        // starts, and searchProductData saves that text. The debounce still receives it 500 ms
        // later.
        searchETVRefresh.setText(suggestionSearchModel.text)
        searchViewModel.getSearchProducts(suggestionSearchModel.text)
    }

    override fun onDeleteClicked(searchHistory: String) {
        // The view model removes the entry for the current store and posts the number removed.
        searchViewModel.deleteSearchHistory(searchHistory)
    }

    override fun onSearchSuggestionClicked(suggestionSearchModel: SuggestionSearchModel, position: Int) {
        // Follows the same path as a history tap: record the index, fill the field, which also
        // updates query, then search.
        searchItemIndex = position
        searchETVRefresh.setText(suggestionSearchModel.text)
        searchViewModel.getSearchProducts(suggestionSearchModel.text)
    }

    // on detach, as the first commit's SearchFragment: while a listing opened from here shows, the view is gone but
    // the search's requests (such as keeping the query as a recent search) run on
    override fun onDetach() {
        // Cancels every job the view model still tracks, including an unfinished insert of the
        // query. Jobs that have already finished were dropped from its list when a later one was
        // launched.
        searchViewModel.cancelRequests()
        super.onDetach()
    }

    companion object {
        /**
         * These request codes tell camera results apart from gallery results.
         */
        private const val REQUEST_CAMERA = 101
        private const val REQUEST_GALLERY = 102

        /**
         * Exposed as static for Java callers. It sets no arguments, so initBundle returns at once
         * and the store and previous screen stay null.
         */
        @JvmStatic
        fun newInstance(): SearchFragmentRefresh = SearchFragmentRefresh()
    }
}
