/*
 * Two-way contract: implementers receive a selected, possibly null, navigation entry and supply
 * the current HomeCategory, which may be null.
 */
package com.vallelia.ajio.home.category

import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail

interface FragmentActivityListener {
    fun sendData(nativeCategoryNavigationListDetail: NativeCategoryNavigationListDetail?)
    fun getHomeCategory(): HomeCategory?
}
