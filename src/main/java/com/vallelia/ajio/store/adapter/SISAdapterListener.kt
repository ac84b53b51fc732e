/*
 * Lets a category row ask its adapter to descend a level, go back, or open a link.
 */
package com.vallelia.ajio.store.adapter

import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.store.SISRenderingData

interface SISAdapterListener {
    fun onNavigationClicked(navigation: SISRenderingData?)
    fun onPreviousClicked()
    fun onLinkDetailClicked(linkDetail: LinkDetail?)
}
