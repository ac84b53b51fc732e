/*
 * Gives the facet name list luxe rows for facet entries and the standard title layout for every
 * other view type, while FacetNameAdapter keeps the facet list and the per-facet selection counts.
 */
package com.vallelia.ajio.plp.filters.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Facet

/**
 * The selection count map may be null; it is handed to the parent unchanged.
 */
class LuxeFacetNameAdapter(facetList: ImmutableList<Facet>, userSelectedFacetValueMap: HashMap<String, Int>?, facetNameClickListener: FacetNameClickListener) :
    FacetNameAdapter(facetList, userSelectedFacetValueMap, facetNameClickListener) {
    /**
     * Held here so each new LuxeFacetNameViewHolder can be given the same listener.
     */
    private val clickListener: FacetNameClickListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_FACET) {
            LuxeFacetNameViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.luxe_filter_facet_row_view, parent, false), clickListener)
        } else FacetTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.facet_title_layout, parent, false))
    }

    init {
        this.clickListener = facetNameClickListener
    }
}
