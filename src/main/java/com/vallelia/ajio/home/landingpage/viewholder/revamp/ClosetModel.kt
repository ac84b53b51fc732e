/*
 * Epoxy model for the home closet widget. It keeps the page details, context and click listener it
 * was built with, creates ClosetWidgetVH with the context and listener, and on every bind hands
 * pageDetails to the holder.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.content.Context
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.services.data.Home.NewPageDetails
import kotlin.jvm.JvmField

@EpoxyModelClass
abstract class ClosetModel(
    private val pageDetails: NewPageDetails,
    private val context: Context,
    private val componentClickListener: OnComponentClickListener?
) : EpoxyModelWithHolder<ClosetWidgetVH>() {

    @EpoxyAttribute
    @JvmField
    var isClosetDataComplete: Boolean = false

    /**
     * Every holder this model creates gets the same context and listener that were given to the
     * model.
     */
    override fun createNewHolder(parent: ViewParent): ClosetWidgetVH {
        return ClosetWidgetVH(context, componentClickListener)
    }

    override fun bind(holder: ClosetWidgetVH) {
        super.bind(holder)
        holder.setData(pageDetails)
    }

    override fun getDefaultLayout(): Int = R.layout.layout_home_closet

}
