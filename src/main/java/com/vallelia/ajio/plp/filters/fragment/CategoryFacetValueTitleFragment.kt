/*
 * Lists the groups of the delegate's selected facet with their counts and opens one group's
 * categories when tapped. onViewCreated builds the facet's grouping if it is empty, copies the
 * per-group counts into a map for the adapter and picks the luxe adapter for type 101.
 * onCategoryTitleClick passes this fragment's arguments and the tapped title to a new sub-title
 * fragment and swaps it into the parent's value frame.
 */
package com.vallelia.ajio.plp.filters.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.ThemeFragment
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.plp.filters.CategoryTitleClickListener
import com.vallelia.ajio.plp.filters.adapters.CategoryFacetValueTitleAdapter
import com.vallelia.ajio.plp.filters.adapters.LuxeCategoryFacetValueTitleAdapter
import unnamed.DispatchLambda5

/**
 * The category facet's groups (its genders), a row each with its product count; a tap opens
 * the group's categories ([CategoryFacetValueSubTitleFragment]) in the filter panel's value frame.
 * The listing's view model is the panel's parent's.
 */
class CategoryFacetValueTitleFragment : ThemeFragment(), CategoryTitleClickListener {

    companion object {
        @JvmStatic
        fun newInstance(plpPageType: Int, isOpenThroughCategory: Boolean): CategoryFacetValueTitleFragment {
            val fragment = CategoryFacetValueTitleFragment()
            fragment.arguments = Bundle().apply {
                putInt("PLP_TYPE", plpPageType)
                putBoolean("OPEN_THROUGH_CATEGORY", isOpenThroughCategory)
            }
            return fragment
        }
    }

    /**
     * Resolved once, on first read. With no view model or selected facet, the list stays without
     * an adapter.
     */
    val plpViewModel: NewPlpViewModel? by lazy { DispatchLambda5(this, 1).invoke() as NewPlpViewModel? }

    var facetTitleRv: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.facet_value_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        facetTitleRv = view.findViewById(R.id.facet_value_rv)
        facetTitleRv?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        val facet = plpViewModel?.plpDelegate?.selectedFacetByUser ?: return
        if (facet.categoryFacetValues.isEmpty()) facet.setCategoryFacetValues()
        // A copy, so the adapter never shares the facet's own count map.
        val titleCountMap = HashMap<String, Int>(facet.categoryGenderItemCount)
        facetTitleRv?.adapter = if (arguments?.getInt("PLP_TYPE") == 101) {
            LuxeCategoryFacetValueTitleAdapter(titleCountMap, this)
        } else {
            CategoryFacetValueTitleAdapter(titleCountMap, this)
        }
    }

    override fun onCategoryTitleClick(title: String) {
        // Missing arguments forward -1 and false. Since -1 is not 101, the sub-list then uses the
        // standard rows.
        val subTitleFragment = CategoryFacetValueSubTitleFragment.newInstance(
            arguments?.getInt("PLP_TYPE", -1) ?: -1,
            arguments?.getBoolean("OPEN_THROUGH_CATEGORY", false) ?: false,
            title
        )
        // The value frame belongs to the parent panel, so its manager is used; with no parent,
        // nothing opens.
        val transaction = parentFragment?.childFragmentManager?.beginTransaction() ?: return
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
        transaction.replace(R.id.filter_view_facet_value_frag_container, subTitleFragment, tag)
        // Commits even after state is saved, at the cost of the change being lost if that state is
        // restored.
        transaction.commitAllowingStateLoss()
    }
}
