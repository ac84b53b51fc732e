/*
 * An Epoxy model that only inflates the home shimmer placeholder layout. Its holder looks up no
 * views and bind adds nothing to the base class, so the layout alone provides the loading visuals.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.view.View
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R

@EpoxyModelClass
abstract class ShimmerModel : EpoxyModelWithHolder<ShimmerModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
    }

    @LayoutRes
    override fun getDefaultLayout(): Int {
        return R.layout.layout_home_shimmer_revamp
    }

    class ViewHolder : EpoxyHolder() {
        override fun bindView(itemView: View) {
        }
    }
}
