package com.vallelia.ajio.myaccount.order.returns

/**
 * Groups are addressed only by their position in the list.
 */
interface ItemSelectedListener {
    fun expandGroupView(groupPosition: Int)
    fun collapseGroupView(groupPosition: Int)
    /** The group's item is to be exchanged for another size. */
    fun exchangeGroupItem(groupPosition: Int)

}
