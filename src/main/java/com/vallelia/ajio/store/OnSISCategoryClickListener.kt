/*
 * Receives the link a user picks from the store category list.
 */
package com.vallelia.ajio.store

import com.vallelia.ajio.services.data.Home.LinkDetail

interface OnSISCategoryClickListener {
    fun onSISCategoryClicked(linkDetail: LinkDetail?)
}
