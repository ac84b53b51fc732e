package com.vallelia.ajio.customviews

/** A screen whose custom toolbar's navigation (back/close) button it handles itself. */
interface OnNavigationClickListener {
    fun onNavigationClick()
}
