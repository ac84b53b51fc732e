package com.vallelia.ajio.plp.filters.fragment

import android.view.View
import com.google.common.collect.ImmutableList
import com.vallelia.ajio.plp.filters.adapters.LuxeBrandFacetValueAdapter

/** The luxe store's brand list: the same list and search, drawn with the luxe rows. */
class LuxeBrandFacetValueFragment : BrandFacetValueFragment() {

    override fun initView(view: View) {
        super.initView(view)
        val values = brandFacetValues ?: return
        val delegate = plpViewModel?.plpDelegate ?: return
        facetValueRv?.adapter = LuxeBrandFacetValueAdapter(
            ImmutableList.copyOf(values),
            delegate.userSelectedFacetValueMap,
            delegate.userDeselectedFacetValueMap,
            this
        )
    }
}
