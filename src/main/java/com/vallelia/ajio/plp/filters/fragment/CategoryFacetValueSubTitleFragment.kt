/*
 * Shows one group's categories from the delegate's selected facet and narrows them as the search
 * text changes. onViewCreated takes the title from the arguments, builds the facet's grouping if
 * needed and keeps the group's full list in categoryValues. It hands the adapter the delegate's
 * selected and deselected maps, so ticks here land in the state the other facet lists share. Every
 * text change, including the clear button's, runs showValues, which filters that full list and
 * pushes a fresh copy into the adapter.
 */
package com.vallelia.ajio.plp.filters.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.ThemeFragment
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.filters.adapters.CategoriesFacetValueAdapter
import com.vallelia.ajio.plp.filters.adapters.FacetValueClickListener
import com.vallelia.ajio.plp.filters.adapters.LuxeCategoriesFacetValueAdapter
import com.vallelia.ajio.services.data.FacetValue
import unnamed.AccessibilityFocusRunnable3
import unnamed.ClickRouter
import unnamed.DispatchLambda5
import unnamed.FocusChangeDispatcher

/**
 * The categories of one group of the category facet (the title picked in
 * [CategoryFacetValueTitleFragment]), checkable, with a search field that narrows them by name and
 * a back arrow to the groups. Picks are staged in the delegate's selected/deselected maps, as in
 * [GeneralFacetValueFragment]. The listing's view model is the filter panel's parent's.
 */
class CategoryFacetValueSubTitleFragment : ThemeFragment(), FacetValueClickListener {

    companion object {
        private const val TITLE = "CATEGORY_TITLE"

        @JvmStatic
        fun newInstance(plpPageType: Int, isOpenThroughCategory: Boolean, title: String): CategoryFacetValueSubTitleFragment {
            val fragment = CategoryFacetValueSubTitleFragment()
            fragment.arguments = Bundle().apply {
                putInt("PLP_TYPE", plpPageType)
                putBoolean("OPEN_THROUGH_CATEGORY", isOpenThroughCategory)
                putString(TITLE, title)
            }
            return fragment
        }
    }

    /**
     * Resolved once, on first read, through DispatchLambda5. A null result means onViewCreated
     * sets no list and clicks stage nothing.
     */
    val plpViewModel: NewPlpViewModel? by lazy { DispatchLambda5(this, 0).invoke() as NewPlpViewModel? }

    var noResultTv: TextView? = null
    var searchEt: EditText? = null
    var facetValueRv: RecyclerView? = null
    private var adapter: CategoriesFacetValueAdapter? = null
    /**
     * Holds the whole group, never the filtered view, so deleting search characters brings rows
     * back.
     */
    private var categoryValues: List<FacetValue> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.luxe_category_facet_subtitle_row_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString(TITLE) ?: ""
        noResultTv = view.findViewById(R.id.category_facet_subtitle_no_result_tv)
        searchEt = view.findViewById(R.id.category_facet_subtitle_row_search_et)
        facetValueRv = view.findViewById(R.id.category_facet_subtitle_row_rv)
        view.findViewById<TextView>(R.id.category_facet_subtitle_row_title_tv)?.text = title
        view.findViewById<View>(R.id.category_facet_subtitle_row_back_iv)?.setOnClickListener(ClickRouter(this, 16))
        // Emptying the text fires afterTextChanged, which shows the whole group again.
        view.findViewById<View>(R.id.category_facet_subtitle_row_clear_tv)?.setOnClickListener { searchEt?.setText("") }
        searchEt?.onFocusChangeListener = FocusChangeDispatcher(this, 7)
        searchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showValues(s?.toString() ?: "")
            }
        })
        facetValueRv?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // Without a delegate or facet no adapter is set. Later searches then change nothing, since
        // showValues reaches the adapter only through a null-safe call.
        val delegate = plpViewModel?.plpDelegate ?: return
        val facet = delegate.selectedFacetByUser ?: return
        // The grouping is built on the facet itself only when it is empty, so whichever of this
        // list and the title list opens first builds it for both.
        if (facet.categoryFacetValues.isEmpty()) facet.setCategoryFacetValues()
        categoryValues = facet.categoryFacetValues[title] ?: emptyList()
        val values = ImmutableList.copyOf(categoryValues)
        // Type 101 picks the luxe rows; a missing type reads as 0 and gets the standard ones.
        adapter = if (arguments?.getInt("PLP_TYPE") == 101) {
            LuxeCategoriesFacetValueAdapter(values, delegate.userSelectedFacetValueMap, delegate.userDeselectedFacetValueMap, this)
        } else {
            CategoriesFacetValueAdapter(values, delegate.userSelectedFacetValueMap, delegate.userDeselectedFacetValueMap, this)
        }
        facetValueRv?.adapter = adapter
        showValues("")
    }

    /** The group's categories whose name holds the search text; the no-result line when none does. */
    private fun showValues(search: String) {
        // A blank search shows everything. Otherwise the trimmed text is matched
        // case-insensitively inside displayName, so " shirt " matches "T-Shirts", and a value
        // without a displayName never matches.
        val shown = if (search.isBlank()) categoryValues else categoryValues.filter {
            it.displayName?.contains(search.trim(), ignoreCase = true) == true
        }
        adapter?.setFacetValueList(ImmutableList.copyOf(shown))
        // The no-result line shows only for a non-blank search; an empty group with no search just
        // shows an empty list.
        if (shown.isEmpty() && search.isNotBlank()) {
            noResultTv?.visibility = View.VISIBLE
            noResultTv?.let { it.post(AccessibilityFocusRunnable3(this, 5)) }
        } else {
            noResultTv?.visibility = View.GONE
        }
    }

    /** Stages the pick as a change from the applied state, as the other facet lists do. */
    override fun onFacetValueClicked(facetValue: FacetValue, isSelected: Boolean) {
        val vm = plpViewModel ?: return
        facetValue.facetCode = vm.plpDelegate.selectedFacetByUser?.code
        val selected = vm.plpDelegate.userSelectedFacetValueMap
        val deselected = vm.plpDelegate.userDeselectedFacetValueMap
        // Staging records only changes from the applied state. Unticking an applied value puts it
        // in deselected, and ticking it again just removes it from there. A null code stages
        // nothing, though facetCode was already set.
        facetValue.code?.let {
            if (isSelected) {
                if (!facetValue.selected) selected[it] = facetValue
                deselected.remove(it)
            } else {
                if (facetValue.selected) deselected[it] = facetValue
                selected.remove(it)
            }
        }
    }
}
