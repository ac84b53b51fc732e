/*
 * Per-position product cell actions; SharedWithMeProductHolder fires every one except deleteItem.
 */
package com.vallelia.ajio.myaccount.sharedwithme.callbacks

interface SharedWithMeAdapterListener {
    fun addToBag(position: Int)

    fun selectedToShare(position: Int)

    fun deleteItem(position: Int)

    fun confirmDeletion(position: Int)

    fun openPdp(position: Int)
}
