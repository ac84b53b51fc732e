package com.drarorel.ril.core.network

/** Which requests are answered from their last stored response when the server sends an error. */
object APIUtils {

    /** The hamburger menu's category trees (AJIO and Luxe) and the store chevron's store list. */
    private val HAMBURGER_OR_CHEVRON_REQUESTS = setOf(
        "BackGround_AllCategories",
        "BackGround_LuxAllCategories",
        "BackGround_StoreMetaData"
    )

    @JvmStatic
    fun isHamburgerOrChevronApi(requestId: String?): Boolean = requestId in HAMBURGER_OR_CHEVRON_REQUESTS
}
