/*
 * Hides the size box when the provider says the size component should not show. Otherwise it shows
 * the selected size name, or the select-size prompt. bindView must run first, because parentView
 * is lateinit.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * The luxe size box: shows the selected size (or asks for one); a tap opens the luxe size slider.
 */
class PDPLuxeSizeContainerHolder(val pdpInfoProvider: PDPInfoProvider) : EpoxyHolder() {

    lateinit var parentView: View
    private var sizeTv: TextView? = null

    override fun bindView(itemView: View) {
        parentView = itemView
        // When there is no tv_bundleitemsize child, the root itself is used if it is a TextView;
        // otherwise sizeTv stays null and no text is set.
        sizeTv = itemView.findViewById(R.id.tv_bundleitemsize) ?: itemView as? TextView
        itemView.setOnClickListener { pdpInfoProvider.getInfoSetter().showSliderFromDelegateLuxe() }
    }

    fun setSizeBoxUi() {
        if (!pdpInfoProvider.shouldShowSizeComponent()) {
            parentView.gone()
            return
        }
        parentView.visible()
        val sizeName = pdpInfoProvider.getSelectedSizeName()
        // A null or empty name shows the prompt instead.
        sizeTv?.text = if (sizeName.isNullOrEmpty()) parentView.context.getString(R.string.select_size) else sizeName
    }
}
