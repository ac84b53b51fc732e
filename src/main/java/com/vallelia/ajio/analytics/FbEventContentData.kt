package com.vallelia.ajio.analytics

/** One product line of a Facebook app event's content list: the product's id and its quantity. */
data class FbEventContentData(val id: String?, val quantity: Int)
