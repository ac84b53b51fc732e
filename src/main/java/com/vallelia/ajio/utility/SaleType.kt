package com.vallelia.ajio.utility

/** Where the current sale stands: not on, announced (before its start time) or live. */
enum class SaleType {
    NO_SALE,
    PRE_SALE,
    DURING_SALE
}
