/*
 * Callbacks that the account options list raises on taps; OptionsArrayAdapter calls
 * onLinkDetailClicked and onOptionItemClicked with the tapped row's item.
 */
package com.vallelia.ajio.myaccount.myaccount

import com.vallelia.ajio.services.data.Home.LinkDetail

/**
 * Account MyAccount adapter's Actions
 */
interface MyAccountAdapterClickListener {

    fun onSignOutClicked()
    fun onOptionItemClicked(optionItem: OptionItem)
    fun onOrdersClicked()
    fun onAjioWalletClicked()
    fun onAddressBookClicked()
    fun onGameZopClicked()
    fun onCustomerCareClicked()
    fun onLinkDetailClicked(linkDetail: LinkDetail)
    fun onInviteFriendsClicked()
}
