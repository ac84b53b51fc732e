/*
 * Epoxy model for the stylish ideas carousel that inflates pdp_stylish_carousel_layout and hands
 * the provider, video player, callback and controller to a PDPStylishIdeaAdapterHolder, which
 * fills itself on bind.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.StylishIdeasCallback
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.holders.PDPStylishIdeaAdapterHolder
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer

/**
 * With no annotated fields, Epoxy has no data of this model to compare, so fresh content reaches
 * the row only through the holder reading its collaborators.
 */
@EpoxyModelClass
abstract class PDPStylishCarouselModel (val pdpInfoProvider: PDPInfoProvider, val ajioVideoPlayer: AjioMultiVideoPlayer, val stylishIdeasCallback : StylishIdeasCallback, val newPDPController : NewPDPController)
        : EpoxyModelWithHolder<PDPStylishIdeaAdapterHolder>(){
    override fun getDefaultLayout(): Int {
       return R.layout.pdp_stylish_carousel_layout
    }

    override fun createNewHolder(parent: ViewParent): PDPStylishIdeaAdapterHolder {
        return PDPStylishIdeaAdapterHolder(pdpInfoProvider, ajioVideoPlayer, stylishIdeasCallback, newPDPController )
    }

    override fun bind(holderPDP: PDPStylishIdeaAdapterHolder) {
        // Here the holder is filled before super.bind, the reverse of the other models in this
        // package.
        holderPDP.setData()
        super.bind(holderPDP)
    }
}
