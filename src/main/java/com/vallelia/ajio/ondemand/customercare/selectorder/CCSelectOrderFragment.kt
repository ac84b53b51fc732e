package com.vallelia.ajio.ondemand.customercare.selectorder

import androidx.fragment.app.Fragment

/**
 * The order picker that CCSelectOrderActivity hosts, its arguments the activity's extras. Its content
 * is not in the sources.
 */
class CCSelectOrderFragment : Fragment() {

    companion object {
        const val TAG: String = "CCSelectOrderFragment"
    }
}
