package com.vallelia.ajio.login

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.utility.preferences.AppPreferences

/**
 * The user's cluster for personalised lists (the "userClusterId" / "userGroup" query parameter):
 * the customer type the user-type call saved ("New", "Existing"...), or "" before it is known.
 */
object CustomerStoreType {

    /** The cluster of the user in the store (an empty store id is the current store). */
    @JvmStatic
    fun getClusterId(storeId: String?): String =
        AppPreferences(AJIOApplication.getContext()).getCustomerType().orEmpty()
}
