/*
 * Shows a product list's sort options in a bottom sheet and turns a tapped option into a new
 * product request. The callbacks run in order: onCreate records a ProductListFragment parent,
 * onViewCreated finds the RecyclerView, and onActivityCreated then takes a PLPViewModel scoped to
 * that parent when one is present, so the sort list, query and facet state are shared with the
 * list screen. onSortClicked stores the choice in the view model and requests either search or
 * category products, with or without facet filtering. It then closes the sheet through the parent
 * and hands the choice to SortRepository.
 */
package com.vallelia.ajio.plp.sort.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.PLPRepo
import com.vallelia.ajio.plp.PlpBottomSheetBehavior
import com.vallelia.ajio.plp.PlpBottomSheetFragment
import com.vallelia.ajio.viewmodel.PLPViewModel
import com.vallelia.ajio.plp.fragment.ProductListFragment
import com.vallelia.ajio.plp.sort.OnSortClickListener
import com.vallelia.ajio.plp.sort.SortRepository
import com.vallelia.ajio.plp.sort.adapter.SortAdapter
import com.vallelia.ajio.services.data.Sort
import com.vallelia.ajio.services.query.ProductListQuery
import com.vallelia.ajio.services.query.QueryFilter
import com.vallelia.ajio.viewmodel.ViewModelFactory

class SortByFragment : PlpBottomSheetFragment, View.OnClickListener, OnSortClickListener {

    private var productListFragment: ProductListFragment? = null
    private var plpViewModel: PLPViewModel? = null
    /**
     * Holds the first option flagged as selected when the list was loaded. Its code is what gets
     * replaced in a category query text, and it is updated only when that replacement happens.
     */
    private var prevSelectedSort: Sort? = null
    private var productListQuery: ProductListQuery? = null
    private lateinit var recyclerView: RecyclerView
    private var sortRepository: SortRepository? = null

    /**
     * Overwritten with the view model's value in onActivityCreated; it picks the search or the
     * category branch in onSortClicked.
     */
    private var isSearch = true

    /**
     * Set only through newInstance. When the framework recreates the fragment through the
     * no-argument constructor, this stays null, and that null is what the sort events receive.
     */
    private var plpTitle: String? = null

    constructor() : super()

    private constructor(plpTitle: String?) : super() {
        this.plpTitle = plpTitle
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val factory = ViewModelFactory.getInstance()
        factory.setRepo(PLPRepo())
        // Scoping the model to the parent fragment gives the same PLPViewModel the list screen
        // uses. Without such a parent, the model is scoped to this fragment instead.
        plpViewModel = if (productListFragment != null) {
            ViewModelProviders.of(productListFragment!!, factory).get(PLPViewModel::class.java)
        } else {
            ViewModelProviders.of(this, factory).get(PLPViewModel::class.java)
        }

        plpViewModel?.let {currentViewModel ->
            sortRepository = SortRepository(currentViewModel)

            isSearch = currentViewModel.isSearch
            productListQuery = currentViewModel.productListQuery
            // Stops at the first selected option. If none is selected, prevSelectedSort stays null
            // and the category branch never rewrites the query text.
            if (currentViewModel.getSortList() != null && currentViewModel.getSortList()?.isNotEmpty()!!) {
                for (sort in currentViewModel.getSortList()!!) {
                    if (sort.selected) {
                        prevSelectedSort = sort
                        break
                    }
                }
            }
            val adapter = SortAdapter(this, currentViewModel.getSortList())
            // recyclerView was assigned in onViewCreated, which runs before this callback.
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
        }

    }


    /**
     * A tap on the sheet's parent layout closes the sheet through the list screen.
     */
    override fun onClick(v: View) {
        productListFragment?.hideBottomSheet(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (parentFragment is ProductListFragment) {
            productListFragment = parentFragment as ProductListFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sort_by, container, false)
    }

    override fun onDestroyView() {
        // The behavior reference is dropped along with the view. onViewCreated registers the
        // callback again only if a behavior is present at that time.
        mBottomSheetBehavior = null
        super.onDestroyView()
    }

    override fun onSortClicked(selectSort: Sort?) {
        // The tap is ignored when no option arrives, when no view model exists, or when the host
        // activity is missing or finishing.
        selectSort ?: return
        if (plpViewModel == null || activity == null || activity!!.isFinishing) return

        plpViewModel?.selectedSort = selectSort

        // Search results are requested with a fresh query starting at page 0. It carries the view
        // model's current search text rather than the stored productListQuery.
        if (isSearch) {
            val productListQuery = ProductListQuery()

            if (!plpViewModel!!.isFacetSelected) {
                productListQuery.queryText = plpViewModel!!.currentQueryString
                productListQuery.currentPage = 0
                productListQuery.selectedSort = selectSort
                plpViewModel?.getSearchProducts(productListQuery)
            } else {
                // With facets selected, the request goes through a QueryFilter that combines the
                // search text, the facet selection query, the chosen sort and the fresh query's
                // default page size.
                productListFragment?.prepareFilterData()
                val queryFilter = QueryFilter()
                queryFilter.setIsSelected(true)
                queryFilter.setQuery(plpViewModel!!.currentQueryString)
                queryFilter.setFacetSelectionQuery(plpViewModel!!.selectedFacetQuery)
                queryFilter.setPageSize(productListQuery.pageSize)
                productListQuery.queryText = plpViewModel!!.currentQueryString
                productListQuery.selectedSort = selectSort
                queryFilter.setSortCode(selectSort)
                queryFilter.setCurrentPage(0)
                productListQuery.currentPage = 0
                plpViewModel?.getProductWithFilter(queryFilter, productListQuery)
            }
        } else {
            // For category lists the sort may be embedded in the query text. If the text contains
            // the previous sort's code and the new code is not empty, every occurrence is swapped:
            // with codes a and b, shirts:a becomes shirts:b. Otherwise the sort is set as a
            // separate field.
            if (productListQuery?.queryText != null && prevSelectedSort != null
                    && productListQuery?.queryText?.contains(prevSelectedSort?.code!!)!! && !TextUtils.isEmpty(selectSort.code)) {
                if (productListQuery != null) {
                    productListQuery?.queryText = productListQuery?.queryText?.replace(prevSelectedSort?.code!!, selectSort.code!!)
                    prevSelectedSort = selectSort
                }
            } else {
                productListQuery?.selectedSort = selectSort
            }

            // Any new sort restarts paging at page 0.
            productListQuery?.currentPage = 0

            // A stored facet query sends the request through the filtered category call, passing
            // the category id, page size and the reset page.
            if (plpViewModel?.selectedFacetQuery != null) {
                val queryFilter = QueryFilter()
                queryFilter.setIsSelected(true)
                queryFilter.setQuery(productListQuery?.currentQueryString)
                queryFilter.setFacetSelectionQuery(plpViewModel?.selectedFacetQuery)
                queryFilter.setCategoryId(productListQuery?.categoryId)
                queryFilter.setPageSize(productListQuery?.pageSize!!)
                queryFilter.setCurrentPage(productListQuery?.currentPage!!)
                queryFilter.setSortCode(selectSort)
                plpViewModel?.getCategoryProductsFilter(queryFilter, productListQuery!!)
            } else {
                plpViewModel?.getCategories(productListQuery!!)
            }
        }
        // The sheet is closed and the event is pushed only after the request has been issued.
        productListFragment?.hideBottomSheet(1)

        sortRepository?.pushEvents(selectSort, plpTitle, plpViewModel?.pageType,
                plpViewModel?.pageId, plpViewModel?.categoryId, plpViewModel?.productsList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.parent_layout).setOnClickListener(this)
        recyclerView = view.findViewById(R.id.fragment_sort_rv)
        mBottomSheetBehavior?.setBottomSheetCallback(mBottomSheetCallback)
    }

    override fun refreshView() {
    }

    /**
     * Created with the fragment and attached in onViewCreated. It passes the sheet's slide offset
     * and state changes on to the parent list screen.
     */
    private val mBottomSheetCallback = object : PlpBottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            productListFragment?.onSortSlide(slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            productListFragment?.onSortStateChanged(bottomSheet, newState)
        }
    }

    companion object {
        const val TAG = "SortByFragment"

        @JvmStatic
        fun newInstance(plpTitle: String): SortByFragment {
            return SortByFragment(plpTitle)
        }
    }
}
