/*
 * Displays the discover-brands section by handing the info provider, brand callback, multi-video
 * player and controller to a holder that fills itself in. Bind asks the holder to load its data
 * and then register a broadcast receiver. Unbind unregisters it, so the registration lasts only
 * while the row is bound to a view.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.pdprefresh.holders.PDPDiscoverBrandHolder
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer

@EpoxyModelClass
abstract class PDPDiscoverBrandsModel(
    val pdpInfoProvider: PDPInfoProvider,
    val discoverBrandCallback: DiscoverBrandCallback,
    val ajioVideoPlayer: AjioMultiVideoPlayer,
    val newPDPController: NewPDPController
) : EpoxyModelWithHolder<PDPDiscoverBrandHolder>() {

    /**
     * Fetched once when the model is constructed, so it stays the setter the provider returned at
     * that moment.
     */
    val pdpInfoSetter: PDPInfoSetter = pdpInfoProvider.getInfoSetter()

    override fun getDefaultLayout(): Int {
        return R.layout.pdp_discover_brands_parent
    }

    override fun createNewHolder(parent: ViewParent): PDPDiscoverBrandHolder {
        return PDPDiscoverBrandHolder(
            pdpInfoProvider, discoverBrandCallback,
            ajioVideoPlayer, newPDPController, 9006L)
    }

    override fun bind(holderPDP: PDPDiscoverBrandHolder) {
        super.bind(holderPDP)
        holderPDP.setData()
        // Runs after setData and is paired with unRegisterBroadcastReceiver in unbind. Epoxy calls
        // unbind before the holder is reused, so each bind-unbind cycle registers and releases the
        // receiver once.
        holderPDP.registerBroadcastReceiver()
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: PDPDiscoverBrandHolder
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
    }

    override fun unbind(holder: PDPDiscoverBrandHolder) {
        super.unbind(holder)
        holder.unRegisterBroadcastReceiver()
    }

}
