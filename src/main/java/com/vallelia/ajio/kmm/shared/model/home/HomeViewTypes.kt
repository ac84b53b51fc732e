package com.vallelia.ajio.kmm.shared.model.home

/**
 * The kinds of row a CMS home list shows; [type] is the adapter view type of the row.
 */
enum class HomeViewTypes(val type: Int) {
    ROW_TYPE_CAROUSEL(1),
    ROW_TYPE_SPACE(2),
    ROW_TYPE_CLOSET(3),
    ROW_TYPE_APP_UPDATE(4),
    ROW_TYPE_IMAGE_SEARCH_WIDGET(5),
    ROW_TYPE_RECENT_SEARCH_WIDGET(6),
    ROW_TYPE_LUXE_BOTTOM_LINKS(7),
    ROW_TYPE_LUXE_BOTTOM_SCROLL_TO_TOP(8)
}
