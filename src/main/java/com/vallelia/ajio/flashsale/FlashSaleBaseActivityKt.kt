/*
 * Tags that showFragment, setToolbarTitle and the back stack use to name each flash-sale screen.
 */
@file:JvmName("FlashSaleBaseActivityKt")

package com.vallelia.ajio.flashsale

const val FRAGMENT_FLASH_HOME = "flashHome"

const val FRAGMENT_FLASH_PDP = "flashPDP"

const val FRAGMENT_FLASH_PLP = "flashPLP"

const val FRAGMENT_FLASH_ADDRESS_BASE = "flashAddressBase"

const val FRAGMENT_FLASH_ORDER_CONFIRM = "flashOrderConfirm"
