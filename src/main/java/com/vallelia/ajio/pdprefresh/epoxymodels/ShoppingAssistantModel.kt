/*
 * Abstract Epoxy model, completed by Epoxy's annotation processor, that shows the
 * shopping_assistant_luxe layout through a ShoppingAssistantHolder. It adds no bind logic, so all
 * view work falls to the holder.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.holders.ShoppingAssistantHolder

@EpoxyModelClass
abstract class ShoppingAssistantModel(
    val pdpInfoProvider: PDPInfoProvider,
    val onProductClickListener: OnProductClickListener
) : EpoxyModelWithHolder<ShoppingAssistantHolder>() {
    /**
     * Every new holder receives this model's provider and listener; the parent argument is not
     * used.
     */
    override fun createNewHolder(parent: ViewParent): ShoppingAssistantHolder {
        return ShoppingAssistantHolder(pdpInfoProvider, onProductClickListener)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.shopping_assistant_luxe
    }
}
