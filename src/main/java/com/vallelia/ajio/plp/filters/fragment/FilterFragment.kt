package com.vallelia.ajio.plp.filters.fragment

import com.vallelia.ajio.plp.data.NewPlpViewModel

/** The filter panel, as the value lists it hosts see it: it hands them the listing's view model. */
interface FilterFragment {
    fun getPlpViewModel(): NewPlpViewModel?
}
