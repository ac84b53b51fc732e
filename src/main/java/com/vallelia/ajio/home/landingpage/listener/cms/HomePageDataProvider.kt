/*
 * Lets a component read the product widget's products, which may be null.
 */
package com.vallelia.ajio.home.landingpage.listener.cms

import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts

interface HomePageDataProvider {
    fun getProductWidgetProducts(): RecentlyViewedProducts?
}
