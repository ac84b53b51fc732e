/*
 * Names the GRID and LIST view modes, plus NONE.
 */
package com.vallelia.ajio.plp

enum class PLPViewType {
    GRID ,
    LIST,
    NONE
}
