/*
 * Tags that identify address child fragments in the child FragmentManager.
 */
package com.vallelia.ajio.flashsale.address

const val FRAGMENT_FLASH_ADDRESS_LIST = "flashAddressList"
const val FRAGMENT_FLASH_ADD_ADDRESS = "flashAddAddress"
