package com.vallelia.ajio.plp.filters.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.ThemeFragment
import com.vallelia.ajio.payment.fragment.FilterApplyDiscardBottomSheetFragment
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.filters.adapters.FacetNameAdapter
import com.vallelia.ajio.plp.filters.adapters.FacetNameClickListener
import com.vallelia.ajio.plp.filters.adapters.FilterParentFragmentListener
import com.vallelia.ajio.search.listener.FilterApplyDiscardClickListener
import com.vallelia.ajio.services.data.Facet
import com.vallelia.ajio.utility.Constants
import com.vallelia.ajio.view.ActivityFragmentListener
import unnamed.DispatchLambda5

/**
 * The listing's filter panel: the facets of the filtered list on the left, the values of the
 * picked facet on the right (a value list, the price list with its range, or the brand list with
 * its search). Picks are staged in the listing's delegate; Apply loads the listing with them,
 * Cancel drops them. The listing's view model is the parent fragment's.
 */
open class NewPlpFilterFragment : ThemeFragment(), FacetNameClickListener, FilterParentFragmentListener, FilterFragment {

    companion object {
        private const val PLP_TYPE = "PLP_TYPE"
        private const val PREFERENCE_NAME = "PREFERENCE_NAME"

        @JvmStatic
        fun newInstance(plpType: Int): NewPlpFilterFragment {
            val fragment = NewPlpFilterFragment()
            fragment.arguments = Bundle().apply { putInt(PLP_TYPE, plpType) }
            return fragment
        }

        /**
         * Back pressed with filters picked but not applied: asks whether to apply or discard them.
         * Either answer clears the "picked" flag; applying goes back to the listing, which loads
         * with them.
         */
        @JvmStatic
        fun showFilterApplyDiscardBottomSheet(activity: Activity) {
            val fragmentActivity = activity as? FragmentActivity ?: return
            val prefs = AJIOApplication.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            val sheet = FilterApplyDiscardBottomSheetFragment.newInstance(object : FilterApplyDiscardClickListener {
                override fun onApplyClick() {
                    prefs.edit().putBoolean(Constants.IS_FILTER_SELECTED, false).apply()
                    val panel = findPanel(fragmentActivity)
                    if (panel != null) panel.applyFilters() else fragmentActivity.onBackPressed()
                }

                override fun onDiscardClick() {
                    prefs.edit().putBoolean(Constants.IS_FILTER_SELECTED, false).apply()
                    findPanel(fragmentActivity)?.plpViewModel?.resetFilterQuery()
                    fragmentActivity.onBackPressed()
                }

                override fun onApplyDiscardCardDismiss(isUserDismiss: Boolean) {
                }
            })
            sheet.show(fragmentActivity.supportFragmentManager, "FilterApplyDiscardBottomSheet")
        }

        private fun findPanel(activity: FragmentActivity): NewPlpFilterFragment? {
            for (fragment in activity.supportFragmentManager.fragments) {
                for (child in fragment.childFragmentManager.fragments) {
                    if (child is NewPlpFilterFragment && child.isAdded) return child
                }
            }
            return null
        }
    }

    @get:JvmName("plpViewModelValue")
    val plpViewModel: NewPlpViewModel? by lazy { DispatchLambda5(this, 4).invoke() as NewPlpViewModel? }

    override fun getPlpViewModel(): NewPlpViewModel? = plpViewModel

    var activityFragmentListener: ActivityFragmentListener? = null
    var facetTitleRv: RecyclerView? = null
    var filterLayout: View? = null
    private var headingTv: TextView? = null
    private var subHeadingTv: TextView? = null

    /** Set when a pick changed the list while it was loading; the next result runs [onPendingUpdate]. */
    var pendingUpdate: Boolean = false

    /** Set when Apply was tapped while the list was loading; the next result applies. */
    var shouldApplyFilters: Boolean = false

    private val plpType: Int
        get() = arguments?.getInt(PLP_TYPE) ?: 100

    override val selectedFacet: String?
        get() = plpViewModel?.plpDelegate?.selectedFacetByUser?.code

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityFragmentListener = context as? ActivityFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.plp_filter_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterLayout = view
        headingTv = view.findViewById(R.id.filter_view_heading_tv)
        subHeadingTv = view.findViewById(R.id.filter_view_subheading_tv)
        facetTitleRv = view.findViewById(R.id.filter_view_facet_title_rv)
        view.findViewById<View>(R.id.filter_view_apply_filter_tv)?.setOnClickListener { applyFilters() }
        view.findViewById<View>(R.id.filter_view_cancel_tv)?.setOnClickListener {
            plpViewModel?.resetFilterQuery()
            closePanel()
        }
        view.findViewById<View>(R.id.filter_view_reset_filters_tv)?.setOnClickListener {
            plpViewModel?.clearAllAppliedFilters()
            closePanel()
        }
        val delegate = plpViewModel?.plpDelegate
        delegate?.isFilterOpen = true
        val facets = delegate?.filterProductList?.facets ?: delegate?.getProductsList()?.facets ?: arrayListOf()
        facetTitleRv?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        facetTitleRv?.adapter = FacetNameAdapter(ImmutableList.copyOf(processFacetsList(facets)), selectedCounts(), this)
        updateTitle()
        val first = delegate?.selectedFacetByUser ?: processFacetsList(facets).firstOrNull()
        first?.let { selectFacet(it) }
    }

    override fun onDestroyView() {
        plpViewModel?.plpDelegate?.isFilterOpen = false
        super.onDestroyView()
    }

    /** The facets the panel lists: those with values, the selected ones' counts kept. */
    fun processFacetsList(facets: List<Facet>): List<Facet> = facets.filter { it.values.isNotEmpty() }

    private fun selectedCounts(): HashMap<String, Int> {
        val counts = HashMap<String, Int>()
        val delegate = plpViewModel?.plpDelegate ?: return counts
        val facets = delegate.filterProductList?.facets ?: return counts
        for (facet in facets) {
            val code = facet.code ?: continue
            counts[code] = delegate.getSelectedFilterCountForFacet(code)
        }
        return counts
    }

    /** Under the heading: how many products the picked filters leave. */
    fun updateTitle() {
        val total = plpViewModel?.plpDelegate?.filterProductList?.pagination?.totalResults ?: 0
        headingTv?.text = getString(R.string.filter_title)
        subHeadingTv?.text = total.toString()
        (facetTitleRv?.adapter as? FacetNameAdapter)?.updateSelectedFacetCount(selectedCounts())
    }

    /** Shows the values of [facet]: price and brand facets have their own lists. */
    fun selectFacet(facet: Facet) {
        plpViewModel?.plpDelegate?.selectedFacetByUser = facet
        val code = facet.code ?: ""
        val valueFragment: Fragment = when {
            code.contains("price", ignoreCase = true) ->
                PriceFacetValueFragment.newInstance(plpType).also { it.listener = this }
            code.contains("brand", ignoreCase = true) ->
                BrandFacetValueFragment.newInstance(plpType).also { it.listener = this }
            else -> GeneralFacetValueFragment.newInstance(plpType).also { it.listener = this }
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.filter_view_facet_value_frag_container, valueFragment, code)
            .commitAllowingStateLoss()
        facetTitleRv?.adapter?.notifyDataSetChanged()
    }

    override fun onFacetNameClicked(facet: Facet) {
        selectFacet(facet)
    }

    override fun onCategoryFacetSelected(facetCode: String) {
        plpViewModel?.getFacetByCode(facetCode)?.let { selectFacet(it) }
    }

    override fun isAnyFacetValueSelected(facetCode: String): Boolean =
        plpViewModel?.isAnyFacetValueSelected(facetCode) == true

    /** A pick changed: the filtered list is asked for again with the staged picks. */
    override fun updateSelectedFacets(facetCode: String?, isSelected: Boolean) {
        AJIOApplication.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(Constants.IS_FILTER_SELECTED, true).apply()
        val list = plpViewModel?.plpDelegate?.filterProductList ?: return
        activityFragmentListener?.startLoader()
        plpViewModel?.setFilterQuery(list, true)
        updateTitle()
    }

    /** A search text picked in a facet's search box. */
    fun updateSelectedFacets(text: String) {
        updateSelectedFacets(text, true)
    }

    fun onPendingUpdate() {
        updateTitle()
    }

    /** Loads the listing with the staged picks and closes the panel. */
    fun applyFilters() {
        val delegate = plpViewModel?.plpDelegate ?: return
        val list = delegate.filterProductList ?: delegate.getProductsList() ?: return
        AJIOApplication.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(Constants.IS_FILTER_SELECTED, false).apply()
        delegate.apiCallByFilterOrSort = true
        plpViewModel?.setFilterQuery(list, true, true)
        closePanel()
    }

    private fun closePanel() {
        plpViewModel?.plpDelegate?.isFilterOpen = false
        parentFragmentManager.popBackStack()
    }
}
