package com.vallelia.ajio.plp.filters.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.ThemeFragment
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.filters.adapters.FacetValueClickListener
import com.vallelia.ajio.plp.filters.adapters.FilterParentFragmentListener
import com.vallelia.ajio.plp.filters.adapters.GeneralFacetValueAdapter
import com.vallelia.ajio.plp.filters.adapters.LuxeGeneralFacetValueAdapter
import com.vallelia.ajio.services.data.FacetValue
import unnamed.DispatchLambda5

/**
 * The values of the facet the user opened in the filter panel, a check box each (one at most for
 * the rating facet). Picks are staged in the delegate's selected/deselected maps, as in
 * [PriceFacetValueFragment], and the panel is told about each change. The listing's view model is
 * the panel's parent's.
 */
open class GeneralFacetValueFragment : ThemeFragment(), FacetValueClickListener {

    companion object {
        @JvmStatic
        fun newInstance(plpPageType: Int): GeneralFacetValueFragment {
            val fragment = GeneralFacetValueFragment()
            fragment.arguments = Bundle().apply { putInt("PLP_TYPE", plpPageType) }
            return fragment
        }
    }

    val plpViewModel: NewPlpViewModel? by lazy { DispatchLambda5(this, 3).invoke() as NewPlpViewModel? }

    var facetValueRv: RecyclerView? = null
    var listener: FilterParentFragmentListener? = null

    /** The "include unrated products" tick of a rating facet: whether it applies, its state and its view. */
    var isCheckable: Boolean = false
    var isChecked: Boolean = false
    var checkView: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.facet_value_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        facetValueRv = view.findViewById(R.id.facet_value_rv)
        facetValueRv?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        val delegate = plpViewModel?.plpDelegate ?: return
        val facet = delegate.selectedFacetByUser ?: return
        val values = ImmutableList.copyOf(facet.values)
        val type = if (facet.code?.contains("rating", ignoreCase = true) == true) GeneralFacetValueAdapter.RATING else GeneralFacetValueAdapter.GENERAL
        val luxe = arguments?.getInt("PLP_TYPE") == 101
        isCheckable = type == GeneralFacetValueAdapter.RATING
        isChecked = delegate.includeUnratedProdcutClicked
        facetValueRv?.adapter = if (luxe) {
            LuxeGeneralFacetValueAdapter(values, delegate.userSelectedFacetValueMap, delegate.userDeselectedFacetValueMap, this, type)
        } else {
            GeneralFacetValueAdapter(values, delegate.userSelectedFacetValueMap, delegate.userDeselectedFacetValueMap, this, type)
        }
    }

    /** Stages the pick as a change from the applied state, as the price list does. */
    override fun onFacetValueClicked(facetValue: FacetValue, isSelected: Boolean) {
        plpViewModel?.let { vm ->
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
        listener?.updateSelectedFacets(facetValue.facetCode, isSelected)
    }
}
