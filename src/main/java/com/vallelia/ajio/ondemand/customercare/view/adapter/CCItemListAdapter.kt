/*
 * Adapter that reports each item's view type to the base adapter.
 */
package com.vallelia.ajio.ondemand.customercare.view.adapter

import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.common.UiCCComponent

class CCItemListAdapter<T>(values: List<T>, onClickListener: OnCCClickListener) :
        CCBaseAdapter<T>(values, onClickListener) {

    override fun getItemViewType(position: Int): Int {
        // A UiCCComponent supplies its own type and any other item gets 9. The list must be
        // non-null here.
        return if (mItemList!![position] is UiCCComponent) (mItemList!![position] as UiCCComponent).type else 9
    }

}
