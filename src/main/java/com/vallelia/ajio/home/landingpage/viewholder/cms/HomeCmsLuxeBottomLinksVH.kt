/*
 * Binds a luxe footer link: reads the title from the row's custom data and attaches a dispatcher
 * holding that data and this holder.
 */
package com.vallelia.ajio.home.landingpage.viewholder.cms

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.services.data.Home.LuxeFooterData

import unnamed.ClickDispatcher

@StabilityInferred(parameters = 0)
class HomeCmsLuxeBottomLinksVH(itemView: View, val luxeFooterClickListener: LuxeFooterClickListener? = null) : RecyclerView.ViewHolder(itemView) {

    private val rootView = itemView
    private val titleTv: AjioTextView = itemView.findViewById(R.id.luxe_footer_title_tv)

    fun setData(homeRowData: HomeRowData?){
        // The cast throws when homeRowData is null or its customData is not a LuxeFooterData, so
        // the caller must pass footer rows only.
        val data = homeRowData?.customData as LuxeFooterData
        val title = data.title
        titleTv.text = title
        // Listener is rebuilt per bind so it carries the current row's data.
        titleTv.setOnClickListener(ClickDispatcher(data, this, 20))
    }
}
