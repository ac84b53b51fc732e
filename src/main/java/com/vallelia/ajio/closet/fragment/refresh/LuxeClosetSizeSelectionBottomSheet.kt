package com.vallelia.ajio.closet.fragment.refresh

/**
 * The Luxe wish list's size sheet: the same choice and result as the Ajio one.
 */
class LuxeClosetSizeSelectionBottomSheet : ClosetSizeSelectionBottomSheetRefresh()
