package com.vallelia.ajio.plp.popandpeek

import com.vallelia.ajio.plp.PlpPeek

/** Told when the user long-presses a listing card to peek at the product. */
interface PopAndPeekListener {
    fun onPeek(plpPeek: PlpPeek)
}
