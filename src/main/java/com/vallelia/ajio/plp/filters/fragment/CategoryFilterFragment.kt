package com.vallelia.ajio.plp.filters.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.ThemeFragment
import com.vallelia.ajio.plp.PlpFilterSortListener
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.filters.adapters.CategoriesFacetValueAdapter
import com.vallelia.ajio.plp.filters.adapters.FacetValueClickListener
import com.vallelia.ajio.services.data.FacetValue
import unnamed.AccessibilityActionRunnable
import unnamed.CategoryFilterClickListener
import unnamed.DispatchLambda5

/**
 * The category panel the listing opens over itself: the category facet's values, checkable, with a
 * back, a close and an apply button and a way on to all the filters. Picks are staged in the
 * delegate's selected/deselected maps, as in [GeneralFacetValueFragment]; the listing's view model
 * is the host's (the parent fragment), which is also told of back, apply and "all filters".
 */
class CategoryFilterFragment : ThemeFragment(), FacetValueClickListener {

    companion object {
        @JvmStatic
        fun newInstance(plpPageType: Int): CategoryFilterFragment {
            val fragment = CategoryFilterFragment()
            fragment.arguments = Bundle().apply { putInt("PLP_TYPE", plpPageType) }
            return fragment
        }
    }

    val plpViewModel: NewPlpViewModel? by lazy { DispatchLambda5(this, 2).invoke() as NewPlpViewModel? }

    val filterSortListener: PlpFilterSortListener?
        get() = parentFragment as? PlpFilterSortListener

    var facetValueRv: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.plp_category_filter_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.plp_filter_back)?.setOnClickListener(CategoryFilterClickListener(this, 0))
        view.findViewById<View>(R.id.plp_filter_imv_close)?.setOnClickListener(CategoryFilterClickListener(this, 1))
        view.findViewById<View>(R.id.plp_filter_bg)?.setOnClickListener(CategoryFilterClickListener(this, 2))
        view.findViewById<View>(R.id.plp_filter_btn_apply)?.setOnClickListener(CategoryFilterClickListener(this, 3))
        view.findViewById<View>(R.id.plp_visual_filter_more_filter_tv)?.setOnClickListener(CategoryFilterClickListener(this, 4))
        facetValueRv = view.findViewById(R.id.plp_filter_list_recycler_view)
        facetValueRv?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        val delegate = plpViewModel?.plpDelegate ?: return
        val facet = delegate.selectedFacetByUser ?: return
        facetValueRv?.adapter = CategoriesFacetValueAdapter(
            ImmutableList.copyOf(facet.values), delegate.userSelectedFacetValueMap, delegate.userDeselectedFacetValueMap, this
        )
        // The panel is announced as a pop-up of the facet it shows.
        (view as? ConstraintLayout)?.let { it.post(AccessibilityActionRunnable(it, this, 17)) }
    }

    /** Stages the pick as a change from the applied state, as the other facet lists do. */
    override fun onFacetValueClicked(facetValue: FacetValue, isSelected: Boolean) {
        val vm = plpViewModel ?: return
        facetValue.facetCode = vm.plpDelegate.selectedFacetByUser?.code
        val selected = vm.plpDelegate.userSelectedFacetValueMap
        val deselected = vm.plpDelegate.userDeselectedFacetValueMap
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
