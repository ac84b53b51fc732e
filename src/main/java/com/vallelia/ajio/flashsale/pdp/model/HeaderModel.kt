/*
 * Epoxy header row for the flash-sale product page. The fragment and the image URL list are plain
 * fields without @EpoxyAttribute, so only isExclusive counts in Epoxy's change checks. Bind builds
 * a pager adapter from the fields and shows or hides the exclusive label.
 */
package com.vallelia.ajio.flashsale.pdp.model

import android.view.View
import android.view.ViewParent
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.pdp.fragments.FlashPDPFragmentPagerAdapter
import com.vallelia.ajio.flashsale.pdp.holder.HeaderModelHolder
import java.util.ArrayList

@EpoxyModelClass
abstract class HeaderModel : EpoxyModelWithHolder<HeaderModelHolder>() {

    /**
     * JvmName renames the property accessors so the generated setter does not clash on the JVM
     * with the explicit setFragment method below.
     */
    @get:JvmName("fragmentValue")
    @set:JvmName("fragmentAssign")
    var fragment: Fragment? = null

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    var modelImageUrls: ArrayList<String>? = null

    fun setImageUrls(imageUrls: ArrayList<String>) {
        this.modelImageUrls = imageUrls
    }

    @EpoxyAttribute
    public var isExclusive: Boolean? = false

    override fun createNewHolder(parent: ViewParent): HeaderModelHolder {
        return HeaderModelHolder()
    }

    override fun bind(holder: HeaderModelHolder) {
        super.bind(holder)
        val imageUrls = modelImageUrls
        // A new adapter is built on every bind, and fragment must be set first or the !! throws.
        // The same URL list is passed as both adapter arguments.
        var adapter: FlashPDPFragmentPagerAdapter =
            FlashPDPFragmentPagerAdapter(fragment!!, imageUrls, imageUrls)

        holder.viewPager?.adapter = adapter

        // isExclusive must not be null here. True shows the label, and false uses GONE so it takes
        // no space in the layout.
        holder.exclusiveTv?.visibility = if (isExclusive!!) View.VISIBLE else View.GONE

    }

    override fun getDefaultLayout(): Int = R.layout.flash_sale_pdp_header
}
