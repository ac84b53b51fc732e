/*
 * Defines two page values, HOME and NONE, carrying no extra data.
 */
package com.vallelia.ajio.services.data.Address

enum class PageType {
    HOME, NONE
}
