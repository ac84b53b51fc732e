/*
 * Enum with two constants, FILTER_NUDGE and FILTER_NORMAL, and no behavior of its own.
 */
package com.vallelia.ajio.plp.filters

enum class VisualFilterType {
    FILTER_NUDGE,
    FILTER_NORMAL
}
