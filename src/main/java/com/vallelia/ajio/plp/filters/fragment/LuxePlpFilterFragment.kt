package com.vallelia.ajio.plp.filters.fragment

import android.os.Bundle
import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.PlpFilterSortListener
import unnamed.ClickRouter

/**
 * The filter panel of the Luxe listing: the listing's filter panel whose cancel is a soft back
 * (the listing's [listener] hears of it, the panel is marked closed and popped).
 */
class LuxePlpFilterFragment : NewPlpFilterFragment() {

    var listener: PlpFilterSortListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.filter_view_cancel_tv)?.setOnClickListener(ClickRouter(this, 18))
    }

    companion object {
        private const val PLP_TYPE = "PLP_TYPE"

        @JvmStatic
        fun newInstance(plpType: Int, listener: PlpFilterSortListener?): LuxePlpFilterFragment {
            val fragment = LuxePlpFilterFragment()
            fragment.arguments = Bundle().apply { putInt(PLP_TYPE, plpType) }
            fragment.listener = listener
            return fragment
        }
    }
}
