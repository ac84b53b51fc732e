/*
 * An empty Android ViewModel for the address list, with no state or methods.
 */
package com.vallelia.ajio.myaccount.address.viewmodel

import androidx.lifecycle.ViewModel

class AddressListViewModel : ViewModel()
