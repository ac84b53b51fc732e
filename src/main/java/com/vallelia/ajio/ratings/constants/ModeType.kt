/*
 * Enumerates three mode values: editing, creating and an expanded view.
 */
package com.vallelia.ajio.ratings.constants

enum class ModeType {
    EDIT,
    CREATE,
    EXPANDED_VIEW
}
