package com.vallelia.ajio.plp.fragment

import android.os.Bundle
import android.view.View
import com.vallelia.ajio.R

/**
 * The product list of the Luxe store: the listing with the Luxe toolbar, which takes the
 * accessibility focus when the list opens.
 */
class LuxeProductListFragment : NewProductListFragment() {

    var toolbarLuxe: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarLuxe = view.findViewById(R.id.luxe_plp_toolbar)
    }
}
