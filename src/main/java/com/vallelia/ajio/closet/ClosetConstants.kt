/*
 * Integer codes for closet types and the bottom sheet, plus page size.
 */
package com.vallelia.ajio.closet

object ClosetConstants {
    const val AJIO_CLOSET = 1000
    const val LUXE_CLOSET = 1001
    const val CLOSET_SIZE_BOTTOMSHEET= 101
    const val CLOSET_PAGE_SIZE = 10
}
