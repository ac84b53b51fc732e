/*
 * Returns UserInformation for the fragment's application on each call; requireActivity throws if
 * the fragment is detached.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn.fragment

import com.vallelia.ajio.services.data.user.UserInformation

class UserInformationProvider(private val fragment: ExReturnStoreAddressFragment) : Function0<UserInformation> {
    override fun invoke() = UserInformation.getInstance(fragment.requireActivity().application)
}
