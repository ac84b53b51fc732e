package com.vallelia.ajio.cart.cartlist.util

import com.vallelia.ajio.cart.quickview.adapter.refresh.QuickViewItemDecoration

/**
 * Spacing of a horizontal strip of items (edge space before the first and after the last, item
 * space between neighbours): the same decoration as the quick view's strip.
 */
typealias CartOOSItemDecoration = QuickViewItemDecoration
