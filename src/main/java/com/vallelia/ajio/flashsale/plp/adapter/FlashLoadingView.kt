/*
 * Shows the product list footer layout as a row spanning every grid column. Its holder looks up no
 * views and binds no data, so the layout appears exactly as inflated.
 */
package com.vallelia.ajio.flashsale.plp.adapter

import android.view.View

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R

@EpoxyModelClass
abstract class FlashLoadingView(
) : EpoxyModelWithHolder<FlashLoadingView.FlashLoadingViewHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.productlistfooter
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    class FlashLoadingViewHolder : EpoxyHolder() {

        override fun bindView(itemView: View) {

        }
    }
}
