/*
 * Epoxy model for a know-the-product video row: it inflates row_know_the_product_video, creates a
 * PDPVideoKYPHolder bound to the given media, and pairs the holder's broadcast receiver
 * registration on bind with its removal on unbind. It logs a thumbnail event once per recorded
 * position and reports through the provider's setter whether the row is visible.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.holders.PDPVideoKYPHolder
import com.vallelia.ajio.services.data.Product.KYPMedia
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer

@EpoxyModelClass
abstract class PDPVideoKYPModel(val pdpInfoProvider: PDPInfoProvider,
                                val ajioVideoPlayer: AjioMultiVideoPlayer,
                                val kypMedia : KYPMedia,
                                val newPDPController : NewPDPController)
    :EpoxyModelWithHolder<PDPVideoKYPHolder>() {

    @EpoxyAttribute
    var videoModelPosition : Long? = null

    val pdpInfoSetter : PDPInfoSetter = pdpInfoProvider.infoSetter
    /**
     * Positions whose thumbnail event was already logged by this model instance.
     */
    var holderSet :HashSet<Long> = hashSetOf()
    override fun getDefaultLayout(): Int {
        return R.layout.row_know_the_product_video
    }

    override fun createNewHolder(parent: ViewParent): PDPVideoKYPHolder {
        // The position reaches the holder only at creation, so later changes to the attribute are
        // not passed to an existing holder.
        return PDPVideoKYPHolder(pdpInfoProvider,ajioVideoPlayer, newPDPController, videoModelPosition )
    }

    override fun bind(holderPDP: PDPVideoKYPHolder) {

        super.bind(holderPDP)

        holderPDP.setKnowTheProductUi(kypMedia)

        // Registered on every bind; unbind below removes it, so the two calls must stay paired.
        holderPDP.registerBroadcastReceiver()

        // Position 3 on first bind is added and logged, then skipped on rebinds; a null position
        // is never added, so it logs on every bind.
        if (!holderSet.contains(videoModelPosition)){

            videoModelPosition?.let {
                holderSet.add(it)
            }

            holderPDP.logVideoThumbnailEvent()
        }
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
                                     visibleHeight: Int, visibleWidth: Int, holder: PDPVideoKYPHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)

        // Epoxy reports this as a percentage from 0 to 100, so 50 sets visible and 0.5 clears it.
        if(percentVisibleHeight>1){
            pdpInfoSetter.setKypVisible(true)
        } else{
            pdpInfoSetter.setKypVisible(false)
        }
    }

    override fun unbind(holder: PDPVideoKYPHolder) {
        super.unbind(holder)

        holder.unRegisterBroadcastReceiver()

    }
}
