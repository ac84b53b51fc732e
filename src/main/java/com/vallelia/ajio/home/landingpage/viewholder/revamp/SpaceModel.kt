/*
 * Renders a blank full-width spacer row in an Epoxy list, with its height and background taken
 * from the bound page details. Epoxy inflates layout_space, the holder caches the spacer view in
 * bindView, and bind pushes the page details into that view on every bind.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import timber.log.Timber

@EpoxyModelClass
abstract class SpaceModel : EpoxyModelWithHolder<SpaceModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var pageDetails: NewPageDetails

    class ViewHolder : EpoxyHolder() {

        lateinit var view: View

        override fun bindView(itemView: View) {
            view = itemView.findViewById(R.id.lsSpace)
        }

        fun setData(pageDetails: NewPageDetails) {
            // Height starts at 0, so a null, literal "null" or unparsable value gives a
            // zero-height spacer; parse failures are only logged. For example "16" becomes 16
            // before Utility.dpToPx converts it.
            var height = 0
            try {
                if (pageDetails.height != null && !"null".equals(pageDetails.height, ignoreCase = true)) {
                    height = pageDetails.height!!.toInt()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            if (pageDetails.isAjioRevamp) {
                view.setBackgroundColor(UiUtils.getColor(R.color.accent_color_19))
            } else {
                view.setBackgroundColor(UiUtils.getColor(android.R.color.white))
            }
            height = Utility.dpToPx(height)
            // The layout params are replaced outright, so the width always matches the parent
            // whatever the layout file set.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.layout_space
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(pageDetails)
    }


}
