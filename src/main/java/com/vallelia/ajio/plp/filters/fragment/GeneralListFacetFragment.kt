/*
 * Shows the values of the parent FilterView's selected facet in a ListView and passes item clicks
 * back to that parent. newInstance puts a GeneralListFacetExtras into the arguments, and onCreate
 * reads it back. onViewCreated then finds the parent and builds a GeneralFacetAdapter over the
 * selected facet's values. It also sends clicks to onFacetClicked and reports the list through
 * onFacetViewChange. Half-card changes and data refreshes only redraw the adapter.
 */
package com.vallelia.ajio.plp.filters.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView

import com.vallelia.ajio.R
import com.vallelia.ajio.plp.filters.FilterView
import com.vallelia.ajio.plp.filters.adapters.GeneralFacetAdapter
import com.vallelia.ajio.plp.filters.fragment.extras.GeneralListFacetExtras
import com.vallelia.ajio.services.data.FacetValue

class GeneralListFacetFragment : BaseFacetFragment() {

    private var listView: ListView? = null
    private var filterView: FilterView? = null
    private var generalFacetAdapter: GeneralFacetAdapter? = null
    private var generalListFacetExtras: GeneralListFacetExtras? = null

    companion object {

        const val GENERAL_EXTRAS = "GENERAL_EXTRAS"

        /**
         * Use this factory rather than the constructor so that the extras travel in the arguments
         * bundle, which Android restores when it recreates the fragment.
         */
        @JvmStatic
        fun newInstance(generalListFacetExtras: GeneralListFacetExtras): GeneralListFacetFragment{
            val bundle = Bundle()
            val fragment = GeneralListFacetFragment()
            bundle.putParcelable(GENERAL_EXTRAS, generalListFacetExtras)
            fragment.arguments = bundle
            return fragment

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // Without arguments, generalListFacetExtras stays null and is given to the adapter as
        // null.
        if (arguments != null) {
            generalListFacetExtras = arguments.getParcelable(GENERAL_EXTRAS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.filter_general_facet_fragment, container, false)


    override fun onSlide(slideOffset: Float) {
        // nothing to be handled
    }

    /**
     * A half-card switch needs only a redraw, so it reuses the refresh path.
     */
    override fun onHalfCardChange() {
        onDataRefresh()
    }

    override fun onDataRefresh() {
        // Does nothing until onViewCreated has built an adapter, and also when no facet was
        // selected then.
        generalFacetAdapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.filter_general_facet_list)
        // Only a FilterView parent is used; with any other parent, filterView stays null and no
        // adapter or click listener is ever set.
        if(parentFragment is FilterView){
            filterView = parentFragment as FilterView
        }
        // If no facet is selected, the list stays empty and onFacetViewChange is not called.
        filterView?.selectedFacet?.let {
            generalFacetAdapter = GeneralFacetAdapter(activity, filterView, it.values, generalListFacetExtras, filterView?.selectedFacetName)
            listView?.adapter = generalFacetAdapter
            listView?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                val facetValue = parent.getItemAtPosition(position) as FacetValue
                if(filterView != null){
                    filterView!!.onFacetClicked(facetValue)
                }
            }
            // Runs after the adapter and click listener are attached, so the ListView passed to
            // the parent already holds the facet values.
            filterView?.onFacetViewChange(listView)
        }
    }
}
