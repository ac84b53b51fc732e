package com.vallelia.ajio.cart.shipping.clicklistener

/**
 * What the rows of the shipping lists ask of their screen: change or add the delivery address,
 * look for a store to pick up from, move an item that cannot be delivered to the closet, go back
 * to the home-delivery tab, and keep the contact name and number typed in.
 */
interface OnShippingClickListener {
    fun onChangeAddressClick()
    fun onAddAddressClick()
    fun onFindStoreClick()
    fun onMoveToClosetClick()
    fun changeToHomeTab()
    fun setName(name: String)
    fun setNumber(number: String)
}
