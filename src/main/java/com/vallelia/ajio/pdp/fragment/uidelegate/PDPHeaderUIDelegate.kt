/*
 * Declares two distinct integer size-type codes, 1001 and 1002, in a companion object.
 */
package com.vallelia.ajio.pdp.fragment.uidelegate

class PDPHeaderUIDelegate {
    companion object {
        const val SIZE_TYPE_NORMAL = 1001
        const val SIZE_TYPE_SIZE_CHART = 1002
    }
}
